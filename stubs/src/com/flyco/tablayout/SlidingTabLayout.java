// Stand-in for FlycoTabLayout (not served by Maven Central): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Tabs for a ViewPager: one tab per page, titled with the adapter's page title. Tapping a tab
 * switches the page, and swiping the pager moves the selection.
 */
public class SlidingTabLayout extends TabStrip {

    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pager must already have its adapter. */
    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        mViewPager = viewPager;
        removeTabs();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(title != null ? title : "");
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                SlidingTabLayout.super.setCurrentTab(position);
            }
        });
        super.setCurrentTab(viewPager.getCurrentItem());
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (mViewPager != null && mViewPager.getCurrentItem() != currentTab) {
            mViewPager.setCurrentItem(currentTab);
        }
    }
}
