/*
 * Shows complaints split across three tabs. On creation it requests the complaint list with the
 * current user's vcode and personId. The response refills the shared complains list, adds the
 * three tab titles, ties the TabLayout to the ViewPager and calls initData. initData sets a pager
 * adapter and draws each tab with an unread-count badge. refreshData marks one complaint read and
 * redraws the same way. Each page is a ComplainListFragment given the whole list plus its page
 * index.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dravevel.entity.Complain;
import com.dravevel.fragment.ComplainListFragment;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ComplainActivity extends BaseFragmentActivity {


    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tabTitleTL)
    TabLayout tabTitleTL;
    @BindView(R.id.complainListVP)
    ViewPager complainListVP;

    private List<String> titles;
    private ArrayList<Complain> complains;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complain);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        headerTitleTV.setText("投诉建议");
        complains = new ArrayList<>();
        titles = new ArrayList<>();
        // A null type means no isHandle parameter is sent, so the request is unfiltered.
        getMessages(null);
    }

    /**
     * 获取消息
     */
    public void getMessages(String type) {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/complaint/getComplaint", "GET", new NetCallback(Complain.class) {
            @Override
            public void onResponse(HttpResultBean httpResultBean) {
                // The list is filled on the callback's thread, and only the view work below is
                // posted to the UI thread.
                complains.clear();
                List datas = httpResultBean.getDatas();
                // If datas is null or empty, complains stays empty, so every tab hides its badge.
                if (datas != null && datas.size() > 0) {
                    complains.addAll(datas);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("complains===" + complains);
                        titles.add("全部");
                        titles.add("未处理");
                        titles.add("已处理");
                        tabTitleTL.setSelectedTabIndicatorColor(getResources().getColor(R.color.textBlue));
                        // This runs before initData sets the adapter. The TabLayout rebuilds its
                        // tabs when the adapter changes, which is what gives initData a tab to
                        // fetch for each title.
                        tabTitleTL.setupWithViewPager(complainListVP);
                        initData(complains);
                    }
                });
            }
        }, ComplainActivity.this) {
            @Override
            public ContentValues getRequestValues() {
                // Both values come from the logged-in user; isHandle is added only when a filter
                // type is given.
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                if (type != null) {
                    values.put("isHandle", type);
                }
                return values;
            }
        });
    }

    /**
     * Marks the first complaint with a matching id as read, then rebuilds the pager and badges
     * from the updated list. An unknown id changes nothing but still redraws.
     */
    public void refreshData(int id){
        for (Complain c:complains) {
            if (c.getId()==id){
                c.setRead(1);
                break;
            }
        }
        initData(complains);
    }

    /**
     * 初始化数据
     */
    public void initData(ArrayList<Complain> messages) {
        // Replaces the adapter on every call, which rebuilds the tabs before the loop below
        // customises them.
        complainListVP.setAdapter(new ComplainPagerAdapter(getSupportFragmentManager(), messages));
        // Tab 0 counts every unread complaint, tab 1 those unread with isHandle 0, and tab 2 those
        // unread with isHandle 1. For example, (isHandle 0, read 0), (1, 0) and (0, 1) give badges
        // 2, 1 and 1.
        for (int i = 0; i < titles.size(); i++) {
            View tabView = View.inflate(this, R.layout.tab_view_item, null);
            TextView titleTV = (TextView) tabView.findViewById(R.id.titleTV);
            TextView redTV = (TextView) tabView.findViewById(R.id.redTV);
            titleTV.setText(titles.get(i));
            if (i == 1) {
                int unhandledCount = 0;
                for (Complain bean : messages) {
                    if (bean.getIsHandle() == 0&&bean.getRead()==0) {
                        unhandledCount++;
                    }
                }
                if (unhandledCount == 0) {
                    // A zero count hides the badge; otherwise the badge shows the number.
                    redTV.setVisibility(View.GONE);
                } else {
                    redTV.setText(unhandledCount + "");
                }
            } else if (i == 2) {
                int handledCount = 0;
                for (Complain bean : messages) {
                    if (bean.getIsHandle() == 1&&bean.getRead()==0) {
                        handledCount++;
                    }
                }
                if (handledCount == 0) {
                    redTV.setVisibility(View.GONE);
                } else {
                    redTV.setText(handledCount + "");
                }
            }else if (i == 0) {
                int count = 0;
                for (Complain bean : messages) {
                    if (bean.getRead()==0) {
                        count++;
                    }
                }
                if (count == 0) {
                    redTV.setVisibility(View.GONE);
                } else {
                    redTV.setText(count + "");
                }
            }
            // Relies on the TabLayout having one tab per title, which holds once the adapter,
            // whose count is titles.size(), has been set.
            tabTitleTL.getTabAt(i).setCustomView(tabView);
        }
    }

    class ComplainPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Complain> complainList;
        public ComplainPagerAdapter(FragmentManager fm, ArrayList<Complain>complainList) {
            super(fm);
            this.complainList=complainList;
        }

        @Override
        public Fragment getItem(int i) {
            ComplainListFragment complainListFra = new ComplainListFragment();
            Bundle bundle = new Bundle();
            // Every page receives the same full list, and only the page index passed with it tells
            // the pages apart.
            bundle.putParcelableArrayList("complains",complainList);
            bundle.putInt("page", i);
            complainListFra.setArguments(bundle);
            return complainListFra;
        }

        @Override
        public int getCount() {
            // The tab and page count follow titles, which stays empty until the first response
            // arrives.
            return titles.size();
        }
    }

    public void back() {
        finish();

    }

}
