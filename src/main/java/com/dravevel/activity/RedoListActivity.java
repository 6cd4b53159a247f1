/*
 * Shows the rework log of one task in a vertical list. initView reads taskId from the intent,
 * builds an adapter over the data list, then calls redoLog. redoLog fetches entries for the stored
 * personId and the task, appends them to that same list and refreshes the adapter. Each row shows
 * the person, their phone (tap to call), the time, the result, a label chosen by type, an optional
 * reason and an optional photo strip that opens a large-image view. The view fields are assigned
 * by RedoListActivity_ViewBinding.
 */
package com.dravevel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.RedoLogBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.SPUtil;
import com.dravevel.util.Utils;
import com.dravevel.util.img.GlideCircleTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 返工记录
 */
public class RedoListActivity extends BaseActivity {

    /**
     * These view fields are assigned by RedoListActivity_ViewBinding and set to null on unbind.
     */
    RecyclerView mRecyclerView;
    TextView headerTitleTV;
    TextView headerRightTV;

    private int taskId;
    /**
     * The adapter is built over this list, and redoLog adds entries to it. Nothing ever clears it,
     * so calling redoLog twice would show every entry twice.
     */
    private ArrayList<RedoLogBean> data = new ArrayList<>();
    private BaseQuickAdapter<RedoLogBean, BaseViewHolder> adapter;
    ImageView headerBackIV;

    @Override
    protected void initUIandEvent() {

    }

    @Override
    public void initView() {
        // Falls back to -1 when the intent has no taskId, and that value is sent to the server
        // unchanged.
        taskId = getIntent().getIntExtra("taskId", -1);
        headerTitleTV.setText("返工记录");
        // The adapter is created before the request starts, so onSuccess always has a non-null
        // adapter to notify.
        setAdapter();
        redoLog();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rework_result;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    private void setAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<RedoLogBean, BaseViewHolder>(R.layout.item_rework_result, data) {
            @Override
            protected void convert(BaseViewHolder helper, final RedoLogBean item) {
                // The error image and the placeholder are the same default head picture, so a
                // missing or failing avatar URL still shows an avatar.
                Glide.with(RedoListActivity.this).load(item.getHeadPortrait()).transform(new GlideCircleTransform(RedoListActivity.this)).error(R.mipmap.gld_head_top).placeholder(R.mipmap.gld_head_top).into((ImageView) helper.getView(R.id.iv_avatar));
                helper.setText(R.id.tv_name, item.getUserName());
                helper.setText(R.id.tv_post, item.getDutyName());
                helper.setText(R.id.tv_phone, item.getPhone());
                helper.setText(R.id.tv_time, item.getTime());
                helper.setText(R.id.tv_result, item.getResult());
                // Type 0 gives the report label and type 1 the approval label; any other type
                // leaves the label text as it was.
                if (item.getType() == 0) {
                    helper.setText(R.id.tv_description, "上报说明");
                } else if (item.getType() == 1) {
                    helper.setText(R.id.tv_description, "审批说明");
                }
                // The detail text is always set, but the ll_reason block is shown only when the
                // detail is neither null nor empty.
                helper.setText(R.id.tv_handle_becacse, item.getDetail());
                if (item.getDetail() != null && !item.getDetail().isEmpty()) {
                    helper.getView(R.id.ll_reason).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_reason).setVisibility(View.GONE);
                }

                // A new listener is set on every bind, replacing the one on the recycled view, so
                // the call goes to the phone of the row now shown.
                helper.getView(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.justCall(item.getPhone());
                    }
                });

                // The photo section appears only for a non-empty image list. In that case a new
                // horizontal layout manager and a new adapter over that row's images are created
                // on every bind.
                if (item.getImages() != null && !item.getImages().isEmpty()) {
                    helper.getView(R.id.tv_photo_result).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rv_photo).setVisibility(View.VISIBLE);
                    ((RecyclerView) helper.getView(R.id.rv_photo)).setLayoutManager(new LinearLayoutManager(RedoListActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    BaseQuickAdapter imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, item.getImages()) {
                        @Override
                        protected void convert(final BaseViewHolder helper, String s) {
                            Glide.with(RedoListActivity.this).load(s).into((ImageView) helper.getView(R.id.detail_img));
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // getAdapterPosition is the index of the tapped image within
                                    // this strip, so the viewer opens the full image list at that
                                    // image.
                                    CommonUtils.gotoBigimgPage(RedoListActivity.this, helper.getAdapterPosition(), item.getImages());
                                }
                            });
                        }
                    };
                    ((RecyclerView) helper.getView(R.id.rv_photo)).setAdapter(imgAdapter);

                } else {
                    helper.getView(R.id.tv_photo_result).setVisibility(View.GONE);
                    helper.getView(R.id.rv_photo).setVisibility(View.GONE);
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
    }


    private void redoLog() {
        // The request is sent for the stored personId and the current taskId. The subscription is
        // passed to addDisposable as soon as it starts. Network work runs on the io scheduler and
        // results come back on the main thread, where the adapter is safe to touch.
        Api.getInstance(2).redolog(SPUtil.getString("personId"), taskId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedoLogBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<RedoLogBean> data) {
                        // The response entries are appended, not substituted, and
                        // notifyDataSetChanged then redraws every row.
                        RedoListActivity.this.data.addAll(data.getDatas());
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * RedoListActivity_ViewBinding calls this for headerBackIV. That is the only id handled, and
     * it closes the screen.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
        }


    }
}
