/*
 * Builds a home page whose initView hides the header's back and right views, titles it, shows the
 * current user's scenic name and today's date, and links pull-to-refresh to the messages tab.
 * setNotices fills a ViewFlipper ticker with one single-line TextView per unread message. It gets
 * SmartApplication.getmMsgList() at start and rebuilds the ticker from scratch on every call.
 */
package com.dravevel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.Message;
import com.dravevel.scenic.qhls.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The older home page (its binding stands in the first commit): the scenic area's name, today's
 * date and a ticker of the unread messages. MainActivity's home tab is SlmFirstPageFragment.
 */
public class FirstPageFragment extends BaseV4Fragment {
    ImageView headerBackIV;
    TextView headerTitleTV;
    TextView headerRightTV;
    SwipeRefreshLayout sl_refresh;
    ViewFlipper noticeVF;
    TextView dateTV;
    TextView cityNameTV;
    LinearLayout bgRL;
    RecyclerView menuRV;
    ScrollView scrollView;
    TextView head_tv_qlty;
    TextView head_tv_hum;
    LinearLayout ll_hum;
    TextView head_tvweather_first;
    TextView head_tvweather_second;
    TextView head_tvweather_thread;
    TextView head_tv_tmp_second;
    TextView head_tv_tmp_thread;
    TextView head_tv_tmp_first;
    ImageView head_img_first;
    ImageView head_img_second;
    ImageView head_img_thread;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.first_page_fragment_layout, null);
    }

    @Override
    public void initView(View view) {
        headerBackIV.setVisibility(View.GONE);
        headerRightTV.setVisibility(View.GONE);
        headerTitleTV.setText("首页");
        cityNameTV.setText(SmartApplication.getInstance().getUser_2().getScenicName());
        // The pattern gives year, month and day with Chinese unit markers, then the full weekday
        // name; Locale.CHINA makes EEEE print that weekday in Chinese.
        dateTV.setText(new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date()));
        // Refresh goes through the fragment at index 2 of the main activity, which must be a
        // MessageFragment or the cast throws. Passing sl_refresh lets initMessages stop this
        // spinner when its load finishes.
        sl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MessageFragment) SmartApplication.getInstance().mainActivity.getFragments().get(2)).initMessages(sl_refresh);
            }
        });
        setNotices(SmartApplication.getmMsgList());
    }

    /**
     * Shows the unread messages of the list in the ticker, or a line saying there are none.
     */
    public void setNotices(List<Message> messages) {
        if (noticeVF == null) {
            return;
        }
        // Stopping and clearing before refilling makes repeated calls replace the previous entries
        // instead of adding to them.
        noticeVF.stopFlipping();
        noticeVF.removeAllViews();
        for (Message message : messages) {
            if (!message.isRead()) {
                TextView tv = new TextView(getContext());
                tv.setText(message.getTitle());
                tv.setSingleLine(true);
                noticeVF.addView(tv);
            }
        }
        // Example: three messages with two unread give two children, and flipping starts; one
        // unread gives one static line; none gives the placeholder. The messages list must not be
        // null, since the loop walks it directly.
        if (noticeVF.getChildCount() == 0) {
            TextView tv = new TextView(getContext());
            tv.setText("暂无未读消息");
            noticeVF.addView(tv);
        } else if (noticeVF.getChildCount() > 1) {
            noticeVF.startFlipping();
        }
    }
}
