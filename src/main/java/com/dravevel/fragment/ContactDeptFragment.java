/*
 * Shows contacts grouped by department, with a second list for the people of one department or of
 * a search. getData() loads departments for the current user into mContactRv, using mSearchName as
 * the keyword. Tapping a department's title row swaps to mContactRv2 with that department's
 * people, and ivBack swaps back. Enter in searchET calls startSearch, which goes through
 * getData(String); that method flattens the people of every returned department into contacts2 and
 * shows them in mContactRv2. Both loads send the same request and show mVa's child 1 on error, on
 * a non-zero code or when no department comes back.
 */
package com.dravevel.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.Contact;
import com.dravevel.entity.DeptContact;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.Utils;
import com.dravevel.view.WaveSideBar;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class ContactDeptFragment extends BaseV4Fragment implements View.OnKeyListener {

    /**
     * mContactRv lists departments and mContactRv2 lists people; every handler below sets one of
     * them VISIBLE and the other GONE.
     */
    @BindView(R.id.rv_contacts)
    RecyclerView mContactRv;
    @BindView(R.id.rv_contacts2)
    RecyclerView mContactRv2;

    /**
     * Child 0 holds the lists; child 1 is shown when a load fails, returns a non-zero code or
     * returns no departments.
     */
    @BindView(R.id.contactVa)
    ViewAnimator mVa;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    /**
     * Child 1 is shown by the search icon and child 0 is restored by cancel.
     */
    @BindView(R.id.contact_search_va)
    ViewAnimator mSearchVa;
    @BindView(R.id.contact_cancel)
    TextView mTextCancle;
    @BindView(R.id.img_search2)
    ImageView imgSearch;
    @BindView(R.id.searchET)
    EditText searchET;
    /**
     * Shown over the people list when the list it was given has no entries.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.iv_back)
    ImageView  ivBack;

    private List<DeptContact> contacts;
    /**
     * Backing list of mContact2Adapter until a department tap swaps in that department's own
     * personList; getData(String) refills it.
     */
    private List<Contact> contacts2;
    private BaseQuickAdapter<DeptContact, BaseViewHolder> mContactAdapter;
    private BaseQuickAdapter<Contact, BaseViewHolder> mContact2Adapter;
    /**
     * Keyword sent by getData(); cancel empties it. startSearch also stores the key here, but its
     * search goes through getData(String).
     */
    private String mSearchName = "";

    /**
     * Only the Enter key's release triggers a search, so one press searches once rather than on
     * both down and up. Returning false leaves the event unconsumed, so the EditText still gets
     * it.
     */
    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
            Utils.hideInputWindow();
            startSearch();
        }
        return false;
    }

    /**
     * 执行搜索
     */
    public void startSearch() {
        // Whitespace-only input trims to empty and is refused with a prompt, leaving the current
        // list as it is.
        String key = searchET.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            LogUtils.t(getActivity(), "请输入搜索关键字");
        } else {
            mSearchName = key;
            // Passing the key selects the overload that flattens the results into the people list.
            getData(mSearchName);
        }
    }

    @Override public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.contact_fragment_layout, null);
    }

    @Override public void initView(View view) {
        searchET.setOnKeyListener(this);

        mTextCancle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Cancel closes the search bar, clears the keyword and reloads departments with an
                // empty name. Because a successful getData() switches to the department list, this
                // also leaves any search results.
                mSearchVa.setDisplayedChild(0);
                searchET.setText("");
                mSearchName = "";
                // 刷新列表
                getData();

            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mSearchVa.setDisplayedChild(1);

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Back returns from the people list to the department list without reloading it.
                mContactRv.setVisibility(View.VISIBLE);
                mContactRv2.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.GONE);
            }
        });

        // Both lists must exist before the adapters take them as their backing data.
        contacts = new ArrayList<>();
        contacts2 = new ArrayList<>();
        mContactRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContactRv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContactAdapter = new BaseQuickAdapter<DeptContact, BaseViewHolder>(R.layout.contact_item_dept, contacts) {
            @Override protected void convert(BaseViewHolder helper, DeptContact item) {
                helper.setText(R.id.nameDept, item.getDepName());
                LinearLayout ll_title = helper.getView(R.id.ll_title);
                LinearLayout ll_contact = helper.getView(R.id.ll_contact);
                ImageView iv_arrow = helper.getView(R.id.iv_arrow);

                // Both branches are needed because rows are recycled and would otherwise keep the
                // previous item's visibility.
                if (item.getZhankai()) {
                    ll_contact.setVisibility(View.VISIBLE);
                } else {
                    ll_contact.setVisibility(View.GONE);
                }
                // Tapping a department title gives the people adapter that department's own list
                // and shows ll_no_data if that list is empty. mContact2Adapter is assigned later
                // in initView, before any row can be tapped.
                ll_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContactRv.setVisibility(View.GONE);
                        mContactRv2.setVisibility(View.VISIBLE);
                        ivBack.setVisibility(View.VISIBLE);
                        mContact2Adapter.setNewData(item.getPersonList());
                        if(item.getPersonList().size()==0){
                            ll_no_data.setVisibility(View.VISIBLE);
                        }else{
                            ll_no_data.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        mContactRv.setAdapter(mContactAdapter);
        // The letter side bar is not used on this screen and stays hidden.
        sideBar.setVisibility(View.GONE);

        mContact2Adapter = new BaseQuickAdapter<Contact, BaseViewHolder>(R.layout.contact_item, contacts2) {
            @Override protected void convert(BaseViewHolder helper, Contact item) {
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.user_signin_list_image_head_default_80, item.getHeadImg(), (ImageView) helper.getView(R.id.headIV));
                helper.setText(R.id.numberTV, item.getPhone());
                // Name and duty are shown together, so a name N with duty D is displayed as N(D).
                helper.setText(R.id.nameTV, item.getName()+"("+item.getDuty()+")");
                helper.getAdapterPosition();
                TextView letterTV = helper.getView(R.id.letterTV);
                // Letter headers are always hidden because this list is not grouped by initial.
                letterTV.setVisibility(View.GONE);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {

                        // Rows with no phone number do nothing when tapped. Otherwise a dialog
                        // asks first, and the call is placed only when the user confirms.
                        if (!EmptyUtils.isEmpty(item.getPhone())) {
                            DialogUtil.showDialog(mContext, "", "你要拨打电话" + item.getPhone() + "吗？",
                                new DialogUtil.CallBack() {
                                    @Override public void dialogCallBack(boolean isConfirm) {
                                        if (isConfirm)
                                            Utils.justCall(item.getPhone());
                                    }
                                });
                        }

                    }
                });
            }
        };
        mContactRv2.setAdapter(mContact2Adapter);
        // The first load runs after the listeners and adapters are in place, while mSearchName is
        // still empty.
        getData();
    }

    /**
     * 加载列表
     */
    private void getData() {
        SPUtil.getString("acc");

        // Requests department contacts for the current user's vcode and mSearchName. subscribeOn
        // runs the request on an IO thread, and observeOn delivers the result on the main thread,
        // where views may be changed.
        Api.getInstance(2).getDeptContact(SmartApplication.getInstance().getUser_2().getVcode(), mSearchName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Consumer<BaseResponse<DeptContact>>() {
                @Override public void accept(BaseResponse<DeptContact> obj) throws Exception {
                    // Success needs code 0 and at least one department; anything else, including
                    // an empty list, shows the fallback child.
                    if (obj.getCode() == 0 && obj.getDatas().size() > 0) {
                        // mVa is null-checked because unbind() clears the bound fields, and a
                        // response can arrive after that.
                        if (mVa != null) {
                            mVa.setDisplayedChild(0);
                        }
                        // A successful reload always ends on the department list, hiding any open
                        // department or search results.
                        mContactRv.setVisibility(View.VISIBLE);
                        mContactRv2.setVisibility(View.GONE);
                        ivBack.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.GONE);
                        mContactAdapter.setNewData(obj.getDatas());

                    } else {
                        if (mVa != null) {
                            mVa.setDisplayedChild(1);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                // Network and parse errors show the same fallback child as an empty result.
                @Override public void accept(Throwable throwable) throws Exception {
                    if (mVa != null) {
                        mVa.setDisplayedChild(1);
                    }
                }
            });
    }
    /**
     * 按关键字搜索，结果平铺为人员列表
     */
    private void getData(final String name) {
        SPUtil.getString("acc");

        // Sends the same request as getData(), but with the given keyword, and shows the result as
        // one flat list of people.
        Api.getInstance(2).getDeptContact(SmartApplication.getInstance().getUser_2().getVcode(), name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Consumer<BaseResponse<DeptContact>>() {
                @Override public void accept(BaseResponse<DeptContact> obj) throws Exception {
                    if (obj.getCode() == 0 && obj.getDatas().size() > 0) {
                        // contacts2 is cleared and then refilled in department order. For example,
                        // departments with 2, 0 and 1 people give 3 rows.
                        contacts2.clear();
                        for(int i = 0;i<obj.getDatas().size();i++){
                            List<Contact> personList = obj.getDatas().get(i).getPersonList();
                            for(int j = 0; j<personList.size();j++){
                                contacts2.add(personList.get(j));
                            }
                        }
                        if (mVa != null) {
                            mVa.setDisplayedChild(0);
                        }
                        // The adapter is pointed back at contacts2, because a department tap may
                        // have swapped in another list.
                        mContact2Adapter.setNewData(contacts2);
                        mContactRv.setVisibility(View.GONE);
                        mContactRv2.setVisibility(View.VISIBLE);
                        // ll_no_data appears when every returned department has an empty
                        // personList, even though the response itself counted as a success.
                        if (contacts2.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                        } else {
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero code or an empty department list shows the fallback child.
                        if (mVa != null) {
                            mVa.setDisplayedChild(1);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override public void accept(Throwable throwable) throws Exception {
                    if (mVa != null) {
                        mVa.setDisplayedChild(1);
                    }
                }
            });
    }

    /**
     * 排序
     *
     * @param list 数据
     */
    private void sortContact(List<Contact> list) {
        // 此处只是简单的将汉字首字母取了出来
        for (Contact contact : list) {
            String name = contact.getName();
            String pinyinName = "";    // 拼音
            String firstPinyin = "";    // 首字母
            for (int i = 0; i < name.length(); i++) {
                // 是否是中文
                char c = contact.getName().charAt(i);
                if (Pinyin.isChinese(c)) {
                    // 是中文，取拼音
                    pinyinName += Pinyin.toPinyin(c);
                    if (i == 0) {
                        // 第一个字符，取首字母存入Index
                        firstPinyin = String.valueOf(Pinyin.toPinyin(c).charAt(0));
                    }
                } else {
                    // 不是中文
                    pinyinName += c;
                    if (i == 0) {
                        // 第一个字符不是中文的话，将Index内容置为"#"
                        firstPinyin = "#";
                    }
                }
            }

            // 正则判断开头是否是大写或者小写字母
            boolean isUpperCase = Pattern.matches("[A-Z]", "" + pinyinName.charAt(0));
            boolean isLowerCase = Pattern.matches("[a-z]", "" + pinyinName.charAt(0));
            // 如果开头不是字母，在拼音前加"#"；开头是小写字母则转换大小写
            if (!isUpperCase) {
                if (!isLowerCase) {
                    pinyinName = "#" + pinyinName;
                } else {
                    StringBuffer buffer = new StringBuffer();
                    char[] arr = pinyinName.toCharArray();
                    for (int i = 0; i < pinyinName.length(); i++) {
                        if (arr[i] >= 'a') {
                            buffer.append(("" + arr[i]).toUpperCase());
                        } else {
                            buffer.append(("" + arr[i]).toLowerCase());
                        }
                    }
                    pinyinName = buffer.toString();
                }
            }

            contact.setNamePinyin(pinyinName);
            contact.setIndex(firstPinyin);
        }
        // 排序
        Collections.sort(list, new Comparator<Contact>() {
            @Override public int compare(Contact lhs, Contact rhs) {
                String lName = "" + lhs.getNamePinyin().charAt(0);
                String rName = "" + rhs.getNamePinyin().charAt(0);
                boolean lhsIsUpperCase = Pattern.matches("[A-Z]", lName);
                if (lhsIsUpperCase) {
                    return lName.compareTo(rName);
                } else {
                    return 1;
                }
            }
        });
    }



}
