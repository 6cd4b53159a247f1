/*
 * Runs a camera live-stream screen that pushes video to the RTMP address from the launching intent
 * and reports each on/off change to a server. initView reads the intent extras. It then either
 * asks the user to close at once (status "1") or builds the camera view, filters and connection
 * listener in initLiveConfig, which calls start. start and stop toggle streaming, flip isFirst and
 * the application-wide idle flag, and call changeSwitch with "0" or "1". Exit paths call
 * changeSwitch with isFinish true, so the activity finishes only after the server replies, and
 * pushed MessageEvent objects for the same eventid drive these same paths through a dialog.
 */
package com.dravevel.activity.rtmp;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.bean.MessageEvent;
import com.dravevel.activity.police.bean.SaveReponse;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;

import me.lake.librestreaming.core.listener.RESConnectionListener;
import me.lake.librestreaming.filter.hardvideofilter.BaseHardVideoFilter;
import me.lake.librestreaming.filter.hardvideofilter.HardVideoGroupFilter;
import me.lake.librestreaming.ws.StreamAVOption;
import me.lake.librestreaming.ws.StreamLiveCameraView;
import me.lake.librestreaming.ws.filter.hardfilter.GPUImageBeautyFilter;
import me.lake.librestreaming.ws.filter.hardfilter.WatermarkFilter;
import me.lake.librestreaming.ws.filter.hardfilter.extra.GPUImageCompatibleFilter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RtmpLiveActivity extends BaseActivity {
    /**
     * Filled by RtmpLiveActivity_ViewBinding from tv_status; the connection listener below writes
     * the connection state into it.
     */
    TextView mTvStuts;
    /**
     * Filled from img_play; start sets its icon to the stop image and stop sets it back to play.
     */
    ImageView mImgStuts;
    /**
     * Stays null until initLiveConfig runs; start and onDestroy test for that before use.
     */
    private StreamLiveCameraView mLiveCameraView;
    private StreamAVOption streamAVOption;
    private String rtmpUrl = "";
    private String eventid = "";
    private String status = "";
    /**
     * True while not streaming: start sets it false once streaming begins and stop sets it back to
     * true. Exit paths use it to decide whether the server must first be told the stream is off.
     */
    private boolean isFirst = true;

    /**
     * Each callback updates the status text and dismisses the loading dialog that start or stop
     * showed.
     */
    RESConnectionListener resConnectionListener = new RESConnectionListener() {
        @Override
        public void onOpenConnectionResult(int i) {
            mTvStuts.setText("已连接");
            dismissLoadingDialog();
        }

        @Override
        public void onWriteError(int i) {
            mTvStuts.setText("连接异常");
            ToastUtils.showShortToast("推流异常请重试!!");
            dismissLoadingDialog();
        }

        @Override
        public void onCloseConnectionResult(int i) {
            mTvStuts.setText("未连接");
            dismissLoadingDialog();
        }
    };

    @Override
    public void initView() {
        // Registered first so Event can receive pushes; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        try {
            // getStringExtra returns null for an absent extra, so any of these three may be null.
            rtmpUrl = getIntent().getStringExtra("rtmpUrl");
            eventid = getIntent().getStringExtra("eventid");
            status = getIntent().getStringExtra("status");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Status "1" means a close request came before streaming, so the camera is never set
            // up; since isFirst is still true, confirming just finishes. A missing or other
            // status, or an exception here, goes to initLiveConfig.
            if (EmptyUtils.isNotEmpty(status)) {
                if (status.equals("1")) {
                    DialogUtil.showDialog(this, "", "领导发来消息,请求关闭推流功能!", new DialogUtil.CallBack() {
                        @Override
                        public void dialogCallBack(boolean isConfirm) {
                            if (isConfirm) {
                                if (!isFirst) {
                                    changeSwitch("1", true);
                                } else {
                                    finish();
                                }
                            }
                        }
                    });
                } else {
                    initLiveConfig();
                }
            } else {
                initLiveConfig();
            }
        } catch (Exception e) {
            e.printStackTrace();
            initLiveConfig();
        }
    }

    /**
     * Called on the main thread for each posted MessageEvent; an event for another eventid only
     * clears notifications.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getEventid().equals(eventid)) {
            DialogUtil.showDialog(this, "", messageEvent.getStatusStr(), new DialogUtil.CallBack() {
                @Override
                public void dialogCallBack(boolean isConfirm) {
                    // On confirm, "1" tells the server the stream is off and finishes, or just
                    // finishes if not streaming. Any other status starts streaming, or resends the
                    // on switch if already streaming. On cancel a "0" is still acted on the same
                    // way, while a "1" is ignored.
                    if (isConfirm) {
                        JPushInterface.clearAllNotifications(RtmpLiveActivity.this);
                        if (messageEvent.getStatus().equals("1")) {
                            //关闭
                            if (!isFirst) {
                                changeSwitch("1", true);
                            } else {
                                finish();
                            }
                        } else {
                            //打开
                            if (isFirst) {
                                start();
                            } else {
                                changeSwitch("0", false);
                            }

                        }
                    } else {
                        JPushInterface.clearAllNotifications(RtmpLiveActivity.this);
                        if (messageEvent.getStatus().equals("0")) {
                            if (isFirst) {
                                start();
                            } else {
                                changeSwitch("0", false);
                            }
                        }
                    }
                }
            });
        } else {
            JPushInterface.clearAllNotifications(this);
        }
    }

    /**
     * Builds the stream view once: the option carries rtmpUrl, the listener reports connection
     * state, and two hardware filters run in list order, beauty first and then the logo watermark.
     * By the time start is called below, mLiveCameraView is set, so start begins streaming instead
     * of calling back here.
     */
    public void initLiveConfig() {
        mLiveCameraView = (StreamLiveCameraView) findViewById(R.id.stream_previewView);
        streamAVOption = new StreamAVOption();
        streamAVOption.streamUrl = rtmpUrl;
        mLiveCameraView.init(this, streamAVOption);
        mLiveCameraView.addStreamStateListener(resConnectionListener);
        LinkedList<BaseHardVideoFilter> baseHardVideoFilters = new LinkedList<>();
        baseHardVideoFilters.add(new GPUImageCompatibleFilter(new GPUImageBeautyFilter()));
        baseHardVideoFilters.add(new WatermarkFilter(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), new Rect(0, 0, 0, 0)));
        mLiveCameraView.setHardVideoFilter(new HardVideoGroupFilter(baseHardVideoFilters));
        start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Only a view created by initLiveConfig is destroyed and the idle flag reset; a screen
            // closed from the early dialog never had one.
            if (EmptyUtils.isNotEmpty(mLiveCameraView)) {
                mLiveCameraView.destroy();
                SmartApplication.setRtmpIdle(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rtmp_live;
    }

    /**
     * No presenter is used; the one server call goes through changeSwitch.
     */
    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Handles clicks on the four views bound in RtmpLiveActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play:
                // isFirst true means idle, so the play icon starts; otherwise it stops.
                if (isFirst) {
                    start();
                } else {
                    stop();
                }
                break;
            case R.id.img_retrun:
                if (mLiveCameraView != null) {
                    mLiveCameraView.swapCamera();
                }
                break;
            case R.id.tv_size:
                break;
            case R.id.img_close:
                // Closing while streaming waits for the server's switch-off reply before
                // finishing; when idle it marks the application idle and finishes at once.
                if (!isFirst) {
                    changeSwitch("1", true);
                } else {
                    SmartApplication.setRtmpIdle(true);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends onoff ("0" when streaming begins, "1" when it ends) with eventid, the current user's
     * person id and type "app". With isFinish true a loading dialog is shown and the activity
     * finishes only on success. On failure the dialog closes, a toast shows the error and the
     * activity stays open. A failure sets the idle flag true whatever onoff was.
     */
    private void changeSwitch(String onoff, final boolean isFinish) {

        if (isFinish) {
            showLoadingDialog("");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("onoff", onoff);
        map.put("eventid", eventid);
        map.put("userid", SmartApplication.getInstance().getUser_2().getPersonId());
        map.put("type", "app");
        // The request runs on an io thread and the callbacks run on the main thread, so they can
        // touch the UI.
        Api.getInstance(0).policeSwitch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveReponse>() {
                    @Override
                    public void accept(SaveReponse integerBaseBean) throws Exception {
                        LogUtils.e("" + integerBaseBean.getCode());
                        if (isFinish) {
                            dismissLoadingDialog();
                            SmartApplication.setRtmpIdle(true);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isFinish) {
                            dismissLoadingDialog();
                        }
                        SmartApplication.setRtmpIdle(true);
                        ToastUtils.showShortToast(ExceptionHelper.handleException(throwable));
                    }
                });
    }

    private void start() {
        // The first call only builds the view; initLiveConfig then calls start again, which takes
        // the branch below.
        if (mLiveCameraView == null) {
            initLiveConfig();
            return;
        }
        // Does nothing if already streaming, so repeated calls do not resend the on switch.
        if (!mLiveCameraView.isStreaming()) {
            mImgStuts.setImageResource(R.drawable.ic_rtmp_stop);
            mLiveCameraView.startStreaming(rtmpUrl);
            isFirst = false;
            SmartApplication.setRtmpIdle(false);
            // This dialog stays open until the connection listener reports a result.
            showLoadingDialog("");
            changeSwitch("0", false);
        }
    }

    private void stop() {
        // Mirrors start: acts only while streaming, resets isFirst and the idle flag, and reports
        // "1" without finishing.
        if (mLiveCameraView.isStreaming()) {
            mLiveCameraView.stopStreaming();
            mImgStuts.setImageResource(R.drawable.ic_rtmp_play);
            isFirst = true;
            SmartApplication.setRtmpIdle(true);
            showLoadingDialog("");
            changeSwitch("1", false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press follows the same rule as img_close.
        if (!isFirst) {
            changeSwitch("1", true);
        } else {
            SmartApplication.setRtmpIdle(true);
            finish();
        }
    }

}
