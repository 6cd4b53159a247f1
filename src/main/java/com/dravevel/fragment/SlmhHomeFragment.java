/*
 * Finds its views itself and lays the menu out as a four-column grid and the analysis tiles as a
 * two-column grid. It then starts two independent requests through Api.getInstance(2), each run on
 * the io scheduler and observed on the main thread. The config response sets the host activity's
 * tab icons and fills the menu; the special-module response fills the analysis grid. Both go
 * through showItems, which turns each AnalyzeBean into a Menu for MenuAdapter. Clicks come back as
 * positions in menuItems or analyzeItems. Menu items are routed by code in onMenuClick, and
 * analysis items always open a web page.
 */
package com.dravevel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.daqsoft.videocall.report.ui.MeetMainActivity;
import com.dravevel.activity.AnnounceInfoMainActivity;
import com.dravevel.activity.BaseWebActivity;
import com.dravevel.activity.EmerPlanActivity;
import com.dravevel.activity.InfoAnnounceActivity;
import com.dravevel.activity.MonitorNewActivity;
import com.dravevel.activity.PersonPositionActivity;
import com.dravevel.activity.SigninActivity;
import com.dravevel.activity.SlmhMainActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.WebActivity;
import com.dravevel.activity.advice.AdviceQhActivity;
import com.dravevel.activity.ele.ElectronicPatrolActivity;
import com.dravevel.activity.ele.ScenicMapActivity;
import com.dravevel.activity.elemanager.EleManagerActivity;
import com.dravevel.activity.outpolice.OutPoliceMainActivity;
import com.dravevel.activity.police.PoliceMainActivity;
import com.dravevel.adapter.MenuAdapter;
import com.dravevel.android.Config;
import com.dravevel.base.BaseObserver;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.AnalyzeBean;
import com.dravevel.entity.Menu;
import com.dravevel.entity.SlmhHomeBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.internetreview.InternetReviewListActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.slm.ResouStatisActivity;
import com.dravevel.slm.constant.Constants;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * SLMH home page: the menu of the scenic area's config (rest/glance/getConfig) and the user's
 * special-analysis modules (rest/glance/getSpecialModule), each opening its screen.
 */
public class SlmhHomeFragment extends BaseV4Fragment {
    TextView headerTitleTV;
    RecyclerView menuRV;
    RecyclerView analyzeRV;
    /**
     * Each list is replaced by its response. The click listeners read whichever list is current,
     * by adapter position.
     */
    private List<AnalyzeBean> menuItems = new ArrayList<>();
    private List<AnalyzeBean> analyzeItems = new ArrayList<>();

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.slmh_fragment_home, null);
    }

    @Override
    public void initView(View view) {
        headerTitleTV = (TextView) view.findViewById(R.id.headerTitleTV);
        menuRV = (RecyclerView) view.findViewById(R.id.menuRV);
        analyzeRV = (RecyclerView) view.findViewById(R.id.analyzeRV);
        view.findViewById(R.id.headerBackIV).setVisibility(View.GONE);
        headerTitleTV.setText("首页");
        menuRV.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        analyzeRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The two requests run in no set order, so either grid may fill first.
        getHomeData();
        getAnalyze();
    }

    private void getHomeData() {
        Api.getInstance(2).getHomeData(SmartApplication.getInstance().getUser_2().getVcode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SlmhHomeBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<SlmhHomeBean> response) {
                        // Skips the result once the fragment has no activity, since the cast and
                        // the adapter below need one.
                        if (getActivity() == null) {
                            return;
                        }
                        // The host must be an SlmhMainActivity for the icon update. The config
                        // carries both the selected and the unselected tab icon.
                        SlmhHomeBean config = response.getData();
                        ((SlmhMainActivity) getActivity()).updateIcon(config.getSelectedIcon(), config.getUnselectedIcon());
                        menuItems = config.getMenus();
                        showItems(menuRV, menuItems, 0, new MenuAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int i) {
                                // Position i is an index into menuItems, because showItems builds
                                // the Menu list in the same order.
                                onMenuClick(menuItems.get(i));
                            }
                        });
                    }
                });
    }

    private void getAnalyze() {
        Api.getInstance(2).getAnalyze(SmartApplication.getInstance().getUser_2().getAccount(), SmartApplication.getInstance().getUser_2().getVcode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AnalyzeBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<AnalyzeBean> response) {
                        // This endpoint fills the envelope's datas list, not data.
                        analyzeItems = response.getDatas();
                        showItems(analyzeRV, analyzeItems, 2, new MenuAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int i) {
                                openAnalyze(analyzeItems.get(i));
                            }
                        });
                    }
                });
    }

    /**
     * Type 0 is the menu (icons from getResouIcon), type 2 the analysis tiles (getAnalyzeIcon).
     */
    private void showItems(RecyclerView rv, List<AnalyzeBean> items, int type, MenuAdapter.OnItemClickListener listener) {
        List<Menu> menus = new ArrayList<>();
        for (AnalyzeBean item : items) {
            Menu menu = new Menu();
            menu.setCode(item.getCode());
            menu.setName(item.getName());
            // Type 0 looks the code up in the resource-icon table and any other type in the
            // analysis table. The same type is also handed to MenuAdapter.
            menu.setImageResource(type == 0 ? Constants.getResouIcon(item.getCode()) : Constants.getAnalyzeIcon(item.getCode()));
            menus.add(menu);
        }
        MenuAdapter adapter = new MenuAdapter(getActivity(), menus, R.layout.menu_item, type);
        adapter.setItemClickListener(listener);
        rv.setAdapter(adapter);
    }

    private void openAnalyze(AnalyzeBean item) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("code", item.getCode());
        // The item's url is appended to the Constants.ANALYSES prefix, so it must be a path
        // relative to that prefix. The code travels as a separate extra.
        intent.putExtra(WebActivity.URL_KEY, Constants.ANALYSES + item.getUrl());
        startActivity(intent);
    }

    private void onMenuClick(AnalyzeBean item) {
        Bundle bundle;
        // A switch on a String throws NullPointerException for a null code. Matching is exact and
        // case-sensitive.
        switch (item.getCode()) {
            case "yjya":
                startActivity(new Intent(getActivity(), EmerPlanActivity.class));
                break;
            case "zytj":
                startActivity(new Intent(getActivity(), ResouStatisActivity.class));
                break;
            case "rydw":
                startActivity(new Intent(getActivity(), PersonPositionActivity.class));
                break;
            case "newxxfb":
                startActivity(new Intent(getActivity(), AnnounceInfoMainActivity.class));
                break;
            case "yjgl":
                startActivity(new Intent(getActivity(), OutPoliceMainActivity.class));
                break;
            case "yjbj":
                startActivity(new Intent(getActivity(), PoliceMainActivity.class));
                break;
            case "szjq":
                // This case and jqsb open BaseWebActivity through ComUtils.hrefActivity, with the
                // page address under the htmlUrl key.
                bundle = new Bundle();
                bundle.putString("htmlUrl", "http://portal.example/dist_app/view/digital-scenic.html");
                ComUtils.hrefActivity(getActivity(), new BaseWebActivity(), bundle);
                break;
            case "spjk":
                startActivity(new Intent(getActivity(), MonitorNewActivity.class));
                break;
            case "jqsb":
                bundle = new Bundle();
                bundle.putString("htmlUrl", "http://portal.example/dist_app/view/scenic-report.html");
                ComUtils.hrefActivity(getActivity(), new BaseWebActivity(), bundle);
                break;
            case "qd":
                startActivity(new Intent(getActivity(), SigninActivity.class));
                break;
            case "tsjy":
                startActivity(new Intent(getActivity(), AdviceQhActivity.class));
                break;
            case "xxfb":
                startActivity(new Intent(getActivity(), InfoAnnounceActivity.class));
                break;
            case "dzxg":
                // Users whose app user type equals Consts.GuidType get the management screen; all
                // others get the patrol screen.
                if (SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType)) {
                    startActivity(new Intent(getActivity(), EleManagerActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ElectronicPatrolActivity.class));
                }
                break;
            case "sphy":
                bundle = new Bundle();
                // The video meeting screen receives the user's id, name and job.
                bundle.putString("id", SmartApplication.getInstance().getUser_2().getId());
                bundle.putString("name", SmartApplication.getInstance().getUser_2().getName());
                bundle.putString("job", SmartApplication.getInstance().getUser_2().getJob());
                ComUtils.hrefActivity(getActivity(), new MeetMainActivity(), bundle);
                break;
            case "ttsjqdt":
                // Only a build whose Config.VERSIONAPPID equals this value opens the map; any
                // other build shows a toast saying the feature is not open yet.
                if (Config.VERSIONAPPID.equals("98277")) {
                    startActivity(new Intent(getActivity(), ScenicMapActivity.class));
                } else {
                    ToastUtils.showLongToast("该功能暂未开放");
                }
                break;
            case "ykts":
                CommonUtils.goTsglActivity(getActivity());
                break;
            case "wpgl":
                ComUtils.hrefActivity(getActivity(), new InternetReviewListActivity());
                break;
            default:
                // The other codes (cxfx, tsfx, tccfx…) are analysis pages.
                openAnalyze(item);
        }
    }
}
