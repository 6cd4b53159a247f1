/*
 * Runs a form for adding a car pass record: the user picks a point, types a car number and a
 * reason, and chooses one photo. Point names are fetched from the server on first use by
 * getCarPassPoints, cached in curDatas and stringDatas, and shown by showPoint, whose callback
 * sets curPointId. The photo grid is backed by dataList, where a null entry is the add slot, while
 * imgList holds only real paths. On submit the code validates the fields, shows a loading dialog
 * and calls upImg. upImg uploads the first path, reads "fileUrl" from the reply and hands it to
 * upCarPass, which posts the record and on success opens CarPassListActivity and finishes.
 */
package com.dravevel.activity.carpass;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.MainActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.adapter.UploadImageAdapter;
import com.dravevel.activity.ele.bean.BaseBean;
import com.dravevel.activity.ele.bean.CarPassBean;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.imgselect.MultiImageSelector;
import com.dravevel.view.popwindow.BottomPopupList;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The view fields below are filled in by CarPassAddActivity_ViewBinding and set back to null by
 * its unbind.
 */
public class CarPassAddActivity extends BaseFragmentActivity {
    ImageView ivHead;
    TextView tvTitle;
    TextView tvRight;
    TextView tvLength;
    Button btnFangxingkou;
    EditText etCarNumber;
    EditText etContent;
    TextView tvAdd;
    GridView uploadGridView;
    /**
     * Request code passed to the image selector and matched again in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * 选择返回的集合
     */
    private ArrayList<String> mSelectPath;
    /**
     * Backing list for the grid adapter; a null element is the add slot that mItemClick reacts to.
     */
    private LinkedList<String> dataList = new LinkedList<String>();
    /**
     * Holds only selected file paths, never null placeholders; submit uploads only element 0.
     */
    private LinkedList<String> imgList = new LinkedList<String>();
    /**
     * 上传图片GridView的适配器
     */
    private UploadImageAdapter adapter;
    /**
     * Passed as the request code when pickImage asks for READ_EXTERNAL_STORAGE.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private AdapterView.OnItemClickListener mItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the null placeholder opens the picker; taps on grid items that hold an image do
            // nothing.
            if (parent.getItemAtPosition(position) == null) {
                pickImage();
            }
        }
    };
    private AdapterView.OnItemLongClickListener mItemLongClick = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Long-press on an image removes its path from both lists and appends a null so the
            // add slot returns, e.g. dataList [a] becomes [null]; returning true marks the
            // long-press as handled.
            if (parent.getItemAtPosition(position) != null) {
                imgList.remove(parent.getItemAtPosition(position));
                dataList.remove(parent.getItemAtPosition(position));
                dataList.add(null);
                adapter.update(dataList);
            }
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_pass_add);
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Seeds dataList with one null so the grid first shows only the add slot, then wires the
     * adapter, both listeners and the length counter.
     */
    private void initViews() {
        tvTitle.setText("车辆放行");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("记录");
        dataList.addLast(null);
        // init adapter
        adapter = new UploadImageAdapter(this, dataList);

        uploadGridView.setAdapter(adapter);
        uploadGridView.setOnItemClickListener(mItemClick);
        uploadGridView.setOnItemLongClickListener(mItemLongClick);
        //显示已输入的字数
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-reads the full text after every edit, so five characters shows "已输入5/20"; the
                // 20 is only part of the label text here.
                tvLength.setText("已输入" + etContent.getText().toString().length() + "/20");
            }
        });
    }

    /**
     * 选择图片，没有存储权限时先申请
     */
    private void pickImage() {
        // The permission check runs only on API 16 (JELLY_BEAN) and above when read access is not
        // yet granted; otherwise the selector opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale),
                REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // With images already chosen the count is 1 minus their number, so one existing image
            // gives 1 - 1 = 0; with none the count is 1.
            if (EmptyUtils.isNotEmpty(imgList)) {
                final int i = 1 - imgList.size();
                MultiImageSelector selector = MultiImageSelector.create(this);
                selector.showCamera(true);
                selector.count(i);
                selector.multi();
                // mSelectPath is null until the first successful pick, then holds the previous
                // result from onActivityResult.
                selector.origin(mSelectPath);
                selector.start(this, REQUEST_IMAGE);
            } else {
                MultiImageSelector selector = MultiImageSelector.create(this);
                selector.showCamera(true);
                selector.count(1);
                selector.multi();
                selector.origin(mSelectPath);
                selector.start(this, REQUEST_IMAGE);
            }
        }
    }

    /**
     * If Android says a rationale should be shown, the request is sent only after the user
     * confirms the dialog, and cancel closes the dialog without requesting; otherwise the request
     * is sent at once.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this).setTitle(R.string.mis_permission_dialog_title)
                .setMessage(rationale)
                .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(CarPassAddActivity.this, new String[] { permission },
                            requestCode);
                    }
                })
                .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                .create()
                .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[] { permission }, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_IMAGE is handled; other codes fall through after the
        // super call.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // 获取选择图片返回的结果值
                mSelectPath = data.getStringArrayListExtra("select_result");
                // Joins the paths with commas and splits them again, e.g. [a, b] gives "a,b," and
                // then {a, b}, because split drops the trailing empty piece.
                StringBuilder sb = new StringBuilder();
                for (String p : mSelectPath) {
                    sb.append(p);
                    sb.append(",");
                }
                String[] result = sb.toString().split(",");
                // Both lists are rebuilt with addFirst, so the order is reversed: {a, b} becomes
                // [b, a]. dataList gets no null entry here, so the grid has no add slot until a
                // long-press removes an image.
                imgList.clear();
                dataList.clear();
                for (int i = 0; i < result.length; i++) {
                    imgList.addFirst(result[i]);
                    dataList.addFirst(result[i]);
                }
                adapter.update(dataList);
            }
        }
    }

    /**
     * Click entry point for the four views wired in CarPassAddActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                startActivity(new Intent(CarPassAddActivity.this, MainActivity.class));
                break;
            case R.id.headerRightTV:
                startActivity(new Intent(CarPassAddActivity.this, CarPassListActivity.class));
                break;
            case R.id.btn_fangxingkou:
                // Uses the cached points when there are any; otherwise it fetches them, and the
                // fetch opens the popup itself on success.
                if (curDatas.size() > 0) {
                    showPoint(stringDatas);
                } else {
                    getCarPassPoints(SmartApplication.getInstance().getUser_2().getVcode());
                }

                break;
            case R.id.tv_add:
                // Checks run in order and only the first failure is shown as a toast; curPointId
                // stays "" until a point is chosen in showPoint.
                if (curPointId.equals("")) {
                    ToastUtils.showShortToast("请选择放行口！");
                } else if (etCarNumber.getText().toString().equals("")) {
                    ToastUtils.showShortToast("请输入车牌号！");
                } else if (etContent.getText().toString().equals("")) {
                    ToastUtils.showShortToast("请填写放行原因！");
                } else if (etContent.getText().toString().equals("")) {
                    ToastUtils.showShortToast("请填写放行原因！");
                } else if (imgList.size() == 0) {
                    ToastUtils.showShortToast("请上传车辆照片！");
                } else {
                    // The loading dialog opened here is closed by the callbacks in upImg or
                    // upCarPass.
                    showLoadingDialog();
                    upImg(imgList.get(0), SmartApplication.getInstance().getUser_2().getVcode(), curPointId,
                        etCarNumber.getText().toString(), etContent.getText().toString(),
                        SmartApplication.getInstance().getUser_2().getName());
                }
                break;
        }
    }

    /**
     * selectPosition -1 means no point has been chosen yet and is passed to the popup as the
     * current selection. curDatas and stringDatas are parallel lists, so the same index refers to
     * the same point in both.
     */
    int selectPosition = -1;
    String curPointId = "";
    ArrayList<CarPassBean.CarPassPoint> curDatas = new ArrayList<>();
    ArrayList<String> stringDatas = new ArrayList<>();

    /**
     * 显示放行口列表并回调选择结果
     */
    void showPoint(final ArrayList<String> datas) {
        ComUtils.hideWindow(this);
        BottomPopupList.OnPopListener mPopListener = new BottomPopupList.OnPopListener() {
            @Override
            public void onclick(int pos) {
                selectPosition = pos;
                btnFangxingkou.setText(curDatas.get(pos).getName());
                curPointId = curDatas.get(pos).getId();
            }
        };
        BottomPopupList mBottomPopupList = new BottomPopupList(this, datas, selectPosition, mPopListener);
        mBottomPopupList.showPopupWindow();
    }

    /**
     * Posts the record using the uploaded image URL. Code "0" shows a toast, opens the record list
     * and finishes; any other code shows the server message; a parse exception or onFail shows a
     * generic failure toast. The loading dialog is dismissed in each of these branches.
     */
    void upCarPass(String vCode, String pointid, String carNumber, String content, String Image, String inputName) {
        RequestData.upCarPassInfo(vCode, pointid, carNumber, content, Image, inputName, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String t) {
                LogUtils.e(t);
                try {
                    BaseBean bean = JSONObject.parseObject(t, BaseBean.class);
                    dismissLoadingDialog();
                    if (bean.getCode().equals("0")) {
                        ToastUtils.showShortToast("上传成功！");
                        startActivity(new Intent(CarPassAddActivity.this, CarPassListActivity.class));
                        finish();
                    } else {
                        ToastUtils.showShortToast(bean.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dismissLoadingDialog();
                    ToastUtils.showShortToast("上传失败！");
                }
            }

            @Override
            public void onFail() {
                dismissLoadingDialog();
                ToastUtils.showShortToast("上传失败！");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Takes the path first and vCode second, unlike upCarPass. A successful upload chains straight
     * into upCarPass with the returned "fileUrl"; a parse error or failure closes the loading
     * dialog and shows a toast.
     */
    void upImg(String Image, String vCode, String pointid, String carNumber, String content, String inputName) {
        if (Image != "") {
            RequestData.upImg(new File(Image),new RequestData.OnDataBack() {
                @Override
                public void onSuccess(String t) {
                    LogUtils.e(t);
                    try {
                        JSONObject object = JSONObject.parseObject(t);
                        String fileUrl = object.getString("fileUrl");
                        upCarPass(vCode, pointid, carNumber, content, fileUrl, inputName);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        dismissLoadingDialog();
                        ToastUtils.showShortToast("上传失败！");
                    }
                }

                @Override
                public void onFail() {
                    dismissLoadingDialog();
                    ToastUtils.showShortToast("上传失败！");
                }

                @Override
                public void onFinish() {

                }
            });
        }

    }

    /**
     * Fetches the points for vCode. On code "0" it replaces curDatas, rebuilds stringDatas from
     * the names and opens the popup. Parse exceptions are only printed, and onFail does nothing,
     * so the user sees no message in those cases.
     */
    void getCarPassPoints(String vCode) {
        RequestData.getCarPassPoints( vCode, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String t) {
                LogUtils.e(t);
                try {
                    CarPassBean bean = JSONObject.parseObject(t, CarPassBean.class);
                    if (bean.getCode().equals("0")) {
                        // If the reply has no points, curDatas stays empty, so the next button
                        // click fetches again.
                        curDatas = bean.getDatas();
                        if (curDatas.size() > 0) {
                            stringDatas.clear();
                            for (int i = 0; i < curDatas.size(); i++) {
                                stringDatas.add(curDatas.get(i).getName());
                            }
                            showPoint(stringDatas);
                        } else {
                            ToastUtils.showShortToast("暂无放行口，请添加");
                        }
                    } else {
                        ToastUtils.showShortToast(bean.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
