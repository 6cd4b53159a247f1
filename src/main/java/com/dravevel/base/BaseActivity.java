/*
 * Each screen adds itself to the application's activity list on create, removes itself on destroy,
 * and marks itself as the application's current activity on resume. The loading dialog and the
 * subscription set belong to the activity and are torn down in onDestroy before the superclass
 * call. Permissions are checked as one batch under REQUEST_PERMISSIONS.
 */
package com.dravevel.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.activity.SmartApplication;
import com.dravevel.scenic.qhls.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP base activity: onCreate sets the layout of getLayoutId, binds ButterKnife, creates the
 * presenter with initPresenter; initView follows once onCreate has run (onPostCreate). It also offers a loading dialog and
 * collects Rx subscriptions that are disposed in onDestroy.
 */
public abstract class BaseActivity<P extends IBasePresenter>
        extends com.android.daqsoft.videocall.openvcall.ui.BaseActivity {

    /** Request code of checkSelfPermissions. */
    protected static final int REQUEST_PERMISSIONS = 100;
    /**
     * Only the entries not yet granted are requested, in this order.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    protected P presenter;
    protected Context mContext;
    protected Unbinder unbinder;
    private CompositeDisposable compositeDisposable;
    private Dialog loadingDialog;

    public abstract int getLayoutId();

    public abstract P initPresenter();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmartApplication.getInstance().getActivities().add(this);
        mContext = this;
        setContentView(getLayoutId());
        // Binding needs the content view set on the line above.
        unbinder = ButterKnife.bind(this);
        // Created after binding, so a presenter made here can already reach the bound views
        // through this activity.
        presenter = initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each screen overwrites this as it comes to the front, so it holds the most recently
        // resumed screen.
        SmartApplication.getInstance().activity = this;
    }

    @Override
    protected void onDestroy() {
        SmartApplication.getInstance().getActivities().remove(this);
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity's window.
        dismissLoadingDialog();
        // Disposes every subscription added with addDisposable, so no result is delivered to this
        // screen after it closes.
        unDisposable();
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding clears the bound view fields. The null check and reset make a second pass
            // do nothing.
            unbinder.unbind();
            unbinder = null;
        }
    }

    public Context getContext() {
        return this;
    }

    /**
     * Shows the loading dialog with the given text ("加载中..." when empty); a dialog already
     * showing is reused.
     */
    public void showLoadingDialog(String msg) {
        // A finishing activity may have no window left to show a dialog in.
        if (isFinishing()) {
            return;
        }
        String text = TextUtils.isEmpty(msg) ? "加载中..." : msg;
        // When a dialog is already up, only its text changes, so repeated calls do not stack
        // dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            TextView tv = (TextView) loadingDialog.findViewById(R.id.id_tv_loading_dialog_text);
            if (tv != null) {
                tv.setText(text);
            }
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading2, null);
        TextView tv = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        tv.setText(text);
        loadingDialog = new Dialog(this, R.style.CustomProgressDialog);
        // The back key closes the dialog, but a touch outside it does not.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void addDisposable(Disposable d) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh set is
        // made. This lets the activity subscribe again after unDisposable.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    public void unDisposable() {
        if (compositeDisposable != null) {
            // The set is kept, not nulled. Because isDisposed is then true, the next addDisposable
            // replaces it.
            compositeDisposable.dispose();
        }
    }

    /**
     * Asks at once for the location, microphone, camera and storage permissions not granted yet.
     * Returns true when all of them are already granted.
     */
    public boolean checkSelfPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The answer arrives later in onRequestPermissionsResult with this request code, so false
        // here means only that a request was made.
        ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), REQUEST_PERMISSIONS);
        return false;
    }
}
