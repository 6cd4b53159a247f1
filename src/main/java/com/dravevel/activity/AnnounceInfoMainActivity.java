/*
 * Hosts three announcement fragments (statistics, edit and check) in one container and switches
 * between them with tab views. initData removes any restored copies and adds all three under tags
 * "0" to "2", which match their index in fragments. The tab bar and each tab appear only for role
 * codes found under "newxxfb" in the application's role map. A tab tap marks that tab selected and
 * calls showFragment with the same index, which shows that fragment and hides the others.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.dravevel.entity.RolePermission;
import com.dravevel.fragment.AnnounceCheckFragment;
import com.dravevel.fragment.AnnounceEditFragment;
import com.dravevel.fragment.AnnounceStatisticsFragment;
import com.dravevel.fragment.BaseV4Fragment;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.view.CenterDrawableTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnnounceInfoMainActivity extends BaseFragmentActivity implements View.OnClickListener {


    CenterDrawableTextView tvStatistics;
    CenterDrawableTextView tvEdit;
    CenterDrawableTextView tvCheck;
    LinearLayout llAnnounce;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Index 0 is statistics, 1 edit and 2 check; this order must match both the fragment tags and
     * the indexes passed from onClick.
     */
    private List<BaseV4Fragment> fragments;// 保存切换的每个fragment


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData uses tvStatistics and the other bound views right after super.onCreate, so the
        // layout is set before it.
        setContentView(R.layout.activity_announce_info_main);
        super.onCreate(savedInstanceState);
        initData();


    }

    public void initData() {
        //初始化fragment并且默认显示第一个
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragments = new ArrayList<>();
        AnnounceStatisticsFragment statisticsFragment = new AnnounceStatisticsFragment();
        AnnounceEditFragment editFragment = new AnnounceEditFragment();
        AnnounceCheckFragment checkFragment = new AnnounceCheckFragment();

        fragments.add(statisticsFragment);
        fragments.add(editFragment);
        fragments.add(checkFragment);
        // After a recreation the manager may already hold fragments under these tags; removing
        // them in the same transaction keeps only the new instances.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragmentTransaction.remove(restored);
            }
        }
        // Added in reverse so that the statistics fragment, tag "0", is the last one added to
        // fl_announce. None is hidden until a tab tap calls showFragment.
        fragmentTransaction.add(R.id.fl_announce, checkFragment, "2");
        fragmentTransaction.add(R.id.fl_announce, editFragment, "1");
        fragmentTransaction.add(R.id.fl_announce, statisticsFragment, "0");
        fragmentTransaction.commit();


        // The initial selection matches the statistics fragment added last.
        tvStatistics.setSelected(true);
        tvCheck.setSelected(false);
        tvEdit.setSelected(false);
        tvStatistics.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvCheck.setOnClickListener(this);

        // Only makes views visible and never hides them. The tab bar appears when the "newxxfb"
        // list is non-empty, and "newsjtj", "newxxcz" and "newxxsh" each reveal one tab; other
        // codes are ignored.
        Map<String, List<RolePermission>> roleMap = SmartApplication.getInstance().getRoleMap();
        if (roleMap.containsKey("newxxfb")) {
            List<RolePermission> rolePermissions = roleMap.get("newxxfb");
            if (EmptyUtils.isNotEmpty(rolePermissions) && rolePermissions.size() > 0) {
                llAnnounce.setVisibility(View.VISIBLE);
                for (int i = 0; i < rolePermissions.size(); i++) {
                    if (rolePermissions.get(i).getCode().equals("newsjtj")) {
                        tvStatistics.setVisibility(View.VISIBLE);
                    } else if (rolePermissions.get(i).getCode().equals("newxxcz")) {
                        tvEdit.setVisibility(View.VISIBLE);
                    } else if (rolePermissions.get(i).getCode().equals("newxxsh")) {
                        tvCheck.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_statistics:
                tvStatistics.setSelected(true);
                tvCheck.setSelected(false);
                tvEdit.setSelected(false);
                showFragment(0);
                break;
            case R.id.tv_edit:
                tvStatistics.setSelected(false);
                tvCheck.setSelected(false);
                tvEdit.setSelected(true);
                showFragment(1);
                break;
            case R.id.tv_check:
                tvStatistics.setSelected(false);
                tvCheck.setSelected(true);
                tvEdit.setSelected(false);
                showFragment(2);
                break;
        }
    }

    /**
     * 隐藏其他fragment，保证每次只显示一个fragment
     */
    public void showFragment(int position) {
        // A committed transaction cannot be committed again, so every switch begins a new one and
        // stores it in the field.
        fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                fragmentTransaction.show(fragments.get(i));
            } else {
                fragmentTransaction.hide(fragments.get(i));
            }
        }
        fragmentTransaction.commit();
    }

    public void exit() {
        finish();
    }


}
