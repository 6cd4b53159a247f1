/*
 * Shows a list of messages fetched from the server, titled and filtered by the "name" and "type"
 * intent extras, with unread messages above read ones. onCreate calls initViews, which reads the
 * extras and creates the three lists. initViews then calls initData, which sends a GET request
 * whose response fills those lists and builds the adapter on the UI thread. Tapping an unread item
 * sends a POST request that marks it read on the server, moves it from the unread list into the
 * read list, and rebuilds the combined list. Every tap then opens MessageDetailActivity. The three
 * lists are shared between the response callback and the click handler.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.MessageAdapter;
import com.dravevel.entity.Message;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.LogUtils;
import com.dravevel.view.stateload.MultipleStatusView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WebSiteActivity extends BaseFragmentActivity {

    /**
     * Combined list handed to the adapter: all unread entries first, then all read ones. The click
     * handler rebuilds it from unReadMessages and readMessages.
     */
    private List<Message> messages;
    private List<Message> unReadMessages;
    private List<Message> readMessages;
    private MessageAdapter adapter;
    /**
     * Both are replaced from intent extras in initViews. The title goes into the header, and
     * infoType is sent as the ditchType request parameter. If an extra is missing, its field
     * becomes null.
     */
    private String title = "";
    private String infoType = "";

    ListView messageLV;

    MultipleStatusView mStatusView;

    TextView headerRightTV;

    TextView headerTitleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs. initViews then writes to headerTitleTV,
        // so that field must already be bound when it is called.
        setContentView(R.layout.activity_web_site);
        super.onCreate(savedInstanceState);
        initViews();
    }


    private void initViews() {
        title = getIntent().getStringExtra("name");
        infoType = getIntent().getStringExtra("type");
        headerTitleTV.setText(title);
        // The lists are created before initData so that the response callback can clear and fill
        // them.
        messages = new ArrayList<>();
        readMessages = new ArrayList<>();
        unReadMessages = new ArrayList<>();
        initData();
    }

    private void initData() {
        // The anonymous request subclass supplies the query parameters through getRequestValues,
        // filling the request's inherited values field.
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/sendInfo/getSendInfoList", "GET", new NetCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                JSONObject data = jsonObject.getJSONObject("data");
                // fastjson's getJSONArray returns null for a missing key, which is why each array
                // is null-checked below.
                JSONArray unRead = data.getJSONArray("unRead");
                JSONArray read = data.getJSONArray("read");
                // Clearing first makes a response replace the lists rather than append to them.
                unReadMessages.clear();
                readMessages.clear();
                messages.clear();
                // Content is shown if either array has entries. For example, no unread and three
                // read still shows the list; only two empty or missing arrays show the empty
                // state.
                if ((unRead != null && unRead.size() > 0) || (read != null && read.size() > 0)){
                    mStatusView.showContent();
                }else {
                    mStatusView.showEmpty();
                }
                if(unRead != null && unRead.size() > 0){
                    // The array is parsed into Message objects. The read flag is set locally,
                    // because it is implied by which array a message came from.
                    unReadMessages.addAll(JSON.parseArray(unRead.toJSONString(), Message.class));
                    for (Message message : unReadMessages) {
                        message.setRead(false);
                    }
                    messages.addAll(unReadMessages);
                }
                if (read != null && read.size() > 0) {
                    readMessages.addAll(JSON.parseArray(read.toJSONString(), Message.class));
                    for (Message message : readMessages) {
                        message.setRead(true);
                    }
                    messages.addAll(readMessages);
                }
                // The adapter and ListView must be touched on the UI thread. runOnUiThread runs
                // the code at once if already on that thread and otherwise posts it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter wraps the messages list itself, so later changes to that
                        // list affect what it shows.
                        adapter = new MessageAdapter(WebSiteActivity.this, R.layout.msg_item, messages);
                        adapter.setOnDetailClicked(new MessageAdapter.OnDetailClicked() {
                            @Override
                            public void onClick(int position) {
                                // position indexes messages, which holds the same unread-then-read
                                // order that the adapter shows.
                                Message message = messages.get(position);
                                // Only unread messages trigger the server update and the
                                // reordering. Read ones go straight to the detail screen.
                                if (!message.isRead()) {
                                    // The response only logs. The local state below is updated
                                    // without waiting for it.
                                    NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/appcommon/updateReadStatus", "POST", new NetCallback() {
                                        @Override
                                        public void onResponse(JSONObject jsonObject) {
                                            LogUtils.i("更新状态成功");
                                        }
                                    }, WebSiteActivity.this) {
                                        @Override
                                        public ContentValues getRequestValues() {
                                            // Sends the message id, the user's vcode and personId,
                                            // and a fixed type string.
                                            values.put("id", message.getId());
                                            values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                                            values.put("type", "manager_send_info_content");
                                            values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                                            return values;
                                        }
                                    });



                                    // Marked read locally right away, so the item moves to the
                                    // read section on this tap.
                                    message.setRead(true);
                                    readMessages.add(message);
                                    // Comparing o2 to o1 gives descending order, so larger publish
                                    // times come first. The newly read message is placed among the
                                    // others by this sort.
                                    Collections.sort(readMessages, new Comparator<Message>() {
                                        @Override
                                        public int compare(Message o1, Message o2) {
                                            return o2.getPublishTime().compareTo(o1.getPublishTime());
                                        }
                                    });
                                    // This is the same instance that came from unReadMessages, so
                                    // remove finds it.
                                    unReadMessages.remove(message);
                                    // Rebuilds the combined list: unread entries keep their server
                                    // order, and read entries follow in sorted order.
                                    messages.clear();
                                    messages.addAll(unReadMessages);
                                    messages.addAll(readMessages);
                                    adapter.replaceAll(messages);
                                }
                                jumpToDetail(message);
                            }
                        });
                        messageLV.setAdapter(adapter);
                    }
                });

            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                values.put("ditchType", infoType);
                return values;
            }
        });
    }

    public void back(){
        finish();
    }

    /**
     * Passes the Message as an extra and starts the detail screen for a result with request code
     * 1.
     */
    private void jumpToDetail(Message message) {
        Intent intent = new Intent(WebSiteActivity.this, MessageDetailActivity.class);
        intent.putExtra("message", message);
        startActivityForResult(intent, 1);
    }
}
