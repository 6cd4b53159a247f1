/*
 * Runs a search screen for video monitors that shows the user's past searches as a list and
 * matching monitors as a two-column grid. The history is fetched from the server when the screen
 * opens and again after each search, and its click listener is registered only once that list has
 * arrived. Searches start from the search icon, the Enter key or a history row, and a result
 * replaces the history panel with the grid until the back arrow swaps them back. Deleting one
 * history row or clearing all of them sends the ids to the server and edits the local list only
 * after the server replies.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.GridSpacingItemDecoration;
import com.dravevel.adapter.SearchMonitorHistoryAdapter;
import com.dravevel.adapter.VideoMonitorAdapter;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.SearchHistoryStr;
import com.dravevel.entity.VideoMonitor;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.LogUtils;
import com.dravevel.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Receives grid taps through VideoMonitorAdapter.OnItemClickListener. The view fields below are
 * package-private because MonitorSearchActivity_ViewBinding assigns them directly.
 */
public class MonitorSearchActivity extends BaseFragmentActivity implements VideoMonitorAdapter.OnItemClickListener {
    EditText searchET;
    LinearLayout searchHistoryLL;
    RecyclerView videoMonitorRV;
    TextView cancelTV;
    ImageView backIV;
    ListView searchHistoryLV;

    /**
     * Backing list for the history ListView; network callbacks change it only inside runOnUiThread
     * so the adapter never sees it change off the main thread.
     */
    private List<SearchHistoryStr> historyStrs;
    /**
     * Backing list handed to VideoMonitorAdapter, so results are shown by changing this list in
     * place and then notifying the adapter.
     */
    private List<VideoMonitor> videoMonitors;
    private SearchMonitorHistoryAdapter searchHistoryAdapter;
    private VideoMonitorAdapter videoMonitorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate, and initViews uses the view fields, which
        // are only filled by the binding class from the inflated layout.
        setContentView(R.layout.activity_monitor_search);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        historyStrs = new ArrayList<>();
        videoMonitors = new ArrayList<>();
        searchHistoryAdapter = new SearchMonitorHistoryAdapter(this, R.layout.search_history_item, historyStrs);
        searchHistoryLV.setAdapter(searchHistoryAdapter);
        // Starts the history request; the monitor grid is set up at once, while the history
        // arrives later on a network thread.
        initHistory();
        initMonitor();
    }


    private void initHistory() {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/monitor/getMonitorSearchList", "GET", new NetCallback(SearchHistoryStr.class) {
            @Override
            public void onResponse(HttpResultBean bean) {
                // A missing list is treated as empty: the local history is cleared and nothing is
                // added.
                final List<SearchHistoryStr> list = bean.getDatas();
                LogUtils.i("list==" + list);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        historyStrs.clear();
                        if (list != null) {
                            historyStrs.addAll(list);
                        }
                        searchHistoryLV.setAdapter(searchHistoryAdapter);
                        searchHistoryAdapter.replaceAll(historyStrs);
                        // The row listener is attached only here, after the history has loaded, so
                        // taps made before the first response do nothing.
                        setItemOnclickListener();
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("DDDDDDDDDD");
                e.printStackTrace();
            }
        }, new NetErrorHandle() {
            @Override
            public void commonHandler(String msg, int errorType) {
                LogUtils.i("msg==" + msg + " type==" + errorType);
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // The request sends the current user's vcode and personId, read from the
                // application-wide user each time a request is built.
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                return values;
            }
        });
    }

    private void initMonitor() {
        videoMonitorAdapter = new VideoMonitorAdapter(this, R.layout.video_monitor_item, videoMonitors);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        videoMonitorRV.setLayoutManager(gridLayoutManager);
        videoMonitorRV.addItemDecoration(new GridSpacingItemDecoration(2, 4, false));
        videoMonitorRV.setAdapter(videoMonitorAdapter);
        videoMonitorAdapter.setmItemClickListener(this);
    }

    private void setItemOnclickListener() {
        searchHistoryAdapter.setOnItemClickListener(new SearchMonitorHistoryAdapter.OnItemClickListener() {
            @Override
            public void onDeleteIVClicked(int position) {
                LogUtils.i("historyStrs===" + String.valueOf(historyStrs));
                // The id is captured at tap time, so the reply removes the row by id rather than
                // by position, in case the list has changed while the request was pending.
                final int id = historyStrs.get(position).getId();
                NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/monitor/getMonitorList", "GET", new NetCallback() {

                    @Override
                    public void onResponse(JSONObject json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (SearchHistoryStr searchHistoryStr : historyStrs) {
                                    if (searchHistoryStr.getId() == id) {
                                        // The loop breaks right after the removal because changing
                                        // a list while a for-each loop is still walking it would
                                        // throw ConcurrentModificationException.
                                        historyStrs.remove(searchHistoryStr);
                                        break;
                                    }
                                }
                                refreshHistoryTexts(historyStrs);
                            }
                        });
                    }
                }, MonitorSearchActivity.this) {
                    @Override
                    public ContentValues getRequestValues() {
                        values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                        values.put("type", "1");
                        values.put("searchId", id + "");
                        return values;
                    }
                });
            }

            @Override
            public void onItemClicked(int position) {
                // A history tap fills the search box with that term and searches for it directly,
                // skipping the blank check in startSearch.
                searchET.setText(historyStrs.get(position).getName());
                searchResult(historyStrs.get(position).getName());
            }
        });
    }

    /**
     * Does nothing before the history adapter exists; otherwise it posts replaceAll to the main
     * thread, so it can be called from any thread.
     */
    private void refreshHistoryTexts(final List<SearchHistoryStr> list) {
        if (searchHistoryAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    searchHistoryAdapter.replaceAll(list);
                }
            });
        }
    }

    public void search() {
        startSearch();
    }

    /**
     * A query that is blank after trimming is passed to LogUtils.t with a message and returns
     * without sending a request.
     */
    public void startSearch() {
        String searchStr = searchET.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)) {
            LogUtils.t(this, "请输入搜索关键字");
            return;
        }

        searchResult(searchStr);
    }

    /**
     * Posts the visibility change to the main thread itself, which lets searchResult call it
     * straight from the network callback. When isShow is true the cancel text gives way to the
     * back arrow and the history panel gives way to the result grid; false reverses both swaps.
     */
    private void showOrHideSearchResult(final boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    cancelTV.setVisibility(View.GONE);
                    backIV.setVisibility(View.VISIBLE);
                    searchHistoryLL.setVisibility(View.GONE);
                    videoMonitorRV.setVisibility(View.VISIBLE);
                } else {
                    cancelTV.setVisibility(View.VISIBLE);
                    backIV.setVisibility(View.GONE);
                    searchHistoryLL.setVisibility(View.VISIBLE);
                    videoMonitorRV.setVisibility(View.GONE);
                }
            }
        });
    }

    private void searchResult(final String query) {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/monitor/getMonitorList", "GET", new NetCallback() {

            @Override
            public void onResponse(JSONObject json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every successful search reloads the history list, which also registers
                        // the row listener again.
                        initHistory();
                    }
                });
                LogUtils.i("searchData === " + json);

                JSONObject data = json.getJSONObject("data");
                showOrHideSearchResult(true);
                JSONArray monitorList = data.getJSONArray("monitorList");
                // parsed stays null when monitorList is missing or empty, and the grid is then
                // cleared to show no monitors. For example, an array of three objects becomes
                // three VideoMonitor entries.
                List<VideoMonitor> parsed = null;
                if (monitorList != null && monitorList.size() > 0) {
                    // Parsing runs on the callback thread; only the change to the shared
                    // videoMonitors list is posted to the main thread.
                    parsed = JSON.parseArray(monitorList.toJSONString(), VideoMonitor.class);
                }
                final List<VideoMonitor> list = parsed;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoMonitors.clear();
                        if (list != null) {
                            videoMonitors.addAll(list);
                        }
                        videoMonitorAdapter.notifyDataSetChanged();
                    }
                });
            }
        }, MonitorSearchActivity.this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("type", "0");
                values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                // The trimmed query is sent as the name parameter, together with the user's vcode
                // and personId.
                values.put("name", query);
                return values;
            }
        });
    }

    public void clearAll() {
        // The early return keeps the id string below from ever being empty, so the substring that
        // drops the trailing comma cannot get a negative length.
        if (historyStrs == null || historyStrs.size() == 0) {
            return;
        }
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/monitor/getMonitorList", "GET", new NetCallback() {

            @Override
            public void onResponse(JSONObject json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        historyStrs.clear();
                        refreshHistoryTexts(historyStrs);
                    }
                });
            }
        }, MonitorSearchActivity.this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("type", "1");
                // Joins every history id with commas and then removes the last comma, for example
                // ids 3 and 7 give "3,7," and then "3,7".
                String str = "";
                for (SearchHistoryStr strHistory : historyStrs) {
                    str += strHistory.getId() + ",";
                }
                str = str.substring(0, str.length() - 1);
                values.put("searchId", str);
                return values;
            }
        });
    }


    /**
     * Returns from the result grid to the history panel and registers the history row listener
     * again.
     */
    public void backIV() {
        showOrHideSearchResult(false);
        setItemOnclickListener();
    }

    public void back() {
        finish();
    }

    /**
     * 点击列表播放视频
     *
     * @param postion
     */
    @Override
    public void onItemClick(int postion) {
        // Plays the stream URL of the monitor at the tapped grid position.
        CommonUtils.goToVideoPlayer(this, videoMonitors.get(postion).getUrl(), true, "视频监控");
    }

    /**
     * 点击回车搜索
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of Enter starts a search, hides the keyboard and consumes the event.
        // The Enter press and every other key go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            startSearch();
            Utils.hideInputWindow();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
