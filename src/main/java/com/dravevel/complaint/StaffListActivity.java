/*
 * Shows a list of staff loaded from the server, lets the user tick one, and hands that person's
 * account and name back to the caller as the activity result. initData feeds the list into
 * StaffAdapter. Row clicks come back through the adapter's OnItemSelectedListener, which stores
 * the clicked member in userBean and shows or hides the bottom bar. The back arrow and the bottom
 * bar's delete and confirm views all reach onViewClick, which reads userBean.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.complaint.adapter.StaffAdapter;
import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.interfa.OnItemSelectedListener;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择处理人
 */
public class StaffListActivity extends BaseFragmentActivity {
    /**
     * These fields are package-private because StaffListActivity_ViewBinding, in the same package,
     * assigns them. They stay null until that binding has run.
     */
    RecyclerView staffListView;
    TextView headerTitle;
    ImageView avatarView;
    TextView nameView;
    ConstraintLayout pottomView;

    private List<SignMember> staffData = new ArrayList<>();
    private StaffAdapter adapter;
    private SignMember userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews dereferences headerTitle and staffListView, which only the view binding
        // assigns. The one-argument binding constructor looks views up in the window's decor view,
        // so the layout has to be in place before initialization continues.
        setContentView(R.layout.activity_staff_list);
        super.onCreate(savedInstanceState);

        initViews();
        initData();
    }

    private void initViews() {
        headerTitle.setText("选择处理人");
        adapter = new StaffAdapter(this, staffData);
        staffListView.setAdapter(adapter);
        adapter.setSelectedListener(new OnItemSelectedListener<SignMember>() {
            @Override
            public void onSelected(SignMember data) {
                userBean = data;
                if (data.isChecked()) {
                    nameView.setText(data.getDepartment() + "\t" + data.getName());
                    pottomView.setVisibility(View.VISIBLE);
                } else {
                    pottomView.setVisibility(View.GONE);
                }
                // A missing head image is passed as an empty string rather than null.
                ImgUtils.showImageViewToCircle(getContext(), R.mipmap.gld_head_xuanz, EmptyUtils.isNotEmpty(data.getHeadImg()) ? data.getHeadImg() : "", avatarView);
            }
        });

    }

    public void onViewClick(View v) {
        if (v.getId() == R.id.headerBackIV) {
            finish();
        } else if (v.getId() == R.id.del_view) {
            // Unticks the remembered member in the data and redraws the whole list so its checkbox
            // clears, then hides the bar.
            userBean.setChecked(false);
            adapter.notifyDataSetChanged();
            pottomView.setVisibility(View.GONE);
        } else {
            // Any other clicked view is in practice the confirm view, the only other one bound to
            // this method. It returns the remembered member's account and name as extras with
            // RESULT_OK.
            Intent intent = new Intent(getContext(), ComplaintPhoneActivity.class);
            intent.putExtra("account", userBean.getAccount());
            intent.putExtra("name", userBean.getName());
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    private void initData() {
        // Fetches the contact list off the main thread and delivers it on the main thread, where
        // the adapter may be touched. Only a response with code 0 and a non-empty datas list is
        // appended; any other response leaves the list unchanged.
        Api.getInstance(2)
                .getScelectedContact(SmartApplication.getInstance().getUser_2().getVcode(), "2", "", "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SignMember>>() {
                    @Override
                    public void accept(BaseResponse<SignMember> response) {
                        if (response.getCode() == 0) {
                            if (response.getDatas() != null && response.getDatas().size() > 0) {
                                adapter.addData(response.getDatas());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request leaves the list as it was.
                        throwable.printStackTrace();
                    }
                });
    }
}
