package com.dravevel.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * Full-screen popup built by a subclass: onCreatePopupView gives its view, initAnimaView the part
 * that animates in (initShowAnimation), getClickToDismissView the part whose tap closes it
 * (usually the dimmed background). The subclass' views can be used as soon as the super
 * constructor has returned.
 */
public abstract class BasePopupWindow implements PopupWindow.OnDismissListener, PopupController {

    protected Activity mContext;
    protected PopupWindowProxy mPopupWindow;
    protected View mPopupView;
    protected View mAnimaView;
    protected View mDismissView;
    private Animation mShowAnimation;
    private Animation mExitAnimation;
    private boolean isExitAnimaPlaying;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Activity context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Activity context, int width, int height) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindowProxy(mPopupView, width, height, this);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mDismissView = getClickToDismissView();
        if (mDismissView != null && !(mDismissView instanceof AdapterView)) {
            mDismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Taps on the animated content are swallowed, so they do not reach the dismiss view
        // behind it.
        if (mAnimaView != null && !(mAnimaView instanceof AdapterView)) {
            mAnimaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        mShowAnimation = initShowAnimation();
        mExitAnimation = initExitAnimation();
    }

    /** Animation of the anima view when the popup opens; null for none. */
    protected abstract Animation initShowAnimation();

    /** Animation of the anima view before the popup closes; none by default. */
    protected Animation initExitAnimation() {
        return null;
    }

    /** The view whose tap closes the popup, or null. */
    public abstract View getClickToDismissView();

    /** Creates the whole popup view. Runs inside the BasePopupWindow constructor. */
    public abstract View onCreatePopupView();

    /** The view that the show animation runs on, or null. */
    public abstract View initAnimaView();

    public Context getContext() {
        return mContext;
    }

    public View getPopupView() {
        return mPopupView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /** Shows the popup over the whole activity. */
    public void showPopupWindow() {
        showPopupWindow(mContext.findViewById(android.R.id.content));
    }

    /** Shows the popup over the window of the given view. */
    public void showPopupWindow(View anchor) {
        if (anchor == null || mContext.isFinishing()) {
            return;
        }
        mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        if (mShowAnimation != null && mAnimaView != null) {
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mShowAnimation);
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /** Closes at once, without the before-dismiss check or the exit animation. */
    public void dismissWithOutAnima() {
        mPopupWindow.callSuperDismiss();
    }

    @Override
    public boolean onBeforeDismiss() {
        return mOnDismissListener == null || mOnDismissListener.onBeforeDismiss();
    }

    @Override
    public boolean callDismissAtOnce() {
        if (mExitAnimation == null || mAnimaView == null || !mPopupWindow.isShowing()) {
            return true;
        }
        if (!isExitAnimaPlaying) {
            isExitAnimaPlaying = true;
            mExitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mAnimaView.post(new Runnable() {
                        @Override
                        public void run() {
                            mPopupWindow.callSuperDismiss();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mExitAnimation);
        }
        return false;
    }

    @Override
    public void onDismiss() {
        isExitAnimaPlaying = false;
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * Vertical slide of the anima view, in pixels, from fromY to toY.
     */
    protected Animation getTranslateAnimation(int fromY, int toY, int durationMillis) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(durationMillis);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Told when the popup closes; onBeforeDismiss may keep it open. Also usable as a plain
     * PopupWindow.OnDismissListener.
     */
    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {

        public boolean onBeforeDismiss() {
            return true;
        }
    }
}
