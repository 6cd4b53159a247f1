/*
 * Shows one complaint passed in through the launching Intent and lets the user act on it: classify
 * it, assign or reassign a handler, reply with text and media, or give satisfaction feedback.
 * onCreate binds the views, then initViews builds both adapters and both bottom dialogs before
 * setDetails reads the complaint and picks which panels to show from its processing status and the
 * page type. Choices made in the dialogs and the member picker are kept in fields that
 * onViewClicked reads when submit is pressed, routing to checkCommit or checkCommitAssigned. Each
 * submission is an RxJava call through Api on the io scheduler that posts a ComplaintEventbus on
 * success; a failed feedback call or failed upload keeps the screen open, while the other calls
 * finish it once a response or error arrives.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.http.FileUpload;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.dialog.BaseDialog;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.dravevel.view.stateload.MultipleStatusView;
import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Per-screen state lives in fields: the complaint bean and its id, the page type, the media lists
 * for the top strip, and the selections made in dialogs and the member picker. Every subscription
 * is registered through addDisposable from BaseFragmentActivity.
 */
public class ComplaintDetailsActivity extends BaseFragmentActivity {

    /*标题*/
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tv_complatiType)
    TextView mTvComplatiType;
    @BindView(R.id.stateview)
    MultipleStatusView mStateView;
    @BindView(R.id.tv_proceUser)
    TextView mTvProcessUser;
    /*图片点击执行人头像*/
    @BindView(R.id.img_process_head)
    ImageView mImgProcessHead;
    /**
     * Bottom action panel. setDetails either picks its child (0 or 1) or hides it entirely,
     * depending on status and page type.
     */
    @BindView(R.id.va_bottom)
    ViewAnimator mVaBottomType;
    /*被投诉人*/
    @BindView(R.id.tv_bei_people)
    TextView tv_bei_people;
    /*被投诉截图地址*/
    @BindView(R.id.img_rv)
    RecyclerView mImgRv;
    /*评论内容输入栏*/
    @BindView(R.id.ll_et_content)
    LinearLayout ll_et_content;
    /*投诉结果*/
    @BindView(R.id.tv_num_result)
    TextView tv_num_result;
    /*投诉结果*/
    @BindView(R.id.ll_num_result)
    LinearLayout ll_num_result;
    /*执行方式*/
    @BindView(R.id.ll_clz_type)
    LinearLayout ll_clz_type;
    /* 选中执行人的头像*/
    @BindView(R.id.img_gai_head)
    ImageView img_gai_head;
    /*执行人输入*/
    @BindView(R.id.ll_zhipersion)
    LinearLayout ll_zhipersion;
    /*执行人电话*/
    @BindView(R.id.tv_phone_head)
    TextView mTvProcessPhone;
    /* 选人*/
    @BindView(R.id.tv_comp_person)
    TextView mTvComplatiPerson;
    /* 确认类型*/
    @BindView(R.id.tv_clz_type)
    TextView tv_clz_type;
    /*评论内容输入*/
    @BindView(R.id.et_content)
    EditText mEtContent;
    /*投诉信息*/
    TextView mTopType;
    TextView mTitle;
    TextView mContent;
    TextView mComplantUser;
    TextView mCome;
    TextView mComplaintcode;
    TextView mComplainttime;
    TextView mComplantUserPhone;
    /*动态*/
    RecyclerView mOperatorRv;
    /**
     * 改派
     */
    @BindView(R.id.tv_gai_head)
    TextView mTvGai;
    @BindView(R.id.ll_person_head)
    LinearLayout ll_person_head;
    @BindView(R.id.method_view)
    ConstraintLayout methodView;
    @BindView(R.id.tv_method)
    TextView methodResult;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    /*联系方式布局*/
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    /**
     * Its visibility also decides the submit route: when visible, tv_commit sends content and
     * media through checkCommit, and when gone it goes through checkCommitAssigned. setDetails and
     * the method dialog both toggle it.
     */
    @BindView(R.id.image_select_view)
    ImageSelectionView imageSelectionView;

    /*底部dialog*/
    private BaseDialog mTypeDialog;
    /**
     * Built from the same layout as mTypeDialog, but its first option is hidden and the other two
     * are relabelled, so it offers a two-way choice between direct handling and reassignment.
     */
    private BaseDialog methodDialog;
    /*底部弹窗选择类型*/
    private TextView mTvUnreasonable;
    /**
     * These three options belong to mTypeDialog. setBottomTxtColor recolours all three together so
     * that only the chosen one stays highlighted.
     */
    private TextView mTvReasonable;
    private TextView mTvUrgent;
    /*电话*/
    private String mProcessPhoneStr = "";
    /**
     * Complainant phone, set by setDetails only when the bean has one. An ll_phone click opens the
     * dial dialog with it, or shows a toast while it is empty. mProcessPhoneStr plays the same
     * role for the handler's phone view.
     */
    private String mPhone = "";
    /*投诉类型*/
    private String mConfirmType = "";
    /**
     * Horizontal strip showing the complaint's own attachments. It starts with null data and is
     * filled by setTopImgAndVideo.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Everything shown in the strip: the video URL first, if there is one, then the images in
     * their comma-separated order.
     */
    private ArrayList<String> mImgList = new ArrayList<>();
    /**
     * Images only. This is the list handed to the full-screen viewer, and its indexes are one
     * lower than strip positions whenever a video leads the strip.
     */
    private ArrayList<String> mImgOnlyList = new ArrayList<>();
    //是否有视频
    private boolean isHaveVideo = false;
    /**
     * Complaint read from the "mComplaintBean" extra. Its processing status drives both the layout
     * in setDetails and the submit route, and its data version is sent with every request.
     */
    private ComplainList.DataBean mDataDeails;
    /**
     * Request code that onActivityResult matches, together with RESULT_OK, to take the file paths
     * chosen in Matisse into imageSelectionView.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Read from the "mComplaintId" extra and sent as the complaint id in every request.
     */
    private String mId = "";//投诉ID
    /**
     * Read from the "mComplaintPagetype" extra. setDetails compares it with "2" and "3", and it is
     * also passed to the records adapter.
     */
    private String mPageType = "";//页面类型
    /**
     * Reason text for an unreasonable classification. Every type choice clears it, and
     * checkCommitAssigned re-reads it from mEtContent.
     */
    private String mCommitContent = "";
    private String mCommitPerson = "";
    /**
     * Account of the member chosen in onActivityResult. It is empty until a member is picked, and
     * it is required both for assignment types and for reassignment.
     */
    private String mCommitProcessingUser = "";//人员选择
    /**
     * Id of the same chosen member, handed back to goChooseMember whenever the picker is opened
     * again.
     */
    private String mPersionId = "";//人员选择
    /**
     * Shows mRecordsList, the processing history that notifAdapter builds from the bean's records.
     */
    private ComplaintResultMultipleAdapter mRecordsAdapter;


    /**
     * The layout is set and ButterKnife is bound before super.onCreate and initViews run, so the
     * bound views already exist when initViews touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complaint_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initRecordsAdapter() {
        // Vertical scrolling is turned off in this layout manager, so the history list never
        // scrolls vertically on its own.
        mOperatorRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecordsList = new ArrayList<>();
        // mPageType must already be read here, because it is passed into the adapter. initViews
        // ensures this by reading the extras before calling this method.
        mRecordsAdapter = new ComplaintResultMultipleAdapter(mRecordsList,this,mPageType);
        mOperatorRv.setAdapter(mRecordsAdapter);
    }

    /**
     * Order matters here. The extras come first because initRecordsAdapter passes mPageType on.
     * Both adapters and both dialogs must exist before setDetails, which fills mRecordsAdapter
     * through notifAdapter and mAdapter through setTopImgAndVideo.
     */
    private void initViews() {
        headerTitleTV.setText("投诉详情");
        mId = getIntent().getStringExtra("mComplaintId");
        mPageType = getIntent().getStringExtra("mComplaintPagetype");
        initAdapter();
        initRecordsAdapter();
        initDialog();
        initMethodDialog();
        setDetails();
    }

    /**
     * Backing list for mRecordsAdapter. It is created in initRecordsAdapter and only ever appended
     * to.
     */
    private List<ResultMultipleItem> mRecordsList;

    /**
     * Turns each record with a non-empty processing status into a ResultMultipleItem; records
     * without a status are skipped. For example, a record with video "v.mp4" and images
     * "a.jpg,b.jpg" gets imgList [v.mp4, a.jpg, b.jpg], imgOnlyList [a.jpg, b.jpg], and haveVideo
     * true.
     */
    public void notifAdapter() {
        // Appends to mRecordsList without clearing it, so each call adds the records again.
        // setDetails calls it once per status branch.
        if (mDataDeails.getRecords().size() > 0) {
            //有数据提交过,把提交的数据在适配器展示
            for (int i = 0; i < mDataDeails.getRecords().size(); i++) {
                ArrayList<String> mBigImgOnlyList = new ArrayList<>();
                ArrayList<String> mBigImgList = new ArrayList<>();
                if (EmptyUtils.isNotEmpty(mDataDeails.getRecords().get(i).getProcessingStatus())) {
                    ResultMultipleItem resultMultipleItem = new ResultMultipleItem(mDataDeails.getRecords().get(i).getProcessingStatus(), mDataDeails.getRecords().get(i));
                    //是否有视频图片
                    if (EmptyUtils.isNotEmpty(mDataDeails.getRecords().get(i).getVideoUrl())) {
                        resultMultipleItem.setHaveVideo(true);
                        mBigImgList.add(mDataDeails.getRecords().get(i).getVideoUrl());
                    } else {
                        resultMultipleItem.setHaveVideo(false);
                    }
                    //视频图片分割处理
                    String mimgUrl = mDataDeails.getRecords().get(i).getImgUrl();
                    if (EmptyUtils.isNotEmpty(mimgUrl)) {
                        String[] mImgeUrl = mimgUrl.split(",");
                        if (mImgeUrl.length > 0) {
                            for (int j = 0; j < mImgeUrl.length; j++) {
                                mBigImgOnlyList.add(mImgeUrl[j]);
                                mBigImgList.add(mImgeUrl[j]);
                            }
                        }
                    }
                    resultMultipleItem.setImgOnlyList(mBigImgOnlyList);
                    resultMultipleItem.setImgList(mBigImgList);
                    mRecordsList.add(resultMultipleItem);
                }
            }
            // The adapter is refreshed only when the bean has at least one record. With no
            // records, the list is left untouched.
            mRecordsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 投诉详情数据
     */
    private void setDetails() {
        try{
            // The bean arrives as a Serializable extra. When it is missing, the whole body is
            // skipped and every view keeps its layout defaults. Any exception thrown while filling
            // the views ends population at that step, with nothing shown to the user.
            mDataDeails = (ComplainList.DataBean) getIntent().getSerializableExtra("mComplaintBean");

            if(EmptyUtils.isNotEmpty(mDataDeails)) {
                // Branches on the status strings "1" to "6". Any other value leaves the
                // status-specific panels as laid out, but the common fields after the branches are
                // still filled.
                if (mDataDeails.getProcessingStatus().equals("1")) {
                    //游客直接处理
                    ll_person_head.setVisibility(View.GONE);
                    ll_clz_type.setVisibility(View.GONE);
                    //页面类型为3时隐藏
                    if(mPageType.equals("3")){
                        ll_type.setVisibility(View.GONE);
                        mVaBottomType.setVisibility(View.GONE);
                    }else{
                        ll_type.setVisibility(View.VISIBLE);
                    }
                } else if (mDataDeails.getProcessingStatus().equals("2")) {
                    //一般用户处理展示
                    //页面类型为3时隐藏
                    if(mPageType.equals("3")){
                        ll_zhipersion.setVisibility(View.GONE);
                        mVaBottomType.setVisibility(View.GONE);
                    }else{
                        mTvGai.setText(getResources().getString(R.string.complain_gai));
                    }

                    ll_person_head.setVisibility(View.VISIBLE);
                    ll_type.setVisibility(View.GONE);
                    tv_clz_type.setText(CommonUtils.getConfirmType(mDataDeails.getConfirmType()));
                    ll_clz_type.setVisibility(View.VISIBLE);
                    ImgUtils.showImageViewToCircle(this, R.mipmap.gld_clz_nomal, mDataDeails.getHeadPortrait(), mImgProcessHead);
                    // When the bean has no department name, a fixed fallback label is used
                    // instead. For example, an empty department and user name "X" display as the
                    // fallback label, two spaces, then "X".
                    String basePerson = (EmptyUtils.isNotEmpty(mDataDeails.getDeptName()) ? mDataDeails.getDeptName() : "游客");
                    mTvProcessUser.setText(basePerson + "  " + mDataDeails.getUserName());
                    // When the bean has no phone, the phone view is hidden and mProcessPhoneStr
                    // stays empty.
                    if (EmptyUtils.isNotEmpty(mDataDeails.getPhone())) {
                        mProcessPhoneStr = mDataDeails.getPhone();
                    } else {
                        mTvProcessPhone.setVisibility(View.GONE);
                    }
                    /*改派的业务*/
                    methodView.setVisibility(View.VISIBLE);
                    imageSelectionView.setVisibility(View.VISIBLE);
                } else if (mDataDeails.getProcessingStatus().equals("3")) {
                    //受理回复
                    notifAdapter();
                    mVaBottomType.setDisplayedChild(1);
                    ll_type.setVisibility(View.GONE);
                    ll_clz_type.setVisibility(View.VISIBLE);
                    tv_clz_type.setText(CommonUtils.getConfirmType(mDataDeails.getConfirmType()));
                }else if (mDataDeails.getProcessingStatus().equals("4")) {
                    //回复 有/无 满意
                    ll_type.setVisibility(View.GONE);
                    ll_clz_type.setVisibility(View.VISIBLE);
                    tv_clz_type.setText(CommonUtils.getConfirmType(mDataDeails.getConfirmType()));
                    // Status "4" shows bottom child 0, except for page type "2", where the panel
                    // is hidden. The method view and media input are shown, and commitAll later
                    // picks its status-"4" endpoint.
                    if(!mPageType.equals("2")){
                        mVaBottomType.setDisplayedChild(0);
                    }else{
                        mVaBottomType.setVisibility(View.GONE);
                    }
                    /*改派的业务*/
                    methodView.setVisibility(View.VISIBLE);
                    imageSelectionView.setVisibility(View.VISIBLE);
                    notifAdapter();
                } else if (mDataDeails.getProcessingStatus().equals("5")) {
                    //满意
                    ll_num_result.setVisibility(View.VISIBLE);
                    // Status "5" shows the processing count followed by a unit suffix, with "0"
                    // when the field is empty. For example, "3" displays as "3次".
                    String num = EmptyUtils.isNotEmpty(mDataDeails.getProcessingTimes()) ? mDataDeails.getProcessingTimes() : "0";
                    tv_num_result.setText(num + "次");
                    ll_type.setVisibility(View.GONE);
                    ll_clz_type.setVisibility(View.VISIBLE);
                    tv_clz_type.setText(CommonUtils.getConfirmType(mDataDeails.getConfirmType()));
                    //隐藏
                    mVaBottomType.setVisibility(View.GONE);
                    notifAdapter();
                }else if (mDataDeails.getProcessingStatus().equals("6")) {
                    //改派执行
                    ll_type.setVisibility(View.GONE);
                    ll_clz_type.setVisibility(View.VISIBLE);
                    tv_clz_type.setText(CommonUtils.getConfirmType(mDataDeails.getConfirmType()));
                    //隐藏
                    mVaBottomType.setVisibility(View.GONE);
                    notifAdapter();
                }
                // Applies to every status. The type label and its colour come from CommonUtils
                // lookups on the complaint type, and each text field falls back to a fixed
                // placeholder when its value is empty.
                mTopType.setText(CommonUtils.getComplaintype(mDataDeails.getComplaintType()));
                mTopType.setTextColor(getResources().getColor(CommonUtils.getComplainColor(mDataDeails.getComplaintType())));
                mTitle.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintTitle()) ? mDataDeails.getComplaintTitle() : "暂无");
                mContent.setText(EmptyUtils.isNotEmpty(mDataDeails.getContent()) ? mDataDeails.getContent() : "暂无");
                mComplantUser.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintUsername()) ? mDataDeails.getComplaintUsername() : "暂无");
                mComplaintcode.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintCode()) ? mDataDeails.getComplaintCode() : "暂无");
                mComplainttime.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintTime()) ? mDataDeails.getComplaintTime() : "暂无");
                mCome.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintSource()) ? CommonUtils.getComplaintSource(mDataDeails.getComplaintSource()) : "暂无");
                tv_bei_people.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintObject()) ? mDataDeails.getComplaintObject() : "暂无");
                // The phone row is shown only when the complainant phone exists, and mPhone keeps
                // the number for the dial dialog opened from ll_phone.
                if (EmptyUtils.isNotEmpty(mDataDeails.getComplaintUserPhone())) {
                    mComplantUserPhone.setText(EmptyUtils.isNotEmpty(mDataDeails.getComplaintUserPhone()) ? mDataDeails.getComplaintUserPhone() : "暂无");
                    mPhone = mDataDeails.getComplaintUserPhone();
                    ll_phone.setVisibility(View.VISIBLE);
                } else {
                    ll_phone.setVisibility(View.GONE);
                }
                // The media strip is filled last, after all text fields are set.
                setTopImgAndVideo();
            }
        }catch (Exception e){

        }
    }

    /**
     * 设置顶部的视频和图片
     */
    private void setTopImgAndVideo() {
        // Both lists are cleared first, so a repeated call does not duplicate entries. isHaveVideo
        // is only ever set to true here.
        mImgList.clear();
        mImgOnlyList.clear();
        //先添加视频地址
        if (EmptyUtils.isNotEmpty(mDataDeails.getVideoUrl())) {
            mImgList.add(mDataDeails.getVideoUrl());
            isHaveVideo = true;
        }
        //视频图片分割处理
        if (EmptyUtils.isNotEmpty(mDataDeails.getImgUrl())) {
            // Splits the image field on commas. For example, "a.jpg,b.jpg" adds "a.jpg" and
            // "b.jpg" to both lists, after any video already added to mImgList.
            String[] mImgeUrl = mDataDeails.getImgUrl().split(",");
            if (mImgeUrl.length > 0) {
                for (int i = 0; i < mImgeUrl.length; i++) {
                    mImgList.add(mImgeUrl[i]);
                    mImgOnlyList.add(mImgeUrl[i]);
                }
            }
        }
        // With no media at all, setNewData is skipped and the strip keeps its initial null data.
        if (mImgList.size() > 0) {
            mAdapter.setNewData(mImgList);
        }
    }

    /**
     * 初始化处理Dialog
     */
    private void initDialog() {
        // A full-width bottom sheet that slides in from the bottom and closes when the user
        // touches outside it.
        mTypeDialog = new BaseDialog(this);
        mTypeDialog.contentView(R.layout.dialog_conmplaint_type_bottom)
                .gravity(Gravity.BOTTOM)
                .layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .animType(BaseDialog.AnimInType.BOTTOM)
                .canceledOnTouchOutside(true);

        mTvUnreasonable = (TextView) mTypeDialog.findViewById(R.id.tv_no);
        mTvReasonable = (TextView) mTypeDialog.findViewById(R.id.tv_have);
        mTvUrgent = (TextView) mTypeDialog.findViewById(R.id.tv_police);

        // Each option sets mConfirmType, highlights itself, closes the dialog and toggles the
        // input rows. It also clears any typed reason, so switching type discards earlier text.
        // Type "3" shows the reason input and hides the assignee row.
        mTvUnreasonable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmType = "3";
                setBottomTxtColor(0);
                mTypeDialog.dismiss();
                ll_et_content.setVisibility(View.VISIBLE);//不合理显示输入框
                ll_zhipersion.setVisibility(View.GONE);//指定执行人隐藏
                mCommitContent = "";
                mEtContent.setText("");
            }
        });
        mTvReasonable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types "2" and "1" hide the reason input and show the assignee row, because
                // checkCommitAssigned requires a chosen member for both.
                mConfirmType = "2";
                setBottomTxtColor(1);
                mTypeDialog.dismiss();
                ll_et_content.setVisibility(View.GONE);//隐藏输入框
                ll_zhipersion.setVisibility(View.VISIBLE);//指定执行人显示
                mCommitContent = "";
                mEtContent.setText("");
            }
        });
        mTvUrgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmType = "1";
                setBottomTxtColor(2);
                mTypeDialog.dismiss();
                ll_et_content.setVisibility(View.GONE);//隐藏输入框
                ll_zhipersion.setVisibility(View.VISIBLE);//指定执行人显示
                mCommitContent = "";
                mEtContent.setText("");
            }
        });
        // Cancel only closes the dialog; mConfirmType and the row visibility keep the previous
        // choice.
        mTypeDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeDialog.dismiss();
            }
        });
    }

    /**
     * 初始化处理方式Dialog
     */
    private void initMethodDialog() {
        methodDialog = new BaseDialog(this);
        methodDialog.contentView(R.layout.dialog_conmplaint_type_bottom)
                .gravity(Gravity.BOTTOM)
                .layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .animType(BaseDialog.AnimInType.BOTTOM)
                .canceledOnTouchOutside(true);

        // The first option is hidden, so only the relabelled second and third options remain.
        methodDialog.findViewById(R.id.tv_no).setVisibility(View.GONE);
        TextView textView = (TextView) methodDialog.findViewById(R.id.tv_have);
        TextView textView1 = (TextView) methodDialog.findViewById(R.id.tv_police);
        textView.setText("直接处理");
        textView1.setText("改派他人");

        // Direct handling hides the assignee row and shows imageSelectionView, so tv_commit then
        // goes to checkCommit. The option's label is copied into methodResult.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodDialog.dismiss();
                ll_zhipersion.setVisibility(View.GONE);
                imageSelectionView.setVisibility(View.VISIBLE);
                methodResult.setText(textView.getText().toString());
            }
        });
        // Reassignment shows the assignee row and hides imageSelectionView, so tv_commit then goes
        // to checkCommitAssigned.
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodDialog.dismiss();
                ll_zhipersion.setVisibility(View.VISIBLE);
                imageSelectionView.setVisibility(View.GONE);
                methodResult.setText(textView1.getText().toString());

            }
        });

        methodDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodDialog.dismiss();
            }
        });
    }

    /**
     * 改变底部弹窗字体显示方法
     *
     * @param i 0：不合理，1：合理，2：紧急
     */
    private void setBottomTxtColor(int i) {
        // Indexes 0, 1 and 2 match confirm types "3", "2" and "1" as set by the dialog listeners.
        // The method sets the tv_complatiType label and highlights one option; any other index
        // changes nothing. The highlight colour comes from com.dravevel.netutildemo.R, while the
        // normal colour comes from the app's R.
        switch (i) {
            case 0:
                mTvComplatiType.setText("不合理投诉");
                mTvUnreasonable.setTextColor(getResources().getColor(com.dravevel.netutildemo.R.color.main));
                mTvReasonable.setTextColor(getResources().getColor(R.color.text_nomal));
                mTvUrgent.setTextColor(getResources().getColor(R.color.text_nomal));
                break;
            case 1:
                mTvComplatiType.setText("合理投诉");
                mTvUnreasonable.setTextColor(getResources().getColor(R.color.text_nomal));
                mTvReasonable.setTextColor(getResources().getColor(com.dravevel.netutildemo.R.color.main));
                mTvUrgent.setTextColor(getResources().getColor(R.color.text_nomal));
                break;
            case 2:
                mTvComplatiType.setText("紧急投诉");
                mTvUnreasonable.setTextColor(getResources().getColor(R.color.text_nomal));
                mTvReasonable.setTextColor(getResources().getColor(R.color.text_nomal));
                mTvUrgent.setTextColor(getResources().getColor(com.dravevel.netutildemo.R.color.main));
                break;
        }

    }

    /**
     * The strip scrolls horizontally, and its adapter starts with null data until
     * setTopImgAndVideo supplies items.
     */
    private void initAdapter() {
        mImgRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, null) {
            @Override
            protected void convert(final BaseViewHolder helper, final String item) {
                // Every item is loaded into detail_img first, with a mipmap resource passed for
                // the load, before the item is classified as video or image.
                ImgUtils.showImageView(mContext, R.mipmap.comimg_fail_240_180, item, (ImageView) helper.getView(R.id.detail_img));
                //视频显示播放图标,否则显示图片
                if (item.endsWith(".mp4")) {
                    helper.setVisible(R.id.detail_video_play, true);
                    helper.setVisible(R.id.detail_img, false);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.goToVideoPlayer(ComplaintDetailsActivity.this, item, false, "视频播放");
                        }
                    });
                } else {
                    helper.setVisible(R.id.detail_video_play, false);
                    helper.setVisible(R.id.detail_img, true);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping an image opens gotoBigimgPage on mImgOnlyList, at an index
                            // derived from the adapter position.
                            if (EmptyUtils.isNotEmpty(mImgOnlyList)) {
                                //只有图片,不带视频
                                if (mImgOnlyList.size() > 0) {
                                    int position = helper.getAdapterPosition();
                                    int newPosition;//重置position
                                    // For example, the strip [v.mp4, a.jpg, b.jpg] with b.jpg
                                    // tapped at position 2 gives index 1, which is b.jpg in
                                    // [a.jpg, b.jpg]. Without a video, the positions already line
                                    // up.
                                    if (isHaveVideo) {
                                        //带视频减掉1
                                        newPosition = position - 1;
                                    } else {
                                        newPosition = position;
                                    }
                                    CommonUtils.gotoBigimgPage(ComplaintDetailsActivity.this, newPosition, mImgOnlyList);
                                }
                            }
                        }
                    });
                }
            }
        };
        mImgRv.setAdapter(mAdapter);

    }

    /**
     * One handler covers nine view ids. Submitting, picking a member and opening either dialog all
     * go through here.
     */
    @OnClick({R.id.headerBackIV, R.id.tv_phone_head,R.id.ll_phone, R.id.ll_zhipersion, R.id.tv_complaint_type, R.id.tv_commit, R.id.method_view, R.id.tv_dfk_no, R.id.tv_dfk_have})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.ll_phone:
                if (!EmptyUtils.isEmpty(mPhone)) {
                    CommonUtils.getPhoneDialog(this, mPhone).show();
                } else {
                    ToastUtils.showLongToast("暂无电话!");
                }
                break;
            case R.id.tv_phone_head:
               if (!EmptyUtils.isEmpty(mProcessPhoneStr)) {
                   CommonUtils.getPhoneDialog(this, mProcessPhoneStr).show();
               } else {
                   ToastUtils.showLongToast("暂无电话!");
               }
                break;
            // The two feedback buttons open a content dialog whose text goes to checkFeedBack:
            // tv_dfk_no sends type "4" and tv_dfk_have sends type "5".
            case R.id.tv_dfk_no:
                //待反馈不满意
                CommonUtils.getComplaintDialog(this, 1, "", new CommonUtils.OnComplaintQueryListener() {
                    @Override
                    public void query(String content) {
                        checkFeedBack("4", content);
                    }
                }).show();
                break;
            case R.id.tv_dfk_have:
                //待反馈满意
                CommonUtils.getComplaintDialog(this, 2, "", new CommonUtils.OnComplaintQueryListener() {
                    @Override
                    public void query(String content) {
                        checkFeedBack("5", content);
                    }
                }).show();
                break;
            case R.id.tv_complaint_type:
                //投诉类型
                mTypeDialog.show();
                break;
            // Opens the member picker with the previously chosen id. The selection is read back in
            // onActivityResult.
            case R.id.ll_zhipersion:
                //指定执行人
                CommonUtils.goChooseMember(this, "2", mPersionId, 0);
                break;
            // The route depends only on imageSelectionView visibility, which setDetails and the
            // method dialog control.
            case R.id.tv_commit:
                //提交处理
                if (imageSelectionView.getVisibility() == View.VISIBLE) {
                    checkCommit();
                } else {
                    checkCommitAssigned();
                }
                break;
            case R.id.method_view:
                //改派
                methodDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the vcode, the stored "acc" account, the complaint id, the feedback type and content,
     * and the data version. A code of 0 posts the refresh event, shows a toast and finishes. A
     * non-zero code or an error shows a toast and keeps the screen open, so the user can try
     * again.
     */
    public void checkFeedBack(String type, String theContent) {
        showDialogForLoading();
        String acc = SPUtil.getString("acc");
        Api.getInstance(2).getComplaintOperatprFeedBack(SmartApplication.getInstance().getUser_2().getVcode(), acc, mId, type, theContent, mDataDeails.getDataVersion())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the subscription with the base activity ties its lifetime to
                        // the activity.
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpDataStatus>() {
                    @Override
                    public void accept(UpDataStatus upDataStatus) throws Exception {
                        cancelDialogForLoading();
                        if (upDataStatus.getCode() == 0) {
                            EventBus.getDefault().post(new ComplaintEventbus(true));
                            ToastUtils.showLongToast(getResources().getString(R.string.complaint_fk_sucess));
                            finish();
                        } else {
                            ToastUtils.showLongToast(getResources().getString(R.string.complaint_fk_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        cancelDialogForLoading();
                        ToastUtils.showLongToast(getResources().getString(R.string.complaint_fk_error));
                    }
                });
    }

    /**
     * 指定处理人提交数据
     */
    private void checkCommitAssigned() {
        // The text is trimmed, so a reason made only of whitespace counts as empty and is refused.
        mCommitContent = mEtContent.getText().toString().trim();
        if (EmptyUtils.isNotEmpty(mDataDeails.getProcessingStatus())) {
            // Status "1" submits through commit. Type "3" needs a non-empty reason and sends no
            // assignee. Types "1" and "2" need a chosen assignee and send no content. Statuses "2"
            // and "4" reassign. Any other status submits nothing here.
            if (mDataDeails.getProcessingStatus().equals("1")) {
                //1游客:直接处理
                if (EmptyUtils.isNotEmpty(mConfirmType)) {
                    if (mConfirmType.equals("3")) {
                        if (EmptyUtils.isNotEmpty(mCommitContent)) {
                            // An unreasonable classification sends the content, processor (the
                            // stored account), confirmType, id, vcode and dataVersion, with no
                            // processingUser.
                            HashMap<String, String> stringStringHashMap = new HashMap<String, String>();
                            stringStringHashMap.put("content", mCommitContent);
                            stringStringHashMap.put("processor", SPUtil.getString("acc"));
                            stringStringHashMap.put("confirmType", mConfirmType);
                            stringStringHashMap.put("id", mId);
                            stringStringHashMap.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                            stringStringHashMap.put("dataVersion", mDataDeails.getDataVersion());
                            commit(stringStringHashMap);
                        } else {
                            LogUtils.t(this, "请填写不合理理由!");
                        }
                    } else {
                        if (EmptyUtils.isNotEmpty(mCommitProcessingUser)) {
                            // Reasonable and urgent classifications send processingUser instead of
                            // content; the remaining keys are the same as for type "3".
                            HashMap<String, String> stringStringHashMap = new HashMap<String, String>();
                            stringStringHashMap.put("processor", SPUtil.getString("acc"));
                            stringStringHashMap.put("processingUser", mCommitProcessingUser);
                            stringStringHashMap.put("confirmType", mConfirmType);
                            stringStringHashMap.put("id", mId);
                            stringStringHashMap.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                            stringStringHashMap.put("dataVersion", mDataDeails.getDataVersion());
                            commit(stringStringHashMap);
                        } else {
                            LogUtils.t(this, "请选择执行者!");
                        }

                    }
                } else {
                    if (EmptyUtils.isEmpty(mConfirmType)) {
                        LogUtils.t(this, "请选择投诉类型!");
                    }
                }
            } else if (mDataDeails.getProcessingStatus().equals("2") || mDataDeails.getProcessingStatus().equals("4")) {
                //2一般用户:改派
                if (EmptyUtils.isNotEmpty(mCommitProcessingUser)) {
                    if(EmptyUtils.isNotEmpty(mDataDeails.getProcessingUser())){
                        HashMap<String, String> stringStringHashMap = new HashMap<String, String>();
                        stringStringHashMap.put("processor", SPUtil.getString("acc"));
                        stringStringHashMap.put("processingUser", mCommitProcessingUser);
                        stringStringHashMap.put("processingUserOld", mDataDeails.getProcessingUser());
                        stringStringHashMap.put("id", mId);
                        stringStringHashMap.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                        stringStringHashMap.put("dataVersion", mDataDeails.getDataVersion());
                        commitChange(stringStringHashMap);
                    }else{
                        LogUtils.t(this, "当前没有原始处理人不能改派!");
                    }
                } else {
                    LogUtils.t(this, getResources().getString(R.string.complain_gai_no_msg));
                }
            }
        }
    }


    /**
     * 处理投诉提交
     */
    public void commit(HashMap<String, String> stringStringHashMap) {
        // Posts the map to postComplaintManagementDetailQuery. After a response or an error, the
        // activity finishes either way; only a code of 0 posts the refresh event.
        showDialogForLoading();
        Api.getInstance(2).postComplaintManagementDetailQuery(stringStringHashMap).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpDataStatus>() {
                    @Override
                    public void accept(UpDataStatus upDataStatus) throws Exception {
                        cancelDialogForLoading();
                        if (upDataStatus.getCode() == 0) {
                            EventBus.getDefault().post(new ComplaintEventbus(true));
                            LogUtils.t(ComplaintDetailsActivity.this, "处理成功!");
                        } else {
                            LogUtils.t(ComplaintDetailsActivity.this, "提交失败,请稍后重试!");
                        }
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finish();
                        cancelDialogForLoading();
                        LogUtils.t(ComplaintDetailsActivity.this, CommonUtils.getResourceString(ComplaintDetailsActivity.this, R.string.status_net_error));
                    }
                });
    }
    /**
     * 处理投诉提交-改派
     */
    public void commitChange(HashMap<String, String> stringStringHashMap) {
        showDialogForLoading();
        // Same pattern as commit, but it posts to managerReassignment.
        Api.getInstance(2).managerReassignment(stringStringHashMap).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpDataStatus>() {
                    @Override
                    public void accept(UpDataStatus upDataStatus) throws Exception {
                        cancelDialogForLoading();
                        if(upDataStatus.getCode()==0){
                            EventBus.getDefault().post(new ComplaintEventbus(true));
                            LogUtils.t(ComplaintDetailsActivity.this,"改派成功!");
                        }else{
                            LogUtils.t(ComplaintDetailsActivity.this,"提交失败,请稍后重试!");
                        }
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finish();
                        cancelDialogForLoading();
                        LogUtils.t(ComplaintDetailsActivity.this, CommonUtils.getResourceString(ComplaintDetailsActivity.this, R.string.status_net_error));
                    }
                });
    }


    //处理投诉提交
    private void checkCommit() {
        // Text is required. The loading dialog opened here stays up through the uploads and is
        // closed by commitAll's callbacks or by an upload failure.
        String content = imageSelectionView.getContent();
        List<String> imageList = imageSelectionView.getImageList();
        if (EmptyUtils.isNotEmpty(content)) {
            showDialogForLoading();
            //内容不为空才可提交
            if (imageList.size() > 0) {
                //是否包含视频
                if (CommonUtils.isHaveVideo(imageList)) {
                    upVideo(CommonUtils.getVideoPath(imageList), CommonUtils.getImgList(imageList), content);
                } else {
                    FileUpload.uploadFile(this, imageList, new FileUpload.UploadFileBack() {
                        @Override
                        public void result(String path) {
                            //-1的话显示错误
                            if (!"-1".equals(path)) {
                                commitAll(content, path, "");
                                LogUtils.e("请求得到的图片地址-->" + path);
                            } else {
                                cancelDialogForLoading();
                                ToastUtils.showLongToast(getResources().getString(R.string.complain_operator_noimg));
                            }
                        }

                        @Override
                        public void resultList(List<String> resultlists) {

                        }
                    });
                }
            } else {
                // With no media selected, commitAll is called with empty image and video values.
                commitAll(content, "", "");
            }
        } else {
            ToastUtils.showLongToast(getResources().getString(R.string.complain_operator_nocontent));
        }
    }

    /**
     * 处理投诉提交
     *
     * @param msg          处理内容
     * @param mCommitImg   图片(上传后返回的地址)
     * @param mCommitVideo 视频(上传服务器后，服务器返回的地址)
     */
    public void commitAll(String msg, String mCommitImg, String mCommitVideo) {
        // Status "4" picks postComplaintOperatprDetailDoubQuery and any other status picks
        // postComplaintOperatprDetailQuery; both take the same parameters. Each allows six minutes
        // before the timeout triggers the error consumer, and the activity finishes after any
        // response or error.
        String acc = SPUtil.getString("acc");
        if (mDataDeails.getProcessingStatus().equals("4")) {
            Api.getInstance(2).postComplaintOperatprDetailDoubQuery(SmartApplication.getInstance().getUser_2().getVcode(), acc,
                    mId, msg, mCommitImg, mCommitVideo, mDataDeails.getDataVersion()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    addDisposable(disposable);
                }
            }).subscribeOn(Schedulers.io())
                    .timeout(6, TimeUnit.MINUTES)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UpDataStatus>() {
                        @Override
                        public void accept(UpDataStatus upDataStatus) throws Exception {
                            cancelDialogForLoading();
                            if (upDataStatus.getCode() == 0) {
                                EventBus.getDefault().post(new ComplaintEventbus(true));
                                LogUtils.t(ComplaintDetailsActivity.this, "处理成功!");
                            } else {
                                LogUtils.t(ComplaintDetailsActivity.this, "提交失败,请稍后重试!");
                            }
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            finish();
                            cancelDialogForLoading();
                            LogUtils.t(ComplaintDetailsActivity.this, getResources().getString(R.string.status_net_error));
                        }
                    });
        } else {
            Api.getInstance(2).postComplaintOperatprDetailQuery(SmartApplication.getInstance().getUser_2().getVcode(), acc
                    , mId, msg, mCommitImg, mCommitVideo,mDataDeails.getDataVersion()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    addDisposable(disposable);
                }
            }).subscribeOn(Schedulers.io())
                    .timeout(6, TimeUnit.MINUTES)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UpDataStatus>() {
                        @Override
                        public void accept(UpDataStatus upDataStatus) throws Exception {
                            cancelDialogForLoading();
                            if (upDataStatus.getCode() == 0) {
                                EventBus.getDefault().post(new ComplaintEventbus(true));
                                LogUtils.t(ComplaintDetailsActivity.this, "处理成功!");
                            } else {
                                LogUtils.t(ComplaintDetailsActivity.this, "提交失败,请稍后重试!");
                            }
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            finish();
                            cancelDialogForLoading();
                            LogUtils.t(ComplaintDetailsActivity.this, getResources().getString(R.string.status_net_error));
                        }
                    });
        }
    }

    /*上传视频和图片*/
    private void upVideo(String videoPath, List<String> imgfileList, String msg) {
        //创建文件
        File file = new File(videoPath);
        // Builds a multipart form with the fields path, key (the stored "ossKey", or empty) and
        // Filedata, which carries the file under its own name. Its parts go to upImg on Api
        // instance 1 rather than instance 2.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody bodyPath = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("path", "SmartScenicmanas")
                .addFormDataPart("key", EmptyUtils.isNotEmpty(SPUtil.getString("ossKey")) ? SPUtil.getString("ossKey") : "")
                .addFormDataPart("Filedata", file.getName(), fileBody)
                .build();
        List<MultipartBody.Part> mParts = bodyPath.parts();
        Api.getInstance(1).upImg(mParts).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UpImgEntity>() {
            @Override
            public void accept(UpImgEntity upImgEntity) throws Exception {
                //视频上传成功后,如果有图片添上传图片，没图片提交投诉
                if (EmptyUtils.isNotEmpty(upImgEntity.getFileUrl())) {
                    if (imgfileList.size() > 0) {
                        FileUpload.uploadFile(ComplaintDetailsActivity.this, imgfileList, new FileUpload.UploadFileBack() {
                            @Override
                            public void result(String path) {
                                //-1的话显示错误
                                if (!"-1".equals(path)) {
                                    commitAll(msg, path, upImgEntity.getFileUrl());
                                    LogUtils.e("请求得到的图片地址-->" + path);
                                } else {
                                    cancelDialogForLoading();
                                    ToastUtils.showLongToast(getResources().getString(R.string.complain_operator_noimg));
                                }
                            }

                            @Override
                            public void resultList(List<String> resultlists) {

                            }
                        });
                    } else {
                        commitAll(msg, "", upImgEntity.getFileUrl());
                    }
                    LogUtils.e("保存的视频地址-->" + upImgEntity.getFileUrl());
                } else {
                    // An empty fileUrl or an error closes the loading dialog and shows a toast
                    // without finishing, so the user can submit again.
                    cancelDialogForLoading();
                    ToastUtils.showShortToast("视频提交失败!");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShortToast("视频提交失败!");
                cancelDialogForLoading();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two kinds of result: a member selection and a Matisse file selection.
        super.onActivityResult(requestCode, resultCode, data);
        // A result whose request and result codes are both 1 is read as a member selection. Null
        // data returns silently and leaves the previous choice.
        if (resultCode == 1 && requestCode == 1) {
            if (data == null) {
                return;
            }
            //获取选择返回
            final ArrayList<SignMember> signMembers = data.getParcelableArrayListExtra("signMembers");
            // Only the first member is used. Its account and id become strings by concatenation
            // with "", and the label shows the department, two spaces, then the name.
            if (signMembers.size() > 0) {
                SignMember signMember = signMembers.get(0);
                mTvComplatiPerson.setText(signMember.getDepartment() + "  " + signMember.getName());
                mCommitProcessingUser = signMember.getAccount() + "";
                mPersionId = signMember.getId() + "";
                ImgUtils.showImageViewToCircle(this, R.mipmap.gld_head_xuanz, signMember.getHeadImg(), img_gai_head);

            } else {
                ToastUtils.showLongToast("人员选择有误!");
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Paths from Matisse replace the selection held by imageSelectionView.
            List<String> images = Matisse.obtainPathResult(data);
            imageSelectionView.setImglist(images);
        }
    }


}
