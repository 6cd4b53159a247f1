// Stand-in for FlycoTabLayout (not served by Maven Central): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Segmented control: a bordered row of tabs; the current tab is filled and its text is white.
 */
public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dp(4));
        border.setStroke(dp(1), COLOR_SELECTED);
        setBackground(border);
    }

    public void setTabData(String[] titles) {
        removeTabs();
        for (String title : titles) {
            addTab(title);
        }
        if (mCurrentTab >= titles.length) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    @Override
    void updateTabStyles() {
        super.updateTabStyles();
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            if (i == mCurrentTab) {
                GradientDrawable fill = new GradientDrawable();
                fill.setCornerRadius(dp(4));
                fill.setColor(COLOR_SELECTED);
                tab.setBackground(fill);
                tab.setTextColor(0xFFFFFFFF);
            } else {
                tab.setBackground(null);
                tab.setTextColor(COLOR_SELECTED);
            }
        }
    }
}
