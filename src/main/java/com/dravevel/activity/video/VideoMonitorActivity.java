/*
 * Shows groups of media streams for the current user's code in a two-column grid, with a tappable
 * group name and a colored stream count. onCreate sets the layout, then initViews sets the title
 * and adapter and starts getVideoData. getVideoData fetches on an io thread and delivers on the
 * main thread. A non-empty result replaces videoList, and initData shows its first group. Picking
 * an item in the drop-down shows the group at that index. The view fields are filled by
 * VideoMonitorActivity_ViewBinding, which also routes the name and back clicks here.
 */
package com.dravevel.activity.video;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.adapter.VideoMonitorAdjustAdapter;
import com.dravevel.base.BaseObserver;
import com.dravevel.entity.VideoBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ResouUtils;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.webfile.StringListPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频监控界面
 */

public class VideoMonitorActivity extends BaseFragmentActivity {

    /**
     * Assigned by VideoMonitorActivity_ViewBinding. These fields are null until binding runs and
     * again after unbind.
     */
    TextView headerTitleTV;
    TextView numberView;
    TextView nameView;
    RecyclerView recyclerView;

    private StringListPopupWindow filterWindow;
    private VideoMonitorAdjustAdapter videoAdapter;
    /**
     * Starts empty so initData and the popup see an empty list rather than null before data
     * arrives. A non-empty response replaces it wholesale.
     */
    private List<VideoBean> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout already exists while the
        // base class's onCreate runs and before initViews uses the bound fields.
        setContentView(R.layout.activity_video_monitor);
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        headerTitleTV.setText(getString(R.string.video_monitor));
        videoAdapter = new VideoMonitorAdjustAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(videoAdapter);

        getVideoData();
    }

    private void initData() {
        // An empty list leaves the screen unchanged.
        if (!videoList.isEmpty()) {
            nameView.setText(videoList.get(0).getGroupName());
            videoAdapter.setNewData(videoList.get(0).getList());

            SpannableStringBuilder builder = new SpannableStringBuilder("已接入流媒体数量" + videoList.get(0).getList().size() + "个");
            // The prefix is 8 characters, so the span runs from 8 to one before the end and colors
            // only the number. For 12 streams the string has 11 characters, and span 8..10 covers
            // "12" and leaves 个 uncolored.
            builder.setSpan(new ForegroundColorSpan(ResouUtils.getColor(R.color.textBlue)), 8, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            numberView.setText(builder);
        }
    }

    private void getVideoData() {
        LoadingDialog.showDialogForLoading(VideoMonitorActivity.this);
        // Requests on an io thread and delivers on the main thread, so the callbacks below may
        // touch views directly.
        Api.getInstance(2).getVideoData(SmartApplication.getInstance().getUser_2().getVcode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<VideoBean> data) {
                        // An empty response keeps the previous list and display.
                        if (!data.getDatas().isEmpty()) {
                            videoList = data.getDatas();
                            initData();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading dialog is closed here, on completion, and in onError.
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
     * 显示下拉视频选择框
     */
    public void videoFilter() {
        if (null == filterWindow) {
            // Created on first use and reused afterward, so its data list, colors and listener are
            // set only once.
            filterWindow = new StringListPopupWindow<VideoBean>(VideoMonitorActivity.this);
            filterWindow.setDataList(videoList);
            filterWindow.setNormalColor(ResouUtils.getColor(R.color.gray3));
            filterWindow.setSelectedColor(ResouUtils.getColor(R.color.textBlue));
            filterWindow.setItemClickListener(itemClickListener);
        }
        filterWindow.showAsDropDown(nameView);
    }

    private StringListPopupWindow.OnPopupItemClickListener itemClickListener = new StringListPopupWindow.OnPopupItemClickListener() {
        @Override
        public void onItemClick(int index) {
            // index points into the current videoList. The name, grid and count change here.
            nameView.setText(videoList.get(index).getGroupName());
            videoAdapter.setNewData(videoList.get(index).getList());
            SpannableStringBuilder builder = new SpannableStringBuilder("已接入流媒体数量" + videoList.get(index).getList().size() + "个");
            // Builds the same count label and colored span as initData, for the chosen group.
            builder.setSpan(new ForegroundColorSpan(ResouUtils.getColor(R.color.textBlue)), 8, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            numberView.setText(builder);
        }
    };

    public void onViewClicked() {
        // Reached from the header back button through the view binding.
        finish();
    }
}
