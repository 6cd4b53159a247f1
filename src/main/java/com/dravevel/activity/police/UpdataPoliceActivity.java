/*
 * Lets a user add an update to an existing event: it loads the event's details, shows a driving
 * route from a start point to the event on a map, and collects text, an optional voice clip and an
 * optional video. The event id and start coordinates come from the launching intent; getData
 * fetches the event, drops a marker and starts a drive-route search whose callback draws the
 * route. A voice clip is recorded while the mic image is held down, and moving up past its top
 * edge cancels it. A video is captured by the system camera, compressed and uploaded at once,
 * which stores its remote URL. On confirm, the voice file is uploaded first when one exists, then
 * upAllData posts the text, status and both media URLs, and finishes with result code 9 on
 * success.
 */
package com.dravevel.activity.police;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.bean.EventUpdateBean;
import com.dravevel.activity.police.bean.SaveReponse;
import com.dravevel.activity.police.bean.UpImgEntity;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.activity.video.MediaUtils;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.common.CommonUtils;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.VideoUtils;
import com.dravevel.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdataPoliceActivity extends BaseActivity implements AMap.OnMapLoadedListener, RouteSearch.OnRouteSearchListener {

    private static final int REQUESTCODE = 1;

    @BindView(R.id.tv_title)
    TextView mTvTitle; //事件类型
    @BindView(R.id.tv_time)
    TextView mTvTime; //事件时间
    @BindView(R.id.tv_adress)
    TextView mTvAdress; //事件地点

    /**
     * Created by hand in onCreate rather than bound; every lifecycle callback below forwards to
     * it, as the AMap MapView needs.
     */
    private MapView mapView; //事件地图
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Route start point, parsed from the "mLat"/"mLon" intent extras; used with mEventLocation to
     * frame the camera in onMapLoaded.
     */
    private LatLng mStartPoint;
    /**
     * Event position from the server response; stays null until getData succeeds, and onMapLoaded
     * skips framing until then.
     */
    private LatLng mEventLocation;

    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.et_content)
    EditText mEtContent; //内容
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.mic_icon)
    ImageView micIcon;

    @BindView(R.id.audio)
    RelativeLayout audioLayout; //语音录制布局
    @BindView(R.id.img_audio)
    ImageView mImgAudio; //是否录制语音

    @BindView(R.id.audio_tag)
    ImageView mImgAudioTag; //是否保存语音
    @BindView(R.id.audio_play)
    ImageView mImgAudioPlay; //播放语音
    @BindView(R.id.img_audio_del)
    ImageView mImgAudioDel; //删除语音

    ImageView imgAddVideo;
    ImageView imgShowVideo;
    ImageView imgVideoPlay;
    ImageView mImgVideoDel;

    @BindView(R.id.ll_map_open)
    LinearLayout mTvShowContent; //地图隐藏
    /**
     * Set while the finger is dragged above the mic image; read on release to choose between
     * discarding and saving the recording.
     */
    private boolean isCancel; //语音录制是否取消
    private MediaUtils mediaUtils;
    /**
     * Local path of the saved voice file; empty means no clip, which makes confirm skip upVoice
     * and go straight to upAllData.
     */
    private String mAudioPath = "";
    /**
     * Event id from the "eventid" extra; getData does nothing while it is empty, and it is sent as
     * "eventid" on submit.
     */
    private String mEventId = "";
    @BindView(R.id.ac_electron_iv_start)
    ImageView imgStart;
    @BindView(R.id.ac_electron_iv_stop)
    ImageView imgStop;

    /**
     * Caps a recording at one minute: each tick measures the time since the base set in
     * startAnim(true), and past 60000 ms it stops and saves the clip as if the user had let go.
     */
    Chronometer.OnChronometerTickListener tickListener = new Chronometer.OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            long currentTime = SystemClock.elapsedRealtime() - chronometer.getBase();
            if (currentTime > 60000) {
                stopAnim();
                mediaUtils.stopRecordSave();
                ToastUtils.showShortToast("录音超时");
                // The saved path decides the UI swap: when it is non-empty, the record button is
                // hidden and the tag, play and delete icons are shown.
                mAudioPath = mediaUtils.getTargetFilePath();
                if (EmptyUtils.isNotEmpty(mAudioPath)) {
                    mImgAudioTag.setVisibility(View.VISIBLE);
                    mImgAudioPlay.setVisibility(View.VISIBLE);
                    mImgAudioDel.setVisibility(View.VISIBLE);
                    mImgAudio.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Drives press-to-record on the mic image: down starts the recorder and timer, a move above
     * the view arms cancel, and up either discards or saves based on that flag and the recorded
     * length.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (v.getId()) {
                case R.id.img_audio:
                    // Returning true for ACTION_DOWN keeps the MOVE and UP events of this gesture
                    // coming to this listener.
                    if (action == MotionEvent.ACTION_DOWN) {
                        startAnim(true);
                        mediaUtils.record();
                        return true;
                    } else if (action == MotionEvent.ACTION_UP) {
                        stopAnim();
                        // A cancelled gesture resets the flag so the next press starts in save
                        // mode.
                        if (isCancel) {
                            isCancel = false;
                            mediaUtils.stopRecordUnSave();
                            ToastUtils.showShortToast("取消保存");
                        } else {
                            //保存
                            int duration = getDuration(chronometer.getText().toString());
                            switch (duration) {
                                // No action here for -1; the tick listener already stops and saves
                                // a clip that runs past 60 seconds.
                                case -1:
                                    break;
                                case -2://时间太短
                                    mediaUtils.stopRecordUnSave();
                                    ToastUtils.showShortToast("时间太短");
                                    break;
                                default:
                                    mediaUtils.stopRecordSave();
                                    mAudioPath = mediaUtils.getTargetFilePath();
                                    if (EmptyUtils.isNotEmpty(mAudioPath)) {
                                        mImgAudioTag.setVisibility(View.VISIBLE);
                                        mImgAudioPlay.setVisibility(View.VISIBLE);
                                        mImgAudioDel.setVisibility(View.VISIBLE);
                                        mImgAudio.setVisibility(View.GONE);
                                    }
                                    break;
                            }

                        }

                    } else if (action == MotionEvent.ACTION_MOVE) {
                        // getY is relative to the mic view, so a negative value means the finger
                        // is above its top edge; for example getY of -15 gives 15 > 10 and arms
                        // cancel, while -5 clears it again.
                        if (0 - event.getY() > 10) {
                            moveAnim();
                            isCancel = true;
                        } else {
                            isCancel = false;
                            // Passing false only restores the hint and icon; the chronometer keeps
                            // running from the original base.
                            startAnim(false);
                        }
                    }
                    break;
            }
            // Reached for every event except ACTION_DOWN, so the view may still run its own
            // handling.
            return false;
        }
    };
    /**
     * Tracks whether mTvShowContent is shown; each tap on it flips both the flag and the
     * visibility.
     */
    private boolean isOpen = true;
    /**
     * Status code sent as "eventstatus"; the two choice rows set it to "4" or "5", and it starts
     * at "4" to match the start row being preselected.
     */
    private String mChoseStatus = "4";
    private String videoPath = "";
    /**
     * Path of the file requested from the camera; used when the camera returns no URI.
     */
    private String mVideoOutputPath = "";
    /**
     * Remote URLs from the upload service; each stays empty until its upload succeeds and is
     * cleared again by the matching delete button.
     */
    private String upNetVideoUrl = "";
    private String upNetAudioUrl = "";
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * Route endpoints in the search API's point type; they mirror mStartPoint and mEventLocation,
     * and searchRouteResult needs both set.
     */
    private LatLonPoint mStartPoints;
    private LatLonPoint mEndPoints;
    /**
     * Only this route type is handled by searchRouteResult; any other value makes no query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.map);
        // The saved state must reach MapView.onCreate before the map is used, so initMap runs
        // after it.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        initMap();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_police;
    }

    @Override
    protected void initUIandEvent() {
    }

    /**
     * Parsing runs inside try, so a missing or non-numeric coordinate extra skips getData and
     * leaves the map empty, but the audio setup after the catch still runs.
     */
    @Override
    public void initView() {
        headerTitleTV.setText("事件更新");
        try {
            mEventId = getIntent().getStringExtra("eventid");
            // Both coordinate types are built from the same two extras; the map types use LatLng
            // while route search uses LatLonPoint.
            mStartPoint = new LatLng(Double.parseDouble(getIntent().getStringExtra("mLat")), Double.parseDouble(getIntent().getStringExtra("mLon")));
            mStartPoints = new LatLonPoint(Double.parseDouble(getIntent().getStringExtra("mLat")), Double.parseDouble(getIntent().getStringExtra("mLon")));
            getData();
        } catch (Exception e) {
            e.printStackTrace();


        }
        // Runs whether or not the intent parsing failed, so voice recording is always wired up.
        initAudio();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Hides the loading dialog opened in searchRouteResult, then draws only the first returned
     * driving path; an empty path list draws nothing, and a failing error code or missing result
     * shows the route error toast.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dismissLoadingDialog();
        // clear removes every overlay, including the event marker added in getData before the
        // search started.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first path is drawn; any other alternatives in the result are
                    // ignored.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }
                    // The overlay takes its start and end markers from the result's own positions
                    // rather than from the stored points.
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mContext, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);
                    // Removing before adding keeps the overlay's elements from being drawn twice
                    // if it was already on the map.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // Distance and duration come back as floats and are cut to whole numbers
                    // before formatting.
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";

                    mDriveRouteResult.getTaxiCost();
                } else if (result != null && result.getPaths() == null) {
                    ToastUtils.showShortToast("地图路径规划出错");
                }

            } else {
                ToastUtils.showShortToast("地图路径规划出错");
            }
        } else {
            ToastUtils.showShortToast("地图路径规划出错");
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Adds a fixed, non-draggable event marker at the given position.
     */
    private void addMarkerToMap(LatLng location) {
        aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.sjcl_bj)).position(location).draggable(false));
    }

    /**
     * 初始化服务数据
     */
    private void getData() {
        // With no event id nothing is requested, so no marker or route appears.
        if (EmptyUtils.isNotEmpty(mEventId)) {
            Api.getInstance(0)
                    .getEventXq(mEventId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<EventUpdateBean>>() {
                        @Override
                        public void accept(BaseResponse<EventUpdateBean> reponse) throws Exception {
                            // Each field falls back to a fixed placeholder when the server value
                            // is empty; the time and address get a label prefix only when present.
                            mTvTitle.setText(EmptyUtils.isNotEmpty(reponse.getData().getName()) ? reponse.getData().getName() : "事件未知");
                            mTvTime.setText(EmptyUtils.isNotEmpty(reponse.getData().getEventdate()) ? "发生时间: " + reponse.getData().getEventdate() : "发生时间未知");
                            mTvAdress.setText(EmptyUtils.isNotEmpty(reponse.getData().getAddress()) ? "事件地点: " + reponse.getData().getAddress() : "地点未知");
                            // Coordinates arrive as strings and are parsed here; a non-numeric
                            // value throws inside this consumer instead of adding the marker.
                            mEventLocation = new LatLng(Double.parseDouble(reponse.getData().getLat()), Double.parseDouble(reponse.getData().getLng()));
                            addMarkerToMap(mEventLocation);
                            mEndPoints = new LatLonPoint(Double.parseDouble(reponse.getData().getLat()), Double.parseDouble(reponse.getData().getLng()));
                            // The route search starts only after mEndPoints is set here, so the
                            // start-to-event route depends on this response.
                            searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DrivingDefault);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showShortToast(ExceptionHelper.handleException(throwable));
                        }
                    });
        }

    }

    /**
     * 初始化语音工具类
     */
    private void initAudio() {
        // The recorder writes to the shared Music directory under a random UUID name with an .amr
        // suffix, chosen once when this method runs.
        mediaUtils = new MediaUtils(this);
        mediaUtils.setRecorderType(0);
        mediaUtils.setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
        // The tick listener enforces the one-minute cap, and the touch listener handles hold,
        // slide-to-cancel and release.
        mediaUtils.setTargetName(UUID.randomUUID() + ".amr");//设置文件名
        chronometer.setOnChronometerTickListener(tickListener);
        mImgAudio.setOnTouchListener(touchListener);
    }


    private String duration;//保存录音文件的时间

    /**
     * 获取当前录制语音的时间
     */
    private int getDuration(String duration_time) {
        //取分
        String min_time = duration_time.substring(0, 1);
        // Reads the chronometer text as MM:SS by character position: index 0 and 1 are the minute
        // digits, index 2 is the colon, index 3 is the tens of seconds and index 4 onward the ones
        // of seconds.
        String sec_time = duration_time.substring(1, 2);
        String secCurrency_time = duration_time.substring(3, 4);
        String secEight_time = duration_time.substring(4);

        // Any nonzero minute digit means a minute or more, which falls to the final branch.
        if (min_time.equals("0") && sec_time.equals("0")) {
            // Under one second: "00:00" gives a ones digit of 0, so -2 marks it too short.
            if (secCurrency_time.equals("0") && Integer.valueOf(secEight_time) < 1) {
                return -2;
            } else if (secCurrency_time.equals("0") && Integer.valueOf(secEight_time) > 1) {
                duration = secEight_time;
                return Integer.valueOf(secEight_time);
            } else {
                // Reached for a ones digit of exactly 1 or a nonzero tens digit: "00:01" gives
                // "01" and returns 1, and "00:23" returns 23.
                duration = secCurrency_time + secEight_time;
                return Integer.valueOf(secCurrency_time + secEight_time);

            }
        } else {
            // "01:00" or longer records 60 in the duration field and returns -1.
            duration = "60";
            return -1;
        }
    }

    /**
     * 录制动画
     */
    private void startAnim(boolean isMove) {
        // Shows the recording overlay with the slide-up hint and the mic icon, which also undoes
        // moveAnim's cancel look.
        audioLayout.setVisibility(View.VISIBLE);
        info.setText("上滑取消");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.drawable.ic_mic_white_24dp));
        // Only a fresh press resets the base to now and starts counting; the tick listener
        // measures time from this base.
        if (isMove) {
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.setFormat("%S");
            chronometer.start();
        }
    }

    /**
     * 停止动画
     */
    private void stopAnim() {
        // Stopping the chronometer also stops the tick callbacks that enforce the time cap.
        audioLayout.setVisibility(View.GONE);
        chronometer.stop();
    }

    /**
     * 取消录制
     */
    private void moveAnim() {
        // Switches the hint and icon to the release-to-cancel look while the finger is above the
        // mic view.
        info.setText("松手取消");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.drawable.ic_undo_black_24dp));
    }


    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The null check makes setup run once; it also creates the route search object whose
        // results come back to onDriveRouteSearched.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(this);
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setScaleControlsEnabled(false);// 控制比例尺控件是否显示
            mUiSettings.setZoomControlsEnabled(false);
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);

        }
    }


    /**
     * These overrides forward the activity lifecycle to the MapView, which it needs to manage its
     * rendering and resources.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Routes every clickable control: back, submit, voice play and delete, video capture, play and
     * delete, the map toggle and the two status choices.
     */
    @OnClick({R.id.headerBackIV, R.id.audio_play,
            R.id.fiv_show, R.id.fiv_play, R.id.ac_electron_tv_queding, R.id.ll_map_open, R.id.ll_start,
            R.id.ll_stop, R.id.img_video_del, R.id.img_audio_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.ac_electron_tv_queding: //点击确定
                String content = mEtContent.getText().toString().trim();
                // Text is required before anything is uploaded; media alone is not enough.
                if (EmptyUtils.isNotEmpty(content)) {
                    // With a voice clip, upVoice shows the loading dialog and calls upAllData
                    // after its own upload; without one the dialog is shown here before posting
                    // directly.
                    if (EmptyUtils.isNotEmpty(mAudioPath)) {
                        upVoice();
                    } else {
                        showLoadingDialog("上传中...");
                        upAllData();
                    }
                } else if (EmptyUtils.isEmpty(content)) {
                    ToastUtils.showShortToast("请填写上传的内容");
                }
                break;
            case R.id.audio_play:
                // Shows the pause icon while playing, and the completion callback puts the play
                // icon back.
                mImgAudioPlay.setImageResource(R.mipmap.dianzixungeng_details_icon_pause_selected);
                MediaPlayerHelper.playSound(mAudioPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mImgAudioPlay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                    }
                });
                break;
            case R.id.ll_map_open:
                // Toggles the panel's visibility and keeps isOpen in step with it.
                if (isOpen) {
                    isOpen = false;
                    mTvShowContent.setVisibility(View.GONE);

                } else {
                    isOpen = true;
                    mTvShowContent.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.fiv_show: //点击视频
                // Video capture starts only after the permission request grants access.
                initPermission();
                break;
            case R.id.fiv_play: //播放视频
                // Plays the local video path, not the uploaded URL; nothing happens before a video
                // is recorded.
                if (EmptyUtils.isNotEmpty(videoPath)) {
                    CommonUtils.goToVideoPlayer(this, videoPath, false, "视频播放");
                }
                break;
            // Marks the start row selected and the stop row unselected, sending status "4".
            case R.id.ll_start:
                mChoseStatus = "4";
                imgStop.setImageResource(R.mipmap.reported_forms_icon_check);
                imgStart.setImageResource(R.mipmap.reported_forms_icon_check_selected);
                break;
            // Mirror of the start row: selects the stop row and sends status "5".
            case R.id.ll_stop:
                mChoseStatus = "5";
                imgStop.setImageResource(R.mipmap.reported_forms_icon_check_selected);
                imgStart.setImageResource(R.mipmap.reported_forms_icon_check);
                break;
            case R.id.img_audio_del: //删除语音
                // Clearing both the remote URL and the local path means a later submit sends an
                // empty "voice" value and skips upVoice.
                upNetAudioUrl = "";
                mAudioPath = "";
                mImgAudioTag.setVisibility(View.GONE);
                mImgAudioPlay.setVisibility(View.GONE);
                mImgAudioDel.setVisibility(View.GONE);
                mImgAudio.setVisibility(View.VISIBLE);
                break;
            case R.id.img_video_del: //删除视频
                // Clearing both video values means a later submit sends an empty "video" value.
                upNetVideoUrl = "";
                videoPath = "";
                imgVideoPlay.setVisibility(View.GONE);
                imgShowVideo.setVisibility(View.GONE);
                mImgVideoDel.setVisibility(View.GONE);
                imgAddVideo.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void initPermission() {
        // Asks for camera, microphone and storage write access together; the consumer gets one
        // combined result.
        RxPermissions permissions = new RxPermissions(this);
        // Only when every requested permission is granted does recordVideo run; otherwise a toast
        // reports the refusal.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) throws Exception {
                if (success) {
                    recordVideo();
                } else {
                    ToastUtils.showShortToast("你刚刚拒绝了权限!!");
                }
            }
        });

    }

    /**
     * Request code matched in onActivityResult to recognise the camera's result.
     */
    public static final int RECORD_SYSTEM_VIDEO = 1;

    //启动系统录像
    public void recordVideo() {
        // Stops early when external storage is not mounted, since getOutputMediaFile then returns
        // null.
        File outputFile = getOutputMediaFile();
        if (outputFile == null) {
            return;
        }
        // The path is kept because some camera apps return no data URI, and onActivityResult falls
        // back to it.
        mVideoOutputPath = outputFile.getPath();
        Uri imageUri = Uri.fromFile(outputFile);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Asks the camera for at most 10 seconds of video at quality 1, the high-quality setting.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, RECORD_SYSTEM_VIDEO);
    }


    /**
     * Builds a new file under DCIM/MyCameraApp, making the folder when absent; the file itself is
     * not created here.
     */
    private File getOutputMediaFile() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.showShortToast("请检查SDCard！");
            return null;
        }
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyCameraApp");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        // The name follows VID_yyyyMMdd_HHmmss.mp4, so two captures within the same second get the
        // same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                "VID_" + timeStamp + ".mp4");
        return mediaFile;
    }


    /**
     * 返回录制视频的地址
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored, leaving the add-video button as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RECORD_SYSTEM_VIDEO:
                    imgVideoPlay.setVisibility(View.VISIBLE);
                    imgShowVideo.setVisibility(View.VISIBLE);
                    mImgVideoDel.setVisibility(View.VISIBLE);
                    imgAddVideo.setVisibility(View.GONE);
                    // Takes the path from the returned URI when there is one, otherwise from the
                    // requested output file.
                    videoPath = (data != null && data.getData() != null) ? data.getData().getPath() : mVideoOutputPath;
                    // The dialog is dismissed in the compression callback before the upload
                    // starts.
                    LoadingDialog.showDialogForLoading(this, "视频压缩中...", false);
                    // The callback gives a thumbnail and the compressed file's path; the
                    // compressed file, not the raw capture, is uploaded.
                    VideoUtils.CompressorVideo(this, videoPath, new VideoUtils.VideoListener() {
                        @Override
                        public void listener(final Bitmap bitmap, final String path) {
                            //回调可能不在主线程，切换到主线程更新界面
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.cancelDialogForLoading();
                                    if (EmptyUtils.isNotEmpty(bitmap)) {
                                        imgShowVideo.setImageBitmap(bitmap);
                                    }
                                    upVideo(path);
                                }
                            });
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Uploads one video file as a multipart form and stores the returned URL for the final submit;
     * the loading dialog is dismissed on both success and error.
     */
    private void upVideo(String path) {
        showLoadingDialog("加载中...");
        File file = new File(path);
        RequestBody requestbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form carries the stored "ossKey" value, a fixed target path and the file under the
        // "Filedata" field.
        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key",SPUtil.getString("ossKey"))
                .addFormDataPart("path", "SmartScenicmanas")
                .addFormDataPart("Filedata", file.getName(), requestbody).build().parts();
        Api.getInstance(1)
                .upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpImgEntity>() {
                    @Override
                    public void accept(UpImgEntity data) throws Exception {
                        dismissLoadingDialog();
                        // Success needs a non-empty file URL; otherwise upNetVideoUrl keeps its
                        // previous value and a failure toast is shown.
                        if (EmptyUtils.isNotEmpty(data.getFileUrl())) {
                            upNetVideoUrl = data.getFileUrl();
                            ToastUtils.showShortToast("视频上传成功");
                            LogUtils.e("保存的视频地址-->" + upNetVideoUrl);
                        } else {
                            ToastUtils.showShortToast("视频提交失败!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShortToast("视频提交失败!");
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Frames both the start point and the event in view with 150 pixels of padding once the map
     * has loaded.
     */
    @Override
    public void onMapLoaded() {
        // If the map loads before the event data arrives, this returns and the camera is not
        // framed later by this method.
        if (mEventLocation == null || mStartPoint == null) {
            return;
        }
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(mEventLocation)
                .include(mStartPoint)
                .build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));

    }

    /**
     * 上传语音
     */
    private void upVoice() {
        // Uploads the voice clip with the same form fields as the video, then chains into
        // upAllData so the saved URL goes into the final post.
        showLoadingDialog("");
        File file = new File(mAudioPath);
        RequestBody requestbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("path", "SmartScenicmanas")
                .addFormDataPart("key",SPUtil.getString("ossKey"))
                .addFormDataPart("Filedata", file.getName(), requestbody).build().parts();
        Api.getInstance(1)
                .upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpImgEntity>() {
                    @Override
                    public void accept(UpImgEntity data) throws Exception {
                        // Only a response with a non-empty file URL counts as success.
                        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getFileUrl())) {
                            // upAllData inherits the loading dialog shown above and dismisses it
                            // when the post completes.
                            upNetAudioUrl = data.getFileUrl();
                            upAllData();
                        } else {
                            ToastUtils.showShortToast("上传音频出错");
                            dismissLoadingDialog();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShortToast("上传音频出错");
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 上传全部数据
     */
    private void upAllData() {
        // Posts the update as form fields and closes the screen with result code 9 when the server
        // answers with code 0; any other code shows the server message and keeps the screen open.
        String content = mEtContent.getText().toString().trim();
        // The user id comes from the application's current user; media URLs are sent as they
        // stand, so an upload that failed or is still running sends an empty string.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SmartApplication.getInstance().getUser_2().getPersonId());
        map.put("content", content);
        map.put("eventstatus", mChoseStatus);
        map.put("eventid", mEventId);
        map.put("video", upNetVideoUrl);
        map.put("voice", upNetAudioUrl);
        Api.getInstance(0)
                .upEvent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveReponse>() {
                    @Override
                    public void accept(SaveReponse data) throws Exception {
                        dismissLoadingDialog();
                        // Only code 0 counts as success; the dialog is dismissed before either
                        // branch.
                        if (data.getCode() == 0) {
                            ToastUtils.showShortToast("上传成功!");
                            Intent intent = new Intent();
                            // Result code 9 with an empty intent tells the caller the update was
                            // saved.
                            setResult(9, intent);
                            finish();
                        } else {
                            ToastUtils.showShortToast(data.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast("上传出错!");
                    }
                });
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // Starts an asynchronous driving route query between the stored points; the result arrives
        // in onDriveRouteSearched, which dismisses the dialog opened here.
        if (mStartPoints == null) {
            ToastUtils.showShortToast("定位中，稍后再试...");
            return;
        }
        // This check only shows a toast and does not return, so the query still runs with the
        // stored end point.
        if (mEndPoints == null) {
            ToastUtils.showShortToast("终点未设置");
        }
        showLoadingDialog("");
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoints, mEndPoints);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划

            // No waypoints, no avoid areas and an empty avoid-road string, so only the mode shapes
            // the route.
            final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询

        }
    }
}
