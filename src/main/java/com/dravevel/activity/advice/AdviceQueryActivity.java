/*
 * Shows one complaint in detail and lets the user record how it was handled. initView reads the
 * complaint id from the launch extras and loads the record, and the response decides whether the
 * handling result is shown read-only or an input box is offered. Confirm sends the trimmed text
 * with the user's person id and the current time, and a successful save closes the screen and
 * returns to the caller.
 */
package com.dravevel.activity.advice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.activity.SmartApplication;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.TimeUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AdviceQueryActivity extends BaseActivity {


    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_from)
    TextView mTvFrom;
    @BindView(R.id.tv_danwei)
    TextView mTvDanwei;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout mLLBottom;
    @BindView(R.id.iv_weichulipre)
    ImageView yChuiwei;
    @BindView(R.id.tv_weichulipre)
    TextView yChuiweiTv;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_chuli_content)
    TextView mTvChuliContent;
    /**
     * Complaint id from the "adaviceId" extra; it is 0 when the extra is absent, and that 0 is
     * still sent to the server.
     */
    private int adviceId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice_query;
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    public void initView() {
        headerTitleTV.setText("详情");
        adviceId = getIntent().getIntExtra("adaviceId", 0);
        getData();
    }

    /**
     * Fetches the record for adviceId; a non-zero code changes nothing on screen.
     */
    private void getData() {
        addDisposable(Api.getInstance(2).getAdviceQuery(SmartApplication.getInstance().getUser_2().getVcode(), "" + adviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdviceQuery>() {
                    @Override
                    public void accept(AdviceQuery adviceQuery) throws Exception {
                        if (adviceQuery.getCode() == 0) {
                            // ishandle 0 shows the undo icon, hides the handling text and shows
                            // the bottom bar and input. Any other value shows the handled icon and
                            // the handling text and hides the input, leaving the bottom bar as it
                            // was.
                            if (adviceQuery.getData().getIshandle() == 0) {
                                yChuiwei.setImageResource(R.mipmap.undo);
                                yChuiweiTv.setText("未处理");
                                mTvChuliContent.setVisibility(View.GONE);
                                mLLBottom.setVisibility(View.VISIBLE);
                                mEtContent.setVisibility(View.VISIBLE);
                            } else {
                                yChuiwei.setImageResource(R.mipmap.yichuli);
                                yChuiweiTv.setText("已处理");
                                mTvChuliContent.setVisibility(View.VISIBLE);
                                mEtContent.setVisibility(View.GONE);
                                mTvChuliContent.setText(adviceQuery.getData().getHandleContent());
                            }

                            // These fields are filled in both states.
                            mTvContent.setText(adviceQuery.getData().getContent());
                            // Creation time, four spaces, then the source after a fixed label.
                            mTvFrom.setText(adviceQuery.getData().getCreateTime() + "    来自" + adviceQuery.getData().getFrom());
                            mTvDanwei.setText(adviceQuery.getData().getComplaintName());
                            mTvType.setText(adviceQuery.getData().getType());
                            mTvPhone.setText(adviceQuery.getData().getComplaintPhone());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On a load error a network toast is shown and the fields stay as the layout sets them.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShortToast("网络异常请检查网络!");
                    }
                }));

    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.headerBackIV, R.id.yac_adavicexq_tv_cancle, R.id.yac_adavicexq_tv_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            // Cancel does the same as back and closes without saving.
            case R.id.yac_adavicexq_tv_cancle:
                finish();
                break;
            case R.id.yac_adavicexq_tv_queding:
                // Trimming makes input of only spaces count as empty, so it gets the prompt toast
                // instead of a request.
                String content = mEtContent.getText().toString().trim();
                if (EmptyUtils.isNotEmpty(content)) {
                    upData(content);
                } else {
                    ToastUtils.showShortToast("请输入处理内容!");
                }
                break;
        }
    }

    /**
     * Sends the reply with adviceId as text, the content, the person id from getUser_2() and the
     * current time from TimeUtils.
     */
    private void upData(String content) {

        Api.getInstance(2).upAdvice(adviceId + "", content, SmartApplication.getInstance().getUser_2().getPersonId(), TimeUtils.getNowTimeString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdviceUp>() {
                    @Override
                    public void accept(AdviceUp adviceUp) throws Exception {
                        // Code 0 confirms and finishes; if the caller is AdviceQhActivity, its
                        // onResume then reloads the counts and list. Any other code shows the
                        // server's message and keeps the screen open so the text can be sent
                        // again.
                        if (adviceUp.getCode() == 0) {
                            ToastUtils.showShortToast("处理成功");
                            finish();
                        } else {
                            ToastUtils.showShortToast(adviceUp.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error only shows a toast, and the screen and the typed text
                        // stay as they are.
                        ToastUtils.showShortToast("网络异常请检查网络!");
                    }
                });
    }
}
