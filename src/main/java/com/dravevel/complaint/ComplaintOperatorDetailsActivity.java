/*
 * Shows one complaint handed over in the launching Intent and lets an operator act on it. onCreate
 * binds the views and builds a horizontal media strip and a non-scrolling list of handling
 * records. It then fills both, plus the text fields, from the serialized complaint bean, and the
 * bean's processing status decides which sections appear. Submitting a remark runs checkCommit,
 * then upVideo and FileUpload upload the media one after another, and commitAll posts the remark.
 * The two feedback buttons instead open a dialog and call checkFeedBack. After a successful
 * feedback, or after any submit response or error, the screen finishes; success also posts a
 * ComplaintEventbus(true) event.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.bean.UpImgEntity;
import com.dravevel.common.CommonUtils;
import com.dravevel.complaint.adapter.ComplaintResultMultipleAdapter;
import com.dravevel.complaint.adapter.ResultMultipleItem;
import com.dravevel.complaint.entity.ComplainList;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.complaint.entity.UpDataStatus;
import com.dravevel.http.Api;
import com.dravevel.http.FileUpload;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.dravevel.view.stateload.MultipleStatusView;
import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ComplaintOperatorDetailsActivity extends BaseFragmentActivity {
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    /**
     * Processor section: avatar, the department and name label, the row that holds them, and the
     * call button, which is hidden when the bean has no processor phone.
     */
    ImageView mImgProcessHead;
    TextView mTvProcessUser;
    LinearLayout ll_person_head;
    TextView tv_phone_call;

    TextView mTopType;
    TextView mTitle;
    TextView mContent;
    TextView mComplantUser;
    TextView mComplantUserPhone;
    TextView mComplaintcode;
    TextView mComplainttime;
    TextView mCome;
    TextView tv_bei_people;
    LinearLayout ll_phone;
    /**
     * Handling-count row and its label, made visible only for status "5".
     */
    LinearLayout ll_clz_num;
    TextView tv_clz_type;
    TextView tv_clz_num;

    /**
     * The records list is filled by notifAdapter; the media strip is filled by setTopImgAndVideo.
     */
    RecyclerView mOperatorRv;
    RecyclerView mImgRv;

    ViewAnimator mVaBottomType;
    /**
     * Processor phone for the tv_phone_call click. It stays empty unless the status is "2" and the
     * bean has a phone, and in that case the click shows a no-phone toast.
     */
    private String mProcessPhoneStr = "";
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private ComplaintResultMultipleAdapter mRecordsAdapter;
    /**
     * The adapter is built around this exact list and notifAdapter appends to it in place, so
     * replacing the list after initRecordsAdapter would detach it from what is displayed.
     */
    private List<ResultMultipleItem> mRecordsList;
    private ComplainList.DataBean mDataDeails;
    /**
     * Complainant phone, set only when the bean carries one, which is also the only case where
     * ll_phone is visible.
     */
    private String mPhone = "";
    /**
     * Every media URL shown in the top strip, with the video first (when there is one) and then
     * the images in their comma-separated order.
     */
    private ArrayList<String> mImgList = new ArrayList<>();
    /**
     * Kept index-aligned with the big-image viewer, which is why initAdapter shifts the tapped
     * position when a video sits in front of the images.
     */
    private ArrayList<String> mImgOnlyList = new ArrayList<>();//只保存图片
    MultipleStatusView mStateView;

    /**
     * 是否有视频
     */
    private boolean isHaveVideo = false;
    ImageSelectionView remaksImgselectedview;
    /**
     * Complaint id from the mComplaintId extra, sent with every feedback and submit request.
     */
    private String mId = "";
    /**
     * Read from the mComplaintPagetype extra and handed to the records adapter.
     */
    private String mPageType = "";//判断是从那里跳转过来的
    private String mCommitContent = "";//备注的内容
    private String mCommitPerson = "";//办理的人
    private String mCommitProcessingUser = "";//我的名字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the views already
        // exist when the base class's onCreate runs.
        setContentView(R.layout.activity_complaint_operator_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        headerTitleTV.setText("投诉详情");
        // getStringExtra returns null for an absent extra, so the "" defaults of mId and mPageType
        // are replaced by null in that case.
        mId = getIntent().getStringExtra("mComplaintId");
        mPageType = getIntent().getStringExtra("mComplaintPagetype");
        // The adapters must exist before setDetails runs, because setDetails fills mAdapter and
        // appends to mRecordsList. initRecordsAdapter also reads mPageType, so the extras must be
        // read first.
        initAdapter();
        initRecordsAdapter();
        setDetails();
    }

    //初始化图片的adaoter
    private void initAdapter() {
        mImgRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with null data; setTopImgAndVideo gives it a list only when at least
        // one URL exists.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, null) {
            @Override
            protected void convert(final BaseViewHolder helper, final String item) {
                // The thumbnail load runs for every item, videos included, and uses
                // comimg_fail_240_180 as the fallback image.
                ImgUtils.showImageView(mContext, R.mipmap.comimg_fail_240_180, item, (ImageView) helper.getView(R.id.detail_img));
                // A URL counts as a video only by its .mp4 suffix. Such a tile shows the play
                // icon, hides the image and opens the video player on click.
                if (item.endsWith(".mp4")) {
                    helper.setVisible(R.id.detail_video_play, true);
                    helper.setVisible(R.id.detail_img, false);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.goToVideoPlayer(ComplaintOperatorDetailsActivity.this, item, false, "视频播放");
                        }
                    });
                } else {
                    helper.setVisible(R.id.detail_video_play, false);
                    helper.setVisible(R.id.detail_img, true);

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (EmptyUtils.isNotEmpty(mImgOnlyList) && mImgOnlyList.size() > 0) {
                                int positon = helper.getAdapterPosition();
                                // The video occupies position 0 of the strip but is absent from
                                // mImgOnlyList. Example: with a video and three images, tapping
                                // adapter position 2 opens mImgOnlyList index 1, which is the
                                // second image.
                                if (isHaveVideo) {//有视频
                                    positon--;
                                }
                                CommonUtils.gotoBigimgPage(ComplaintOperatorDetailsActivity.this, positon, mImgOnlyList);
                            }
                        }
                    });
                }
            }
        };
        mImgRv.setAdapter(mAdapter);
    }

    private void initRecordsAdapter() {
        // Vertical scrolling is switched off on the layout manager, so the records list itself
        // never scrolls.
        mOperatorRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecordsList = new ArrayList<>();
        // Because the adapter receives mRecordsList itself, later add calls followed by
        // notifyDataSetChanged are enough to show new records.
        mRecordsAdapter = new ComplaintResultMultipleAdapter(mRecordsList, ComplaintOperatorDetailsActivity.this, mPageType);
        mOperatorRv.setAdapter(mRecordsAdapter);
    }

    private void setDetails() {
        try {
            // If the mComplaintBean extra is absent, nothing below runs and every view keeps its
            // layout state. If the extra has another type, the cast throws and the catch at the
            // end of the method ends it.
            mDataDeails = (ComplainList.DataBean) getIntent().getSerializableExtra("mComplaintBean");
            if (EmptyUtils.isNotEmpty(mDataDeails)) {
                tv_clz_type.setText(CommonUtils.getConfirmType(mDataDeails.getConfirmType()));//投诉的机制
                //判断是否加载处理人的信息
                if (mDataDeails.getProcessingStatus().equals("2")) {//处理中,显示人员信息
                    remaksImgselectedview.setVisibility(View.VISIBLE);
                    ll_person_head.setVisibility(View.VISIBLE);
                    // The processor row is hidden only when head portrait, department and name are
                    // all empty. Otherwise missing parts fall back to 游客 or 未知姓名, so an empty
                    // department with user name X shows "游客  X".
                    if (EmptyUtils.isEmpty(mDataDeails.getHeadPortrait()) && EmptyUtils.isEmpty(mDataDeails.getDeptName())
                            && EmptyUtils.isEmpty(mDataDeails.getName())) {
                        ll_person_head.setVisibility(View.GONE);
                    } else {
                        ll_person_head.setVisibility(View.VISIBLE);
                        ImgUtils.showImageViewToCircle(this, R.mipmap.gld_clz_nomal, mDataDeails.getHeadPortrait(), mImgProcessHead);
                        String dept = EmptyUtils.isNotEmpty(mDataDeails.getDeptName()) ? mDataDeails.getDeptName() : "游客";
                        String down = EmptyUtils.isNotEmpty(mDataDeails.getUserName()) ? mDataDeails.getUserName() : "未知姓名";
                        mTvProcessUser.setText(dept + "  " + down);
                        if (EmptyUtils.isNotEmpty(mDataDeails.getPhone())) {
                            mProcessPhoneStr = mDataDeails.getPhone();
                        } else {
                            tv_phone_call.setVisibility(View.GONE);
                        }
                    }
                } else if (mDataDeails.getProcessingStatus().equals("3")) {//等待反馈，显示投诉的等待反馈
                    // Status "3" fills the records list, hides the remark selector and the
                    // processor row, and switches the bottom animator to its second child (index
                    // 1).
                    notifAdapter();
                    remaksImgselectedview.setVisibility(View.GONE);
                    ll_person_head.setVisibility(View.GONE);
                    mVaBottomType.setDisplayedChild(1);
                } else if (mDataDeails.getProcessingStatus().equals("4")) {///已反馈中，显示投诉的已反馈
                    // Status "4" keeps the remark selector visible. A remark sent in this state
                    // goes through the postComplaintOperatprDetailDoubQuery branch of commitAll.
                    remaksImgselectedview.setVisibility(View.VISIBLE);
                    ll_person_head.setVisibility(View.GONE);
                    notifAdapter();
                } else if (mDataDeails.getProcessingStatus().equals("5")) { //已办结，显示处理次数
                    ll_clz_num.setVisibility(View.VISIBLE);
                    // Example: a processing-times value of "3" shows "3次", and an empty value
                    // shows "0次".
                    String pro = EmptyUtils.isNotEmpty(mDataDeails.getProcessingTimes()) ? mDataDeails.getProcessingTimes() : "0"; //处理次数
                    tv_clz_num.setText(pro + "次");
                    notifAdapter();
                    remaksImgselectedview.setVisibility(View.GONE);
                    ll_person_head.setVisibility(View.GONE);
                    // For this status the whole bottom animator is hidden rather than switched to
                    // a child.
                    mVaBottomType.setVisibility(View.GONE);
                } else {
                    // Any other status hides the selector and the processor row and leaves the
                    // records list empty.
                    remaksImgselectedview.setVisibility(View.GONE);
                    ll_person_head.setVisibility(View.GONE);
                }
                mTopType.setText(CommonUtils.getComplaintype(mDataDeails.getComplaintType()));
                // getComplainColor returns a color resource id, which is resolved here against the
                // activity's resources.
                mTopType.setTextColor(getResources().getColor(CommonUtils.getComplainColor(mDataDeails.getComplaintType())));
                mTitle.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintTitle()) ? mDataDeails.getComplaintTitle() : "暂无");
                mContent.setText(EmptyUtils.isNotEmpty(mDataDeails.getContent()) ? mDataDeails.getContent() : "暂无");
                String comp = EmptyUtils.isNotEmpty(mDataDeails.getComplaintUsername()) ? mDataDeails.getComplaintUsername() : "暂无";
                mComplantUser.setText(comp);
                mComplaintcode.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintCode()) ? mDataDeails.getComplaintCode() : "暂无");
                mComplainttime.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintTime()) ? mDataDeails.getComplaintTime() : "暂无");
                // The source is mapped through getComplaintSource only when present; otherwise
                // "暂无" is shown directly.
                mCome.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintSource()) ? CommonUtils.getComplaintSource(mDataDeails.getComplaintSource()) : "暂无");
                tv_bei_people.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintObject()) ? mDataDeails.getComplaintObject() : "暂无");

                //判断电话是否存在
                if (EmptyUtils.isNotEmpty(mDataDeails.getComplaintUserPhone())) {
                    mComplantUserPhone.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintUserPhone()) ? mDataDeails.getComplaintUserPhone() : "暂无");
                    mPhone = mDataDeails.getComplaintUserPhone();
                    ll_phone.setVisibility(View.VISIBLE);
                } else {
                    ll_phone.setVisibility(View.GONE);
                }
                // The media strip is filled last, after every text field.
                setTopImgAndVideo();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 将视频和图片添加到data
     */
    private void setTopImgAndVideo() {
        // Both lists are cleared first so that a repeat call does not duplicate URLs.
        mImgList.clear();
        mImgOnlyList.clear();
        if (EmptyUtils.isNotEmpty(mDataDeails.getVideoUrl())) {
            mImgList.add(mDataDeails.getVideoUrl());
            isHaveVideo = true;
        }
        if (EmptyUtils.isNotEmpty(mDataDeails.getImgUrl())) {
            // Example: video "v.mp4" and images "a.jpg,b.jpg" give mImgList [v.mp4, a.jpg, b.jpg]
            // and mImgOnlyList [a.jpg, b.jpg].
            String[] split = mDataDeails.getImgUrl().split(",");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    mImgList.add(split[i]);
                    mImgOnlyList.add(split[i]);//保存图片的url但是不包含视频路径
                }
            }
        }
        // With no video and no images, the adapter is never given data and the strip stays empty.
        if (mImgList.size() > 0) {
            mAdapter.setNewData(mImgList);
        }
    }

    //多条目
    public void notifAdapter() {
        // Builds one list item per record whose status is non-empty. Each item gets two lists:
        // itemAll holds the video first and then the images, and itemImgOnly holds only the
        // images, matching how the top strip is split. Example: a record with a video and
        // "a.jpg,b.jpg" gets itemAll [video, a.jpg, b.jpg] and itemImgOnly [a.jpg, b.jpg].
        if (mDataDeails.getRecords().size() > 0) {
            for (int i = 0; i < mDataDeails.getRecords().size(); i++) {
                ArrayList<String> itemAll = new ArrayList<>();//每个条目所有的图片,包含视频
                ArrayList<String> itemImgOnly = new ArrayList<>(); //每个条目只有图片
                // A record with an empty processing status is left out of the list entirely. The
                // status is passed as the first argument to ResultMultipleItem.
                if (EmptyUtils.isNotEmpty(mDataDeails.getRecords().get(i).getProcessingStatus())) {
                    ResultMultipleItem resultMultipleItem = new ResultMultipleItem(mDataDeails.getRecords().get(i).getProcessingStatus(), mDataDeails.getRecords().get(i));
                    // 判断每个条目是否有视频
                    if (EmptyUtils.isNotEmpty(mDataDeails.getRecords().get(i).getVideoUrl())) {
                        resultMultipleItem.setHaveVideo(true);
                        itemAll.add(mDataDeails.getRecords().get(i).getVideoUrl());
                    } else {
                        resultMultipleItem.setHaveVideo(false);
                    }

                    //获取每个条目的图片地址
                    String imgUrl = mDataDeails.getRecords().get(i).getImgUrl();
                    if (EmptyUtils.isNotEmpty(imgUrl)) {
                        String[] split = imgUrl.split(",");
                        if (split.length > 0) {
                            for (int j = 0; j < split.length; j++) {
                                itemImgOnly.add(split[j]);
                                itemAll.add(split[j]);
                            }
                        }
                    }
                    resultMultipleItem.setImgOnlyList(itemImgOnly);
                    resultMultipleItem.setImgList(itemAll);
                    mRecordsList.add(resultMultipleItem);
                }
            }
            // The adapter is notified once, after all items are appended, and only when there was
            // at least one record.
            mRecordsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One handler serves back, complainant call, both feedback buttons, processor call and remark
     * submit.
     */
    @OnClick({R.id.headerBackIV, R.id.ll_phone, R.id.tv_dfk_have, R.id.tv_dfk_no, R.id.tv_phone_call,
            R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_commit:
                checkCommit();
                break;
            case R.id.tv_dfk_have:
                // Dialog kind 2 sends feedback type "5" and dialog kind 1 sends type "4", each
                // with the text the dialog returns.
                CommonUtils.getComplaintDialog(this, 2, "", new CommonUtils.OnComplaintQueryListener() {
                    @Override
                    public void query(String str) {
                        checkFeedBack("5", str);
                    }
                }).show();
                break;
            case R.id.tv_dfk_no:
                CommonUtils.getComplaintDialog(this, 1, "", new CommonUtils.OnComplaintQueryListener() {
                    @Override
                    public void query(String str) {
                        checkFeedBack("4", str);
                    }
                }).show();
                break;
            case R.id.ll_phone:
                // Offers a call dialog only for a non-empty number; an empty one gets a toast
                // instead.
                if (!EmptyUtils.isEmpty(mPhone))
                    CommonUtils.getPhoneDialog(this, mPhone).show();
                else
                    ToastUtils.showLongToast("暂无电话!");
                break;
            case R.id.tv_phone_call:
                if (!EmptyUtils.isEmpty(mProcessPhoneStr))
                    CommonUtils.getPhoneDialog(this, mProcessPhoneStr).show();
                else
                    ToastUtils.showLongToast("暂无电话!");
                break;
        }
    }

    /**
     * type值，整改不成功和整改成功
     * 提交反馈的点击事件
     */
    public void checkFeedBack(String type, final String reson) {
        // The loading dialog opened here is closed in both the success and the error consumer.
        showDialogForLoading();
        String acc = SPUtil.getString("acc");
        // The request carries the logged-in user's vcode, the stored "acc" preference, the
        // complaint id, the feedback type, the reason text and the bean's data version.
        Api.getInstance(2)
                .getComplaintOperatprFeedBack(SmartApplication.getInstance()
                        .getUser_2().getVcode(), acc, mId, type, reson, mDataDeails.getDataVersion())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable dis) throws Exception {
                        // The subscription is handed to addDisposable from the base activity.
                        addDisposable(dis);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpDataStatus>() {
                    @Override
                    public void accept(UpDataStatus mData) throws Exception {
                        cancelDialogForLoading();
                        // Only code 0 counts as success: it posts the refresh event, shows a toast
                        // and finishes. Any other code shows the error toast and keeps the screen
                        // open.
                        if (mData.getCode() == 0) {
                            //更新列表信息
                            EventBus.getDefault().post(new ComplaintEventbus(true));
                            ToastUtils.showLongToast(getResources().getString(R.string.complaint_fk_sucess));
                            finish();
                        }else
                            ToastUtils.showLongToast(getResources().getString(R.string.complaint_fk_error));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        cancelDialogForLoading();
                        ToastUtils.showLongToast(getResources().getString(R.string.complaint_fk_error));
                    }
                });
    }

    //判断数据是否合理
    private void checkCommit() {
        // The remark text and the chosen media paths both come from remaksImgselectedview.
        final String content = remaksImgselectedview.getContent();
        final List<String> imageList = remaksImgselectedview.getImageList();
        // An empty remark only shows a toast: no loading dialog opens and nothing is uploaded.
        if (EmptyUtils.isNotEmpty(content)) {
            // The dialog opens once here, and every later exit path (an upload failure or either
            // commitAll callback) closes it.
            showDialogForLoading();//加载框
            if (imageList.size() > 0) {
                // When a video is among the selections, the video path goes to upVideo and the
                // remaining images travel with it.
                if (CommonUtils.isHaveVideo(imageList)) {//是否包含视频
                    upVideo(CommonUtils.getVideoPath(imageList), CommonUtils.getImgList(imageList), content);
                } else {//只有图片
                    FileUpload.uploadFile(this, imageList, new FileUpload.UploadFileBack() {
                        @Override
                        public void result(String url) {
                            // "-1" marks a failed upload; any other value is the uploaded image
                            // URL string passed on to commitAll.
                            if (!"-1".equals(url)) {
                                commitAll(content, url, "");
                                LogUtils.e("请求得到的图片地址-->" + url);
                            } else {
                                cancelDialogForLoading();//加载框
                                ToastUtils.showLongToast(getResources().getString(R.string.complain_operator_noimg));
                            }
                        }

                        @Override
                        public void resultList(List<String> urlList) {
                        }
                    });
                }
            } else {
                // No media: the remark is committed with empty image and video strings.
                commitAll(content, "", "");
            }
        } else {
            ToastUtils.showLongToast(getResources().getString(R.string.complain_operator_nocontent));
        }
    }

    //提交视频的操作,上传视频
    private void upVideo(String videoPath, final List<String> imgList, final String content) {
        // Builds a multipart form with three parts: a fixed "path" field, a "key" field from the
        // ossKey preference, and the file under "Filedata" with its own name.
        File file = new File(videoPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("path", "SmartScenicmanas");
        // An absent or empty ossKey preference is sent as an empty string rather than left out.
        builder.addFormDataPart("key", EmptyUtils.isNotEmpty(SPUtil.getString("ossKey")) ? SPUtil.getString("ossKey") : "");
        builder.addFormDataPart("Filedata", file.getName(), requestFile);
        List<MultipartBody.Part> parts = builder.build().parts();
        // Only the list of parts is passed to upImg on the API instance 1 client; the form's own
        // body is not sent.
        Api.getInstance(1).upImg(parts)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable dis) throws Exception {
                        addDisposable(dis);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpImgEntity>() {
                    @Override
                    public void accept(final UpImgEntity upImgEntity) throws Exception {
                        // upImgEntity.getFileUrl()  ---->视频的保存地址
                        if (EmptyUtils.isNotEmpty(upImgEntity.getFileUrl())) {
                            // The images are uploaded only after the video succeeds, so commitAll
                            // receives both URLs together. Without images, it commits with the
                            // video URL alone.
                            if (imgList.size() > 0) {
                                FileUpload.uploadFile(ComplaintOperatorDetailsActivity.this, imgList, new FileUpload.UploadFileBack() {
                                    @Override
                                    public void result(String url) {
                                        if (!"-1".equals(url)) {
                                            commitAll(content, url, upImgEntity.getFileUrl());
                                            LogUtils.e("请求得到的图片地址-->" + url);
                                        } else {
                                            cancelDialogForLoading();//加载框
                                            ToastUtils.showLongToast(getResources().getString(R.string.complain_operator_noimg));
                                        }
                                    }

                                    @Override
                                    public void resultList(List<String> urlList) {
                                    }
                                });
                            } else {
                                commitAll(content, "", upImgEntity.getFileUrl());
                            }
                            LogUtils.e("保存的视频地址-->" + upImgEntity.getFileUrl());
                        } else {
                            cancelDialogForLoading();//加载框
                            ToastUtils.showShortToast("视频提交失败!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error also closes the loading dialog, but the screen stays
                        // open so the operator can retry.
                        ToastUtils.showShortToast("视频提交失败!");
                        cancelDialogForLoading();//加载框
                    }
                });
    }

    /**
     * 提交所有的接口,备注和图片
     *
     * @param content       备注的内容
     * @param imgUrls       图片
     * @param videoUrlPaths 视频
     */
    public void commitAll(String content, String imgUrls, String videoUrlPaths) {
        String acc = SPUtil.getString("acc");
        // Status "4" sends the remark to the DoubQuery endpoint; every other status uses
        // postComplaintOperatprDetailQuery. Both branches send the same arguments.
        if (mDataDeails.getProcessingStatus().equals("4")) {// 已反馈
            Api.getInstance(2).postComplaintOperatprDetailDoubQuery(SmartApplication.getInstance()
                    .getUser_2().getVcode(), acc, mId, content, imgUrls, videoUrlPaths, mDataDeails.getDataVersion())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable dis) throws Exception {
                            addDisposable(dis);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .timeout(6, TimeUnit.MINUTES)//6 minutes
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UpDataStatus>() {
                        @Override
                        public void accept(UpDataStatus upDataStatus) throws Exception {
                            cancelDialogForLoading();//加载框
                            // Code 0 posts the refresh event and shows the success message; other
                            // codes show the retry message through LogUtils.t.
                            if (upDataStatus.getCode() == 0) {
                                EventBus.getDefault().post(new ComplaintEventbus(true));
                                LogUtils.t(ComplaintOperatorDetailsActivity.this, "处理成功!");
                            } else
                                LogUtils.t(ComplaintOperatorDetailsActivity.this, "提交失败,请稍后重试!");
                            finish();//不管保存的是否成功,都要退出项目
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            finish();//不管保存的是否成功,都要退出项目
                            cancelDialogForLoading();//加载框
                            LogUtils.t(ComplaintOperatorDetailsActivity.this, getResources().getString(R.string.status_net_error));
                        }
                    });
        } else {
            // Same arguments as the status "4" branch, sent to the other endpoint.
            Api.getInstance(2)
                    .postComplaintOperatprDetailQuery(SmartApplication.getInstance()
                                    .getUser_2().getVcode(), acc, mId, content, imgUrls, videoUrlPaths,
                            mDataDeails.getDataVersion())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable dis) throws Exception {
                            addDisposable(dis);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .timeout(6, TimeUnit.MINUTES)//6 minutes
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UpDataStatus>() {
                        @Override
                        public void accept(UpDataStatus upDataStatus) throws Exception {
                            cancelDialogForLoading();//加载框
                            if (upDataStatus.getCode() == 0) {
                                EventBus.getDefault().post(new ComplaintEventbus(true));
                                LogUtils.t(ComplaintOperatorDetailsActivity.this, "处理成功!");
                            } else
                                LogUtils.t(ComplaintOperatorDetailsActivity.this, "提交失败,请稍后重试!");
                            finish();//不管保存的是否成功,都要退出项目
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            finish();//不管保存的是否成功,都要退出项目
                            cancelDialogForLoading();//加载框
                            LogUtils.t(ComplaintOperatorDetailsActivity.this, getResources().getString(R.string.status_net_error));
                        }
                    });
        }
    }

    /**
     * onActivityResult compares incoming results against this request code.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    /*加载图片*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results for other request codes are ignored here after the super
        // call.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            // The paths returned by Matisse are handed to remaksImgselectedview, which checkCommit
            // later reads back through getImageList.
            remaksImgselectedview.setImglist(mSelected);
        }
    }
}
