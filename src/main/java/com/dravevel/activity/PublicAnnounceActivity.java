/*
 * Screen for publishing an announcement: the user enters a title and content, picks an info type,
 * chooses a yes/no notice option and ticks one or more publishing channels, then submits. On
 * start, two dictionary requests fill the info-type default and the list of channel CheckItems.
 * submit validates with checkValues, turns the radio choice and ticked channels into request
 * parameters, and on success returns NEW_INFO_RESPONSE_CODE to the caller and closes. The view
 * fields are filled by PublicAnnounceActivity_ViewBinding, whose click listeners call submit, back
 * and chooseInfoType.
 */
package com.dravevel.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 信息发布界面
 */

public class PublicAnnounceActivity extends BaseFragmentActivity implements AnnounceAdapter.OnItemClickListener {

    /**
     * Passed to setResult when publishing succeeds, so the launching screen can tell that a new
     * item was posted.
     */
    public static final int NEW_INFO_RESPONSE_CODE=10000;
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


    //发布渠道
    List<CheckItem> checkItems;
    /**
     * Used as the adapter for announceSelectRV once the channel dictionary arrives; onItemClick
     * notifies it after toggling a channel.
     */
    private AnnounceAdapter announceAdapter;
    /**
     * Dictionary "value" of the chosen info type, sent as infoType on submit; it stays null until
     * the dictionary loads or the user picks from the dialog.
     */
    private String infoType;
    /**
     * Info-type dictionary entries, each read for "name" (shown) and "value" (sent);
     * chooseInfoType does nothing while this is null.
     */
    private List<JSONObject> infoTypes;
    /**
     * Built on the first chooseInfoType call and reused afterwards, so its list reflects infoTypes
     * as they were at that moment.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_info_announce);
        // The layout is set before the base onCreate, and initViews and setListeners run after it,
        // because both dereference view fields that are bound from this layout.
        super.onCreate(savedInstanceState);
        initViews();
        setListeners();
    }

    private void initViews() {

        checkItems = new ArrayList<>();
        headerTitleTV.setText("信息发布");
        headerRightTV.setVisibility(View.VISIBLE);
        headerRightTV.setText("取消");
        // Starts with the yes button showing the selected icon; setListeners keeps the icons in
        // step with later checks.
        yesRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan_selected);
        noRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan);
        // Both dictionary requests are asynchronous, so the type default and the channel grid
        // appear only once their responses come back.
        initInfoType();
        initDitchType();
    }

    /**
     * 加载信息类型
     */
    private void initInfoType() {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/appcommon/getDictionary",
                "GET",  new NetCallback(JSONObject.class) {
            @Override
            public void onResponse(HttpResultBean bean) {
                // An empty or missing list leaves infoType null and the type label untouched.
                infoTypes = bean.getDatas();

                if(infoTypes != null && infoTypes.size() >0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //设置默认值
                            infoType = infoTypes.get(0).getString("value");
                            messageTypeTV.setText(infoTypes.get(0).getString("name"));

                        }
                    });

                }
            }
        },this) {
            @Override
            public ContentValues getRequestValues() {
                // The same endpoint is called with dictCode "ditchType" in initDitchType, so this
                // parameter is what separates the two requests.
                values.put("dictCode", "infoType");
                return values;
            }
        });
    }

    /**
     * 加载发布渠道信息
     */
    private void initDitchType() {

        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/appcommon/getDictionary",
                "GET", new NetCallback(JSONObject.class) {
            @Override
            public void onResponse(HttpResultBean httpResultBean) {

                List<JSONObject> dictionaryList = httpResultBean.getDatas();
                //传入菜单时，只保留菜单中包含的渠道
                for(JSONObject dictionaryJson : dictionaryList) {
                    CheckItem checkItem = new CheckItem(dictionaryJson.getString("name"),
                            false, dictionaryJson.getString("value"));
                    // The optional "array" extra holds a JSON list of Menu objects; when present
                    // only channels whose name equals some menu name are offered, and when absent
                    // every channel is offered.
                    String array = getIntent().getStringExtra("array");
                    if(!TextUtils.isEmpty(array)) {
                        List<Menu> menus = JSON.parseArray(array, Menu.class);
                        for(Menu menu : menus) {
                            if(menu.getName().equals(dictionaryJson.getString("name"))) {
                                // The item is added once for each menu whose name matches, so two
                                // menus with the same name give two entries.
                                checkItems.add(checkItem);
                            }
                        }
                    } else {
                        checkItems.add(checkItem);
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(PublicAnnounceActivity.this, 3, GridLayoutManager.VERTICAL,false);
                        announceSelectRV.setLayoutManager(gridLayoutManager);

                        // Three columns with spacing 30, matching the GridLayoutManager span count
                        // above.
                        announceSelectRV.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
                        // The activity receives item clicks, and onItemClick toggles the matching
                        // CheckItem.
                        announceAdapter.setItemClickListener(PublicAnnounceActivity.this);
                        announceSelectRV.setAdapter(announceAdapter);
                    }
                });

            }
        },this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("dictCode", "ditchType");
                return values;
            }
        });
    }

    private void setListeners() {

        messageTypeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Swaps the two button drawables so that only the checked button shows the
                // selected icon.
                if (checkedId == R.id.yesRB) {
                    yesRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan_selected);
                    noRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan);
                } else if (checkedId == R.id.noRB) {
                    yesRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan);
                    noRB.setButtonDrawable(R.mipmap.reported_forms_icon_danxuan_selected);
                }
            }
        });

    }

    public void submit() {

        // Disables and greys the submit view first, and every failure path re-enables it in blue,
        // so one tap sends at most one request at a time.
        DialogUtil.setViewStatus(submitTV, false, getResources().getColor(R.color.whiteGray));

        String title = titleET.getText().toString();
        String content = contentET.getText().toString();

        if (!checkValues(title, content)) {//检测参数
            DialogUtil.setViewStatus(submitTV, true, getResources().getColor(R.color.textBlue));
            return;
        }

        //notice：选“否”为0，其余为1
        final String msg;
        if (messageTypeRG.getCheckedRadioButtonId() == R.id.yesRB) {
            msg = "1";
        } else if (messageTypeRG.getCheckedRadioButtonId() == R.id.noRB) {
            msg = "0";
        } else {
            msg = "1";
        }

        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/sendInfo/insertSendInfo",
                "POST", new NetCallback() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.t(PublicAnnounceActivity.this, "发布成功");
                }finally {
                    // Run in finally so that the result is set and the screen closes even if
                    // showing the success message throws.
                    setResult(NEW_INFO_RESPONSE_CODE);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Re-enabling submit here and in commonHandler lets the user retry after a network
                // error or a rejected request.
                DialogUtil.setViewStatus(submitTV, true, getResources().getColor(R.color.textBlue));
                LogUtils.t(PublicAnnounceActivity.this, "网络异常，发布失败");
            }
        }, new NetErrorHandle(){

            @Override
            public void commonHandler(String msg, int code) {
                DialogUtil.setViewStatus(submitTV, true, getResources().getColor(R.color.textBlue));
                LogUtils.t(PublicAnnounceActivity.this, "发布失败");
            }
        },this) {

            @Override
            public ContentValues getRequestValues() {

                values.put("title", title);
                values.put("infoType", infoType);

                // Joins the codes of ticked channels with commas: codes A and B give "A,B," and
                // the trailing comma is cut to "A,B"; checkValues has already ensured at least one
                // is ticked.
                String ditchType = "";
                for (CheckItem checkItem : checkItems) {
                    if (checkItem.isChecked) {
                        ditchType += checkItem.getCode() + ",";
                    }
                }

                if (ditchType.length() > 0) {
                    ditchType = ditchType.substring(0, ditchType.length() - 1);
                }
                values.put("ditchType", ditchType);
                values.put("content", content);
                values.put("notice", msg);
                // The current user's vcode is sent with every publish request.
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                return values;
            }
        });
    }

    public void chooseInfoType() {

        // Returns without showing anything until the info-type dictionary has loaded.
        if (infoTypes == null) {
            return;
        }
        if (dialog == null) {
            //信息类型
            View messageTypeDialog = View.inflate(this, R.layout.choose_info_type, null);
            ListView infoTypeLV = (ListView) messageTypeDialog.findViewById(R.id.infoTypeLV);
            String[] infoTypeArray = new String[infoTypes.size()];
            //给数组赋值
            for(int i = 0; i < infoTypes.size(); i++) {
                infoTypeArray[i] = infoTypes.get(i).getString("name");
            }

            infoTypeLV.setAdapter(new ArrayAdapter(this, R.layout.info_type_item, infoTypeArray));

            infoTypeLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //set text
                    infoType = infoTypes.get(position).getString("value");
                    messageTypeTV.setText(infoTypes.get(position).getString("name"));
                    // Selecting an item is the only shown way to close the dialog, since
                    // setCancelable(false) stops the back key and outside taps from dismissing it.
                    dialog.cancel();
                }
            });

            dialog = DialogUtil.createDialog(this, messageTypeDialog);
            dialog.setCancelable(false);
        }

        dialog.show();
    }

    /**
     * Checks run in order and stop at the first failure, showing one message: title must be 1 to
     * 10 characters, content at least 5, and at least one channel ticked; for example a title of
     * 12 characters fails before content is looked at.
     */
    private boolean checkValues(String title, String content) {

        boolean isClear = true;
        if (TextUtils.isEmpty(title)) {
            isClear = false;
            LogUtils.t(this, "请输入标题");
        }else if(title.length()>10){
            LogUtils.t(this, "请输入10个字以内的标题");
            isClear = false;
        }

        if (!isClear)
            return isClear;

        if (content.length() < 5) {
            isClear = false;
            LogUtils.t(this, "发布内容不少于5个字");
        }

        if (!isClear)
            return isClear;

        int count = 0;
        for (CheckItem checkItem : checkItems) {
            if (checkItem.isChecked) {
                count++;
            }
        }


        if (count == 0) {
            isClear = false;
            LogUtils.t(this, "请选择至少一种发布渠道");
        }

        return isClear;

    }

    @Override
    public void onItemClick(int position) {
        // The position indexes checkItems directly, so the adapter must list channels in the same
        // order as this list.
        CheckItem checkItem = checkItems.get(position);
        checkItem.setChecked(!checkItem.isChecked);
        // Redraws only the toggled cell instead of the whole grid.
        announceAdapter.notifyItemChanged(position);
    }

    public void back() {
        finish();
    }

    /**
     * One publishing channel: name is shown to the user, code is the value joined into ditchType
     * on submit, and isChecked is toggled by grid clicks.
     */
    public class CheckItem {
        private String name;
        private boolean isChecked;
        private String code;
        public CheckItem(){}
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
