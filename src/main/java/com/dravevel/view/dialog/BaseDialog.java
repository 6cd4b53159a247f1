package com.dravevel.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.dravevel.scenic.qhls.R;

/**
 * Dialog set up by chained calls: content layout, window size, gravity, enter animation and
 * whether a touch outside closes it, e.g.
 * {@code dialog.contentView(layout).gravity(Gravity.BOTTOM).animType(AnimInType.BOTTOM).show()}.
 * The content views can be looked up with findViewById as soon as contentView has run.
 */
public class BaseDialog extends Dialog {

    /** Where the dialog comes in from. */
    public enum AnimInType {
        CENTER,
        BOTTOM
    }

    public BaseDialog(Context context) {
        super(context, R.style.dialog);
    }

    public BaseDialog contentView(int layoutResId) {
        setContentView(layoutResId);
        return this;
    }

    /** Only width and height of the params are used. */
    public BaseDialog layoutParams(ViewGroup.LayoutParams params) {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(params.width, params.height);
        }
        return this;
    }

    /** A Gravity constant, e.g. Gravity.BOTTOM. */
    public BaseDialog gravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        return this;
    }

    public BaseDialog animType(AnimInType type) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(type == AnimInType.BOTTOM
                    ? android.R.style.Animation_InputMethod
                    : android.R.style.Animation_Dialog);
        }
        return this;
    }

    public BaseDialog canceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }
}
