/*
 * Shows announcement statistics: today's and total counts, plus a three-column grid with one tile
 * per channel the user's role may see. Each onResume requests message info again and rebuilds the
 * tiles. A tile is made for each permission under the "newxxqd" role key, in that list's order. It
 * takes its icon from the permission code and its count and ditch type from the channel entry with
 * the same name. Tapping a tile opens WebSiteActivity with that tile's ditch type and name.
 */
package com.dravevel.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.AnnounceInfoMainActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.WebSiteActivity;
import com.dravevel.adapter.GridSpacingItemDecoration;
import com.dravevel.adapter.MenuAdapter;
import com.dravevel.entity.Menu;
import com.dravevel.entity.MessageMenu;
import com.dravevel.entity.RolePermission;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnnounceStatisticsFragment extends BaseV4Fragment {

    /**
     * Static list that is cleared and refilled on each successful response, and read by the tile
     * click handler, so a position always means the latest rebuild.
     */
    public static List<Menu> menus;

    RecyclerView menuRV;
    TextView headerRightTV;
    TextView headerTitleTV;
    TextView todayCountTV;
    TextView totalCountTV;
    ImageView ivBack;

    List<MessageMenu> messageMenus;
    private static final int INFO_REQUEST_CODE = 1000;
    private Map<String, Integer> resourceMap;

    public AnnounceStatisticsFragment() {
    }

    /**
     * Inflates without a parent, so layout params from the root are not applied here.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_info_announce, null);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // initViews uses the bound view fields, so the binding constructor must already have
        // assigned them.
        initViews();
    }

    private void initViews() {

        headerTitleTV.setText("数据统计");

        // The back button casts the host to AnnounceInfoMainActivity, so this fragment only works
        // inside that activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AnnounceInfoMainActivity) getActivity()).exit();
            }
        });


        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        menuRV.setLayoutManager(layoutManager);
        // The decoration is given the same column count, 3, as the layout manager.
        menuRV.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));

        messageMenus = new ArrayList<>();
        menus = new ArrayList<>();

        // Icon per channel code
        resourceMap = new HashMap<>();
        // Keys are permission codes; a permission whose code is not listed here gets a tile with
        // no image resource set.
        resourceMap.put("khd", R.mipmap.reported_icon_clients);
        resourceMap.put("led", R.mipmap.reported_icon_led);
        resourceMap.put("wgw", R.mipmap.reported_icon_wechat);
        resourceMap.put("app", R.mipmap.reported_icon_wechatreported_icon_app);
        resourceMap.put("gw", R.mipmap.reported_icon_website);
        resourceMap.put("wb", R.mipmap.reported_icon_weibo);
        resourceMap.put("zxw", R.mipmap.reported_icon_zixunwang);
        resourceMap.put("zsyapp", R.mipmap.reported_icon_app_travel);

    }

    /**
     * Each call builds a new MenuAdapter from scratch, replacing the one from any earlier load.
     */
    private void initData() {
        RequestData.getMsgInfo(new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String data) {
                try {

                    JSONObject json = JSONObject.parseObject(data);
                    JSONObject jsonData = json.getJSONObject("data");
                    // Either a missing "data" or a missing "topSum" leaves both counts null, and
                    // they then show as "0".
                    JSONObject topSum = jsonData == null ? null : jsonData.getJSONObject("topSum");

                    Integer todayCount = null, totalCount = null;
                    if (topSum != null) {
                        todayCount = topSum.getInteger("todayCount");
                        totalCount = topSum.getInteger("total");
                    }

                    String todayCountStr = "0";
                    String totalCountStr = "0";

                    if (todayCount != null) {
                        todayCountStr = "" + todayCount;
                    }

                    if (totalCount != null) {
                        totalCountStr = "" + totalCount;
                    }

                    JSONArray ditchSum = jsonData == null ? null : jsonData.getJSONArray("ditchSum");

                    // Clearing before refilling stops repeated onResume loads from stacking
                    // duplicate tiles.
                    messageMenus.clear();
                    menus.clear();

                    if (ditchSum != null) {

                        // Turns the JSON array back into text and parses it as MessageMenu
                        // objects.
                        messageMenus.addAll(JSON.parseArray(ditchSum.toJSONString(), MessageMenu.class));

                        // If the role map has no "newxxqd" entry, the loop below never runs and
                        // the grid is empty even when ditchSum has data.
                        List<RolePermission> permissions = SmartApplication.getInstance().getRoleMap().get("newxxqd");

                        for (int i = 0; permissions != null && i < permissions.size(); i++) {

                            RolePermission rp = permissions.get(i);

                            Menu menu = new Menu();
                            menu.setName(rp.getName());


                            if (resourceMap.containsKey(rp.getCode())) {
                                menu.setImageResource(resourceMap.get(rp.getCode()));
                            }

                            // Match the permission with its channel statistics by name
                            int count = 0;
                            String ditchType = "";
                            // The first channel whose name equals the permission name wins.
                            // Example: a permission with code "wgw" and a channel of the same name
                            // with count 5 gives a tile with reported_icon_wechat, count 5 and
                            // that channel's ditch type. With no match, the tile gets count 0 and
                            // an empty ditch type.
                            for (MessageMenu mm : messageMenus) {
                                if (rp.getName().equals(mm.getName())) {
                                    count = mm.getCount();
                                    ditchType = mm.getDitchType();
                                    break;
                                }
                            }

                            menu.setMessageCount(count);
                            menu.setCode(rp.getCode());
                            menu.setDitchType(ditchType);

                            menus.add(menu);
                        }
                    }

                    todayCountTV.setText(todayCountStr);
                    totalCountTV.setText(totalCountStr);


                    MenuAdapter menuAdapter = new MenuAdapter(getActivity(), menus, R.layout.menu_item, 1);

                    menuAdapter.setItemClickListener(new MenuAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int postion) {
                            Menu menu = menus.get(postion);

                            String code = menu.getCode();

                            Bundle bundle = new Bundle();
                            bundle.putString("type", menu.getDitchType());
                            bundle.putString("name", menu.getName());

                            ComUtils.hrefActivity(getActivity(), new WebSiteActivity(), bundle);
                        }
                    });

                    menuRV.setAdapter(menuAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the counts whenever the user returns, for example from
        // WebSiteActivity.
        initData();
    }
}
