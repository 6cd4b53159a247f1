/*
 * Shows the detail of one announcement. initData reads the Message passed under "msg" and requests
 * its detail on an IO thread. On the main thread it fills the four text views through bindData and
 * the picture grid through picAdapter. A loading dialog opens before the request and closes on
 * either completion or error. Tapping a picture opens the big-image page at that position, over
 * the adapter's whole picture list.
 */
package com.dravevel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevel.adapter.AnnounceInfoPicAdapter;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.ToolbarActivity;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.Message;
import com.dravevel.entity.MessageBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.util.ResouUtils;
import com.dravevel.view.DividerGridItemDecoration;
import com.dravevel.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 功能描述: 公告
 */
public class AnnounceInfodetailActivity extends ToolbarActivity {

    /**
     * The view fields stay package-private so the binding class can assign them; initData uses
     * them, so binding must have run first.
     */
    TextView titleView;
    TextView nameView;
    TextView dateView;
    TextView contentView;
    RecyclerView recyclerView;

    private AnnounceInfoPicAdapter picAdapter;

    @Override
    protected void initData() {
        picAdapter = new AnnounceInfoPicAdapter();
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's whole list goes along with the position, so index 2 in the grid
                // opens the third picture of that same list.
                CommonUtils.gotoBigimgPage(getContext(),position,
                        (ArrayList) picAdapter.getData());
            }
        });
        recyclerView.setAdapter(picAdapter);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(ResouUtils.getDimension(R.dimen.dp_10)));

        // The Intent must carry "msg"; without it message is null and the request call below
        // throws before any dialog is closed.
        Message message= (Message) getIntent().getParcelableExtra("msg");
        LoadingDialog.showDialogForLoading(getActivity());
        // The request takes the message's info type, its numeric id as a string, and the logged-in
        // user's person id.
        Api.getInstance(2).getNoticeDetail(message.getInfoType(),
                String.valueOf(message.getId()),
                SmartApplication.getInstance().getUser_2().getPersonId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<MessageBean> response) {
                        MessageBean messageBean = response.getData();
                        bindData(messageBean);
                        // An empty picture list leaves the adapter as it was, so the grid stays
                        // empty.
                        if (!messageBean.getImageList().isEmpty()){
                            picAdapter.setNewData(messageBean.getImageList());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The dialog is closed on both terminal paths, completion here and failure
                        // in onError.
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.cancelDialogForLoading();
                        super.onError(e);
                    }
                });

    }


    private void bindData(MessageBean messageBean){
        titleView.setText(messageBean.getTitle());
        // The author and date fields get fixed Chinese label prefixes before the server values.
        nameView.setText("发布人："+messageBean.getAuthor());
        dateView.setText("发布日期："+messageBean.getPublishTime());
        contentView.setText(messageBean.getContent());
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }

    @Override
    protected int getLayoutResID() {
        return com.dravevel.scenic.qhls.R.layout.activity_announce_detai;
    }
}
