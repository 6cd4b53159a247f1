/*
 * Shows an assigned task and lets the user submit how it was handled. initView reads taskId,
 * builds the two-entry result picker and loads the task details. click opens the picker or the
 * redo list, or submits. Submitting needs a picked result, then either uploads the selected images
 * through FileUpload and sends their returned paths, or sends no images. reportQuest posts the
 * result code, remark text, task id and image list and finishes the activity on success. The
 * loading dialog is shown at submit and again in reportQuest, and is cancelled on success, error
 * or upload failure.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.EnvironmentDetailBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.FileUpload;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.img.GlideCircleTransform;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class DetailProcessingActivity extends BaseActivity {
    ImageView headerBackIV;
    TextView headerTitleTV;
    TextView headerRightTV;
    TextView tvTitle;
    TextView tvContent;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvPost;
    TextView tvPhone;
    ImageSelectionView remaksImgselectedview;
    TextView tvAssignTime;
    TextView tvDealTime;
    TextView tvResult;
    TextView tvUpload;
    TextView tvRework;
    private int taskId;//指派任务id
    /**
     * Stays null until an image upload succeeds. A submit without images clears it and sends null.
     */
    private List<String> imgs;

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // -1 if the extra is absent. taskId is used for the detail fetch, the redo list and the
        // report.
        taskId = getIntent().getIntExtra("taskId", -1);
        headerTitleTV.setText("详情信息");
        // Built before the details load so a tv_result click always has a picker to show.
        initResultSelector();
        environmentDetail();
    }

    private void environmentDetail() {
        LoadingDialog.showDialogForLoading(this);
        Api.getInstance(2)
                .environmentDetail(Integer.parseInt(SPUtil.getString("personId")), taskId)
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
                    protected void onSuccess(BaseResponse<EnvironmentDetailBean> baseResponse) {
                        tvTitle.setText(baseResponse.getData().getTask().getTaskName());
                        tvContent.setText(baseResponse.getData().getTask().getTaskDetail());
                        tvName.setText(baseResponse.getData().getTask().getUserName());
                        tvPost.setText(baseResponse.getData().getTask().getDutyName());
                        tvPhone.setText(baseResponse.getData().getTask().getPhone());
                        tvAssignTime.setText(baseResponse.getData().getTask().getTime());
                        tvDealTime.setText(baseResponse.getData().getTask().getWaitDoTime());
                        // A dealStatus of 2 shows the rework link and switches the two time
                        // headings to the alternate pair. Any other value hides the link and
                        // restores the default headings. tvAssignTime and tvDealTime are filled
                        // the same way in both cases; only their headings change.
                        if (baseResponse.getData().getTask().getDealStatus() == 2) {
                            tvRework.setVisibility(View.VISIBLE);
                            tvTime1.setText("退回时间");
                            tvTime2.setText("待重处时长");
                        } else {
                            tvRework.setVisibility(View.GONE);
                            tvTime1.setText("指派时间");
                            tvTime2.setText("待处理时长");
                        }
                        Glide.with(DetailProcessingActivity.this)
                                .load(baseResponse.getData().getTask().getHeadPortrait())
                                .error(R.mipmap.gld_head_top)
                                .transform(new GlideCircleTransform(DetailProcessingActivity.this))
                                .into(ivAvatar);
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog opened at the start of environmentDetail is closed
                        // here.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_processing;
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    protected void deInitUIandEvent() {

    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_rework://查看重做列表
                Intent intent = new Intent(this, RedoListActivity.class);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
                break;
            case R.id.tv_result:
                resultSelector.show();
                break;
            case R.id.tv_upload:
                //点击提交按钮
                if (resultCode != null) {
                    // Shown before the upload so it covers both steps; reportQuest shows it again
                    // before its request.
                    LoadingDialog.showDialogForLoading(this);
                    List<String> selectImgs = remaksImgselectedview.getImageList();
                    // With no selected images the upload step is skipped and reportQuest runs at
                    // once with imgs set to null.
                    if (selectImgs.size() > 0) {
                        FileUpload.uploadFile(this, selectImgs, new FileUpload.UploadFileBack() {
                            @Override
                            public void resultList(List<String> paths) {

                            }

                            @Override
                            public void result(String paths) {
                                // FileUpload reports failure as the string -1. Otherwise paths is
                                // comma-separated, e.g. "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"].
                                if (!("-1".equals(paths))) {
                                    String[] split = paths.split(",");
                                    // Arrays.asList returns a fixed-size list backed by the split
                                    // array.
                                    imgs = Arrays.asList(split);
                                    reportQuest();
                                    LogUtils.e("请求得到的图片地址-->" + paths);
                                } else {
                                    //上传失败
                                    LoadingDialog.cancelDialogForLoading();
                                    ToastUtils.showLongToast(getResources().getString(R.string.complain_operator_noimg));
                                }
                            }
                        });

                    } else {
                        imgs = null;
                        reportQuest();
                    }
                } else {
                    ToastUtils.showLongToast("请选择处理结果");
                }
                break;

        }
    }

    private OptionsPickerView<String> resultSelector;
    /**
     * Picker labels. The chosen index, 0 or 1, becomes resultCode, which is sent to the server.
     */
    private String[] result = {"已处理", "不能解决"};
    /**
     * Boxed so that null can mean nothing has been chosen yet.
     */
    private Integer resultCode = null;

    private void initResultSelector() {
        //处理结果筛选
        resultSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvResult.setText(result[options1]);
                // Stores the index rather than the label. With a single-column picker, options2
                // and options3 are not used.
                resultCode = options1;
            }
        }).build();
        resultSelector.setPicker(Arrays.asList(result));
    }


    /**
     * Sends the report with the current resultCode, the remark text from the image selection view,
     * taskId and imgs. On success it toasts the response, closes the dialog and finishes. On error
     * it only closes the dialog, leaving the screen open for another submit.
     */
    private void reportQuest() {
        LoadingDialog.showDialogForLoading(this);
        Api.getInstance(2)
                .environmentReport(SPUtil.getString("personId"), resultCode, remaksImgselectedview.getContent(), taskId, imgs)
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
                        LoadingDialog.cancelDialogForLoading();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps BaseObserver's error handling ahead of closing the dialog.
                        super.onError(e);
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    TextView tvTime1;
    TextView tvTime2;
    /**
     * Only results returned with this request code are treated as image picks.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;//定义请求码常量

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回显选中的图片
        if(requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK){
            List<String> pathList = Matisse.obtainPathResult(data);
            // Replaces the images shown in the selection view with the picked file paths.
            remaksImgselectedview.setImglist(pathList);
        }
    }
}
