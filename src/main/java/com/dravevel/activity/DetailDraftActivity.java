/*
 * Edits a task's name, detail and responsible person, then sends it to the server either as a
 * saved draft or as an appointment. initView reads taskId and type from the launching Intent. For
 * type 0 it also loads the existing task so its values fill the form. Text watchers copy the two
 * EditTexts into taskName and taskDetail, and either the member picker result or the loaded task
 * sets patrolPersonId. saveDraft and appoint then post those three fields with the stored
 * personId; each request runs on the io scheduler, reports back on the main thread, and closes the
 * screen on success.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.EnvironmentDetailBean;
import com.dravevel.entity.PersonListBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DetailDraftActivity extends BaseActivity {
    @BindView(R.id.headerBackIV)
    ImageView headerBackIV;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.headerRightTV)
    TextView headerRightTV;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_save_draft)
    TextView tvSaveDraft;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;
    @BindView(R.id.tv_responsible)
    TextView tvResponsible;
    /**
     * Id of the responsible person; stays null until a member is picked or the loaded task
     * supplies one, and is sent as it stands.
     */
    private Integer patrolPersonId;
    private String taskName;
    private String taskDetail;

    /**
     * Task being edited; -1 when the Intent carries no taskId, a value the two send methods turn
     * into null before posting.
     */
    private Integer taskId;
    /**
     * Mode taken from the Intent; only 0 makes initView load the existing task.
     */
    private int type=0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_mission;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public void initView() {
        taskId = getIntent().getIntExtra("taskId",-1);
        type = getIntent().getIntExtra("type",0);
        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // EditText.setText also fires this watcher, so the detail loaded in
                // environmentDetail reaches taskDetail even if the user never types.
                taskDetail = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Likewise taskName follows every change to the name field, whether typed or set
                // from the loaded task.
                taskName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        headerTitleTV.setText("详情信息");

        // Any other type starts from an empty form and leaves patrolPersonId unset until a member
        // is picked.
        if (type == 0) {
            environmentDetail();
        }
    }

    @OnClick({R.id.tv_save_draft, R.id.tv_determine, R.id.tv_responsible,R.id.headerBackIV})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_save_draft:
                saveDraft();
                break;
            case R.id.tv_determine:
                appoint();
                break;

            case R.id.tv_responsible:
                // Request code 0 is what onActivityResult matches; the picker must answer with
                // result code 1 for its choice to apply.
                startActivityForResult(new Intent(this, EnvironmentMemberNewActivity.class), 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 1) {
                // Only the first entry of the returned list is used, both for the id sent later
                // and for the name shown.
                ArrayList<PersonListBean> list = data.getParcelableArrayListExtra("signMembers");
                patrolPersonId  = list.get(0).getPersonId();
                tvResponsible.setText(list.get(0).getUserName());
            }
        }
    }

    private void saveDraft() {
        // -1 is the missing-extra default from initView; it is replaced by null so the request
        // carries no task id, e.g. -1 becomes null while 42 is sent unchanged.
        if (taskId != null && taskId ==-1){
            taskId = null;
        }
        // Posts the current form values with the stored personId string; addDisposable receives
        // the subscription as soon as the request is subscribed.
        Api.getInstance(2).saveDraft(
                taskId,
                patrolPersonId,
                taskName,
                taskDetail,
                SPUtil.getString("personId"))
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
                    protected void onSuccess(BaseResponse<String> basebean) {
                        // The response's data string becomes the toast text, then the screen
                        // closes.
                        ToastUtils.showShortToast(basebean.getData());
                        finish();
                    }
                });
    }
    /**
     * Same arguments, id handling and threading as saveDraft, but sent through the appoint call.
     */
    private void appoint() {
        if (taskId != null && taskId ==-1){
            taskId = null;
        }
        Api.getInstance(2).appoint(
                taskId,
                patrolPersonId,
                taskName,
                taskDetail,
                SPUtil.getString("personId"))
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
                    protected void onSuccess(BaseResponse<String> basebean) {
                        ToastUtils.showShortToast(basebean.getData());
                        finish();
                    }
                });
    }

    /**
     * 详情任务
     */
    private void environmentDetail() {
        // The loading dialog is dismissed in onComplete or onError.
        LoadingDialog.showDialogForLoading(this);
        // The stored personId string is parsed to an int for this call, whereas saveDraft and
        // appoint pass it as a string.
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
                        etName.setText(basebean.getData().getTask().getTaskName());
                        tvResponsible.setText(basebean.getData().getTask().getUserName());
                        // Keeps the loaded responsible person so a later send reuses it unless the
                        // picker replaces it.
                        patrolPersonId = basebean.getData().getTask().getPatrolPersonId();
                        etDetail.setText(basebean.getData().getTask().getTaskDetail());
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the dialog is dismissed before the base error handling runs, while
                        // onComplete dismisses it after its base call.
                        LoadingDialog.cancelDialogForLoading();
                        super.onError(e);
                    }
                });
    }
}
