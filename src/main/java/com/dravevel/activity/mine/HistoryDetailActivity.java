/*
 * Shows one person's recorded track on an AMap map and replays it with a smoothly moving marker
 * and a progress bar. On start the track is fetched by date. Later it can be fetched by a begin
 * and end time chosen in two time pickers. Every successful response goes through handleTrailData,
 * which either rebuilds the polyline and point lists through initTrail or clears playback. latLngs
 * holds the full track and subList the points still to play. The playback timing fields and
 * isPlaying are shared by the click handlers, the marker's move callback and a background thread
 * that advances the progress bar every sleepTime seconds on the UI thread.
 */
package com.dravevel.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.mine.bean.HistoryDetail;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 历史轨迹详情
 */

public class HistoryDetailActivity extends BaseFragmentActivity {
    /**
     * HistoryDetailActivity_ViewBinding assigns these fields directly, so they cannot be private,
     * and unbind sets them back to null.
     */
    @BindView(R.id.headerTitleTV) TextView headerTitleTV;
    @BindView(R.id.headerRightIV) ImageView headerRightIV;
    @BindView(R.id.preIV) ImageView preIV;
    @BindView(R.id.nextIV) ImageView nextIV;
    @BindView(R.id.mapMV) MapView mapMV;
    @BindView(R.id.timeIntervalTV) TextView timeIntervalTV;
    @BindView(R.id.nameTV) TextView nameTV;
    @BindView(R.id.speedTV) TextView speedTV;
    @BindView(R.id.playPB) ProgressBar playPB;
    @BindView(R.id.endTimeIV) ImageView endTimeIV;
    @BindView(R.id.beginTimeTV) TextView beginTimeTV;
    @BindView(R.id.endTimeTV) TextView endTimeTV;
    @BindView(R.id.playPauseIV) ImageView playPauseIV;
    private AMap aMap;
    private SmoothMoveMarker smoothMarker;
    /**
     * Last remaining distance reported by the marker's move listener; 0 means the marker reached
     * the end of its points.
     */
    private double distanceToDes;
    /**
     * latLngs is the full track in server order; subList is what the marker still has to play,
     * refilled from latLngs by initTrail and at the end of playback, and trimmed by changeSpeed.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private List<LatLng> subList = new ArrayList<>();
    /**
     * -1 means no distance captured yet; the move listener stores the first distance it sees, and
     * both initTrail and end of playback reset it to -1.
     */
    private double totalDistance = -1;
    /**
     * Index into speedAry, kept in 0..3 by speed2 and speedHalf and starting at 1;
     * initSmoothMarker divides by speedAry[speedIndex], so 50 points at index 1 give 50*2/2 = 50.
     */
    private int speedIndex = 1;
    private float[] speedAry = new float[]{1, 2, 4, 8};
    private boolean isProgressOn = true;
    private float sleepTime = 0.1f;//进度条休眠时间
    /**
     * Seconds added to playedTime on each tick; equals sleepTime at normal pace and is rescaled by
     * changeSpeed.
     */
    private float countTime = 0.1f;
    /**
     * Last hour and minute picked for each end, empty until picked; showTimePicker preselects them
     * instead of the current time.
     */
    private String beginHour = "";
    private String beginMinute = "";
    private String endHours = "";
    private String endMinute = "";
    private Polyline polyline;
    /**
     * playTotalTime is the expected length of the current playback and the progress denominator;
     * prePlayTime is playedTime at the last speed change; playedTime grows by countTime per tick
     * while playing.
     */
    private float playTotalTime;
    private float prePlayTime;
    private float playedTime;
    private Thread progressThread;
    private boolean isPlaying;
    private String dateStr;
    private int id;
    /**
     * Full "date HH:mm:00" strings for the picked range, empty until picked; they are compared as
     * strings before a range request is sent.
     */
    private String mBeginStr = "";
    private String mEndStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView reads the bound view fields, so it runs only after the layout is set and
        // super.onCreate has returned.
        setContentView(R.layout.activity_history_detail);
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView must receive the host's lifecycle calls to keep its map rendering in
        // step.
        mapMV.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapMV.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker thread and the marker before the map view is destroyed.
        progressThread.interrupt();
        if (smoothMarker != null) smoothMarker.stopMove();
        smoothMarker = null;
        mapMV.onDestroy();
        super.onDestroy();
    }

    private void initView(final Bundle savedInstanceState) {
        headerTitleTV.setText("轨迹详情");
        // The date extra is reused by the pickers as the day part of both range strings; the id
        // defaults to 0 when no extra is given.
        dateStr = getIntent().getStringExtra("date");
        id = getIntent().getIntExtra("id", 0);
        initPlayView();
        initMap(savedInstanceState);
        initHistory(dateStr);
        // This is started only once, here. It keeps ticking until onBackPressed or onDestroy
        // interrupts it.
        initProgressThread();
    }

    private void initPlayView() {
        try {
            nameTV.setText(getIntent().getStringExtra(Consts.HistoryDetailName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        playPB.setProgress(0);
    }

    private void initMap(Bundle savedInstanceState) {
        // mapMV.onCreate must run with the saved state before getMap returns a usable map.
        mapMV.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapMV.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo
        CameraUpdate update = CameraUpdateFactory.zoomTo(16);
        aMap.moveCamera(update);
    }

    private void initHistory(String date) {
        // Only onSuccess acts: the body is parsed and handed to handleTrailData; a failure leaves
        // the current track and playback untouched.
        RequestData.getPersonLocation(id,date, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSONObject.parseObject(data);
                handleTrailData(jsonObject);
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Range variant, called from the picker listener only when both ends are set and the begin
     * string is not greater than the end.
     */
    private void initHistory(String startTime, String endTime) {
        RequestData.getPersonLocationTime(id,startTime, endTime, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSONObject.parseObject(data);
                handleTrailData(jsonObject);
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Expects a body shaped like {"data":{"datas":[...]}}; a non-empty array rebuilds the trail,
     * while a missing object or empty array removes the drawn line and marker, clears playback and
     * shows a toast.
     */
    private void handleTrailData(JSONObject jsonObject) {
        final List<HistoryDetail> historyDetails = new ArrayList<>();
        String msg = "查询轨迹数据为空";
        JSONObject data = jsonObject.getJSONObject("data");
        if (data != null ) {
            JSONArray datas = data.getJSONArray("datas");
            if (datas != null && datas.size() > 0) {
                historyDetails.addAll(JSON.parseArray(datas.toJSONString(), HistoryDetail.class));
                initTrail(historyDetails);
                LogUtils.e("datas==="+datas.toJSONString());
                msg = "";
            }else {
                if (polyline != null){
                    polyline.remove();
                    if (smoothMarker != null)smoothMarker.removeMarker();
                }
                // Nulling the marker here makes the next play press build a fresh one for the next
                // track.
                clearPlayback();
            }
        }else {
            if (polyline != null){
                polyline.remove();
                if (smoothMarker != null)smoothMarker.removeMarker();
            }
            clearPlayback();
        }
        if (!TextUtils.isEmpty(msg) )
            ToastUtils.showShortToast(msg);
    }

    /**
     * Resets playback to empty; with subList now empty, playOrPause refuses to start until a new
     * track arrives.
     */
    private void clearPlayback() {
        if (smoothMarker != null) smoothMarker.stopMove();
        smoothMarker = null;
        latLngs.clear();
        subList.clear();
        isPlaying = false;
        playPauseIV.setImageResource(R.mipmap.touristhome_details_icon_play);
    }

    /**
     * Each point's latitude and longitude strings go through Double.parseDouble, so a non-numeric
     * value throws here; the bounds of all points fit the camera with 16 px padding.
     */
    private void initTrail(final List<HistoryDetail> historyDetails) {
        LogUtils.e(historyDetails.size()+" historyDetails=="+ historyDetails.toString());
        latLngs.clear();
        //1.绘制轨迹
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < historyDetails.size(); i++) {
            HistoryDetail hd = historyDetails.get(i);
            double lat_d = Double.parseDouble(hd.getLatitude());
            double lng_d = Double.parseDouble(hd.getLongitude());
            LatLng ll = new LatLng(lat_d, lng_d);
            latLngs.add(ll);
            builder.include(ll);
        }
        subList.clear();
        subList.addAll(latLngs);
        if (polyline != null)polyline.remove();//每次都将上一条删除
        PolylineOptions polylineOptions = new PolylineOptions().addAll(subList).width(10).color(getResources().getColor(R.color.textBlue));
        polyline = aMap.addPolyline(polylineOptions);
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), 16);
        aMap.moveCamera(update);
        //2.重置marker的轨迹并停止移动
        if (smoothMarker != null) {
            // This local shadows the field; getSubList trims the field and returns a view over it,
            // and its size sets the duration, e.g. 120 points give 120 at normal speed.
            List<LatLng> subList = getSubList();
            smoothMarker.setPoints(subList);
            playTotalTime = subList.size();
            speedIndex = 1;
            setSpeedText();
            smoothMarker.setTotalDuration(Math.round(playTotalTime));
            smoothMarker.stopMove();
            isPlaying = false;
            playPauseIV.setImageResource(R.mipmap.touristhome_details_icon_play);
            totalDistance = -1;
        }
        // Progress counters reset whether or not a marker exists, so a later play starts from
        // zero.
        playedTime = 0;
        prePlayTime = 0;
        countTime = sleepTime;
        //3. 重置进度条数据,在主线程执行
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playPB != null)playPB.setProgress(0);
                // Safe to index both ends because handleTrailData calls this only for a non-empty
                // list.
                String timeInterval = historyDetails.get(0).getDateTime()+" 至 "+historyDetails.get(historyDetails.size()-1).getDateTime();
                if (timeIntervalTV != null)timeIntervalTV.setText(timeInterval);
            }
        });
    }

    @OnClick(R.id.headerBackIV)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        //停止线程
        progressThread.interrupt();
        super.onBackPressed();
    }

    @OnClick(R.id.beginTimeLL)
    public void beginTimeClick() {
        showTimePicker(0,beginHour,beginMinute);
    }
    /**
     * type 0 edits the begin time and any other value the end; hour and minute are the last picks
     * and are parsed with Integer.parseInt, otherwise the current time is preselected.
     */
    public void showTimePicker(final int type,String hour,String minute) {
        TimePicker picker = new TimePicker(this, 3);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(23, 59);
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        if (EmptyUtils.isNotEmpty(hour)) {
            picker.setSelectedItem(Integer.parseInt(hour), Integer.parseInt(minute));
        } else {
            picker.setSelectedItem(currentHour, currentMinute);
        }
        picker.setTopLineVisible(false);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if (type==0){
                    beginHour = hour;
                    beginMinute = minute;
                    LogUtils.e(hour + ":" + minute);
                    // Built as dateStr, a space, then hour:minute:00, so both ends always share
                    // the same day.
                    mBeginStr = dateStr + " " + hour + ":" + minute + ":00";
                    beginTimeTV.setText(hour + "时" + minute + "分");
                }else {
                    endHours =  hour;
                    endMinute = minute;
                    LogUtils.e(hour + ":" + minute);
                    mEndStr = dateStr + " " + hour + ":" + minute + ":00";
                    endTimeTV.setText(hour + "时" + minute + "分");
                }

                // A request goes out only when both ends exist and begin does not compare greater
                // than end; otherwise a toast names the problem and nothing is fetched.
                if (EmptyUtils.isNotEmpty(mBeginStr) && EmptyUtils.isNotEmpty(mEndStr)){
                    if (mBeginStr.compareTo(mEndStr) > 0) {
                        ToastUtils.showShortToast("选择的开始日期不应晚于结束日期");
                    } else {
                        initHistory(mBeginStr,mEndStr);
                    }
                }else {
                    if (EmptyUtils.isEmpty(mBeginStr)){
                        ToastUtils.showShortToast("请选择开始日期!!");
                    } else if (EmptyUtils.isEmpty(mEndStr)){
                        ToastUtils.showShortToast("请选择结束日期!!");
                    }
                }
            }
        });
        picker.show();
    }

    @OnClick(R.id.endTimeLL)
    public void endTimeClick() {
        showTimePicker(1,endHours,endMinute);
    }

    @OnClick(R.id.nextIV)
    public void speed2() {
        // Each step up doubles the marker's pace through changeSpeed(2); with no marker yet only
        // the label changes, and initSmoothMarker later reads speedIndex.
        if (speedIndex == speedAry.length - 1)return;
        speedIndex += 1;
        setSpeedText();
        if (smoothMarker != null) changeSpeed(2);
    }

    @OnClick(R.id.preIV)
    public void speedHalf() {
        // Each step down halves the pace through changeSpeed(0.5), stopping at index 0.
        if (speedIndex == 0)return;
        speedIndex -= 1;
        setSpeedText();
        if (smoothMarker != null) changeSpeed((float) 0.5);
    }

    /**
     * Restarts the marker from where it is on the remaining points and rescales timing so progress
     * stays continuous. Example with playTotalTime 100, playedTime 40, prePlayTime 0 and hs 2:
     * playedPercent is 0.4, the new total is (100-40)/2 = 30, playedTime becomes 12, and countTime
     * becomes (30-12)/30*0.1 = 0.06, so the bar stays at 40% and the remaining 18 units take 300
     * ticks, 30 s.
     */
    private void changeSpeed(float hs) {
        LatLng currentPoint = smoothMarker.getPosition();
        int index = smoothMarker.getIndex();
        // Keeps the points after the marker's current segment and puts its current position first,
        // so the new path begins under the marker.
        subList = subList.subList(index + 1, subList.size());
        subList.add(0, currentPoint);
        // The index is reset before the new points are given, so movement starts from the new
        // first point.
        smoothMarker.resetIndex();
        smoothMarker.setPoints(getSubList());
        if (isPlaying) smoothMarker.startSmoothMove();
        float playedPercent = playedTime / playTotalTime;
        LogUtils.e("老时间   playTotalTime==="+playTotalTime+" playedTime==="+playedTime+" hs==="+hs);
        playTotalTime = (playTotalTime-(playedTime-prePlayTime))/hs;
        LogUtils.e("新时间   playTotalTime==="+playTotalTime);
        playedTime = playTotalTime*playedPercent;
        prePlayTime = playedTime;
        countTime = (playTotalTime - prePlayTime)/playTotalTime * sleepTime;
        smoothMarker.setTotalDuration(Math.round(playTotalTime));
    }

    private void setSpeedText() {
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
     * The thread is created only when the field is null, and start is called on that same
     * instance.
     */
    private void initProgressThread() {
        if (progressThread == null){
            progressThread = new Thread(){
                @Override
                public void run() {
                    // Runs until an interrupt sets isProgressOn to false; an interrupt arriving
                    // between sleeps is still caught, because the next sleep throws at once.
                    while (isProgressOn){
                        try {
                            //1.休眠
                            sleep((int)(sleepTime*1000));
                            //2.根据状态进行增减
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isPlaying){
                                        playedTime += countTime;
                                        // Percent of playTotalTime rounded up; playedTime 12.06 of
                                        // 30 gives 40.2, shown as 41.
                                        int progress = (int)(Math.ceil(playedTime*100/playTotalTime));
                                        if (playPB != null)playPB.setProgress(progress);
                                    }
                                }
                            });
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

    /**
     * Needs the points set by initTrail; the first press builds the marker and its end-of-track
     * listener, and every press toggles play and pause.
     */
    @OnClick(R.id.playPauseIV)
    public void playOrPause() {
        if (subList == null || subList.size() == 0){
            ToastUtils.showShortToast("加载中，请稍后再试");
            return;
        }
        if (smoothMarker == null) {
            initSmoothMarker();
            smoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
                @Override
                public void move(double distance) {
                    // The listener reports the remaining distance; 0 triggers the reset below.
                    distanceToDes = distance;
                    if (totalDistance == -1)totalDistance = distance;
                    if (distanceToDes == 0) {
                        // The reset and the icon change are posted to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // clearPlayback may have nulled the marker before this posted
                                // block runs.
                                if (smoothMarker == null) return;
                                smoothMarker.stopMove();
                                totalDistance = -1;
                                isPlaying = false;
                                //播放完重置数据
                                playedTime = 0;
                                playPB.setProgress(0);
                                // Rebuilds the total from the full track at the current speed,
                                // e.g. 50 points at index 2 give 50*2/4 = 25.
                                playTotalTime = Math.round(latLngs.size() * 2 / speedAry[speedIndex]);
                                countTime = sleepTime;
                                subList.clear();
                                subList.addAll(latLngs);
                                smoothMarker.setPoints(getSubList());
                                smoothMarker.resetIndex();
                                smoothMarker.setTotalDuration(Math.round(playTotalTime));
                                playPauseIV.setImageResource(R.mipmap.touristhome_details_icon_play);
                            }
                        });
                    }
                }
            });
        }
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
     * The marker icon is drawn from an inflated layout; the duration is truncated with an int cast
     * here, while the other places round it.
     */
    private void initSmoothMarker() {
        smoothMarker = new SmoothMoveMarker(aMap);
        View views = View.inflate(this, R.layout.admin_header_position_item, null);
        BitmapDescriptor des = BitmapDescriptorFactory.fromView(views);
        smoothMarker.setDescriptor(des);
        List<LatLng> subList = getSubList();
        smoothMarker.setPoints(subList);
        playTotalTime = subList.size()*2 / speedAry[speedIndex];
        smoothMarker.setTotalDuration((int)(playTotalTime));
    }

    /**
     * Returns an empty list when there is nothing to play. It moves the camera to the first and
     * last points with 50 px padding, finds the point nearest to the first one, writes the first
     * point there and returns a subList view from that index. Callers therefore get a view backed
     * by the field, not a copy.
     */
    private List<LatLng> getSubList() {
        if (subList == null || subList.size() ==0)return new ArrayList<>();
        //调整当前的移动轨迹，，默认为当前轨迹中距离最近的点
        LatLngBounds llb = new LatLngBounds.Builder().include(subList.get(0)).include(subList.get(subList.size()-1)).build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(llb,50);
        aMap.animateCamera(cu);//动画过度到当前轨迹
        LatLng currentPoint = subList.get(0);//默认到subList的第一点
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(subList,currentPoint);
        subList.set(pair.first,currentPoint);
        return subList.subList(pair.first, subList.size());
    }

}
