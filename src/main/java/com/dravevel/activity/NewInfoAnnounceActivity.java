/*
 * Lets a user compose and send an information notice: a title, content, an info type, a yes/no
 * notice flag and one or more release channels. On creation it reads the mode from the intent and
 * prefills the fields when a stored message is being edited. It then fires two dictionary
 * requests, whose replies fill the info-type label and a three-column grid of channel tiles.
 * Tapping a tile toggles a CheckItem in checkItems. submit validates the input, then posts either
 * to the old endpoint or to the save-or-update endpoint, where status marks publish or draft; a
 * successful post sets NEW_INFO_RESPONSE_CODE as the result and closes the screen.
 */
package com.dravevel.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.AnnounceAdapter;
import com.dravevel.adapter.GridSpacingItemDecoration;
import com.dravevel.entity.Menu;
import com.dravevel.entity.MessageBean;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.net_module.ShowToast;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class NewInfoAnnounceActivity extends BaseFragmentActivity implements AnnounceAdapter.OnItemClickListener {
    /**
     * Passed to setResult after every successful post, so the caller can tell that a send
     * happened.
     */
    public static final int NEW_INFO_RESPONSE_CODE = 10000;
    /**
     * Static, so the value is shared by every instance and outlives the activity; it is
     * overwritten on each onCreate.
     */
    public static int type;       //type为0时，是旧版本上传信息，type等于2时，是修改新版本信息，type等于1时是新版本上传信息
    /**
     * Set only in mode 2, from the "message" extra; when present it preselects the info type and
     * channels and adds its id to new-endpoint posts.
     */
    MessageBean messageBean = null;

    RadioGroup messageTypeRG;
    RadioButton yesRB;
    RadioButton noRB;
    EditText titleET;
    EditText contentET;
    TextView messageTypeTV;
    TextView submitTV;
    RecyclerView announceSelectRV;
    TextView headerTitleTV;
    TextView headerRightTV;
    TextView tvSave ;
    private AnnounceAdapter announceAdapter;
    /**
     * Dictionary value of the chosen info type, sent as infoType; it stays null until the first
     * dictionary reply or a pick in the dialog.
     */
    private String infoType;
    /**
     * Built lazily on the first chooseInfoType call and reused afterwards.
     */
    private AlertDialog dialog;
    /**
     * One entry per channel tile; the adapter, onItemClick, checkValues and both request builders
     * all read this same list.
     */
    List<CheckItem> checkItems;
    /**
     * Comma-separated channel codes of the message being edited; it stays empty outside mode 2, so
     * no tile starts checked.
     */
    String ditchType = "";
    /**
     * Raw info-type dictionary rows, each with "name" for display and "value" for sending; null
     * until the reply arrives.
     */
    private List<JSONObject> infoTypes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and tvSave is used right after it, so the view
        // fields must be bound by the time super.onCreate returns.
        setContentView(R.layout.activity_new_info_announce);
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        // Only mode 0 (old endpoint) hides the save-draft button; modes 1 and 2 can store a draft
        // with status 3.
        if (type == 0) {
            tvSave.setVisibility(View.GONE);
        } else {
            tvSave.setVisibility(View.VISIBLE);
        }
        // Prefilling must happen before initViews, because the dictionary callbacks read
        // messageBean and ditchType to decide what starts selected.
        if (type == 2) {
            messageBean = getIntent().getParcelableExtra("message");
            if(EmptyUtils.isNotEmpty(messageBean)){
                titleET.setText(messageBean.getTitle());
                contentET.setText(messageBean.getContent());
                ditchType = messageBean.getDitchType();
            }
        }
        initViews();
        setListeners();
    }

    /**
     * initViews 初始化视图
     */
    private void initViews() {
        // Created before initDitchType's request so the callback has a list to fill.
        checkItems = new ArrayList<>();

        headerTitleTV.setText("信息发布");
        headerRightTV.setVisibility(View.VISIBLE);
        headerRightTV.setText("取消");
        // Yes starts with the selected icon; setListeners keeps the two icons in step with later
        // changes.
        yesRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan_selected);
        noRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan);
        initInfoType();
        initDitchType();
    }

    public void back() {
        finish();
    }

    /**
     * initInfoType  配置信息类型
     */
    private void initInfoType() {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.1:10098/api/rest/appcommon/getDictionary", "GET", new NetCallback(JSONObject.class) {
            @Override
            public void onResponse(HttpResultBean resultBean) {
                infoTypes = (List<JSONObject>) resultBean.getDatas();
                // An empty or missing reply leaves infoType null and the label unchanged.
                if (null != infoTypes && infoTypes.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Index 0 is the default; when editing, the last row whose name equals
                            // the message's info type wins. Example: names [News, Notice, Alert]
                            // with stored type Notice give select 1, so infoType becomes that
                            // row's value.
                            int select = 0;
                            if(EmptyUtils.isNotEmpty(messageBean)){
                                for (int i = 0; i < infoTypes.size(); i++) {
                                    if(messageBean.getInfoType().equals(infoTypes.get(i).getString("name"))){
                                        select = i;
                                    }
                                }
                            }
                            infoType = infoTypes.get(select).getString("value");
                            messageTypeTV.setText(infoTypes.get(select).getString("name"));
                        }


                    });
                }
            }
        }, NewInfoAnnounceActivity.this) {
            @Override
            public ContentValues getRequestValues() {
                // Both lookups use the same dictionary endpoint; only dictCode differs.
                values.put("dictCode", "infoType");
                return values;
            }
        });
    }

    /**
     * initDitchType 配置发布渠道
     */
    private void initDitchType() {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.1:10098/api/rest/appcommon/getDictionary", "GET", new NetCallback(JSONObject.class) {
            @Override
            public void onResponse(HttpResultBean resultBean) {
                List<JSONObject> ditchTypes = (List<JSONObject>) resultBean.getDatas();
                // A missing list is treated as empty, so the grid is still built, just with no
                // tiles.
                if (ditchTypes == null) ditchTypes = new ArrayList<>();
                for (JSONObject ditchType : ditchTypes) {
                    CheckItem checkItem = new CheckItem(ditchType.getString("name"), false, ditchType.getString("value"));
                    // A tile starts checked when its code is one of the saved comma-separated codes.
                    if(NewInfoAnnounceActivity.this.ditchType != null&&Arrays.asList(NewInfoAnnounceActivity.this.ditchType.split(",")).contains(checkItem.getCode())) {
                        checkItem.setChecked(true);
                    }
                    // When an "array" extra holds a JSON list of menus, only channels whose name
                    // matches a menu name get a tile, one for each matching menu; without the
                    // extra, every channel is shown.
                    String string = getIntent().getStringExtra("array");
                    if (!TextUtils.isEmpty(string)){
                        List<Menu> parseArray = JSON.parseArray(string, Menu.class);
                        for (Menu menu : parseArray) {
                            if(menu.getName().equals(ditchType.getString("name"))) checkItems.add(checkItem);
                        }
                    } else {
                        checkItems.add(checkItem);
                    }

                }
                // Grid setup runs on the UI thread because the reply may arrive on another thread;
                // checkItems is already fully filled when this runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GridLayoutManager layoutManager = new GridLayoutManager(NewInfoAnnounceActivity.this, 3, LinearLayoutManager.VERTICAL, false);
                        announceSelectRV.setLayoutManager(layoutManager);
                        // The span count 3 given here matches the grid manager's three columns.
                        announceSelectRV.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
                        announceAdapter = new AnnounceAdapter(NewInfoAnnounceActivity.this, checkItems, R.layout.announce_type_item);
                        // The activity itself receives tile taps through onItemClick.
                        announceAdapter.setItemClickListener(NewInfoAnnounceActivity.this);
                        announceSelectRV.setAdapter(announceAdapter);
                    }
                });
            }
        }, NewInfoAnnounceActivity.this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("dictCode", "ditchType");
                return values;
            }
        });
    }

    /**
     * setListeners 设置监听
     */
    private void setListeners() {
        // 是否公告的单选按钮 选择处理
        messageTypeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesRB) {//点击是的时候选中当前item按钮
                    yesRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan_selected);
                    noRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan);
                } else if (checkedId == R.id.noRB) {//点击否的时候选中当前item按钮
                    yesRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan);
                    noRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan_selected);
                }
            }
        });
    }

    /**
     * Shared by the send and save-draft buttons, and the view id chooses the path. The send button
     * is greyed out first so repeat taps cannot fire a second post. It is restored on a validation
     * failure or by the request's error callbacks.
     */
    public void submit(View view) {
        DialogUtil.setViewStatus(submitTV, false, getResources().getColor(R.color.whiteGray));
        String title = titleET.getText().toString();
        String content = contentET.getText().toString();
        if (!checkValues(title, content)) {
            DialogUtil.setViewStatus(submitTV, true, getResources().getColor(R.color.textBlue));
            return;
        }
        // The default "1" covers the case where neither radio button is checked.
        String notice = "1";
        if (messageTypeRG.getCheckedRadioButtonId() == R.id.yesRB) {
            notice = "1";
        } else if (messageTypeRG.getCheckedRadioButtonId() == R.id.noRB) {
            notice = "0";
        }
        switch (view.getId()) {
            case R.id.submitTV:
                // Mode 0 uses the old endpoint and other modes post with status 4 (publish), while
                // the save button always posts status 3 (draft).
                if (type == 0) {
                    oldPublicInfo(title, content, notice);
                } else {
                    newPublicInfo(title, content, notice, 4);
                }
                break;
            case R.id.tv_save:
                newPublicInfo(title, content, notice, 3);
                break;
            default:
                break;
        }


    }
    //旧接口

    /**
     * @param title   标题
     * @param content 内容
     * @param notice  是否公告
     */
    public void oldPublicInfo(String title, String content, String notice) {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.1:10098/api/rest/sendInfo/insertSendInfo", "POST", new NetCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // Success is only logged here; the finally block still sets the result and
                    // closes the screen even if logging throws.
                    LogUtils.t(NewInfoAnnounceActivity.this, "发布成功");
                } finally {
                    setResult(NEW_INFO_RESPONSE_CODE);
                    finish();
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure re-enables the send button so the user can retry.
                DialogUtil.setViewStatus(submitTV, true, getResources().getColor(R.color.textBlue));
                LogUtils.t(NewInfoAnnounceActivity.this, "网络异常，发布失败");
            }
        }, new NetErrorHandle() {
            @Override
            public void commonHandler(String msg, int code) {
                DialogUtil.setViewStatus(submitTV, true, getResources().getColor(R.color.textBlue));
                LogUtils.t(NewInfoAnnounceActivity.this, "发布失败");

            }
        }, NewInfoAnnounceActivity.this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("title", title);
                values.put("infoType", infoType);
                // Joins the checked codes with commas: checked codes 2 and 5 give "2,5," and the
                // trailing comma is cut to give "2,5". With none checked the value stays "", which
                // checkValues already rejects.
                String code = "";
                for (CheckItem checkItem : checkItems) {
                    if (checkItem.isChecked()) {
                        code += checkItem.getCode() + ",";
                    }
                }
                if (code.length() > 0)
                    code = code.substring(0, code.length() - 1);
                values.put("ditchType", code);
                values.put("content", content);
                values.put("notice", notice);
                // vcode comes from the logged-in user held by the application object.
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                LogUtils.i("values==" + values);

                return values;
            }
        });

    }

    //新接口

    /**
     * @param title   标题
     * @param content 内容
     * @param notice  是否推送
     * @param type    正常发布为4   暂存为3
     */
    public void newPublicInfo(String title, String content, String notice, int type) {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.1:10098/api/rest/app/publishInfo/saveOrUpdate", "POST", new NetCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    LogUtils.e(jsonObject.toString());
                    LogUtils.t(NewInfoAnnounceActivity.this, "发布成功");
                    ToastUtils.showLongToast("提交成功");

                } finally {
                    setResult(NEW_INFO_RESPONSE_CODE);
                    finish();
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Here type is the parameter (3 or 4), which hides the static field. For a draft
                // both buttons are re-enabled; for a publish only submitTV is, the one submit
                // greyed out.
                if (type == 3) {
                    DialogUtil.setViewStatus(tvSave, true, getResources().getColor(R.color.textBlue));
                    DialogUtil.setViewStatus(submitTV, true, getResources().getColor(R.color.textBlue));

                } else {
                    DialogUtil.setViewStatus(submitTV, true, getResources().getColor(R.color.textBlue));
                }
                LogUtils.e("网络请求","网络异常，发布失败");
                ToastUtils.showLongToast("提交失败，请稍后再试");
            }
        }, new NetErrorHandle() {
            @Override
            public void commonHandler(String msg, int code) {
                if (type == 3) {
                    DialogUtil.setViewStatus(tvSave, true, getResources().getColor(R.color.textBlue));
                    DialogUtil.setViewStatus(submitTV, true, getResources().getColor(R.color.textBlue));

                } else {
                    DialogUtil.setViewStatus(submitTV, true, getResources().getColor(R.color.textBlue));
                }
                LogUtils.t(NewInfoAnnounceActivity.this, "发布失败");
                ToastUtils.showLongToast("提交失败，请稍后再试");

            }
        }, NewInfoAnnounceActivity.this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("title", title);
                values.put("infoType", infoType);
                // Same comma join as the old endpoint.
                String code = "";
                for (CheckItem checkItem : checkItems) {
                    if (checkItem.isChecked()) {
                        code += checkItem.getCode() + ",";
                    }
                }
                if (code.length() > 0)
                    code = code.substring(0, code.length() - 1);
                values.put("ditchType", code);
                values.put("content", content);
                values.put("notice", notice);
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                values.put("status", type);
                // Only an edited message sends its id, so the endpoint can update the stored row
                // instead of adding a new one.
                if(EmptyUtils.isNotEmpty(messageBean)){
                    values.put("id",messageBean.getId());
                }
                LogUtils.i("values==" + values);

                return values;
            }
        });

    }

    public void chooseInfoType() {
        // Does nothing until the info-type reply has arrived.
        if (null == infoTypes) {
            return;
        }
        // Built once; its item list is fixed from infoTypes at the first opening.
        if (null == dialog) {
            View infoTypeView = View.inflate(NewInfoAnnounceActivity.this, R.layout.choose_info_type, null);
            ListView infoTypeListView = infoTypeView.findViewById(R.id.infoTypeLV);
            String[] infos = new String[infoTypes.size()];
            for (int i = 0; i < infoTypes.size(); i++) {
                infos[i] = infoTypes.get(i).getString("name");
            }
            ArrayAdapter<String> infoTypeAdapter = new ArrayAdapter<String>
                    (NewInfoAnnounceActivity.this, R.layout.info_type_item, infos);
            infoTypeListView.setAdapter(infoTypeAdapter);
            infoTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position maps straight into infoTypes because infos was filled in the
                    // same order.
                    infoType = infoTypes.get(position).getString("value");
                    messageTypeTV.setText(infoTypes.get(position).getString("name"));
                    dialog.cancel();
                }
            });
            dialog = DialogUtil.createDialog(NewInfoAnnounceActivity.this, infoTypeView);
            // Not cancelable, so picking an item is the only way the dialog closes.
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    /**
     * checkValues
     *
     * @param title
     * @param content
     * @return 校验是否完整
     */
    private boolean checkValues(String title, String content) {
        // Checks run in the order title, content, channels and stop at the first failure, showing
        // one message.
        boolean isSuccess = true;
        if (TextUtils.isEmpty(title)) {
            isSuccess = false;
            ShowToast.showText(NewInfoAnnounceActivity.this, "请输入标题");
        } else if (title.length() > 20) {
            isSuccess = false;
            LogUtils.t(NewInfoAnnounceActivity.this, "请输入10个字以内的标题");
        }
        if (!isSuccess) {
            return isSuccess;
        }

        // Content needs at least 5 characters: "abcd" (4) fails and "abcde" passes.
        if (content.length() < 5) {
            isSuccess = false;
            LogUtils.t(NewInfoAnnounceActivity.this, "发布内容不少于5个字");
        }
        if (!isSuccess) {
            return isSuccess;
        }
        // Until the channel reply arrives checkItems is empty, so the count is 0 and the post is
        // refused.
        int checked = 0;
        for (CheckItem checkItem : checkItems) {
            if (checkItem.isChecked()) {
                checked++;
            }
        }
        if (checked == 0) {
            isSuccess = false;
            LogUtils.t(NewInfoAnnounceActivity.this, "请选择至少一种发布渠道");
        }
        return isSuccess;
    }

    @Override
    public void onItemClick(int position) {
        // Toggles the tile's checked state and redraws only that position; the adapter and this
        // method share the same list.
        CheckItem checkItem = checkItems.get(position);
        checkItem.setChecked(!checkItem.isChecked());
        announceAdapter.notifyItemChanged(position);
    }

    /**
     * An inner, non-static class, so each instance holds a reference to the activity. name is
     * shown on the tile and code is what gets sent in ditchType.
     */
    public class CheckItem {
        private String name;
        private boolean isChecked;
        private String code;
        public CheckItem(){

        }
        public CheckItem(String name, boolean isChecked, String code) {
            this.name = name;
            this.isChecked = isChecked;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return "CheckItem{" +
                    "name='" + name + '\'' +
                    ", isChecked=" + isChecked +
                    ", code='" + code + '\'' +
                    '}';
        }
    }
}
