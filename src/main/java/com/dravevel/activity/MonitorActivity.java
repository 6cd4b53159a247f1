/*
 * Shows a video-monitor screen. On creation it requests the monitor list from a REST endpoint and
 * stores the parsed monitors. Then, on the UI thread, it builds a three-page ViewPager tied to a
 * TabLayout. The response supplies two counts, useful and count: their sum labels the first tab,
 * and each count labels one of the other two tabs. Each page is a VideoMonitorFragment that
 * receives the whole monitor list and its own page index. The header search icon opens
 * MonitorSearchActivity and the back icon finishes the activity.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.entity.VideoMonitor;
import com.dravevel.fragment.VideoMonitorFragment;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MonitorActivity extends BaseFragmentActivity {

    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.headerRightIV)
    ImageView headerRightIV;
    @BindView(R.id.tabTitleTL)
    TabLayout tabTitleTL;
    @BindView(R.id.videoMonitorVP)
    ViewPager videoMonitorVP;
    /**
     * Tab count strings in page order: total, useful, count. Its size also sets the adapter's page
     * count, so it is filled before the adapter is set.
     */
    private List<String> titles;
    /**
     * Monitors accumulated from the response, passed to the pager adapter when the pages are
     * built.
     */
    ArrayList<VideoMonitor> videoMonitors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initViews runs after it because initViews
        // reads the bound view fields.
        setContentView(R.layout.activity_monitor);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        headerTitleTV.setText("视频监控");
        headerRightIV.setVisibility(View.VISIBLE);
        headerRightIV.setImageResource(R.mipmap.monitor_icon_search);
        // Both lists are created before the request starts because the response callback appends
        // to them.
        videoMonitors = new ArrayList<>();
        titles = new ArrayList<>();
        initData();
    }

    private void initData() {
        // An anonymous SuiNingAsynRequest subclass sends a GET to the monitor list endpoint with
        // the query values from getRequestValues below; results arrive in onResponse.
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/monitor/getMonitorList", "GET",new NetCallback() {
            @Override
            public void onResponse(JSONObject jo) {
                JSONObject data = jo.getJSONObject("data");

                LogUtils.i("jo==="+data);
                final int usefu;
                int count, allCount;
                // A missing count becomes 0, so useful=5 with count absent gives a total of 5.
                if (null != data.getInteger("useful")) {
                    usefu = data.getInteger("useful");
                } else {
                    usefu = 0;
                }
                if (null != data.getInteger("count")) {
                    count = data.getInteger("count");
                }else{
                    count = 0;
                }
                // Example: useful 12 and count 3 give allCount 15, which labels the first tab.
                allCount=usefu+count;
                // Final copies let the Runnable below capture the values.
                final int finalUsefu = usefu;
                final int finalCount = count;
                final int finalAllCount = allCount;

                JSONArray jsonArray = data.getJSONArray("monitorList");
                // An absent or empty monitorList leaves videoMonitors unchanged; the pages are
                // still built with the counts.
                if (null != jsonArray && jsonArray.size() > 0) {
                    List<VideoMonitor> list = JSON.parseArray(jsonArray.toJSONString(), VideoMonitor.class);
                    for (int i = 0; i < list.size(); i++) {
                        videoMonitors.add(list.get(i));
                    }
                }
                // View and adapter changes are posted with runOnUiThread so they run on the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        titles.add(finalAllCount + "");
                        titles.add(finalUsefu + "");
                        titles.add(finalCount + "");
                        videoMonitorVP.setAdapter(new MonitorPagerAdapter(getSupportFragmentManager(), videoMonitors));
                        tabTitleTL.setSelectedTabIndicatorColor(getResources().getColor(R.color.textBlue));
                        // setupWithViewPager creates one tab per adapter page, three here, so
                        // getTabAt(i) below has a tab for each title.
                        tabTitleTL.setupWithViewPager(videoMonitorVP);
                        // Replaces each tab with a custom view that pairs a fixed label with its
                        // count; indexes 0, 1 and 2 map to total, useful and count.
                        for (int i = 0; i < titles.size(); i++) {
                            View view = View.inflate(MonitorActivity.this, R.layout.video_monitor_tab_item, null);
                            TextView descTV = (TextView) view.findViewById(R.id.descTV);
                            TextView countTV = (TextView) view.findViewById(R.id.countTV);
                            countTV.setText(titles.get(i));
                            if (i == 0) {
                                descTV.setText("监控:");
                            } else if (i == 1) {
                                descTV.setText("正常:");
                            } else if (i == 2) {
                                descTV.setText("异常:");
                            }
                            tabTitleTL.getTabAt(i).setCustomView(view);
                        }
                    }
                });

            }
        },this) {
            @Override
            public ContentValues getRequestValues() {
                // vcode and personId come from the application's current user, and type is always
                // the string 0; values is inherited from the request class.
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("type", "0");
                values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                return values;
            }
        });
    }

    @OnClick(R.id.headerRightIV)
    public void jumpToSearch() {
        startActivity(new Intent(this, MonitorSearchActivity.class));
    }

    @OnClick(R.id.headerBackIV)
    public void back() {
        finish();
    }

    /**
     * Builds a fresh VideoMonitorFragment for each position; the page count follows titles, not
     * the size of the monitor list.
     */
    class MonitorPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<VideoMonitor> videoMonitors;

        public MonitorPagerAdapter(FragmentManager fm, ArrayList<VideoMonitor> videoMonitors) {
            super(fm);
            this.videoMonitors = videoMonitors;
        }

        @Override
        public Fragment getItem(int position) {
            VideoMonitorFragment videoMonitorFragment = new VideoMonitorFragment();
            Bundle bundle = new Bundle();
            // Every page gets the same full list; the page index tells the fragment which tab it
            // belongs to.
            bundle.putParcelableArrayList("videoMonitors", videoMonitors);
            bundle.putInt("page", position);
            videoMonitorFragment.setArguments(bundle);
            return videoMonitorFragment;
        }

        @Override
        public int getCount() {
            // Reads the outer titles list, which holds three entries once the response is handled.
            return titles.size();
        }
    }
}
