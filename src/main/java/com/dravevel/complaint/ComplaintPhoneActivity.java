/*
 * Lets a user record a complaint received by phone and send it to the server. The user picks a
 * type from a three-item list, a date and time no later than when the picker opened, and a handler
 * returned by StaffListActivity; the title, content, complainant and phone are typed in.
 * onViewClick dispatches taps from the bound views, onActivityResult stores the chosen handler's
 * account, and postComplaint validates every field in order before posting them as a map through
 * Api. A response with code 0 finishes the screen with RESULT_OK.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.ComplaintResultBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DateUtil;
import com.dravevel.util.RegexUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.interfaces.UIHelperUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintPhoneActivity extends BaseFragmentActivity {

    /**
     * Filled by ComplaintPhoneActivity_ViewBinding; these are null until binding runs and again
     * after unbind.
     */
    TextView headerTitle;
    EditText contentView;
    TextView complaintTypeView;
    TextView timeView;
    EditText phoneView;
    EditText complainPersonView;
    EditText titleView;
    TextView handlerView;

    /**
     * Code sent as complaintType, set from the type picker position: position 0 gives "1", 1 gives
     * "2", anything else "3".
     */
    String ComplaintType = ""; //投诉类型


    private OptionsPickerView typePickerView;
    /**
     * Account of the chosen handler; it stays empty until onActivityResult sets it, and while
     * empty postComplaint refuses to submit.
     */
    private String account = "";
    private List<String> types = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complaint_phone);
        super.onCreate(savedInstanceState);
        initViews();

    }

    /**
     * The three labels must stay in this order, because the type picker maps positions 0, 1 and 2
     * to the codes "1", "2" and "3"; reordering them changes which code each label sends.
     */
    private void initViews() {
        headerTitle.setText("电话投诉登记");
        types.add("服务投诉");
        types.add("环境投诉");
        types.add("人员投诉");
    }

    /**
     * Every bound view ends up here; any id not listed, including the header back arrow, finishes
     * the screen.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_time:
                showPickerView();
                break;
            case R.id.tv_phone_type:
                showTypePicker();
                break;
            case R.id.handler_view:

                // Request code 12 is the value onActivityResult checks, so the two must change
                // together or the chosen handler is lost.
                startActivityForResult(new Intent(this,StaffListActivity.class),12);
                break;
            case R.id.launched_view:
                postComplaint();
                break;
            default:
                finish();
                break;

        }
    }
    /**
     * Shows a picker with year, month, day, hour and minute columns, limited to a fixed earliest
     * date and the time the picker was opened.
     */
    private void showPickerView() {
        final Date currentTime = new Date();

        final String current = DateUtil.formatDate(currentTime,"yyyy-MM-dd HH:mm");

        UIHelperUtils.hideKeyboard(timeView);

        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 8, 8);
        Calendar endDate = Calendar.getInstance();
        // Rebuilds the current time as a Calendar from the formatted string by fixed offsets: for
        // text ending in 14:07, substring(11,13) gives 14 and substring(14,16) gives 7, and the
        // month is reduced by one because Calendar months start at 0.
        endDate.set(Integer.parseInt(current.substring(0,4)),Integer.parseInt(current.substring(5,7))-1,Integer.parseInt(current.substring(8,10))
                ,Integer.parseInt(current.substring(11,13)),Integer.parseInt(current.substring(14,16)));

        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // currentTime is captured when the picker opens, so the limit shown in the toast
                // and used in the check does not advance while the picker stays open.
                String str = DateUtil.formatDate(currentTime,"HH:mm");

                String str1 = DateUtil.formatDate(date,"yyyy-MM-dd HH:mm");

                // A result of -1 from dateCompare, with the opening time first, rejects the choice
                // and leaves the earlier text in timeView; any other result accepts it.
                if (DateUtil.dateCompare(current,str1)==-1){
                    ToastUtils.showLongToast("投诉时间不能大于" + str);
                }else{
                    timeView.setText(str1);
                }
            }
        })
                .setDate(endDate)
                .setRangDate(startDate,endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        UIHelperUtils.show(this, pickerView);
    }
    private void showTypePicker() {
        if (typePickerView == null) {

            typePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    switch (options1){
                        case 0:
                            ComplaintType = "1";
                            complaintTypeView.setText(types.get(options1));

                            break;
                        case 1:
                            ComplaintType = "2";
                            complaintTypeView.setText(types.get(options1));
                            break;
                        default:
                            ComplaintType = "3";
                            complaintTypeView.setText(types.get(options1));

                            break;
                    }
                }
            }).build();
            typePickerView.setPicker(types);

        }
        typePickerView.show();
    }

    /**
     * The checks run in a fixed order and stop at the first failure with one toast. The type check
     * reads the label text, not ComplaintType, which works because the picker listener sets both
     * together.
     */
    private void postComplaint() {
        String complaintType = complaintTypeView.getText().toString();
        String time = timeView.getText().toString();
        String complainPerson = complainPersonView.getText().toString();
        String phone = phoneView.getText().toString();
        String title = titleView.getText().toString();
        String content = contentView.getText().toString();
        handlerView.getText().toString();

        if(complaintType.isEmpty()){
            ToastUtils.showShortToast("请选择投诉类型");
            return;
        }
        if(time.isEmpty()){
            ToastUtils.showShortToast("请选择时间");
            return;
        }
        if(complainPerson.isEmpty()){
            ToastUtils.showShortToast("请输入投诉人");
            return;
        }
        // The phone number is checked with RegexUtils.isPhone rather than for emptiness alone.
        if(!RegexUtils.isPhone(phone)){
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        if(title.isEmpty()){
            ToastUtils.showShortToast("请输入标题文字");
            return;
        }
        if(content.isEmpty()){
            ToastUtils.showShortToast("请输入投诉原因");
            return ;
        }
        // Whether a handler was chosen is decided by account, not by handlerView's text.
        if(account.isEmpty()){
            ToastUtils.showShortToast("请选择处理人");
            return;
        }

        Map<String,Object> map = new HashMap<>();
        // complaintSource is always "0" from this screen; vcode comes from the user held by
        // SmartApplication.
        map.put("complaintSource","0");
        map.put("complaintType",ComplaintType);
        map.put("complaintTime",time);
        map.put("complaintUserName",complainPerson);
        map.put("complaintUserPhone",phone);
        map.put("complaintTitle",title);
        map.put("content",content);
        map.put("processingUser",account);
        map.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());

        // The dialog is closed from onComplete or onError.
        showLoadingDialog();
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // toasts, setResult and finish in the callbacks run on the UI thread.
        Api.getInstance(2)
                .postComplain(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ComplaintResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ComplaintResultBean> bean) {
                        // Any other code shows no message and leaves the screen open, so the user
                        // can submit again.
                        if(bean.getCode()==0){
                            ToastUtils.showLongToast("投诉成功！");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast("投诉提交失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 12 updates the handler, so a cancelled pick keeps
        // any earlier choice; data is read without a null check, so a RESULT_OK return must carry
        // an intent.
        if(requestCode==12&&resultCode==RESULT_OK){
            account = data.getStringExtra("account");
            handlerView.setText(data.getStringExtra("name"));
        }
    }
}
