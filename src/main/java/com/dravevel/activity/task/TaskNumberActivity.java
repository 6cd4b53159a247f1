/*
 * Lets the user pick staff members from a list fetched from the server and returns them to the
 * caller as a Parcelable list under "signMembers" with result code 1. Intent extras set the mode:
 * preset ids to pre-check, whether the top bar is shown (a "0" also caps multi-pick at three), and
 * a single-pick mode that returns on the first tap. getData loads either a person list filtered
 * locally by mSearchName or a server-searched list. sortContact then assigns pinyin keys and index
 * letters before the adapter is refreshed. Each click handler keeps three things in step: the
 * counter num, the checked flags on contacts and the chip row built by refreshHeaderContainer.
 */
package com.dravevel.activity.task;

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
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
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
 * Implements OnKeyListener so that the search field can start a search from the Enter key.
 */
public class TaskNumberActivity extends BaseFragmentActivity implements View.OnKeyListener {

    /**
     * Row of removable avatar chips, one per checked member, rebuilt from scratch by
     * refreshHeaderContainer.
     */
    LinearLayout headerContainerLL;
    /**
     * Select-all icon; allChecked switches it between the selected and the plain check image.
     */
    ImageView allCheckedIV;
    RecyclerView mContactRv;

    /**
     * Shows the name of the department last chosen in the popup.
     */
    TextView tvDepartment;
    WaveSideBar sideBar;
    LinearLayout llNoData;
    /**
     * The search icon switches this to child 1, and the cancel text switches it back to child 0.
     */
    ViewAnimator mSearchVa;
    ImageView imgSearch;
    EditText searchET;
    TextView mTextCancle;
    /**
     * Hidden when isCanAll is "0"; it also serves as the anchor for the department popup.
     */
    LinearLayout mLlTop;

    /**
     * Shows the loading, content or empty state around each request.
     */
    MultipleStatusView mStateView;
    /**
     * Backing list shared with mContactAdapter; every reload clears and refills this same
     * instance.
     */
    private List<SignMember> contacts;
    private BaseQuickAdapter<SignMember, BaseViewHolder> mContactAdapter;
    /**
     * Filter text shared by the search field and the department popup. getData treats an empty
     * value as no filter, and the server search receives it as is.
     */
    private String mSearchName = "";
    private String SelectType = "0";
    /**
     * Comma-separated member ids to pre-check, such as "12,7"; each part is parsed as an int.
     */
    private String idaStr = "";
    /**
     * A value of "0" hides the top bar and limits multi-pick to three members; any other value, or
     * none, allows free picking.
     */
    private String isCanAll = "";
    /**
     * A value of 1 hides the bottom bar and makes a tap return that one member at once.
     */
    private int isSelectedOne = 0;
    /**
     * 0 loads the person list by personId and filters it here; any other value uses the server
     * search.
     */
    private int mPageType = 0;
    private int num = 0; //记录已经选中的人数
    /**
     * Index 0 holds the "全部" entry added in initViews; fetched departments follow it.
     */
    List<SignDepartment> departmentList = new ArrayList<>();
    LinearLayout mll_Bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. initViews then uses the view fields, which this
        // class never assigns, so they must hold views by that point.
        setContentView(R.layout.activity_choose_sign_in_member_new);
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * If any member is unchecked, all become checked; only when every member is already checked
     * are all cleared. With 2 of 5 checked, all 5 become checked; with 5 of 5, none stay checked.
     * An empty list takes the clearing branch and shows the plain icon.
     */
    public void allChecked() {
        int checkedNumber = 0;
        for (SignMember signMember : contacts) {
            if (signMember.isChecked()) {
                checkedNumber++;
            }
        }
        if (checkedNumber < contacts.size()) {
            for (SignMember signMember : contacts) {
                signMember.setChecked(true);
            }
            allCheckedIV.setImageResource(R.mipmap.reported_forms_icon_check_selected);
        } else {
            for (SignMember signMember : contacts) {
                signMember.setChecked(false);
            }
            allCheckedIV.setImageResource(R.mipmap.reported_forms_icon_check);
        }
        // The adapter redraws the row check images, and refreshHeaderContainer rebuilds the chip
        // row to match.
        mContactAdapter.notifyDataSetChanged();
        refreshHeaderContainer();
    }

    private void initViews() {

        // Cancel returns to the first child, clears the filter and reloads the full list.
        mTextCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchVa.setDisplayedChild(0);
                searchET.setText("");
                mSearchName = "";
                getData();
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchVa.setDisplayedChild(1);

            }
        });
        // Any exception while reading the extras or setting bar visibility is printed, and setup
        // carries on with whatever values were already set.
        try {
            idaStr = getIntent().getStringExtra("PersionId");
            isCanAll = getIntent().getStringExtra("isCanAll");
            isSelectedOne = getIntent().getIntExtra("isSelectedOne", 0);
            mPageType = getIntent().getIntExtra("mPageType", 0);
            SelectType = getIntent().getStringExtra("SelectType");
            // Only an explicit "0" hides the top bar; null or any other value shows it.
            if (EmptyUtils.isNotEmpty(isCanAll) && isCanAll.equals("0")) {
                mLlTop.setVisibility(View.GONE);
            } else {
                mLlTop.setVisibility(View.VISIBLE);
            }
            if (isSelectedOne == 1) {  //如果等于1就 只能选一个
                mll_Bottom.setVisibility(View.GONE);
            } else {
                mll_Bottom.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pressing Enter in the search field runs startSearch through onKey.
        searchET.setOnKeyListener(this);
        contacts = new ArrayList<>();
        mContactRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads contacts directly, so the list must stay sorted for the letter headers
        // in convert to group correctly.
        mContactAdapter = new BaseQuickAdapter<SignMember, BaseViewHolder>(R.layout.choose_signin_member_item, contacts) {
            @Override
            protected void convert(BaseViewHolder holder, final SignMember item) {
                // The phone text is shown and dialable only when a number is present; a recycled
                // holder hides it otherwise.
                if (EmptyUtils.isNotEmpty(item.getPhone())) {
                    holder.setText(R.id.tv_phone, item.getPhone());
                    holder.setVisible(R.id.tv_phone, true);
                    holder.setOnClickListener(R.id.tv_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.getPhoneDialog(mContext, item.getPhone()).show();
                        }
                    });
                } else {
                    holder.setVisible(R.id.tv_phone, false);
                }
                // Both branches set an image, so a recycled row never keeps a stale check.
                if (item.isChecked()) {
                    holder.setImageResource(R.id.checkIV, R.mipmap.reported_forms_icon_check_selected);
                } else {
                    holder.setImageResource(R.id.checkIV, R.mipmap.reported_forms_icon_check);
                }
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.user_signin_list_image_head_default_80, item.getHeadImg(), (ImageView) holder.getView(R.id.headIV));
                holder.setText(R.id.nameTV, item.getName());
                TextView tagTV = holder.getView(R.id.tagTV);
                // With a duty, the tag shows the department and the duty joined by two spaces.
                // Otherwise it is built from the department name and the post name: "A" and "B"
                // give "A - B", either one alone gives just that one, and neither hides the tag.
                if (!TextUtils.isEmpty(item.getDuty())) {
                    tagTV.setVisibility(View.VISIBLE);
                    tagTV.setText(item.getDepartment() + "  " + item.getDuty());
                } else {
                    StringBuffer sb = new StringBuffer();
                    if (!TextUtils.isEmpty(item.getDepartmentName())) {
                        if (!TextUtils.isEmpty(item.getPostName())) {
                            sb.append(item.getDepartmentName() + " - ");
                        } else {
                            sb.append(item.getDepartmentName());
                        }
                    }
                    if (!TextUtils.isEmpty(item.getPostName())) {
                        sb.append(item.getPostName());
                    }
                    if (TextUtils.isEmpty(sb.toString())) {
                        tagTV.setVisibility(View.GONE);
                    } else {
                        tagTV.setVisibility(View.VISIBLE);
                        tagTV.setText(sb.toString());
                    }
                }
                // A letter header appears on the first row and wherever the index differs from the
                // previous row. For indexes B, B, C the headers show on rows 0 and 2 only. This
                // relies on sortContact having grouped equal indexes together.
                int currentPosition = holder.getAdapterPosition();
                TextView tvLetter = holder.getView(R.id.letterTV);
                if (currentPosition == 0 || !contacts.get(currentPosition - 1).getIndex().equals(item.getIndex())) {
                    tvLetter.setVisibility(View.VISIBLE);
                    tvLetter.setText(item.getIndex());
                } else {
                    tvLetter.setVisibility(View.GONE);
                }
            }
        };
        // There are three modes. With isCanAll "0" and isSelectedOne 1, the tapped member is
        // returned at once. With isCanAll "0" and any other isSelectedOne, num caps checked
        // members at three. With any other isCanAll, each tap just toggles the row with no cap.
        mContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("0".equals(isCanAll)) {// 只能选人不能全选
                    if (isSelectedOne == 1) {  //如果只能单选
                        // The adapter wraps contacts, so its item at position is the same member
                        // as contacts.get(position).
                        SignMember item = (SignMember) adapter.getItem(position);
                        //返回选择人员List
                        ArrayList<SignMember> signMemberList = new ArrayList<>();
                        signMemberList.add(item);
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("signMembers", signMemberList);
                        // Uses the same extra name and result code 1 as ok(), so the caller reads
                        // both paths the same way.
                        setResult(1, intent);
                        finish();
                        return;
                    }
                    // Below the cap a tap toggles the member and num follows it. With num at 2,
                    // checking a new member makes 3. A further new pick then falls to the toast
                    // branch, while tapping a checked member still unchecks it and lowers num.
                    if (num < 3) {   //如果已经选择人小于3个了
                        if (contacts.get(position).isChecked()) {  //免受影响  在已经选择 3个情况下 在选择已经选择了的
                            num--;
                        } else {
                            num++;
                        }
                        contacts.get(position).setChecked(!contacts.get(position).isChecked());
                        adapter.notifyDataSetChanged();
                        refreshHeaderContainer();
                    } else if (num == 3) {
                        //如果选择的是已经选择的删除
                        if (contacts.get(position).isChecked()) {
                            contacts.get(position).setChecked(!contacts.get(position).isChecked());
                            adapter.notifyDataSetChanged();
                            refreshHeaderContainer();
                            num--;
                        } else {
                            ToastUtils.showLongToast("选择已经达上限!!");
                        }
                    } else {
                        // When preset ids already checked more than three members, num starts
                        // above 3 and taps here only show the toast; chip deletes still lower num.
                        ToastUtils.showLongToast("选择已经达上限!!");
                    }
                } else {
                    // Outside capped mode the tap only flips the flag, and num is left as it is.
                    contacts.get(position).setChecked(!contacts.get(position).isChecked());
                    adapter.notifyDataSetChanged();
                    refreshHeaderContainer();
                }
            }
        });
        mContactRv.setAdapter(mContactAdapter);
        // Scrolls so that the first member with the chosen index sits at the top; an index with no
        // member does nothing.
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getIndex().equals(index)) {
                        LinearLayoutManager llm = (LinearLayoutManager) mContactRv.getLayoutManager();
                        llm.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        // This leading entry has only a name and stands for all departments; picking it clears the
        // filter in the popup listener.
        SignDepartment department = new SignDepartment();
        department.setName("全部");
        departmentList.add(department);
        tvDepartment.setVisibility(View.VISIBLE);
        // The first load runs with an empty filter, so in page type 0 every returned member is
        // kept.
        getData();
    }

    public void back() {
        finish();
    }

    /**
     * Returns every checked member in list order. With none checked it shows a hint and the screen
     * stays open.
     */
    public void ok() {
        ArrayList<SignMember> signMemberList = new ArrayList<>();
        int checkedNumber = 0;
        for (SignMember signMember : contacts) {
            if (signMember.isChecked()) {
                signMemberList.add(signMember);
                checkedNumber++;
            }
        }
        if (checkedNumber == 0) {
            LogUtils.t(this, "请选择人员");
        } else {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("signMembers", signMemberList);
            setResult(1, intent);
            finish();
        }
    }

    public void chooseDepartment() {
        // Each call fetches the department list anew.
        getSignDepartment();
    }

    /**
     * Shows the no-data view when contacts is empty, then rebuilds the chip row in list order so
     * it matches the checked flags.
     */
    private void refreshHeaderContainer() {
        if (contacts.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
        headerContainerLL.removeAllViews();

        for (int i = 0; i < contacts.size(); i++) {
            final SignMember signMember = contacts.get(i);
            if (signMember.isChecked()) {
                final RelativeLayout relativeLayout = (RelativeLayout) View.inflate(this, R.layout.head_image_item, null);
                ImageView headIV = (ImageView) relativeLayout.findViewById(R.id.headIV);
                // A member with a head image loads it with the error drawable as placeholder;
                // others show the default avatar directly.
                if (EmptyUtils.isNotEmpty(signMember.getHeadImg())) {
                    ImgUtils.showImageViewToCircle(this, R.drawable.mis_default_error, signMember.getHeadImg(), headIV);
                } else {
                    ImgUtils.showImageViewToCircle(this, R.mipmap.user_signin_list_image_head_default_80, "", headIV);
                }
                ((ImageView) relativeLayout.findViewById(R.id.deleteIV)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deleting a chip unchecks the member and lowers num, which frees a slot
                        // under the three-member cap. The row's check image updates through
                        // notifyDataSetChanged.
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
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Acts only on the Enter key release, so one press triggers one search rather than two.
        // Returning false lets the field still handle the key normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == keyEvent.getAction()) {
            Utils.hideInputWindow();
            startSearch();
        }
        return false;
    }

    public void startSearch() {
        // An empty box leaves the previous mSearchName in place and only shows a hint; otherwise
        // the trimmed text becomes the filter and the list reloads.
        String name = searchET.getText().toString().trim().trim();
        if (TextUtils.isEmpty(name)) {
            LogUtils.t(this, "请输入搜索关键字");
        } else {
            mSearchName = name;
            LogUtils.e("搜素字段----" + mSearchName);
            getData();
        }
    }

    private void getInterNetPersionData() {
        mStateView.showLoading();
        // Server-side search: mSearchName is sent with the user's vcode, and every returned member
        // is kept, unlike the local filter in getData.
        Api.getInstance(2).getScelectedContactInterNet(SmartApplication.getInstance().getUser_2().getVcode(), mSearchName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands the subscription to addDisposable as soon as the request starts.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SignMember>>() {
                    @Override
                    public void accept(BaseResponse<SignMember> response) throws Exception {
                        // An error code or an empty list shows the empty state and leaves the
                        // previous contacts in place.
                        if (response.getCode() == 0 && response.getDatas().size() > 0) {
                            mStateView.showContent();
                            // The list and num are rebuilt from scratch. The response brings new
                            // member objects, so checks made before a reload are replaced by the
                            // preset ids.
                            contacts.clear();
                            num = 0;
                            for (int i = 0; i < response.getDatas().size(); i++) {
                                SignMember signMember = response.getDatas().get(i);
                                // Each member is matched against every id in idaStr. With idaStr
                                // "12,7", the member with id 7 is checked, and num rises only in
                                // capped mode. A part that is not a number makes parseInt throw,
                                // and the error consumer then shows the empty state.
                                if (EmptyUtils.isNotEmpty(idaStr) && EmptyUtils.isNotEmpty(signMember.getId())) {
                                    String[] split = idaStr.split(",");
                                    for (int j = 0; j < split.length; j++) {
                                        if (Integer.parseInt(split[j]) == signMember.getId()) {
                                            signMember.setChecked(true);
                                            if ("0".equals(isCanAll)) {
                                                num++;
                                            }
                                        }
                                    }
                                } else if (isSelectedOne == 1) {
                                    num = 2;
                                }
                                contacts.add(signMember);
                            }
                            // Sorting runs before setNewData, so each member has its index and
                            // pinyin key by the time rows bind.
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
                        // A network or parsing failure shows the empty state.
                        mStateView.showEmpty();
                    }
                });
    }

    private void getData() {
        mStateView.showLoading();
        // Page type 0 fetches the person list by the user's personId and filters it here; other
        // types go to getInterNetPersionData.
        if (mPageType == 0) {
            Api.getInstance(2).getPersonList(SmartApplication.getInstance().getUser_2().getPersonId())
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
                            // Handles the response the same way as getInterNetPersionData, except
                            // for the filter at the end of the loop.
                            if (response.getCode() == 0 && response.getDatas().size() > 0) {
                                mStateView.showContent();
                                contacts.clear();
                                num = 0;
                                for (int i = 0; i < response.getDatas().size(); i++) {
                                    SignMember signMember = response.getDatas().get(i);
                                    if (EmptyUtils.isNotEmpty(idaStr) && EmptyUtils.isNotEmpty(signMember.getId())) {
                                        String[] split = idaStr.split(",");
                                        for (int j = 0; j < split.length; j++) {
                                            if (Integer.parseInt(split[j]) == signMember.getId()) {
                                                signMember.setChecked(true);
                                                if ("0".equals(isCanAll)) {
                                                    num++;
                                                }
                                            }
                                        }
                                    } else if (isSelectedOne == 1) {
                                        num = 2;
                                    }
                                    // Keeps a member whose name contains mSearchName, or whose
                                    // post or department name equals it exactly. An empty filter
                                    // keeps everyone, since every string contains the empty
                                    // string. A department picked in the popup keeps that
                                    // department's members. Preset ids are counted in num before
                                    // this filter, so members it drops still count toward the cap.
                                    if (signMember.getName().contains(mSearchName) ||
                                            mSearchName.equals(signMember.getPostName()) ||
                                            mSearchName.equals(signMember.getDepartmentName())) {
                                        contacts.add(signMember);
                                    }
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
        } else {
            getInterNetPersionData();
        }
    }

    /**
     * Sets each member's index letter and pinyin sort key, then orders the list by the first
     * character of the key only.
     */
    private void sortContact(List<SignMember> contact) {
        for (SignMember signMember : contact) {
            String name = signMember.getName();
            StringBuilder pinyinContact = new StringBuilder();
            String letter = "";
            for (int i = 0; i < name.length(); i++) {
                char character = signMember.getName().charAt(i);
                // index comes from the pinyin initial of a Chinese first character, or from a
                // Latin first letter in upper case. Any other first character gives "#".
                if (Pinyin.isChinese(character)) {
                    pinyinContact.append(Pinyin.toPinyin(character));
                    if (i == 0) {
                        letter = String.valueOf(Pinyin.toPinyin(character).charAt(0));
                    }
                } else {
                    pinyinContact.append(character);
                    if (i == 0) {
                        letter = Pattern.matches("[A-Za-z]", String.valueOf(character))
                                ? String.valueOf(character).toUpperCase() : "#";
                    }
                }
            }
            // A key that starts with an upper-case letter stays as built. One that starts with
            // neither case gets "#" in front, so "1abc" becomes "#1abc".
            String pinyin = pinyinContact.toString();
            String firstEn = pinyin.charAt(0) + "";
            boolean isEn = Pattern.matches("[A-Z]", firstEn);
            String isEn2 = pinyin.charAt(0) + "";
            boolean isEn3 = Pattern.matches("[a-z]", isEn2);
            if (!isEn) {
                if (!isEn3) {
                    pinyin = "#" + pinyin;
                } else {
                    // swap the case of every character
                    StringBuffer str = new StringBuffer();
                    // A key starting in lower case has characters below 'a' lowered and the rest
                    // raised, so "bOb" becomes "BoB" and now starts upper case.
                    char[] nameChar = pinyin.toCharArray();
                    for (int i = 0; i < pinyin.length(); i++) {
                        if (nameChar[i] < 97) {
                            str.append((nameChar[i] + "").toLowerCase());
                        } else {
                            str.append((nameChar[i] + "").toUpperCase());
                        }
                    }
                    pinyin = str.toString();
                }
            }
            signMember.setNamePinyin(pinyin);
            signMember.setIndex(letter);
        }
        // Keys starting with A to Z sort by that letter and come before all other keys. Two
        // non-letter keys, or two with the same first letter, compare equal, and Collections.sort
        // is stable, so those keep their incoming order. First letters B, #, A end up ordered A,
        // B, #.
        Collections.sort(contact, new Comparator<SignMember>() {
            @Override
            public int compare(SignMember lhs, SignMember rhs) {
                String a = lhs.getNamePinyin().charAt(0) + "";
                String b = rhs.getNamePinyin().charAt(0) + "";
                boolean aEn = Pattern.matches("[A-Z]", a);
                boolean bEn = Pattern.matches("[A-Z]", b);
                if (aEn && bEn) {
                    return a.compareTo(b);
                }
                return aEn == bEn ? 0 : (aEn ? -1 : 1);
            }
        });
    }

    private void getSignDepartment() {
        // Requests the departments with the user's vcode and the stored "acc" preference.
        Api.getInstance(2).getSignDepartment(SmartApplication.getInstance().getUser_2().getVcode(), SPUtil.getString("acc"))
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
                        if (response.getCode() == 0 && response.getDatas().size() > 0) {
                            // Fetched departments replace earlier ones after the leading entry. The
                            // popup is bound only when the response carries data; a failed request
                            // does nothing.
                            departmentList.subList(1, departmentList.size()).clear();
                            departmentList.addAll(response.getDatas());
                            // Choosing a department shows its name, uses it as the filter and
                            // reloads the list; choosing "全部" clears the filter instead.
                            PopupChooseDepartment.bindEvent(TaskNumberActivity.this, mLlTop, departmentList, new PopupChooseDepartment.OnPopListener() {
                                @Override
                                public void setType(SignDepartment type) {
                                    tvDepartment.setText(type.getName());
                                    mSearchName = type.getName();
                                    if ("全部".equals(type.getName())) {
                                        mSearchName = "";
                                    }
                                    getData();
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failure is ignored here: no popup is bound and no message is shown.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
