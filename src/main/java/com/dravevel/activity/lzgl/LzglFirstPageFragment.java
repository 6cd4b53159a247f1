package com.dravevel.activity.lzgl;

import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * A home-page variant whose binding alone stands in the first commit: the views it binds, nothing
 * more. Nothing in the app hosts it and no code says what it shows.
 */
public class LzglFirstPageFragment extends Fragment {
    SwipeRefreshLayout sl_refresh;
    ViewFlipper noticeVF;
    NestedScrollView scrollView;
    ImageView ivWeather;
    TextView tvWeatherInfo;
    TextView tvWeatherMore;
    RecyclerView recyclerMenu;
    TextView tvIndexTitle;
}
