/*
 * Collects an incident report (name, description, event type, location) with up to five photos,
 * one recorded video and one held-to-record voice clip, then sends it to the server. Location
 * comes from cached values at start-up and is refreshed by a location callback once permissions
 * are granted. The video and the audio are each uploaded as soon as they are captured, and their
 * returned URLs are kept in fields. On confirm, the inputs are checked, each selected photo is
 * uploaded, and when every photo URL has arrived the joined URLs are sent with the other fields in
 * one insert request; success closes the screen.
 */
package com.dravevel.activity.ele;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SigninActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.adapter.UploadImageAdapter;
import com.dravevel.activity.police.MediaPlayerHelper;
import com.dravevel.activity.police.bean.UpImgEntity;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.activity.video.MediaUtils;
import com.dravevel.common.CommonUtils;
import com.dravevel.http.Api;
import com.dravevel.net.RequestData;
import com.dravevel.net_module.ShowDialog;
import com.dravevel.scenic.qhls.R;
import com.dravevel.services.GaoDeLocation;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.UpFileUtils;
import com.dravevel.util.VideoUtils;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.imgselect.MultiImageSelector;
import com.dravevel.view.popwindow.BottomPopupElectronAnBao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 事件上报
 */
public class EleColoctActivity extends BaseFragmentActivity {


    /**
     * Request code passed to the image selector; onActivityResult matches it to read the chosen
     * paths.
     */
    private static final int REQUEST_IMAGE = 2;
    public static final int SELECT_IMAGE_RESULT_CODE = 200;
    TextView mTitle, info;
    Button mTypeBtn;
    EditText mEtContent, mEtTopName;
    TextView mEtLocation;
    GridView uploadGridView;
    TextView mqueding;
    ImageView headerBackIV;
    private RxPermissions rxPermission;
    private AlertDialog alertDialog = null; //弹窗

    /**
     * Backing list for the photo grid: picked file paths followed by one trailing null, which acts
     * as the "add" cell that opens the picker when tapped. New paths are added at the front so the
     * null stays last.
     */
    private LinkedList<String> dataList = new LinkedList<>();
    /**
     * Paths of the photos picked so far, without the null cell; used to avoid duplicates and to
     * work out how many more photos may be picked.
     */
    private LinkedList<String> imgList = new LinkedList<>();
    private UploadImageAdapter adapter;     //图片适配器
    /**
     * Last result of the image selector, passed back to it as the already-selected set on the next
     * open.
     */
    private ArrayList<String> mSelectPath; //选取后的图片地址
    private String mImagePath;

    /**
     * Latitude and longitude are kept as strings because they are sent as strings; they start from
     * cached values and are overwritten by each location callback.
     */
    private String latitude = "";    //纬度
    private String longitude = "";   //经度
    /**
     * Filled by the location callback with the speed value it receives, and sent as the height
     * field of the report.
     */
    private String height = "";    // 高,z坐标
    /**
     * Event type code produced by ComUtils.getEventStr from the label picked in the popup; the
     * button shows the label.
     */
    private String eventType = "";
    /**
     * Comma-joined server URLs of the uploaded photos, rebuilt from empty on each submit attempt.
     */
    private String imgNetUrl = "";
    private String address = "";
    RelativeLayout audioLayout;
    ImageView micIcon,mImgAudioTag,mImgAudioPlay,mImgAudioDel,mImgAudio,mImgVideoDel;
    Chronometer chronometer;
    String[] proj = {MediaStore.Images.Media.DATA};
    /**
     * Set while a held record gesture has moved far enough up to cancel; read when the finger is
     * lifted.
     */
    private boolean isCancel;
    private String mAudioPath = "";
    /**
     * Server URLs returned by the audio and video uploads; empty until an upload succeeds and
     * cleared again by the matching delete button.
     */
    private String upNetAudioUrl = "";
    private String upNetVideoUrl = "";
    private MediaUtils mediaUtils;
    ImageView imgAddVideo, imgVideoPlay, imgShowVideo;
    private String videoPath = "";
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101; //相册用
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;


    /**
     * The layout is set before super.onCreate so it is already in place when the base class's
     * onCreate runs, and before initViews touches the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ele_coloct);
        super.onCreate(savedInstanceState);
        initViews();
        initPhotoError();
        initLatLng();

    }

    /**
     * Fills the location from values cached by an earlier location callback, so a report can be
     * submitted before a new fix arrives; the address text is shown only when a cached address
     * exists.
     */
    public void initLatLng() {
        latitude = SpFile.getString("lat");
        longitude = SpFile.getString("lon");
        String llAddress = SpFile.getString("llAddress");

        if (!TextUtils.isEmpty(llAddress)) {
            address = llAddress;
            mEtLocation.setText(llAddress);
        }
    }

    @Override
    public boolean checkSelfPermissions() {
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2) && checkSelfPermission(Manifest.permission.CAMERA, 3)
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
    }

    /**
     * Sets up the photo grid with just the null "add" cell, creates the location client, and asks
     * for storage, location and phone-state permissions; startLocation runs only if all are
     * granted, because the client is created before the request completes.
     */
    private void initViews() {
        checkSelfPermissions();
        rxPermission = new RxPermissions(this);
        mTitle.setText("事件上报");

        dataList.addLast(null);
        adapter = new UploadImageAdapter(EleColoctActivity.this, dataList);
        uploadGridView.setAdapter(adapter);
        uploadGridView.setOnItemClickListener(mItemClick);
        uploadGridView.setOnItemLongClickListener(mItemLongClick);


        initLocation();

        // 定位
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            startLocation();
                        } else {
                            LogUtils.t(EleColoctActivity.this, "你取消了定位权限!");
                        }
                    }
                });

        initAudio();
    }

    /**
     * Click handler for the screen's buttons, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV: //返回
                finish();
                break;
            case R.id.ac_electron_tv_queding:
                //判读输入框
                mqueding.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mqueding != null) {
                            mqueding.setEnabled(true);
                        }
                    }
                }, 1000);

                checkData();

                break;
            case R.id.btn_typeshijian: //事件类型
                ComUtils.hideWindow(this); //隐藏软键盘

                // The popup is opened with the label for the current code, and its callback turns
                // the chosen label back into a code for upload.
                BottomPopupElectronAnBao AnBao = new BottomPopupElectronAnBao(EleColoctActivity.this, ComUtils.getEventStr2(eventType), getResources().getStringArray(R.array.event_type)
                        , new BottomPopupElectronAnBao.OnPopListener() {
                    @Override
                    public void setType(String type) {
                        eventType = ComUtils.getEventStr(type); //格式一下上传
                        mTypeBtn.setText(type);

                    }
                });
                AnBao.showPopupWindow();
                break;
            case R.id.fiv_show:
                initPermission();
                break;
            case R.id.fiv_play:
                if (EmptyUtils.isNotEmpty(videoPath)) {
                    CommonUtils.goToVideoPlayer(this, videoPath, false, "视频播放");
                }
                break;
            case R.id.img_video_del:
                // Clearing the URL as well as the local path means a later submit sends no video.
                upNetVideoUrl = "";
                videoPath = "";
                imgVideoPlay.setVisibility(View.GONE);
                imgShowVideo.setVisibility(View.GONE);
                mImgVideoDel.setVisibility(View.GONE);
                imgAddVideo.setVisibility(View.VISIBLE);
                break;
            case R.id.img_audio_del:
                // Clearing the URL as well as the local path means a later submit sends no audio.
                upNetAudioUrl = "";
                mAudioPath ="";
                mImgAudioTag.setVisibility(View.GONE);
                mImgAudioPlay.setVisibility(View.GONE);
                mImgAudioDel.setVisibility(View.GONE);
                mImgAudio.setVisibility(View.VISIBLE);



                break;
            case R.id.audio_play:
                // The icon switches to "pause" while playing and back to "play" in the completion
                // callback.
                mImgAudioPlay.setImageResource(R.mipmap.dianzixungeng_details_icon_pause_selected);
                MediaPlayerHelper.playSound(mAudioPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mImgAudioPlay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                    }
                });


        }
    }

    /**
     * Video recording needs the camera, the microphone and storage; recording starts only if all
     * three are granted.
     */
    private void initPermission() {
        rxPermission.request(Manifest.permission.CAMERA
                , Manifest.permission.RECORD_AUDIO
                , Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    recordVideo();
                } else {
                    ToastUtils.showShortToast("请设置相关权限");
                }
            }
        });
    }

    public  static final int RECORD_SYSTEM_VIDEO = 11;
    /**
     * Starts the system camera app to record at most 60 seconds of high-quality video into a fixed
     * file, myVideo.mp4, at the root of external storage. Each recording overwrites the same file,
     * and onActivityResult reads that same path back.
     */
    public  void recordVideo() {
        //获取SDCard路径
        File sdCard = Environment.getExternalStorageDirectory();
        //进行拼接
        File myVideo = new File(sdCard, "myVideo.mp4");
        //输出路径
        Uri uri = Uri.fromFile(myVideo);
        Intent intent= new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //限定60秒
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,60);
        //将路径传递给系统
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //设置清晰度,0低质量，1高质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //启动意图
        startActivityForResult(intent, RECORD_SYSTEM_VIDEO);
    }



    /**
     * Builds a file path for a video under DCIM/MyCameraApp, named VID_ plus the current time in
     * the yyyyMMdd_HHmmss form, creating the folder if needed. Returns null and shows a toast when
     * external storage is not mounted.
     */
    private File getOutputMediaFile() {
        // Check that the SDCard is mounted
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.showShortToast("请检查SDCard！");
            return null;
        }

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "MyCameraApp");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                "VID_" + timeStamp + ".mp4");
        return mediaFile;
    }

    /**
     * 判断输入框
     */
    private void checkData() {

        // Trimmed values, so input made only of spaces counts as empty.
        String content = mEtContent.getText().toString().trim();
        String eventName = mEtTopName.getText().toString().trim();
        StringBuffer stringBuffer = new StringBuffer(); //追加字符串

        //遍历数据
        int imgCount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (EmptyUtils.isNotEmpty(dataList.get(i))) {
                stringBuffer.append(dataList.get(i));
                imgCount++;
            }
        }

        //判断上报条件
        if (EmptyUtils.isNotEmpty(content) && EmptyUtils.isNotEmpty(eventName)
                && EmptyUtils.isNotEmpty(eventType) && EmptyUtils.isNotEmpty(latitude)
                && EmptyUtils.isNotEmpty(latitude)
        ) {
            LogUtils.e("图片地址-->" + stringBuffer.toString());
            // The progress dialog stays up until upAllMsg's onFinish or a photo upload failure
            // dismisses it.
            alertDialog = ShowDialog.getDialog(EleColoctActivity.this, "数据上传中...").create();
            alertDialog.show();
            upImg(imgCount, content, eventName);

        } else {
            // Only the first missing field is reported, checked in the order content, name, type,
            // location.
            if (EmptyUtils.isEmpty(content)) {
                ToastUtils.showLongToast("上报内容不能为空");
            } else if (EmptyUtils.isEmpty(eventName)) {
                ToastUtils.showLongToast("事件名称不能为空");

            } else if (EmptyUtils.isEmpty(eventType)) {
                ToastUtils.showLongToast("请选择事件类型");
            } else if (EmptyUtils.isEmpty(latitude) && EmptyUtils.isEmpty(latitude)) {
                ToastUtils.showLongToast("定位失败");
            }

        }

    }

    /**
     * 图片集合上传,全部上传在请求接口上传报事件
     *
     * @param imgSize
     * @param content
     * @param eventName
     */
    public void upImg(final int imgSize, final String content, final String eventName) {
        // Uploads every picked photo and calls upAllMsg once all of their URLs have been
        // collected. With no photos, the report is sent straight away with an empty image field.
        imgNetUrl = "";
        // Reset so URLs from an earlier failed attempt are not mixed into this one.
        if (imgSize == 0) {
            upAllMsg(content, eventName, "",upNetVideoUrl,upNetAudioUrl);
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                if (EmptyUtils.isNotEmpty(dataList.get(i))) {
                    //上传图片.在全部上传是,在请求接口上传
                    RequestData.upImg(UpFileUtils.getFileformpathandsave(dataList.get(i)), new RequestData.OnDataBack() {
                        @Override
                        public void onSuccess(String result) {
                            LogUtils.e(result);
                            try {
                                String url = JSONObject.parseObject(result).getString("fileUrl"); //图片地址

                                // The first URL is stored as is, and later ones are appended after
                                // a comma, giving for example "u1,u2,u3" after three successes.
                                if (imgNetUrl.length() == 0) {
                                    imgNetUrl = url;
                                } else {
                                    imgNetUrl = imgNetUrl + "," + url; //追加","
                                }

                                //判断是否全部上传
                                if (
                                        (imgNetUrl.contains(",")
                                                && (imgNetUrl.split(",").length == imgSize)) || (imgSize == 1)
                                ) {
                                    upAllMsg(content, eventName, imgNetUrl,upNetVideoUrl,upNetAudioUrl);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // A response without a readable fileUrl is treated like a failed
                                // upload: the dialog closes and the report is not sent.
                                alertDialog.dismiss();
                                ToastUtils.showShortToast("图片上传失败");
                            }


                        }

                        @Override
                        public void onFail() {
                            alertDialog.dismiss();
                            ToastUtils.showShortToast("图片上传失败");
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }

            }
        }

    }

    /**
     * 全部参数上传，包括图片
     *  @param content
     * @param eventName
     * @param imgNetUrl
     * @param upNetAudioUrl
     * @param upNetVideoUrl
     */
    private void upAllMsg(final String content, final String eventName, final String imgNetUrl, final String upNetVideoUrl, final String upNetAudioUrl) {
        // Sends the whole report with the current user's person id and phone, the latest location
        // fields and the uploaded media URLs. On success the screen closes; onFinish dismisses the
        // progress dialog whatever the outcome.
        RequestData.insertEvent(SmartApplication.getInstance().getUser_2().getPersonId(), SmartApplication.getInstance().getUser_2().getPhone(),
                latitude, longitude, height, content, address, eventType, imgNetUrl, eventName,upNetVideoUrl,upNetAudioUrl, new RequestData.OnDataBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showLongToast("上报成功");
                        finish();
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onFinish() {
                        alertDialog.dismiss();
                    }
                });
    }

    private void initPhotoError() {
        //使用空的VmPolicy，允许通过file://Uri调用系统相机
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    /**
     * When the storage read permission asked for by pickImage is granted, the picker is opened
     * again; all other request codes go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            // Received permission result for storage read permission.
            // Check if the only required permission has been granted
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Storage read permission has been granted, preview can be displayed
                pickImage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 申请权限
     *
     * @param permission
     * @param rationale
     * @param requestCode
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(EleColoctActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * GridView item点击事件
     */
    private AdapterView.OnItemClickListener mItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            if (arg0.getItemAtPosition(arg2) == null) {
                //选择图片
                pickImage();
            }
        }
    };

    /**
     * 选择图片
     */
    private void pickImage() {
        if (Build.VERSION.SDK_INT >= 16 && ActivityCompat.checkSelfPermission(this, Manifest.
                permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            //是否为空
            if (EmptyUtils.isNotEmpty(imgList)) {
                int remainingCount = 5 - imgList.size();

                //多选取值
                MultiImageSelector limitedSelector = MultiImageSelector.create(this);
                limitedSelector.showCamera(true);
                limitedSelector.count(remainingCount);
                limitedSelector.multi();
                limitedSelector.origin(mSelectPath);
                limitedSelector.start(this, REQUEST_IMAGE);
            } else {
                //多选取之
                MultiImageSelector selector = MultiImageSelector.create(this);
                selector.showCamera(true);
                selector.count(5);
                selector.multi();
                selector.origin(mSelectPath);
                selector.start(this, REQUEST_IMAGE);
            }

        }
    }

    /**
     * GridView item长按事件
     */
    private AdapterView.OnItemLongClickListener mItemLongClick = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
            if (arg0.getItemAtPosition(arg2) != null) {
                imgList.remove(arg0.getItemAtPosition(arg2));
                dataList.remove(arg0.getItemAtPosition(arg2));
                adapter.update(dataList);
            }
            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera leaves the lists unchanged.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The selector returns its full current selection, not only new picks, so paths
            // already in imgList are skipped below to keep each photo once.
            mSelectPath = data.getStringArrayListExtra("select_result");

            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p).append(",");
            }

            // The selected paths are joined with commas and then split back into an array before
            // being added.
            String imgPhotoList[] = sb.toString().split(",");

            for (int i = 0; i < imgPhotoList.length; i++) {
                if (imgList.contains(imgPhotoList[i])) continue;
                // New paths go to the front of both lists, which keeps the null "add" cell at the
                // end of dataList.
                imgList.addFirst(imgPhotoList[i]);
                dataList.addFirst(imgPhotoList[i]);
            }

            adapter.update(dataList);
        } else if (resultCode == RESULT_OK && requestCode == RECORD_SYSTEM_VIDEO) {
            // The preview, play and delete controls replace the add-video button as soon as
            // recording returns OK, before compression and upload finish.
            imgVideoPlay.setVisibility(View.VISIBLE);
            imgShowVideo.setVisibility(View.VISIBLE);
            mImgVideoDel.setVisibility(View.VISIBLE);
            imgAddVideo.setVisibility(View.GONE);
            if (data != null && data.getData() != null) videoPath = data.getData().getPath();

            // The path is replaced with the fixed file that recordVideo passed as EXTRA_OUTPUT,
            // so the value read from the returned Uri is not used.
            videoPath = Environment.getExternalStorageDirectory()+"/myVideo.mp4";
            LoadingDialog.showDialogForLoading(EleColoctActivity.this, "视频压缩中...", false);
            // Compression calls back with a thumbnail and the compressed file path. The UI work
            // runs on the main thread, and it is the compressed file, not the original, that is
            // uploaded.
            VideoUtils.CompressorVideo(this, videoPath, new VideoUtils.VideoListener() {
                @Override
                public void listener(final Bitmap bitmap, final String pathVideo) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.cancelDialogForLoading();
                            if (EmptyUtils.isNotEmpty(bitmap)) {
                                imgShowVideo.setImageBitmap(bitmap);

                            }
                            upVideo(pathVideo);
                        }
                    });
                }
            });

        }
    }

    /**
     * Uploads a file as a multipart form with a fixed path field, the stored "ossKey" value as
     * key, and the file under "Filedata". The returned fileUrl becomes the video URL sent with the
     * report; an empty URL or an error only shows a toast and leaves the previous URL in place.
     */
    private void upVideo(String videoPath) {
        LoadingDialog.showDialogForLoading(EleColoctActivity.this, "数据上传中", false);
        File file = new File(videoPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("path", "SmartScenicmanas")
                .addFormDataPart("key", SPUtil.getString("ossKey"))
                .addFormDataPart("Filedata", file.getName(), requestBody)
                .build()
                .parts();

        Api.getInstance(1).upImg(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UpImgEntity>() {
            @Override
            public void accept(UpImgEntity bean) throws Exception {
                LoadingDialog.cancelDialogForLoading();
                if(EmptyUtils.isNotEmpty(bean.getFileUrl())){
                    upNetVideoUrl = bean.getFileUrl();
                    ToastUtils.showShortToast("视频上传成功");
                    LogUtils.e("保存的视频地址-->"+upNetVideoUrl);
                }else{
                    ToastUtils.showShortToast("视频提交失败!");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShortToast("视频提交失败!");
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }




    /**
     * Same upload as upVideo but for the recorded audio file. The response is accepted when the
     * response object is present, and its fileUrl is stored as the audio URL.
     */
    private void upVoice() {
        LoadingDialog.showDialogForLoading(EleColoctActivity.this, "数据上传中", false);
        File file = new File(mAudioPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("path", "SmartScenicmanas")
                .addFormDataPart("key", SPUtil.getString("ossKey"))
                .addFormDataPart("Filedata", file.getName(), requestBody)
                .build()
                .parts();

        Api.getInstance(1).upImg(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UpImgEntity>() {
            @Override
            public void accept(UpImgEntity bean) throws Exception {
                LoadingDialog.cancelDialogForLoading();
                if(EmptyUtils.isNotEmpty(bean)){
                    upNetAudioUrl = bean.getFileUrl();
                    ToastUtils.showShortToast("音频上传成功");
                }else {
                    ToastUtils.showShortToast("上传音频出错");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShortToast("上传音频出错");
                LogUtils.e(throwable.toString());
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * Creates the location client and registers a GaoDeLocation listener that writes latitude,
     * longitude and height into the fields on each result. The values and the city are cached for
     * initLatLng only when the result carries a non-empty city.
     */
    public void initLocation(){
        SpFile.putString("activity", "EleColoctActivity");
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位参数
        locationOption = SigninActivity.getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);

        GaoDeLocation gaoDeLocation = new GaoDeLocation();
        gaoDeLocation.init(getApplicationContext(), new GaoDeLocation.OnGetCurrentLocationLisner() {

            @Override
            public void onResult(String province, String city, double latitude, double longitude, String streetNumber, Double speed) {
                // Adding 0 keeps the addition numeric before the string append, so a latitude of
                // 30.5 becomes "30.5".
                EleColoctActivity.this.latitude = 0 + latitude +"";

                EleColoctActivity.this.longitude = 0 + longitude + "";
                EleColoctActivity.this.height = speed + "";

                if(!TextUtils.isEmpty(city)){
                    address  = city;
                    mEtLocation.setText(city);

                    SpFile.putString("lat", EleColoctActivity.this.latitude);
                    SpFile.putString("lon", EleColoctActivity.this.longitude);
                    SpFile.putString("llAddress", city);

                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * Called only after the location permissions are granted; it relies on initLocation having
     * created the client first.
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    /**
     * Prepares the recorder to write an .amr file with a random name into the public Music folder,
     * and wires the hold-to-record touch listener and the 60-second tick check.
     */
    private void initAudio() {
        mediaUtils = new MediaUtils(EleColoctActivity.this);
        mediaUtils.setRecorderType(0);
        mediaUtils.setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
        mediaUtils.setTargetName(UUID.randomUUID() + ".amr");
        chronometer.setOnChronometerTickListener(tickListener);
        mImgAudio.setOnTouchListener(touchListener);

    }

    private void stopAnim() {
        audioLayout.setVisibility(View.GONE);
        chronometer.stop();
    }

    /**
     * Shows the recording overlay. The timer is restarted from zero only on a fresh press; passing
     * false restores the normal hint when a cancel gesture is undone, without resetting the
     * elapsed time.
     */
    private void startAnim(boolean isStartTimer) {
        audioLayout.setVisibility(View.VISIBLE);
        info.setText("上滑取消");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.drawable.ic_mic_white_24dp));
        if (isStartTimer) {
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.setFormat("%S");
            chronometer.start();
        }
    }

    private void moveAnim() {
        info.setText("松手取消");
        micIcon.setBackground(null);
        micIcon.setBackground(getResources().getDrawable(R.drawable.ic_undo_black_24dp));
    }
    private String duration;
    /**
     * Reads the chronometer text as "MM:SS" and returns the seconds: -2 for "00:00", the seconds
     * for times under a minute (for example "00:07" gives 7 and "00:15" gives 15), and -1 once the
     * minutes are not "00". It also stores the seconds text in the duration field, or "60" when it
     * returns -1.
     */
    private int getDuration(String time) {
        String string1 = time.substring(0,1);
        String string2 = time.substring(1,2);
        String string3 = time.substring(3,4);
        String string4 = time.substring(4);
        if (string1.equals("0")&&string2.equals("0")) {
            if (string3.equals("0")&&Integer.valueOf(string4)<1){
                return -2;
            }else if (string3.equals("0")&&Integer.valueOf(string4)>1){
                duration = string4;
                return Integer.valueOf(string4);
            }else {
                duration= string3+string4;
                return Integer.valueOf(string3+string4);
            }
        }
        duration = "60";
        return -1;
    }

    /**
     * When a recording passes 60 seconds it is stopped and saved as if released, and the file is
     * uploaded; the released-finger path then gets -1 from getDuration and does not save again.
     */
    Chronometer.OnChronometerTickListener tickListener = new Chronometer.OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            // 录音最长60秒
            if (SystemClock.elapsedRealtime() - chronometer.getBase() > 60000L) {
                stopAnim();
                mediaUtils.stopRecordSave();
                ToastUtils.showShortToast("录音超时");
                mAudioPath = mediaUtils.getTargetFilePath();
                if (EmptyUtils.isNotEmpty(mAudioPath)) {
                    mImgAudioTag.setVisibility(View.VISIBLE);
                    mImgAudioPlay.setVisibility(View.VISIBLE);
                    mImgAudioDel.setVisibility(View.VISIBLE);
                    mImgAudio.setVisibility(View.GONE);
                    upVoice();
                }
            }
        }
    };
    /**
     * Hold-to-record on the microphone button: pressing starts recording, and releasing saves and
     * uploads unless the clip was cancelled or too short. Dragging the finger more than 10 pixels
     * above the button's top edge marks the clip as cancelled, and dragging back clears the mark.
     * The down event returns true so that move and up events keep arriving; the up and move
     * branches have no break and end in default, returning false.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            switch (view.getId()) {
                case R.id.img_audio:
                    if (action == MotionEvent.ACTION_DOWN) {
                        startAnim(true);
                        mediaUtils.record();
                        return true;
                    } else if (action == MotionEvent.ACTION_UP) {
                        stopAnim();
                        if (isCancel) {
                            isCancel = false;
                            mediaUtils.stopRecordUnSave();
                            ToastUtils.showShortToast("取消保存");
                        } else {
                            // -1 means the time passed a minute, in which case the tick listener
                            // has already saved and uploaded the clip, so nothing is done here.
                            int duration = getDuration(chronometer.getText().toString());
                            LogUtils.e("时间---" + duration + "," + chronometer.getText().toString());
                            if (duration == -2) {
                                mediaUtils.stopRecordUnSave();
                                ToastUtils.showShortToast("时间太短");
                            } else if (duration != -1) {
                                mediaUtils.stopRecordSave();
                                mAudioPath = mediaUtils.getTargetFilePath();
                                if (EmptyUtils.isNotEmpty(mAudioPath)) {
                                        mImgAudioTag.setVisibility(View.VISIBLE);
                                        mImgAudioPlay.setVisibility(View.VISIBLE);
                                        mImgAudioDel.setVisibility(View.VISIBLE);
                                        mImgAudio.setVisibility(View.GONE);
                                    upVoice();
                                }
                            }
                        }
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        if (-motionEvent.getY() > 10) {
                            moveAnim();
                            isCancel = true;
                        } else {
                            isCancel = false;
                            startAnim(false);
                        }
                    }
                default:
                    return false;
            }

        }
    };

}
