/*
 * Contacts screen that loads the user's contacts from the server into a list, with the signed-in
 * user's name, phone and avatar above it. The header's right-hand view toggles search mode.
 * Entering it swaps the title for a text field, and pressing Enter there reloads contacts filtered
 * by the typed name. name holds the current filter and is reused by pull-to-refresh, so a refresh
 * repeats the last search. Views are set up in initView, while loading waits for
 * onActivityCreated.
 */
package com.dravevel.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevel.activity.SmartApplication;
import com.dravevel.base.BaseObserver;
import com.dravevel.entity.SlmhContactBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.slm.adapter.ContactsGroupAdapter;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.ResouUtils;
import com.dravevel.view.CircleImageView;
import com.dravevel.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SlmhContactsFragment extends BaseV4Fragment {
    CircleImageView avatarView;
    AppCompatTextView nameView;
    AppCompatTextView phoneView;
    TextView titleView;
    RecyclerView recyclerView;
    TextView headerRightTV;
    EditText editText;
    SwipeRefreshLayout refreshView;
    private ContactsGroupAdapter contactAdapter;
    private RelativeLayout.LayoutParams params;
    /**
     * Current search filter, empty when not searching; leaving search mode resets it to empty.
     */
    private String name = "";

    @Override
    public View getView(LayoutInflater inflate) {
        return inflate.inflate(R.layout.slmh_fragment_contacts, null);
    }

    @Override
    public void initView(View view) {
        contactAdapter = new ContactsGroupAdapter();
        titleView.setText(getString(R.string.contacts));
        recyclerView.setAdapter(contactAdapter);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's key-up triggers a search, so one press sends one request; returning
                // false lets the event continue to the field's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    LoadingDialog.showDialogForLoading(getActivity());
                    name = editText.getText().toString();
                    getContacts(name);
                }
                return false;
            }
        });
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getContacts(name);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        updateView("");
        params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        headerRightTV.setVisibility(View.VISIBLE);
        nameView.setText(SmartApplication.getInstance().getUser_2().getName());
        phoneView.setText("本机号码 " + SmartApplication.getInstance().getUser_2().getPhone());
        ImgUtils.showImageViewToCircle(getContext(), R.mipmap.user_signin_list_image_head_default_120, SmartApplication.getInstance().getUser_2().getHeadImg(), avatarView);
        getContacts(name);
    }

    /**
     * An empty label shows only the search icon; any other text is shown without an icon.
     */
    private void updateView(String content) {
        headerRightTV.setText(content);
        Drawable right = null;
        if (content.isEmpty()) {
            right = ResouUtils.getDrawable(R.mipmap.search_icon_search);
            // setCompoundDrawables draws a drawable at its bounds, so they are set to the icon's
            // minimum size or nothing would appear.
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        }
        headerRightTV.setCompoundDrawables(right, null, null, null);
    }

    private void getContacts(String name) {
        // The request runs on an IO thread and results arrive on the main thread, so the callbacks
        // can touch the adapter and views directly.
        Api.getInstance(2).getContacts(name, SmartApplication.getInstance().getUser_2().getVcode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SlmhContactBean>() {

                    @Override
                    protected void onSuccess(BaseResponse<SlmhContactBean> baseResponse) {
                        LoadingDialog.cancelDialogForLoading();
                        contactAdapter.setNewData(baseResponse.getDatas());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The refresh spinner is stopped on completion, after the base observer's
                        // own completion handling, rather than only on success.
                        refreshView.setRefreshing(false);
                    }

                });
    }

    public void onViewClicked() {
        // A visible title means normal mode, so the click enters search; otherwise it leaves
        // search, clears the filter and reloads the full list.
        if (titleView.isShown()) {
            updateView("退出");
            titleView.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            updateView("");
            name = "";
            getContacts(name);
        }
    }
}
