// Stand-in for FlycoTabLayout (not served by Maven Central): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the three tab layouts: a row of equally wide TextView tabs. Tapping a tab other
 * than the current one selects it and calls onTabSelect; tapping the current one calls
 * onTabReselect. setCurrentTab only changes the selection, it does not call the listener.
 */
abstract class TabStrip extends LinearLayout {

    static final int COLOR_SELECTED = 0xFF2196F3;
    static final int COLOR_UNSELECTED = 0xFF666666;

    final List<TextView> mTabs = new ArrayList<>();
    int mCurrentTab;
    OnTabSelectListener mListener;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabStyles();
    }

    void removeTabs() {
        removeAllViews();
        mTabs.clear();
    }

    TextView addTab(CharSequence title) {
        final int position = mTabs.size();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = dp(8);
        tab.setPadding(padding, padding, padding, padding);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        mTabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return tab;
    }

    void onTabClick(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        }
    }

    void updateTabStyles() {
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
    }

    int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
