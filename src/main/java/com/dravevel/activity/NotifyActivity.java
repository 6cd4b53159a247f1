/*
 * Shows notices in a list and lets a pair of radio buttons switch between the unread and read
 * sets. The chosen state lives in readState; a radio change passes it to the adapter and
 * refetches, and every onResume refetches with the current state, so coming back from another
 * screen reloads the list. Each fetch shows a loading dialog that the observer closes when the
 * request completes or fails.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dravevel.adapter.NotifyAdapter;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.ToolbarActivity;
import com.dravevel.entity.Message;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.view.LoadingDialog;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 通知
 */

public class NotifyActivity extends ToolbarActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.notif_group_view)
    RadioGroup notifGroupView;
    @BindView(R.id.unread_view)
    RadioButton unreadView;
    @BindView(R.id.read_view)
    RadioButton readView;
    private NotifyAdapter adapter;
    /**
     * Sent to the server as the read filter: 0 when the unread button is checked, 1 for any other
     * checked id. It starts at 0, so fetches made before any radio change use the unread value.
     */
    private int readState = 0;

    @Override
    protected void initData() {
        // Publishing a notice (AnnounceInfoActivity) starts from the notice list it lands in.
        setRightText(getString(R.string.announce_info));
        toolbarRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AnnounceInfoActivity.class));
            }
        });
        adapter = new NotifyAdapter(getContext());
        recyclerView.setAdapter(adapter);
        notifGroupView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.unread_view) {
                    readState = 0;
                } else {
                    readState = 1;
                }
                // The adapter gets the new state before the request starts, so it already holds it
                // when the matching list arrives in onSuccess.
                adapter.setIsRead(readState);
                getNotice();
            }
        });
    }

    /**
     * 按已读状态获取通知
     */
    private void getNotice() {
        LoadingDialog.showDialogForLoading(getActivity());
        // Person id and vcode come from the application's getUser_2 record, readState selects the
        // filter, and the fixed 100 is passed as given. The request runs on the io scheduler and
        // its result is delivered on the main thread, where the adapter may touch views.
        Api.getInstance(2).getNotice(SmartApplication.getInstance().getUser_2().getPersonId(), SmartApplication.getInstance().getUser_2().getVcode(), readState, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Message>() {
                    @Override
                    protected void onSuccess(BaseResponse<Message> response) {
                        adapter.setNewData(response.getData().getList());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The dialog is closed on both completion and error, so a failed request
                        // does not leave it on screen.
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.cancelDialogForLoading();
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNotice();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.slmh_activity_notif;
    }

    @Override
    protected String getTitleText() {
        return "通知";
    }
}
