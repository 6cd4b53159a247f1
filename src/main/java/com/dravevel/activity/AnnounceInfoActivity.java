/*
 * Lets the user compose a message and publish it: a title, a body of at least 15 characters, up to
 * nine picked images and an optional set of recipients. initData wires both lists, the recipient
 * radio group and a live length hint. Images and recipients are both picked through
 * startActivityForResult and come back in onActivityResult, which grows mSelectPath and
 * personList. fabuClick checks the text and then either calls postData at once or first runs
 * upload. The upload callbacks share uploadCount and servicePicAddress and call postData only when
 * every selected image has a returned URL; postData sends the request map and moves to
 * NotifyActivity on success.
 */
package com.dravevel.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevel.adapter.PersAdapter;
import com.dravevel.adapter.PicAdapter;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.ToolbarActivity;
import com.dravevel.entity.PersonBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ResouUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.UpFileUtils;
import com.dravevel.view.DividerGridItemDecoration;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.imgselect.MultiImageSelector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * Describe:发布消息页面
 */

public class AnnounceInfoActivity extends ToolbarActivity {

    EditText titleView;
    TextView labelView;
    EditText contentView;
    TextView label4View;
    TextView label3View;
    View lineView2;
    RecyclerView picListView;
    RadioGroup persGroup;
    RadioButton allPers;
    RecyclerView persListView;
    CardView persLayout;
    TextView continueView;
    private PersAdapter persAdapter;

    /**
     * upload resets this to zero, and each success callback compares it with mSelectPath.size();
     * reaching that size is the only way postData is called on the image path.
     */
    private int uploadCount = 0;//计算已经上传了多少张照片
    private PicAdapter picAdapter = new PicAdapter();
    /**
     * fabuClick reads these before any upload starts, so postData sends the text as it was at the
     * tap even when it runs later from an upload callback.
     */
    private String title, content;


    //请求加载图片
    private static final int REQUEST_IMAGE = 2;
    /**
     * Grows across picks: onActivityResult appends each new result, the selector receives the
     * whole list as already chosen, and upload sends one request per entry.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();//图片选择路径
    /**
     * Shown by persAdapter and passed to AppointedPersActivity; postData turns the person ids into
     * receiverIdList when all_pers is not checked.
     */
    private ArrayList<PersonBean.ListBean> personList = new ArrayList<>();


    /**
     * upload builds this as "url,url,"; postData removes the final comma in place before sending.
     */
    private StringBuilder servicePicAddress = new StringBuilder(); //图片地址（上传的地址）


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_announce_info;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.announce_info);
    }

    @Override
    protected void initData() {
        // Installs a new StrictMode VM policy before any image picker can be opened.
        initPhotoError();
        persAdapter = new PersAdapter();
        persListView.setAdapter(persAdapter);
        persListView.addItemDecoration(new DividerGridItemDecoration(ResouUtils.getDimension(R.dimen.dp_6)));
        picListView.setAdapter(picAdapter);
        picListView.addItemDecoration(new DividerGridItemDecoration(ResouUtils.getDimension(R.dimen.dp_6)));
        // Only position 0 opens the picker; taps on other positions are ignored here.
        picAdapter.setListener(new PicAdapter.OnItemCliciListener() {
            @Override
            public void onClick(int position) {
                //选择图片
                if (position == 0) {
                    //点击添加图片
                    pickImage();
                }

            }
        });

        // An entry whose userName is the literal "add" acts as the plus tile and opens the same
        // recipient picker as onViewClicked, passing the current list; other entries are ignored.
        persAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //根据标签判断点击加号跳转人员列表
                if (personList.get(position).getUserName().equals("add")) {
                    Intent intent = new Intent(getContext(), AppointedPersActivity.class);
                    intent.putParcelableArrayListExtra("persList", personList);
                    startActivityForResult(intent, 12);
                }
            }
        });
        //收信人选中
        persGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing all_pers hides the recipient card and any other button shows it;
                // personList is not cleared, and postData reads allPers directly.
                if (R.id.all_pers == checkedId) {
                    persLayout.setVisibility(View.GONE);
                } else {
                    persLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //监听内容的变化
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many characters are still missing, e.g. a 10-character body shows 5;
                // at 15 or more the hint is hidden, matching the limit in fabuClick.
                if (contentView.length() < 15) {
                    label3View.setVisibility(View.VISIBLE);
                    label3View.setText(String.format(getString(R.string.info_hint), String.valueOf(15 - contentView.length())));
                } else {
                    label3View.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The view binding calls this when continue_view is tapped; it opens AppointedPersActivity
     * with request code 12, and onActivityResult merges what comes back.
     */
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), AppointedPersActivity.class);
        intent.putParcelableArrayListExtra("persList", personList);
        startActivityForResult(intent, 12);
    }

    /**
     * On API 16 and above without READ_EXTERNAL_STORAGE, this only requests the permission with
     * code 101 and does not open the selector. Otherwise it opens a multi-select picker limited to
     * 9 images, with a camera entry and mSelectPath preselected.
     */
    private void pickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale), 101);
        } else {
            // 启动MultiImageSelectorActivity
            MultiImageSelector selector = MultiImageSelector.create(getContext());
            selector.count(9);// 图片最多选择数量
            selector.showCamera(true);// 显示摄像头
            selector.multi(); // 多选模式
            selector.origin(mSelectPath); // 已选择的图片
            selector.start(getActivity(), REQUEST_IMAGE);
        }
    }

    /**
     * 去除选择图片框出现的错误 android.os.FileUriExposedException exposed beyond app through
     */
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * When the system says a rationale should be shown, a dialog comes first and the request is
     * made only on OK; cancel leaves the permission unrequested. Otherwise the request is made at
     * once.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Checks in order for an empty title, an empty body and a body under 15 characters, each
     * stopping with a toast. Then it shows the loading dialog and uploads any selected images
     * first so their URLs can go into the request.
     */
    public void fabuClick() {
        title = titleView.getText().toString();
        content = contentView.getText().toString();
        if (title.isEmpty()) {
            ToastUtils.showShortToast("请输入标题");
            return;
        }
        if (content.isEmpty()) {
            ToastUtils.showShortToast("请输入正文");
            return;
        }
        if (content.length() < 15) {
            ToastUtils.showShortToast("内容描述至少15个字");
            return;
        }
        LoadingDialog.showDialogForLoading(getActivity(), "请稍后", true);
        if (!mSelectPath.isEmpty()) {

            //先上传图片 然后再调接口发布
            upload();
        } else {
            //调接口发布
            postData();
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recipient result: a non-empty list is merged in, skipping entries already present by
        // ListBean equality, so it never removes anyone. An empty list clears all recipients. The
        // link text then reflects whether anyone is chosen, and the adapter receives personList
        // itself.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<PersonBean.ListBean> listBeans = data.getParcelableArrayListExtra("persList");
                if (!listBeans.isEmpty()) {
                    for (PersonBean.ListBean listBean : listBeans) {
                        if (!personList.contains(listBean)) {
                            personList.add(listBean);
                        }
                    }
                } else {
                    personList.clear();
                }
                if (!personList.isEmpty()) {
                    continueView.setText("继续编辑 >");
                } else {
                    continueView.setText("添加人员 >");
                }
                persAdapter.setNewData(personList);
            }
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
            // The local list here shadows the field; new paths from select_result are appended to
            // the field, and the whole list is handed to picAdapter.
            if (mSelectPath != null && mSelectPath.size() > 0) {
                this.mSelectPath.addAll(mSelectPath);
                picAdapter.setUrls(this.mSelectPath);
            }
        }
    }

    /**
     * 上传图片
     */
    private void upload() {
        // Clears the shared counter and address buffer so a repeated publish starts from zero.
        uploadCount = 0;
        servicePicAddress.setLength(0);
        if (!mSelectPath.isEmpty()) {
            for (String path : mSelectPath) {
                // Starts one upload per path. Each success appends that file's fileUrl and a comma
                // and bumps uploadCount. E.g. with 3 paths the third success calls postData with
                // "a,b,c," in the buffer, in the order the successes arrived.
                RequestData.upImg(UpFileUtils.getFileformpathandsave(path), new RequestData.OnDataBack() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonobject = JSONObject.parseObject(json);
                            String imgurl = jsonobject.getString("fileUrl");
                            servicePicAddress.append(imgurl).append(",");
                            uploadCount++;

                            if (uploadCount == mSelectPath.size()) {
                                //图片地址和其他数据上传完成
                                postData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingDialog.cancelDialogForLoading();
                            ToastUtils.showShortToast("图片上传失败");
                        }

                    }

                    @Override
                    public void onFail() {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShortToast("图片上传失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        }


    }

    /**
     * receiverIdList is added only when all_pers is unchecked and a recipient exists; e.g. ids 3
     * and 7 give "3,7" once the trailing comma is removed. imageList is added only if upload
     * produced addresses. title and content come from fabuClick, and vcode and senderId come from
     * the current user.
     */
    private void postData() {
        Map<String, Object> paramMap = new ArrayMap<>();
        if (!allPers.isChecked()) {
            if (!personList.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (PersonBean.ListBean pers : personList) {
                    builder.append(pers.getPersonId()).append(",");
                }
                paramMap.put("receiverIdList", builder.deleteCharAt(builder.length() - 1).toString());
            }

        }
        if (servicePicAddress.length() > 0) {
            // deleteCharAt changes servicePicAddress itself; upload clears it before it is filled
            // again.
            paramMap.put("imageList", servicePicAddress.deleteCharAt(servicePicAddress.length() - 1).toString());
        }
        paramMap.put("title", title);
        paramMap.put("content", content);
        paramMap.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
        paramMap.put("senderId", SmartApplication.getInstance().getUser_2().getPersonId());
        LoadingDialog.showDialogForLoading(getActivity());
        // The request is sent on an IO thread and its result handled on the main thread. On
        // success it toasts, opens NotifyActivity and finishes. Completion and error both close
        // the loading dialog, and BaseObserver's onError still runs.
        Api.getInstance(2).announceInfo(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        ToastUtils.showShortToast("发布成功");
                        Intent intent = new Intent(getContext(), NotifyActivity.class);
                        startActivity(intent);
                        finish();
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


}
