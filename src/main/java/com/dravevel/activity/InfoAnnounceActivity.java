/*
 * Shows publication counts for information release channels as a three-column grid, with one cell
 * per channel that the user's xxfb permissions allow. initViews prepares the grid and a map from
 * permission code to icon. initData fetches the totals and per-channel counts and merges them with
 * the permission list into menus; it runs on each onResume and after a successful publish. menus
 * then feeds the adapter, the publish screen opened by announce, and the item clicks that open a
 * channel's detail page.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import java.util.List;
import java.util.Map;

public class InfoAnnounceActivity extends BaseFragmentActivity implements MenuAdapter.OnItemClickListener {
    private static final int INFO_REQUEST_CODE = 1000;
    /**
     * These view fields are filled by InfoAnnounceActivity_ViewBinding.
     */
    RecyclerView menuRV;
    TextView headerRightTV;
    TextView headerTitleTV;
    TextView todayCountTV;
    TextView totalCountTV;

    /**
     * Maps a permission code to its channel icon. A code missing here gives a menu with no icon
     * set.
     */
    private Map<String, Integer> resourceMap;
    List<Menu> menus;
    List<MessageMenu> messageMenus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs. initViews then dereferences the
        // view fields, so they must be bound by that point.
        setContentView(R.layout.activity_info_announce);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        headerRightTV.setVisibility(View.VISIBLE);
        headerTitleTV.setText("信息发布统计");
        headerRightTV.setText("发布");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false);
        menuRV.setLayoutManager(gridLayoutManager);
        menuRV.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));
        messageMenus = new ArrayList<>();
        menus = new ArrayList<>();
        resourceMap = new HashMap<>();
        resourceMap.put("khd", R.mipmap.reported_icon_clients);
        resourceMap.put("led", R.mipmap.reported_icon_led);
        resourceMap.put("wgw", R.mipmap.reported_icon_wechat);
        resourceMap.put("app", R.mipmap.reported_icon_wechatreported_icon_app);
        resourceMap.put("gw", R.mipmap.reported_icon_website);
        resourceMap.put("wb", R.mipmap.reported_icon_weibo);
        resourceMap.put("zxw", R.mipmap.reported_icon_zixunwang);
        resourceMap.put("zsyapp", R.mipmap.reported_icon_app_travel);
    }

    private void initData() {
        RequestData.getMsgInfo(new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject response = JSONObject.parseObject(result);
                    JSONObject data = response.getJSONObject("data");
                    JSONObject topSum = data.getJSONObject("topSum");
                    // A missing topSum, or a missing count inside it, is shown as "0".
                    Integer todayCountNum = null;
                    Integer totalCountNum = null;
                    if (topSum != null) {
                        todayCountNum = topSum.getInteger("todayCount");
                        totalCountNum = topSum.getInteger("total");
                    }
                    String topSumTodayCount = todayCountNum == null ? "0" : "" + todayCountNum;
                    String topSumTotalCount = totalCountNum == null ? "0" : "" + totalCountNum;

                    JSONArray ditchSum = data.getJSONArray("ditchSum");
                    // Both lists are rebuilt from scratch on every load, so repeated loads from
                    // onResume do not duplicate cells.
                    messageMenus.clear();
                    menus.clear();
                    if (ditchSum != null) {
                        String ditchSumJSONSting = ditchSum.toJSONString();

                        messageMenus.addAll(JSON.parseArray(ditchSumJSONSting, MessageMenu.class));

                        //根据权限资源获取的
                        List<RolePermission> xxfbList = SmartApplication.getInstance().getRoleMap().get("xxfb");  //获取信息发布权限
                        for (int i = 0; i < xxfbList.size(); i++) {

                            RolePermission rolePermission = xxfbList.get(i);
                            Menu menu = new Menu();
                            menu.setName(rolePermission.getName());
                            if (resourceMap.containsKey(rolePermission.getCode())) {
                                menu.setImageResource(resourceMap.get(rolePermission.getCode()));
                            }
                            int count = 0;
                            String ditchType = "";
                            // Channels are matched by display name, and the first match wins. For
                            // example, a permission whose name equals a ditchSum entry with count
                            // 5 gets badge 5 and that entry's ditchType. A permission with no
                            // match gets 0 and an empty type.
                            for (MessageMenu messageMenu : messageMenus) {
                                if (rolePermission.getName().equals(messageMenu.getName())) {
                                    count = messageMenu.getCount();
                                    ditchType = messageMenu.getDitchType();
                                    break;
                                }
                            }
                            menu.setMessageCount(count);
                            menu.setCode(rolePermission.getCode());
                            menu.setDitchType(ditchType);

                            menus.add(menu);
                        }
                    }
                    // The counters and the adapter are set only after the whole parse succeeds.
                    todayCountTV.setText(topSumTodayCount);
                    totalCountTV.setText(topSumTotalCount);
                    MenuAdapter menuAdapter = new MenuAdapter(InfoAnnounceActivity.this, menus, R.layout.menu_item, 1);
                    menuAdapter.setItemClickListener(InfoAnnounceActivity.this);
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

    public void back() {
        this.finish();
    }

    public void announce() {
        // Publishing needs at least one channel; if no cells are loaded, the tap does nothing.
        if (menus == null || menus.isEmpty()) {
            return;
        }
        // The current menus list, including icons and counts, is passed to NewInfoAnnounceActivity
        // as one JSON string under "array".
        String jsonArray = JSONArray.toJSONString(menus);
        Intent intent = new Intent(this, NewInfoAnnounceActivity.class);
        intent.putExtra("array", jsonArray);
        startActivityForResult(intent, INFO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10000 from the publish screen triggers a reload; any other result
        // leaves the data as it is.
        if (requestCode == INFO_REQUEST_CODE && resultCode == 10000) {
            initData();
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes menus, the same list the adapter was built from.
        Menu menu = menus.get(position);
        String code = menu.getCode();
        Bundle bundle = new Bundle();
        // The channel's ditchType and name go into the bundle that is passed to
        // ComUtils.hrefActivity together with a WebSiteActivity instance.
        bundle.putString("type", menu.getDitchType());  //传递类型
        bundle.putString("name", menu.getName());  //传递名称
        ComUtils.hrefActivity(this, new WebSiteActivity(), bundle);
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen returns to the front, including the first show after
        // onCreate.
        super.onResume();
        initData();
    }
}
