// Stand-in for AndroidPicker 1.5 (not served by Maven Central): only the members this app calls.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A popup with a "取消" / "确定" bar (and a line under it) above the center view. Confirm closes
 * the popup and then calls onSubmit.
 */
public abstract class ConfirmPopup extends BasicPopup {

    private boolean topLineVisible = true;

    public ConfirmPopup(Activity activity) {
        super(activity);
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    @Override
    protected View makeContentView() {
        TextView cancel = createButton("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = createButton("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(cancel);
        // An empty spacer sits between the two buttons, where the library's header has a title
        // text view.
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(0xFFDDDDDD);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView createButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF0288CE);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
