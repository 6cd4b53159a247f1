/*
 * Lists members fetched from Api.personList, shows them with loading, content and empty states,
 * and returns a chosen member to the caller. A search box in a ViewAnimator filters by name: Enter
 * runs the search, and cancel clears the filter and reloads. With isSelectedOne at 1, as set and
 * never changed here, tapping a row returns that member as "signMembers" with result code 1 and
 * closes. The other branch toggles check marks, counting them in num with a cap of three. getData
 * resets contacts and num on each successful reply.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.PersonListBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentMemberNewActivity extends BaseFragmentActivity implements View.OnKeyListener {
    //多状态视图
    MultipleStatusView multipleStatusView;
    ImageView headerBackIV, searchIV, imgSearch;
    TextView contactCancel;
    ViewAnimator contactSearchVa;
    RecyclerView rvContacts;
    EditText searchET;
    private List<PersonListBean> contacts;
    private BaseQuickAdapter<PersonListBean, BaseViewHolder> mContactAdapter;
    private String mSearchName = "";
    private String SelectType = "";
    private String isCanAll = "";
    /**
     * 1 means a tap returns one member at once; any other value switches to check-mark selection.
     */
    private int isSelectedOne = 1;
    private int mPageType = 0;
    /**
     * Checked rows in check-mark mode; getData resets it to 0, or to 2 in single-select mode.
     */
    private int num = 0;

    /**
     * 初始化业务逻辑
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_environment_menber_new);
        // ButterKnife fills the view fields before initViews uses them.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * 初始化各种控件
     */
    private void initViews() {
        //搜索取消
        contactCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Child 0 is the plain header. Clearing mSearchName makes the reload unfiltered.
                contactSearchVa.setDisplayedChild(0);
                searchET.setText("");
                mSearchName = "";
                getData();
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child 1 holds the search input.
                contactSearchVa.setDisplayedChild(1);

            }
        });
        searchET.setOnKeyListener(this);
        //联系人列表逻辑初始化
        contacts = new ArrayList<>();
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        mContactAdapter = new BaseQuickAdapter<PersonListBean, BaseViewHolder>(R.layout.choose_signin_member_item, contacts) {
            @Override
            protected void convert(BaseViewHolder helper, final PersonListBean item) {
                // The phone row is shown and tappable only when a number is present; the listener
                // is set on each bind so reused rows dial the current item's number.
                if (EmptyUtils.isNotEmpty(item.getPhone())) {
                    helper.setText(R.id.tv_phone, item.getPhone());
                    helper.setVisible(R.id.tv_phone, true);
                    helper.setOnClickListener(R.id.tv_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonUtils.getPhoneDialog(mContext, item.getPhone()).show();
                        }
                    });
                } else {
                    helper.setVisible(R.id.tv_phone, false);
                }

                if (item.isChecked()) {
                    helper.setImageResource(R.id.checkIV, R.mipmap.reported_forms_icon_check_selected);
                } else {
                    helper.setImageResource(R.id.checkIV, R.mipmap.reported_forms_icon_check);
                }
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.gld_head_top, item.getHeadPortrait(), (ImageView) helper.getView(R.id.headIV));
                helper.setText(R.id.nameTV, item.getUserName());
                TextView tagTV = (TextView) helper.getView(R.id.tagTV);
                if (!TextUtils.isEmpty(item.getDutyName())) {
                    tagTV.setVisibility(View.VISIBLE);
                    tagTV.setText(item.getDutyName());
                } else {
                    tagTV.setVisibility(View.GONE);
                }
                // The letter header is hidden on every row.
                helper.getView(R.id.letterTV).setVisibility(View.GONE);
            }
        };
        //设置条目事件监听
        mContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelectedOne == 1) {
                    //把数据传回
                    PersonListBean data = (PersonListBean) adapter.getItem(position);
                    List<PersonListBean> temp = new ArrayList<>();
                    temp.add(data);
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("signMembers", (ArrayList<? extends Parcelable>) temp);
                    // Result code 1 with the "signMembers" list of one item tells the caller a
                    // member was picked.
                    setResult(1, intent);
                    finish();
                } else {
                    // Example: with num at 2, tapping an unchecked row checks it and makes num 3.
                    // At 3, an unchecked row only shows the limit toast, while a checked row
                    // unchecks and num drops to 2.
                    if (num < 3) {
                        if (contacts.get(position).isChecked()) {
                            num--;
                        } else {
                            num++;
                        }
                        //改动原集合中的值
                        contacts.get(position).setChecked(!contacts.get(position).isChecked());
                        // notifyDataSetChanged redraws every row so the check icons match the
                        // flags.
                        adapter.notifyDataSetChanged();
                    } else if (num == 3) {
                        if (contacts.get(position).isChecked()) {
                            //改动原集合中的值
                            contacts.get(position).setChecked(!contacts.get(position).isChecked());
                            adapter.notifyDataSetChanged();
                            num--;
                        } else {
                            ToastUtils.showLongToast("选择已经达上限!!");
                        }
                    } else {
                        ToastUtils.showLongToast("选择已经达上限!!");
                    }
                }

            }
        });
        rvContacts.setAdapter(mContactAdapter);
        getData();
    }

    public void back() {
        finish();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            //点击搜索逻辑处理
            case KeyEvent.KEYCODE_ENTER:
                // Only the key-up half of Enter starts a search, so one press searches once.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    Utils.hideInputWindow();
                    startSearch();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the key event unconsumed, so the EditText still gets its default
        // handling.
        return false;
    }

    /**
     * 执行搜索
     */
    public void startSearch() {
        String search = searchET.getText().toString().trim().trim();
        // An empty query returns before any request, keeping the old filter and list.
        if (TextUtils.isEmpty(search)) {
            LogUtils.t(this, "请输入搜索关键字");
            return;
        }
        mSearchName = search;
        LogUtils.e("搜素字段----" + mSearchName);
        getData();
    }

    /**
     * 实现网络请求，来请求数据，并且解析数据
     */
    private void getData() {
        // The loading state is shown before the request and replaced by content or empty once it
        // ends.
        multipleStatusView.showLoading();
        // The request is made on the IO scheduler. The subscription is handed to addDisposable,
        // and results are observed on the main thread, so the callbacks may touch views.
        Api.getInstance(2).personList(1, 100, mSearchName, SPUtil.getString("personId")).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<PersonListBean>>() {
            @Override
            public void accept(BaseResponse<PersonListBean> bean) throws Exception {
                // Only code 0 with at least one item shows content; any other code, an empty list
                // or an error shows the empty state.
                if (bean.getCode() == 0) {
                    if (bean.getDatas().size() > 0) {
                        multipleStatusView.showContent();
                        // The list and the checked count start fresh on each reply, so a new
                        // search doesn't keep old checks or counts.
                        contacts.clear();
                        num = 0;
                        for (int i = 0; i < bean.getDatas().size(); i++) {
                            PersonListBean personListBean = bean.getDatas().get(i);
                            if (isSelectedOne == 1) {
                                num = 2;
                            }
                            contacts.add(personListBean);
                        }
                        // setNewData gets the same contacts list that the click handler indexes
                        // into.
                        mContactAdapter.setNewData(contacts);
                    } else {
                        multipleStatusView.showEmpty();
                    }
                } else {
                    multipleStatusView.showEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the log gets the message, the user gets a toast, and the view shows
                // the empty state.
                LogUtils.e("获取成员列表失败----" + throwable.getMessage());
                ToastUtils.showLongToast("获取成员列表失败，请稍后重试");
                multipleStatusView.showEmpty();
            }
        });
    }
}
