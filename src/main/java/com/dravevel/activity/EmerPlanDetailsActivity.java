/*
 * Shows one plan whose id comes from the "id" string extra set by the list screen. initData
 * configures the WebView, shows a loading dialog and requests the plan's details. On success it
 * sets the toolbar title from the plan's name and renders its content as HTML produced by
 * StringUtils.getHtml. The dialog closes on either completion or error. getTitleText returns null
 * because the real title is known only after the data arrives.
 */
package com.dravevel.activity;

import butterknife.BindView;

import com.dravevel.base.BaseObserver;
import com.dravevel.base.ToolbarActivity;
import com.dravevel.entity.CommonBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.StringUtils;
import com.dravevel.view.LoadingDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmerPlanDetailsActivity extends ToolbarActivity {
    @BindView(R.id.web_view)
    WebView webView;
    private WebSettings webSetting;

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        // The settings are applied before the request starts, so they are in place when the
        // content loads.
        webSetting = webView.getSettings();
        webSetting.setDisplayZoomControls(true);
        webSetting.setDefaultFontSize(13);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLoadWithOverviewMode(true);
        LoadingDialog.showDialogForLoading(this);
        Api.getInstance(2).getEmerPlanDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CommonBean>() {
            @Override
            protected void onSuccess(BaseResponse<CommonBean> value) {
                CommonBean bean = value.getData();
                setTitleText(bean.getName());
                // Passing null for the base and history URLs loads the HTML string directly as
                // UTF-8 text/html, with no page address.
                webView.loadDataWithBaseURL(null, StringUtils.getHtml(bean.getContent()), "text/html", "utf-8", null);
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

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_emer_plan_details;
    }

    @Override
    protected String getTitleText() {
        return null;
    }
}
