/*
 * Shows the details of one pending internet comment and lets the user either assign it to a chosen
 * member or close it. onCreate sets the layout before calling super. initViews then reads the
 * commentId extra, puts the form in assign mode and calls getData. getData fetches the detail on
 * an IO thread and fills the header views on the main thread. The handle-type dialog switches
 * handType between 1 (assign) and 2 (close), and the member chooser reports back through
 * onActivityResult, which stores the picked id in mPersionId. checkCommit builds the request from
 * handType, mPersionId and the current user, and saveData posts it, then broadcasts an
 * InternetRefresh event and finishes on success.
 */
package com.dravevel.internetreview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.complaint.entity.UpDataStatus;
import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.internetreview.bean.InternetDetail;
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
 * 互联网舆情待确认详情
 */
public class InternetDetailDqrActivity extends BaseFragmentActivity {


    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tv_handle_type)
    TextView mTv_Handle;
    @BindView(R.id.tv_handle_tag)
    TextView mTvHandleTag;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ll_bottom)
    LinearLayout mllBottom;
    @BindView(R.id.ll_people)
    LinearLayout ll_people;
    @BindView(R.id.img_gai_head)
    ImageView img_head;
    @BindView(R.id.tv_people_type)
    TextView tv_people_type;

    // 头部详细
    @BindView(R.id.img_head)
    ImageView img_head_top;
    @BindView(R.id.tv_detail_type)
    TextView tv_detail_type;
    @BindView(R.id.mRatingBar)
    BaseRatingBar mRtb;
    @BindView(R.id.ll_leve)
    LinearLayout ll_leve;
    @BindView(R.id.tv_leve)
    TextView tv_leve;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_cai_time)
    TextView tv_cai_time;
    @BindView(R.id.tv_wait_time)
    TextView tv_wait_time;

    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStatusView;


    /**
     * Id of the member picked in the chooser. It stays empty until onActivityResult stores one,
     * and assign mode will not submit while it is empty. It is also passed to goChooseMember each
     * time the chooser opens.
     */
    private String mPersionId = "";
    /**
     * 1 means assign and 2 means close. It starts at 1 to match the assign labels set in
     * initViews, and checkCommit branches on it.
     */
    private int handType = 1;
    /**
     * Read from the intent extra in initViews and sent with both the detail request and the save
     * request; getStringExtra returns null if the extra is absent.
     */
    private String commentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initViews, which runs afterwards, relies on
        // the bound view fields being filled.
        setContentView(R.layout.activity_internet_detail_dqr);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        headerTitleTV.setText("详细信息");
        commentId = getIntent().getStringExtra("commentId");
        // The loading state lasts until the detail request answers, then changes to content or
        // empty.
        mStatusView.showLoading();
        // These defaults mirror the assign branch of the handle-type dialog, so the two places
        // must be kept in step.
        ll_people.setVisibility(View.VISIBLE);
        mllBottom.setVisibility(View.VISIBLE);
        mTvHandleTag.setText("指派说明");
        mTv_Handle.setText("指派");
        mEtContent.setHint(getString(R.string.hint_internet_content));
        getData();
    }

    private void getData() {
        // The request runs on the IO scheduler and is observed on the main thread so the views can
        // be touched. The Disposable goes to addDisposable so the base activity can track it.
        Api.getInstance(2).getInternetDetail(commentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseResponse<InternetDetail> response) -> {
                    // Code 0 means success. Any other code shows the empty state, and so does any
                    // error reaching the error consumer.
                    if (response.getCode() == 0) {
                        mStatusView.showContent();
                        InternetDetail bean = response.getData();
                        // Passes a default head drawable along with the source image url for the
                        // top icon.
                        ImgUtils.showImageView(InternetDetailDqrActivity.this, R.mipmap.user_signin_list_image_head_default_80, response.getData().getSourceImgUrl(), img_head_top);
                        tv_detail_type.setText(EmptyUtils.isNotEmpty(response.getData().getSource()) ? response.getData().getSource() : "未知");
                        if (EmptyUtils.isNotEmpty(bean.getScore())) {
                            ll_leve.setVisibility(View.VISIBLE);
                            // The score is a number string. For example, "4" gives four stars and
                            // the label "4分", and "4.5" is accepted too. A non-numeric value makes
                            // Float.parseFloat throw inside onNext, which RxJava passes to the error
                            // consumer, so the page shows the empty state.
                            mRtb.setRating(Float.parseFloat(bean.getScore()));
                            tv_leve.setText(bean.getScore() + "分");
                        } else {
                            ll_leve.setVisibility(View.GONE);
                        }
                        // Missing fields fall back to placeholder text: "暂无" for the content and
                        // the times, and "游客" for the author.
                        tv_content.setText(EmptyUtils.isNotEmpty(bean.getComment()) ? bean.getComment() : "暂无");
                        tv_people.setText(EmptyUtils.isNotEmpty(bean.getAuther()) ? bean.getAuther() : "游客");
                        tv_time.setText(EmptyUtils.isNotEmpty(bean.getCommentDate()) ? bean.getCommentDate() : "暂无");
                        tv_cai_time.setText(EmptyUtils.isNotEmpty(bean.getAddTime()) ? bean.getAddTime() : "暂无");
                        tv_wait_time.setText(EmptyUtils.isNotEmpty(bean.getConfirmTimes()) ? bean.getConfirmTimes() : "暂无");
                    } else {
                        mStatusView.showEmpty();
                    }
                }, (e) -> {
                    mStatusView.showEmpty();
                });
    }

    /**
     * All four clickable views arrive here through the binding class, and the view id picks the
     * action.
     */
    @OnClick({R.id.headerBackIV, R.id.tv_commit, R.id.tv_handle_type, R.id.tv_people_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_commit:
                checkCommit();//提交
                break;
            case R.id.tv_handle_type:
                // The callback gets the chosen label text. Only "指派" and "关闭" change handType and
                // the form; any other label only replaces the button text through the final
                // setText.
                CommonUtils.getInternetHandleStyleDialog(this, 0, new CommonUtils.OnComplaintQueryListener() {
                    @Override
                    public void query(String type) {
                        if (type.equals("指派")) {
                            handType = 1;
                            ll_people.setVisibility(View.VISIBLE);
                            mllBottom.setVisibility(View.VISIBLE);
                            mTvHandleTag.setText("指派说明");
                            mEtContent.setHint(getString(R.string.hint_internet_content));
                        } else if (type.equals("关闭")) {
                            handType = 2;
                            ll_people.setVisibility(View.GONE);
                            mllBottom.setVisibility(View.VISIBLE);
                            mTvHandleTag.setText("关闭说明");
                            mEtContent.setHint(getString(R.string.hint_internet_close));
                        }
                        mTv_Handle.setText(type);
                    }
                }).show();
                break;
            case R.id.tv_people_type:
                // Starts the member chooser with request code 1, which onActivityResult checks
                // for.
                CommonUtils.goChooseMember(this, "2", mPersionId, 1);
                break;
        }
    }

    // 提交
    private void checkCommit() {
        // Every request carries type, commentId and the current user's vcode, and the rest depends
        // on handType. For example, assign mode with member 42 picked adds assignExplain,
        // assignPersonId set to the current user, and processPersonId "42".
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + handType);
        map.put("commentId", commentId);
        map.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
        if (handType == 1) {
            // The explanation is only trimmed, never checked, so an empty text is sent as an empty
            // string.
            String content = mEtContent.getText().toString().trim();
            if (EmptyUtils.isNotEmpty(mPersionId)) {
                map.put("assignExplain", content);
                map.put("assignPersonId", SmartApplication.getInstance().getUser_2().getPersonId());
                map.put("processPersonId", mPersionId);
                saveData(map);
            } else if (EmptyUtils.isEmpty(mPersionId)) {
                ToastUtils.showLongToast(getString(R.string.to_people_no));
            }
        } else if (handType == 2) {
            // Closing needs no picked member: the current user is sent as both assigner and
            // processor.
            map.put("closedExplain", mEtContent.getText().toString().trim());
            map.put("assignPersonId", SmartApplication.getInstance().getUser_2().getPersonId());
            map.put("processPersonId", SmartApplication.getInstance().getUser_2().getPersonId());
            saveData(map);
        } else {
            ToastUtils.showLongToast(getString(R.string.to_internet_no));
        }
    }

    // 提交保存
    private void saveData(HashMap<String, String> map) {
        // Both the success and error consumers dismiss the loading dialog, so every outcome closes
        // it.
        showLoadingDialog();
        Api.getInstance(2).postInternetDetailSave(map).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UpDataStatus response) -> {
                    dismissLoadingDialog();
                    if (response.getCode() == 0) {
                        ToastUtils.showLongToast("提交成功!");
                        // The InternetRefresh event tagged "wpgldzp" is posted on the default
                        // EventBus before finishing, so subscribers can react to the change.
                        EventBus.getDefault().post(new InternetRefresh(true, "wpgldzp"));
                        finish();
                    } else {
                        // A non-zero code keeps the page open and shows the server's message so
                        // the user can retry.
                        ToastUtils.showLongToast(response.getMessage());
                    }
                }, (e) -> {
                    dismissLoadingDialog();
                    ToastUtils.showLongToast("提交失败!");
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 from the member chooser is handled; other results are
        // ignored.
        if (resultCode == 1 && requestCode == 1) {// 选择人员完成
            if (data == null)
                return;
            ArrayList<SignMember> signMembers = data.getParcelableArrayListExtra("signMembers");
            // Only the first selected member is used. Its department and name fill the picker
            // label, and its id becomes mPersionId. An empty list keeps the previous choice and
            // shows an error toast.
            if (signMembers.size() > 0) {
                SignMember signMember = signMembers.get(0);
                tv_people_type.setText(signMember.getDepartment() + "  " + signMember.getName());
                mPersionId = "" + signMember.getId();
                ImgUtils.showImageViewToCircle(this, R.mipmap.gld_head_xuanz, signMember.getHeadImg(), img_head);
            } else {
                ToastUtils.showLongToast("人员选择有误!");
            }
        }
    }

}
