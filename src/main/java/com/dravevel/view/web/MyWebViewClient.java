package com.dravevel.view.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for the statistics pages: links open inside the same WebView, and every finished
 * page load is reported to the OnWebviewPageFinished, which then pushes the page's data in.
 */
public class MyWebViewClient extends WebViewClient {

    private final OnWebviewPageFinished onPageFinished;

    public MyWebViewClient(OnWebviewPageFinished onPageFinished) {
        this.onPageFinished = onPageFinished;
    }

    /** A new client for one WebView (each page needs its own callback). */
    public static MyWebViewClient getInstance(OnWebviewPageFinished onPageFinished) {
        return new MyWebViewClient(onPageFinished);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (onPageFinished != null) {
            onPageFinished.onFinished();
        }
    }

    /** Told when a page has finished loading. */
    public interface OnWebviewPageFinished {
        void onFinished();
    }
}
