/*
 * Shows the chat thread for one event and lets the user send voice clips and recorded videos into
 * it. getData loads the thread for the eventid extra and the current user, then maps each record
 * to one of four item types: own or other-party, voice or video. Holding the voice button records
 * a clip timed by the chronometer, and a capture intent records a video. Each upload runs as a
 * chain of callbacks that fill the upNet*Url fields in order and finish in upData, which posts the
 * message and reloads the list. An EventBus MessageEvent for the same event id also triggers a
 * reload.
 */
package com.dravevel.activity.police;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.adapter.MultipleItemChatAdapter;
import com.dravevel.activity.police.bean.ChatEntity;
import com.dravevel.activity.police.bean.ChatListEnty;
import com.dravevel.activity.police.bean.MessageEvent;
import com.dravevel.activity.police.bean.SaveReponse;
import com.dravevel.activity.police.bean.UpImgEntity;
import com.dravevel.activity.rtmp.RtmpLiveActivity;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.activity.video.MediaUtils;
import com.dravevel.activity.video.audio.IMAudioManager;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.VideoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 指挥中心
 */
public class CommandCentreActivity extends BaseActivity {

    /**
     * Sub-path added to the app's internal files directory when saveBitmap finds external storage
     * not mounted; SD_PATH is used when it is mounted.
     */
    private static final String IN_PATH = "/dskqxt/pic/";

    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.btn_voice)
    Button mBtnVoice;


    /**
     * getData clears and refills this same list object and then calls notifyDataSetChanged, rather
     * than giving the adapter a new list.
     */
    private MultipleItemChatAdapter mAdapter;
    private List<ChatEntity> mList;

    /**
     * mediaUtils is set up once in initAudio and driven by touchListener and tickListener;
     * mAudioPath receives its saved file path and is what upVoice uploads.
     */
    private MediaUtils mediaUtils; //录音
    private String mAudioPath = "";
    /**
     * mEventId and rtmpUrl come from the "eventid" and "rtmpUrl" extras. mEventId keys the
     * chat-list request, every upData payload and the EventBus filter, and both values are
     * forwarded to RtmpLiveActivity.
     */
    private String mEventId = "";
    private String rtmpUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_command_centre;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter is used; the network calls in this activity go straight through Api.
        return null;
    }

    @Override
    protected void initUIandEvent() {
    }


    /**
     * Registers for EventBus, sets up the list, reads the extras and only then calls getData,
     * because getData sends mEventId and needs it already set. initAudio attaches the chronometer
     * and voice-button listeners, so those views must already be bound.
     */
    @Override
    public void initView() {
        // 初始化播放器
        IMAudioManager.instance().init(this);
        // 注册广播通知
        EventBus.getDefault().register(this);

        headerTitleTV.setText("指挥中心");
        mList = new ArrayList<>();
        mAdapter = new MultipleItemChatAdapter(mList);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The item types come from getData: 1 is another party's voice, 2 is own voice,
                // and 3 and 4 are videos. Only 1 and 2 have a case here, so tapping a video item
                // does nothing.
                final ChatEntity entity = (ChatEntity) adapter.getItem(position);
                switch (entity.getItemType()) {
                    case 1:

                        // Puts the previously animated other-party bubble back to its static icon
                        // before animating the tapped one, so that side animates one bubble at a
                        // time.
                        if (animViewMaster != null) {
                            animViewMaster.setBackgroundResource(R.drawable.zhzx_voice_06);
                            animViewMaster = null;
                        }

                        animViewMaster = view.findViewById(R.id.id_recorder_amin);
                        animViewMaster.setBackgroundResource(R.drawable.voice_play_animation);

                        audioAnimatMaster = (AnimationDrawable) animViewMaster.getBackground();
                        audioAnimatMaster.start();

                        // An own-side animation still running from an earlier tap is stopped, so
                        // only the side just tapped keeps animating while the new clip plays.
                        if (EmptyUtils.isNotEmpty(audioAnimatMe)) {
                            if (audioAnimatMe.isRunning()) {
                                if (EmptyUtils.isNotEmpty(audioAnimatMe)) {
                                    audioAnimatMe.stop();
                                }
                            }
                        }

                        // The completion callback reads the field animViewMaster when playback
                        // ends, not the view captured at tap time. If another other-party bubble
                        // was tapped in the meantime, the newer view is the one reset.
                        IMAudioManager.instance().playSound(entity.getVoice(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                animViewMaster.setBackgroundResource(R.drawable.zhzx_voice_06);
                            }
                        });
                        break;
                    case 2:
                        // Mirrors case 1 for the user's own messages, using the _me animation and
                        // zhzx_voice_03 as the resting icon.
                        if (animViewMe != null) {
                            animViewMe.setBackgroundResource(R.drawable.zhzx_voice_03);
                            animViewMe = null;
                        }

                        animViewMe = view.findViewById(R.id.id_recorder_amin);
                        animViewMe.setBackgroundResource(R.drawable.voice_play_animation_me);

                        audioAnimatMe = (AnimationDrawable) animViewMe.getBackground();
                        audioAnimatMe.start();

                        if (EmptyUtils.isNotEmpty(audioAnimatMaster)) {
                            if (audioAnimatMaster.isRunning()) {
                                if (EmptyUtils.isNotEmpty(audioAnimatMaster)) {
                                    audioAnimatMaster.stop();
                                }
                            }
                        }
                        IMAudioManager.instance().playSound(entity.getVoice(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                animViewMe.setBackgroundResource(R.drawable.zhzx_voice_03);
                            }
                        });
                        break;
                }
            }
        });
        mRv.setAdapter(mAdapter);
        // getStringExtra returns null when an extra is absent, so a missing eventid leaves
        // mEventId null for getData and the event filter.
        try {
            mEventId = getIntent().getStringExtra("eventid");
            rtmpUrl = getIntent().getStringExtra("rtmpUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs initPhotoError before any camera intent can be sent, then sets up audio recording,
        // then loads the thread.
        initPhotoError();
        initAudio();
        getData();
    }

    /**
     * These fields hold the bubble view and animation currently playing for each side. They
     * persist across clicks so the next tap can reset the old view and stop the opposite side.
     */
    View animViewMaster = null;
    private AnimationDrawable audioAnimatMaster;
    View animViewMe = null;
    private AnimationDrawable audioAnimatMe;

    // 通知广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Events for other event ids are ignored. A match clears all of this app's JPush
        // notifications and reloads the whole thread.
        if (((event.getEventid())).equals((mEventId))) {
            JPushInterface.clearAllNotifications(this);
            getData();
        }
    }

    /**
     * 获取列表对话
     */
    private void getData() {
        // Requests the full thread for the current user's personId and mEventId on the IO
        // scheduler and delivers it on the main thread. The subscription is passed to
        // addDisposable so that unDisposable in onDestroy can cancel it.
        Api.getInstance(0)
                .getChatList(SmartApplication.getInstance().getUser_2().getPersonId(), mEventId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<ChatListEnty>>() {
            @Override
            public void accept(BaseResponse<ChatListEnty> response) throws Exception {
                // Records are mapped in server order. A record with a non-empty video becomes type
                // 3 if send equals the user's personId, otherwise type 4. Any other record is
                // treated as voice: type 2 when own, type 1 otherwise. For example, an own record
                // with an empty video becomes type 2 with its voice, timelong and time.
                mList.clear();
                for (int i = 0; i < response.getDatas().size(); i++) {
                    if (EmptyUtils.isNotEmpty(response.getDatas().get(i).getVideo())) {
                        if (response.getDatas().get(i).getSend().equals(SmartApplication.getInstance().getUser_2().getPersonId())) {
                            ChatEntity chatImgRightEntity = new ChatEntity();
                            chatImgRightEntity.setItemType(3);

                            chatImgRightEntity.setVideo(response.getDatas().get(i).getVideo());
                            chatImgRightEntity.setImgPath(response.getDatas().get(i).getImages());
                            chatImgRightEntity.setTime(response.getDatas().get(i).getTime());
                            mList.add(chatImgRightEntity);
                        } else {
                            ChatEntity chatImgLeftEntity = new ChatEntity();
                            chatImgLeftEntity.setItemType(4);

                            chatImgLeftEntity.setVideo(response.getDatas().get(i).getVideo());
                            chatImgLeftEntity.setImgPath(response.getDatas().get(i).getImages());
                            chatImgLeftEntity.setTime(response.getDatas().get(i).getTime());
                            mList.add(chatImgLeftEntity);
                        }
                    } else {
                        if (response.getDatas().get(i).getSend().equals(SmartApplication.getInstance().getUser_2().getPersonId())) {
                            ChatEntity chatEntity = new ChatEntity();
                            chatEntity.setItemType(2);

                            chatEntity.setVoice(response.getDatas().get(i).getVoice());
                            // substring(0) yields the same characters, so voicelong is the
                            // server's timelong unchanged.
                            chatEntity.setVoicelong(response.getDatas().get(i).getTimelong().substring(0));
                            chatEntity.setTime(response.getDatas().get(i).getTime());
                            mList.add(chatEntity);
                        } else {
                            ChatEntity chatEntity = new ChatEntity();
                            chatEntity.setItemType(1);

                            chatEntity.setVoice(response.getDatas().get(i).getVoice());
                            chatEntity.setTime(response.getDatas().get(i).getTime());
                            chatEntity.setVoicelong(response.getDatas().get(i).getTimelong().substring(0));
                            mList.add(chatEntity);
                        }
                    }
                }
                // 通知刷新
                mAdapter.notifyDataSetChanged();
                // Scrolls to the last item after each reload so the newest message is in view.
                mRv.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure only shows a toast built by ExceptionHelper; the list keeps what it
                // showed before.
                ToastUtils.showShortToast(ExceptionHelper.handleException(throwable));
            }
        });
    }

    @Override
    protected void deInitUIandEvent() {

    }


    /**
     * Handles three buttons: back, record a video, and open the live video screen.
     */
    @OnClick({R.id.headerBackIV, R.id.img_lv, R.id.img_sp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                // 返回
                finish();
                break;
            case R.id.img_lv:
                //拍摄视频
                RxPermissions permissions = new RxPermissions(this);
                // Asks for camera, microphone and storage permissions. Recording starts only when
                // the emitted value is true and SmartApplication.rtmpIdle is true, which the toast
                // treats as no video call being active.
                permissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    if (SmartApplication.rtmpIdle) {
                                        recordVideo();
                                    } else {
                                        ToastUtils.showShortToast("视频通话中,请稍后录视频...");
                                    }
                                } else {
                                    ToastUtils.showShortToast("你刚刚拒绝了权限!!");
                                }
                            }
                        });
                break;
            case R.id.img_sp:
                // Opens RtmpLiveActivity with the same rtmpUrl and eventid this screen received.
                Intent intent = new Intent(this, RtmpLiveActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("rtmpUrl", rtmpUrl);
                bundle.putString("eventid", mEventId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * Request code that onActivityResult matches to recognise the capture result.
     */
    public final static int RECORD_SYSTEM_VIDEO = 1;

    /**
     * Path chosen before the camera is launched. onActivityResult reads it back because the camera
     * writes to this file instead of returning the path.
     */
    private String mVideoPath = "";

    /**
     * Turns the target file into a file Uri with Uri.fromFile and passes it as EXTRA_OUTPUT, with
     * a 10-second limit and quality 1. The result comes back to onActivityResult under
     * RECORD_SYSTEM_VIDEO.
     */
    public void recordVideo() {
        File outputFile = getOutputMediaFile();
        // 没有存储卡时无法录像
        if (outputFile == null) {
            return;
        }
        mVideoPath = outputFile.getAbsolutePath();
        Uri uri = Uri.fromFile(outputFile);

        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 传递路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // 拍摄限制时间
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        // 画质0最低，属于一般手机都具备的基本要求画质
        /** The quality of the video 0 is low quality,it is suitable for MMS messages, and the1 is high quality. */
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 启动录像并获取结果
        startActivityForResult(intent, RECORD_SYSTEM_VIDEO);
    }

    /**
     * Create a file for saving the recorded video
     */
    private File getOutputMediaFile() {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        if (!Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            // Returning null here makes recordVideo stop without launching the camera.
            ToastUtils.showShortToast("请检查SDCard！");
            return null;
        }
        File storageDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        // Videos are stored in a MyCameraApp folder under the public DCIM directory, which is
        // created if it does not exist.
        File mediaStorageDir = new File(storageDir, "MyCameraApp");

        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        // The name follows VID_yyyyMMdd_HHmmss.mp4 in local time, so two recordings started within
        // the same second would get the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "VID_" + timeStamp + ".mp4");
        return mediaFile;

    }

    /**
     * Avoid FileUriExposure when passing a file Uri to the camera on N phones.
     */
    private void initPhotoError() {
        // Installs a VmPolicy built from a fresh builder and replaces the process-wide policy with
        // it. This is what lets the file Uri from recordVideo be handed to the camera app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    /**
     * ========================= 语音 start =================
     */
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.mic_icon)
    ImageView micIcon;
    @BindView(R.id.audio_layout)
    RelativeLayout audioLayout;

    /**
     * Set by ACTION_MOVE while the finger is more than 10px above the button, then read and
     * cleared on ACTION_UP.
     */
    private boolean isCancel;

    /**
     * Shows the recording overlay with the slide-up prompt and mic icon. With isTime true it
     * restarts the chronometer from now, and getDuration and tickListener both measure from that
     * base. ACTION_MOVE passes false so sliding back down does not reset the timer.
     */
    private void startAnim(boolean isTime) {
        audioLayout.setVisibility(View.VISIBLE);
        info.setText("上滑取消");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.drawable.ic_mic_white_24dp));
        if (isTime) {
            //carries out
            chronometer.setBase(SystemClock.elapsedRealtime());
            //set format
            chronometer.setFormat("%S");
            //start counting
            chronometer.start();
        }
    }

    /**
     * Stopping the chronometer also stops its tick callbacks, so the timeout branch in
     * tickListener does not fire again once a recording has ended.
     */
    private void stopAnim() {
        audioLayout.setVisibility(View.GONE);
        //stop counting
        chronometer.stop();
    }

    /**
     * Switches the prompt to release-to-cancel and shows the undo icon while the finger is in the
     * cancel zone.
     */
    private void moveAnim() {
        info.setText("松手取消");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.drawable.ic_undo_black_24dp));
    }

    /**
     * 初始化录音
     */
    private void initAudio() {
        // Type 0 is audio recording according to the existing comment. Files go to the public
        // Music directory under a random UUID name ending in .mp3, chosen once here.
        mediaUtils = new MediaUtils(this);
        mediaUtils.setRecorderType(0); //录音
        mediaUtils.setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
        mediaUtils.setTargetName(UUID.randomUUID() + ".mp3");
        chronometer.setOnChronometerTickListener(tickListener);
        mBtnVoice.setOnTouchListener(touchListener);
    }

    /**
     * DOWN starts the timer and the recording. MOVE switches between cancel and normal mode. UP
     * stops and either discards a cancelled or too-short clip, leaves a clip of a minute or more
     * to tickListener, or saves and uploads it.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (v.getId()) {
                case R.id.btn_voice:
                    //判断是不是在视频通话中
                    if (SmartApplication.rtmpIdle) {
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                startAnim(true);
                                mediaUtils.record();//start recording
                                // Returning true on ACTION_DOWN is what makes Android deliver the
                                // following MOVE and UP events to this listener.
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                //When moving up more than 10px, will cancel the send.
                                if (0 - event.getY() > 10) {
                                    moveAnim();
                                    isCancel = true;
                                } else {
                                    isCancel = false;
                                    startAnim(false);
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                stopAnim();
                                if (isCancel) {
                                    //不保存录音
                                    isCancel = false;
                                    mediaUtils.stopRecordUnSave();
                                    ToastUtils.showShortToast("取消保存");
                                } else {
                                    // The chronometer text is parsed as MM:SS. A result of -2
                                    // means under a second and -1 means a minute or more.
                                    int duration = getDuration(chronometer.getText().toString());
                                    if (duration == -2) {
                                        //不保存录音
                                        mediaUtils.stopRecordUnSave();
                                        ToastUtils.showShortToast("时间太短");
                                    } else if (duration == -1) {
                                        //超过一分钟的录音交给 tickListener 处理
                                    } else {
                                        //保存录音
                                        mediaUtils.stopRecordSave();
                                        // The path is read only after stopRecordSave, and the
                                        // upload happens only when it is non-empty. timelong
                                        // carries the seconds value that upData(1) sends.
                                        mAudioPath = mediaUtils.getTargetFilePath();
                                        if (EmptyUtils.isNotEmpty(mAudioPath)) {
                                            LogUtils.e("时长-->" + duration);
                                            timelong = duration + "";
                                            upVoice();
                                        }

                                        LogUtils.e("文件以保存至:" + mAudioPath);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        ToastUtils.showShortToast("视频通话中,请稍后录音...");
                        return false;
                    }
                    break;
            }
            return false;
        }
    };


    /**
     * On each tick, once more than 60,000 ms have passed since the chronometer base, stops the
     * overlay and timer, saves the clip and uploads it with a fixed duration of "60" without
     * waiting for the finger to lift.
     */
    Chronometer.OnChronometerTickListener tickListener = new Chronometer.OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            long time = SystemClock.elapsedRealtime() - chronometer.getBase();
            if (time > 60 * 1000) {
                stopAnim();
                mediaUtils.stopRecordSave();
                ToastUtils.showShortToast("录音超时");
                mAudioPath = mediaUtils.getTargetFilePath();
                duration = "60";
                if (EmptyUtils.isNotEmpty(mAudioPath)) {
                    LogUtils.e("时长-->" + duration);
                    timelong = duration + "";
                    upVoice();
                }
                LogUtils.e("文件以保存至:" + mAudioPath);
            }
        }
    };

    /**
     * getDuration and tickListener both write duration. timelong is the copy that upData actually
     * sends.
     */
    private String duration = "";
    private String timelong = ""; // 上传的录音时长

    //Get audio duration
    private int getDuration(String min_sec) {
        String m_ = min_sec.substring(0, 1);
        String m = min_sec.substring(1, 2);
        String s_ = min_sec.substring(3, 4);
        String s = min_sec.substring(4);
        if (!m_.equals("0") || !m.equals("0")) {
            duration = "60";
            return -1;
        } else if (s_.equals("0") && Integer.valueOf(s) < 1) {
            return -2;
        } else if (s_.equals("0") && Integer.valueOf(s) > 1) {
            this.duration = s;
            return Integer.valueOf(s);
        } else {
            this.duration = (s_ + s);
            return Integer.valueOf(s_ + s);
        }
    }


    /**
     * Folder on external storage used by saveBitmap for video thumbnails.
     */
    private static final String SD_PATH = "/sdcard/dskqxt/pic/";


    /**
     * The camera app records into the output file chosen in recordVideo, and that file's path
     * is used for the upload chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 回调成功
        if (requestCode == RECORD_SYSTEM_VIDEO && resultCode == RESULT_OK) {
            // Only a successful capture for RECORD_SYSTEM_VIDEO starts the upload chain. A
            // cancelled capture leaves mVideoPath set but unused.
            saveBitmapFileUpImg(mVideoPath);
        }
    }

    // 上传
    public void upData(int type) {
        // userid and eventid are always sent. Type 0 adds the images and video URLs from the
        // thumbnail and video uploads, type 1 adds timelong and the voice URL, and any other type
        // sends only the two ids. Both outcomes dismiss the loading dialog opened by upVoice or
        // saveBitmapFileUpImg, and code 0 reloads the thread.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SmartApplication.getInstance().getUser_2().getPersonId());
        map.put("eventid", mEventId);
        if (type == 0) {
            // 视频&图片
            map.put("images", upNetImgUrl);
            map.put("video", upNetVideoUrl);
        } else if ((type == 1)) {
            // 音频
            map.put("timelong", timelong);
            map.put("voice", upNetAudioUrl);
        }
        Api.getInstance(0)
                .sendChatMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveReponse>() {
                    @Override
                    public void accept(SaveReponse reponse) throws Exception {
                        dismissLoadingDialog();
                        if (reponse.getCode() == 0) {
                            getData();
                        } else {
                            ToastUtils.showShortToast("请求出错!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast("请求出错!");
                    }
                });
    }

    /**
     * Releases the shared audio player, unregisters from EventBus if registered, and disposes the
     * subscriptions collected through addDisposable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMAudioManager.instance().release();
        // 注销广播通知
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unDisposable();

    }

    //========音频上传===========
    private String upNetAudioUrl = ""; // 音频地址

    /**
     * Uploads the file at mAudioPath as a multipart form with path, key and Filedata parts. On
     * success the returned URL goes to upNetAudioUrl and upData(1) posts it. key is left blank
     * when no ossKey has been stored.
     */
    private void upVoice() {
        showLoadingDialog("");
        if (EmptyUtils.isNotEmpty(mAudioPath)) {
            File file = new File(mAudioPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //创建MultipartBody
            List<MultipartBody.Part> parts = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM) //表单类型
                    .addFormDataPart("path", "SmartScenicmanas")
                    .addFormDataPart("key", (!EmptyUtils.isNotEmpty(SPUtil.getString("ossKey"))) ? "" : SPUtil.getString("ossKey"))
                    .addFormDataPart("Filedata", file.getName(), requestFile)
                    .build().parts();
            Api.getInstance(1)
                    .upImg(parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UpImgEntity>() {
                                   @Override
                                   public void accept(UpImgEntity upImgEntity) throws Exception {
                                       if (EmptyUtils.isNotEmpty(upImgEntity)) {
                                           upNetAudioUrl = upImgEntity.getFileUrl();
                                           upData(1); // 发送音频地址
                                       } else {
                                           ToastUtils.showShortToast("上传音频出错!");
                                           dismissLoadingDialog();
                                       }
                                       LogUtils.e(upImgEntity.getFileUrl());
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ToastUtils.showShortToast("上传音频出错!");
                                    dismissLoadingDialog();
                                }
                            }
                    );
        } else {
            ToastUtils.showShortToast("请选择音频!");
        }
    }

    //=========视频上传 与图片上传
    private String upNetVideoUrl = ""; // 视频地址
    /**
     * upNetImgUrl is set by the thumbnail upload and upNetVideoUrl by upVideo. upData(0) sends
     * both, so the thumbnail step has to finish before the video step.
     */
    private String upNetImgUrl = ""; // 图片地址

    /**
     * 上传视频
     *
     * @param filePath 文件地址
     */
    private void upVideo(String filePath) {
        // Builds the same multipart form as the thumbnail upload, with key read straight from
        // SPUtil. A non-empty returned URL moves the chain on to upData(0); anything else toasts
        // and dismisses the dialog.
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建MultipartBody
        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM) //表单类型
                .addFormDataPart("path", "SmartScenicmanas")
                .addFormDataPart("key", SPUtil.getString("ossKey"))
                .addFormDataPart("Filedata", file.getName(), requestFile)
                .build().parts();
        Api.getInstance(1)
                .upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpImgEntity>() {
                    @Override
                    public void accept(UpImgEntity upImgEntity) throws Exception {
                        LogUtils.e(upImgEntity.getFileUrl());
                        if (EmptyUtils.isNotEmpty(upImgEntity.getFileUrl())) {
                            upNetVideoUrl = upImgEntity.getFileUrl();
                            LogUtils.e("保存的视频地址-->" + upNetVideoUrl);
                            upData(0);
                        } else {
                            ToastUtils.showShortToast("视频提交失败!");
                            dismissLoadingDialog();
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
     * 上传视频缩略图，再上传视频
     *
     * @param path 视频文件地址
     */
    public void saveBitmapFileUpImg(final String path) {
        // Opens the loading dialog for the whole chain. VideoUtils.CompressorVideo hands back a
        // Bitmap, and the work is moved onto the UI thread with runOnUiThread. That Bitmap is
        // saved with saveBitmap and uploaded as the thumbnail, then upVideo runs on the original
        // path argument, not on the paths value from the callback.
        showLoadingDialog("上传中...");
        VideoUtils.CompressorVideo(this, path, new VideoUtils.VideoListener() {
            @Override
            public void listener(final Bitmap resboitmap, String paths) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String imagePath = saveBitmap(CommandCentreActivity.this, resboitmap);
                        // saveBitmap returns null after an IOException, which ends the chain here
                        // with the dialog dismissed.
                        if (imagePath == null) {
                            ToastUtils.showShortToast("上传视频出错!");
                            dismissLoadingDialog();
                            return;
                        }
                        File file = new File(imagePath);
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        //创建MultipartBody
                        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM) //表单类型
                                .addFormDataPart("path", "SmartScenicmanas")
                                .addFormDataPart("key", SPUtil.getString("ossKey"))
                                .addFormDataPart("Filedata", file.getName(), requestFile)
                                .build().parts();
                        Api.getInstance(1)
                                .upImg(parts)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<UpImgEntity>() {
                                    @Override
                                    public void accept(UpImgEntity upImgEntity) throws Exception {
                                        LogUtils.e(upImgEntity.getFileUrl());
                                        if (EmptyUtils.isNotEmpty(upImgEntity.getFileUrl())) {
                                            upNetImgUrl = upImgEntity.getFileUrl();
                                            upVideo(path); // 图片上传完后紧接着上传视频
                                        } else {
                                            ToastUtils.showShortToast("上传视频出错!");
                                            dismissLoadingDialog();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastUtils.showShortToast("上传视频出错!");
                                        dismissLoadingDialog();
                                    }
                                });
                    }
                });

            }
        });

    }

    /**
     * 将Bitmap保存到本地，返回一个路径
     *
     * @param context
     * @param bitmap
     * @return 保存后的路径，失败时为 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // Writes to SD_PATH when external storage is mounted and to the internal files directory
        // plus IN_PATH otherwise, creating parent folders and the file as needed. PNG is lossless,
        // so the quality value 100 has no effect. Returns the absolute path, or null on
        // IOException, and the stream is closed in finally even when writing fails.
        String path = "";
        File file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = SD_PATH;
        } else {
            path = context.getApplicationContext().getFilesDir().getAbsolutePath()
                    + IN_PATH;
        }
        try {
            file = new File(path + generateFileName() + ".png");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 给图片随机生成一个名字
     *
     * @return
     */
    private static String generateFileName() {
        // A random UUID per call keeps repeated saves from overwriting one another.
        return UUID.randomUUID().toString();
    }
}
