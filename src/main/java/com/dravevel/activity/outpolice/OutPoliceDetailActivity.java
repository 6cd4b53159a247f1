/*
 * Shows one record, fetched by the id from the "OutDetailId" extra, and lets the user mark it as
 * viewed. initView reads the extras and calls getData. On success, getData fills status, time,
 * location and message from the first element of the response's datas, and shows an image that
 * opens BigImgActivity when tapped; a failed load shows a toast and closes the screen. Tapping
 * tv_updata runs unData, which on a code of 0 posts an EvenBusDetail and finishes, so the list
 * screen can reload.
 */
package com.dravevel.activity.outpolice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.outpolice.bean.EvenBusDetail;
import com.dravevel.activity.outpolice.bean.OutDetailEt;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.activity.police.bean.SaveReponse;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class OutPoliceDetailActivity extends BaseActivity {
    /**
     * Package-private so OutPoliceDetailActivity_ViewBinding can assign them.
     */
    TextView headerTitleTV;
    TextView tv_updata;
    TextView mTv_Location;
    TextView mTv_content;
    ImageView mImgShow;
    LinearLayout mLl_Bottom;
    ImageView imgTag;
    TextView tvTag;
    TextView tvTime;

    /**
     * Record id, sent both to the detail request and as the "id" entry of the status update.
     */
    private String id = "";
    // 1 posts EvenBusDetail(1) after the update, anything else posts EvenBusDetail(0)
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through OutPoliceDetailActivity_ViewBinding, using the window's
        // decor view.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_police_detail;
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    public void initView() {
        headerTitleTV.setText("越界报警详情");
        id = getIntent().getStringExtra("OutDetailId");
        // OutPoliceAllActivity starts this screen without "DetailId", so type is 0 there, and the
        // post after an update makes that list reload.
        type = getIntent().getIntExtra("DetailId", 0);
        getData();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }


    private void getData() {
        // Loads the record for id with the user's vcode; the subscription is registered so that
        // unDisposable in onDestroy can reach it.
        Api.getInstance(2).getOutDetail(SmartApplication.getInstance().getUser_2().getVcode(), id).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                OutPoliceDetailActivity.this.addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OutDetailEt>() {
            @Override
            public void accept(final OutDetailEt outDetailEt) throws Exception {
                // Only the first record in datas is read. Confirm "1" means already viewed: the
                // view time is shown and the update button hidden. Any other value shows the
                // record's date time and offers the update.
                if (outDetailEt.getDatas().get(0).getConfirm().equals("1")) {
                    imgTag.setImageResource(R.mipmap.yichuli);
                    tvTag.setText("已查看");
                    tvTime.setText(outDetailEt.getDatas().get(0).getViewTime());
                    tv_updata.setVisibility(View.GONE);
                } else {
                    imgTag.setImageResource(R.mipmap.undo);
                    tvTag.setText("未查看");
                    tvTime.setText(outDetailEt.getDatas().get(0).getDateTime());
                    tv_updata.setVisibility(View.VISIBLE);
                }
                // An empty name falls back to 未知.
                mTv_Location.setText(EmptyUtils.isNotEmpty(outDetailEt.getDatas().get(0).getName()) ? outDetailEt.getDatas().get(0).getName() : "未知");
                // With a date time T, the message reads T, two spaces and the fixed notice; an
                // empty date time shows 未知 instead.
                mTv_content.setText(EmptyUtils.isNotEmpty(outDetailEt.getDatas().get(0).getDateTime()) ? (outDetailEt.getDatas().get(0).getDateTime() + "  有人发生越界行为,请附近人员前往处理.") : "未知");
                // The image row shows only when there is an image URL; the same placeholder is
                // used while loading and on error.
                if (EmptyUtils.isNotEmpty(outDetailEt.getDatas().get(0).getImageUrl())) {
                    mLl_Bottom.setVisibility(View.VISIBLE);
                    Glide.with(OutPoliceDetailActivity.this)
                            .load(outDetailEt.getDatas().get(0).getImageUrl())
                            .placeholder(R.mipmap.comimg_fail_240_180)
                            .error(R.mipmap.comimg_fail_240_180)
                            .into(mImgShow);
                    // The viewer gets a one-item list holding this URL and starts at position 0.
                    mImgShow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", 0);
                            ArrayList<String> imgs = new ArrayList<>();
                            imgs.add(outDetailEt.getDatas().get(0).getImageUrl());
                            bundle.putStringArrayList("imgList", imgs);
                            ComUtils.hrefActivity(OutPoliceDetailActivity.this, new BigImgActivity(), bundle);
                        }
                    });
                } else {
                    mLl_Bottom.setVisibility(View.GONE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed load closes the screen, since there is no record to show.
                ToastUtils.showShortToast("请求出错!");
                finish();
            }
        });
    }

    /**
     * The ViewBinding routes both tv_updata and the back icon here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_updata:
                unData();
                break;
        }
    }

    /**
     * Sends the record id as the single "id" entry of the input map.
     */
    private void unData() {
        HashMap<String, String> input = new HashMap<String, String>();
        input.put("id", id);
        Api.getInstance(2).upDataOut(input).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SaveReponse>() {
            @Override
            public void accept(SaveReponse saveReponse) throws Exception {
                // Code 0 counts as success: the event tells a listening screen to reload, and then
                // this screen closes. Any other code or an error only shows a toast and keeps the
                // screen open, so the button can be tapped again.
                if (saveReponse.getCode() == 0) {
                    ToastUtils.showShortToast("更新状态成功!");
                    if (type == 1) {
                        EventBus.getDefault().post(new EvenBusDetail(1));
                    } else {
                        EventBus.getDefault().post(new EvenBusDetail(0));
                    }
                    finish();
                } else {
                    ToastUtils.showShortToast("更新状态失败!");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShortToast("更新状态失败!");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unDisposable();
    }

}
