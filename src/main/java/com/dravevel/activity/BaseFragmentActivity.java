package com.dravevel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.daqsoft.videocall.openvcall.ui.BaseActivity;
import com.dravevel.scenic.qhls.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseFragmentActivity extends BaseActivity {
    public Unbinder unbinder;

    /**
     * 撤销订阅
     */
    private CompositeDisposable mCompositeDisposable;
    private static Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmartApplication.getInstance().getActivities().add(this);

        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        SmartApplication.getInstance().activity = this;
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void onDestroy() {
        SmartApplication.getInstance().getActivities().remove(this);
        super.onDestroy();
        unDisposable();
        unbinder.unbind();
    }

    protected void fullScreen(Activity activity) {
        // 4.4以下系统的代码不处理
        if(Build.VERSION.SDK_INT >= 19){
            if (Build.VERSION.SDK_INT >= 21){// 5.0以上修改状态栏
                final Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );// 设置Activity全屏显示
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);//透明色
            }else {//5.0--4.4中间
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }

    public void showDiaLog() {
        showDialogForLoading();
    }

    public void dimisDiaLog() {
        cancelDialogForLoading();
    }

    /**
     * 显示加载提示框
     */
    public Dialog showDialogForLoading() {
        // 填充对话框的布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading2, null);

        TextView tv_lading_text= (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        tv_lading_text.setText("加载中...");
        // 创建自定义样式dialog
        mLoadingDialog = new Dialog(this, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(true);// 可以用“返回键”取消
        // 点击外部不可取消
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * 取消dialog
     */
    public void cancelDialogForLoading() {

        if (mLoadingDialog!=null){
            mLoadingDialog.cancel();
        }
    }
    public  void addDisposable(Disposable d){
        if (mCompositeDisposable ==null||mCompositeDisposable.isDisposed()){
            mCompositeDisposable=new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }
    public  void unDisposable(){
        if (mCompositeDisposable !=null){
            mCompositeDisposable.dispose();
        }
    }
}
