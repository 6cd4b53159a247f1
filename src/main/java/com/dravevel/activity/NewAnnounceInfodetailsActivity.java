/*
 * Shows one message received in the launching intent, with its title, publish time and HTML body
 * in a WebView. An integer "type" extra chooses which action bars are shown: edit, review, submit
 * or recall. initViews reads both extras and sets up the screen, and onClick sends each button to
 * a server call; delete, pass and fail ask for confirmation first. deleteData, reCallData and
 * checkData go through the Rx-based Api, with each subscription registered through addDisposable,
 * while newPublicInfo uses the callback-based SuiNingAsynRequest. Every successful action finishes
 * the activity, and a child screen that returns result code 10000 closes it too.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.entity.MessageBean;
import com.dravevel.fragment.AnnounceStatisticsFragment;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.net_module.ShowToast;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.LogUtils;
import com.dravevel.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Call;

public class NewAnnounceInfodetailsActivity extends BaseFragmentActivity  {

    /**
     * These are filled by the generated view-binding class and set back to null by its unbind, so
     * they are usable only between those two points.
     */
    @BindView(R.id.headerTitleTV)   TextView headerTitleTV;
    @BindView(R.id.tv_time)         TextView timeTV;
    @BindView(R.id.tv_title)        TextView messageTitleTV;
    @BindView(R.id.webView)         WebView webView;
    @BindView(R.id.ll_edit)         LinearLayout llEdit;
    @BindView(R.id.ll_check)        LinearLayout llCheck;
    @BindView(R.id.tv_submit)       TextView tvSubmit;
    @BindView(R.id.view_line)       View viewLine;
    @BindView(R.id.tv_edit)         TextView tvEdit;
    @BindView(R.id.tv_recall)       TextView tvRecall;
    @BindView(R.id.tv_delete)       TextView tvDelete;
    /**
     * Screen mode taken from the "type" extra, defaulting to 0. Only the values 0 to 4 change
     * visibility; any other value leaves the layout's own visibility as it is.
     */
    int type = 0;

    /**
     * Every action reads this message's id or fields, so the launching intent must carry it under
     * "message".
     */
    MessageBean message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, and initViews runs after it and uses the
        // bound view fields right away.
        setContentView(R.layout.activity_announce_details_new);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        headerTitleTV.setText("信息详情");
        // getParcelableExtra gives null when the extra is missing, and the lines below dereference
        // message with no check, so this extra is a precondition.
        message  = getIntent().getParcelableExtra("message");
        type = getIntent().getIntExtra("type",0);

        //llEdit 编辑功能；llCheck 审核功能
        if(type == 0){
            // Type 0 is read-only, with both action bars hidden.
            llCheck.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
        }else if(type == 1){
            // Types 1 and 3 show the edit bar; type 3 also reveals the submit button and its
            // divider line.
            llEdit.setVisibility(View.VISIBLE);
            llCheck.setVisibility(View.GONE);
        }else if(type == 2){
            // Type 2 shows only the review bar with its pass and fail buttons.
            llEdit.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
        }else if(type == 3){
            llEdit.setVisibility(View.VISIBLE);
            llCheck.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }else if(type == 4){
            // Type 4 hides both bars and shows the recall button.
            llEdit.setVisibility(View.GONE);
            llCheck.setVisibility(View.GONE);
            tvRecall.setVisibility(View.VISIBLE);
        }

        messageTitleTV.setText(message.getTitle());
        // The wide viewport and zoom let the body be scaled freely. The zoom buttons are hidden,
        // and the page starts at 80 percent scale.
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);  //设置此属性，可任意比例缩放。大视图模式
        settings.setSupportZoom(true);
        //不显示缩放控件
        settings.setDisplayZoomControls(false);
        //设置初始加载的缩放倍数
        webView.setInitialScale(80);
        // JavaScript and DOM storage are turned on for the loaded body HTML.
        webView.getSettings().setJavaScriptEnabled(true); //支持js
        webView.getSettings().setDomStorageEnabled(true);
        // The content is run through decodeXmlString and then getHtml before loading. The null
        // base URL gives relative references in the body no origin to resolve against.
        webView.loadDataWithBaseURL(null, StringUtils.getHtml(StringUtils.decodeXmlString(message.getContent())), "text/html","utf-8", null);
        timeTV.setText(message.getPublishTime());
    }

    /**
     * The binding class routes every listed id here through a debouncing listener.
     */
    @OnClick({ R.id.headerBackIV,R.id.tv_recall,R.id.tv_delete,R.id.tv_edit,R.id.tv_pass,R.id.tv_no_pass,R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_recall://信息撤回
                reCallData();
                break;
            case R.id.tv_delete://删除信息
                DialogUtil.showDialog(getContext(), "温馨提示", "是否确认删除此条信息？", new DialogUtil.CallBack() {
                    @Override
                    public void dialogCallBack(boolean isTrue) {
                        if (isTrue)
                            deleteData();
                    }
                });
                break;
            case R.id.tv_edit://编辑信息
                // Editing needs the menu list held statically by AnnounceStatisticsFragment; when
                // it is null or empty, the click silently does nothing.
                if(AnnounceStatisticsFragment.menus == null || AnnounceStatisticsFragment.menus.isEmpty())return;
                // The menus are serialized with fastjson and passed to the edit screen together
                // with type 2 and the current message. Only its result code matters later, because
                // onActivityResult ignores request code 1.
                String array  =  JSON.toJSONString(AnnounceStatisticsFragment.menus);
                Intent intent = new Intent(this,NewInfoAnnounceActivity.class);
                intent.putExtra("array",array);
                intent.putExtra("type",2);
                intent.putExtra("message",message);
                startActivityForResult(intent,1);
                break;
            case R.id.tv_no_pass://不通过
                // Fail sends action "2" and pass sends "1", and checkData uses the same codes to
                // choose its success toast.
                DialogUtil.showDialog(getContext(), "温馨提示", "是否确认审核不通过？", new DialogUtil.CallBack() {
                    @Override
                    public void dialogCallBack(boolean isTrue) {
                        if (isTrue)
                            checkData("2");
                    }
                });
                break;
            case R.id.tv_pass://通过
                DialogUtil.showDialog(getContext(), "温馨提示", "是否确认审核通过？", new DialogUtil.CallBack() {
                    @Override
                    public void dialogCallBack(boolean isTrue) {
                        if (isTrue)
                            checkData("1");
                    }
                });
                break;
            case R.id.tv_submit://提交
                newPublicInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the message's fields unchanged with status "4" through NetModel. On code 0 it sets
     * result 10000, so an opener that checks for that code can close as well, then finishes.
     */
    public void newPublicInfo() {
        SuiNingAsynRequest request = new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/app/publishInfo/saveOrUpdate",
                "POST", new NetCallback() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtils.e(json.toString());
                // Only code 0 counts as success; any other code shows a failure toast and keeps
                // the screen open.
                if (json.getIntValue("code") == 0) {
                    ShowToast.showMessage(NewAnnounceInfodetailsActivity.this, "提交成功");
                    setResult(10000);
                    finish();
                }else{
                    ShowToast.showMessage(NewAnnounceInfodetailsActivity.this, "提交失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        }, new NetErrorHandle() {
            @Override
            public void commonHandler(String message, int errorType) {
                // Errors from the network layer show the same failure text as a non-zero code.
                ShowToast.showText(NewAnnounceInfodetailsActivity.this, "提交失败，请稍后再试");
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("title", message.getTitle());
                values.put("infoType",message.getInfoType());
                values.put("content", message.getContent());
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                values.put("status", "4");//状态信息
                values.put("ditchType", message.getDitchType());
                values.put("id", message.getId());//信息id
                LogUtils.e("values==" + values);
                return values;
            }
        };
        NetModel.getInstance().asyncRequestData(request);
    }

    /**
     * Deletes by message id, which is turned into a string by concatenation, so an id of 25 is
     * sent as "25". The call runs on the io scheduler and the result is handled on the main
     * thread; the disposable is registered at subscription so the base activity can dispose it.
     */
    public void deleteData(){
        Api.getInstance(2).deletePublishInfo(SmartApplication.getInstance().getUser_2().getVcode(),message.getId()+"",SmartApplication.getInstance().getUser_2().getPersonId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Code 0 closes the screen. Any other code, or a thrown error, shows the
                        // same failure toast and leaves the screen open.
                        if(baseResponse.getCode() == 0){
                            ShowToast.showText(NewAnnounceInfodetailsActivity.this,"删除成功");
                            finish();
                        }else{
                            ShowToast.showText(NewAnnounceInfodetailsActivity.this,"删除失败，请稍后重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ShowToast.showText(NewAnnounceInfodetailsActivity.this,"删除失败，请稍后重试");
                    }
                });

    }

    /**
     * Follows the same flow as deleteData but calls reCallPublishInfo, and no confirmation dialog
     * is shown before it.
     */
    public void reCallData(){
        Api.getInstance(2).reCallPublishInfo(SmartApplication.getInstance().getUser_2().getVcode(),message.getId()+"",SmartApplication.getInstance().getUser_2().getPersonId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if(baseResponse.getCode() == 0){
                            ShowToast.showText(NewAnnounceInfodetailsActivity.this,"信息撤回成功");
                            finish();
                        }else{
                            ShowToast.showText(NewAnnounceInfodetailsActivity.this,"信息撤回失败，请稍后重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ShowToast.showText(NewAnnounceInfodetailsActivity.this,"信息撤回失败，请稍后重试");
                    }
                });
    }

    /**
     * action is "1" for pass or "2" for fail. The success toast only compares against "2", so any
     * other value is reported as passed.
     */
    public void checkData(String action){
        Api.getInstance(2).checkPublishInfo(SmartApplication.getInstance().getUser_2().getVcode(),message.getId()+"",action,SmartApplication.getInstance().getUser_2().getPersonId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if(baseResponse.getCode() == 0){
                            // action must not be null here, because equals is called on it.
                            if(action.equals("2")){
                                ShowToast.showText(NewAnnounceInfodetailsActivity.this,"审核不通过");
                            }else{
                                ShowToast.showText(NewAnnounceInfodetailsActivity.this,"审核通过");
                            }
                            finish();
                        }else{
                            ShowToast.showText(NewAnnounceInfodetailsActivity.this,"审核失败，请稍后重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ShowToast.showText(NewAnnounceInfodetailsActivity.this,"审核失败，请稍后重试");
                    }
                });
    }


    // 这个方法是回调方法，即：Activity跳转到另一个Activity中，当回到初始的Activity时，告诉初始Activity两者之间传递数据的情况
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This check ignores requestCode, so any child screen returning 10000 closes this one;
        // every other result code leaves it open.
        super.onActivityResult(requestCode, resultCode, data);

        // 返回码为 10000 时关闭当前页
        if(resultCode == 10000){
            finish();
        }
    }

}
