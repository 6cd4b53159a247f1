/*
 * Shows the page named by the "htmlUrl" extra in a JavaScript-enabled X5 WebView. Pages can call
 * the "dataInfo" bridge to get a comma-joined string of user data and location, or to go back. The
 * back key and the back image both step through the page history before finishing.
 * shouldOverrideUrlLoading keeps same-host and manage pages inside the view and toggles the top
 * bar for them; other links open outside the app.
 */
package com.dravevel.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BaseWebActivity extends BaseFragmentActivity{
    WebView webView;
    ImageView mimgBack;
    TextView mTitlt;
    private AMapLocationClient locationClient;
    RelativeLayout mRlTop;
    private String htmlUrl = "";
    private WebSettings webSettings;
    private WebViewClient webViewClient;
    /**
     * Only the value 1 shows the top bar at start; any other value, including a missing extra,
     * hides it.
     */
    private int isNeedBack =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because the base onCreate also binds views and
        // needs the layout in place. initData must run before initWebView, which reads htmlUrl and
        // isNeedBack.
        setContentView(R.layout.activity_digital_scenic);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initData();
        initWebView();

    }
    private void initWebviewX5(){
        // 初始化网页控件
        WebSettings webSetting = webView.getSettings();
        // 设置WebView支持使用JavaScript
        webSetting.setJavaScriptEnabled(true);
        // 设置WebView属性
        webSetting.setAllowFileAccess(true); // 允许访问文件
        webSetting.setSupportZoom(true); // 支持缩放
        webSetting.setDatabaseEnabled(true); // 允许HTML5的数据库
        webSetting.setAllowFileAccess(true); // 允许访问文件

        webSetting.setDomStorageEnabled(true); // 允许HTML5的DOM的API功能
        webView.loadUrl(htmlUrl);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.stopAssistantLocation();
        locationClient.onDestroy();
    }
    public void initData() {
        htmlUrl = getIntent().getStringExtra("htmlUrl");
        isNeedBack = getIntent().getIntExtra("isNeedBack",0);
    }
    public void initWebView() {
        locationClient = new AMapLocationClient(getApplicationContext());
        // 初始化网页控件
        webSettings = webView.getSettings();

        // 设置WebView支持使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置WebView属性
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setDatabaseEnabled(true); // 允许HTML5的数据库
        webSettings.setAllowFileAccess(true); // 允许访问文件

        webSettings.setDomStorageEnabled(true); // 允许HTML5的DOM的API功能
        // LOAD_NO_CACHE makes every load go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Pages reach the bridge as the JavaScript object "dataInfo".
        webView.addJavascriptInterface(new DataInfo(), "dataInfo");

        mimgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back in the page history first; the activity closes only when there is no
                // earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
                LogUtils.e("标题--" + s);
                // A page titled "项目" keeps the previous title; an empty title shows "--".
                if (!s.equals("项目")) {
                    mTitlt.setText(EmptyUtils.isNotEmpty(s) ? s : "--");
                }
            }
        });
        if(isNeedBack ==1){
            mRlTop.setVisibility(View.VISIBLE);
        }else{
            mRlTop.setVisibility(View.GONE);
        }
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.e("地址--" + s);
                // Only the start page's site and the manage pages load here, where the bridge
                // hands out the user; any other link opens outside the app.
                boolean managePage = s.startsWith("http://widget.example/manage/mobile");
                String host = Uri.parse(s).getHost();
                if (!managePage && (host == null || !host.equals(Uri.parse(htmlUrl).getHost()))) {
                    try {
                        // If no app can handle the link, it is dropped silently; returning true
                        // keeps the WebView from loading it either way.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    } catch (ActivityNotFoundException e) {
                        // 没有可处理该链接的应用
                    }
                    return true;
                }
                if (managePage) {
                    if (mRlTop.getVisibility() == View.GONE) {
                        mRlTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRlTop.setVisibility(View.GONE);
                }
                // Returning false lets the WebView load the page itself.
                return false;
            }
        };
        webView.setWebViewClient(webViewClient);

        if (!EmptyUtils.isEmpty(htmlUrl)) {
            webView.loadUrl(htmlUrl);
        }
    }

    public class DataInfo {
        @JavascriptInterface
        public String getUserId() {
            LogUtils.e("---------------->" + SmartApplication.getInstance().getUser_2().getUserId() + "," +
                    SPUtil.getString("VOCODES") + ",http://203.0.113.10:10098/api/");
            // Bridge calls arrive off the UI thread, so view changes are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRlTop.setVisibility(View.GONE);
                }
            });
            // The order is user id, vcode, API base, longitude, latitude, comma-joined. The two
            // coordinates come from the base class's last successful location fix.
            return SmartApplication.getInstance().getUser_2().getUserId() + "," +
                    SmartApplication.getInstance().getUser_2().getVcode() + "," +
                    "http://203.0.113.10:10098/api/" + "," + SPUtil.getString("myLon") + "," + SPUtil.getString("myLat")

                    ;
        }

        @JavascriptInterface
        public void back() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides the bar first, then runs the normal back handling.
                    mRlTop.setVisibility(View.GONE);
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up of back is handled here. Returning true keeps the system from also
        // acting on it, while key-down still goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

            if (webView.canGoBack()) {
                webView.goBack();
                LogUtils.e("返回地址--" + webView.getUrl());
            } else {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
