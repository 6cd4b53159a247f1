// Stand-in for AndroidPicker 1.5 (not served by Maven Central): only the members this app calls.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog holding the view from makeContentView, placed with setGravity and setWidth. */
public abstract class BasicPopup {

    protected final Activity activity;
    protected final int screenWidthPixels;
    private final Dialog dialog;
    private int gravity = Gravity.BOTTOM;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;

    public BasicPopup(Activity activity) {
        this.activity = activity;
        screenWidthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
    }

    /** Builds the dialog content; called on every show. */
    protected abstract View makeContentView();

    public int getScreenWidthPixels() {
        return screenWidthPixels;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        dialog.setContentView(makeContentView());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(gravity);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
