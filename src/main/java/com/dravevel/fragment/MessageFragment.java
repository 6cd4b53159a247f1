/*
 * Shows the user's messages in a three-page ViewPager of MessageListFragments, each built from
 * shown(), a snapshot of the loaded list filtered by readFilter and the search text. initMessages
 * fetches the list. On the UI thread it replaces messages, calls refreshPages to recount the tiles
 * and rebuild every page, then rewrites SmartApplication.mMsgList and hands it to the home page's
 * ticker. The read tiles, the search box and the cancel button all end in refreshPages, while the
 * type tiles only change the current page. refreshPages needs the views and the adapter that
 * initView sets.
 */
package com.dravevel.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.Message;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.slm.SlmFirstPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages tab: the user's video, internal and notice messages in three pages
 * (MessageListFragment), filtered by unread / read / all and by a title search.
 */
public class MessageFragment extends BaseV4Fragment {
    /**
     * One order is shared by page index, tab title, per-type unread count and type tile: index 0
     * feeds tvVideoCount and ll_video, 1 the internal-message tiles, 2 the notice tiles. Each
     * entry is also compared with a message's info type.
     */
    private static final String[] TYPES = {"视频消息", "内部消息", "通知"};
    /**
     * These are the values readFilter takes. shown() treats ALL as no read filter; otherwise it
     * keeps messages whose read flag matches READ.
     */
    private static final int UNREAD = 0;
    private static final int READ = 1;
    private static final int ALL = 2;

    ViewAnimator mSearchVa;
    TextView mTextCancle;
    ImageView imgSearch;
    EditText searchET;
    TabLayout tabTitleTL;
    SwipeRefreshLayout sl_refresh;
    ViewPager messageVP;
    TextView tvUnReadCount;
    TextView tvReadCount;
    LinearLayout llNoticeUnRead;
    LinearLayout llNoticeRead;
    LinearLayout llNoticeReadAll;
    LinearLayout llMessage;
    TextView tvMessageTitle;
    TextView tvMessageCount;
    LinearLayout llNotice;
    TextView tvNoticeTitle;
    TextView tvNoticeCount;
    LinearLayout llVideo;
    TextView tvVideoTitle;
    TextView tvVideoCount;

    /**
     * Holds the last loaded list, unread entries first and read ones after. It is refilled in
     * place on the UI thread, and getMessages hands out this same instance.
     */
    private final List<Message> messages = new ArrayList<>();
    private int readFilter = UNREAD;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.message_fragment_layout, null);
    }

    @Override
    public void initView(View view) {
        messageVP.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                MessageListFragment fragment = new MessageListFragment();
                Bundle args = new Bundle();
                // Every page gets the same filtered list; only the page argument differs.
                args.putParcelableArrayList("messages", shown());
                args.putInt("page", position);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so
                // each one is rebuilt through getItem with a fresh shown() list. Without it,
                // existing pages would keep the arguments they were created with.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TYPES[position];
            }
        });
        tabTitleTL.setupWithViewPager(messageVP);
        sl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initMessages(sl_refresh);
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchVa.setDisplayedChild(1);
            }
        });
        mTextCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher below, so the pages lose the search key
                // before the plain header returns.
                searchET.setText("");
                mSearchVa.setDisplayedChild(0);
            }
        });
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshPages();
            }
        });
        getData();
    }

    /**
     * Read tiles set readFilter and rebuild the pages. Type tiles only move the pager, leaving the
     * filter unchanged.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_notice_unread:
                readFilter = UNREAD;
                refreshPages();
                break;
            case R.id.ll_notice_read:
                readFilter = READ;
                refreshPages();
                break;
            case R.id.ll_notice_read_all:
                readFilter = ALL;
                refreshPages();
                break;
            case R.id.ll_video:
                messageVP.setCurrentItem(0);
                break;
            case R.id.ll_message:
                messageVP.setCurrentItem(1);
                break;
            case R.id.ll_notice:
                messageVP.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /** Loads the user's messages again. */
    public void getData() {
        // No spinner is passed, so initMessages skips stopping one.
        initMessages(null);
    }

    /**
     * Loads the user's messages (rest/sendInfo/getSendInfoList), refreshes the pages, the counts
     * and the home ticker, then stops the given refresh spinner.
     */
    public void initMessages(final SwipeRefreshLayout refresh) {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/sendInfo/getSendInfoList", "GET", new NetCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Unread entries are added before read ones, each flagged by the array it came
                // from.
                final List<Message> loaded = new ArrayList<>();
                JSONObject data = jsonObject.getJSONObject("data");
                addAll(loaded, data.getJSONArray("unRead"), false);
                addAll(loaded, data.getJSONArray("read"), true);
                final Activity activity = getActivity();
                // With the fragment detached, the loaded data is dropped and nothing on screen
                // changes.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        messages.clear();
                        messages.addAll(loaded);
                        refreshPages();
                        // The shared list is what the home ticker reads: the loaded messages, pushed ones kept.
                        List<Message> pushed = new ArrayList<>();
                        for (Message message : SmartApplication.mMsgList) {
                            if (message.getId() == -11) {
                                pushed.add(message);
                            }
                        }
                        // The id -11 entries are collected before the clear. The shared list then
                        // holds the loaded messages followed by those entries.
                        SmartApplication.mMsgList.clear();
                        SmartApplication.mMsgList.addAll(messages);
                        SmartApplication.mMsgList.addAll(pushed);
                        ((SlmFirstPageFragment) SmartApplication.getInstance().mainActivity.getFragments().get(0)).setNotices(SmartApplication.mMsgList);
                        // Non-null only for a pull-to-refresh, here or on FirstPageFragment.
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                    }
                });
            }
        }, getActivity()) {
            @Override
            public ContentValues getRequestValues() {
                // The request parameters are the current user's vcode and personId, put into the
                // inherited values before they are returned.
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                return values;
            }
        });
    }

    /**
     * Turns the array into Message objects by round-tripping it through its JSON text, then
     * overwrites each read flag with the given value. A null array, meaning the key was absent,
     * adds nothing.
     */
    private static void addAll(List<Message> to, JSONArray array, boolean read) {
        if (array == null) {
            return;
        }
        for (Message message : JSON.parseArray(array.toJSONString(), Message.class)) {
            message.setRead(read);
            to.add(message);
        }
    }

    public List<Message> getMessages() {
        return messages;
    }

    /** Pull-to-refresh only while the list is scrolled to its top. */
    public void setrefreshCan(boolean can) {
        sl_refresh.setEnabled(can);
    }

    /**
     * Returns an ArrayList because putParcelableArrayList takes one. With ALL every message
     * passes; otherwise isRead() must equal readFilter == READ, so UNREAD keeps messages whose
     * isRead() is false. The trimmed key must then be a case-sensitive substring of the title. An
     * empty key matches all, and a null title never matches a non-empty key.
     */
    private ArrayList<Message> shown() {
        ArrayList<Message> out = new ArrayList<>();
        String key = searchET.getText().toString().trim();
        for (Message message : messages) {
            boolean byRead = readFilter == ALL || message.isRead() == (readFilter == READ);
            if (byRead && (key.isEmpty() || (message.getTitle() != null && message.getTitle().contains(key)))) {
                out.add(message);
            }
        }
        return out;
    }

    /**
     * Counts cover all loaded messages and ignore the read filter and the search. Example: five
     * messages, three unread, two of those typed 通知 and one of an unlisted type, give unread 3,
     * read 2, notice 2, video 0 and internal 0. The unlisted one counts only in the unread total.
     */
    private void refreshPages() {
        int unread = 0;
        int[] perType = new int[TYPES.length];
        for (Message message : messages) {
            if (!message.isRead()) {
                unread++;
                for (int i = 0; i < TYPES.length; i++) {
                    if (TYPES[i].equals(message.getInfoType())) {
                        perType[i]++;
                    }
                }
            }
        }
        tvUnReadCount.setText(String.valueOf(unread));
        tvReadCount.setText(String.valueOf(messages.size() - unread));
        tvVideoCount.setText(String.valueOf(perType[0]));
        tvMessageCount.setText(String.valueOf(perType[1]));
        tvNoticeCount.setText(String.valueOf(perType[2]));
        messageVP.getAdapter().notifyDataSetChanged();
    }
}
