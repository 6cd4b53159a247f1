/*
 * Shows one task's full record read-only: title and content, the assignee's avatar, name, post and
 * phone, handling and approval results with their times, and a horizontal strip of photos.
 * initView reads taskId from the Intent, builds the photo adapter over the shared imgs list, then
 * requests the task detail. onSuccess fills every view, appends the image URLs to imgs and
 * refreshes the adapter. Tapping a photo opens a large-image page at that position, tapping the
 * phone number calls it, and the redo-record link opens RedoListActivity for the same taskId.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.EnvironmentDetailBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.SPUtil;
import com.dravevel.util.Utils;
import com.dravevel.util.img.GlideCircleTransform;
import com.dravevel.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 详情信息
 */
public class DetailOverActivity extends BaseActivity {
    @BindView(R.id.headerBackIV)
    ImageView headerBackIV;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.headerRightTV)
    TextView headerRightTV;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_handle_becacse)
    TextView tvHandleBecacse;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_photo_result)
    TextView tvPhotoResult;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_processing_time)
    TextView tvProcessingTime;
    @BindView(R.id.tv_processing_result)
    TextView tvProcessingResult;
    @BindView(R.id.tv_approval_results)
    TextView tvApprovalResults;
    @BindView(R.id.tv_result_time)
    TextView tvResultTime;
    @BindView(R.id.tv_recording)
    TextView tvRecording;

    /**
     * Built in setAdapter; it must exist before the detail request returns, since onSuccess calls
     * notifyDataSetChanged on it.
     */
    private BaseQuickAdapter<String,BaseViewHolder> adapter;
    /**
     * Image URLs shown by the adapter and passed whole to the large-image page; the adapter is
     * given this same list, so filling it is what makes photos appear.
     */
    private ArrayList<String> imgs = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_review_determine;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * -1 when the Intent has no taskId; passed both to the detail request and to RedoListActivity.
     */
    private int taskId;

    @Override
    protected void initUIandEvent() {
    }

    @Override
    protected void deInitUIandEvent() {
    }

    @Override
    public void initView() {
        taskId = getIntent().getIntExtra("taskId", -1);
        headerTitleTV.setText("详情信息");
        // The adapter is set up before the request is made, so a reply can always refresh it.
        setAdapter();
        environmentDetail();
    }

    private void setAdapter() {
        // Horizontal and not reversed, so photos sit in one scrollable row from left to right.
        rvPhoto.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        adapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_complaint_detail_img,imgs) {
            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                Glide.with(DetailOverActivity.this).load(item).into((ImageView) helper.getView(R.id.detail_img));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position is read at click time, so it matches the holder's current place
                        // and indexes into imgs, e.g. tapping the third photo opens the viewer at
                        // 2.
                        int position = helper.getAdapterPosition();

                        CommonUtils.gotoBigimgPage(DetailOverActivity.this,position,imgs);

                    }
                });
            }

        };
        rvPhoto.setAdapter(adapter);

    }

    @OnClick({R.id.headerBackIV, R.id.tv_phone, R.id.tv_recording})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_phone:
                // Dials whatever text the phone view shows, which onSuccess set from the task.
                Utils.justCall(tvPhone.getText().toString());
                break;
            case R.id.tv_recording:
                Intent intent = new Intent(DetailOverActivity.this, RedoListActivity.class);
                intent.putExtra("taskId",taskId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 详情任务
     */
    private void environmentDetail() {
        // The loading dialog is dismissed in onComplete or onError.
        LoadingDialog.showDialogForLoading(this);
        Api.getInstance(2).environmentDetail(
                Integer.parseInt(SPUtil.getString("personId")),
                taskId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EnvironmentDetailBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<EnvironmentDetailBean> basebean) {
                        // Every field reads from the same task object, and each value is shown as
                        // returned.
                        tvTitle.setText(basebean.getData().getTask().getTaskName());
                        tvContent.setText(basebean.getData().getTask().getTaskDetail());
                        tvName.setText(basebean.getData().getTask().getUserName());
                        tvPost.setText(basebean.getData().getTask().getDutyName());
                        tvPhone.setText(basebean.getData().getTask().getPhone());
                        tvResult.setText(basebean.getData().getTask().getDealResult());
                        tvTime.setText(basebean.getData().getTask().getTime());

                        tvProcessingTime.setText(basebean.getData().getTask().getAuditTime());
                        tvProcessingResult.setText(basebean.getData().getTask().getApprovalStatus());
                        tvApprovalResults.setText(basebean.getData().getTask().getApprovalDetail());
                        tvHandleBecacse.setText(basebean.getData().getTask().getReportedDetail());
                        tvResultTime.setText(basebean.getData().getTask().getDoTime());

                        // The redo-record link is visible, and so can be tapped, only when the
                        // task reports a redo log.
                        if (basebean.getData().getTask().isHasRedoLog()){
                            tvRecording.setVisibility(View.VISIBLE);
                        }else {
                            tvRecording.setVisibility(View.GONE);
                        }
                        // Appends to imgs rather than replacing it; the adapter shows the new
                        // images only after the refresh call below.
                        imgs.addAll(basebean.getData().getTask().getImages());
                        adapter.notifyDataSetChanged();

                        // The avatar uses the same default head image as placeholder and on error,
                        // and is cropped to a circle.
                        Glide.with(DetailOverActivity.this)
                                .load(basebean.getData().getTask().getHeadPortrait())
                                .error(R.mipmap.gld_head_top)
                                .placeholder(R.mipmap.gld_head_top)
                                .transform(new GlideCircleTransform(DetailOverActivity.this))
                                .into(ivAvatar);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed before the base error handling, while onComplete
                        // dismisses it after its base call.
                        LoadingDialog.cancelDialogForLoading();
                        super.onError(e);
                    }
                });
    }



}
