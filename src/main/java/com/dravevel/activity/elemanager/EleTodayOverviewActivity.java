/*
 * Shows a four-page tabbed overview in which each page is an EleTodayOverviewFragment created for
 * one category and held in mFgList. The pages are served to a ViewPager whose tab labels come from
 * ConstUtils.toadayArr. The starting page and a date string are read from the launching intent,
 * and getDate() exposes that date. The view fields are assigned from outside by
 * EleTodayOverviewActivity_ViewBinding, so they must be bound before initViews() dereferences
 * them.
 */
package com.dravevel.activity.elemanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ConstUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日总揽
 */
public class EleTodayOverviewActivity extends BaseFragmentActivity {

    ImageView headerBackIV;
    TextView headerTitleTV;
    ViewPager mViewPager;
    SlidingTabLayout mSlidTab;

    /**
     * Position in this list is the page index, so its order has to match the order of titles.
     */
    List<EleTodayOverviewFragment> mFgList = new ArrayList<>();

    private FragmentPagerAdapter adapter;
    private String[] titles;
    private int page = 0;                 //页面向导

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ele_today_overview);
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * 当前时间的
     */
    private String mCurrentDate = "";

    /**
     * Returns the date from the intent's "eledate" extra, or falls back to an empty string
     * whenever EmptyUtils.isNotEmpty rejects the stored value.
     */
    public String getDate() {
        if (EmptyUtils.isNotEmpty(mCurrentDate)) {
            return mCurrentDate;
        }
        return "";
    }

    private void initViews() {
        // A missing page extra defaults to the first tab, index 0.
        page = getIntent().getIntExtra(Consts.Ele_Toaday_Page, 0);
        mCurrentDate = getIntent().getStringExtra("eledate");
        headerTitleTV.setText("今日总览");
        titles = ConstUtils.toadayArr;
        // The four fragments differ only in the Consts category passed to newInstance; their add
        // order below fixes which tab shows which category.
        EleTodayOverviewFragment f1 = EleTodayOverviewFragment.newInstance(Consts.planPeople);
        EleTodayOverviewFragment f2 = EleTodayOverviewFragment.newInstance(Consts.planRoute);
        EleTodayOverviewFragment f3 = EleTodayOverviewFragment.newInstance(Consts.unfinishRoute);
        EleTodayOverviewFragment f4 = EleTodayOverviewFragment.newInstance(Consts.newEvent);
        mFgList.add(f1);
        mFgList.add(f2);
        mFgList.add(f3);
        mFgList.add(f4);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFgList.get(position);
            }

            // The count comes from titles while getItem reads mFgList. titles must therefore have
            // exactly as many entries as mFgList, four, or paging indexes past the end of one of
            // them.
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }

            // Hides the fragment instead of calling super, so the pager never detaches or destroys
            // it. It keeps its views and state, and instantiateItem simply shows it again.
            @Override   //销毁Item
            public void destroyItem(ViewGroup container, int position, Object object) {
                Fragment fragment = mFgList.get(position);
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        // A limit of three with four pages keeps every page alive: from page 0, pages 1 to 3 stay
        // loaded.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
        mSlidTab.setViewPager(mViewPager);
        // Called after setViewPager, so the tab strip is already attached and follows the jump to
        // the requested page.
        mViewPager.setCurrentItem(page);
    }

    /**
     * Invoked by the binding when the header back icon is clicked.
     */
    public void onViewClicked() {
        finish();
    }
}
