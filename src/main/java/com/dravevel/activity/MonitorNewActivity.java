/*
 * Shows video monitors grouped into tabs. On creation it fetches the monitor group list with
 * OkHttpUtils, keeps the raw JSON in mJson and in SPUtil storage, and turns each group's groupName
 * into a tab title. initViews then builds one VideoMonitorNewFragment per group, kept in mFgList,
 * plus a pager adapter that shows and hides those fragments. The more button passes the raw JSON
 * and the current page to MoreVideoActivity. A result with code 101 from that activity carries a
 * page index to jump to.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.fragment.VideoMonitorNewFragment;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class MonitorNewActivity extends BaseFragmentActivity {

    /**
     * Fragments indexed like titles; the adapter returns these instances rather than creating new
     * ones.
     */
    List<VideoMonitorNewFragment> mFgList = new ArrayList<>();
    @BindView(R.id.activity_video_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.activity_video_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.headerRightIV)
    ImageView headerRightIV;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    private FragmentPagerAdapter adapter;
    /**
     * Null until a successful response. initViews and the adapter both read it, so initViews runs
     * only after it is set.
     */
    private String[] titles;
    /**
     * Raw response body, empty until a response arrives; the more button checks it before opening
     * MoreVideoActivity.
     */
    private String mJson = "";
    /**
     * The result code the returning activity must use for onActivityResult to change the page.
     */
    private final int RESULT_CODE = 101;
    private final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_monitor_new);
        // Binds the annotated fields before the lines below use them.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        headerRightIV.setVisibility(View.VISIBLE);
        headerRightIV.setImageResource(R.mipmap.monitor_icon_search);
        headerTitleTV.setText("视频监控");
        // Starts the group request; the pager is built only when its response arrives.
        getVideoList(SmartApplication.getInstance().getUser_2().getVcode());

    }


    private void initViews() {
        for (int i = 0; i < titles.length; i++) {
            // newInstance(i) gives each fragment its group index.
            VideoMonitorNewFragment fragment = VideoMonitorNewFragment.newInstance(i);
            mFgList.add(fragment);
        }


        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFgList.get(position);
            }


            @Override
            public int getCount() {
                return titles.length;
            }

            //重写instantiateItem和destroyItem：只显示/隐藏fragment，不销毁
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                MonitorNewActivity.this.getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Hides the kept instance from mFgList, so returning to the page reuses the same
                // fragment.
                Fragment fragment = mFgList.get(position);
                MonitorNewActivity.this.getSupportFragmentManager().beginTransaction().hide(fragment).commit();

            }


            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        // The limit equals the page count, so every page stays within the offscreen range; for
        // example, 6 groups give a limit of 6.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setAdapter(adapter);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // More than four groups make the tabs scroll, while four or fewer share the width; for
        // example, 5 groups give MODE_SCROLLABLE.
        if (titles.length > 4) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    public void getVideoList(String vcode) {
        // The vcode query value is read from SPUtil under the VOCODES key.
        OkHttpUtils.get().url("http://203.0.113.10:10098/api/rest/monitor/getMonitorGroup?").addParams("vcode", SPUtil.getString("VOCODES")).build().execute(new StringCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request shows a short toast and leaves the pager unbuilt.
                ToastUtils.showShortToast("网络请求失败!!");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The cached copy is replaced before parsing, so the body is stored even when
                    // code is not 0.
                    SPUtil.remove("VideoListJson");
                    SPUtil.putString("VideoListJson", response);
                    mJson = response;
                    JSONObject object = JSONObject.parseObject(response);
                    // Only code 0 builds tabs. A missing code unboxes null and, like any parse
                    // error, falls to the catch, which shows a toast.
                    if (object.getInteger("code") == 0) {

                        JSONArray data = object.getJSONArray("datas");
                        // One title per entry in datas, in order; for example, three groups give a
                        // titles array of length 3 and three pages.
                        titles = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            titles[i] = jsonObject.getString("groupName");
                        }
                        initViews();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast("数据加载失败!!");
                }
            }
        });
    }

    @OnClick({R.id.headerBackIV, R.id.headerRightIV, R.id.img_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.headerRightIV:
                startActivity(new Intent(this, MonitorSearchActivity.class));
                break;
            case R.id.img_more:
                // mJson is set on any response, even one whose code is not 0.
                if (EmptyUtils.isNotEmpty(mJson)) {
                    Intent intent = new Intent(this, MoreVideoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("videojson", mJson);
                    // itemid is the index of the page currently shown.
                    bundle.putInt("itemid", mViewPager.getCurrentItem());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ToastUtils.showShortToast("暂无数据!!");
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE:
                switch (resultCode) {
                    case RESULT_CODE:
                        // A missing extra defaults to page 0.
                        int position = data.getIntExtra("videopostion", 0);
                        mViewPager.setCurrentItem(position);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // super is called after the handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
