/*
 * Shows the details of one assigned task and lets the user act on it. initView reads the task id
 * from the launching intent. environmentDetail then fetches the task for the stored person id on
 * an IO thread and fills the text views and a circular avatar on the main thread. initDialog
 * builds the dialog whose confirmed text urge sends. DetailProcessing2Activity_ViewBinding assigns
 * the view fields and routes the four clickable views to click, and both requests hand their
 * subscriptions to addDisposable.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.EnvironmentDetailBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;
import com.dravevel.util.img.GlideCircleTransform;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.dialog.BaseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DetailProcessing2Activity extends BaseActivity {
    ImageView headerBackIV;
    TextView headerTitleTV;
    TextView headerRightTV;
    TextView tvTitle;
    TextView tvContent;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvPost;
    TextView tvPhone;
    TextView tvResult;
    TextView tvTime;
    TextView tvUrgent;
    TextView tvRework;
    private int taskId;//指派任务id

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // -1 is used when the intent carries no taskId extra. The value is sent as is to both the
        // detail and urge requests and forwarded to RedoListActivity.
        taskId = getIntent().getIntExtra("taskId", -1);
        headerTitleTV.setText("详情信息");
        environmentDetail();
        initDialog();
    }

    private void environmentDetail() {
        // The dialog is dismissed in onComplete below, so it stays up until the detail stream
        // completes.
        LoadingDialog.showDialogForLoading(this);
        // personId is stored as a string. Integer.parseInt throws NumberFormatException if the
        // stored value is not a decimal integer, before the request is built.
        Api.getInstance(2)
                .environmentDetail(Integer.parseInt(SPUtil.getString("personId")), taskId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands the subscription to BaseActivity's addDisposable as soon as it is
                        // made, before any network work starts.
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EnvironmentDetailBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<EnvironmentDetailBean> baseResponse) {
                        tvTitle.setText(baseResponse.getData().getTask().getTaskName());
                        tvContent.setText(baseResponse.getData().getTask().getTaskDetail());
                        // The rework link is shown only when the task has a redo log. Setting GONE
                        // otherwise also hides it if the layout made it visible.
                        if(baseResponse.getData().getTask().isHasRedoLog()){
                            tvRework.setVisibility(View.VISIBLE);
                        }else{
                            tvRework.setVisibility(View.GONE);
                        }
                        tvName.setText(baseResponse.getData().getTask().getUserName());
                        tvPost.setText(baseResponse.getData().getTask().getDutyName());
                        tvPhone.setText(baseResponse.getData().getTask().getPhone());
                        tvResult.setText(baseResponse.getData().getTask().getDealResult());
                        tvTime.setText(baseResponse.getData().getTask().getWaitDoTime());
                        // Glide loads the portrait URL cropped by GlideCircleTransform, falling
                        // back to gld_head_top if loading fails.
                        Glide.with(DetailProcessing2Activity.this)
                                .load(baseResponse.getData().getTask().getHeadPortrait())
                                .error(R.mipmap.gld_head_top)
                                .transform(new GlideCircleTransform(DetailProcessing2Activity.this))
                                .into(ivAvatar);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_processing_2;
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    protected void deInitUIandEvent() {

    }

    private BaseDialog complaintDialog;

    /**
     * Must run before tv_urgent is clicked, since click calls show on complaintDialog, which is
     * null until this assignment.
     */
    private void initDialog() {
        //创建投诉建议dialog
        complaintDialog = CommonUtils.getComplaintDialog(this, 3, null, new CommonUtils.OnComplaintQueryListener() {
            @Override
            public void query(String content) {
                urge(content);
            }
        });
    }

    /**
     * Sends the dialog text with taskId and the person id (passed as a string here, unlike the
     * detail request) and toasts the response data on success. No loading dialog is shown for this
     * request.
     */
    private void urge(String content) {
        Api.getInstance(2)
                .urge(content,taskId, SPUtil.getString("personId"))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        ToastUtils.showShortToast(baseResponse.getData());
                    }
                });
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_phone:
                // Dials the number currently shown, which environmentDetail fills from the task.
                Utils.justCall(tvPhone.getText().toString());
                break;
            case R.id.tv_urgent:
                complaintDialog.show();
                break;
            case R.id.tv_rework://查看重做列表
                // Uses the same taskId extra key that initView reads.
                Intent intent = new Intent(this, RedoListActivity.class);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
                break;

        }
    }
}
