/*
 * Builds the home page: a permission-driven menu grid, header weather and visitor statistics, and
 * a flipper of unread notices. initView registers with EventBus, wires pull-to-refresh, builds the
 * menus and fires the first index request. The index response fills the header texts on the main
 * thread. setNotices rebuilds the flipper from a message list on resume, on each Message event,
 * and after a notice is clicked. A click marks the notice read, updates the matching entry in the
 * list held by the MessageFragment at index 2 of mainActivity, and opens the detail screen. A menu
 * click dispatches on the menu code to start another screen.
 */
package com.dravevel.slm;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.android.daqsoft.videocall.report.ui.MeetMainActivity;
import com.bumptech.glide.Glide;
import com.dravevel.activity.BaseWebActivity;
import com.dravevel.activity.InfoAnnounceActivity;
import com.dravevel.activity.MainActivity;
import com.dravevel.activity.MessageDetailActivity;
import com.dravevel.activity.MonitorNewActivity;
import com.dravevel.activity.SigninActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.advice.AdviceQhActivity;
import com.dravevel.activity.carpass.CarPassAddActivity;
import com.dravevel.activity.ele.ElectronicPatrolActivity;
import com.dravevel.activity.ele.ScenicMapActivity;
import com.dravevel.activity.elemanager.EleManagerActivity;
import com.dravevel.activity.outpolice.OutPoliceMainActivity;
import com.dravevel.activity.police.PoliceMainActivity;
import com.dravevel.adapter.GridSpacingItemDecoration;
import com.dravevel.adapter.MenuAdapter;
import com.dravevel.android.Config;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.Menu;
import com.dravevel.entity.Message;
import com.dravevel.entity.RolePermission;
import com.dravevel.fragment.BaseV4Fragment;
import com.dravevel.fragment.MessageFragment;
import com.dravevel.http.Api;
import com.dravevel.internetreview.InternetReviewListActivity;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SlmFirstPageFragment extends BaseV4Fragment implements MenuAdapter.OnItemClickListener {

    TextView mTv_qlty, head_tv_hum;
    /**
     * Holds one TextView per notice. setNotices clears and refills it on every call, so its
     * children never accumulate.
     */
    ViewFlipper noticeVF;

    ImageView headerBackIV;
    TextView headerTitleTV;
    /**
     * 首页header
     */
    LinearLayout llHead;
    /**
     * body
     */
    LinearLayout llBody;
    /**
     * body_1
     */
    LinearLayout llBody1;
    /**
     * body_3
     */
    LinearLayout llBody3;
    RecyclerView menuRV;
    /**
     * Rebuilt by initMenus in role-list order. onItemClick indexes it by adapter position, so its
     * order must match the adapter's items.
     */
    List<Menu> menus;
    TextView headerRightTV;
    /**
     * Maps menu codes to icon resources. A code with no entry gets the default head image instead.
     */
    private Map<String, Integer> resourceMap;
    public MainActivity mainActivity;
    /**
     * Shared by the "szjq" and "jqsb" menu branches, each of which replaces it with a new Bundle
     * before use.
     */
    private Bundle bundle = null;
    //今日、明日、后日的日期与天气
    TextView head_tv_tmp_first, head_tv_tmp_second, head_tvweather_second, head_tvweather_first, head_tv_tmp_thread, head_tvweather_thread;
    /**
     * 实时游客，负荷度，舒适度
     */
    TextView head_tv_youke, head_tv_fuhedu, head_tv_shushidu;
    //今日,昨日，前日，去年同期扫码门票发放量,门票使用量,游客数
    TextView item_tv_first_num, item_tv_second_num, item_tv_thrild_num, item_tv_first_num1, item_tv_second_num1, item_tv_thrild_num1;

    //总停车位,使用停车位,剩余停车位
    TextView tv1, tv2, tv3;
    ScrollView scrollView;

    SwipeRefreshLayout sl_refresh;


    // 当天天气
    ImageView mImgToaday, head_img_second, head_img_thread;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.slm_firstpage_fragment_layout, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so Message events are delivered until the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event payload is ignored; the notices are rebuilt from SmartApplication's shared list
     * instead. An empty list skips the rebuild, leaving the current notices as they are. Any
     * exception is printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Message message) {
        try {
            if (SmartApplication.mMsgList.size() > 0) {
                setNotices(SmartApplication.getmMsgList());
                // All pending push notifications are cleared once the new notices are shown.
                JPushInterface.clearAllNotifications(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flipper is rebuilt on every resume, so read flags changed while the fragment was
        // hidden are reflected.
        setNotices(SmartApplication.getmMsgList());
    }

    @Override
    public void initView(View view) {
        // Registered first, before the cast below, which requires the fragment at index 2 of
        // mainActivity to be a MessageFragment; otherwise a ClassCastException is thrown.
        EventBus.getDefault().register(this);
        ((MessageFragment) SmartApplication.getInstance().mainActivity.getFragments()
                .get(2)).initMessages(sl_refresh);
        headerBackIV.setVisibility(View.GONE);
        headerRightTV.setVisibility(View.GONE);

        headerTitleTV.setText("首页");

        // A pull reloads both the header data and the message list, passing the refresh view to
        // MessageFragment again.
        sl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getIndexData();
                ((MessageFragment) SmartApplication.getInstance().mainActivity.getFragments()
                        .get(2)).initMessages(sl_refresh);
            }
        });

        // The menus depend only on the user type and the role map, so they are built before the
        // first index request.
        initMenus();
        getIndexData();
    }

    private void getIndexData() {
        // The subscription goes to addDisposable from the base fragment. Parsing runs on an IO
        // thread and view updates on the main thread.
        addDisposable(Api.getInstance(2).getSlmIndex(SmartApplication.getInstance().getUser_2().getVcode())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SlmIndex>() {
                    @Override
                    public void accept(SlmIndex slmIndex) throws Exception {

                        // Only code 0 updates the views; any other code leaves the previous
                        // values. An exception thrown while filling them, such as a weather list
                        // shorter than three days, is routed to the error consumer below. The
                        // views filled before that point keep their new values.
                        if (slmIndex.getCode() ==0) {
                            // 空气质量
                            mTv_qlty.setText(slmIndex.getData().getWeather().getAqi() +
                                    slmIndex.getData().getWeather().getQlty());
                            // 湿度
                            head_tv_hum.setText(slmIndex.getData().getWeather().getHum() + "%");
                            //今日
                            head_tvweather_first.setText("" + slmIndex.getData().getWeather().getSevenDays().get(0).getDay());
                            Glide.with(getActivity()).load(slmIndex.getData().getWeather().getSevenDays()
                                    .get(0).getDayPic()).into(mImgToaday);
                            head_tv_tmp_first.setText("" + slmIndex.getData().getWeather().getSevenDays().get(0).getDate());

                            //明日
                            head_tvweather_second.setText("" + slmIndex.getData().getWeather().getSevenDays().get(1).getDay());
                            Glide.with(getActivity()).load(slmIndex.getData().getWeather().getSevenDays().get(1)
                                    .getDayPic()).into(head_img_second);
                            head_tv_tmp_second.setText("" + slmIndex.getData().getWeather().getSevenDays().get(1).getDate());

                            //后日
                            head_tvweather_thread.setText("" + slmIndex.getData().getWeather().getSevenDays().get(2).getDay());
                            Glide.with(getActivity()).load(slmIndex.getData().getWeather()
                                    .getSevenDays().get(2).getDayPic()).into(head_img_thread);
                            head_tv_tmp_thread.setText("" + slmIndex.getData().getWeather().getSevenDays().get(2).getDate());


                            //实时游客，负荷度，舒适
                            head_tv_youke.setText(slmIndex.getData().getPassenger().getTodayNum() + "");
                            head_tv_fuhedu.setText(slmIndex.getData().getPassenger().getLoadDegree() + "");
                            head_tv_shushidu.setText(slmIndex.getData().getPassenger().getComfort() + "");


                            //今日，昨日，前日，去年扫码统计
                            item_tv_first_num.setText("" + slmIndex.getData().getTicket().getSum());
                            item_tv_second_num.setText("" + slmIndex.getData().getTicket().getOnNum());
                            item_tv_thrild_num.setText("" + slmIndex.getData().getTicket().getOffNum());
                            item_tv_first_num1.setText("" + slmIndex.getData().getPassenger().getYesterDayNum());
                            item_tv_second_num1.setText("" + slmIndex.getData().getPassenger().getBrforeYesNum());
                            item_tv_thrild_num1.setText("" + slmIndex.getData().getPassenger().getLastYearNum());


                            //总停车位,使用停车位,剩余停车位
                            tv1.setText("" + slmIndex.getData().getParkSpace().getTotalPark());
                            tv2.setText("" + slmIndex.getData().getParkSpace().getUsedParking());
                            tv3.setText("" + slmIndex.getData().getParkSpace().getSurplusPaking());


                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are neither shown nor logged, so a failed request leaves all header
                    // views unchanged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    private void initMenus() {
        // Only guide-type users see the header and body sections; every other type has them
        // hidden. getAppUserType must be non-null for equals to run.
        if (SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType)) {
            //导游
            llHead.setVisibility(View.VISIBLE);
            llBody.setVisibility(View.VISIBLE);
            llBody1.setVisibility(View.VISIBLE);
            llBody3.setVisibility(View.VISIBLE);
        } else {
            llHead.setVisibility(View.GONE);
            llBody.setVisibility(View.GONE);
            llBody1.setVisibility(View.GONE);
            llBody3.setVisibility(View.GONE);
        }
        // Vertical scrolling is disabled, so the two-column grid lays out every row at full height
        // and scrolls with its parent instead of by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        menuRV.setLayoutManager(layoutManager);
        // The first argument, 2, matches the layout manager's span count.
        menuRV.addItemDecoration(new GridSpacingItemDecoration(2, 4, false));
        // A fresh list on each call, so calling initMenus again does not duplicate entries.
        menus = new ArrayList<>();

        // 菜单编码对应的图标
        resourceMap = new HashMap<>();
        resourceMap.put("szjq", R.mipmap.home_btn_digitizing);
        resourceMap.put("spjk", R.mipmap.home_btn_monitor);
        resourceMap.put("jqsb", R.mipmap.home_btn_reported);
        resourceMap.put("tsjy", R.mipmap.home_btn_complaints);

        resourceMap.put("xxfb", R.drawable.home_menu_xxfb);
        resourceMap.put("dzxg", R.mipmap.home_btn_dianzixungeng);
        resourceMap.put("sphy", R.mipmap.home_btn_videoconference);
        resourceMap.put("qd", R.mipmap.home_btn_register);

        resourceMap.put("yjbj", R.drawable.yjbj);
        resourceMap.put("yjgl", R.mipmap.yjbj3);
        resourceMap.put("ttsjqdt", R.mipmap.home_icon_map);
        resourceMap.put("ykts", R.mipmap.tsgl_icon);
        resourceMap.put("wpgl", R.mipmap.icon_wpgl);

        Map<String, List<RolePermission>> map = SmartApplication.getInstance().getRoleMap();

        // Only the "top" role list produces menu items; without that key the grid is empty.
        if (map.containsKey("top")) {

            List<RolePermission> listTop = map.get("top");

            for (int i = 0; i < listTop.size(); i++) {
                RolePermission permission = listTop.get(i);
                Integer resId = resourceMap.get(permission.getCode());
                // Unmapped codes still produce a menu, e.g. "clfx" has no icon entry and shows the
                // default image, yet onItemClick still handles it.
                if (resId == null) {
                    resId = R.mipmap.user_signin_mysignin_image_head_default;
                }
                // The name is set on the RolePermission object taken from the role map, so that
                // shared object carries the new label too.
                if (permission.getCode().equals("ykts")) {
                    permission.setName("投诉建议");
                }
                Menu menu = new Menu();
                menu.setCode(permission.getCode());
                menu.setImageResource(resId);
                menu.setName(permission.getName());
                menus.add(menu);
            }
        }
        MenuAdapter menuAdapter = new MenuAdapter(getActivity(), menus, R.layout.menu_item, 0);
        menuAdapter.setItemClickListener(this);
        menuRV.setAdapter(menuAdapter);
    }

    /**
     * Appends one single-line notice view for the message to the flipper. A click on the view acts
     * by message id: -1 does nothing, -11 is handled locally only, and any other id also syncs its
     * read state.
     */
    public void addNoticeVF(final Message message) {
        TextView tv = new TextView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(params);
        tv.setMaxLines(1);
        tv.setTextColor(getResources().getColor(R.color.blackGray));
        // A failure while building the text leaves the view empty, but the click listener and
        // addView still run.
        try {
            // The shown text is the title and content joined with ":" (the message keeps its
            // content). Text with exactly two colons drops the first segment, e.g. "T:a:b" shows
            // "a:b". Any other count shows the whole text. With no title, a null content throws,
            // is caught, and leaves the text empty.
            String text = message.getTitle() == null ? message.getContent() : message.getTitle() + ":" + message.getContent();
            String[] split = text.split(":");
            if (split.length == 3) {
                tv.setText(split[1] + ":" + split[2]);
            } else {
                tv.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message.getId() == -1) {
                    return;
                } else if (message.getId() != -11) {
                    /**
                     * 网络操作更新数据状态
                     */
                    if (!message.isRead()) {
                        // The server is told only about unread messages. The POST carries the
                        // message id, the user's vcode and personId, and a fixed type; the
                        // response is only logged.
                        NetModel.getInstance().asyncRequestData(
                                new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/appcommon/updateReadStatus",
                                        "POST", new NetCallback() {
                                    @Override
                                    public void onResponse(JSONObject jsonObject) {
                                        LogUtils.i("更新状态成功");
                                    }
                                }, getActivity()) {
                                    @Override
                                    public ContentValues getRequestValues() {
                                        values.put("id", message.getId());
                                        values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                                        values.put("type", "manager_send_info_content");
                                        values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                                        return values;
                                    }
                                });
                    }
                    // The message is marked read locally straight away, whatever the outcome of
                    // the request above.
                    message.setRead(true);
                    List<Message> msgs = ((MessageFragment) SmartApplication.getInstance().mainActivity.getFragments()
                            .get(2)).getMessages();
                    // Only the first entry with the same id is marked read. The flipper is then
                    // rebuilt from that list, so this notice drops out of it.
                    for (Message m2 : msgs) {
                        if (m2.getId() == message.getId()) {
                            m2.setRead(true);
                            break;
                        }
                    }
                    setNotices(msgs);
                    jumpToDetail(message);
                } else {
                    // The flipper is rebuilt from a list holding only this now-read message. It is
                    // filtered out, count stays 0, and the "no unread notices" placeholder
                    // appears.
                    message.setRead(true);
                    List<Message> msgs = new ArrayList<>();
                    msgs.add(message);
                    setNotices(msgs);
                    jumpToDetail(message);
                }

            }
        });
        noticeVF.addView(tv);
    }

    /**
     * Keeps only unread messages whose info type is "通知", in list order, stopping once five are
     * added. For example, seven qualifying messages show five. With no match a placeholder is
     * shown and flipping stops; one match also stops flipping; two or more start it.
     */
    public void setNotices(List<Message> messages) {
        LogUtils.e(messages.toString());
        int count = 0;
        // Old views are removed first, so repeated calls replace the notices rather than stacking
        // them.
        noticeVF.removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            if (m.isRead() || !"通知".equals(m.getInfoType())) {
                continue;
            }
            addNoticeVF(m);
            count++;
            // The check runs after the increment, so the loop stops at exactly five views.
            if (count > 4) break;
        }
        if (count == 0) {
            // The placeholder has only content set, so its text is the content alone. Its click
            // behaviour follows whatever id a new Message has.
            Message message = new Message();
            message.setContent("暂时没有未读的新通知");
            addNoticeVF(message);
            noticeVF.stopFlipping();
        } else if (count == 1) {
            noticeVF.stopFlipping();
        } else {
            noticeVF.startFlipping();
        }
        LogUtils.i("total==" + messages);
        LogUtils.i("count===" + count);
    }

    /**
     * Opens the detail screen with the message passed under the extra key "message".
     */
    private void jumpToDetail(Message message) {
        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        intent.putExtra("message", message);
        startActivity(intent);
    }

    /**
     * position indexes menus, which mirrors the adapter's items. Codes with no case do nothing.
     */
    @Override
    public void onItemClick(int position) {
        switch (menus.get(position).getCode()) {
            case "yjgl":
                startActivity(new Intent(getActivity(), OutPoliceMainActivity.class));
                break;
            case "yjbj":
                startActivity(new Intent(getActivity(), PoliceMainActivity.class));
                break;
            case "szjq":
                // Both web branches pass the page address under the key "htmlUrl" to
                // BaseWebActivity.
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
                // Guide-type users open the management screen; every other user type opens the
                // patrol screen.
                if (SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType)) {
                    startActivity(new Intent(getActivity(), EleManagerActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ElectronicPatrolActivity.class));
                }
                break;
            case "sphy":
                //  视频会议
                Bundle bundle = new Bundle();
                bundle.putString("id", SmartApplication.getInstance().getUser_2().getId());
                bundle.putString("name", SmartApplication.getInstance().getUser_2().getName());
                bundle.putString("job", SmartApplication.getInstance().getUser_2().getJob());
                ComUtils.hrefActivity(getActivity(), new MeetMainActivity(), bundle);
                break;
            case "ttsjqdt":
                // The map screen opens only when Config.VERSIONAPPID is "98277"; any other value
                // shows a not-yet-available toast.
                if (Config.VERSIONAPPID.equals("98277")) {
                    //巡更地图
                    startActivity(new Intent(getActivity(), ScenicMapActivity.class));
                } else {
                    ToastUtils.showLongToast("该功能暂未开放");
                }

                break;
            case "ykts":
                //投诉管理
                CommonUtils.goTsglActivity(getActivity());
                break;
            case "wpgl":
                ComUtils.hrefActivity(getActivity(), new InternetReviewListActivity());
                break;
            case "clfx":
                // The only way to reach this case is a "clfx" code in the top role list, which
                // then shows the default icon.
                startActivity(new Intent(getActivity(), CarPassAddActivity.class));
                break;

        }
    }
}
