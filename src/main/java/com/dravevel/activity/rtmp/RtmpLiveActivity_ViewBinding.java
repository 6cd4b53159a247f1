/*
 * Connects RtmpLiveActivity to its layout with ButterKnife helpers. It puts the status text and
 * the play icon into the activity's fields and sends clicks on four views to onViewClicked. unbind
 * clears those fields and listeners and can run only once.
 */
package com.dravevel.activity.rtmp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class RtmpLiveActivity_ViewBinding implements Unbinder {
    private RtmpLiveActivity target;

    private View imgPlayView;
    private View imgRetrunView;
    private View tvSizeView;
    private View imgCloseView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public RtmpLiveActivity_ViewBinding(RtmpLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RtmpLiveActivity_ViewBinding(final RtmpLiveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the quoted text names the
        // field or method in that error.
        target.mTvStuts = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStuts'", TextView.class);
        // img_play is both the mImgStuts field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.img_play, "field 'mImgStuts' and method 'onViewClicked'");
        target.mImgStuts = Utils.castView(view, R.id.img_play, "field 'mImgStuts'", ImageView.class);
        imgPlayView = view;
        // The debouncing listener ignores a click that arrives before its reset runs on the main
        // thread, so a fast double tap cannot call start and stop back to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_retrun, "method 'onViewClicked'");
        imgRetrunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_size, "method 'onViewClicked'");
        tvSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RtmpLiveActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStuts = null;
        target.mImgStuts = null;

        // Removing each listener drops the views' references back to the activity.
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        imgRetrunView.setOnClickListener(null);
        imgRetrunView = null;
        tvSizeView.setOnClickListener(null);
        tvSizeView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
