/*
 * Hosts a page in a WebView built in code and connects the page's file inputs and downloads to
 * system activities. onCreate lays out the bar, adds the WebView to the container, configures it
 * in initWebView and only then loads the URL. Either file-chooser hook stores the page's callback
 * in one of two fields and starts the picker. onActivityResult turns the picker's result into
 * URIs, answers whichever callback is held and clears it. cancelPendingChooser answers a held
 * callback with null before a new request, when no picker can start, and on destroy, so the page
 * is not left waiting.
 */
package com.dravevel.view.webfile;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevel.scenic.qhls.R;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web page screen for pages that take or offer files (the emergency report and query pages): a
 * title bar, a loading bar and an X5 WebView. File inputs of the page open the system file
 * picker, and downloads are handed to the system. Extras: "urlKey" the page URL, "title" the bar
 * title (the page's own title when absent).
 */
public class BaseWebFileActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "urlKey";
    public static final String EXTRA_TITLE = "title";
    /**
     * Request code that onActivityResult checks to tell the picker's result from any other.
     */
    private static final int REQUEST_FILE_CHOOSER = 1001;

    private WebView webView;
    private ProgressBar progressBar;
    private TextView titleView;
    private String title;
    /**
     * Callback of the newer chooser hook, answered with an array. Each hook clears both fields
     * before storing its own, so at most one of the two callbacks is held at a time.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Callback of the older single-file hook, answered with one URI or null.
     */
    private ValueCallback<Uri> singleFileCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_activity_web_file);
        titleView = (TextView) findViewById(R.id.web_file_title);
        progressBar = (ProgressBar) findViewById(R.id.web_file_progress);
        findViewById(R.id.web_file_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });

        // A missing title leaves the bar empty, and onReceivedTitle then fills it with the page's
        // title.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        titleView.setText(title != null ? title : "");

        // The WebView is created here instead of coming from the layout, and onDestroy removes it
        // from this container before destroying it.
        webView = new WebView(this);
        FrameLayout container = (FrameLayout) findViewById(R.id.web_file_container);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Settings and clients are in place before loadUrl, so the first page already gets
        // JavaScript and the progress and title callbacks.
        initWebView();

        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no URL the screen stays blank and nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows while loading and hides once progress reaches 100. For example, 40
                // shows it at 40% and 100 hides it.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // The page title is used only when no title came in the intent; an empty extra
                // counts as absent.
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    titleView.setText(pageTitle);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                // Any earlier request is answered with null first, so its callback is not left
                // pending when this one replaces it.
                cancelPendingChooser();
                filePathCallback = callback;
                // Without params the picker allows a single file.
                boolean multiple = params != null && params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
                String[] acceptTypes = params != null ? params.getAcceptTypes() : null;
                String type = acceptTypes != null && acceptTypes.length > 0 && !TextUtils.isEmpty(acceptTypes[0])
                        ? acceptTypes[0] : "*/*";
                // Returning false when no picker starts tells the WebView the request is not
                // handled; openChooser has already answered the callback with null.
                return openChooser(type, multiple);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                cancelPendingChooser();
                singleFileCallback = callback;
                // The older hook returns nothing, so a failed start reaches the page only as the
                // null answer.
                openChooser(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType, false);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimeType, long contentLength) {
                try {
                    // The download URL is handed to whatever app can view it; this listener
                    // downloads nothing itself.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BaseWebFileActivity.this, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private boolean openChooser(String type, boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        // When several files are allowed, the picker may return them as ClipData, which
        // onActivityResult reads first.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        try {
            startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_FILE_CHOOSER);
            return true;
        } catch (ActivityNotFoundException e) {
            // No result will arrive for this request, so the stored callback is answered now.
            cancelPendingChooser();
            Toast.makeText(this, "没有可用的文件选择器", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /** A page waits for an answer to every file request; null means nothing was picked. */
    private void cancelPendingChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (singleFileCallback != null) {
            singleFileCallback.onReceiveValue(null);
            singleFileCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes leave the stored callbacks untouched.
        if (requestCode != REQUEST_FILE_CHOOSER) {
            return;
        }
        Uri[] picked = null;
        // A cancelled pick or a missing intent leaves picked null, which tells the page nothing
        // was chosen.
        if (resultCode == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            // Several picks come as ClipData, while a single pick may only fill getData, so both
            // are read with ClipData first.
            if (clipData != null && clipData.getItemCount() > 0) {
                picked = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    picked[i] = clipData.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                picked = new Uri[]{data.getData()};
            }
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(picked);
            filePathCallback = null;
        }
        if (singleFileCallback != null) {
            // The single-file callback gets only the first URI when several were picked.
            singleFileCallback.onReceiveValue(picked != null ? picked[0] : null);
            singleFileCallback = null;
        }
    }

    private void goBackOrFinish() {
        // The bar's back button and the back key follow the same rule: step back in the page
        // history first, and close the screen only when there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with page history is consumed; other keys fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks get null before the WebView goes away, so the page is answered.
        cancelPendingChooser();
        if (webView != null) {
            // The WebView is detached from its parent first so the destroyed view is no longer in
            // the view tree.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
