/*
 * Asks the server whether a newer app version exists and, when one is offered, shows a dialog that
 * downloads it. checkUpdate reads the local versionName into the static localVersion and passes it
 * to RequestData.checkUpdata. Its success callback turns the reply into a log line, a failure
 * toast or a call to alertUserDown2. That dialog starts an AppUpdater only when the user taps the
 * confirm view, and the updater's callbacks drive the progress bar and close the dialog.
 */
package com.dravevel.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.update.AppUpdater;
import com.dravevel.update.UpdateCallback;
import com.dravevel.update.UpdateConfig;
import com.dravevel.view.dialog.BaseDialog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheck {

    /**
     * Keeps its previous value, initially empty, if the package lookup fails, and that value is
     * what gets sent to the server.
     */
    private static String localVersion = "";

    /**
     * 检查版本更新
     */
    public static void checkUpdate(final Activity context) {

        PackageInfo packageInfo;
        try {
            packageInfo = context
                    .getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        RequestData.checkUpdata(localVersion, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                // Null, "3" and "2" all show the failure toast; "0" means already current; any
                // other reply is parsed as a JSON object.
                if (result != null && !result.equals("3") && !result.equals("2")) {
                    if (result.equals("0")) {//已经是最新版本
                        LogUtils.e("已是最新版本");
                    } else {
                        try {
                            JSONObject jo = new JSONObject(result);
                            // Only IsUpdate equal to "1" opens the dialog; a missing IsUpdate,
                            // AppUpdateInfo or DownPath key makes get throw JSONException, which
                            // shows the failure toast.
                            if (jo.get("IsUpdate").toString().equals("1")) {//需要更新
                                String yes = "" + jo.get("AppUpdateInfo");
                                alertUserDown2(context, yes, jo.get("DownPath").toString().trim());
                            } else {
                                LogUtils.e("已是最新版本");
                            }
                        } catch (JSONException e) {
                            ToastUtils.showShortToast("新版本检测失败！");
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtils.showShortToast("新版本检测失败！");
                }
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Shows the update dialog with temp as its body text and url as the download source. Touching
     * outside does not close it; only the cancel view or the update callbacks do.
     */
    public static void alertUserDown2(final Activity context, String temp, final String url) {
        final BaseDialog mUpdateDialog = new BaseDialog(context);
        mUpdateDialog.contentView(R.layout.dialog_update)
                .layoutParams(new ViewGroup.LayoutParams(-1, -2))
                .gravity(Gravity.CENTER)
                .animType(BaseDialog.AnimInType.CENTER)
                .canceledOnTouchOutside(false)
                .show();
        final ProgressBar mUpdateProgressBar = (ProgressBar) mUpdateDialog.findViewById(R.id.progressBar);
        final TextView mTvQuery = (TextView) mUpdateDialog.findViewById(R.id.tv_query);
        TextView tvCancel = (TextView) mUpdateDialog.findViewById(R.id.tv_cancle);
        TextView tvContent = (TextView) mUpdateDialog.findViewById(R.id.tv_content);
        tvContent.setText(temp);
        final LinearLayout ll_prograss = (LinearLayout) mUpdateDialog.findViewById(R.id.ll_prograss);

        // Each tap builds a new UpdateConfig and AppUpdater. onStart hides this view, so a second
        // tap can't start another download once the first has begun.
        mUpdateDialog.findViewById(R.id.tv_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUpdater appUpdater;
                UpdateConfig config = new UpdateConfig();
                config.setUrl(url);
                appUpdater = new AppUpdater(context, config).setUpdateCallback(new UpdateCallback() {

                    @Override
                    public void onStart(String url) {
                        mUpdateProgressBar.setProgress(0);
                        ll_prograss.setVisibility(View.VISIBLE);
                        mTvQuery.setVisibility(View.GONE);
                    }

                    @Override
                    public void onProgress(int progress, int total, boolean isChange) {
                        // Progress is applied only when isChange is true; total is set as the
                        // maximum each time, so the bar follows the size the updater reports.
                        if (isChange) {
                            mUpdateProgressBar.setMax(total);
                            mUpdateProgressBar.setProgress(progress);
                        }
                    }

                    @Override
                    public void onFinish(File file) {
                        // Finishing, failing and cancelling all just close the dialog; the
                        // downloaded file is not used here.
                        mUpdateDialog.dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        mUpdateDialog.dismiss();
                    }

                    @Override
                    public void onDownloading(boolean isDownloading) {

                    }

                    @Override
                    public void onCancel() {
                        mUpdateDialog.dismiss();
                    }
                });
                appUpdater.start();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog; nothing is called on an AppUpdater that may already be
                // running.
                mUpdateDialog.dismiss();
            }
        });


    }
}
