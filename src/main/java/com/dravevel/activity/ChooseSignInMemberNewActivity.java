/*
 * Lets the user pick sign-in members from a contact list loaded from the server, then returns the
 * picked SignMember list under the extra "signMembers" with result code 1. Intent extras read in
 * initViews choose the endpoint, the preselected ids and one of three pick modes: return one row
 * on tap, toggle with a cap of three, or toggle freely. getData or getInterNetPersionData fills
 * the shared contacts list, and sortContact gives each row a pinyin key and a letter index. The
 * adapter, the side bar and the strip of picked avatars all read that list, while the counter num
 * enforces the cap and is reset on each usable reload.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.SignDepartment;
import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;
import com.dravevel.view.WaveSideBar;
import com.dravevel.view.popwindow.PopupChooseDepartment;
import com.dravevel.view.stateload.MultipleStatusView;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Description：新的选择签到人页面
 */
public class ChooseSignInMemberNewActivity extends BaseFragmentActivity implements View.OnKeyListener{
    /**
     * 联系人列表
     */
    private List<SignMember> contacts;
    /**
     * Built over the contacts list itself, so changes to that list show after a notify call;
     * setNewData later hands it the same list again.
     */
    private BaseQuickAdapter<SignMember, BaseViewHolder> mContactAdapter;
    RecyclerView mContactRv;

    /**
     * Shows the select-all state, and allChecked switches its image.
     */
    ImageView allCheckedIV;
    WaveSideBar sideBar;
    MultipleStatusView mStateView;
    /*已选人员头像容器*/
    LinearLayout headerContainerLL;
    /*部门搜索*/
    TextView tvDepartment;

    /*头部搜索栏*/
    ImageView imgSearch;
    TextView mTextCancle;
    EditText searchET;
    ViewAnimator mSearchVa;

    /**
     * mLlTop is hidden when isCanAll is "0" and is also the anchor for the department popup;
     * mll_Bottom is hidden when isSelectedOne is 1.
     */
    LinearLayout mLlTop,mll_Bottom;//头部的布局

    /**
     * Sent as the keyword on every load; it holds either typed search text or a chosen department
     * name, and an empty value loads everyone.
     */
    private String mSearchName  = "";//搜索字段
    private String SelectType = "0";//如果有区分接待人和陪同人
    /**
     * Split on commas, with each piece parsed by Integer.parseInt during a load; a non-numeric
     * piece throws inside the success consumer, and RxJava then routes it to the error consumer,
     * which shows the empty state.
     */
    private String idaStr = "";// 预先选中的人员id，逗号分隔
    /**
     * Only the exact value "0" turns on the single or capped modes; any other value, null
     * included, lets rows toggle freely.
     */
    private String isCanAll = "";//是否可以多选
    /**
     * Matters only when isCanAll is "0": 1 makes a tap return that row at once, and any other
     * value applies the cap of three.
     */
    private int isSelectedOne = 0;//当是兼容接待人时可多选，陪同人时只能单选
    private int mPageType = 0;//外网和内网请求接口的区分标识 0代表内网 1代表外网

    /**
     * In capped mode a tap may check a row only while this is below 3. Preselected matches raise
     * it during a load, and taps and header deletions move it by one.
     */
    private int num = 0;//标志位判断最多选中几个 用为它可以兼容接待人和陪同人
    List<SignDepartment> departmentList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the layout before calling super, then initViews wires the listeners, reads the
        // extras and starts the first load.
        setContentView(R.layout.activity_choose_sign_in_member_new);
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Checks every row if at least one is unchecked, otherwise unchecks them all, so repeated
     * calls toggle. With an empty list both counts are 0, so it takes the uncheck branch. num is
     * left unchanged, and the avatar strip is rebuilt from the new flags.
     */
    public void allChecked (){
        int selectedCount = 0;
        for (SignMember member : contacts) {
            if (member.isChecked()) {
                selectedCount++;
            }
        }
        if (selectedCount < contacts.size()) {
            for (SignMember member : contacts) {
                member.setChecked(true);
            }
            allCheckedIV.setImageResource(R.mipmap.reported_forms_icon_check_selected);
        } else {
            for (SignMember member : contacts) {
                member.setChecked(false);
            }
            allCheckedIV.setImageResource(R.mipmap.reported_forms_icon_check);
        }
        mContactAdapter.notifyDataSetChanged();
        refreshHeaderContainer();
    }

    private void initViews() {

        // Cancel returns the animator to its first child, clears both the field and the keyword,
        // and reloads the full list.
        mTextCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchVa.setDisplayedChild(0);
                searchET.setText("");
                mSearchName = "";
                getData();
            }
        });
        // The icon only flips the animator to the search child; the search itself starts from
        // onKey.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchVa.setDisplayedChild(1);
            }
        });

        // getStringExtra returns null for a missing extra, so idaStr, isCanAll and SelectType may
        // be null after this block; getData swaps a null SelectType for "".
        try {
            idaStr = getIntent().getStringExtra("PersionId");
            isCanAll = getIntent().getStringExtra("isCanAll");
            isSelectedOne = getIntent().getIntExtra("isSelectedOne", 0);
            mPageType = getIntent().getIntExtra("mPageType", 0);//0代表内网 1代表外网
            SelectType = getIntent().getStringExtra("SelectType");
            // Passing "0" hides the top bar, which is also where the department popup is anchored.
            if (EmptyUtils.isNotEmpty(isCanAll) && isCanAll.equals("0")) {
                mLlTop.setVisibility(View.GONE);
            } else {
                mLlTop.setVisibility(View.VISIBLE);
            }

            if (isSelectedOne==1){
                mll_Bottom.setVisibility(View.GONE);
            }else {
                mll_Bottom.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
            searchET.setOnKeyListener(this);
        // Created before the adapter and the first getData call, since both use this same list
        // object.
        contacts = new ArrayList<>();

        // RecyclerView相关
        mContactRv.setLayoutManager(new LinearLayoutManager(this));
        // Binds one row: a phone line that opens a dial dialog on tap, a check icon from the row's
        // flag, a round avatar with a default image, and department plus duty shown only when duty
        // is non-empty.
        mContactAdapter = new BaseQuickAdapter<SignMember, BaseViewHolder>(R.layout.choose_signin_member_item, contacts) {
            @Override
            protected void convert(BaseViewHolder helper, SignMember item) {
                if (EmptyUtils.isNotEmpty(item.getPhone())) {
                    helper.setText(R.id.tv_phone, item.getPhone());
                    helper.setVisible(R.id.tv_phone, true);
                    helper.setOnClickListener(R.id.tv_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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

                ImgUtils.showImageViewToCircle(mContext, R.mipmap.user_signin_list_image_head_default_80,
                        item.getHeadImg(), (ImageView) helper.getView(R.id.headIV));
                helper.setText(R.id.nameTV, item.getName());

                TextView tagTV = helper.getView(R.id.tagTV);
                if (!TextUtils.isEmpty(item.getDuty())) {
                    tagTV.setVisibility(View.VISIBLE);
                    tagTV.setText(item.getDepartment()+"  "+item.getDuty());
                } else {
                    tagTV.setVisibility(View.GONE);
                }

                // A letter header shows when a row's index differs from the row above, so a run of
                // equal indexes gets one header; e.g. indexes A, A, B show headers on rows 0 and
                // 2.
                int pos = helper.getAdapterPosition();
                TextView letterTV = helper.getView(R.id.letterTV);
                if (pos == 0 || !contacts.get(pos - 1).getIndex().equals(item.getIndex())) {
                    letterTV.setVisibility(View.VISIBLE);
                    letterTV.setText(item.getIndex());
                } else {
                    letterTV.setVisibility(View.GONE);
                }
            }
        };
        mContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Three modes: isCanAll "0" with isSelectedOne 1 returns the tapped row, isCanAll
                // "0" otherwise caps checks at three, and any other isCanAll toggles freely.
                if ("0".equals(isCanAll)) {//是否可以多选,是否只能选择一个
                    if (isSelectedOne == 1) {//如果等于1只能点击一个 返回数据
                        // The row is sent back alone under "signMembers" with result code 1, and
                        // the screen closes without changing any check flag.
                        SignMember signMember = (SignMember) adapter.getItem(position);
                        ArrayList<SignMember> list = new ArrayList<>();
                        list.add(signMember);
                        Intent mIntent = new Intent();
                        mIntent.putParcelableArrayListExtra("signMembers", list);
                        // 设置结果，并进行传送
                        setResult(1, mIntent);
                        finish();
                    } else {
                        // Below the cap a tap toggles the row and moves num up or down by one; at
                        // the cap only unchecking an already checked row is allowed.
                        if (num < 3) {
                            if (contacts.get(position).isChecked()) {
                                num--;
                            } else {
                                num++;
                            }
                            contacts.get(position).setChecked(!contacts.get(position).isChecked());
                            adapter.notifyDataSetChanged();
                            refreshHeaderContainer();
                        } else {
                            if (num == 3 && contacts.get(position).isChecked()) {//当前也需要可以取消
                                contacts.get(position).setChecked(!contacts.get(position).isChecked());
                                adapter.notifyDataSetChanged();
                                refreshHeaderContainer();
                                num--;
                            } else {
                                ToastUtils.showLongToast("选择已经达上限!!");
                            }
                        }
                    }
                } else {
                    // Free mode keeps no count, so any number of rows can be checked.
                    contacts.get(position).setChecked(!contacts.get(position).isChecked());
                    adapter.notifyDataSetChanged();
                    refreshHeaderContainer();
                }
            }
        });
        mContactRv.setAdapter(mContactAdapter);

        // 侧边字母栏初始化
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scrolls so the first row with the chosen index sits at the top; if no row has
                // that index, nothing moves.
                for (int i = 0; i < contacts.size(); ++i) {
                    if (contacts.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) mContactRv.getLayoutManager())
                                .scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        // 部门搜索
        SignDepartment department = new SignDepartment();
        // This placeholder stays at index 0 of departmentList: getSignDepartment replaces only the
        // entries after it, and picking it clears the keyword.
        department.setName("全部");
        departmentList.add(department);
        tvDepartment.setVisibility(View.VISIBLE);

        // The first load runs with an empty keyword unless the search field was already used.
        getData();
    }

    public void back() {
        finish();
    }

    /**
     * Collects the checked rows in list order; with none it shows a prompt through LogUtils.t and
     * stays open, otherwise it returns them the same way as the single-tap mode.
     */
    public void ok() {
        int selectedCount = 0;
        ArrayList<SignMember> signMembers = new ArrayList<>();
        for (SignMember member : contacts) {
            if (member.isChecked()) {
                signMembers.add(member);
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            LogUtils.t(this, "请选择人员");
            return;
        }
        Intent mIntent = new Intent();
        mIntent.putParcelableArrayListExtra("signMembers", signMembers);
        // 设置结果，并进行传送
        setResult(1, mIntent);
        finish();
    }

    public void chooseDepartment() {
        // Each call fetches the departments again and binds the popup anew with the fresh list.
        getSignDepartment();
    }

    /**
     * 刷新顶部已选人员头像
     */
    private void refreshHeaderContainer() {
        // The strip is rebuilt from scratch on each call, with one avatar per checked row in list
        // order, so it always follows the current flags.
        headerContainerLL.removeAllViews();
        for (int i = 0; i < contacts.size(); ++i) {
            SignMember member = contacts.get(i);
            if (member.isChecked()) {
                final RelativeLayout relativeLayout = (RelativeLayout) View.inflate(this, R.layout.head_image_item, null);
                final ImageView headIV = (ImageView) relativeLayout.findViewById(R.id.headIV);
                // Members with a head image and members without one pass different drawables to
                // showImageViewToCircle, and the latter pass an empty url.
                if (EmptyUtils.isNotEmpty(member.getHeadImg())) {
                    ImgUtils.showImageViewToCircle(this, R.drawable.mis_default_error, member.getHeadImg(), headIV);
                } else {
                    ImgUtils.showImageViewToCircle(this, R.mipmap.user_signin_list_image_head_default_80, "", headIV);
                }
                ImageView deleteIV = (ImageView) relativeLayout.findViewById(R.id.deleteIV);
                final SignMember signMember = member;
                deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting an avatar unchecks its row and removes only that view without
                        // rebuilding the strip; num drops by one whatever the mode.
                        num--;
                        headerContainerLL.removeView(relativeLayout);
                        signMember.setChecked(false);
                        mContactAdapter.notifyDataSetChanged();
                    }
                });
                headerContainerLL.addView(relativeLayout);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // When both the key code and the action match the checked values, the keyboard is hidden
        // and the search runs; returning false lets the EditText handle the key as well.
        if (keyCode == 66 && event.getAction() == 1) {
            Utils.hideInputWindow();
            startSearch();
        }
        return false;
    }

    public void startSearch() {
        // A blank keyword shows a prompt and keeps both the current keyword and the list shown.
        String keyword = searchET.getText().toString().trim().trim();
        if (TextUtils.isEmpty(keyword)) {
            LogUtils.t(this, "请输入搜索关键字");
            return;
        }
        mSearchName = keyword;
        LogUtils.e("搜素字段----" + mSearchName);
        getData();
    }


    /**
     * 加载外网数据
     */
    private void getInterNetPersionData() {
        // Follows the same flow as the intranet branch of getData, but its call sends neither
        // SelectType nor the saved account.
        mStateView.showLoading();
        Api.getInstance(2)
                .getScelectedContactInterNet(SmartApplication.getInstance().getUser_2().getVcode(), mSearchName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SignMember>>() {
                    @Override
                    public void accept(BaseResponse<SignMember> response) throws Exception {
                        // Only a zero code with at least one row replaces the list; any other
                        // reply, or an error, shows the empty state and leaves the old rows in
                        // contacts.
                        if (response.getCode() == 0 && response.getDatas().size() > 0) {
                            mStateView.showContent();
                            contacts.clear();
                            num = 0;

                            for (int i = 0; i < response.getDatas().size(); i++) {
                                SignMember signMember = response.getDatas().get(i);
                                // Each id in idaStr is compared with the row's id, and a match
                                // checks the row; e.g. idaStr "3,7" checks the rows with ids 3 and
                                // 7.
                                if (EmptyUtils.isNotEmpty(idaStr) && EmptyUtils.isNotEmpty(signMember.getId())) {//预先选中已传入id的人员
                                    String[] limitId = idaStr.split(",");
                                    for (int j = 0; j < limitId.length; j++) {
                                        if (Integer.parseInt(limitId[j]) == signMember.getId()) {
                                            signMember.setChecked(true);
                                            if ("0".equals(isCanAll)) {//是否可以多选,是否只能选择一个
                                                // Preselected rows count toward the cap only in the
                                                // mode that applies it. num is reset before each
                                                // reload, so only this load's matches count.
                                                num++;
                                            }
                                        }
                                    }
                                } else {
                                    // When no preselect check runs and isSelectedOne is 1, num is
                                    // set to 2, and it stays 2 for the following rows.
                                    if (isSelectedOne == 1) {
                                        num = 2;
                                    }
                                }
                                contacts.add(signMember);
                            }
                            // Sorting comes before setNewData, so the letter headers and side-bar
                            // lookups see the sorted order; refreshHeaderContainer then shows the
                            // preselected avatars.
                            sortContact(contacts);
                            mContactAdapter.setNewData(contacts);
                            refreshHeaderContainer();
                        } else {
                            mStateView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mStateView.showEmpty();
                    }
                });
    }


    private void getData() {
        mStateView.showLoading();
        // mPageType 0 uses the intranet call, which sends SelectType and the account saved under
        // "acc"; any other value goes to getInterNetPersionData.
        if (mPageType == 0) {
            Api.getInstance(2)
                    .getScelectedContact(SmartApplication.getInstance().getUser_2().getVcode(), SelectType == null ? "" : SelectType, mSearchName, SPUtil.getString("acc"))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<SignMember>>() {
                        @Override
                        public void accept(BaseResponse<SignMember> response) throws Exception {
                            // As in the other loader, contacts is cleared and num reset only when
                            // the reply has code 0 and at least one row.
                            if (response.getCode() == 0 && response.getDatas().size() > 0) {
                                mStateView.showContent();
                                contacts.clear();
                                num = 0;

                                for (int i = 0; i < response.getDatas().size(); i++) {
                                    SignMember signMember = response.getDatas().get(i);
                                    // With isCanAll "0", idaStr "3,7" checks rows 3 and 7 and
                                    // leaves num at 2, so one more tap reaches the cap; a repeated
                                    // id in idaStr counts twice.
                                    if (EmptyUtils.isNotEmpty(idaStr) && EmptyUtils.isNotEmpty(signMember.getId())) {//预先选中已传入id的人员
                                        String[] limitId = idaStr.split(",");
                                        for (int j = 0; j < limitId.length; j++) {
                                            if (Integer.parseInt(limitId[j]) == signMember.getId()) {
                                                signMember.setChecked(true);
                                                if ("0".equals(isCanAll)) {//是否可以多选,是否只能选择一个
                                                    num++;
                                                }
                                            }
                                        }
                                    } else {
                                        if (isSelectedOne == 1) {
                                            num = 2;
                                        }
                                    }
                                    contacts.add(signMember);
                                }
                                sortContact(contacts);
                                mContactAdapter.setNewData(contacts);
                                refreshHeaderContainer();
                            } else {
                                mStateView.showEmpty();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mStateView.showEmpty();
                        }
                    });
        } else {//加载外网数据
            getInterNetPersionData();
        }
    }

    /**
     * 侧边字母栏排序
     *
     * @param signMembers
     */
    private void sortContact(List<SignMember> signMembers) {
        // Builds namePinyin by replacing each Chinese char with its pinyin and keeping every other
        // char; the index comes from the first char alone: the first letter of its pinyin, the
        // upper-cased Latin letter, or "#".
        for (SignMember member : signMembers) {
            String username = member.getName();
            String resultName = "";
            String resultIndex = "";
            for (int i = 0; i < username.length(); ++i) {
                char ch = member.getName().charAt(i);
                if (Pinyin.isChinese(ch)) {
                    resultName += Pinyin.toPinyin(ch);
                    if (i == 0) {
                        resultIndex = String.valueOf(Pinyin.toPinyin(ch).charAt(0));
                    }
                } else {
                    resultName += ch;
                    if (i == 0) {
                        resultIndex = Pattern.matches("[A-Za-z]", String.valueOf(ch))
                                ? String.valueOf(ch).toUpperCase() : "#";
                    }
                }
            }
            // Each name must be non-empty, since charAt(0) is read from the built key.
            String nameStr = resultName.charAt(0) + "";
            boolean isUpper = Pattern.matches("[A-Z]", nameStr);
            boolean isLower = Pattern.matches("[a-z]", nameStr);
            String temp = "";
            if (isUpper) {
                temp = resultName;
            } else {
                // A key starting with a lower-case letter has its case swapped char by char: codes
                // 97 and up are upper-cased and the rest lower-cased, so "abC" becomes "ABc".
                if (isLower) {
                    StringBuffer stringBuffer = new StringBuffer();
                    char[] ch = resultName.toCharArray();
                    for (int i = 0; i < resultName.length(); i++) {
                        if (ch[i] >= 97) {
                            stringBuffer.append(("" + ch[i]).toUpperCase());
                        } else {
                            stringBuffer.append(("" + ch[i]).toLowerCase());
                        }
                    }
                    temp = stringBuffer.toString();
                } else {
                    // Keys not starting with a Latin letter get a "#" prefix: "1ab" becomes
                    // "#1ab". A name starting with a char that is neither Chinese nor Latin gets
                    // index "#".
                    temp = "#" + resultName;
                }
            }
            // namePinyin drives the sort order, while index drives the letter headers and the
            // side-bar jumps.
            member.setNamePinyin(temp);
            member.setIndex(resultIndex);
        }
        // Keys starting with A–Z are ordered by their first letter only. Any other key, such
        // as a "#" key, compares as greater, so those rows go after lettered ones.
        // Collections.sort is stable, so rows with the same first letter keep their server order.
        Collections.sort(signMembers, new Comparator<SignMember>() {
            @Override
            public int compare(SignMember lhs, SignMember rhs) {
                String firstLetterLhs = lhs.getNamePinyin().charAt(0) + "";
                String firstLetterRhs = rhs.getNamePinyin().charAt(0) + "";
                boolean isUpperLhs = Pattern.matches("[A-Z]", firstLetterLhs);
                boolean isUpperRhs = Pattern.matches("[A-Z]", firstLetterRhs);
                if (isUpperLhs && isUpperRhs) {
                    return firstLetterLhs.compareTo(firstLetterRhs);
                }
                if (isUpperLhs) {
                    return -1;
                }
                return isUpperRhs ? 1 : 0;
            }
        });
    }

    /*获取部门列表*/
    private void getSignDepartment() {
        // Failures reach an empty error consumer, so a failed fetch changes nothing on screen and
        // keeps any earlier popup binding.
        Api.getInstance(2)
                .getSignDepartment(SmartApplication.getInstance().getUser_2().getVcode(), SPUtil.getString("acc"))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SignDepartment>>() {
                    @Override
                    public void accept(BaseResponse<SignDepartment> response) throws Exception {
                        // The popup is bound only after a successful, non-empty department
                        // response. Each call replaces the entries after "全部" with the response.
                        if (response.getCode() == 0 && response.getDatas().size() > 0) {
                            departmentList.subList(1, departmentList.size()).clear();
                            departmentList.addAll(response.getDatas());
                            PopupChooseDepartment.bindEvent(ChooseSignInMemberNewActivity.this, mLlTop, departmentList, new PopupChooseDepartment.OnPopListener() {
                                @Override
                                public void setType(SignDepartment name) {
                                    // Choosing a department shows its name and reloads with that
                                    // name as the keyword; "全部" reloads with an empty keyword.
                                    tvDepartment.setText(name.getName());
                                    mSearchName = name.getName();
                                    if ("全部".equals(name.getName())) {
                                        mSearchName = "";
                                    }
                                    getData();
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
