/*
 * Assigns LocalVideoActivity's video and title fields from its layout, wires the header back icon
 * to onViewClicked(), and undoes both in unbind. The single-argument constructor binds against the
 * window's decor view. unbind throws if it is called a second time.
 */
package com.dravevel.activity.police;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class LocalVideoActivity_ViewBinding implements Unbinder {
    private LocalVideoActivity target;

    /**
     * Held only so unbind can remove its click listener.
     */
    private View view2131296715;

    public LocalVideoActivity_ViewBinding(LocalVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocalVideoActivity_ViewBinding(final LocalVideoActivity target, View source) {
        this.target = target;

        View view;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's handler takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LocalVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call fail at the null check.
        this.target = null;

        target.videoView = null;
        target.headerTitleTV = null;

        view2131296715.setOnClickListener(null);
        view2131296715 = null;
    }
}
