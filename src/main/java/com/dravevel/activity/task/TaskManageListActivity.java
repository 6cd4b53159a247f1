/*
 * Shows the detail of one event loaded by getData and lets the user act on it. initViews picks the
 * panels on show from the typeType extra: assign the event to a chosen person, report it, return
 * or confirm it, hand in a handling result, submit it, or close it. The event's own video, audio
 * and pictures fill a tap-to-view grid. The user can attach up to five pictures, one
 * held-to-record audio clip of about a minute at most, and one camera video. Audio and video are
 * uploaded as soon as they are captured and their returned URLs kept in fields; pictures are
 * uploaded only when a handling or closing request is sent, and upImg then forwards the joined
 * URLs. Each request that acts on the event finishes the screen with a result code when its reply
 * code is 0.
 */
package com.dravevel.activity.task;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.daqsoft.videocall.report.common.Log;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.adapter.UploadImageAdapter;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.activity.police.MediaPlayerHelper;
import com.dravevel.activity.police.bean.UpImgEntity;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.activity.video.MediaUtils;
import com.dravevel.base.BaseObserver;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.EleXqBean;
import com.dravevel.entity.SignMember;
import com.dravevel.entity.TaskInfoBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.UpFileUtils;
import com.dravevel.util.VideoUtils;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.imgselect.MultiImageSelector;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description:任务管理详情
 */
public class TaskManageListActivity extends BaseFragmentActivity {

    /**
     * Pictures the user attaches, drawn from dataList; a tap on its null tile opens the picker and
     * a long press removes a picture.
     */
    GridView uploadGridView;
    TextView mTop, mTvqi;
    ImageView mImgTop;// 状态图标
    TextView mTvdettime;
    TextView mTopName;
    TextView mTvPersion;
    TextView mTvLocation;
    TextView mTvType; //事件类型
    TextView mTvName;
    TextView mTvPhone;
    TextView mTvRoute;
    TextView mTvColectPeople;
    TextView mTvPerPhone;
    TextView mTvDelayName;
    TextView mTvtaskContent;
    RecyclerView mRv;
    RecyclerView mShowRv;
    TextView mTvTitle;
    TextView tvSb, tvBl, tvZP;
    LinearLayout llsb, llbuttondqr;
    LinearLayout llth;
    LinearLayout llButton3;
    EditText etsb;
    TextView info;
    ImageView micIcon;
    RelativeLayout audioLayout;
    Chronometer chronometer;
    /**
     * Shows mDatas, which getData fills with the event's own video, audio and pictures; a tap
     * opens the picture viewer or the video player, or plays the audio.
     */
    private BaseQuickAdapter<EleXqBean, BaseViewHolder> mAdapter;//图片列表展示
    /**
     * Same item layout and tap handling as mAdapter, but over mShowData.
     */
    private BaseQuickAdapter<EleXqBean, BaseViewHolder> mShowAdapter;//图片列表展示
    private ArrayList<EleXqBean> mShowData = new ArrayList<>();

    private UploadImageAdapter adapter;// 显示处理图片
    /**
     * Local paths of picked pictures, newest first, with one null entry kept last as the add tile.
     * Code that counts pictures skips that entry with EmptyUtils.isNotEmpty, and upImg uploads
     * each non-empty entry.
     */
    private LinkedList<String> dataList = new LinkedList<String>();// 处理图片List
    MultipleStatusView mStateView;

    /**
     * The typeType intent extra. It picks the panels shown in initViews; at the return/confirm
     * button, "cb" adds eventStatus 3 and "th" sends the body to getBack instead of getConfirm.
     */
    private String typeType = "";
    TextView tvbltj;//提交
    TextView tvblbl;
    EditText mEtContent;// 反馈意见
    EditText mEtcljg;// 处理结果
    ImageView mImgAudio, mImgAudioPlay, mImgAudioDel, mImgAudioTag;
    LinearLayout mLlEditext;// 处理
    TextView mTvFinish;// 结束
    LinearLayout mLlYichuli;// 已处理
    LinearLayout mLlNoBianji;// 处理不可编辑
    LinearLayout mLlCanSected;// 未处理  指派和处理
    TextView mLlBottom;// 处理按钮

    LinearLayout mll_img; // 处理布局
    private ArrayList<EleXqBean> mDatas = new ArrayList<>();

    private String UserType = "";//用户类型
    /**
     * Local file of the last saved recording; set by the tick listener or by a release of a valid
     * length, and cleared by the delete button.
     */
    private String mAudioPath = "";
    /**
     * Server URL from upVoice, sent as "audio" by banjie and UpDataWei; a failed upload leaves it
     * as it was, and the delete button clears it.
     */
    private String upNetAudioUrl = "";

    //声波的录制和播放
    private MediaUtils mediaUtils;
    /**
     * Event id and type from the intent; id is 0 when the extra is missing. Both go into
     * getTaskDetail and into every request body.
     */
    private int id;// 事件id
    private String type;// 事件类型
    //添加视频
    ImageView imgShowVideo;//开启预览
    ImageView imgVideoPlay;//播放视频
    ImageView imgAddVideo;//添加视频
    ImageView mImgVideoDel;//删除视频
    /**
     * Request code for the picture selector; onActivityResult reads "select_result" only for this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 2;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * The last selector result; pickImage hands it back as the preselection only when imgList is
     * empty.
     */
    private ArrayList<String> mSelectPath;


    /**
     * Recipient of the last "assign" step in the detail reply, compared with the stored personId
     * to label the handling button.
     */
    private String receiveUserId = "";

    /**
     * The view fields are not assigned in this class and initViews uses them at once, so they must
     * already be bound when super.onCreate returns; the layout is set before that call. getData
     * comes last because its reply notifies the two adapters created just before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_task_info);
        super.onCreate(savedInstanceState);
        initViews();
        initPhotoError();
        initShowAdapter();
        getData();
    }

    /**
     * Starts with every action panel hidden, reads the intent extras, reveals the panels for
     * typeType, then builds the media grid and the audio recorder. A typeType value not listed in
     * the switch leaves all panels hidden.
     */
    private void initViews() {
        mLlCanSected.setVisibility(View.GONE);
        mLlNoBianji.setVisibility(View.GONE);
        mLlYichuli.setVisibility(View.GONE);

        mLlEditext.setVisibility(View.GONE);
        mll_img.setVisibility(View.GONE);
        llsb.setVisibility(View.GONE);
        llth.setVisibility(View.GONE);
        llButton3.setVisibility(View.GONE);

        mLlBottom.setVisibility(View.GONE);
        llbuttondqr.setVisibility(View.GONE);
        checkSelfPermissions();
        UserType = SmartApplication.getInstance().getUser_2().getAppUserType();//用户类型
        mTvTitle.setText("事件详情");
        // The null entry is the add tile: mItemClick opens the picker only for a null item, and
        // picked paths are added in front of it so it stays last.
        dataList.addLast(null);
        adapter = new UploadImageAdapter(this, dataList);
        uploadGridView.setAdapter(adapter);
        uploadGridView.setOnItemClickListener(mItemClick);
        uploadGridView.setOnItemLongClickListener(mItemLongClick);
        id = getIntent().getIntExtra(Consts.TaskId, 0);
        type = getIntent().getStringExtra(Consts.TaskType);
        typeType = getIntent().getStringExtra("typeType");
        // Example: "sb" shows only the report panel llsb, while "th" and "cb" both show llth with
        // its reason field.
        switch (typeType) {
            case "zp":
                mLlCanSected.setVisibility(View.VISIBLE);
                mLlEditext.setVisibility(View.VISIBLE);
                mll_img.setVisibility(View.GONE);
                llsb.setVisibility(View.GONE);
                break;
            case "bl":
                mll_img.setVisibility(View.VISIBLE);
                llth.setVisibility(View.GONE);
                // For "bl" the button label decides what tv_bl_tj does: "办结" closes the event, any
                // other label submits it. A stored sbState of "1", which UpDataWei writes on
                // success, gives "提交". Otherwise proRoleCode "fzr" gives "提交", "glc" gives "办结",
                // and any other code keeps the layout's text. getData overwrites this label once
                // the detail reply arrives.
                if ("1".equals(SPUtil.getString("sbState"))) {
                    tvbltj.setText("提交");
                } else {
                    switch (SPUtil.getString("proRoleCode")) {
                        case "fzr":
                            tvbltj.setText("提交");
                            break;
                        case "glc":
                            tvbltj.setText("办结");
                            break;
                    }
                }
                break;
            case "sb":
                mLlCanSected.setVisibility(View.GONE);
                mLlEditext.setVisibility(View.GONE);
                mll_img.setVisibility(View.GONE);
                llsb.setVisibility(View.VISIBLE);
                break;
            case "th":
            case "cb":
                mll_img.setVisibility(View.GONE);
                llth.setVisibility(View.VISIBLE);
                break;

        }
        // Four tiles per row.
        mRv.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new BaseQuickAdapter<EleXqBean, BaseViewHolder>(R.layout.item_ele_img, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, EleXqBean item) {
                ImageView img = (ImageView) helper.getView(R.id.item_ele_img);
                ImageView imgplay = (ImageView) helper.getView(R.id.item_ele_img_play);
                // Item types follow how getData builds mDatas: 0 for a picture URL, 1 for the
                // video, 2 for the audio.
                if (item.getType() == 0) {
                    imgplay.setVisibility(View.GONE);
                    ImgUtils.showImageView(TaskManageListActivity.this, R.drawable.mis_default_error, item.getStr(), img);
                } else if (item.getType() == 1) {
                    imgplay.setVisibility(View.VISIBLE);
                    imgplay.setImageResource(R.drawable.report_fill_icon_play);
                    imgplay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (EmptyUtils.isNotEmpty(item.getStr())) {
                                CommonUtils.goToVideoPlayer(TaskManageListActivity.this, item.getStr(), false, "视频播放");
                            }
                        }
                    });
                    // The thumbnail is made on an io thread and set on the main thread. Errors are
                    // swallowed, so a video without a thumbnail keeps whatever image the tile
                    // already had.
                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                @Override
                                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                                    emitter.onNext(ComUtils.createVideoThumbnail(item.getStr(), 1));
                                }
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap bitmap) throws Exception {
                                    img.setImageBitmap(bitmap);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                } else if (item.getType() == 2) {
                    img.setImageResource(R.drawable.ic_voice);
                    imgplay.setVisibility(View.VISIBLE);
                    imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                }
                helper.setOnClickListener(R.id.item_ele_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getType() == 0) {//图片
                            // Converts the grid position into an index in imgList, which holds
                            // pictures only: each non-picture item before the tapped one moves the
                            // index back by one. Example: mDatas is video, audio, picture A,
                            // picture B; tapping B at position 3 gives imgList [A, B] and position
                            // 3 - 2 = 1, which is B.
                            int position = helper.getPosition();
                            Bundle bundle = new Bundle();
                            ArrayList<String> imgList = new ArrayList<>();
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (mDatas.get(i).getType() == 0) {
                                    imgList.add(mDatas.get(i).getStr());
                                } else if (i < helper.getPosition()) {
                                    position--;
                                }
                            }
                            bundle.putInt("position", position);
                            bundle.putStringArrayList("imgList", imgList);
                            ComUtils.hrefActivity(TaskManageListActivity.this, new BigImgActivity(), bundle);
                        } else if (item.getType() == 1) {//视频
                            if (EmptyUtils.isNotEmpty(item.getStr())) {
                                CommonUtils.goToVideoPlayer(TaskManageListActivity.this, item.getStr(), false, "视频播放");
                            }
                        } else if (item.getType() == 2) {//音频
                            // isPlaying is one flag shared by both grids and by onPause. While any
                            // clip plays, a tap on any audio tile releases the player instead of
                            // starting a second sound.
                            if (!isPlaying) {
                                isPlaying = true;
                                imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_pause_selected);
                                MediaPlayerHelper.playSound(item.getStr(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                                        isPlaying = false;
                                    }
                                });
                            } else {
                                isPlaying = false;
                                MediaPlayerHelper.release();
                                imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                            }
                        }
                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);
        // Today's date is stored in eventYear, eventMonth and eventDay.
        Calendar calendar = Calendar.getInstance();
        // 获取年
        eventYear = calendar.get(Calendar.YEAR);
        // 获取月份，月份从 0 开始，所以需要加一
        eventMonth = calendar.get(Calendar.MONTH) + 1;
        eventDay = calendar.get(Calendar.DAY_OF_MONTH);
        initAudio();
    }

    /**
     * True from the start of an audio tile's playback until the clip completes, the tile is tapped
     * again, or the screen pauses.
     */
    boolean isPlaying = false;

    /**
     * 重置 VmPolicy，以便用 file:// Uri 打开文件
     */
    private void initPhotoError() {
        // Installing a policy built from an empty builder replaces any VM policy set earlier in
        // the process, including the default check that rejects the file Uri which recordVideo
        // gives to the camera app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Builds the second grid over mShowData with the same per-type rendering and tap handling as
     * mAdapter in initViews. Here the video tile keeps the layout's play icon instead of setting
     * one.
     */
    private void initShowAdapter() {
        mShowRv.setLayoutManager(new GridLayoutManager(this, 4));
        mShowAdapter = new BaseQuickAdapter<EleXqBean, BaseViewHolder>(R.layout.item_ele_img, mShowData) {
            @Override
            protected void convert(BaseViewHolder helper, EleXqBean item) {
                ImageView img = (ImageView) helper.getView(R.id.item_ele_img);
                ImageView imgplay = (ImageView) helper.getView(R.id.item_ele_img_play);
                if (item.getType() == 0) {
                    imgplay.setVisibility(View.GONE);
                    ImgUtils.showImageView(TaskManageListActivity.this, R.drawable.mis_default_error, item.getStr(), img);
                } else if (item.getType() == 1) {
                    imgplay.setVisibility(View.VISIBLE);
                    imgplay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (EmptyUtils.isNotEmpty(item.getStr())) {
                                CommonUtils.goToVideoPlayer(TaskManageListActivity.this, item.getStr(), false, "视频播放");
                            }
                        }
                    });
                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                @Override
                                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                                    emitter.onNext(ComUtils.createVideoThumbnail(item.getStr(), 1));
                                }
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap bitmap) throws Exception {
                                    img.setImageBitmap(bitmap);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                } else if (item.getType() == 2) {
                    img.setImageResource(R.drawable.ic_voice);
                    imgplay.setVisibility(View.VISIBLE);
                    imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                }
                helper.setOnClickListener(R.id.item_ele_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getType() == 0) {//图片
                            // Same mapping from grid position to picture index as in mAdapter,
                            // counted over mShowData.
                            int position = helper.getPosition();
                            LogUtils.e("-------图片位置" + position);
                            Bundle bundle = new Bundle();
                            ArrayList<String> imgList = new ArrayList<>();
                            for (int i = 0; i < mShowData.size(); i++) {
                                if (mShowData.get(i).getType() == 0) {
                                    imgList.add(mShowData.get(i).getStr());
                                } else if (i < helper.getPosition()) {
                                    position--;
                                }
                            }
                            bundle.putInt("position", position);
                            bundle.putStringArrayList("imgList", imgList);
                            ComUtils.hrefActivity(TaskManageListActivity.this, new BigImgActivity(), bundle);
                        } else if (item.getType() == 1) {//视频
                            if (EmptyUtils.isNotEmpty(item.getStr())) {
                                CommonUtils.goToVideoPlayer(TaskManageListActivity.this, item.getStr(), false, "视频播放");
                            }
                        } else if (item.getType() == 2) {//音频
                            if (!isPlaying) {
                                isPlaying = true;
                                imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_pause_selected);
                                MediaPlayerHelper.playSound(item.getStr(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                                        isPlaying = false;
                                    }
                                });
                            } else {
                                isPlaying = false;
                                MediaPlayerHelper.release();
                                imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                            }
                        }
                    }
                });
            }
        };
        mShowRv.setAdapter(mShowAdapter);
    }

    /**
     * Loads the event detail through Api instance 2 on an io thread and handles the reply on the
     * main thread; the subscription goes to the inherited addDisposable. A reply fills the header,
     * rebuilds the media list and sets the handling button's label. Any error shows the empty
     * state.
     */
    private void getData() {
        mStateView.showLoading();
        Api.getInstance(2)
                .getTaskDetail(type, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<TaskInfoBean>>() {
                    @Override
                    public void accept(BaseResponse<TaskInfoBean> taskInfoBeanBaseResponse) throws Exception {
                        mStateView.showContent();
                        TaskInfoBean data = taskInfoBeanBaseResponse.getData();
                        // Kept for the feedback button, which sends the handling request directly
                        // when the status is -1, and for the toast text in uPdatas.
                        mCurrentType = data.getStatus();
                        mImgTop.setImageResource(ComUtils.getStatusImg2(data.getStatus()));
                        mTop.setText(ComUtils.getStatusType2(data.getStatus()));
                        mTop.setTextColor(ComUtils.getStatusTextColor(TaskManageListActivity.this, data.getStatus()));
                        mTopName.setText(data.getEventContent());
                        mTvLocation.setText(data.getEventLocation());
                        mTvType.setText(ComUtils.getEventStr3(data.getWarningType()));
                        mTvPhone.setText(data.getPhone());
                        mTvRoute.setText(data.getEventName());
                        // Drops the last two characters of the event time when it is longer than
                        // three characters, so "10:20:30" becomes "10:20:". A shorter value shows
                        // no time before the reporter's name.
                        String substring = "";
                        if (data.getEventTime().length() > 3) {
                            substring = data.getEventTime().substring(0, data.getEventTime().length() - 2);
                        }
                        mTvColectPeople.setText(substring + data.getReportPerson() + " 上报");

                        // Items are added video first, then audio, then pictures, so the pictures
                        // follow the other types in the grid.
                        if (EmptyUtils.isNotEmpty(data.getEventVideo())) {
                            EleXqBean eleXqBean = new EleXqBean();
                            eleXqBean.setType(1);
                            eleXqBean.setStr(data.getEventVideo());
                            mDatas.add(eleXqBean);
                        }
                        if (EmptyUtils.isNotEmpty(data.getEventAudio())) {
                            EleXqBean eleXqBean = new EleXqBean();
                            eleXqBean.setType(2);
                            eleXqBean.setStr(data.getEventAudio());
                            mDatas.add(eleXqBean);
                        }
                        // Each comma-separated piece becomes a picture item. split drops trailing
                        // empty pieces but keeps empty ones between two commas.
                        if (EmptyUtils.isNotEmpty(data.getEventPic())) {
                            String[] split = data.getEventPic().split(",");
                            for (int i = 0; i < split.length; i++) {
                                EleXqBean bean = new EleXqBean();
                                bean.setType(0);
                                bean.setStr(split[i]);
                                mDatas.add(bean);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mShowAdapter.notifyDataSetChanged();

                        if ("1".equals(SPUtil.getString("sbState"))||"4".equals(SPUtil.getString("sbState"))) {
                            data.getStatus();
                        }
                        // Each "assign" step overwrites receiveUserId, so the last one in list
                        // order wins; without such a step the value stays as it was.
                        for (TaskInfoBean.ProcessListBean bean : data.getProcessList()) {
                            if (bean.getStep().equals("assign")) {
                                receiveUserId = bean.getTo();
                            }
                        }

                        // The label is "提交" only when the current user is that recipient,
                        // otherwise "办结", and it replaces the label initViews chose. Until this
                        // reply arrives, a tap on the button uses the initViews label.
                        if (receiveUserId.equals(SPUtil.getString("personId"))) {
                            tvbltj.setText("提交");
                        } else {
                            tvbltj.setText("办结");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, including an exception thrown while reading the reply
                        // above, lands here and shows the empty state.
                        mStateView.showEmpty();
                    }
                });
    }

    /**
     * Parses both strings with the pattern yyyy-MM-dd HH:mm:ss. Returns true when DATE1 is the
     * same moment as DATE2 or earlier, and false when it is later. If either string does not
     * parse, the exception is printed and the result is false.
     */
    public boolean compareDate(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.equals(dt2)) {
                return true;
            } else if (dt1.before(dt2)) {
                System.out.println(DATE1 + "在" + DATE2 + "之前");
                return true;
            } else if (dt1.after(dt2)) {
                System.out.println(DATE1 + "在" + DATE2 + "之后");
                return false;
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
            System.out.println("方法——compareDate（{}，{}）异常" + DATE1 + "," + DATE2);
        }
        return false;
    }

    /**
     * Configures the recorder once: type 0, the public Music directory and a random UUID file
     * name. The name is set only here, so every recording made on this screen writes to the same
     * file name. The chronometer and touch listeners are attached last.
     */
    private void initAudio() {
        mediaUtils = new MediaUtils(this);
        //设置录音类型，此处为amr
        mediaUtils.setRecorderType(0);
        //设置录音存放在SD卡上目录
        mediaUtils.setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
        mediaUtils.setTargetName(UUID.randomUUID() + ".amr");
        chronometer.setOnChronometerTickListener(tickListener);
        mImgAudio.setOnTouchListener(touchListener);
    }

    /**
     * Hides the recording overlay and stops the chronometer. The chronometer keeps its last text,
     * which ACTION_UP reads right after this call.
     */
    private void stopAnim() {
        audioLayout.setVisibility(View.GONE);
        chronometer.stop();
    }

    /**
     * Shows the overlay with its cancel hint. The chronometer is restarted from now only when
     * isStart is true; ACTION_MOVE passes false to restore the overlay without resetting the time.
     * The format "%S" upper-cases the chronometer's MM:SS text, which leaves the digits alone, so
     * getDuration sees text such as "00:07".
     */
    private void startAnim(boolean isStart) {
        audioLayout.setVisibility(View.VISIBLE);
        info.setText("上滑取消");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.drawable.ic_mic_white_24dp));
        if (isStart) {
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.setFormat("%S");
            chronometer.start();
        }
    }

    /**
     * Switches the overlay to the release-to-cancel hint and the undo icon while the finger is
     * above the button.
     */
    private void moveAnim() {
        info.setText("松手取消");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.drawable.ic_undo_black_24dp));
    }

    /**
     * Seconds text set by getDuration; "60" in the over-a-minute case.
     */
    private String duration;

    /**
     * Ends a recording on its own once more than 60000 ms have passed since the chronometer base,
     * saving the file and starting upVoice as a normal release would. If the finger is still down,
     * the later ACTION_UP reads text such as "01:00"; getDuration then returns -1, and nothing is
     * saved or uploaded a second time.
     */
    Chronometer.OnChronometerTickListener tickListener = new Chronometer.OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            //如果计时器 60s -停止录音
            if (SystemClock.elapsedRealtime() - chronometer.getBase() > 1000 * 60) {
                stopAnim();
                mediaUtils.stopRecordSave();
                ToastUtils.showShortToast("录音超时");
                mAudioPath = mediaUtils.getTargetFilePath();
                if (EmptyUtils.isNotEmpty(mAudioPath)) {
                    mImgAudioTag.setVisibility(View.VISIBLE);
                    mImgAudioPlay.setVisibility(View.VISIBLE);
                    mImgAudioDel.setVisibility(View.VISIBLE);
                    mImgAudio.setVisibility(View.GONE);
                    upVoice();
                }
            }
        }
    };

    /**
     * 判断时间
     *
     * @param dur
     * @return -2 时间太短
     * -1 时间大于1分钟
     * 其他时间
     */
    private int getDuration(String dur) {
        // Reads chronometer text in MM:SS form: str1 and str2 are the minute digits, str3 the tens
        // of seconds and str4 the rest. Traces: "00:00" gives -2; "00:07" gives 7; "00:01" matches
        // neither test on str4 and falls to the else branch, giving 1 from "01"; "00:35" gives 35.
        // Any text whose minutes are not "00", such as "01:00", gives -1.
        String str1 = dur.substring(0, 1);
        String str2 = dur.substring(1, 2);
        String str3 = dur.substring(3, 4);
        String str4 = dur.substring(4);
        if (str1.equals("0") && str2.equals("0")) {
            if (str3.equals("0") && Integer.valueOf(str4) < 1) {
                return -2;
            } else if (str3.equals("0") && Integer.valueOf(str4) > 1) {
                duration = str4;
                return Integer.valueOf(str4);
            } else {
                duration = str3 + str4;
                return Integer.valueOf(str3 + str4);
            }
        }
        duration = "60";
        return -1;
    }

    /**
     * Drives press-and-hold recording on the microphone button: pressing starts recording, sliding
     * up marks a cancel, and releasing keeps or discards the file.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // downY is 0 on every call and getY is relative to the button. The move test is
            // therefore true once the finger is more than 10 pixels above the button's top edge.
            float downY = 0;
            int action = event.getAction();
            switch (v.getId()) {

                case R.id.img_audio:
                    switch (action) {
                        // Returning true claims the gesture, so MOVE and UP events keep coming to
                        // this listener.
                        case MotionEvent.ACTION_DOWN:
                            startAnim(true);
                            mediaUtils.record();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            if (downY - event.getY() > 10) {
                                moveAnim();
                                isCancel = true;
                            } else {
                                isCancel = false;
                                startAnim(false);
                            }
                            break;
                        // On release, a cancel discards the file; otherwise the shown time
                        // decides. -2 (under one second) discards the file, and -1 (a minute or
                        // more) does nothing here. Any other count saves the file, shows the play
                        // and delete controls, and uploads it.
                        case MotionEvent.ACTION_UP:
                            stopAnim();
                            if (isCancel) {
                                isCancel = false;
                                mediaUtils.stopRecordUnSave();
                                ToastUtils.showShortToast("取消保存");
                            } else {
                                // 时间是否符合要求
                                int d = getDuration(chronometer.getText().toString());
                                LogUtils.e("时间---" + d + "," + chronometer.getText().toString());
                                switch (d) {
                                    case -2:
                                        mediaUtils.stopRecordUnSave();
                                        ToastUtils.showShortToast("时间太短");
                                        break;
                                    case -1:
                                        break;
                                    default:
                                        mediaUtils.stopRecordSave();
                                        mAudioPath = mediaUtils.getTargetFilePath();
                                        if (EmptyUtils.isNotEmpty(mAudioPath)) {
                                            mImgAudioTag.setVisibility(View.VISIBLE);
                                            mImgAudioPlay.setVisibility(View.VISIBLE);
                                            mImgAudioDel.setVisibility(View.VISIBLE);
                                            mImgAudio.setVisibility(View.GONE);
                                            upVoice();
                                        }
                                }
                            }
                            break;
                    }
                    break;
            }
            return false;
        }
    };
    /**
     * Set while the finger is above the button, and cleared on release.
     */
    private boolean isCancel;

    /**
     * Today's date, filled in initViews.
     */
    private int eventYear;// 事件初年月日
    private int eventMonth;
    private int eventDay;
    /**
     * Phone of the chosen person from onActivityResult. It must be non-empty, along with PersionId
     * and id, before an assignment is sent.
     */
    private String phone = "";
    /**
     * Joined with a space into the deadline that uPdatas sends.
     */
    private String deadlineDate = "";
    private String deadlineTime = "";

    /**
     * Id of the person chosen in TaskNumberActivity; 0 until a choice comes back.
     */
    private int PersionId;// 被指派人id

    private String mImagePath; // 记录的路径

    /**
     * Only the null add tile reacts; taps on picked pictures do nothing.
     */
    private AdapterView.OnItemClickListener mItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object objItem = parent.getItemAtPosition(position);
            if (objItem == null) {
                pickImage();//显示图片选择器
            }
        }
    };

    String[] proj = {MediaStore.Images.Media.DATA};
    /**
     * Picked paths without the add tile; its size limits the next pick to five minus that many.
     */
    private LinkedList<String> imgList = new LinkedList<String>();

    /**
     * A long press removes the path from both lists. LinkedList.remove(Object) drops only the
     * first equal entry, so a path picked twice keeps one copy. The add tile is null and is
     * ignored.
     */
    private AdapterView.OnItemLongClickListener mItemLongClick = new AdapterView.OnItemLongClickListener() {//长按取消
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Object objItem = parent.getItemAtPosition(position);
            if (objItem != null) {
                imgList.remove(parent.getItemAtPosition(position));
                dataList.remove(parent.getItemAtPosition(position));
                adapter.update(dataList);
            }
            return true;
        }
    };

    /**
     * One click handler for the screen's buttons, chosen by view id. The panel-toggle cases only
     * change visibility; the sending cases build a request from the fields filled so far.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:// 返回
                setResult(RESULT_OK);
                finish();
                break;
            // Opens the single-person picker with request code 1; onActivityResult takes the
            // choice only when the result code is also 1.
            case R.id.ac_ele_total_collect_xq_tv8:
                Bundle bundle = new Bundle();
                bundle.putString("isCanAll", "0");
                bundle.putInt("isSelectedOne", 1);
                Intent intentPre = new Intent(TaskManageListActivity.this, TaskNumberActivity.class);
                intentPre.putExtras(bundle);
                startActivityForResult(intentPre, 1);// 人员选择
                break;
            // Feedback: the text is required. With status -1 the handling request goes out at
            // once, or after upImg when pictures are attached. With any other status the text
            // becomes the remark of an assignment sent through checkData.
            case R.id.ac_ele_total_collect_xq_tvqueding: //反馈

                String content = mEtContent.getText().toString().trim();
                StringBuffer buffer = new StringBuffer();
                int count = 0;
                // count is the number of non-empty entries in dataList, which is also the number
                // of uploads upImg will start.
                for (int i = 0; i < dataList.size(); i++) {
                    if (EmptyUtils.isNotEmpty(dataList.get(i))) {
                        buffer.append(dataList.get(i));
                        count++;
                    }
                }
                if (EmptyUtils.isNotEmpty(content)) {
                    if (EmptyUtils.isNotEmpty(mCurrentType) && mCurrentType == -1) {
                        if (count == 0) {
                            showLoadingDialog();
                            UpDataWei(content, "");
                        } else {
                            showLoadingDialog();
                            upImg(count, content);
                        }
                    } else {
                        checkData();
                    }
                } else {
                    ToastUtils.showShortToast("请检查所填信息是否完整！");
                }
                break;

            // The camera opens only after the permissions are granted.
            case R.id.fiv_show://录制视频
                initPermission();
                break;
            case R.id.fiv_play://播放视频
                if (EmptyUtils.isNotEmpty(videoPath)) {
                    CommonUtils.goToVideoPlayer(this, videoPath, false, "视频播放");
                }
                break;
            // Plays the local recording, not the uploaded copy; the icon switches back to play
            // when it completes.
            case R.id.audio_play:
                mImgAudioPlay.setImageResource(R.mipmap.dianzixungeng_details_icon_pause_selected);
                MediaPlayerHelper.playSound(mAudioPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mImgAudioPlay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                    }
                });
                break;
            // With upNetAudioUrl cleared, later requests send an empty "audio" value.
            case R.id.img_audio_del:
                upNetAudioUrl = "";
                mAudioPath = "";
                mImgAudioTag.setVisibility(View.GONE);
                mImgAudioPlay.setVisibility(View.GONE);
                mImgAudioDel.setVisibility(View.GONE);
                mImgAudio.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_qer_cb:
                mll_img.setVisibility(View.GONE);
                llth.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_qer_bl:
                mll_img.setVisibility(View.VISIBLE);
                llth.setVisibility(View.GONE);
                break;
            // Return or confirm: the body carries the reason from etsb, the current user's id as
            // an int, the event type and id, and the vcode, plus eventStatus 3 for "cb". For "th"
            // it goes to getBack and finishes with 555; for any other typeType it goes to
            // getConfirm and finishes with RESULT_OK.
            case R.id.ll_th_tj:  //案件退回确认/驳回
                JSONObject object = new JSONObject();
                try {
                    if ("cb".equals(typeType)) {
                        object.put("eventStatus", 3);
                    }
                    object.put("remark", etsb.getText().toString().trim()
                    );
                    object.put("from", Integer.parseInt(SmartApplication.getInstance().getUser_2().getPersonId()));
                    object.put("eventType", type);
                    object.put("eventId", id);
                    object.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
                Log.e(object.toString());
                if ("th".equals(typeType)) {
                    Api.getInstance(2)
                            .getBack(requestBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver() {
                                @Override
                                public void onNext(BaseResponse baseResponse) {
                                    if (baseResponse.getCode() == 0) {
                                        setResult(555);
                                        finish();
                                        ToastUtils.showLongToast("成功");
                                    } else {
                                        ToastUtils.showLongToast(baseResponse.getMessage());
                                    }
                                }

                                @Override
                                protected void onSuccess(BaseResponse baseResponse) {
                                    ToastUtils.showLongToast(baseResponse.getMessage());
                                }
                            });
                } else {
                    Api.getInstance(2)
                            .getConfirm(requestBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver() {
                                @Override
                                public void onNext(BaseResponse baseResponse) {
                                    if (baseResponse.getCode() == 0) {
                                        setResult(RESULT_OK);
                                        finish();
                                        ToastUtils.showLongToast("成功");
                                    } else {
                                        ToastUtils.showLongToast(baseResponse.getMessage());
                                    }
                                }

                                @Override
                                protected void onSuccess(BaseResponse baseResponse) {
                                    ToastUtils.showLongToast(baseResponse.getMessage());
                                }
                            });
                }

                break;
            case R.id.tv_sb:
                mLlCanSected.setVisibility(View.GONE);
                mLlEditext.setVisibility(View.GONE);
                mll_img.setVisibility(View.GONE);
                llsb.setVisibility(View.VISIBLE);
                break;
            // Report: same body as return/confirm but without eventStatus, sent to getReport;
            // finishes with 555 on code 0.
            case R.id.tv_sb_tj: // 上报

                JSONObject objectsb = new JSONObject();
                try {
                    objectsb.put("remark", etsb.getText().toString().trim());
                    objectsb.put("from", Integer.parseInt(SmartApplication.getInstance().getUser_2().getPersonId()));
                    objectsb.put("eventType", type);
                    objectsb.put("eventId", id);
                    objectsb.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBodysb = RequestBody.create(MediaType.parse("application/json"), objectsb.toString());
                Log.e(objectsb.toString());
                Api.getInstance(2)
                        .getReport(requestBodysb)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver() {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                if (baseResponse.getCode() == 0) {
                                    setResult(555);
                                    finish();
                                    ToastUtils.showLongToast("成功");
                                } else {
                                    ToastUtils.showLongToast(baseResponse.getMessage());
                                }
                            }

                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                ToastUtils.showLongToast(baseResponse.getMessage());
                            }
                        });

                break;
            case R.id.tv_zp://指派
                mLlCanSected.setVisibility(View.VISIBLE);
                mLlEditext.setVisibility(View.VISIBLE);
                mll_img.setVisibility(View.GONE);
                llsb.setVisibility(View.GONE);
                break;
            // Assignment needs id, PersionId and phone to pass EmptyUtils.isNotEmpty. The remark
            // comes from mEtContent, and "to" is the chosen person.
            case R.id.tv_zp_tj://指派提交
                if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(PersionId) && EmptyUtils.isNotEmpty(phone)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("remark", mEtContent.getText().toString().trim());
                        jsonObject.put("to", PersionId);
                        jsonObject.put("from", Integer.parseInt(SmartApplication.getInstance().getUser_2().getPersonId()));
                        jsonObject.put("eventType", type);
                        jsonObject.put("eventId", id);
                        jsonObject.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    Log.e(jsonObject.toString());
                    Api.getInstance(2)
                            .getAssign(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver() {
                                @Override
                                public void onNext(BaseResponse baseResponse) {
                                    if (baseResponse.getCode() == 0) {
                                        setResult(555);
                                        finish();
                                        ToastUtils.showLongToast("成功");
                                    } else {
                                        ToastUtils.showLongToast(baseResponse.getMessage());
                                    }
                                }

                                @Override
                                protected void onSuccess(BaseResponse baseResponse) {
                                    ToastUtils.showLongToast(baseResponse.getMessage());
                                }
                            });
                } else {
                    ToastUtils.showLongToast("请检查所填信息是否完整！");
                }
                break;
            // With upNetVideoUrl cleared, later requests send an empty "video" value.
            case R.id.img_video_del://删除视频
                upNetVideoUrl = "";
                videoPath = "";
                imgVideoPlay.setVisibility(View.GONE);
                imgShowVideo.setVisibility(View.GONE);
                mImgVideoDel.setVisibility(View.GONE);
                imgAddVideo.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_bl:
                mLlCanSected.setVisibility(View.GONE);
                mLlEditext.setVisibility(View.GONE);
                mll_img.setVisibility(View.VISIBLE);
                llsb.setVisibility(View.GONE);
                break;
            // The button is disabled for 1000 ms to absorb repeated taps.
            case R.id.tv_bl_tj:
                tvbltj.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tvbltj != null) {
                            tvbltj.setEnabled(true);
                        }
                    }
                }, 1000);
                // The label set by initViews or getData picks the path: "办结" closes the event
                // through banjie, and any other label calls submit.
                if (tvbltj.getText().toString().equals("办结")) {
                    // Picked pictures go up first, and upImg then closes the case with them.
                    int picked = 0;
                    for (String path : dataList) {
                        if (EmptyUtils.isNotEmpty(path)) {
                            picked++;
                        }
                    }
                    if (picked == 0) {
                        banjie();
                    } else {
                        upImg(picked, null);
                    }
                } else {
                    submit();
                }

                break;
            // Handling: the same 1000 ms guard applies. The result text is always a non-null
            // string after trim, so when pictures are attached upImg ends in UpDataWei rather than
            // banjie.
            case R.id.tv_bl_bl:
                tvblbl.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tvblbl != null) {
                            tvblbl.setEnabled(true);
                        }
                    }
                }, 1000);
                String contents = mEtcljg.getText().toString().trim();
                StringBuffer buffersss = new StringBuffer();
                int counts = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    if (EmptyUtils.isNotEmpty(dataList.get(i))) {
                        buffersss.append(dataList.get(i));
                        counts++;
                    }
                }

                if (counts == 0) {
                    UpDataWei(contents, "");
                } else {
                    upImg(counts, contents);
                }
                break;
        }
    }

    /**
     * Sends the result text as the remark to getSubmit with no media fields; finishes with
     * RESULT_OK on code 0.
     */
    private void submit() {
        JSONObject object = new JSONObject();
        try {
            object.put("remark", mEtcljg.getText().toString().trim());
            object.put("from", Integer.parseInt(SmartApplication.getInstance().getUser_2().getPersonId()));
            object.put("eventType", type);
            object.put("eventId", id);
            object.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        Log.e(object.toString());
        Api.getInstance(2)
                .getSubmit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            setResult(RESULT_OK);
                            finish();
                            ToastUtils.showLongToast("成功");
                        } else {
                            ToastUtils.showLongToast(baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        ToastUtils.showLongToast(baseResponse.getMessage());
                    }
                });
    }

    /**
     * Closes the event through getDone with the uploaded audio, picture and video URLs and the
     * result text. imgNetUrl holds whatever the latest upImg run built, and only upImg resets it.
     * With no pictures attached it is therefore empty unless an earlier run on this screen filled
     * it.
     */
    private void banjie() {
        JSONObject object = new JSONObject();
        try {
            object.put("audio", upNetAudioUrl);
            object.put("picture", imgNetUrl);
            object.put("video", upNetVideoUrl);
            object.put("remark", mEtcljg.getText().toString().trim()
            );
            object.put("from", Integer.parseInt(SmartApplication.getInstance().getUser_2().getPersonId()));
            object.put("eventType", type);
            object.put("eventId", id);
            object.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        Log.e(object.toString());
        Api.getInstance(2)
                .getDone(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            setResult(RESULT_OK);
                            finish();
                            ToastUtils.showLongToast("成功");
                        } else {
                            ToastUtils.showLongToast(baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        ToastUtils.showLongToast(baseResponse.getMessage());
                    }
                });
    }

    /**
     * Checks the assignment fields the same way as the assign button, then sends the feedback text
     * through uPdatas.
     */
    private void checkData() {
        String content = mEtContent.getText().toString().trim();
        if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(PersionId) && EmptyUtils.isNotEmpty(phone)) {
            uPdatas(content);
        } else {
            ToastUtils.showLongToast("请检查所填信息是否完整！");
        }

    }

    /**
     * Asks for camera, microphone and storage access in one request, and records only when the
     * emitted value is true.
     */
    private void initPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            recordVideo();
                        } else {
                            ToastUtils.showShortToast("请设置相关权限!!");
                        }
                    }
                });
    }

    public final static int RECORD_SYSTEM_VIDEO = 11;

    /**
     * The file Uri passed to the camera; onActivityResult falls back to it when the returned
     * Intent carries no Uri.
     */
    private Uri videoFileUri;

    /**
     * Launches the camera app to record into a new file, capped at 60 seconds; quality 1 is the
     * high setting of EXTRA_VIDEO_QUALITY. Nothing happens if external storage is not mounted.
     */
    public void recordVideo() {
        Uri fileUri;
        File outputFile = getOutputMediaFile();
        if (outputFile == null) {
            return;
        }
        fileUri = Uri.fromFile(outputFile);
        videoFileUri = fileUri;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, RECORD_SYSTEM_VIDEO);
    }

    /**
     * Returns a new file under DCIM/MyCameraApp named VID_ plus a timestamp with one-second
     * resolution, so two recordings made in the same second get the same name. Returns null when
     * external storage is not mounted.
     */
    private File getOutputMediaFile() {
        // 检查sd卡是否可用。
        if (!android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.showShortToast("请检查SDCard！");
            return null;
        }
        File path = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File mediaStorageDir = new File(path, "MyCameraApp");
        // 创建根路径，如果不存在
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        // 创建媒体文件
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = sdf.format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "VID_" + timeStamp + ".mp4");
        return mediaFile;
    }

    /**
     * Sends the handling result to getBanli with the audio and video URLs, the picture URLs from
     * the caller (empty without pictures) and the remark; this body names the event type "type"
     * where the others use "eventType". On code 0 it stores sbState "1", which initViews reads for
     * a later "bl" screen, and then finishes. On a non-zero code or an error it closes the loading
     * dialog and stays.
     */
    private void UpDataWei(String contents, String netImgUrl) {
        JSONObject object = new JSONObject();
        try {
            object.put("audio", upNetAudioUrl);
            object.put("picture", netImgUrl);
            object.put("video", upNetVideoUrl);
            object.put("from", Integer.parseInt(SmartApplication.getInstance().getUser_2().getPersonId()));
            object.put("remark", contents);
            object.put("type", type);
            object.put("eventId", id);
            object.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        Log.e(object.toString());
        Api.getInstance(2)
                .getBanli(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            setResult(RESULT_OK);
                            SPUtil.putString("sbState", "1");
                            finish();
                            ToastUtils.showLongToast("成功");
                        } else {
                            dismissLoadingDialog();
                            ToastUtils.showLongToast(baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        ToastUtils.showLongToast(baseResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        super.onError(e);
                    }
                });
    }

    private void uPdatas(String content) {
        showLoadingDialog();
        // The deadline sent is deadlineDate and deadlineTime joined by a space. onFinish closes the dialog
        // opened above, whether the call worked or not.
        RequestData.updateEventAssigned(id, PersionId, phone, deadlineDate + " " + deadlineTime, content, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String s) {
                // fastjson's getIntValue returns 0 for a missing code, so a reply without one
                // counts as success; a reply that does not parse is only printed.
                try {
                    JSONObject object = JSONObject.parseObject(s);
                    int code = object.getIntValue("code");
                    if (code == 0) {
                        // mCurrentType holds the status from getData: 0 reports an assignment, any
                        // other value a handled event. It stays 0 until the detail reply arrives.
                        if (mCurrentType == 0) { //已分配
                            ToastUtils.showLongToast("分配成功");
                        } else { //已处理
                            ToastUtils.showLongToast("处理成功");
                        }
                        setResult(RESULT_OK);
                        finish();
                    } else {

                        ToastUtils.showLongToast("处理失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Comma-joined picture URLs, built by upImg in reply order.
     */
    private String imgNetUrl = ""; //保存图片地址
    /**
     * Server URL of the compressed video, from upVideo.
     */
    private String upNetVideoUrl = "";
    /**
     * Local path of the recorded video before compression.
     */
    private String videoPath = ""; //视频地址

    /**
     * Handles three returns: the picture selector, the camera video and the person picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            mSelectPath = data.getStringArrayListExtra("select_result");
            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p);
                sb.append(",");
            }
            // Each selected path is added to the front of both lists, so the add tile stays last
            // and the last selected path comes first. Example: dataList [null] with picks a, b
            // gives [b, a, null].
            String[] img = sb.toString().split(",");
            for (int i = 0; i < img.length; i++) {
                imgList.addFirst(img[i]);
                dataList.addFirst(img[i]);
            }
            adapter.update(dataList);
        } else if (resultCode == RESULT_OK && requestCode == RECORD_SYSTEM_VIDEO) { //视频
            imgVideoPlay.setVisibility(View.VISIBLE);
            imgShowVideo.setVisibility(View.VISIBLE);
            mImgVideoDel.setVisibility(View.VISIBLE);
            imgAddVideo.setVisibility(View.GONE);
            // Prefers the Uri the camera returns and otherwise uses videoFileUri. The video
            // controls are switched before compression starts; the compressed file is uploaded
            // from the UI thread, where the thumbnail is also set when one was produced.
            videoPath = (data != null && data.getData() != null) ? data.getData().getPath() : videoFileUri.getPath();
            LoadingDialog.showDialogForLoading(this, "视频压缩中...", false);
            VideoUtils.CompressorVideo(this, videoPath, new VideoUtils.VideoListener() {
                @Override
                public void listener(final Bitmap b, final String path) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.cancelDialogForLoading();
                            if (EmptyUtils.isNotEmpty(b)) {
                                imgShowVideo.setImageBitmap(b);
                            }
                            upVideo(path);

                        }
                    });
                }
            });
        } else if (resultCode == 1 && requestCode == 1) {

            // Person picker: the first member is used. The label is the name, followed by
            // "(department - post)" or "(department)" when those exist. Example: name N with
            // department D and no post gives "N(D)".
            if (data == null) {
                return;
            }
            ArrayList<SignMember> signMembers = data.getParcelableArrayListExtra("signMembers");
            if (signMembers.size() > 0) {
                LogUtils.e("你选择了" + signMembers.get(0).getHeadImg());
                SignMember m = signMembers.get(0);
                StringBuffer sb = new StringBuffer();
                sb.append(m.getName());

                if (!TextUtils.isEmpty(m.getDepartmentName())) {
                    sb.append("(");
                    if (!TextUtils.isEmpty(m.getPostName())) {
                        sb.append(m.getDepartmentName());
                        sb.append(" - ");
                        sb.append(m.getPostName());
                    } else {
                        sb.append(m.getDepartmentName());
                    }
                    sb.append(")");
                }

                mTvPersion.setText(sb.toString());
                PersionId = m.getId();
                phone = m.getPhone();
                mTvPerPhone.setText(m.getPhone());
            } else {
                ToastUtils.showLongToast("人员选择有误!");
            }
        }
    }

    /**
     * 上传图片, then UpDataWei with content, or banjie when content is null
     */
    public void upImg(final int count, final String content) {
        // Starts one upload per non-empty dataList entry, all at once, and each reply appends its
        // URL to imgNetUrl. Callers pass count as the number of non-empty entries, which is how
        // many replies the check below waits for.
        imgNetUrl = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (EmptyUtils.isNotEmpty(dataList.get(i))) {
                RequestData.upImg(UpFileUtils.getFileformpathandsave(dataList.get(i)), new RequestData.OnDataBack() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e(s);
                        try {
                            JSONObject object = JSONObject.parseObject(s);
                            String fileUrl = object.getString("fileUrl");
                            if (imgNetUrl.length() == 0) {
                                imgNetUrl = fileUrl;
                            } else {
                                imgNetUrl = imgNetUrl + "," + fileUrl;
                            }
                            // All uploads start together and replies come back in any order, so
                            // URLs are appended in arrival order. Submission waits until the
                            // comma-joined list holds count entries, or it fires on the first
                            // reply when count is 1. Example: with count 3, replies "a", "b" and
                            // "c" build "a,b,c" and UpDataWei (or banjie) runs once. If any
                            // upload fails, count is never reached and nothing is submitted.
                            if (imgNetUrl.contains(",") && imgNetUrl.split(",").length == count || count == 1) {
                                if (content == null) {
                                    banjie();
                                } else {
                                    UpDataWei(content, imgNetUrl);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissLoadingDialog();
                            ToastUtils.showShortToast("图片上传失败");
                        }
                    }

                    // A failure closes the loading dialog and shows a toast; the other uploads
                    // keep running.
                    @Override
                    public void onFail() {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast("图片上传失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                });

            }
        }
    }

    /**
     * 上传视频
     *
     * @param path 视频地址
     */
    private void upVideo(final String path) {
        // Uploads the compressed video as multipart form data: path, key from the stored ossKey,
        // and the file as Filedata. It goes to the same upImg endpoint of Api instance 1 that
        // upVoice uses. A reply with a fileUrl is kept in upNetVideoUrl for later requests, and
        // the loading dialog is closed on success and on error.
        LoadingDialog.showDialogForLoading(this, "数据上传中...", false);
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("path", "SmartScenicmanas")
                .addFormDataPart("key", SPUtil.getString("ossKey"))
                .addFormDataPart("Filedata", file.getName(), requestFile)
                .build();
        List<MultipartBody.Part> parts = body.parts();
        Api.getInstance(1)
                .upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpImgEntity>() {
                    @Override
                    public void accept(UpImgEntity upImgEntity) throws Exception {
                        LoadingDialog.cancelDialogForLoading();
                        if (EmptyUtils.isNotEmpty(upImgEntity.getFileUrl())) {
                            upNetVideoUrl = upImgEntity.getFileUrl();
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
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * Uploads mAudioPath the same way as upVideo and keeps the returned fileUrl in upNetAudioUrl;
     * a null reply or an empty URL leaves that field unchanged.
     */
    private void upVoice() {
        LoadingDialog.showDialogForLoading(this);
        File file = new File(mAudioPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("path", "SmartScenicmanas")
                .addFormDataPart("key", SPUtil.getString("ossKey"))
                .addFormDataPart("Filedata", file.getName(), requestFile)
                .build();
        List<MultipartBody.Part> parts = body.parts();
        Api.getInstance(1)
                .upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpImgEntity>() {
                    @Override
                    public void accept(UpImgEntity upImgEntity) throws Exception {
                        LoadingDialog.cancelDialogForLoading();
                        if (EmptyUtils.isNotEmpty(upImgEntity) && EmptyUtils.isNotEmpty(upImgEntity.getFileUrl())) {
                            upNetAudioUrl = upImgEntity.getFileUrl();
                            ToastUtils.showShortToast("音频上传成功");
                        } else {
                            ToastUtils.showShortToast("上传音频出错");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShortToast("上传音频出错");
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * Event status from the detail reply, set only in getData; 0 until that reply arrives.
     */
    private int mCurrentType;

    /**
     * Redraws both media grids when the screen comes back, for example from the picture viewer or
     * the video player.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAdapter.notifyDataSetChanged();
        mShowAdapter.notifyDataSetChanged();

    }

    /**
     * When the system says a rationale is due, shows an explanation dialog first and requests the
     * permission only if the user taps OK. Otherwise it requests the permission directly.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(TaskManageListActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Opens the multi-picture selector, with its camera option, for up to five pictures in all.
     * Without read-storage access on API 16 and above, it asks for access and returns, so the add
     * tile must be tapped again.
     */
    private void pickImage() { //图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.mis_permission_rationale),
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                return;
            }
        }
        if (EmptyUtils.isNotEmpty(imgList)) {
            // Example: with two pictures already picked, the selector allows 5 - 2 = 3 more.
            int cout = 5 - imgList.size();

            // 打开选择器
            MultiImageSelector selector = MultiImageSelector.create(this);
            selector.showCamera(true);
            selector.count(cout);
            selector.multi();
            // origin is given an empty list, because the earlier picks are already in imgList and
            // dataList.
            selector.origin(new ArrayList<String>());
            selector.start(TaskManageListActivity.this, REQUEST_IMAGE);
        } else {
            // 打开选择器
            MultiImageSelector selector = MultiImageSelector.create(this);
            selector.showCamera(true);
            selector.count(5);
            selector.multi();
            // With no pictures left, the last selection is passed back as the preselection, even
            // if those pictures were long-pressed away.
            selector.origin(mSelectPath);
            selector.start(TaskManageListActivity.this, REQUEST_IMAGE);
        }
    }

    /**
     * Leaving the screen stops any playing clip and resets isPlaying, so the next tap starts
     * playback again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("音频播放中----------");
        MediaPlayerHelper.release();
        isPlaying = false;
    }
}
