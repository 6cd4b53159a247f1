/*
 * Shows a grid of resource statistics for the logged-in user. initData sets up the view's recycler
 * as a three-column grid with a background colour and spacing dividers. It then shows a loading
 * dialog and requests the statistics for the user's vcode on an IO thread. The returned list
 * reaches the adapter on the main thread, and the dialog is closed when the request completes or
 * fails.
 */
package com.dravevel.slm;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dravevel.activity.SmartApplication;
import com.dravevel.adapter.ResouStatisAdapter;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.ToolbarActivity;
import com.dravevel.entity.ResouStatisBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ResouUtils;
import com.dravevel.view.DividerGridItemDecoration;
import com.dravevel.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 资源统计
 */
public class ResouStatisActivity extends ToolbarActivity {
    /**
     * Package-private so ResouStatisActivity_ViewBinding can assign it. initData dereferences it,
     * so the binding must already have run.
     */
    RecyclerView recyclerView;
    private ResouStatisAdapter resouAdapter;

    @Override
    protected String getTitleText() {
        return getString(R.string.resou_statis);
    }

    @Override
    protected void initData() {
        // The adapter starts empty; the subscriber below fills it once the response arrives.
        resouAdapter = new ResouStatisAdapter();
        recyclerView.setAdapter(resouAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setBackgroundColor(ResouUtils.getColor(R.color.color_ECF3F6));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(ResouUtils.getDimension(com.chad.library.R.dimen.dp_10)));
        // The loading dialog is dismissed in onComplete or onError below.
        LoadingDialog.showDialogForLoading(this);
        // getUser_2() must return a logged-in user here, or the vcode lookup throws before any
        // request is made.
        Api.getInstance(2).getResouStatis(SmartApplication.getInstance().getUser_2().getVcode())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResouStatisBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<ResouStatisBean> t) {
                        // setNewData replaces any previous contents with the response's data list
                        // rather than appending to it.
                        resouAdapter.setNewData(t.getDatas());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before the base error handling, so it is dismissed
                        // even if super.onError throws.
                        LoadingDialog.cancelDialogForLoading();
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        // This layout must contain R.id.recycler_view, because the view binding requires that view
        // and fails without it.
        return R.layout.layout_recycler_view;
    }
}
