/*
 * Builds a full-width panel 180dp tall from the widget_view_send_btn layout and slides its two
 * inner layouts apart or back together. The panel starts hidden. startAnim shows it and moves
 * backLayout left and selectLayout right. stopAnim moves them back and hides the panel once that
 * motion ends. Each animation starts from fixed offsets rather than from where the layouts
 * currently are, so callers should pair the calls.
 */
package com.dravevel.activity.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dravevel.scenic.qhls.R;

public class SendView extends RelativeLayout {

    public RelativeLayout backLayout;
    public RelativeLayout selectLayout;

    public SendView(Context context) {
        super(context);
        init(context);
    }

    public SendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context cont) {
        // One LayoutParams object sizes both this view and the inflated child: screen width from
        // Utils, and 180dp converted to pixels.
        LayoutParams items = new LayoutParams(Utils.getInstance(cont).getWidthPixels(), Utils.getInstance(cont).dp2px(180.0F));
        setLayoutParams(items);
        RelativeLayout contentLayout = (RelativeLayout) LayoutInflater.from(cont).inflate(R.layout.widget_view_send_btn, null, false);
        contentLayout.setLayoutParams(items);

        // Both fields are public so callers can reach the two inner layouts. Each is null if the
        // inflated layout lacks that id.
        backLayout = contentLayout.findViewById(R.id.return_layout);
        selectLayout = contentLayout.findViewById(R.id.select_layout);
        addView(contentLayout);
        setVisibility(GONE);
    }

    public void startAnim() {
        setVisibility(VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // The offsets are raw pixels, not dp, so the 180 gap does not scale with screen density.
        animatorSet.playTogether(ObjectAnimator.ofFloat(backLayout, "translationX", 0f, -180f),
                ObjectAnimator.ofFloat(selectLayout, "translationX", 0f, 180f));
        animatorSet.setDuration(250).start();
    }

    public void stopAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(backLayout, "translationX", -180f, 0f),
                ObjectAnimator.ofFloat(selectLayout, "translationX", 180f, 0f));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding waits for the end callback so the slide-back stays visible for its full
                // 250 ms.
                setVisibility(GONE);
            }
        });
        animatorSet.setDuration(250).start();
    }
}
