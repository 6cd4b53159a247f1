/*
 * Shows the privacy policy page bundled in the app's assets, with a header title and a back button
 * that finishes the activity. Views are looked up directly with findViewById, and the WebView
 * settings are applied before the page loads.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.scenic.qhls.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebPrivacyActicity extends BaseFragmentActivity {

    TextView headerTitleTV;
    WebView wv_private;
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_acticity);

        headerTitleTV = findViewById(R.id.headerTitleTV);
        wv_private = findViewById(R.id.wv_private);
        // The header's back image only finishes this screen and has no WebView history handling.
        imageView = (ImageView)findViewById(R.id.headerBackIV);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerTitleTV.setText("隐私政策");
        // Runs before loadUrl so JavaScript and the text encoding already apply to the first load.
        init();
        wv_private.loadUrl("file:///android_asset/web/privacypolicy.html");
    }

    private void init() {
        WebSettings webSettings = wv_private.getSettings();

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
    }

}
