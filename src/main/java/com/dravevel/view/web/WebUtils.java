package com.dravevel.view.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dravevel.net.RequestData;

/**
 * Set-up of the chart WebViews, and (DataInfo) the requests that push each chart page's data in
 * once the page has loaded.
 */
public class WebUtils {

    private WebUtils() {
    }

    /**
     * Turns on JavaScript and DOM storage, fits the page to the view and loads url.
     */
    public static void setWebInfo(WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.loadUrl(url);
    }

    /**
     * Data requests for the chart pages; each answer is handed to the page's setData().
     */
    public static class DataInfo {

        private DataInfo() {
        }

        /** Event counts up to endTime (yyyy-MM-dd), for the event chart page. */
        public static void getEventCount(String endTime, WebView webView) {
            RequestData.getEventCount(endTime, webView);
        }

        /**
         * Task completion of one person (all persons for an empty pId) in the month or day of
         * endTime, for the statistics page.
         */
        public static void getTaskCompleteInfo(String pId, String endTime, WebView webView) {
            RequestData.getTaskCompleteInfo(pId, endTime, webView);
        }
    }
}
