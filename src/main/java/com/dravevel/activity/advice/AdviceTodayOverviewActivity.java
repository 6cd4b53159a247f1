/*
 * Shows the complaint and suggestion overview as four swipeable tabs for day, month, quarter and
 * year. Each tab holds an AdviceTodayOverviewFragment made with its period key. The tabs use a
 * FragmentPagerAdapter that shows and hides fragments rather than removing them. The page extra on
 * the launching intent picks the tab that opens first.
 */
package com.dravevel.activity.advice;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ConstUtils;
import com.dravevel.util.Consts;

import java.util.ArrayList;
import java.util.List;

public class AdviceTodayOverviewActivity extends BaseFragmentActivity {

    /**
     * Index i holds the fragment for tab i, in day, month, quarter, year order, so titles must
     * follow that same order.
     */
    List<AdviceTodayOverviewFragment> mFgList = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    /**
     * getCount uses this array's length while getItem indexes mFgList, so the array must have no
     * more than the four entries in mFgList.
     */
    private String[] titles;
    @BindView(R.id.headerBackIV)
    ImageView headerBackIV;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.activity_electron_toatalnew_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.activity_electron_toatalnew_tablayout)
    TabLayout mTabLayout;
    /**
     * Defaults to 0, the day tab, when the intent carries no page extra.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // layout is set before the base class binds the views
        setContentView(R.layout.activity_advice_today_overview);
        super.onCreate(savedInstanceState);
        initViews();

    }

    private void initViews() {
        // ViewPager clamps setCurrentItem to the valid range, so an out-of-range extra still opens
        // a real tab.
        page = getIntent().getIntExtra(Consts.Ele_Toaday_Page, 0);
        headerTitleTV.setText("投诉建议总览");
        titles = ConstUtils.toadayAdviceArr;
        AdviceTodayOverviewFragment totalNewFgDay = AdviceTodayOverviewFragment.newInstance("day");
        AdviceTodayOverviewFragment totalNewFgMonth = AdviceTodayOverviewFragment.newInstance("month");
        AdviceTodayOverviewFragment totalNewFgQuart = AdviceTodayOverviewFragment.newInstance("quarter");
        AdviceTodayOverviewFragment totalNewFgYear = AdviceTodayOverviewFragment.newInstance("year");
        mFgList.add(totalNewFgDay);
        mFgList.add(totalNewFgMonth);
        mFgList.add(totalNewFgQuart);
        mFgList.add(totalNewFgYear);

        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFgList.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // The superclass either reuses the fragment already attached for this position or
                // adds getItem's instance, and show makes it visible again after an earlier
                // destroyItem hid it.
                Fragment fg = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fg).commit();

                return fg;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

                // Hides the fragment and skips the superclass detach, so its view and state
                // survive until the tab comes back.
                Fragment fragment = mFgList.get(position);
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        // With four pages, a limit of 3 keeps every page alive, so destroyItem is not reached
        // during normal swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Called after setAdapter so the tabs can be built from getPageTitle; setCurrentItem then
        // selects the matching tab.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(page);
    }

    @OnClick(R.id.headerBackIV)
    public void onViewClicked() {
        finish();
    }
}
