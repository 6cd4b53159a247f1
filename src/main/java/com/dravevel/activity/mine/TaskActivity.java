/*
 * Shows a list of patrol points for the user, either today's points or those of one task id passed
 * in the intent, and lets the user check in at a point or open a route to it. A location listener
 * stores the latest fix in mStartPoint, and the check-in and route buttons on each row read it.
 * getData refills mDatas, which the adapter holds by reference, and switches the ViewAnimator
 * between the list and the empty view. The start/stop button toggles the shared
 * SmartApplication.isFirstLocation flag once all permissions are granted, and stops the service
 * from SmartApplication.getIntent() when switching off.
 */
package com.dravevel.activity.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.bean.TaskUpEty;
import com.dravevel.entity.EleTaskBean;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.services.GaoDeLocation;
import com.dravevel.util.ComUtils;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.TimeUtils;
import com.dravevel.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class TaskActivity extends BaseFragmentActivity {

    @BindView(R.id.headerBackIV)
    ImageView headerBackIV;

    @BindView(R.id.headerTitleTV)
    TextView mTvTitle;
    @BindView(R.id.searchET)
    EditText searchET;
    @BindView(R.id.cancelTV)
    TextView cancelTV;

    @BindView(R.id.task_rv)
    RecyclerView taskRv;
    @BindView(R.id.va_mator)
    ViewAnimator va;

    @BindView(R.id.task_subtn)
    TextView mSuBtnUp;

    /**
     * Built over mDatas in initViews, so getData changes that same list and notifies the adapter
     * instead of handing it a new one.
     */
    private BaseQuickAdapter<EleTaskBean.DatasBean, BaseViewHolder> mAdapter;
    /**
     * Created in initViews, which onCreate runs before getData, so the network callback always
     * finds a list to clear.
     */
    private List<EleTaskBean.DatasBean> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_task);
        super.onCreate(savedInstanceState);

        // mStartPoint stays null until the first successful fix, so check-in and route are refused
        // until then.
        gaoDeLocation = new GaoDeLocation();
        gaoDeLocation.init(this, new GaoDeLocation.OnGetCurrentLocationLisner() {

            @Override
            public void onResult(String province, String cityCode, double lat, double lon, String address, Double accuracy) {
                Log.e("定位成功", cityCode+lat+"--"+lon+address);
                LogUtils.e("你的当前位置："+cityCode+lat+"--"+lon+address);
                // Each fix replaces the point that check-in distance and the route start are
                // measured from.
                mStartPoint = new LatLng(lat, lon);

            }

            @Override
            public void onError(String code) {
               // On error mStartPoint keeps its previous value, or stays null if no fix has
               // arrived yet.
               LogUtils.e("定位失败");
            }
        });
        initViews();
        // An empty name means no name filter. taskId and Date, set in initViews, decide which
        // points are loaded.
        getData("");
    }

    private GaoDeLocation gaoDeLocation;

    /**
     * Collects whichever of the three permissions are not yet granted and asks for all of them in
     * one request with code 1, and onRequestPermissionsResult finishes the toggle. If none are
     * missing, the toggle happens here. A true flag turns the button red with the stop label and
     * clears the flag. A false flag restores the start label, sets the flag and stops the service.
     * So a true flag means location upload is off.
     */
    public void requestPermissions() {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(TaskActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(TaskActivity.this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(TaskActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(TaskActivity.this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            if (SmartApplication.isFirstLocation) {
                mSuBtnUp.setBackground(getResources().getDrawable(R.drawable.bg_oval_red));
                mSuBtnUp.setText( "停止");
                SmartApplication.isFirstLocation = false;
            } else {
                mSuBtnUp.setBackground(getResources().getDrawable(R.drawable.bg_oval_main));
                mSuBtnUp.setText("开始");
                SmartApplication.isFirstLocation = true;
                stopService(SmartApplication.getIntent());
            }
        }
    }

    /**
     * Handles only request code 1. If any permission is denied, or the result array is empty, it
     * shows a toast and finishes the activity without toggling. If all are granted, it runs the
     * same toggle as requestPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(TaskActivity.this, "必须同意所有权限才能使用本程序", Toast.LENGTH_LONG).show();
                            finish();
                            return;
                        }
                    }
                    if (SmartApplication.isFirstLocation) {
                        mSuBtnUp.setBackground(getResources().getDrawable(R.drawable.bg_oval_red));
                        mSuBtnUp.setText( "停止");
                        SmartApplication.isFirstLocation = false;
                    } else {
                        mSuBtnUp.setBackground(getResources().getDrawable(R.drawable.bg_oval_main));
                        mSuBtnUp.setText( "开始");
                        SmartApplication.isFirstLocation = true;
                        stopService(SmartApplication.getIntent());
                    }
                } else {
                    Toast.makeText(TaskActivity.this, "发生未知错误", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            default:

        }
    }

    private boolean isFirstLocation = true;

    /**
     * Empty means no date filter. initViews sets it to today's date only when no task id was
     * passed.
     */
    private String Date = "";
    /**
     * 0 means no task was given. Otherwise it holds the "taskid" intent extra.
     */
    private int taskId = 0;

    /**
     * Sends the task id as a string key, with 0 sent as an empty key (for example 12 gives "12"),
     * plus the date filter, the current user's person id and the name filter.
     */
    private void getData(String Name) {
        String key = "";
        String userId = SmartApplication.getInstance().getUser_2().getPersonId(); //用户ID

        if (taskId != 0) {
            key = taskId + "";
        }

        RequestData.getTaskPointInfo(key, Date, userId, Name, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                if (!EmptyUtils.isNotEmpty(va)) {
                    return;
                }
                // Old rows are dropped on every successful response, including one with no data.
                mDatas.clear();
                EleTaskBean bean = JSONObject.parseObject(result, EleTaskBean.class);
                // A non-empty result shows child 0 (the list) and the start/stop button. An empty
                // one shows child 1 and hides the button.
                if (bean.getDatas().size() > 0) {
                    mSuBtnUp.setVisibility(View.VISIBLE);
                    va.setDisplayedChild(0);
                    mDatas.addAll(bean.getDatas());
                    mAdapter.notifyDataSetChanged();
                } else {
                    va.setDisplayedChild(1);
                    mSuBtnUp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail() {
                // A failed request shows the same empty view as an empty result, but leaves mDatas
                // untouched.
                if (EmptyUtils.isNotEmpty(va)) {
                    va.setDisplayedChild(1);
                    mSuBtnUp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {

            }
        });


    }

    private void initViews() {
        try {
            // Any exception here is printed and setup goes on, so the button, search box and
            // adapter are still prepared.
            taskId = getIntent().getIntExtra("taskid", 0);
            if (taskId == 0) {
                mTvTitle.setText("今日任务");
                Date = ComUtils.getTodayDate();
            } else {
                mTvTitle.setText("执行任务");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The button starts out matching the shared flag: true shows the start label, false shows
        // the stop label, so the state carries over between openings of this screen.
        if (SmartApplication.isFirstLocation) {
            mSuBtnUp.setBackground(getResources().getDrawable(R.drawable.bg_oval_main));
            mSuBtnUp.setText( "开始");
        } else {
            mSuBtnUp.setBackground(getResources().getDrawable(R.drawable.bg_oval_red));
            mSuBtnUp.setText("停止");
        }

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads, using the trimmed text as the name filter. Other
                // actions return false so the editor handles them normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils.e("你点击了");
                    String mSearchKey = searchET.getText().toString().trim();
                    getData(mSearchKey);
                    ComUtils.hideWindow(TaskActivity.this);
                    return true;
                }
                return false;
            }
        });

        mDatas = new ArrayList<>();

        taskRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<EleTaskBean.DatasBean, BaseViewHolder>(R.layout.item_tasklist, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, final EleTaskBean.DatasBean item) {
                // Numbers are 1-based: the row at position 0 shows "1".
                helper.setText(R.id.tv_num, (helper.getPosition() + 1) + "");
                helper.setText(R.id.tv_taskRequire, item.getTaskRequire());
                // Statuses 1, 4, 5 and 6 are closed: green number and grey text. 1 and 6 show
                // saveTime, 4 and 5 show playTime. Any other status gets orange and white, and
                // the check-in label, since the row may be a recycled closed one.
                if (item.getStatus() == 1) {
                    helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_oval_green);
                    helper.setText(R.id.tv_daka, item.getSaveTime() + "任务已取消");
                    helper.setBackgroundRes(R.id.tv_daka, R.drawable.bg_task_have);
                    helper.setTextColor(R.id.tv_daka, getResources().getColor(com.dravevel.netutildemo.R.color.text_gray));
                } else if (item.getStatus() == 4) {
                    helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_oval_green);
                    helper.setText(R.id.tv_daka, item.getPlayTime() + "按期完成");
                    helper.setBackgroundRes(R.id.tv_daka, R.drawable.bg_task_have);
                    helper.setTextColor(R.id.tv_daka, getResources().getColor(com.dravevel.netutildemo.R.color.text_gray));
                } else if (item.getStatus() == 5) {
                    helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_oval_green);
                    helper.setText(R.id.tv_daka, item.getPlayTime() + "延迟完成");
                    helper.setBackgroundRes(R.id.tv_daka, R.drawable.bg_task_have);
                    helper.setTextColor(R.id.tv_daka, getResources().getColor(com.dravevel.netutildemo.R.color.text_gray));
                } else if (item.getStatus() == 6) {
                    helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_oval_green);
                    helper.setText(R.id.tv_daka, item.getSaveTime() + "过期未完成");
                    helper.setBackgroundRes(R.id.tv_daka, R.drawable.bg_task_have);
                    helper.setTextColor(R.id.tv_daka, getResources().getColor(com.dravevel.netutildemo.R.color.text_gray));
                } else {
                    helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_oval_orange);
                    helper.setText(R.id.tv_daka, "打卡");
                    helper.setBackgroundRes(R.id.tv_daka, R.drawable.bg_task_wei);
                    helper.setTextColor(R.id.tv_daka, getResources().getColor(com.dravevel.netutildemo.R.color.white));
                }

                helper.setText(R.id.tv_name, item.getName());

                helper.setOnClickListener(R.id.tv_daka, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A distance is computed only when there is a current fix and both
                        // coordinates of the point are non-empty. Otherwise the shared distance
                        // field keeps an older value, and located being false stops it from being
                        // used.
                        boolean located = mStartPoint != null && EmptyUtils.isNotEmpty(item.getLatitude()) && EmptyUtils.isNotEmpty(item.getLongitude());
                        if (located) {
                            LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                            // Straight-line distance in metres between the current fix and the
                            // point.
                            distance = AMapUtils.calculateLineDistance(mStartPoint, latLng);
                        }
                        // Only status 3 reacts to the tap. A point 320 m away is checked in
                        // through upData, while one 750 m away, or one with no fix, gets the "not
                        // near the point" toast.
                        if (item.getStatus() == 3) {
                            if (located && distance < 500){
                                upData(item.getTaskId(), item.getSaveTime(), item.getPatrolType());
                            }else {
                                ToastUtils.showLongToast("您不在巡检点附近不能打卡!!");
                            }
                        }


                    }
                });

                // Passes the current fix and the point as two-element [lat, lon] arrays under
                // "startpoint" and "stoppoint". Without a fix or point coordinates it only shows a
                // toast.
                helper.setOnClickListener(R.id.tv_route_line, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mStartPoint != null && EmptyUtils.isNotEmpty(item.getLatitude()) && EmptyUtils.isNotEmpty(item.getLongitude())) {
                            Bundle bundle = new Bundle();
                            double lat = Double.parseDouble(item.getLatitude());
                            double lon = Double.parseDouble(item.getLongitude());

                            double[] mStart = {mStartPoint.latitude, mStartPoint.longitude};

                            double[] mStop = {lat, lon};
                            bundle.putDoubleArray("startpoint", mStart);
                            bundle.putDoubleArray("stoppoint", mStop);
                            ComUtils.hrefActivity(TaskActivity.this, new RouteActivity(), bundle);
                        } else {
                            ToastUtils.showLongToast("当前点位为空");
                        }

                    }
                });
            }
        };


        taskRv.setAdapter(mAdapter);
    }

    private LatLng mStartPoint;
    /**
     * Shared by every row and overwritten by the most recent check-in tap that had a fix.
     */
    private float distance;//距离

    /**
     * Shows the loading dialog and posts the check-in with the current time string, the point's
     * saveTime and patrolType, sending a null patrolType as "". A code of 0 shows the server's
     * data text, posts a TaskUpEty("1") event for other EventBus subscribers and reloads the list
     * so the row's new status appears. Any other code shows a failure toast.
     */
    private void upData(int taskId, String saveTime, String patrolType) {
        showLoadingDialog();
        RequestData.updateTaskPoint(taskId, SmartApplication.getInstance().getUser_2().getPersonId(),
                TimeUtils.getNowTimeString(), saveTime,
                patrolType == null ? "" : patrolType, new RequestData.OnDataBack() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingDialog();
                        JSONObject obj = JSONObject.parseObject(result);
                        if (obj.getIntValue("code") == 0) {
                            ToastUtils.showLongToast(obj.getString("data"));
                            EventBus.getDefault().post(new TaskUpEty("1"));
                            getData("");
                        } else {
                            ToastUtils.showLongToast("打卡失败!!");
                        }
                    }

                    @Override
                    public void onFail() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Click target for the three views wired in TaskActivity_ViewBinding. The cancel case does
     * nothing.
     */
    @OnClick({R.id.headerBackIV, R.id.cancelTV, R.id.task_subtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.cancelTV:


                break;
            case R.id.task_subtn:
                LogUtils.e("定位");
                // A false flag means upload is on, so the dialog warns that leaving stops location
                // upload. A true flag shows the dialog about starting it. Either way, confirming
                // runs requestPermissions, which performs the toggle.
                if (!SmartApplication.isFirstLocation) {
                    DialogUtil.showDialog(TaskActivity.this, "", "退出将关闭上传位置。确认退出?", new DialogUtil.CallBack() {
                        @Override
                        public void dialogCallBack(boolean isConfirm) {
                            if (isConfirm) {
                                requestPermissions();
                            }
                        }
                    });
                } else {
                    DialogUtil.showDialog(TaskActivity.this, "", "即将上传你的位置信息，建议在巡检过程中一直保持开启状态", new DialogUtil.CallBack() {
                        @Override
                        public void dialogCallBack(boolean isConfirm) {
                            if (isConfirm) {
                                requestPermissions();
                            }
                        }
                    });

                }


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so the listener no longer writes to mStartPoint after the
        // activity is gone.
        gaoDeLocation.stop();
    }
}
