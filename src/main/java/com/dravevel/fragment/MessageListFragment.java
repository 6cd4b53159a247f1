/*
 * Shows one category of messages, chosen by the "page" argument, with page 0 holding video
 * messages and the others text messages, and switches to an empty view when the category has none.
 * initView filters the full list from the arguments into data, which the adapter displays, and
 * setMsg later refills data from a new list. Tapping an unread item reports it read to the server,
 * marks it read locally and asks two other fragments of the main activity to refresh. After that,
 * a video item opens the player and any other item opens the detail screen. Scrolling lets the
 * parent fragment refresh only while the list is at its top.
 */
package com.dravevel.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.NotifyDetailActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.adapter.MessageAdapter;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.Message;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.slm.SlmFirstPageFragment;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 各类消息列表【视频，通知，一般消息】
 */
public class MessageListFragment extends BaseV4Fragment {

    ListView messageLV;
    /**
     * Va shows child 0, the list, when data has items and child 1 when it is empty.
     */
    ViewAnimator Va;

    /**
     * 适配器
     */
    private MessageAdapter adapter;
    /**
     * messages holds every category; data is the filtered subset and is the very list the adapter
     * holds, so it is cleared and refilled in place, never replaced.
     */
    private ArrayList<Message> messages=new ArrayList<>();
    List<Message> data;
     /**
      * Category index from the arguments; any value other than 0 or 2 falls back to the
      * internal-message label in initView and setMsg.
      */
     private int page=0;
    @Override
    public View getView(LayoutInflater inflate) {
        return View.inflate(getContext(),
                R.layout.message_list_fragment, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Before initView creates the adapter this only stores the list; afterwards it refilters with
     * the same page-to-label mapping, e.g. page 2 keeps only entries whose info type equals the
     * notice label.
     */
    public void setMsg(ArrayList<Message> msg) {
        this.messages=msg;
        if (adapter == null) {
            return;
        }
        String type = page == 0 ? "视频消息" : (page == 2 ? "通知" : "内部消息");
        data.clear();
        for (Message m : messages) {
            if (type.equals(m.getInfoType())) {
                data.add(m);
            }
        }
        Va.setDisplayedChild(data.size() > 0 ? 0 : 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(View view) {
        // Both arguments must be present: a missing list leaves messages null and the filtering
        // loop then throws.
        messages = getArguments().getParcelableArrayList("messages");
        data = new ArrayList<>();
        page =getArguments().getInt("page");
        String type="内部消息";//种类消息
        switch (page){
            case 0:
                type="视频消息";
                break;
            case 1:
                type="内部消息";
                break;
            case 2:
                type="通知";
                break;
        }
        for (int i = 0; i < messages.size(); i++) {
            if (type.equals(messages.get(i).getInfoType())) {
                data.add(messages.get(i));
            }
        }
        if(data.size()>0){
            Va.setDisplayedChild(0);
        }else {
            Va.setDisplayedChild(1);
        }
        adapter = new MessageAdapter(getActivity(), R.layout.msg_item, data);
        adapter.setOnDetailClicked(new MessageAdapter.OnDetailClicked(){
            @Override
            public void onClick(int position) {
                // position indexes data, the filtered list, not messages.
                Message message = data.get(position);
                if (!message.isRead()){
                    String url="";
                    String type="POST";
                    // Video messages are reported with a GET to a video endpoint and other
                    // categories with a POST to the read-status endpoint; both send messageId and
                    // the user's vcode.
                    if(page==0){
                        url = "/rest/lawEnforcement/getVideoSendInfoById";
                        type="GET";
                    }else{
                        url = "/rest/appcommon/updateReadStatus";
                    }
                    NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api"+url,type, new NetCallback() {
                        @Override
                        public void onResponse(JSONObject object) {
                            LogUtils.i("更新状态成功");
                        }
                    }, getActivity()) {
                        @Override
                        public ContentValues getRequestValues() {
                            values.put("messageId", Integer.valueOf(message.getId()));
                            values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                            return values;
                        }
                    });
                    // The flag is set without waiting for the response, both here and on the entry
                    // with the same id in messages, which is the list handed to the first-page
                    // fragment.
                    message.setRead(true);
                    for (Message message1:messages) {
                        if (message1.getId() == message.getId()) {
                            message1.setRead(true);
                            break;
                        }
                    }
                    ((MessageFragment) (SmartApplication.getInstance().mainActivity.getFragments().get(2))).getData();
                    ((SlmFirstPageFragment) (SmartApplication.getInstance().mainActivity.getFragments().get(0))).setNotices(messages);
                }
                // Read status is updated before these checks, so an expired video or one with an
                // empty link is still marked read.
                if (page==0){
                    if (message.getEffectiveStatus() == 0) {
                        ToastUtils.showShortToast("视频链接已过期");
                        return;
                    }
                    String path = message.getLink();
                    if (EmptyUtils.isEmpty(path)) {
                        ToastUtils.showShortToast("视频链接为空");
                        return;
                    }
                    CommonUtils.goToVideoPlayer(getContext(), path, true, "视频播放");
                }else{
                    jumpToDetail(message);
                }
            }
        });

        messageLV.setAdapter(adapter);
        messageLV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i is the first visible position; parent refresh is allowed only at 0, so a pull
                // gesture mid-list scrolls the list instead of refreshing.
                if (i == 0) {
                    ((MessageFragment) (SmartApplication.getInstance().mainActivity.getFragments().get(2))).setrefreshCan(true);
                } else {
                    ((MessageFragment) (SmartApplication.getInstance().mainActivity.getFragments().get(2))).setrefreshCan(false);
                }
            }
        });
    }

    /**
     * Stores the whole message in the application object and also passes its id as a string, plus
     * time, title, author and content, as extras.
     */
    private void jumpToDetail(Message message) {
        SmartApplication.getInstance().setMessage(message);
        Intent intent = new Intent(getActivity(), NotifyDetailActivity.class);
        intent.putExtra("id", message.getId()+"");
        intent.putExtra("time", message.getPublishTime());
        intent.putExtra("title", message.getTitle());
        intent.putExtra("author", message.getAuthor());
        intent.putExtra("content", message.getContent());
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
