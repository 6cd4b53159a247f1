/*
 * Shows one flat contact list for the current user, grouped by letter and optionally filtered by a
 * keyword. getData() fetches contacts using mSearchName and copies them into the shared contacts
 * list. sortContact then sets each contact's namePinyin and index and orders the list before the
 * adapter is refreshed. The adapter shows a letter header wherever the index changes from the row
 * above, and the side bar scrolls to the first contact with the tapped letter. Enter in searchET
 * stores the keyword and reloads; cancel clears it and reloads.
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
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.Contact;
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

public class ContactFragment extends BaseV4Fragment implements View.OnKeyListener {

    @BindView(R.id.rv_contacts)
    RecyclerView mContactRv;

    @BindView(R.id.contactVa)
    ViewAnimator mVa;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.contact_search_va)
    ViewAnimator mSearchVa;
    @BindView(R.id.contact_cancel)
    TextView mTextCancle;
    @BindView(R.id.img_search2)
    ImageView imgSearch;
    @BindView(R.id.searchET)
    EditText searchET;

    /**
     * Read by the adapter's header logic, by sortContact and by the side bar. getData() refills it
     * in place, so all of them see the same list.
     */
    private List<Contact> contacts;
    private BaseQuickAdapter<Contact, BaseViewHolder> mContactAdapter;
    private String mSearchName = "";

    /**
     * Acts only on the Enter key's release, so one press searches once. The event is left
     * unconsumed.
     */
    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
            if((keyCode==KeyEvent.KEYCODE_ENTER)&&event.getAction()==KeyEvent.ACTION_UP){
                Utils.hideInputWindow();
                startSearch();
            }
        return false;
    }

    /**
     * 执行搜索
     */
    public void  startSearch(){
        // An empty or whitespace-only key is refused. Otherwise the key is stored in mSearchName,
        // which the single getData() sends.
        String key = searchET.getText().toString().trim();
        if(TextUtils.isEmpty(key)){
            LogUtils.t(getActivity(),"请输入搜索关键字");
        }else{
            mSearchName = key;
            getData();
        }
    }

    @Override public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.contact_fragment_layout, null);
    }

    @Override public void initView(View view) {
        searchET.setOnKeyListener(this);

        mTextCancle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Closes the search bar, clears the keyword and reloads the full list.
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

        contacts = new ArrayList<>();
        mContactRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContactAdapter = new BaseQuickAdapter<Contact, BaseViewHolder>(R.layout.contact_item, contacts) {
            @Override protected void convert(BaseViewHolder helper, Contact item) {
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.user_signin_list_image_head_default_80, item.getHeadImg(), (ImageView) helper.getView(R.id.headIV));
                helper.setText(R.id.numberTV, item.getPhone());
                helper.setText(R.id.nameTV, item.getName()+"("+item.getDuty()+")");
                // A header letter is shown on the first row and on any row whose index differs
                // from the previous row's. For example, indices A, A, B show headers on rows 0 and
                // 2. Neighbours are read from contacts, so this relies on the adapter holding that
                // same sorted list.
                int position = helper.getAdapterPosition();
                TextView letterTV = helper.getView(R.id.letterTV);
                if (position == 0) {
                    letterTV.setVisibility(View.VISIBLE);
                    letterTV.setText(item.getIndex());
                } else {
                    if (contacts.get(position - 1).getIndex().equals(item.getIndex())) {
                        letterTV.setVisibility(View.GONE);
                    } else {
                        letterTV.setVisibility(View.VISIBLE);
                        letterTV.setText(item.getIndex());
                    }
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {

                        // Rows without a phone number ignore taps; otherwise the call is placed
                        // only after the user confirms.
                        if (!EmptyUtils.isEmpty(item.getPhone())) {
                            DialogUtil.showDialog(mContext, "", "你要拨打电话" + item.getPhone() + "吗？", new DialogUtil.CallBack() {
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
        mContactRv.setAdapter(mContactAdapter);
        // Scans from the top for the first contact whose index equals the tapped letter and
        // scrolls it to the top of the list. Because the list is sorted, this is the start of that
        // letter's section.
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override public void onSelectIndexItem(String index) {
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) mContactRv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        // If no contact has the letter, the scroll position stays unchanged.
                        return;
                    }
                }
            }
        });
        getData();
    }

    /**
     * 加载列表
     */
    private void getData() {
        SPUtil.getString("acc");

        // Sends the request on an IO thread and handles the result on the main thread.
        Api.getInstance(2).getContact(SmartApplication.getInstance().getUser_2().getVcode(), mSearchName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Consumer<BaseResponse<Contact>>() {
                @Override public void accept(BaseResponse<Contact> obj) throws Exception {
                    // Success needs code 0 and at least one contact; otherwise, or on error, mVa's
                    // child 1 is shown.
                    if (obj.getCode() == 0 && obj.getDatas().size() > 0) {
                        if (mVa != null) {
                            mVa.setDisplayedChild(0);
                        }
                        // The response is copied into the shared list, sorted in place and then
                        // handed to the adapter. Sorting first groups rows by first letter for the
                        // headers and for the side bar's search.
                        contacts.clear();
                        for (int i = 0; i < obj.getDatas().size(); i++) {
                            contacts.add(obj.getDatas().get(i));
                        }
                        sortContact(contacts);
                        mContactAdapter.setNewData(contacts);
                    } else {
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
            // Each name must be non-empty, because the pinyin built from it is read at charAt(0)
            // below.
            String name = contact.getName();
            String pinyinName = "";    // 拼音
            String firstPinyin = "";    // 首字母
            // Chinese characters are replaced by their pinyin and other characters are kept as
            // they are; only the first character decides the index.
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
                    // A Latin first letter gives its uppercase as index ("Tom" is indexed "T"), and
                    // any other non-Chinese first character gives index "#".
                    if (i == 0) {
                        // 第一个字符是字母则取大写字母，否则将Index内容置为"#"
                        firstPinyin = Pattern.matches("[A-Za-z]", "" + c) ? ("" + c).toUpperCase() : "#";
                    }
                }
            }

            // 正则判断开头是否是大写或者小写字母
            boolean isUpperCase = Pattern.matches("[A-Z]", "" + pinyinName.charAt(0));
            boolean isLowerCase = Pattern.matches("[a-z]", "" + pinyinName.charAt(0));
            // 如果开头不是字母，在拼音前加"#"；开头是小写字母则转换大小写
            if (!isUpperCase) {
                // After this step namePinyin always begins with A–Z or '#'. An uppercase start is
                // kept, a lowercase start goes through the case flip below, and any other start
                // gets '#' prepended, so '3D' becomes '#3D'.
                if (!isLowerCase) {
                    pinyinName = "#" + pinyinName;
                } else {
                    StringBuffer buffer = new StringBuffer();
                    char[] arr = pinyinName.toCharArray();
                    for (int i = 0; i < pinyinName.length(); i++) {
                        // Characters at or above 'a' become upper case and all others lower case,
                        // so 'tOm' becomes 'ToM'.
                        if (arr[i] >= 'a') {
                            buffer.append(("" + arr[i]).toUpperCase());
                        } else {
                            buffer.append(("" + arr[i]).toLowerCase());
                        }
                    }
                    pinyinName = buffer.toString();
                }
            }

            // namePinyin decides the sort order; index decides the headers and the side-bar jumps.
            contact.setNamePinyin(pinyinName);
            contact.setIndex(firstPinyin);
        }
        // 排序
        Collections.sort(list, new Comparator<Contact>() {
            // Only the first character of namePinyin is compared. Two A–Z characters use plain
            // char order; any other character sorts after A–Z and ties with its own kind.
            @Override public int compare(Contact lhs, Contact rhs) {
                String lName = "" + lhs.getNamePinyin().charAt(0);
                String rName = "" + rhs.getNamePinyin().charAt(0);
                boolean lhsIsUpperCase = Pattern.matches("[A-Z]", lName);
                boolean rhsIsUpperCase = Pattern.matches("[A-Z]", rName);
                if (lhsIsUpperCase && rhsIsUpperCase) {
                    return lName.compareTo(rName);
                } else if (lhsIsUpperCase == rhsIsUpperCase) {
                    return 0;
                } else {
                    // Since first characters are now A–Z or '#', first letters B, #, A sort as A,
                    // B, #. Collections.sort is stable, so entries that tie keep the order in
                    // which they arrived.
                    return lhsIsUpperCase ? -1 : 1;
                }
            }
        });
    }


}
