/*
 * Shows the detail of one online-opinion comment and lets the current approver send an approval
 * decision. initViews reads personType and commentId from the launching Intent, sets which
 * approval controls are visible, builds the horizontal image list and then calls getData. getData
 * fetches the detail and, on the main thread, fills the comment, handling-person and process
 * sections. Picking an item in the handle-type dialog sets auditStatus. The commit button then
 * passes it, with the typed explanation, to upData, and a successful submit posts a refresh event
 * and closes the screen.
 */
package com.dravevel.internetreview;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.complaint.entity.UpDataStatus;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.internetreview.bean.InternetDetailDsp;
import com.dravevel.internetreview.bean.InternetRefresh;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * wp网络舆情-待审批详情(含已处理）
 */
public class InternetDetailHaveActivity extends BaseFragmentActivity {


    //1:当前审批人员 2：历史审批人员
    private int personType = 1;
    /**
     * Id of the comment on this screen, read from the Intent in initViews; it is sent with both
     * the detail request and the approval, and handed to the back screen by the tv_back click.
     */
    private String commentId = "";
    /**
     * Phone of the handling person, set only when the loaded detail has a non-empty phone; the
     * phone dialog reads it, and it stays the empty string otherwise.
     */
    private String mPhone = "";
    /**
     * Approval choice from the handle-type dialog: "1" for 同意 and "2" for 退回, empty until one of
     * those is picked; checkCommit refuses to submit while it is empty.
     */
    private String auditStatus = "";


    /**
     * The views below are written by InternetDetailHaveActivity_ViewBinding when ButterKnife.bind
     * runs and set back to null by its unbind, so they must not be private.
     */
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tv_handle_type)
    TextView tv_handle_type;
    @BindView(R.id.interhave_rv)
    RecyclerView mImgRv;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_detail_type)
    TextView tvDetailType;
    @BindView(R.id.mRatingBar)
    BaseRatingBar mRatingBar;
    @BindView(R.id.tv_leve)
    TextView tvLeve;
    @BindView(R.id.ll_leve)
    LinearLayout llLeve;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_main_head)
    ImageView imgMainHead;
    @BindView(R.id.man_people)
    TextView manPeople;
    @BindView(R.id.man_duty)
    TextView manDuty;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_back_time)
    TextView tvBackTime;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_hand_time)
    TextView tvHandTime;
    @BindView(R.id.tv_inter)
    TextView tvInter;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.tv_sheng_time)
    TextView tv_sheng_time;
    @BindView(R.id.ll_up)
    LinearLayout ll_up;
    @BindView(R.id.ll_back_have)
    LinearLayout ll_back_have;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    /**
     * 详情图片Adapter
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * URLs that the image click handler passes to the large-image page; getData fills this list
     * whenever it fills the adapter.
     */
    private ArrayList<String> mImgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before initViews runs, because initViews and
        // getData read the bound fields straight away.
        setContentView(R.layout.activity_internet_detail_have);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initViews();
    }


    private void initAdapter() {
        // Images scroll in one horizontal row; the adapter starts with no data and is filled by
        // setNewData once the detail arrives.
        mImgRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String imgUrl) {
                // Each cell loads its URL with the failure image as fallback and hides the
                // video-play badge.
                ImgUtils.showImageView(mContext, R.mipmap.comimg_fail_240_180, imgUrl, (ImageView) baseViewHolder.getView(R.id.detail_img));
                baseViewHolder.setVisible(R.id.detail_video_play, false); // 目前都不带视频的
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mImgList.size() > 0) {
                            // The position is read from the holder when the click happens, so it
                            // matches the index in mImgList; for example, tapping the third image
                            // opens the large-image page at index 2 over the whole list.
                            final int position =
                                    baseViewHolder.getAdapterPosition();
                            CommonUtils.gotoBigimgPage(mContext, position, mImgList);
                        }
                    }
                });
            }
        };
        mImgRv.setAdapter(mAdapter);
    }


    private void initViews() {

        // A missing extra defaults to 1, so the screen acts as the current approver unless another
        // value is passed; any value other than 1 hides the approval controls.
        personType = getIntent().getIntExtra("personType", 1);
        commentId = getIntent().getStringExtra("commentId");


        headerTitleTV.setText("详细信息");
        // For the current approver the back-time row, bottom bar and commit button are shown;
        // otherwise they are hidden and stay hidden, because getData only toggles the back-time
        // row when personType is 1.
        if (personType == 1) {
            ll_back_have.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.VISIBLE);

        } else {
            ll_back_have.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
        }

        // The adapter must exist before getData, whose success path calls mAdapter.setNewData.
        initAdapter();
        getData();
    }


    @OnClick({R.id.headerBackIV, R.id.tv_back, R.id.tv_commit, R.id.tv_handle_type,R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_back:
                CommonUtils.goToBackAc(this, commentId);
                break;
            case R.id.tv_commit:
                checkCommit();
                break;
            case R.id.tv_handle_type:
                // Dialog type 2 returns the chosen label; only the two known labels change
                // auditStatus, while any other label updates the text and leaves the earlier
                // status in place.
                CommonUtils.getInternetHandleStyleDialog(this, 2, new CommonUtils.OnComplaintQueryListener() {
                    @Override
                    public void query(String content) {
                        if (content.equals("同意")) {
                            auditStatus = "1";
                        } else if (content.equals("退回")) {
                            auditStatus = "2";
                        }
                        tv_handle_type.setText(content);
                    }
                }).show();
                break;
            case R.id.tv_phone:
                // mPhone holds the number from the last successful detail load, or the empty
                // string before one.
                CommonUtils.getPhoneDialog(this, mPhone).show();
                break;
        }
    }

    private void checkCommit() {
        // A picked status is required, but the explanation may be empty; in that case an empty
        // string is sent as auditExplain.
        if (EmptyUtils.isNotEmpty(auditStatus)) {
            final String inters = etContent.getText().toString().trim();

            HashMap<String, String> ht = new HashMap<>();
            ht.put("auditStatus", auditStatus);
            ht.put("commentId", commentId);
            ht.put("auditExplain", inters);
            // The approver id and vcode come from the user held by SmartApplication and are read
            // at the moment of submitting.
            ht.put("auditPersonId", SmartApplication.getInstance().getUser_2().getPersonId());
            ht.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
            upData(ht);

        } else {
            ToastUtils.showLongToast("请选择审批状态!");
        }
    }

    /**
     * 获取页面数据
     */
    private void getData() {
        // The status view shows loading until the response arrives: content on code 0, and the
        // empty state on any other code or on an error.
        mStatusView.showLoading();
        // API instance 2 is queried with the user's vcode, the commentId and personType as text;
        // for example, 1 becomes "1".
        Api.getInstance(2).getInternetDetailHave(SmartApplication.getInstance().getUser_2().getVcode(), commentId, personType + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Each request subscription is handed to the base activity's addDisposable
                        // as soon as it starts.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InternetDetailDsp>>() {
                    @Override
                    public void accept(BaseResponse<InternetDetailDsp> dataBaseResponse) throws Exception {
                        if (dataBaseResponse.getCode() == 0) {
                            mStatusView.showContent();
                            InternetDetailDsp mInternetDetailDsp = dataBaseResponse.getData();
                            InternetDetailDsp.CommentDataBean mCommentData = mInternetDetailDsp.getCommentData();
                            InternetDetailDsp.PersonDataBean mPersonData = mInternetDetailDsp.getPersonData();
                            InternetDetailDsp.ProcessDataBean mProcessData = mInternetDetailDsp.getProcessData();
                            // When resetProcessStatus is empty, ll_back keeps the visibility it
                            // already had.
                            if (EmptyUtils.isNotEmpty(mInternetDetailDsp.getResetProcessStatus())) {
                                //1 可重新处理 2.不可重新处理
                                if (mInternetDetailDsp.getResetProcessStatus().equals("1")) {
                                    ll_back.setVisibility(View.VISIBLE);
                                }else{
                                    ll_back.setVisibility(View.GONE);
                                }
                            }
                            //基本内容
                            ImgUtils.showImageView(InternetDetailHaveActivity.this, R.mipmap.user_signin_list_image_head_default_80, dataBaseResponse.getData().getCommentData().getSourceImgUrl(), imgHead);
                            // Source falls back to "未知"; most text fields below fall back to "暂无",
                            // and the author falls back to "游客".
                            tvDetailType.setText(EmptyUtils.isNotEmpty(dataBaseResponse.getData().getCommentData().getSource()) ? dataBaseResponse.getData().getCommentData().getSource() : "未知");
                            if (EmptyUtils.isNotEmpty(mCommentData.getScore())) {
                                llLeve.setVisibility(View.VISIBLE);
                                // The score is expected to be a number string. For example, "4"
                                // gives a 4-star rating and the label "4分"; "4.5" is accepted too.
                                mRatingBar.setRating(Float.parseFloat(mCommentData.getScore()));
                                tvLeve.setText(mCommentData.getScore() + "分");
                            } else {
                                llLeve.setVisibility(View.GONE);
                            }
                            tv_content.setText(EmptyUtils.isNotEmpty(mCommentData.getComment()) ? mCommentData.getComment() : "暂无");
                            tvPeople.setText(EmptyUtils.isNotEmpty(mCommentData.getAuther()) ? mCommentData.getAuther() : "游客");
                            tvTime.setText(EmptyUtils.isNotEmpty(mCommentData.getCommentDate()) ? mCommentData.getCommentDate() : "暂无");


                            //处理人员
                            manPeople.setText(EmptyUtils.isNotEmpty(mPersonData.getName()) ? mPersonData.getName() : "暂无");
                            manDuty.setText(EmptyUtils.isNotEmpty(mPersonData.getDutyName()) ? mPersonData.getDutyName() : "暂无");
                            tvResult.setText(EmptyUtils.isNotEmpty(mProcessData.getProcessResult()) ? mProcessData.getProcessResult() : "暂无");

                            // Only the current approver's view toggles the back-time row by
                            // resetSpendTime; for personType 2 the row stays hidden from
                            // initViews.
                            if (personType == 1) {
                                if (EmptyUtils.isNotEmpty(mProcessData.getResetSpendTime())) {
                                    ll_back_have.setVisibility(View.VISIBLE);
                                    tvBackTime.setText(mProcessData.getResetSpendTime());
                                } else {
                                    ll_back_have.setVisibility(View.GONE);
                                }

                            }

                            tvUpTime.setText(EmptyUtils.isNotEmpty(mProcessData.getProcessTimeStr()) ? mProcessData.getProcessTimeStr() : "暂无");
                            tvHandTime.setText(EmptyUtils.isNotEmpty(mProcessData.getProcessSpendTime()) ? mProcessData.getProcessSpendTime() : "暂无");

                            // The process-explanation block is shown only when there is
                            // explanation text.
                            if (EmptyUtils.isNotEmpty(mProcessData.getProcessExplain())) {
                                ll_up.setVisibility(View.VISIBLE);
                                tvInter.setText(mProcessData.getProcessExplain());
                            } else {
                                ll_up.setVisibility(View.GONE);
                            }
                            tv_sheng_time.setText(EmptyUtils.isNotEmpty(mProcessData.getAuditSpendTime()) ? mProcessData.getAuditSpendTime() : "暂无");
                            ImgUtils.showImageViewToCircle(InternetDetailHaveActivity.this, R.mipmap.user_signin_list_image_head_default_80, mPersonData.getHeadImg(), imgMainHead);

                            // mPhone is updated only on this branch; when the phone is empty the
                            // phone view is hidden instead.
                            if (EmptyUtils.isNotEmpty(mPersonData.getPhone())) {
                                tvPhone.setVisibility(View.VISIBLE);
                                mPhone = mPersonData.getPhone();
                                tvPhone.setText(mPersonData.getPhone());
                            } else {
                                tvPhone.setVisibility(View.GONE);
                            }

                            // mImgList is cleared before the copy so a reload does not add
                            // duplicates, while the adapter gets the bean's list itself; with no
                            // images the photo block is hidden.
                            if (EmptyUtils.isNotEmpty(mProcessData.getProcessImgUrl()) && mProcessData.getProcessImgUrl().size() > 0) {
                                ll_photo.setVisibility(View.VISIBLE);
                                mImgList.clear();
                                mImgList.addAll(mProcessData.getProcessImgUrl());
                                mAdapter.setNewData(mProcessData.getProcessImgUrl());
                            } else {
                                ll_photo.setVisibility(View.GONE);
                            }
                        } else {
                            // Any non-zero code shows the empty state rather than a message.
                            mStatusView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or parsing failures also end in the empty state.
                        mStatusView.showEmpty();
                    }
                });
    }


    /**
     * 提交数据
     */
    private void upData(HashMap<String, String> ht) {

        // The loading dialog is dismissed on both the success path and the error path.
        showLoadingDialog();
        Api.getInstance(2).postInternetDetailDsp(ht)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpDataStatus>() {
                    @Override
                    public void accept(UpDataStatus upDataStatus) throws Exception {
                        dismissLoadingDialog();
                        if (upDataStatus.getCode() == 0) {
                            ToastUtils.showLongToast("审批成功!");
                            //通知列表刷新
                            EventBus.getDefault().post(new InternetRefresh(true, "wpgldsp"));
                            finish();
                        } else {
                            // On a non-zero code the server's message is shown and the screen
                            // stays open, so the user can submit again.
                            ToastUtils.showLongToast(upDataStatus.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        // A failed request shows a fixed failure toast and keeps auditStatus and
                        // the typed text.
                        ToastUtils.showLongToast("审批失败!");
                    }
                });

    }
}
