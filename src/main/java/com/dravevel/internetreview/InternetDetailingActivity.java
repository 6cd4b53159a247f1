/*
 * Shows the detail of one comment together with its assigned handler, and lets the current user
 * either report a handling result or send an urge message. initViews reads the comment id,
 * pageType and personType from the launching Intent, then calls either getData or getBackData. The
 * chosen call fills the views and stores mPhone, mUseMsg and persionResultId, which the click
 * handlers read later. Submitting a result goes through checkCommit, an optional image upload and
 * then upResultData; an urge goes through upData. Both end by posting an InternetRefresh on
 * EventBus and finishing. A handling result must be picked through tv_handle_result before
 * checkCommit will send anything.
 */
package com.dravevel.internetreview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.complaint.entity.UpDataStatus;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.FileUpload;
import com.dravevel.internetreview.bean.InternetDetailBackDo;
import com.dravevel.internetreview.bean.InternetDetailIng;
import com.dravevel.internetreview.bean.InternetRefresh;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;
import com.zhihu.matisse.Matisse;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Expects the Intent extras "commentId" (String), "pageType" (int) and "personType" (int); the two
 * ints default to 1 when absent.
 */
public class InternetDetailingActivity extends BaseFragmentActivity {

    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.mRtb)
    BaseRatingBar mRtb;
    @BindView(R.id.mStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.img_head_top)
    ImageView img_head_top;
    @BindView(R.id.tv_detail_type)
    TextView tv_detail_type;
    @BindView(R.id.tv_leve)
    TextView tv_leve;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_time)
    TextView tv_time;
    TextView tv_time_tag;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.man_people)
    TextView man_people;
    @BindView(R.id.tv_have_time)
    TextView tv_have_time;
    @BindView(R.id.tv_zhi_time)
    TextView tv_zhi_time;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.img_main_head)
    ImageView img_main_head;
    @BindView(R.id.man_duty)
    TextView man_duty;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_leve)
    LinearLayout ll_leve;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.mTvExplain)
    TextView mTvExplain;

    @BindView(R.id.tv_handle_result)
    TextView tv_handle_result;

    //照片选择器
    @BindView(R.id.complain_detail_remarksimg)
    ImageSelectionView remaksImgselectedview;

    /**
     * Label of the elapsed-time row. initViews sets it from pageType and personType, and a load
     * callback may later overwrite it with "待处理时长".
     */
    @BindView(R.id.mTvHandleType)
    TextView mTvHandleType;
    /**
     * 1 loads the detail through getData; any other value loads through getBackData.
     */
    private int pageType = 1;
    /**
     * 1 means handler and 2 means assistant. It picks the endpoint parameters, which result row is
     * shown, and which commit path onViewClicked takes.
     */
    private int personType = 1;
    /**
     * Set only when the loaded person has a non-empty phone. Otherwise it stays "", and tv_phone
     * is hidden so it cannot be tapped.
     */
    private String mPhone = "";//电话号码，
    private String mUseMsg = ""; // 询问对方内容，
    /**
     * Sent with every request and map built here. It is null if the launching Intent carried no
     * "commentId".
     */
    private String commentId = ""; //评论id，

    private static final int REQUEST_CODE_CHOOSE = 23;// 定义请求码常量
    /**
     * Holds "2" or "3" once a result is picked in the handle-result dialog. It stays "" until
     * then, and checkCommit refuses to submit while it is empty.
     */
    private String processStatus = "";//处理状态
    private String processImgUrl = "";//图片
    /**
     * Person id of the loaded handler, kept as text. onViewClicked compares it with the logged-in
     * user's id to choose between reporting and urging. It is "" until a load succeeds.
     */
    private String persionResultId = "";

    /**
     * Builds the page and starts exactly one network load through initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists while the base class's
        // onCreate runs. initViews is called only after that returns.
        setContentView(R.layout.activity_internet_detail_ing);
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Chooses the endpoint and the initial labels from the two Intent ints. For personType 2 the
     * commit bar is shown at once. For personType 1 it only appears later, if the loaded handler
     * turns out to be the current user.
     */
    private void initViews() {
        commentId = getIntent().getStringExtra("commentId");
        headerTitleTV.setText("详细信息");
        // Any value other than 1 is treated as the returned case. For example, pageType 0 or 3
        // still calls getBackData.
        pageType = getIntent().getIntExtra("pageType", 1);
        personType = getIntent().getIntExtra("personType", 1); //从上个页面获取是处理人还是协助人 1 处理 2协助
        // Four combinations: (2,1) getData "待处理时长", (2,other) getBackData "待重处时长", (1 or other,1)
        // getData "已指派时长", (1 or other,other) getBackData "已退回时长".
        if (personType == 2) {
            //来自待办
            /**
             * 这里还需要区分是待办里的待处理还是待重办的
             * */
            tv_commit.setText("上报");
            ll_bottom.setVisibility(View.VISIBLE);
            if (pageType == 1) {
                //待办<--待处理
                getData();
                mTvHandleType.setText("待处理时长");
            } else {
                getBackData();
                mTvHandleType.setText("待重处时长");
            }
        } else {
            //已办
            if (pageType == 1) {
                getData();
                mTvHandleType.setText("已指派时长");
            } else {
                getBackData();
                mTvHandleType.setText("已退回时长");
            }
        }
    }


    //退回的时候使用的接口
    private void getBackData() {
        // Loads the returned-comment detail. The status view shows loading until the response
        // arrives, and then shows either the content or the empty state.
        mStatusView.showLoading();
        // Sends the user's vcode, the comment id and personType as a string, e.g. personType 2 is
        // sent as "2".
        Api.getInstance(2)
                .getInternetDetailBack(SmartApplication.getInstance().getUser_2().getVcode(),
                        commentId, personType + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands each subscription to the base class's addDisposable as soon as the
                        // request is subscribed.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InternetDetailBackDo>>() {
                               @Override
                               public void accept(BaseResponse<InternetDetailBackDo> singleBaseResponse) throws Exception {
                                   // Only code 0 fills the page. Any other code shows the empty
                                   // state and leaves the views and stored fields untouched.
                                   if (singleBaseResponse.getCode() == 0) {
                                       mStatusView.showContent();


                                       InternetDetailBackDo mData = singleBaseResponse.getData();
                                       // If getData() or either nested bean is null, the first
                                       // dereference below throws. RxJava routes that throw to the
                                       // error consumer, so the page shows the empty state.
                                       InternetDetailBackDo.CommentDataBean mCommentDataBean = singleBaseResponse.getData().getCommentData();
                                       InternetDetailBackDo.PersonDataBean mPersonDataBean = singleBaseResponse.getData().getPersonData();
                                       // An assistant sees the audit result in tv_zhi_time. Anyone
                                       // else sees it in the ll_result row with tv_zhi_time
                                       // hidden. An empty result shows "暂无" in either place.
                                       if (personType == 2) {
                                           ll_result.setVisibility(View.GONE);
                                           tv_zhi_time.setVisibility(View.VISIBLE);
                                           tv_zhi_time.setText(EmptyUtils.isNotEmpty(mData.getAuditResult()) ? mData.getAuditResult() : "暂无");
                                       } else {
                                           ll_result.setVisibility(View.VISIBLE);
                                           tv_result.setText(EmptyUtils.isNotEmpty(mData.getAuditResult()) ? mData.getAuditResult() : "暂无");
                                           tv_zhi_time.setVisibility(View.GONE);
                                       }
                                       // The back row is visible only when resetProcessStatus is
                                       // exactly 1. Every other value hides it.
                                       if (mData.getResetProcessStatus() == 1) {
                                           ll_back.setVisibility(View.VISIBLE);
                                       } else {
                                           ll_back.setVisibility(View.GONE);
                                       }

                                       // The placeholder head image is used while the comment's
                                       // source image loads and when it cannot be shown.
                                       ImgUtils.showImageView(InternetDetailingActivity.this,
                                               R.mipmap.user_signin_list_image_head_default_80,
                                               singleBaseResponse.getData().getCommentData().getSourceImgUrl(),
                                               img_head_top);

                                       tv_detail_type.setText(EmptyUtils.isNotEmpty(singleBaseResponse.getData().getCommentData().getSource()) ? singleBaseResponse.getData().getCommentData().getSource() : "未知");
                                       //这里有空数据，需要做下判断
                                       if (EmptyUtils.isNotEmpty(mCommentDataBean.getScore())) {
                                           ll_leve.setVisibility(View.VISIBLE);
                                           // The score is a number string such as "4" or "4.5". A
                                           // non-numeric one throws here, that throw reaches the error
                                           // consumer, and the whole page shows the empty state.
                                           mRtb.setRating(Float.parseFloat(mCommentDataBean.getScore()));
                                           tv_leve.setText(mCommentDataBean.getScore() + "分");
                                       } else {
                                           ll_leve.setVisibility(View.GONE);
                                       }

                                       tv_content.setText(EmptyUtils.isNotEmpty(mCommentDataBean.getComment()) ? mCommentDataBean.getComment() : "暂无");
                                       //块说明
                                       ll_explain.setVisibility(View.GONE);
                                       //评论人,
                                       tv_people.setText(EmptyUtils.isNotEmpty(mCommentDataBean.getAuther()) ? mCommentDataBean.getAuther() : "游客");

                                       //评论时间，
                                       tv_time.setText(EmptyUtils.isNotEmpty(mCommentDataBean.getCommentDate()) ? mCommentDataBean.getCommentDate() : "暂无");
                                       //情况说明，
                                       if (EmptyUtils.isNotEmpty(mData.getUrgeMsg())) {
                                           // Only a non-empty urge message replaces the stored
                                           // one; otherwise mUseMsg keeps its previous value. It
                                           // later prefills the urge dialog opened from tv_commit.
                                           mUseMsg = mData.getUrgeMsg();
                                       }

                                       //负责人，
                                       man_people.setText(EmptyUtils.isNotEmpty(mPersonDataBean.getName()) ? mPersonDataBean.getName() : "暂无");
                                       //岗位，
                                       man_duty.setText(EmptyUtils.isNotEmpty(mPersonDataBean.getDutyName()) ? mPersonDataBean.getDutyName() : "暂无");
                                       //已用时长，
                                       tv_have_time.setText(EmptyUtils.isNotEmpty(mData.getResetSpendTime()) ? mData.getResetSpendTime() : "暂无");

                                       ImgUtils.showImageViewToCircle(InternetDetailingActivity.this,
                                               R.mipmap.user_signin_list_image_head_default_80,
                                               mPersonDataBean.getHeadImg(),
                                               img_main_head);
                                       //电话号码，
                                       if (EmptyUtils.isNotEmpty(mPersonDataBean.getPhone())) {
                                           tv_phone.setVisibility(View.VISIBLE);
                                           // Both the stored number and the shown text come from
                                           // the same phone value. The tv_phone click hands mPhone
                                           // to the phone dialog.
                                           mPhone = mPersonDataBean.getPhone();
                                           tv_phone.setText(mPersonDataBean.getPhone());
                                       } else {
                                           tv_phone.setVisibility(View.GONE);
                                       }

                                       // The id is stored as text so onViewClicked can compare it
                                       // with the logged-in user's id string.
                                       persionResultId = mPersonDataBean.getPersonId() + "";

                                       // Overrides initViews for a handler who is also the loaded
                                       // person. For example, with personType 1 and pageType 2,
                                       // initViews set "已退回时长" and hid the commit bar. When the
                                       // ids match, the result row is hidden, the bar appears as
                                       // "上报" and the label becomes "待处理时长".
                                       if (personType == 1 && (mPersonDataBean.getPersonId() + "").equals(SmartApplication.getInstance().getUser_2().getPersonId())) {
                                           //是流程关联的负责人，直接处理，直接上报
                                           //待办，
                                           ll_result.setVisibility(View.GONE);//处理结果隐藏，
                                           tv_commit.setText("上报");//上报
                                           ll_bottom.setVisibility(View.VISIBLE);
                                           mTvHandleType.setText("待处理时长");
                                       }
                                   } else {
                                       // A non-zero code leaves ll_back, ll_result and the labels
                                       // in their layout or initViews state.
                                       mStatusView.showEmpty();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network errors and exceptions thrown while filling the views end
                                // here alike, and both show the empty state.
                                mStatusView.showEmpty();
                            }
                        });
    }

    /**
     * Loads the in-progress detail with the same request parameters as getBackData. Unlike
     * getBackData, it fills the assignment explanation and does not touch ll_back or ll_explain.
     */
    private void getData() {
        mStatusView.showLoading();
        Api.getInstance(2)
                .getInternetDetailIng(SmartApplication.getInstance().getUser_2().getVcode(),
                        commentId, personType + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InternetDetailIng>>() {
                               @Override
                               public void accept(BaseResponse<InternetDetailIng> singleBaseResponse) throws Exception {
                                   // The same code-0 rule applies: any other code shows only the
                                   // empty state.
                                   if (singleBaseResponse.getCode() == 0) {
                                       mStatusView.showContent();


                                       InternetDetailIng mData = singleBaseResponse.getData();
                                       InternetDetailIng.CommentDataBean mCommentDataBean = singleBaseResponse.getData().getCommentData();
                                       InternetDetailIng.PersonDataBean mPersonDataBean = singleBaseResponse.getData().getPersonData();
                                       ImgUtils.showImageView(InternetDetailingActivity.this,
                                               R.mipmap.user_signin_list_image_head_default_80,
                                               singleBaseResponse.getData().getCommentData().getSourceImgUrl(),
                                               img_head_top);

                                       tv_detail_type.setText(EmptyUtils.isNotEmpty(singleBaseResponse.getData().getCommentData().getSource()) ? singleBaseResponse.getData().getCommentData().getSource() : "未知");
                                       //这里有空数据，需要做下判断
                                       if (EmptyUtils.isNotEmpty(mCommentDataBean.getScore())) {
                                           ll_leve.setVisibility(View.VISIBLE);
                                           // Float.parseFloat throws on a non-numeric score. The
                                           // error consumer then shows the empty state instead of
                                           // the detail.
                                           mRtb.setRating(Float.parseFloat(mCommentDataBean.getScore()));
                                           tv_leve.setText(mCommentDataBean.getScore() + "分");
                                       } else {
                                           ll_leve.setVisibility(View.GONE);
                                       }

                                       tv_content.setText(EmptyUtils.isNotEmpty(mCommentDataBean.getComment()) ? mCommentDataBean.getComment() : "暂无");
                                       //块说明
                                       mTvExplain.setText(EmptyUtils.isNotEmpty(mData.getAssignExplain()) ? mData.getAssignExplain() : "暂无");
                                       //评论人,
                                       tv_people.setText(EmptyUtils.isNotEmpty(mCommentDataBean.getAuther()) ? mCommentDataBean.getAuther() : "游客");

                                       //评论时间，
                                       tv_time.setText(EmptyUtils.isNotEmpty(mCommentDataBean.getCommentDate()) ? mCommentDataBean.getCommentDate() : "暂无");
                                       //情况说明，
                                       if (EmptyUtils.isNotEmpty(mData.getUrgeMsg())) {
                                           // The same rule as in getBackData applies: an empty
                                           // urge message leaves mUseMsg unchanged.
                                           mUseMsg = mData.getUrgeMsg();
                                       }

                                       //负责人，
                                       man_people.setText(EmptyUtils.isNotEmpty(mPersonDataBean.getName()) ? mPersonDataBean.getName() : "暂无");
                                       //岗位，
                                       man_duty.setText(EmptyUtils.isNotEmpty(mPersonDataBean.getDutyName()) ? mPersonDataBean.getDutyName() : "暂无");
                                       // An assistant gets the process result in tv_zhi_time and
                                       // the processing time as elapsed time. Anyone else gets the
                                       // result in tv_result and the assignment time as elapsed
                                       // time.
                                       if (personType == 2) {
                                           ll_result.setVisibility(View.GONE);
                                           tv_zhi_time.setVisibility(View.VISIBLE);
                                           tv_zhi_time.setText(EmptyUtils.isNotEmpty(mData.getProcessResult()) ? mData.getProcessResult() : "暂无");
                                           tv_have_time.setText(EmptyUtils.isNotEmpty(mData.getProcessSpendTime()) ? mData.getProcessSpendTime() : "暂无");
                                       } else {
                                           // ll_result visibility is not set in this branch, so it
                                           // keeps whatever the layout gave it unless the id match
                                           // below hides it.
                                           tv_result.setText(EmptyUtils.isNotEmpty(mData.getProcessResult()) ? mData.getProcessResult() : "暂无");
                                           tv_zhi_time.setVisibility(View.GONE);
                                           //已用时长，
                                           tv_have_time.setText(EmptyUtils.isNotEmpty(mData.getAssignSpendTime()) ? mData.getAssignSpendTime() : "暂无");
                                       }

                                       ImgUtils.showImageViewToCircle(InternetDetailingActivity.this,
                                               R.mipmap.user_signin_list_image_head_default_80,
                                               mPersonDataBean.getHeadImg(),
                                               img_main_head);
                                       //电话号码，
                                       if (EmptyUtils.isNotEmpty(mPersonDataBean.getPhone())) {
                                           tv_phone.setVisibility(View.VISIBLE);
                                           mPhone = mPersonDataBean.getPhone();
                                           tv_phone.setText(mPersonDataBean.getPhone());
                                       } else {
                                           tv_phone.setVisibility(View.GONE);
                                       }

                                       // Stored for the later commit decision even when the ids do
                                       // not match.
                                       persionResultId = mPersonDataBean.getPersonId() + "";

                                       // Same override as in getBackData. With personType 1 and
                                       // pageType 1, the label changes from "已指派时长" to "待处理时长"
                                       // when the loaded person is the current user.
                                       if (personType == 1 && (mPersonDataBean.getPersonId() + "").equals(SmartApplication.getInstance().getUser_2().getPersonId())) {
                                           //是流程关联的负责人，直接处理，直接上报
                                           //待办，
                                           ll_result.setVisibility(View.GONE);//处理结果隐藏，
                                           tv_commit.setText("上报");//上报
                                           ll_bottom.setVisibility(View.VISIBLE);
                                           mTvHandleType.setText("待处理时长");

                                       }
                                   } else {
                                       mStatusView.showEmpty();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mStatusView.showEmpty();
                            }
                        });
    }

    /**
     * Submits a handling result map built by checkCommit. The loading dialog that checkCommit
     * opened is dismissed on both success and failure.
     */
    private void upResultData(HashMap<String, String> mMap) {
        Api.getInstance(2)
                .postInternetSaveResult(mMap)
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
                        // On code 0 the list screens are told to refresh and this page closes. Any
                        // other code shows the server's message and leaves the page open so the
                        // user can retry.
                        if (upDataStatus.getCode() == 0) {
                            ToastUtils.showLongToast("提交成功!");
                            // The event carries true and the tag "wpgldzp", which EventBus
                            // subscribers of InternetRefresh receive.
                            InternetRefresh mRefresh = new InternetRefresh(true, "wpgldzp");
                            EventBus.getDefault().post(mRefresh);
                            finish();
                        } else {
                            ToastUtils.showLongToast(upDataStatus.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        // On a transport error the map is not kept or retried; the user must tap
                        // commit again.
                        ToastUtils.showLongToast("提交失败!");
                    }
                });
    }

    /**
     * Handles back, phone, return, commit and handle-result taps on a single method through
     * ButterKnife.
     */
    @OnClick({R.id.headerBackIV, R.id.tv_phone, R.id.tv_back, R.id.tv_commit, R.id.tv_handle_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:

                finish();
                break;
            case R.id.tv_back:
                // Passes only the comment id to the return flow.
                CommonUtils.goToBackAc(InternetDetailingActivity.this, commentId);
                break;
            case R.id.tv_commit:
                // personType values other than 1 and 2 make the commit tap do nothing.
                if (personType == 1) { //指派
                    // The current user as loaded handler submits a result; anyone else opens an
                    // urge dialog. Before a load succeeds persionResultId is "", so a handler's
                    // tap goes to the urge branch.
                    if (persionResultId.equals(SmartApplication.getInstance().getUser_2().getPersonId())) {
                        //有流程
                        checkCommit();
                    } else {
                        //无流程,上报
                        CommonUtils.getComplaintDialog(InternetDetailingActivity.this,
                                3,
                                mUseMsg,
                                new CommonUtils.OnComplaintQueryListener() {
                                    @Override
                                    public void query(String urgeMsg) {
                                        // The urge map holds exactly three keys: the text from the
                                        // dialog, the comment id and the user's vcode.
                                        HashMap<String, String> mMap = new HashMap<>();
                                        mMap.put("urgeMsg", urgeMsg);
                                        mMap.put("commentId", commentId);
                                        mMap.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                                        upData(mMap);
                                    }
                                }).show();

                    }
                } else if (personType == 2) { // 协助
                    /**
                     * 有流程的上报，
                     * */
                    checkCommit();
                }

                break;
            case R.id.tv_phone:
                CommonUtils.getPhoneDialog(InternetDetailingActivity.this, mPhone).show();
                break;
            case R.id.tv_handle_result:
                // The dialog returns the chosen label as a string, which is mapped to a status
                // code here.
                CommonUtils.getInternetHandleStyleDialog(this, 1, new CommonUtils.OnComplaintQueryListener() {
                    @Override
                    public void query(String urgeMsg) {
                        //处理状态，2 已处理 3不能解决
                        if (urgeMsg.equals("已处理")) {
                            processStatus = "2";
                        } else if (urgeMsg.equals("不能解决")) {
                            processStatus = "3";
                        }
                        tv_handle_result.setText(urgeMsg);
                    }
                }).show();
                break;
        }
    }

    /**
     * Builds the result map from the chosen status, the remark text and the ids. It uploads the
     * selected images first when there are any, then calls upResultData.
     */
    private void checkCommit() {
        String remaksData = remaksImgselectedview.getContent(); //处理备注
        List<String> imageList = remaksImgselectedview.getImageList();//图片地址；
        HashMap<String, String> map = new HashMap<>();
        // The loading dialog opens only once a status is set, so an empty status gives just a
        // toast.
        if (EmptyUtils.isNotEmpty(processStatus)) {
            showLoadingDialog();
            map.put("processStatus", processStatus);
            map.put("processExplain", remaksData);
            map.put("commentId", commentId);
            map.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
            // When images are selected, the map is sent only from the upload callback, after
            // processImgUrl has been added.
            if (imageList.size() > 0) {
                FileUpload.uploadFile(InternetDetailingActivity.this, imageList, new FileUpload.UploadFileBack() {
                    @Override
                    public void result(String s) {
                        // "-1" signals upload failure. Any other string is stored as processImgUrl
                        // as is. On failure no result is submitted, and the dialog is closed
                        // through cancelDialogForLoading.
                        if (!"-1".equals(s)) {// 没有上传失败
                            map.put("processImgUrl", s);
                            upResultData(map);
                            LogUtils.e("请求得到的图片地址-->" + s);
                        } else {
                            cancelDialogForLoading();
                            ToastUtils.showLongToast(getResources().getString(R.string.complain_operator_noimg));
                        }
                    }

                    // The list callback is left empty, so only the single-string result drives the
                    // submission.
                    @Override
                    public void resultList(List<String> list) {

                    }
                });
            } else {
                // Without images the map goes out with no processImgUrl key.
                upResultData(map);
            }
        } else if (EmptyUtils.isEmpty(processStatus)) {
            ToastUtils.showLongToast("请选择处理结果!");
        }
    }

    /**
     * Sends the urge map built in onViewClicked to postInternetDetailPolice and opens the loading
     * dialog for the length of the request.
     */
    private void upData(HashMap<String, String> mMap) {
        showLoadingDialog();
        Api.getInstance(2).postInternetDetailPolice(mMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpDataStatus>() {
                    @Override
                    public void accept(UpDataStatus upDataStatus) throws Exception {
                        dismissLoadingDialog();
                        // On code 0 the page refreshes listeners and closes; otherwise the server
                        // message is shown and the page stays open.
                        if (upDataStatus.getCode() == 0) {
                            ToastUtils.showLongToast("催办成功!");
                            // The refresh event here uses the tag "wpglzxz", unlike the result
                            // submission, so subscribers can tell which list to reload.
                            InternetRefresh mRefresh = new InternetRefresh(true, "wpglzxz");
                            EventBus.getDefault().post(mRefresh);
                            finish();
                        } else {
                            ToastUtils.showLongToast(upDataStatus.getMessage());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        ToastUtils.showLongToast("催办失败!");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 23 and RESULT_OK are taken. Other results are left to
        // super alone.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {

            List<String> mLists = Matisse.obtainPathResult(data); // 返回图片路径的集合
            // The selected paths replace the image list of the remark view. checkCommit later
            // reads that list back through getImageList.
            remaksImgselectedview.setImglist(mLists);
        }
    }
}
