/*
 * Shows one event's details, fetched by the id in the launching Intent, and lets the current user
 * assign or handle the event depending on its status. getData fills two media grids, one for what
 * the reporter attached and one for what the handler attached, and then decides which form
 * sections are visible. Recorded audio and video are uploaded as soon as they are captured, and
 * their returned URLs wait in fields. Picked images are uploaded only when confirm is tapped, and
 * UpDataWei submits once every image URL has come back. The isPlaying flag is shared by both grids
 * and onPause, so one playback state covers the whole screen.
 */
package com.dravevel.activity.elemanager;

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
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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

import butterknife.BindView;
import butterknife.OnClick;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.ChooseSignInMemberNewActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.adapter.UploadImageAdapter;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.activity.police.MediaPlayerHelper;
import com.dravevel.activity.police.bean.UpImgEntity;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.activity.video.MediaUtils;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.EleColocedBean;
import com.dravevel.entity.EleXqBean;
import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.net.RequestData;
import com.dravevel.net.RequestData.OnDataBack;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.TimeUtils;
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
import io.reactivex.annotations.NonNull;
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

public class EleTodayCollectXqActivity extends BaseFragmentActivity {
    @BindView(R.id.ac_ele_total_collect_xq_tv_title)
    TextView mTvTitle;
    @BindView(R.id.ac_ele_total_collect_xq_img_top)
    ImageView mImgTop;
    @BindView(R.id.ac_ele_total_collect_xq_rv)
    RecyclerView mRv;
    /**
     * Read-only block for a handled event (status 1). getData fills the handler name, deadline,
     * task, handle time and result into the text views that follow.
     */
    @BindView(R.id.ll_yichuli)
    LinearLayout mLlYichuli;
    @BindView(R.id.item_ele_img_delay_name)
    TextView mTvDelayName;
    @BindView(R.id.item_ele_img_delay_qi)
    TextView mTvqi;
    @BindView(R.id.item_ele_img_delay_finish)
    TextView mTvFinish;
    @BindView(R.id.ac_ele_total_collect_xq_top)
    TextView mTop;
    @BindView(R.id.ac_ele_total_collect_xq_top_name)
    TextView mTopName;
    @BindView(R.id.ac_ele_total_collect_xq_tv_name)
    TextView mTvName;
    @BindView(R.id.ac_ele_total_collect_xq_phone)
    TextView mTvPhone;
    @BindView(R.id.ac_ele_total_collect_xq_route)
    TextView mTvRoute;
    @BindView(R.id.ac_ele_total_collect_xq_tv_location)
    TextView mTvLocation;
    @BindView(R.id.ac_ele_total_collect_xq_tv_type)
    TextView mTvType;
    @BindView(R.id.ac_ele_total_collect_xq_tv_colect_people)
    TextView mTvColectPeople;
    @BindView(R.id.statusView)
    MultipleStatusView mStateView;
    /**
     * Made visible only for status 1 and -1. It carries the handler name and deadline that getData
     * writes into mTvDelayName and mTvqi.
     */
    @BindView(R.id.ll_no_bianji)
    LinearLayout mLlNoBianji;
    @BindView(R.id.ll_handle_statu)
    LinearLayout mLlHandleStatu;
    @BindView(R.id.ac_ele_total_collect_xq_tvrenwunr)
    TextView mTvtaskContent;
    @BindView(R.id.ac_ele_total_collect_xq_tvshijian)
    TextView mTvdettime;
    /**
     * The right field shows the picked time and the left one the picked date. Only the pickers in
     * onViewClicked write them, and each picker also updates deadlineTime or deadlineDate.
     */
    @BindView(R.id.ac_ele_total_collect_xq_tv11)
    TextView mTvTimeRight;
    @BindView(R.id.ac_ele_total_collect_xq_tv10)
    TextView mTvTimeLeft;
    /**
     * Filled from the member chooser result in onActivityResult, together with mTvPerPhone,
     * PersionId and phone.
     */
    @BindView(R.id.ac_ele_total_collect_xq_tv8)
    TextView mTvPersion;
    @BindView(R.id.ac_ele_total_collect_xq_tv9)
    TextView mTvPerPhone;
    /**
     * Text for both submit paths: the handling result when the status is -1, otherwise the task
     * content of an assignment. Confirm rejects it when it is empty after trimming.
     */
    @BindView(R.id.ac_ele_total_collect_xq_et_content)
    EditText mEtContent;
    @BindView(R.id.ll)
    LinearLayout mLlEditext;
    @BindView(R.id.ll_img)
    LinearLayout mll_img;
    /**
     * Hidden and shown together with the form blocks, so it appears only when getData offers an
     * editable form.
     */
    @BindView(R.id.ll_bottom)
    TextView mLlBottom;
    /**
     * Assignment section. getData shows it only for status 0, and only when the user's app type
     * equals Consts.GuidType.
     */
    @BindView(R.id.ac_ele_total_collect_xq_ll)
    LinearLayout mLlCanSected;
    /**
     * Grid of locally picked image paths backed by dataList. The trailing null entry is drawn as
     * the add tile, and tapping it opens the image selector.
     */
    @BindView(R.id.grid_view)
    GridView uploadGridView;
    /**
     * Four-column grid of the handler-attached media in mShowData, built by initShowAdapter.
     */
    @BindView(R.id.rv_media_show)
    RecyclerView mShowRv;
    /**
     * Press-to-talk record button. initAudio attaches touchListener to it, and it is hidden while
     * a saved recording exists.
     */
    @BindView(R.id.img_upload_audio)
    ImageView mImgAudio;
    @BindView(R.id.img_upload_audio_tag)
    ImageView mImgAudioTag;
    @BindView(R.id.img_audio_del)
    ImageView mImgAudioDel;
    @BindView(R.id.mic_icon)
    ImageView micIcon;

    @BindView(R.id.audio_layout)
    RelativeLayout audioLayout;
    @BindView(R.id.fiv_play)
    ImageView imgShowVideo;
    @BindView(R.id.fiv_show_play)
    ImageView imgVideoPlay;
    /**
     * 音频播放按钮
     */
    @BindView(R.id.item_audio_play)
    ImageView mImgAudioPlay;
    /**
     * 音频底下文字提示
     */
    @BindView(R.id.info)
    TextView info;
    /**
     * 计时控件
     */
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    /**
     * Recorder for the press-to-talk audio. It is configured once in initAudio, and after
     * stopRecordSave the saved file is read back with getTargetFilePath.
     */
    private MediaUtils mediaUtils;

    /**
     * 系统录像请求码
     */
    public static final int RECORD_SYSTEM_VIDEO = 11;
    /**
     * Media the handler attached (type 0 image, 1 video, 2 audio), shown in mShowRv. getData
     * appends to it once after a successful load.
     */
    private ArrayList<EleXqBean> mShowData = new ArrayList<>();

    private BaseQuickAdapter<EleXqBean, BaseViewHolder> mShowAdapter;
    private UploadImageAdapter adapter;
    /**
     * Local paths of picked images, followed by one null that stands for the add tile. New paths
     * are inserted at the front so the null stays last, and upImg and the confirm count skip it.
     */
    private LinkedList<String> dataList = new LinkedList<>();
    private BaseQuickAdapter<EleXqBean, BaseViewHolder> mAdapter;
    /**
     * Media the reporter attached, using the same type codes as mShowData, shown in mRv.
     */
    private ArrayList<EleXqBean> mDatas = new ArrayList<>();
    private String UserType = "";
    /**
     * Today's date, with the month converted to 1-based. It is used only as the date picker's
     * initial selection.
     */
    private int eventYear, eventMonth, eventDay;
    /**
     * Id of the member chosen in ChooseSignInMemberNewActivity. It stays 0 until a member is
     * picked, and checkData requires it.
     */
    private int PersionId;
    /**
     * Local path of the last saved recording. It is set by both stop paths and cleared by the
     * delete button.
     */
    private String mAudioPath = "";
    /**
     * Sent by UpDataWei. It keeps its old value when an upload fails and is emptied when the
     * recording is deleted.
     */
    private String upNetAudioUrl = "";//上传之后的音频地址
    private String mImagePath;

    /**
     * 图片选择集合
     */
    private ArrayList<String> mSelectPath;
    /**
     * Holds 0 until getData succeeds. Tapping confirm before then therefore takes the assignment
     * path through checkData.
     */
    private int mCurrentType;
    /**
     * Event id from the Intent extra Consts.EleId, defaulting to 0. The detail request and both
     * submit calls use it.
     */
    private int id;

    /**
     * Order matters here. initViews reads the event id and creates mAdapter, and initShowAdapter
     * creates mShowAdapter; getData's callback later calls notifyDataSetChanged on both adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_eletodaycollect_xq);
        super.onCreate(savedInstanceState);
        initViews();
        initPhotoError();
        initShowAdapter();
        getData();

    }
    private void initPhotoError() {
        //7.0调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Builds the grid for the handler-attached media. Cell drawing and click behaviour are the
     * same as in the reporter grid built in initViews, only reading mShowData instead of mDatas.
     */
    private void initShowAdapter() {
        mShowRv.setLayoutManager(new GridLayoutManager(this, 4));
        mShowAdapter = new BaseQuickAdapter<EleXqBean, BaseViewHolder >(R.layout.item_ele_img, mShowData) {
            @Override
            protected void convert(BaseViewHolder helper, EleXqBean item) {
                ImageView img = (ImageView) helper.getView(R.id.item_ele_img);
                ImageView imgplay = (ImageView) helper.getView(R.id.item_ele_img_play);
                // Type codes follow getData: 0 holds an image URL, 1 a video URL and 2 an audio
                // URL.
                if (item.getType() == 0) {
                    imgplay.setVisibility(View.GONE);
                    ImgUtils.showImageView(EleTodayCollectXqActivity.this, R.drawable.mis_default_error, item.getStr(), img);
                } else if (item.getType() == 1) {
                    imgplay.setVisibility(View.VISIBLE);
                    // The overlay icon on a video cell opens the player directly, in addition to
                    // the cell click handled further below.
                    imgplay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (EmptyUtils.isNotEmpty(item.getStr())) {
                                CommonUtils.goToVideoPlayer(EleTodayCollectXqActivity.this, item.getStr(), false, "视频播放");
                            }
                        }
                    });
                    // Extracting a frame can be slow, so the thumbnail is made on the io scheduler
                    // and set on the main thread. On an error the cell keeps whatever image it
                    // had.
                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                            //生成视频缩略图
                            Bitmap bitmap = ComUtils.createVideoThumbnail(item.getStr(), 1);
                            emitter.onNext(bitmap);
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
                    // Audio cells show a fixed voice icon with a play overlay. The click handler
                    // swaps the overlay to pause while the clip plays.
                    img.setImageResource(R.drawable.ic_voice);
                    imgplay.setVisibility(View.VISIBLE);
                    imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                }
                helper.setOnClickListener(R.id.item_ele_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getType() == 0) {
                            // helper.getPosition() counts every cell, but BigImgActivity receives
                            // only the images, so the index is lowered once for each non-image
                            // cell before it. Example: cells [video, audio, img a, img b]; tapping
                            // img b at 3 sends imgList [a, b] with position 3 - 2 = 1.
                            int position = helper.getPosition();
                            LogUtils.e("-------图片位置" + position);
                            Bundle bundle = new Bundle();
                            //将有视频的去掉，只保留图片
                            ArrayList<String> strings = new ArrayList<>();
                            for (int i = 0; i < mShowData.size(); i++) {
                                if (mShowData.get(i).getType() == 0) {
                                    strings.add(mShowData.get(i).getStr());
                                } else if (i < helper.getPosition()) {
                                    position--;
                                }
                            }
                            bundle.putInt("position", position);
                            bundle.putStringArrayList("imgList", strings);
                            ComUtils.hrefActivity(EleTodayCollectXqActivity.this, new BigImgActivity(), bundle);
                        } else if (item.getType() == 1) {
                            //视频播放
                            if (EmptyUtils.isNotEmpty(item.getStr())) {

                                CommonUtils.goToVideoPlayer(EleTodayCollectXqActivity.this, item.getStr(), false, "视频播放");
                            }
                        } else if (item.getType() == 2) {
                            //音频点击事件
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
     * Requests the event detail using the stored user's vcode and the id, registers the
     * subscription through addDisposable, and renders the result on the main thread. An empty list
     * or any error shows the empty state instead of content.
     */
    private void getData() {//获取界面数据
        mStateView.showLoading();
        Api.getInstance(2)
                .getEventListDetail(SmartApplication.getInstance().getUser_2().getVcode(), id + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EleColocedBean>() {
                    @Override
                    public void accept(@NonNull EleColocedBean bean) throws Exception {
                        // Only the first element of datas is rendered; any further entries are
                        // ignored.
                        if (bean.getDatas().size() > 0) {
                            mStateView.showContent();
                            EleColocedBean.DatasBean datasBean = bean.getDatas().get(0);
                            // mCurrentType later decides what the confirm button submits and which
                            // success message appears.
                            mCurrentType=datasBean.getStatus();
                            mImgTop.setImageResource(ComUtils.getStatusImg(datasBean.getStatus()));
                            mTop.setText(ComUtils.getStatusType(datasBean.getStatus()));
                            mTop.setTextColor(ComUtils.getStatusTextColor(EleTodayCollectXqActivity.this, datasBean.getStatus()));
                            mTopName.setText(datasBean.getEventContent());
                            mTvLocation.setText(datasBean.getEventLocation());
                            mTvType.setText(datasBean.getTypeName());
                            mTvPhone.setText(datasBean.getEventPhone());
                            mTvRoute.setText(datasBean.getEventName());
                            // Event time and reporter name are joined with no separator, then
                            // followed by a space and the suffix.
                            mTvColectPeople.setText(datasBean.getEventTime()+datasBean.getEventPersonName()+" "+"上报");
                            //上报的视频与音频
                            if (EmptyUtils.isNotEmpty(datasBean.getEventVideo())) {
                                EleXqBean xqBean = new EleXqBean();
                                xqBean.setType(1);
                                xqBean.setStr(datasBean.getEventVideo());
                                mDatas.add(xqBean);
                            }
                            if (EmptyUtils.isNotEmpty(datasBean.getEventAudio())) {
                                EleXqBean xqBean = new EleXqBean();
                                xqBean.setType(2);
                                xqBean.setStr(datasBean.getEventAudio());
                                mDatas.add(xqBean);
                            }
                            //判断非空 在进行处理
                            if (EmptyUtils.isNotEmpty(datasBean.getEventAccessory())) {
                                // String.split drops trailing empty strings but keeps interior
                                // ones. An input such as "a,,b" therefore still yields an empty
                                // middle entry, which becomes an image cell.
                                String[] split = datasBean.getEventAccessory().split(",");
                                for (int i = 0; i < split.length; i++) {
                                    EleXqBean xqBean = new EleXqBean();
                                    xqBean.setType(0);
                                    xqBean.setStr(split[i]);
                                    mDatas.add(xqBean);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            //添加处理之后的数据
                             if (EmptyUtils.isNotEmpty(datasBean.getDealwithVideo())) {
                                EleXqBean xqBean = new EleXqBean();
                                xqBean.setType(1);
                                xqBean.setStr(datasBean.getDealwithVideo());
                                mShowData.add(xqBean);
                            }
                            if (EmptyUtils.isNotEmpty(datasBean.getDealwithAudio())) {
                                EleXqBean xqBean = new EleXqBean();
                                xqBean.setType(2);
                                xqBean.setStr(datasBean.getDealwithAudio());
                                mShowData.add(xqBean);
                            }
                            if (EmptyUtils.isNotEmpty(datasBean.getDealwithPicture())) {
                                String[] split2 = datasBean.getDealwithPicture().split(",");
                                for (int i = 0; i < split2.length; i++) {
                                    EleXqBean xqBean = new EleXqBean();
                                    xqBean.setType(0);
                                    xqBean.setStr(split2[i]);
                                    mShowData.add(xqBean);
                                }
                            }
                            mShowAdapter.notifyDataSetChanged();
                            // Status 0 is unassigned. The assignment form is offered only when the
                            // user's app type equals Consts.GuidType, and the image picker row is
                            // hidden in either case.
                            if (datasBean.getStatus() == 0) {
                                mTvName.setText("任务内容");
                                mLlNoBianji.setVisibility(View.GONE);
                                mLlYichuli.setVisibility(View.GONE);
                                mLlCanSected.setVisibility(View.VISIBLE);
                                mLlEditext.setVisibility(View.VISIBLE);
                                mLlBottom.setVisibility(View.VISIBLE);
                                //不是向导时不显示分派相关的控件
                                if (!SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType)) {
                                    mLlCanSected.setVisibility(View.GONE);
                                    mLlEditext.setVisibility(View.GONE);
                                    mll_img.setVisibility(View.GONE);
                                    mLlBottom.setVisibility(View.GONE);
                                }
                                mll_img.setVisibility(View.GONE);
                            } else if (datasBean.getStatus() == 1) {
                                mLlCanSected.setVisibility(View.GONE);
                                mLlEditext.setVisibility(View.GONE);
                                mll_img.setVisibility(View.GONE);
                                mLlBottom.setVisibility(View.GONE);
                                mLlNoBianji.setVisibility(View.VISIBLE);
                                mLlYichuli.setVisibility(View.VISIBLE);
                                mTvDelayName.setText(datasBean.getHandleName());
                                mTvqi.setText(datasBean.getHandleTimeDeadline());
                                mTvtaskContent.setText(datasBean.getTaskName());
                                mTvdettime.setText(datasBean.getHandleTime());
                                mTvFinish.setText(datasBean.getEventResult());
                            } else if (datasBean.getStatus() == -1) {
                                //添加延期的条件判断
                                mLlNoBianji.setVisibility(View.VISIBLE);
                                mLlEditext.setVisibility(View.VISIBLE);
                                mll_img.setVisibility(View.VISIBLE);
                                mLlBottom.setVisibility(View.VISIBLE);
                                mTvDelayName.setText(datasBean.getHandleName());
                                mTvqi.setText(datasBean.getHandleTimeDeadline());
                                mLlYichuli.setVisibility(View.GONE);
                                mTvName.setText("处理结果");
                                mLlCanSected.setVisibility(View.GONE);
                                //添加上任务内容
                                mTvtaskContent.setText(datasBean.getTaskName());
                                //1.获取当前时间
                                String curentTime = TimeUtils.getNowTimeString();
                                //2,对比当前时间是否大于等于处理截止时间
                                boolean b = compareDate(datasBean.getHandleTimeDeadline(), curentTime);
                                // Matching is on display names, so the form appears for any user
                                // whose name equals the stored handler name.
                                if (!SmartApplication.getInstance().getUser_2().getName().equals(datasBean.getHandleName())) {
                                    mLlEditext.setVisibility(View.GONE);
                                    mll_img.setVisibility(View.GONE);
                                    mLlBottom.setVisibility(View.GONE);
                                }
                                // Events of this type keep the form visible even after the
                                // deadline has passed.
                                if ("紧急报警".equals(datasBean.getTypeName())) { //延时的紧急报警
                                    //显示输入框
                                } else {

                                    // compareDate returns true when the deadline is at or before
                                    // now, so b means the deadline has been reached. An unparsable
                                    // deadline yields false and leaves the form open.
                                    if (b) { //已过处理截止时间
                                        mLlEditext.setVisibility(View.GONE);
                                        mLlBottom.setVisibility(View.GONE);
                                        mll_img.setVisibility(View.GONE);
                                    }
                                }//延时的其他报警


                            }
                        } else {
                            // A successful response with an empty list is shown the same way as a
                            // failed request.
                            mStateView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mStateView.showEmpty();
                    }
                });

    }
    /**
     * 比较时间大小
     */
    public boolean compareDate(String DATE1, String DATE2) {
        // Both strings must match "yyyy-MM-dd HH:mm:ss". The method returns true when DATE1 is
        // equal to or earlier than DATE2 and false when it is later or when either string fails to
        // parse. Example: DATE1 at 09:00:00 and DATE2 at 10:30:00 on the same day gives true.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.equals(dt2)) {
                //dt1在dt2相等;
                return true;
            }else if (dt1.before(dt2)) {
                System.out.println(DATE1+"在"+DATE2+"之前");
                return true;
            } else if (dt1.after(dt2)) {
                System.out.println(DATE1+"在"+DATE2+"之后");
                return false;
            } else {
                return false;
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
            System.out.println("方法——compareDate（{}，{}）异常"+DATE1+","+DATE2 );
        }
        return false;
    }


    /**
     * Sets up everything that does not depend on the server: the local image grid with its add
     * tile, the reporter-media grid, the default picker date and the audio recorder. All form
     * sections are hidden so nothing editable shows before getData picks a layout.
     */
    private void initViews() {
        checkSelfPermissions();
        UserType = SmartApplication.getInstance().getUser_2().getAppUserType();
        mTvTitle.setText("事件详情");
        // This null is the add tile. mItemClick opens the selector only for a null item, and
        // onActivityResult inserts new paths in front of it.
        dataList.addLast(null);
        adapter = new UploadImageAdapter(this, dataList);
        uploadGridView.setAdapter(adapter);
        uploadGridView.setOnItemClickListener(mItemClick);
        uploadGridView.setOnItemLongClickListener(mItemLongClick);
        mLlCanSected.setVisibility(View.GONE);
        mLlEditext.setVisibility(View.GONE);
        mll_img.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        mLlNoBianji.setVisibility(View.GONE);
        mLlHandleStatu.setVisibility(View.GONE);
        mLlYichuli.setVisibility(View.GONE);
        id = getIntent().getIntExtra(Consts.EleId, 0);
        mRv.setLayoutManager(new GridLayoutManager(this, 4));
        // Reporter grid. It works like the handled-media grid but reads mDatas, and its video
        // cells also set the overlay icon explicitly.
        mAdapter = new BaseQuickAdapter<EleXqBean, BaseViewHolder>(R.layout.item_ele_img, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, EleXqBean item) {
                ImageView img = helper.getView(R.id.item_ele_img);
                ImageView imgplay = helper.getView(R.id.item_ele_img_play);
                if (item.getType() == 0) {
                    imgplay.setVisibility(View.GONE);
                    ImgUtils.showImageView(EleTodayCollectXqActivity.this, R.drawable.mis_default_error, item.getStr(), img);
                } else if (item.getType() == 1) {
                    imgplay.setVisibility(View.VISIBLE);
                    imgplay.setImageResource(R.drawable.report_fill_icon_play);
                    imgplay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (EmptyUtils.isNotEmpty(item.getStr())) {
                                CommonUtils.goToVideoPlayer(EleTodayCollectXqActivity.this, item.getStr(), false, "视频播放");
                            }

                        }
                    });
                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                            //生成视频缩略图
                            Bitmap bitmap = ComUtils.createVideoThumbnail(item.getStr(), 1);
                            emitter.onNext(bitmap);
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
                        if (item.getType() == 0) {
                            // Same position correction as in initShowAdapter, applied to mDatas so
                            // BigImgActivity opens on the tapped image.
                            int position = helper.getPosition();
                            Bundle bundle = new Bundle();
                            ArrayList<String> strings = new ArrayList<>();
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (mDatas.get(i).getType() == 0) {
                                    strings.add(mDatas.get(i).getStr());
                                } else if (i < helper.getPosition()) {
                                    position--;
                                }
                            }
                            bundle.putInt("position", position);
                            bundle.putStringArrayList("imgList", strings);
                            ComUtils.hrefActivity(EleTodayCollectXqActivity.this, new BigImgActivity(), bundle);
                        } else if (item.getType() == 1) {
                            //视频播放
                            if (EmptyUtils.isNotEmpty(item.getStr())) {

                                CommonUtils.goToVideoPlayer(EleTodayCollectXqActivity.this, item.getStr(), false, "视频播放");
                            }
                        } else if (item.getType() == 2) {
                            //音频点击事件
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
        //给定初始时间
        Calendar ca = Calendar.getInstance();
        eventYear = ca.get(Calendar.YEAR);
        eventMonth = ca.get(Calendar.MONTH) + 1;
        eventDay = ca.get(Calendar.DAY_OF_MONTH);
        //语音录制
        initAudio();
    }

    /**
     * Recording uses recorder type 0 and writes into the public Music directory. setTargetName is
     * called only here, with one random UUID per activity instance.
     */
    private void initAudio() {
        //使用record方法实现录音、
        //设置计时监听，用来当录制时间到最大时自动结束
        mediaUtils = new MediaUtils(this);
        mediaUtils.setRecorderType(0);
        //路径
        mediaUtils.setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
        //命名
        mediaUtils.setTargetName(UUID.randomUUID() + ".amr");
        // The tick listener enforces the length limit, while touchListener on the record button
        // drives start, cancel and save.
        chronometer.setOnChronometerTickListener(tickListener);
        mImgAudio.setOnTouchListener(touchListener);
    }

    /**
     * Hides the recording overlay and freezes the chronometer. The chronometer text is not reset,
     * because the ACTION_UP path reads it afterwards through getDuration.
     */
    private void stopAnim() {
        audioLayout.setVisibility(View.GONE);
        chronometer.stop();
    }

    /**
     * With s true a new recording begins: the base is reset to now so both the shown time and the
     * tick limit count from here. With s false, used when a drag returns below the threshold, only
     * the hint and icon are restored and the timer is untouched.
     */
    private void startAnim(boolean s) {
        audioLayout.setVisibility(View.VISIBLE);
        info.setText("上滑取消");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.drawable.ic_mic_white_24dp));
        if (s) {
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.setFormat("%S");
            chronometer.start();
        }
    }

    /**
     * Switches the hint and icon to the release-to-cancel state while the finger is above the
     * record button.
     */
    private void moveAnim() {
        info.setText("松手取消");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.drawable.ic_undo_black_24dp));
    }

    Chronometer.OnChronometerTickListener tickListener = new Chronometer.OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            // Stops automatically once more than 60000 ms have passed since the base set in
            // startAnim(true). This path saves the file, shows the playback controls and uploads
            // it through upVoice.
            if (SystemClock.elapsedRealtime() - chronometer.getBase() > 60000L) {
                // The timeout path saves without calling getDuration. For a full-length recording
                // getDuration would return -1, because the minutes part is no longer 00.
                stopAnim();
                mediaUtils.stopRecordSave();
                ToastUtils.showShortToast("录音超时");
                //另存为成员变量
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

    private boolean isCancel;
    private String duration;
    /**
     * 触屏事件监听器
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Press-to-talk gesture: DOWN starts the recording and timer, dragging above the view
            // arms a cancel, and UP either discards the file or saves and uploads it, depending on
            // that flag and the measured duration.
            int action = event.getAction();
            // Only a view whose id is R.id.img_audio is handled. Events from any other view fall
            // through and return false.
            switch (v.getId()) {
                case R.id.img_audio:
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            startAnim(true);
                            mediaUtils.record();
                            // Returning true on DOWN claims the gesture, so the following MOVE and
                            // UP events are delivered to this listener.
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // event.getY() is relative to the touched view, so this test is true
                            // once the finger is more than 10 px above the view's top edge.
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
                                isCancel = false;
                                mediaUtils.stopRecordUnSave();
                                ToastUtils.showShortToast("取消保存");
                            } else {
                                // This local int shadows the String field of the same name. A
                                // result of -2 means under one second and the file is discarded. A
                                // result of -1 means the minutes part was not 00, and this branch
                                // neither saves nor discards. Any other value saves the file,
                                // shows the playback controls and uploads it.
                                int duration = getDuration(chronometer.getText().toString());
                                LogUtils.e("时间---" + duration + "," + chronometer.getText().toString());
                                if (duration != -2) {
                                    if (duration != -1) {
                                        mediaUtils.stopRecordSave();
                                        //另存为成员变量
                                        mAudioPath = mediaUtils.getTargetFilePath();
                                        if (EmptyUtils.isNotEmpty(mAudioPath)) {
                                            mImgAudioTag.setVisibility(View.VISIBLE);
                                            mImgAudioPlay.setVisibility(View.VISIBLE);
                                            mImgAudioDel.setVisibility(View.VISIBLE);
                                            mImgAudio.setVisibility(View.GONE);
                                            upVoice();
                                        }

                                    }
                                } else {
                                    mediaUtils.stopRecordUnSave();
                                    ToastUtils.showShortToast("时间太短");
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            // Returning false for MOVE and UP also lets the view's own touch handling run.
            return false;
        }
    };
    /**
     * Phone of the chosen member, set from the chooser result. checkData requires it, and uPdatas
     * sends it.
     */
    private String phone = "";
    private String deadlineDate = "";
    private String deadlineTime = "";

    /**
     * 解析计时文本得到录音秒数
     */
    private int getDuration(String format) {
        // Reads text laid out as MM:SS by position: indexes 0 and 1 are the minutes, 3 is the tens
        // of seconds and 4 onward the units. "00:00" gives -2. "00:01" falls to the last inner
        // branch and gives 1, "00:07" gives 7 and "00:45" gives 45. Any nonzero minutes, such as
        // "01:00", give -1. The text must be at least five characters long.
        String substring = format.substring(0, 1);
        String substring1 = format.substring(1, 2);
        String substring2 = format.substring(3, 4);
        String substring3 = format.substring(4);
        if (substring.equals("0") && substring1.equals("0")) {
            if (substring2.equals("0") && Integer.valueOf(substring3) < 1) {
                return -2;
            } else if (substring2.equals("0") && Integer.valueOf(substring3) > 1) {
                duration = substring3;
                return Integer.valueOf(substring3);
            } else {
                duration = substring2 + substring3;
                return Integer.valueOf(substring2 + substring3);
            }
        } else {
            duration = "60";
            return -1;
        }
    }

    /**
     * 音频上传
     */

    private void upVoice() {
        // Uploads the saved recording as multipart form fields: path, key (read from SPUtil under
        // "ossKey") and Filedata with the file's own name. On success the returned file URL goes
        // into upNetAudioUrl for the next UpDataWei call. The loading dialog is closed on both
        // outcomes.
        LoadingDialog.showDialogForLoading(EleTodayCollectXqActivity.this);
        final File file = new File(mAudioPath); //获取文件
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("path", "SmartScenicmanas")
                .addFormDataPart("key", SPUtil.getString("ossKey"))
                .addFormDataPart("Filedata", file.getName(), photoRequestBody)
                .build().parts();
        //上传音频
        Api.getInstance(1)
                .upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpImgEntity>() {
                    @Override
                    public void accept(UpImgEntity upImgEntity) throws Exception {
                        LoadingDialog.cancelDialogForLoading();
                        // A null or empty entity counts as failure, and upNetAudioUrl keeps its
                        // previous value.
                        if (EmptyUtils.isNotEmpty(upImgEntity)) {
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
     * ButterKnife routes clicks of the listed ids here, and the switch dispatches them by view id.
     */
    @OnClick({R.id.fl_show, R.id.item_audio_play, R.id.img_audio_del, R.id.headerBackIV, R.id.ac_ele_total_collect_xq_tv10, R.id.ac_ele_total_collect_xq_tv11, R.id.fiv_show, R.id.ac_ele_total_collect_xq_tvqueding, R.id.ac_ele_total_collect_xq_tv8, R.id.fiv_play, R.id.img_video_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_ele_total_collect_xq_tv10:
                // Today's date from getNowTimeString2 is split on '-' into year, month and day,
                // each of which must parse as an integer. The selectable range runs from today to
                // day 15 of the same month ten years later.
                String temp = TimeUtils.getNowTimeString2();
                String[] split = temp.split("-");
                final DatePicker picker = new DatePicker(this, 0);
                picker.setGravity(Gravity.BOTTOM);
                picker.setWidth(picker.getScreenWidthPixels());
                picker.setRangeStart(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                picker.setRangeEnd(Integer.parseInt(split[0]) + 10, Integer.parseInt(split[1]), 15);
                picker.setSelectedItem(eventYear, eventMonth, eventDay);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        mTvTimeLeft.setText(year + "-" + month + "-" + day);
                        LogUtils.e(year + "-" + month + "-" + day);
                        // Stored as year-month-day exactly as the picker returns the parts.
                        // uPdatas later joins it with deadlineTime.
                        deadlineDate = year + "-" + month + "-" + day;
                    }
                });
                picker.show();
                break;
            case R.id.ac_ele_total_collect_xq_tv11:
                TimePicker picker2 = new TimePicker(this, 3);
                picker2.setUseWeight(false);
                picker2.setCycleDisable(false);
                picker2.setRangeStart(0, 0);//00:00
                picker2.setRangeEnd(23, 59);//23:59
                // The picker opens on the current hour and minute, and its range covers the whole
                // day.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int mintute = Calendar.getInstance().get(Calendar.MINUTE);
                picker2.setSelectedItem(hour, mintute);
                picker2.setTopLineVisible(false);
                picker2.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        mTvTimeRight.setText(hour + ":" + minute);
                        // Seconds are fixed at ":00" so that deadlineDate + " " + deadlineTime matches
                        // "yyyy-MM-dd HH:mm:ss".
                        deadlineTime = hour + ":" + minute + ":00";
                    }
                });
                picker2.show();
                break;
            case R.id.ac_ele_total_collect_xq_tv8:
                Bundle bundle = new Bundle();
                bundle.putString("isCanAll", "0");// 是否可以不选人 1可以 0不可以
                bundle.putInt("isSelectedOne", 1);// 是否只能选则一个 1为一个 0为多个
                Intent intent = new Intent(this, ChooseSignInMemberNewActivity.class);
                intent.putExtras(bundle);
                // Request code 1 pairs with the resultCode 1 and requestCode 1 check in
                // onActivityResult, which reads the chosen member.
                startActivityForResult(intent, 1);
                break;
            case R.id.ac_ele_total_collect_xq_tvqueding:
                //点击确认 数据接口提交
                String courrentContent = mEtContent.getText().toString().trim();
                //统计需要上传的图片数量
                StringBuffer stringBuffer = new StringBuffer();
                // j counts the non-null entries of dataList, meaning the picked images without the
                // add tile. upImg receives it as the number of upload responses to wait for.
                int j = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    String str = dataList.get(i);
                    if (EmptyUtils.isNotEmpty(str)) {
                        stringBuffer.append(dataList.get(i));
                        j = j + 1;
                    }
                }
                // Content is required on both paths. With status -1 the handling result is
                // submitted, uploading the images first when any were picked. Any other status
                // goes through checkData to assign the event.
                if (EmptyUtils.isNotEmpty(courrentContent)) {
                    if (EmptyUtils.isNotEmpty(mCurrentType) && mCurrentType == -1) {
                        if (j == 0) { //没有图片
                            showLoadingDialog();
                            UpDataWei(courrentContent, "");
                        } else {   //有图片哦
                            showLoadingDialog();
                            upImg(j, courrentContent);
                        }
                    } else { //分派任务的提交
                        checkData();
                    }
                } else {
                    ToastUtils.showShortToast("请检查所填信息是否完整！");
                }
                break;
            // Clearing the uploaded URL too means the next UpDataWei sends an empty audio field.
            case R.id.img_audio_del:
                upNetAudioUrl = "";
                mAudioPath = "";
                mImgAudioTag.setVisibility(View.GONE);
                mImgAudioPlay.setVisibility(View.GONE);
                mImgAudioDel.setVisibility(View.GONE);
                mImgAudio.setVisibility(View.VISIBLE);
                break;
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.fiv_show:
                // The add-video tile first requests camera, audio and storage permissions, and
                // recording starts only when the request reports granted.
                initPermission();
                break;
            case R.id.audio_play:
                //播放录音
                mImgAudioPlay.setImageResource(R.mipmap.dianzixungeng_details_icon_pause_selected);

                MediaPlayerHelper.playSound(mAudioPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mImgAudioPlay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                    }
                });
                break;
            case R.id.fiv_play:
                if (EmptyUtils.isNotEmpty(videoPath)) {
                    CommonUtils.goToVideoPlayer(EleTodayCollectXqActivity.this, videoPath, false, "视频播放");
                }
                break;
            // Clearing both the local path and the uploaded URL means the next submit sends no
            // video.
            case R.id.img_video_del:
                upNetVideoUrl = "";
                videoPath = "";
                imgVideoPlay.setVisibility(View.GONE);
                imgShowVideo.setVisibility(View.GONE);
                mImgVideoDel.setVisibility(View.GONE);
                imgAddVideo.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Assignment check: the event id, the chosen member id and phone, and both the deadline date
     * and the time must all be set before uPdatas is called.
     */
    private void checkData() {
        //1判断是否都不为空
        String courrentContent = mEtContent.getText().toString().trim();
        // Both the date and the time of day must be picked before the deadline is sent.
        if (EmptyUtils.isNotEmpty(id)&&EmptyUtils.isNotEmpty(PersionId)&&EmptyUtils.isNotEmpty(phone)&&EmptyUtils.isNotEmpty(deadlineDate)&&EmptyUtils.isNotEmpty(deadlineTime)){
            uPdatas(courrentContent);
        }else{
            ToastUtils.showLongToast("请检查所填信息是否完整！");
        }
    }

    /**
     * Recording is started from this subscription, so recordVideo runs only after the permission
     * result arrives.
     */
    private void initPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            recordVideo();
                        } else {
                            ToastUtils.showShortToast("请设置相关权限!!");
                        }
                    }
                });
    }

    /**
     * Launches the system camera to capture up to 60 seconds at quality 1, MediaStore's
     * high-quality value, into a DCIM file. mVideoOutPath keeps that path because onActivityResult
     * falls back to it when the result carries no Uri.
     */
    public void recordVideo() {
        File mediaFile = getOutputMediaFile();
        if (mediaFile == null) {
            return;
        }
        Uri fileUri = Uri.fromFile(mediaFile);
        mVideoOutPath = mediaFile.getPath();
        //启动Android内置的视频捕捉界面
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        // set the image file name
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // start the VideoCapture Intent
        startActivityForResult(intent, this.RECORD_SYSTEM_VIDEO);
    }

    /**
     * 保存录像的方法
     */
    private File getOutputMediaFile() {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        String state = Environment.getExternalStorageState();
        // When external storage is not mounted, a toast is shown and null is returned, and
        // recordVideo then does nothing.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            ToastUtils.showShortToast("请检查SDCard！");
            return null;
        }

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "MyCameraApp");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name has one-second resolution, so two recordings started within the same second get
        // the same path.
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "VID_" + timeStamp + ".mp4");
        return mediaFile;
    }

    /**
     * Submits the handling result. s is the comma-joined list of uploaded image URLs, or empty
     * when there are none; the uploaded video and audio URLs come from fields, along with the
     * event id. A JSON code of 0 closes the screen, and onFinish dismisses the loading dialog that
     * the caller opened.
     */
    private void UpDataWei(String courrentContent, String s) {
        RequestData.insertDealWith(s, upNetVideoUrl,id, courrentContent, upNetAudioUrl, new OnDataBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A response that is not valid JSON is only logged, and the screen stays open.
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    int code = jsonObject.getIntValue("code");
                    if (code == 0) {
                        if (mCurrentType == 0) {
                            ToastUtils.showLongToast("分配成功");
                        }else{
                            ToastUtils.showLongToast("处理成功");
                        }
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
     * Assigns the event. The deadline is sent as the picked date and time joined by one space, for
     * example the date followed by "14:30:00" from the time picker.
     */
    private void uPdatas(String courrentContent) {
        showLoadingDialog();
        RequestData.updateEventAssigned(id,PersionId,phone,deadlineDate+" "+deadlineTime,courrentContent, new OnDataBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    int code = jsonObject.getIntValue("code");
                    if (code == 0) {
                        if (mCurrentType == 0) {
                            ToastUtils.showLongToast("分配成功");
                        }else{
                            ToastUtils.showLongToast("处理成功");
                        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive from three sources: the image selector (REQUEST_IMAGE), the system camera
        // (RECORD_SYSTEM_VIDEO) and the member chooser (request and result code 1).
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {//选择图片
            //获取返回的图片列表
            mSelectPath = data.getStringArrayListExtra("select_result");

            StringBuilder sb = new StringBuilder();
            // Paths are joined with commas and split again, so the entries match mSelectPath
            // unless a path itself contains a comma. Each is inserted at the front of imgList and
            // dataList, which keeps the null add tile last and leaves the new picks in reverse
            // selection order.
            for (String p : mSelectPath) {
                sb.append(p);
                sb.append(",");
            }
            String[] split = sb.toString().split(",");
            //往本地加集合里面加数据
            for (int i = 0; i < split.length; i++) {
                imgList.addFirst(split[i]);
                dataList.addFirst(split[i]);
            }
            //加入到第一项
            adapter.update(dataList);
        } else if (resultCode == RESULT_OK && requestCode == RECORD_SYSTEM_VIDEO) {
            //显示方法
            imgVideoPlay.setVisibility(View.VISIBLE);
            imgShowVideo.setVisibility(View.VISIBLE);
            mImgVideoDel.setVisibility(View.VISIBLE);
            imgAddVideo.setVisibility(View.GONE);
            // The path comes from the returned Uri when there is one. Otherwise it falls back to
            // the output path chosen in recordVideo.
            Uri uri = data != null ? data.getData() : null;
            videoPath = uri != null ? uri.getPath() : mVideoOutPath;
            //添加压缩动画 更好的体验
            LoadingDialog.showDialogForLoading(EleTodayCollectXqActivity.this, "视频压缩中...", false);
            // The video is compressed before upload. The callback's work is posted with
            // runOnUiThread so view updates happen on the main thread, and the compressed path it
            // delivers, not the recorded one, is what upVideo sends.
            VideoUtils.CompressorVideo(EleTodayCollectXqActivity.this, videoPath, new VideoUtils.VideoListener() {
                @Override
                public void listener(final Bitmap bitmap, final String videoPath) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.cancelDialogForLoading();
                            if (EmptyUtils.isNotEmpty(bitmap)) {
                                imgShowVideo.setImageBitmap(bitmap);
                            }
                            upVideo(videoPath);
                        }
                    });

                }
            });
        } else if (resultCode == 1 && requestCode == 1) {   //添加人员时的回调
            // resultCode 1 is the chooser's own code, not RESULT_OK. Because isSelectedOne was set
            // to 1, only the first member in the list is used.
            if (data == null) {
                return;
            }

            ArrayList<SignMember> signMembers = data.getParcelableArrayListExtra("signMembers");
            if (signMembers.size() > 0) {
                LogUtils.e("你选择了" + signMembers.get(0).getHeadImg());
                SignMember signMember = signMembers.get(0);
                mTvPersion.setText(signMember.getName());
                PersionId = signMember.getId();
                phone = signMember.getPhone();
                mTvPerPhone.setText(signMember.getPhone());
            } else {
                ToastUtils.showLongToast("人员选择有误!");
            }

        }
    }

    /**
     * Starts one upload per non-null dataList entry, all at once, and appends each returned URL to
     * imgNetUrl in completion order. Once the comma-separated count reaches size, UpDataWei
     * submits the list. Example with size 3: imgNetUrl becomes "a", then "a,b" (2 parts), then
     * "a,b,c" (3 parts), and only then is it submitted. Since && binds tighter than ||, size == 1
     * alone covers the single-image case, where no comma ever appears.
     */
    public void upImg(final int size, final String content) {
        //逐个上传文件 全部上传完了之后 进行拼接提交
        imgNetUrl = "";
        for (int i = 0; i < dataList.size(); i++) {
            String str = dataList.get(i);
            if (EmptyUtils.isNotEmpty(str)) {
                //上传图片的接口
                RequestData.upImg(UpFileUtils.getFileformpathandsave(dataList.get(i)), new OnDataBack() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtils.e(response);
                        try {
                            String fileUrl = JSONObject.parseObject(response).getString("fileUrl");
                            //临时网络地址
                            if (imgNetUrl.length() == 0) {
                                imgNetUrl = fileUrl;
                            } else {
                                imgNetUrl = imgNetUrl + "," + fileUrl;
                            }
                            //全部图片上传完成后提交
                            if (imgNetUrl.contains(",") && imgNetUrl.split(",").length == size || size == 1) {
                                UpDataWei(content, imgNetUrl);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissLoadingDialog();
                            ToastUtils.showShortToast("图片上传失败");
                        }
                    }

                    @Override
                    public void onFail() {
                        // A failed upload closes the dialog while the other uploads keep running.
                        // The submission is not reached because the count stays below size.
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
     * Same multipart upload as upVoice but for the compressed video. The returned URL is stored in
     * upNetVideoUrl for UpDataWei.
     */
    private void upVideo(String filePath) {
        LoadingDialog.showDialogForLoading(EleTodayCollectXqActivity.this, "数据上传中...", false);
        final File file = new File(filePath); //获取文件
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("path", "SmartScenicmanas")
                .addFormDataPart("key", SPUtil.getString("ossKey"))
                .addFormDataPart("Filedata", file.getName(), photoRequestBody)
                .build().parts();
        //上传视频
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
     * 请求权限
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says a rationale should be shown, a dialog explains it first and the
        // permission is requested from its positive button. Otherwise the permission is requested
        // directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(EleTodayCollectXqActivity.this,
                                    new String[]{permission},
                                    requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();

        } else {
            ActivityCompat.requestPermissions(EleTodayCollectXqActivity.this, new String[]{permission}, requestCode);
        }
    }

    /**
     * The selector's limit keeps the total number of picked images at five. For example, with two
     * already in imgList it allows 5 - 2 = 3 more.
     */
    private void pickImage() {

        // READ_EXTERNAL_STORAGE is checked only from Jelly Bean on. When it is not granted, the
        // permission is requested and the selector is not opened in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);

        } else {
            //本地已有几张图片 总共还能选择几张图片
            if (EmptyUtils.isNotEmpty(imgList)) {
                int j = 5 - imgList.size();
                MultiImageSelector selector = MultiImageSelector.create(this);
                selector.showCamera(true);
                selector.count(j);
                selector.multi();
                selector.origin(new ArrayList<String>());
                selector.start(this, REQUEST_IMAGE);
            } else {
                MultiImageSelector selector = MultiImageSelector.create(this);
                selector.showCamera(true);
                selector.count(5);
                selector.multi();
                selector.origin(new ArrayList<String>());
                selector.start(this, REQUEST_IMAGE);
            }

        }

    }

    /**
     * Shared by both media grids and reset in onPause.
     */
    boolean isPlaying = false;

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("音频播放中----------");
        MediaPlayerHelper.release();
        isPlaying = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新适配器
        mAdapter.notifyDataSetChanged();
        mShowAdapter.notifyDataSetChanged();
    }


    /* ***************************************选择图片** start*****************************************/
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

    String[] proj = {MediaStore.Images.Media.DATA};

    /**
     * Picked image paths without the add tile. Its size is what pickImage subtracts from five.
     */
    private LinkedList<String> imgList = new LinkedList<>();
    /**
     * Request code for the image selector, matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;

    private AdapterView.OnItemClickListener mItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Only the null add tile opens the selector; tapping a picked image does nothing.
            if (adapterView.getItemAtPosition(i) == null) {
                pickImage();
            }
        }
    };

    private AdapterView.OnItemLongClickListener mItemLongClick = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
            // A long press removes the first entry equal to the tapped path from both lists.
            // Returning true consumes the event so no click follows.
            if (adapterView.getItemAtPosition(i) != null) {
                imgList.remove(adapterView.getItemAtPosition(i));
                dataList.remove(adapterView.getItemAtPosition(i));
                adapter.update(dataList);
            }
            return true;
        }
    };
    /* ***************************************视频** start*****************************************/
    @BindView(R.id.fiv_show)
    ImageView imgAddVideo;
    @BindView(R.id.img_video_del)
    ImageView mImgVideoDel;

    /**
     * Local path of the recorded or compressed video. The play button uses it, and it is cleared
     * by the video delete button.
     */
    private String videoPath = "";//视频路径
    /**
     * Output file chosen in recordVideo, used when the camera result carries no Uri.
     */
    private String mVideoOutPath = "";//录像输出路径
    /**
     * Comma-joined URLs of uploaded images, built up by upImg as responses arrive.
     */
    private String imgNetUrl = "";//图片网络路径
    /**
     * URL returned by upVideo and sent by UpDataWei. It is empty when no video was uploaded or
     * after deletion.
     */
    private String upNetVideoUrl = "";//视频网络地址
    /* ***************************************视频** end*****************************************/
}
