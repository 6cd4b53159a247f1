/*
 * Pages a ViewPager through a list of RecyclerViews, using each RecyclerView both as the page view
 * and as its key. Each call to setData redraws all pages.
 */
package com.dravevel.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<RecyclerView> gridList;

    public void setData(List<RecyclerView> gridList) {
        this.gridList = gridList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gridList == null ? 0 : gridList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The returned object is the same view added here, which is why isViewFromObject can
        // compare by identity.
        container.addView(gridList.get(position));
        return gridList.get(position);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate every page after
        // notifyDataSetChanged, so a new list from setData is always shown.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
