package com.dravevel.view.popwindow;

/**
 * Decides how a PopupWindowProxy closes: whether it may close at all, and whether it closes at
 * once or later (after an exit animation) through callSuperDismiss.
 */
public interface PopupController {

    /** false keeps the window open. */
    boolean onBeforeDismiss();

    /** true closes the window at once; false leaves closing to the controller. */
    boolean callDismissAtOnce();
}
