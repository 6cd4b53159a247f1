/*
 * Shows one notice passed in through intent extras: title, author and publish time go into text
 * views, and the HTML body is rendered in a WebView. After the views are filled, a request asks
 * the server to update the state of the notice with that id, and its reply is ignored.
 */
package com.dravevel.activity;

import android.widget.TextView;

import com.dravevel.base.ToolbarActivity;
import com.dravevel.entity.Message;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.StringUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 通知详情
 */

public class NotifyDetailActivity extends ToolbarActivity {
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.date_view)
    TextView dateView;
    @BindView(R.id.web_view)
    WebView webView;

    private Message msg;
    private String title;
    private String author;
    /**
     * Stays null when the opening intent has no "id" extra, and in that case the state update is
     * skipped.
     */
    private String id = null;
    private String content;
    private String publishTime;

    @Override
    protected void initData() {
        init();
        updateMsgState();
    }

    /**
     * 初始化
     */
    private void init() {
        title = getIntent().getStringExtra("title");
        author = getIntent().getStringExtra("author");
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        publishTime = getIntent().getStringExtra("time");
        // Extras are read without defaults, so a missing author or time shows up as the text null
        // after the label.
        nameView.setText("发布人:" + author);
        titleView.setText(title);
        dateView.setText("发布日期：" + publishTime);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(80);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The body arrives HTML-escaped. It is unescaped first, then wrapped by
        // StringUtils.getHtml, and finally loaded as UTF-8 text/html with no base URL.
        webView.loadDataWithBaseURL(null, StringUtils.getHtml(StringEscapeUtils.unescapeHtml(content)), "text/html", "utf-8", null);
    }

    /**
     * 更新消息状态
     */
    private void updateMsgState() {
        if (id != null) {
            // The id extra must be a decimal integer, because Integer.valueOf throws
            // NumberFormatException on anything else before any request is built. Success and
            // error both go to empty consumers, so a failed update shows nothing on screen.
            Api.getInstance(2).updateState(Integer.valueOf(id), SmartApplication.getInstance().getUser_2().getVcode(), "manager_send_info_content", SmartApplication.getInstance().getUser_2().getPersonId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_notify_detail;
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }
}
