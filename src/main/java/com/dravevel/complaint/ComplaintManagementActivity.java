/*
 * Shows complaint lists as tabs built from the user's role permissions and triggers a periodic
 * refresh. onCreate sets the layout and runs initViews, which reads the page type and the
 * permission list stored under key "ykts" and creates one tab and one ComplaintTobeFragment for
 * each permission. It then starts a 60-second timer that posts a refresh event on the default
 * EventBus. The phone-complaint button is visible only if some permission code is "dqr", and a
 * successful result from that screen moves to the second tab.
 */
package com.dravevel.complaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.TabEntity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ComplaintManagementActivity extends BaseFragmentActivity {
    TextView headerTitleTV;
    CommonTabLayout mTab;
    FrameLayout mFlContent;
    TextView phoneComplaint;

    private String mPageType = "";
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private boolean isContainsDQR = false;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout is already in the window
        // when the base class's onCreate runs; the view fields used in initViews must be bound by
        // then.
        setContentView(R.layout.activity_complaint_management);
        super.onCreate(savedInstanceState);
        initViews();
        // Post a refresh event every 60 seconds
        Observable.interval(0, 60, TimeUnit.SECONDS).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The subscription is handed to the base class through addDisposable; the timer
                // keeps posting until that disposable is disposed.
                addDisposable(disposable);
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                ComplaintEventbus eventbus = new ComplaintEventbus(false);
                eventbus.setRefreshTime(true);
                EventBus.getDefault().post(eventbus);
            }
        });
    }

    private void initViews() {
        // getStringExtra returns null when the extra is missing, which replaces the empty default.
        mPageType = getIntent().getStringExtra("mPageType");
        headerTitleTV.setText(getResources().getString(R.string.complaint_manager_title));
        List<RolePermission> permissionList = null;
        Map<String, List<RolePermission>> map = SmartApplication.getInstance().getRoleMap();
        if (map.containsKey("ykts")) {
            permissionList = map.get("ykts");
        }
        if (EmptyUtils.isNotEmpty(permissionList)) {
            if (permissionList.size() > 0) {
                // Tabs and fragments are appended in the same order, so tab index i shows the
                // fragment for permission i. For example, codes "dqr" and "clz" give two tabs and
                // keep the phone button visible.
                for (int i = 0; i < permissionList.size(); i++) {
                    String code = permissionList.get(i).getCode();
                    if (code.equals("dqr")) {
                        isContainsDQR = true;
                    }
                    mTabEntities.add(new TabEntity(permissionList.get(i).getName(), 0, 0));
                    mFragments.add(ComplaintTobeFragment.getInstance(mPageType, code));
                }
                mTab.setTabData(mTabEntities, this, R.id.fl_content, mFragments);
                mTab.setCurrentTab(0);
            } else {
                LogUtils.t(this, "请到后台配置处理状态!");
            }
        } else {
            LogUtils.t(this, "请到后台配置处理状态!");
        }
        // isContainsDQR stays false when no permission list was found, so the button is hidden in
        // that case too.
        if (!isContainsDQR) {
            phoneComplaint.setVisibility(View.GONE);
        }
    }

    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards onResume to every fragment in the list, including those not currently shown,
        // each time the activity resumes.
        for (int i = 0; i < mFragments.size(); i++) {
            mFragments.get(i).onResume();
        }
    }

    public String getmPageType() {
        return mPageType;
    }

    public void setDot(int position) {
        mTab.showDot(position);
    }

    public void hideDot(int position) {
        mTab.hideMsg(position);
    }

    public void clickPhoneComplaint() {
        // Request code 12 is the value that onActivityResult checks for.
        startActivityForResult(new Intent(this, ComplaintPhoneActivity.class), 12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            // After a successful phone complaint, switches to index 1, the second permission tab.
            // This is skipped when there are fewer than two tabs.
            if (mTabEntities.size() > 1) {
                mTab.setCurrentTab(1);
            }
        }
    }
}
