/*
 * A PopupWindow whose dismiss is routed through a PopupController instead of closing directly.
 * Each constructor forwards its arguments to the matching PopupWindow constructor and stores the
 * controller. A dismiss request closes the window at once only when the controller allows it in
 * onBeforeDismiss and returns true from callDismissAtOnce. In every other case the window stays
 * open until callSuperDismiss is called from within the package.
 */
package com.dravevel.view.popwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowProxy extends PopupWindow {
    /**
     * If this is null, dismiss never closes the window.
     */
    private PopupController mController;

    public PopupWindowProxy(Context context,PopupController controller) {
        super(context);
        mController = controller;
    }

    public PopupWindowProxy(Context context, AttributeSet attrs,PopupController controller) {
        super(context, attrs);
        mController = controller;
    }

    public PopupWindowProxy(Context context, AttributeSet attrs, int defStyleAttr,PopupController controller) {
        super(context, attrs, defStyleAttr);
        mController = controller;
    }

    public PopupWindowProxy(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,PopupController controller) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mController = controller;
    }

    public PopupWindowProxy(PopupController controller) {
        mController = controller;
    }

    public PopupWindowProxy(View contentView,PopupController controller) {
        super(contentView);
        mController = controller;
    }

    public PopupWindowProxy(int width, int height,PopupController controller) {
        super(width, height);
        mController = controller;
    }

    public PopupWindowProxy(View contentView, int width, int height,PopupController controller) {
        super(contentView, width, height);
        mController = controller;
    }

    public PopupWindowProxy(View contentView, int width, int height, boolean focusable,PopupController controller) {
        super(contentView, width, height, focusable);
        mController = controller;
    }
    @Override
    public void dismiss() {

        if(mController == null){
            return;
        }

        // A false result from the controller vetoes this dismiss request.
        if(!mController.onBeforeDismiss()){
            return;
        }

        // When this returns false, no close happens here, and closing is left to a later
        // callSuperDismiss.
        if(mController.callDismissAtOnce()){
            callSuperDismiss();
        }

    }
    /**
     * 真正拉下PopupWindow最终的dismiss方法调用
     */
     void callSuperDismiss(){
        // Calls PopupWindow's own dismiss, skipping the controller checks in the override above.
        super.dismiss();
    }

}
