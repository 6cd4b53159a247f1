/*
 * Shows one person's patrol route for a chosen day on an AMap map and replays it with a moving
 * marker. onCreate sets today's date and requests the route through getData, and addPolylinessoild
 * draws the response. It fills subList with the points still to be replayed and latLngs with the
 * full route kept for restarting. playOrPause builds the SmoothMoveMarker on first press, and
 * speed2/speedHalf rescale the remaining duration through changeSpeed. A background thread started
 * from initView advances playedTime every sleepTime seconds while isPlaying is set, so the
 * progress bar and the marker share playTotalTime, playedTime, prePlayTime and countTime, and
 * onDestroy cancels the request and stops that thread.
 */
package com.dravevel.activity.trajectory;

import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceStatusListener;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DateUtil;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.CenterDrawableTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 巡更：轨迹回放地图页
 */
public class TrajectoryMapActivity extends BaseActivity {
    /**
     * Fields without an access modifier are assigned and later cleared by
     * TrajectoryMapActivity_ViewBinding, so they must stay package-visible and are null after
     * unbind.
     */
    TextView headerTitleTV;
    CenterDrawableTextView mStartTime;//选择日期
    TextView tvDistance;
    TextView speedTV;
    ProgressBar playPB;
    ImageView playPauseIV;
    TextView nameTV;
    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * eventMonth is 1-based (Calendar.MONTH plus one), the same form the date picker receives in
     * setSelectedItem and returns on pick.
     */
    private int eventDay, eventMonth, eventYear;
    private String eventDateTop = "" ;// 查询条件日期
    private SmoothMoveMarker smoothMarker;
    /**
     * Index into speedAry; speed2 and speedHalf keep it between 0 and 3, and the start value 1
     * selects factor 2 for the first duration.
     */
    private int speedIndex = 1;
    private float[] speedAry = {1f, 2f, 4f, 8f};
    private Thread progressThread;
    private boolean isProgressOn = true;
    /**
     * playTotalTime is the length in seconds of the part of the replay being timed, playedTime the
     * position on that scale, and prePlayTime the playedTime at the last speed change.
     */
    private float playedTime, playTotalTime, prePlayTime;//播放时间
    private boolean isPlaying;//是否正在播放
    /**
     * Tick length of the progress thread: 0.1 s, which is a 100 ms sleep.
     */
    private float sleepTime = 0.1f;//单位：s
    /**
     * Amount added to playedTime each tick; equal to sleepTime at the start pace and recomputed by
     * changeSpeed so the bar reaches its end when the marker does.
     */
    private float countTime = 0.1f;//单位：s
    /**
     * Points the marker still has to travel; changeSpeed trims it and replaces it with a
     * List.subList view, so only latLngs keeps the complete route.
     */
    private List<LatLng> subList = new ArrayList<>();//回放路线点
    private double distanceToDes;//到点距离
    private float distance;//总距离
    /**
     * -1 means the marker has not yet reported a distance for the current run.
     */
    private double totalDistance = -1;//总距离
    /**
     * Full route in order, used to refill subList when a replay ends.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private String name="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_trajectory_map;
    }

    @Override
    protected void initUIandEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        /**
         * 设置默认日期
         */
        Calendar c = Calendar.getInstance();
        eventYear = c.get(Calendar.YEAR);
        eventMonth = c.get(Calendar.MONTH) + 1;
        eventDay = c.get(Calendar.DAY_OF_MONTH);
        // eventDateTop is the string sent to the route query; the picker later rebuilds it from
        // its own year, month and day strings.
        eventDateTop = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        mStartTime.setText(eventDateTop);
        name = getIntent().getStringExtra("personName");
        nameTV.setText(name);
        // getData returns at once and its result is delivered through the main-thread scheduler,
        // so its callbacks run after onCreate returns, by which time initMap has set aMap.
        getData();
        initMap();
    }

    private int persionId;
    private Disposable routeDisposable;

    /**
     * 查询轨迹关键点
     */
    private void getData() {
        tvDistance.setText("巡更里程：0公里");
        // A missing extra gives person id 0, which is still sent to the query.
        persionId = getIntent().getIntExtra("persionid", 0);
        // The request runs on the io scheduler and both callbacks on the main thread; the
        // Disposable is kept so onDestroy can cancel it.
        routeDisposable = Api.getInstance(2).getMeRouteData(SmartApplication.getInstance().getUser_2().getVcode(), persionId+"", eventDateTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EleTaskMeBean>() {
                    @Override
                    public void accept(EleTaskMeBean bean) throws Exception {
                        // A non-zero code or an empty point list counts as no track. The map and
                        // subList are cleared, so the play button reports loading, and the camera
                        // falls back to the user's stored position.
                        if (bean.getCode()==0&&bean.getData().getDatas().size() > 0) {
                            addPolylinessoild(bean);
                        }else{
                            ToastUtils.showLongToast("暂无轨迹!");
                            aMap.clear();
                            subList.clear();
                            centerMap();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or parsing errors are handled the same way as an empty result.
                        centerMap();
                        aMap.clear();
                        subList.clear();
                        ToastUtils.showLongToast("暂无轨迹!");
                    }
                });
    }

    /**
     * 画出轨迹线并计算巡更里程
     */
    public void addPolylinessoild(EleTaskMeBean bean) {
        // Any exception, such as a coordinate string Double.valueOf cannot parse, is caught and
        // printed. The map is then cleared and subList and latLngs stay empty, since they are
        // filled only after the loop.
        try {
            aMap.clear();
            subList.clear();
            latLngs.clear();
            // The old marker is stopped and dropped so the next play press builds a new one on the
            // new route; the playback counters go back to their start values.
            if (smoothMarker != null) {
                smoothMarker.stopMove();
            }
            smoothMarker = null;
            isPlaying = false;
            playedTime = 0;
            prePlayTime = 0;
            countTime = sleepTime;
            totalDistance = -1;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (playPB != null){
                        playPB.setProgress(0);
                        isPlaying = false;
                        playPauseIV.setImageResource(R.mipmap.touristhome_details_icon_play);
                    }

                }
            });
            List<LatLng> points = new ArrayList<LatLng>();
            distance = 0;
            //保证回放完显示全轨迹！
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Each point adds the straight-line distance to the next one, so n points give n-1
            // segments: three points 100 m and 200 m apart sum to 300 m.
            for (int i = 0; i < bean.getData().getDatas().size(); i++) {
                double latitudeRes = Double.valueOf(bean.getData().getDatas().get(i).getLatitude());
                double longitudeRes = Double.valueOf(bean.getData().getDatas().get(i).getLongitude());
                if ((i + 1) < bean.getData().getDatas().size()) {
                    double latitudeNext = Double.valueOf(bean.getData().getDatas().get(i + 1).getLatitude());
                    double longitudeNext = Double.valueOf(bean.getData().getDatas().get(i + 1).getLongitude());
                    LatLng oldPoints = new LatLng(latitudeRes, longitudeRes);
                    LatLng newPoint = new LatLng(latitudeNext, longitudeNext);
                    distance += AMapUtils.calculateLineDistance(oldPoints, newPoint);
                }
                LatLng oldPoints = new LatLng(latitudeRes, longitudeRes);
                points.add(oldPoints);
                // Every point goes into the bounds so the whole track is framed, with padding 150.
                builder.include(oldPoints);
            }

            subList.addAll(points);
            latLngs.addAll(points);

            aMap.addPolyline(new PolylineOptions()
                    .color(getResources().getColor(R.color.textBlue)).addAll(points).useGradient(true)
                    .width(10));

            LatLngBounds bounds=builder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,150));

            DecimalFormat df = new DecimalFormat("0.000");
            // Metres are shown as kilometres with three decimals: 2500 m shows as 2.500.
            tvDistance.setText("巡更里程：" + df.format(distance / 1000) + "公里");
            if (smoothMarker != null) {
                List<LatLng> list = getSubList();
                smoothMarker.setPoints(list);
                playTotalTime=list.size();
                speedIndex = 2;
                smoothMarker.setTotalDuration(Math.round(playTotalTime));
                smoothMarker.stopMove();
                isPlaying = false;
                playPauseIV.setImageResource(R.mipmap.touristhome_details_icon_play);
                totalDistance = -1;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(playPB!=null){
                        playPB.setProgress(0);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the logged-in user's stored coordinates at zoom 14; a null or unparseable
     * value is caught and the camera stays where it is.
     */
    private void centerMap() {
        try {
            double latitude = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLatitude());
            double longitude = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLongitude());
            LatLng OK = new LatLng(latitude, longitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(OK, 14));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        headerTitleTV.setText("巡更轨迹");
        // initProgressThread starts the thread, so initView must run only once per activity.
        initProgressThread();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The null check makes repeated calls reuse the same map; the built-in zoom buttons are
        // hidden.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Cancelling the request keeps its callbacks from touching the map after
        // mapView.onDestroy.
        if (routeDisposable != null) {
            routeDisposable.dispose();
        }
        // Clearing the flag ends the loop after the current sleep, and interrupt wakes that sleep
        // at once; the catch in the loop also clears the flag.
        isProgressOn = false;
        if (progressThread != null) {
            progressThread.interrupt();
        }
        super.onDestroy();
        mapView.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.advice_filter_time://开始时间
                // The selectable range runs from a fixed first day up to today, and the picker
                // opens on the current query date.
                DatePicker picker = new DatePicker(this, 0);
                picker.setGravity(Gravity.BOTTOM);
                Calendar c = Calendar.getInstance();
                picker.setWidth(picker.getScreenWidthPixels());
                picker.setRangeStart(2016, 10, 14);
                picker.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
                picker.setSelectedItem(eventYear, eventMonth, eventDay);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e(year + "-" + month + "-" + day);
                        eventYear = Integer.parseInt(year);
                        eventMonth = Integer.parseInt(month);
                        eventDay = Integer.parseInt(day);
                        // The picked date replaces the query, and getData reloads and redraws the
                        // track, which through addPolylinessoild also resets any running replay.
                        eventDateTop = year + "-" + month + "-" + day;
                        mStartTime.setText(eventDateTop);
                        //请求接口，展示轨迹
                        getData();
                    }
                });
                picker.show();
                break;
        }
    }

    /**
     * 轨迹纠偏
     */
    public void TracePoints(List<TraceLocation> list) {
        LBSTraceClient mTraceClient = LBSTraceClient.getInstance(this);

        mTraceClient.startTrace(new TraceStatusListener() {
            @Override
            public void onTraceStatus(List<TraceLocation> list, List<LatLng> list1, String s) {
            }
        });
//调用轨迹纠偏功能
        mTraceClient.queryProcessedTrace(1, list, 1, new TraceListener() {
            @Override
            public void onRequestFailed(int i, String s) {
            }

            @Override
            public void onTraceProcessing(int i, int i1, List<LatLng> list) {
            }

            @Override
            public void onFinished(int i, List<LatLng> list, int i1, int i2) {
            }
        });
//结束轨迹工作
        mTraceClient.stopTrace();
    }

    private void initProgressThread() {
        // The thread is created only once, but start sits outside the check, so a second call
        // would start an already started thread and throw IllegalThreadStateException.
        if (progressThread == null) {
            progressThread = new Thread() {
                @Override
                public void run() {
                    while (isProgressOn) {
                        try {
                            sleep((int) (sleepTime * 1000));
                            if (isPlaying) {
                                playedTime += countTime;
                                //换算为百分比进度
                                int progress = (int) Math.ceil(playedTime * 100 / playTotalTime);
                                if (playPB != null) {
                                    playPB.setProgress(progress);
                                }
                            }

                        } catch (InterruptedException e) {
                            isProgressOn = false;
                            e.printStackTrace();
                        }
                    }

                }
            };
        }
        progressThread.start();

    }

    public void speed2() {
        // Stops at the last index. Without a marker only speedIndex changes, and initSmoothMarker
        // later uses it for the first duration; with a marker the remaining time is halved through
        // changeSpeed.
        if (speedIndex == speedAry.length - 1) {
            return;
        }
        speedIndex += 1;
        setSpeedText();
        if (smoothMarker != null) {
            changeSpeed(2);
        }
    }

    public void speedHalf() {
        // Mirror of speed2: stops at index 0 and, with a marker, doubles the remaining time.
        if (speedIndex == 0) {
            return;
        }
        speedIndex -= 1;
        setSpeedText();
        if (smoothMarker != null) {
            changeSpeed(0.5f);
        }
    }

    private void setSpeedText() {
        // Labels by index; any other value leaves the text unchanged.
        switch (speedIndex) {
            case 0:
                speedTV.setText("缓速");
                break;
            case 1:
                speedTV.setText("正常速度");
                break;
            case 2:
                speedTV.setText("2倍速度");
                break;
            case 3:
                speedTV.setText("4倍速度");
                break;
        }
    }

    /**
     * 切换速度
     *
     * @param hs 速度倍率
     */
    private void changeSpeed(float hs) {
        // The remaining path is rebuilt from where the marker is now. Points up to its current
        // index are dropped and its current position becomes the new first point, so restarting
        // the move does not jump back.
        LatLng currentPoint = smoothMarker.getPosition();
        int currentIndex = smoothMarker.getIndex();
        subList = subList.subList(currentIndex + 1, subList.size());
        subList.add(0, currentPoint);
        smoothMarker.resetIndex();
        List<LatLng> list = getSubList();
        smoothMarker.setPoints(list);
        if (isPlaying) {
            smoothMarker.startSmoothMove();
        }
        // Time is rescaled so the bar keeps its percentage and ends with the marker. With total
        // 30, played 12, pre 0 and hs 2: rate is 0.4, the remaining 18 s becomes 9 s, played
        // becomes 3.6, and countTime becomes (9-3.6)/9×0.1 = 0.06. So 90 ticks of 100 ms take the
        // bar from about 40% to 100% in the marker's 9 s.
        float rate = playedTime / playTotalTime;

        LogUtils.e("老时间   playTotalTime===" + playTotalTime + " playedTime===" + playedTime + " hs===" + hs);
        playTotalTime = playTotalTime - (playedTime - prePlayTime);
        playTotalTime = playTotalTime / hs;
        LogUtils.e("新时间   playTotalTime===" + playTotalTime);
        playedTime = rate * playTotalTime;
        prePlayTime = playedTime;
        countTime = ((playTotalTime - prePlayTime) / playTotalTime) * sleepTime;
        smoothMarker.setTotalDuration(Math.round(playTotalTime));
    }

    /**
     * 播放/暂停
     */
    public void playOrPause() {
        //如果没有数据
        if (subList == null || subList.size() == 0) {
            ToastUtils.showShortToast("加载中，请稍后再试");
            return;
        }
        // The marker and its listener are created only when none exists; addPolylinessoild nulls
        // the marker so a new route gets a fresh one.
        if (smoothMarker == null) {
            initSmoothMarker();
            //设置移动监听者
            smoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
                @Override
                public void move(double distance) {
                    // The listener reports the distance left to the end of the path; the first
                    // value of a run is kept in totalDistance.
                    distanceToDes = distance;
                    if (totalDistance == -1) {
                        totalDistance = distance;
                    }
                    // At zero the replay is over: the state returns to a stopped start, and
                    // subList is refilled from latLngs and reloaded into the marker. The next
                    // press then replays the full route at the current speed, e.g. 30 points at
                    // factor 2 take 30 s.
                    if (distanceToDes == 0) {
                        //回放移动完成
                        smoothMarker.stopMove();
                        totalDistance = -1;
                        isPlaying = false;
                        playedTime = 0;
                        prePlayTime = 0;
                        playPB.setProgress(0);
                        playTotalTime = Math.round(latLngs.size() * 2 / speedAry[speedIndex]);
                        countTime = sleepTime;
                        subList.clear();
                        subList.addAll(latLngs);
                        smoothMarker.setPoints(getSubList());
                        smoothMarker.resetIndex();
                        smoothMarker.setTotalDuration(Math.round(playTotalTime));

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                playPauseIV.setImageResource(R.mipmap.touristhome_details_icon_play);
                            }
                        });
                    }
                }
            });
        }
        // Toggles by isPlaying, which the progress thread also reads to decide whether to advance
        // playedTime.
        if (isPlaying) {
            smoothMarker.stopMove();
            isPlaying = false;
            playPauseIV.setImageResource(R.mipmap.touristhome_details_icon_play);
        } else {
            smoothMarker.startSmoothMove();
            isPlaying = true;
            playPauseIV.setImageResource(R.mipmap.touristhome_details_icon_pause);
        }
    }

    /**
     * 设置小人
     */
    private void initSmoothMarker() {
        // The marker icon is drawn from an inflated layout view.
        smoothMarker = new SmoothMoveMarker(aMap);
        View view = View.inflate(this, R.layout.admin_header_position_item, null);
        smoothMarker.setDescriptor( BitmapDescriptorFactory.fromView(view));
        List<LatLng> list = getSubList();
        smoothMarker.setPoints(list);
        // playTotalTime and the marker's duration use the same scaling, e.g. 30
        // points at 2x gives 30.
        playTotalTime = list.size() * 2 / speedAry[speedIndex];
        // The duration is truncated here but rounded after a finished replay: 7 points at factor 4
        // give 3.5, so 3 here and 4 there.
        smoothMarker.setTotalDuration( (int) (playTotalTime));

    }

    /**
     * 获得小人的路线点，都在这路线点上来移动
     * @return list
     */
    private List<LatLng> getSubList() {
        // An empty route returns a new empty list that is not tied to subList.
        if(subList == null || subList.size() == 0){
            return new ArrayList<>();
        }
        // The camera is animated to fit only the first and last remaining points, with padding 50.
        LatLngBounds bounds = new LatLngBounds.Builder().include(subList.get(0)).include(subList.get(subList.size() - 1)).build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));

        //获取点集合中距起点最近的坐标点，使小人从这个点开始移动
        LatLng drivePoint = subList.get(0);
        // The returned pair's index marks where the marker starts. That slot is set to drivePoint,
        // and the list from there on is returned as a List.subList view, so later changes to
        // subList show through it.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(subList, drivePoint);
        subList.set(pair.first, drivePoint);
        return this.subList.subList(pair.first, this.subList.size());
    }
}
