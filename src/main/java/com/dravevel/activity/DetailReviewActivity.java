/*
 * Shows one environment task, picked by the "taskId" intent extra, and lets a grid worker approve
 * or return it. initView reads the task id and shows the approval controls only when the stored
 * "environmentPersonType" is "0". It then builds the picker and the photo list and starts the
 * detail request, whose success callback fills the text views and adds image URLs to imgs, the
 * list the adapter shows. The picker sets result and the text watcher sets approvalDetail.
 * Pressing tv_determine sends both through approval(), which closes the screen when the server
 * reports success.
 */
package com.dravevel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;
import com.dravevel.util.img.GlideCircleTransform;
import com.dravevel.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

public class DetailReviewActivity extends BaseActivity  {
    ImageView headerBackIV;
    TextView headerTitleTV;
    TextView headerRightTV;
    TextView tvTitle;
    TextView tvContent;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvPost;
    TextView tvPhone;
    TextView tvTime;
    TextView tvResult;
    TextView tvHandleBecacse;
    LinearLayout llReason;
    TextView tvPhotoResult;
    RecyclerView rvPhoto;
    EditText etContent;
    TextView tvDetermine;
    TextView tvResultTime;
    LinearLayout llApproval;
    TextView tvWaitTime;
    TextView tvApprovalResult;
    /**
     * Labels shown in the approval picker. The chosen index, not the label, becomes result: 0 for
     * the first option and 1 for the second.
     */
    private String[] choose = {"同意","退回"};
    /**
     * Stays -1 when the intent has no "taskId" extra, and is sent unchanged to both requests.
     */
    private int taskId;
    /**
     * The same list instance backs the adapter and is passed to the big-image page, so adding to
     * it and then calling notifyDataSetChanged is enough to show new photos.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private OptionsPickerView<String> approvalSelector;
    /**
     * Null until the user first types. After that it holds the whole current text, and an empty
     * string once the field is cleared.
     */
    private String approvalDetail;//审核的描述内容
    /**
     * Null until a picker option is chosen. The tv_determine branch of click relies on this to
     * block a submit with no decision.
     */
    private Integer result;//审核结果



    @Override
    public int getLayoutId() { return R.layout.activity_detail_review;  }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    public void initView() {

        taskId = getIntent().getIntExtra("taskId", -1);
        //接口相同，区分人员权限
        if (SPUtil.getString("environmentPersonType").equals("0")){//网格员
            tvDetermine.setVisibility(View.VISIBLE);
            llApproval.setVisibility(View.VISIBLE);
        }else{
            tvDetermine.setVisibility(View.GONE);
            llApproval.setVisibility(View.GONE);
        }
        headerTitleTV.setText("详情信息");
        // The picker and the photo adapter are built before the request starts, so the success
        // callback always finds both in place.
        initSelector();
        setAdapter();
        environmentDetail();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Overwritten on every change with the full text, so no work is needed in the
                    // other two callbacks.
                    approvalDetail = s.toString();
                }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });



    }
    /**
     * Lays the photos out in one horizontal row. Each cell loads its URL with Glide, and a click
     * opens the big-image page at that cell's position with the whole list.
     */
    private void setAdapter(){
        rvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, imgs) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(DetailReviewActivity.this).load(item).into((ImageView) helper.getView(R.id.detail_img));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than when the cell is
                        // bound, so it matches the cell's current place in the list.
                        CommonUtils.gotoBigimgPage(DetailReviewActivity.this, helper.getAdapterPosition(), imgs);
                    }
                });
            }
        };
        rvPhoto.setAdapter(adapter);
    }

    /**
     * 详情接口
     */
    private void environmentDetail() {
        // The dialog is closed in onComplete or onError.
        LoadingDialog.showDialogForLoading(this);
        //接口
        Api.getInstance(2).environmentDetail(Integer.parseInt(SPUtil.getString("personId")), taskId).doOnSubscribe(new Consumer<Disposable>() {
            // Passing the subscription to addDisposable as soon as it starts lets the base
            // activity dispose of a request that is still in flight.
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EnvironmentDetailBean>() {
                    // Each field comes from getData().getTask(). The picker label is reset to the
                    // placeholder text, so it does not show a choice until the user picks one.
                    @Override
                    protected void onSuccess(BaseResponse<EnvironmentDetailBean> baseResponse) {
                        tvTitle.setText(baseResponse.getData().getTask().getTaskName());
                        tvContent.setText(baseResponse.getData().getTask().getTaskDetail());
                        tvName.setText(baseResponse.getData().getTask().getUserName());
                        tvPost.setText(baseResponse.getData().getTask().getDutyName());
                        tvPhone.setText(baseResponse.getData().getTask().getPhone());
                        tvResult.setText(baseResponse.getData().getTask().getDealResult());
                        tvResultTime.setText(baseResponse.getData().getTask().getDoTime());
                        tvTime.setText(baseResponse.getData().getTask().getTime());
                        tvHandleBecacse.setText(baseResponse.getData().getTask().getReportedDetail());
                        // Shows the avatar cropped to a circle, and falls back to the default head
                        // image if the load fails.
                        Glide.with(DetailReviewActivity.this).load(baseResponse.getData().getTask().getHeadPortrait()).error(R.mipmap.gld_head_top).transform(new GlideCircleTransform(DetailReviewActivity.this)).into(ivAvatar);
                        // Appends without clearing first. environmentDetail runs only once, from
                        // initView, so imgs is still empty at this point.
                        imgs.addAll(baseResponse.getData().getTask().getImages());
                        adapter.notifyDataSetChanged();
                        tvWaitTime.setText(baseResponse.getData().getTask().getWaitAuditTime());
                        tvApprovalResult.setText("请选择");

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.cancelDialogForLoading();
                        super.onError(e);
                    }
                });
    }

    /**
     * 网格员审批
     */
    private void approval() {
        // The person id is sent as a string here, while the detail request parses it to an int.
        // approvalDetail may still be null if nothing was typed.
        Api.getInstance(2).approval(result, approvalDetail, taskId, SPUtil.getString("personId")).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        // The toast shows whatever text the server returns as data. The screen
                        // then closes.
                        ToastUtils.showShortToast(baseResponse.getData());
                        finish();
                    }
                });
    }
    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public IBasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
    //弹出审批结果
    private void initSelector() {
        // Only the first level is used. options1 indexes choose, so picking the second label shows
        // that label and sets result to 1.
        approvalSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvApprovalResult.setText(choose[options1]);
                result = options1;
            }
        }).build();
        // A single-level list made from the two labels in choose.
        approvalSelector.setPicker(Arrays.asList(choose));
    }
    /**
     * Handles clicks from the four views wired by the binding class, telling them apart by view
     * id.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_phone:
                // Dials whatever number is currently shown, which is the phone value from the
                // detail response.
                Utils.justCall(tvPhone.getText().toString());
                break;
            case R.id.tv_approval_result://审核结果
                approvalSelector.show();

                break;
            case R.id.tv_determine://确定

                // Only a picked result is required. An empty or never-typed description is still
                // sent.
                if (result == null){
                    ToastUtils.showShortToast("请选择审批结果");
                    return;
                }
                approval();
                break;
        }
    }

}
