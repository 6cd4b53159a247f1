/*
 * Shows a Tencent X5 WebView that loads the "url" extra, while the "code" extra chooses the base
 * URL handed to page script. Links whose host matches the starting URL's host stay in the WebView;
 * any other link goes to an external app through ACTION_VIEW. Page script reaches the app through
 * the "dataInfo" bridge, which can close the screen, return the base URL and the user's vcode, or
 * open the dialer. The back key walks the WebView's history and finishes the activity when there
 * is nothing left.
 */
package com.dravevel.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.dravevel.scenic.qhls.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebActivity extends AppCompatActivity {
    public static final String URL_KEY = "url";
    private WebView webView;
    private String htmlUrl;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_view);
        // The "code" extra is read only by the getUrl bridge method.
        code = getIntent().getStringExtra("code");
        htmlUrl = getIntent().getStringExtra("url");
        //加载urL
        webView.loadUrl(htmlUrl);
        //设置支持
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A URL with no host, such as "tel:123", never matches and is sent to an external
                // app.
                String host = Uri.parse(url).getHost();
                if (host != null && host.equals(Uri.parse(htmlUrl).getHost())) {
                    webView.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 没有可处理该链接的应用
                    }
                }
                // Always true, so the WebView never navigates on its own; same-host pages load
                // only through the explicit loadUrl above.
                return true;
            }
        });
        init();
    }

    private void init() {
        WebSettings webSettings = webView.getSettings();

        // 让 WebView 能够执行 javaScript
        webSettings.setJavaScriptEnabled(true);
        // 提高渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page script reaches JsCallAndroid's annotated methods as window.dataInfo.
        webView.addJavascriptInterface(new JsCallAndroid(), "dataInfo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The bridge is removed before destroy so the page cannot call into a finishing activity.
        webView.removeJavascriptInterface("dataInfo");
        webView.destroy();
        super.onDestroy();

    }

    //接管返回上一页
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on key release only; each back press either goes back one page or closes the
        // screen.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (webView.canGoBack()) {
                //返回上一页面
                webView.goBack();
            } else {
                //退出H5界面，简单来说就是结束掉该Activity
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // 向JS提供的接口----------------------------------------------------
    private class JsCallAndroid {
        @JavascriptInterface
        public void back() {
            finish();
        }
        @JavascriptInterface
        public String getUrl() {
            // Expects the "code" extra to be non-null: "cxfx" selects the first base URL and any
            // other value the second.
            if (code.equals("cxfx")) {
                return "http://203.0.113.2:21084/";
            }
            return "http://203.0.113.1:10098/api";
        }
        @JavascriptInterface
        public String getVcode() {
            return SmartApplication.getInstance().getUser_2().getVcode();
        }

        @JavascriptInterface
        public void callPhone(String phoneStr) {
            // ACTION_VIEW on a tel: URI opens the dialer with the number filled in, without
            // placing the call.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phoneStr));
            startActivity(intent);
        }

    }

}
