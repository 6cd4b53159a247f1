/*
 * Shows the details of one handled comment. On create it reads a comment id and a page type from
 * the launching intent, sets up a four-column image grid, and requests the detail over the network
 * using the current user's vcode. The response is applied on the main thread. A non-zero code or
 * any error switches the status view to its empty state. Code 0 fills the comment, handler and
 * process sections, where pageType 1 picks one set of process fields and every other value picks
 * another. The handler's phone and the image URLs are kept in fields that the click handler and
 * the image grid read later.
 */
package com.dravevel.internetreview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.internetreview.bean.InternetDetailClose;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 评论处理详情页
 */

public class InternetDetailCloseActivity extends BaseFragmentActivity {

    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tv_time_tag)
    TextView mTvTag;
    @BindView(R.id.tv_case_tag)
    TextView mTvCaseTag;
    /**
     * Bottom bar, made visible only when pageType is 2; otherwise it keeps its layout visibility.
     */
    @BindView(R.id.ll_bottpm)
    LinearLayout ll_bottpm;
    /**
     * Shown only when the response's resetProcessStatus is 1; a click opens
     * InternetDetailBackActivity with the same commentId.
     */
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    //  图片列表
    @BindView(R.id.interhave_rv)
    RecyclerView mImgRv;
    /**
     * Switches between loading, content and empty states: loading when the request starts, content
     * on code 0, empty on a non-zero code or an error.
     */
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.img_souce_head)
    ImageView imgSouceHead;     //评论来源图标
    @BindView(R.id.tv_souce)
    TextView tvSouce;           //评论来源
    /**
     * Driven by the parsed score string, so it is filled only when a score is present.
     */
    @BindView(R.id.mRatingBar)
    BaseRatingBar mRatingBar;
    @BindView(R.id.tv_leve)
    TextView tvLeve;           //分数
    @BindView(R.id.ll_leve)
    LinearLayout llLeve;          //评分整排
    @BindView(R.id.tv_content)
    TextView tvContent;          //评论内容
    @BindView(R.id.tv_people)
    TextView tvPeople;         //评论人
    @BindView(R.id.tv_time)
    TextView tvTime;           //评论时间
    @BindView(R.id.img_main_head)
    ImageView imgMainHead;      //处理人图像
    @BindView(R.id.man_people)
    TextView manPeople;        //处理人姓名
    @BindView(R.id.man_duty)
    TextView manDuty;          //处理人职位
    /**
     * Clickable phone line; it is hidden when the handler has no phone, which keeps the dialog
     * from opening with an empty number.
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;          //处理人电话
    @BindView(R.id.tv_result)
    TextView tvResult;          //处理结果
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;      //处理时间
    @BindView(R.id.tv_cai_time)
    TextView tvCaiTime;        //处理时长
    /**
     * Row shown only for pageType 1 and hidden for every other page type.
     */
    @BindView(R.id.ll_type)
    LinearLayout llType;        //时间类型
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;          //结束状态的时间
    @BindView(R.id.tv_inter_close)
    TextView tvInterClose;      //下半部分文字
    /**
     * Shows closedExplain for pageType 1 and processExplain otherwise, and is hidden when the
     * chosen text is empty.
     */
    @BindView(R.id.ll_close)
    LinearLayout ll_close;      //下半部分文字整排

    @BindView(R.id.tv_caitag)
    TextView tv_caitag;
    @BindView(R.id.tv_dai_time)
    TextView tv_dai_time;
    @BindView(R.id.tv_shen_result)
    TextView tv_shen_result;
    @BindView(R.id.tv_shen_content)
    TextView tv_shen_content;
    /**
     * Audit explanation row, handled only outside pageType 1 and hidden when auditExplain is
     * empty.
     */
    @BindView(R.id.ll_shen)
    LinearLayout ll_shen;
    /**
     * Image section, shown only outside pageType 1 and only when processImgUrl has at least one
     * entry.
     */
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    /**
     * Grid adapter whose items are image URLs; its data is replaced as a whole by setNewData.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    /**
     * Read from the intent with a default of 0. Value 2 relabels the captions and shows the bottom
     * bar. Value 1 selects the audit and closed fields. Every other value uses the process fields.
     */
    private int pageType = 0;        //页面的类型
    /**
     * Taken from the intent, where an absent extra gives null; it is sent in the request and
     * forwarded by the commit button.
     */
    private String commentId = "";   //对应的评论Id
    /**
     * Stays empty until the response carries a non-empty phone, and only then is it passed to the
     * phone dialog.
     */
    private String mPhone = "";      //电话号码
    /**
     * Holds the same URLs, in the same order, as the adapter data, so a tapped grid position
     * indexes the right image on the large-image page.
     */
    private ArrayList<String> mImgList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is inflated before the base onCreate, and initViews runs only after both,
        // because it reads views from this layout.
        setContentView(R.layout.activity_internet_detail_close);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The adapter is attached before the request starts, so the grid already exists when the
        // response calls setNewData.
        initAdapter();
        commentId = getIntent().getStringExtra("commentId");
        pageType = getIntent().getIntExtra("pageType", 0);
        // Only pageType 2 changes these three captions and reveals the bottom bar; other values
        // keep the layout's text.
        if (pageType == 2){
            mTvCaseTag.setText("上报说明");
            mTvTag.setText("上报时间");
            tv_caitag.setText("处理时长");
            ll_bottpm.setVisibility(View.VISIBLE);
        }
        headerTitleTV.setText("详细信息");
        // Starts the request last, after commentId and pageType are set, because the request and
        // its response handler both read them.
        getData();
    }


    @OnClick({R.id.headerBackIV, R.id.tv_commit, R.id.tv_phone})
    public void onViewClicked(View view) {
        // Back closes the page, commit opens the follow-up screen for this comment, and the phone
        // line opens a dialog for the stored number.
        switch (view.getId()) {
            case R.id.headerBackIV:                //返回
                finish();
                break;
            case R.id.tv_commit:
                Bundle b = new Bundle();
                b.putString("commentId", commentId);
                ComUtils.hrefActivity(this, new InternetDetailBackActivity(), b);
                break;
            case R.id.tv_phone:
                // mPhone is set only by a successful response with a phone; before that the phone
                // view is not shown by this code.
                CommonUtils.getPhoneDialog(this, mPhone).show();
                break;
        }
    }

    private void initAdapter() {
        // Four images per row.
        mImgRv.setLayoutManager(new GridLayoutManager(this, 4));

        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img,
                null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Loads each URL into the cell, using the fail image as its placeholder.
                ImgUtils.showImageView(mContext, R.mipmap.comimg_fail_240_180, item,
                        ((ImageView) helper.getView(R.id.detail_img)));
                // The cell layout has a play overlay that is hidden here, because every item in
                // this list is an image.
                helper.setVisible(R.id.detail_video_play, false);
                // The listener is replaced on every bind, so it always reads the holder's current
                // position when clicked.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When mImgList is empty the tap does nothing. It is filled in the same
                        // step that fills the adapter, so in practice it is non-empty whenever
                        // cells exist.
                        if (mImgList.size() > 0) {
                            // The position is read at click time rather than at bind time, so it
                            // still matches the list after any rebinds; for example, a tap on the
                            // third cell opens image index 2.
                            int position = helper.getAdapterPosition();
                            CommonUtils.gotoBigimgPage(mContext, position, mImgList);
                        }
                    }
                });
            }
        };
        mImgRv.setAdapter(mAdapter);
    }

    /**
     * 请求接口
     */
    private void getData() {
        // Shows the loading state until one of the two consumers below replaces it with content or
        // empty.
        mStatusView.showLoading();
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the consumers can touch views directly.
        Api.getInstance(2).getInternetDetailYjs(SmartApplication.getInstance().getUser_2().getVcode(),
                commentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands the subscription to the base activity's disposable tracking as
                        // soon as the request is subscribed.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InternetDetailClose>>() {
                    @Override
                    public void accept(BaseResponse<InternetDetailClose> response) throws Exception {
                        // Only code 0 fills the page. Any other code shows the empty state and
                        // leaves every field as laid out.
                        if (response.getCode() == 0) {
                            mStatusView.showContent();
                            InternetDetailClose.CommentDataBean commentData =
                                    response.getData().getCommentData();
                            InternetDetailClose.PersonDataBean personData =
                                    response.getData().getPersonData();
                            InternetDetailClose.ProcessDataBean processData =
                                    response.getData().getProcessData();
                            // The follow-up button is shown only when the server marks the comment
                            // as open to reprocessing with status 1.
                            if (processData.getResetProcessStatus() == 1) {
                                tv_commit.setVisibility(View.VISIBLE);
                            } else {
                                tv_commit.setVisibility(View.GONE);
                            }
                            ImgUtils.showImageView(InternetDetailCloseActivity.this,
                                    R.mipmap.user_signin_list_image_head_default_80,
                                    response.getData().getCommentData().getSourceImgUrl(),
                                    imgSouceHead);
                            // Each text field falls back to a fixed placeholder when its value is
                            // empty, so no label is ever left blank.
                            tvSouce.setText(EmptyUtils.isNotEmpty(response.getData().getCommentData().getSource()) ? response.getData().getCommentData().getSource() : "未知");
                            if (EmptyUtils.isNotEmpty(commentData.getScore())) {
                                llLeve.setVisibility(View.VISIBLE);
                                // The score is a number string such as "4" or "4.5". A non-numeric
                                // value throws here, and RxJava routes that throw to the error
                                // consumer, which shows the empty state.
                                mRatingBar.setRating(Float.parseFloat(commentData.getScore()));
                                // The raw score string gets a unit suffix, so "4.5" shows as
                                // "4.5分".
                                tvLeve.setText(commentData.getScore() + "分");
                            } else {
                                llLeve.setVisibility(View.GONE);
                            }
                            tvContent.setText(EmptyUtils.isNotEmpty(commentData.getComment()) ? commentData.getComment() : "暂无");
                            tvPeople.setText(EmptyUtils.isNotEmpty(commentData.getAuther()) ? commentData.getAuther() : "游客");
                            tvTime.setText(EmptyUtils.isNotEmpty(commentData.getCommentDate())
                                    ? commentData.getCommentDate() : "暂无");
                            manPeople.setText(EmptyUtils.isNotEmpty(personData.getName()) ? personData.getName() : "暂无");
                            manDuty.setText(EmptyUtils.isNotEmpty(personData.getDutyName()) ? personData.getDutyName() : "暂无");
                            tvResult.setText(EmptyUtils.isNotEmpty(processData.getProcessResult())
                                    ? processData.getProcessResult() : "暂无");
                            // pageType 1 shows audit time, add time and closed spend time, with
                            // closedExplain. Every other value shows process time, process spend
                            // time, audit spend time and audit result, with process and audit
                            // explanations and the image grid.
                            if (pageType == 1 ) {
                                llType.setVisibility(View.VISIBLE);
                                tvCloseTime.setText(EmptyUtils.isNotEmpty(
                                        processData.getAuditTime()) ? processData.getAuditTime() : "暂无");
                                tvCaiTime.setText(EmptyUtils.isNotEmpty(
                                        processData.getAddTime()) ? processData.getAddTime() : "暂无");
                                tvEndTime.setText(EmptyUtils.isNotEmpty(
                                        processData.getClosedSpendTime()) ? processData.getClosedSpendTime() : "暂无");
                                if (EmptyUtils.isNotEmpty(processData.getClosedExplain())) {
                                    ll_close.setVisibility(View.VISIBLE);
                                    tvInterClose.setText(processData.getClosedExplain());
                                } else {
                                    ll_close.setVisibility(View.GONE);
                                }
                            }else {
                                llType.setVisibility(View.GONE);
                                tvCloseTime.setText(EmptyUtils.isNotEmpty(
                                        processData.getProcessTimeStr()) ? processData.getProcessTimeStr() : "暂无");
                                tvCaiTime.setText(EmptyUtils.isNotEmpty(
                                        processData.getProcessSpendTime()) ? processData.getProcessSpendTime() : "暂无");
                                tv_dai_time.setText(EmptyUtils.isNotEmpty(
                                        processData.getAuditSpendTime()) ? processData.getAuditSpendTime() : "暂无");
                                tv_shen_result.setText(EmptyUtils.isNotEmpty(
                                        processData.getAuditResult()) ? processData.getAuditResult() : "暂无");
                                if (EmptyUtils.isNotEmpty(processData.getProcessExplain())) {
                                    ll_close.setVisibility(View.VISIBLE);
                                    tvInterClose.setText(processData.getProcessExplain());
                                } else {
                                    ll_close.setVisibility(View.GONE);
                                }
                                if (EmptyUtils.isNotEmpty(processData.getAuditExplain())) {
                                    ll_shen.setVisibility(View.VISIBLE);
                                    tv_shen_content.setText(processData.getAuditExplain());
                                } else {
                                    ll_shen.setVisibility(View.GONE);
                                }

                                // The emptiness check comes before size, and both must pass; for
                                // example, an empty list hides the whole photo row instead of
                                // showing an empty grid.
                                if (EmptyUtils.isNotEmpty(processData.getProcessImgUrl()) && processData.getProcessImgUrl().size() >0) {
                                    ll_photo.setVisibility(View.VISIBLE);
                                    // Clearing first keeps a repeat response from adding duplicate
                                    // URLs after the old ones.
                                    mImgList.clear();
                                    mImgList.addAll(processData.getProcessImgUrl());
                                    // The adapter gets the response list itself while mImgList
                                    // holds a separate copy, and both keep the same order.
                                    mAdapter.setNewData(processData.getProcessImgUrl());
                                }else{
                                    ll_photo.setVisibility(View.GONE);
                                }
                            }
                            // The handler avatar is drawn as a circle with the default head image
                            // as its placeholder, while the source icon above uses the plain
                            // loader.
                            ImgUtils.showImageViewToCircle(InternetDetailCloseActivity.this, R.mipmap.user_signin_list_image_head_default_80,
                                    personData.getHeadImg(), imgMainHead);
                            // An empty phone hides the view and leaves mPhone unchanged, so the
                            // click path cannot reach the dialog with a missing number.
                            if (EmptyUtils.isNotEmpty(personData.getPhone())) {
                                tvPhone.setVisibility(View.VISIBLE);
                                mPhone = personData.getPhone();
                                tvPhone.setText(personData.getPhone());
                            } else {
                                tvPhone.setVisibility(View.GONE);
                            }
                        } else {
                            mStatusView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures, including a non-numeric score, end here
                        // and show the same empty state as a non-zero code.
                        mStatusView.showEmpty();
                    }
                });


    }
}
