// Stand-in for FlycoTabLayout (not served by Maven Central): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * Tabs from CustomTabEntity items (title, plus an optional icon above it). With the fragment
 * overload, the current tab's fragment is shown in the container and the others are hidden.
 */
public class CommonTabLayout extends TabStrip {

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;
    private final SparseBooleanArray mDots = new SparseBooleanArray();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null list throws NullPointerException from the loop and an empty one just leaves no tabs,
     * whereas FlycoTabLayout throws IllegalStateException for both.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = tabEntities;
        removeTabs();
        for (CustomTabEntity entity : tabEntities) {
            addTab(entity.getTabTitle());
        }
        if (mCurrentTab >= tabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    /** Adds every fragment to the container, hidden, and shows the current tab's one. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity,
                           int containerViewId, ArrayList<Fragment> fragments) {
        mFragmentManager = activity.getSupportFragmentManager();
        mFragments = fragments;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment).hide(fragment);
        }
        transaction.commit();
        setTabData(tabEntities);
        showCurrentFragment();
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        showCurrentFragment();
    }

    /** Shows a small red dot next to the tab's title. */
    public void showDot(int position) {
        // The dot is a red drawable to the right of the title here, whereas FlycoTabLayout shows a
        // separate message view at the tab's corner.
        mDots.put(position, true);
        updateTabStyles();
    }

    /** Hides the tab's dot. */
    public void hideMsg(int position) {
        mDots.delete(position);
        updateTabStyles();
    }

    @Override
    void updateTabStyles() {
        super.updateTabStyles();
        for (int i = 0; i < mTabs.size() && i < mTabEntities.size(); i++) {
            TextView tab = mTabs.get(i);
            CustomTabEntity entity = mTabEntities.get(i);
            int iconId = i == mCurrentTab ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            Drawable icon = iconId != 0 ? ContextCompat.getDrawable(getContext(), iconId) : null;
            if (icon != null) {
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            }
            tab.setCompoundDrawables(null, icon, mDots.get(i) ? newDot() : null, null);
        }
    }

    private Drawable newDot() {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF0000);
        dot.setBounds(0, 0, dp(6), dp(6));
        return dot;
    }

    private void showCurrentFragment() {
        if (mFragmentManager == null || mFragments == null) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i == mCurrentTab) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }
}
