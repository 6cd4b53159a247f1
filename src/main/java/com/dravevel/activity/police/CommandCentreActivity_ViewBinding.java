/*
 * Connects CommandCentreActivity's view fields to widgets in its layout, and routes clicks on four
 * widgets to the activity's onViewClicked(View). The constructors look up each widget by id and
 * assign it to the matching activity field. They also keep the clickable views so that unbind can
 * later remove their listeners. unbind may run only once, and afterwards the activity's bound
 * fields are null.
 */
package com.dravevel.activity.police;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class CommandCentreActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private CommandCentreActivity target;

    /**
     * The clickable views are held here only so unbind can detach their listeners.
     */
    private View view2131296721;

    private View view2131296715;

    private View view2131296766;

    private View view2131296756;

    public CommandCentreActivity_ViewBinding(CommandCentreActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CommandCentreActivity_ViewBinding(final CommandCentreActivity target, View source) {
        this.target = target;

        View view;
        // The header title is both a bound field and a click target. findRequiredView throws if
        // the id is absent from the layout, and the description string is what that error names.
        view = Utils.findRequiredView(source, R.id.headerTitleTV, "field 'headerTitleTV' and method 'onViewClicked'");
        target.headerTitleTV = Utils.castView(view, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
        view2131296721 = view;
        // All four listeners forward the clicked View to the same handler, which must tell the
        // views apart by id. DebouncingOnClickListener suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.chat_rv, "field 'mRv'", RecyclerView.class);
        target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'chronometer'", Chronometer.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
        target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
        target.mBtnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'mBtnVoice'", Button.class);
        // The back icon and the two image views below have no field; they are bound only for
        // clicks.
        view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sp, "method 'onViewClicked'");
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_lv, "method 'onViewClicked'");
        view2131296756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommandCentreActivity target = this.target;
        // A second call throws here instead of failing later on already-nulled references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitleTV = null;
        target.mRv = null;
        target.audioLayout = null;
        target.chronometer = null;
        target.info = null;
        target.micIcon = null;
        target.mBtnVoice = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131296721.setOnClickListener(null);
        view2131296721 = null;
        view2131296715.setOnClickListener(null);
        view2131296715 = null;
        view2131296766.setOnClickListener(null);
        view2131296766 = null;
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
    }
}
