/*
 * Shows a paged list of car pass records for the current user, loaded from the server one page at
 * a time. onCreate builds the list and pull-to-refresh, then requests page 1. Scrolling to the
 * bottom advances curPage and fetches the next page, and pulling down resets curPage to 1 and
 * fetches again. getData is the only request path, and its success callback uses curPage to decide
 * whether to replace the adapter's rows or add to them. isLoading is set while a request is out
 * and cleared by either callback, so scroll events can't start overlapping page requests.
 */
package com.dravevel.activity.carpass;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.adapter.CarPassRecordAdapter;
import com.dravevel.activity.ele.bean.CarPassListBean;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.stateload.MultipleStatusView;

import java.util.ArrayList;

public class CarPassListActivity extends BaseFragmentActivity {
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.headerTitleTV)
    TextView tvTitle;
    @BindView(R.id.headerBackIV)
    ImageView ivHead;
    @BindView(R.id.refresh_car_pass)
    SwipeRefreshLayout mRefreshLayout;
    CarPassRecordAdapter adapter;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStateView;
    /**
     * Holds only the rows of the latest response. getData reassigns it to each page's list, so its
     * size is the size of the last page received, not the number of rows on screen.
     */
    ArrayList<CarPassListBean.CarPassListItemBean> datas = new ArrayList<>();
    /**
     * 1-based page number sent with the next request; the scroll listener advances it before the
     * request is made.
     */
    int curPage = 1;
    /**
     * True from the start of getData until onSuccess or onFail runs; while it is set, the scroll
     * listener skips loading.
     */
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_pass_list);
        super.onCreate(savedInstanceState);
        initViews();
        initRefresh();
    }

    private void initViews() {
        tvTitle.setText("记录");
        adapter = new CarPassRecordAdapter(getContext(), datas);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A next page is requested only when the list is at its end, the last page held at
                // least 10 rows and no request is pending. Example: a last page of 7 rows gives
                // datas.size() 7, so further scrolling loads nothing; a full page of 10 lets a
                // scroll request page curPage+1.
                if (isSlideToBottom() && datas.size() >= 10 && !isLoading) {
                    curPage++;
                    getData();
                }
            }
        });
    }

    private boolean isSlideToBottom() {
        if (rv == null)
            return false;
        // The end is reached when the visible extent plus the scroll offset covers the whole
        // range; for example, range 2000, extent 800 and offset 1200 give 2000 >= 2000, so this
        // returns true.
        if (rv.computeVerticalScrollExtent() + rv.computeVerticalScrollOffset() >= rv.computeVerticalScrollRange())
            return true;
        return false;
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, so the success handler clears the adapter
                // before it adds rows.
                curPage = 1;
                getData();
            }
        });
        // First load when the screen opens, with curPage still 1.
        getData();
    }

    void getData() {
        String vcode = SmartApplication.getInstance().getUser_2().getVcode();
        showLoadingDialog();
        // Set before the request so that scroll callbacks during the wait don't start another
        // page.
        isLoading = true;
        RequestData.getCarPassList(curPage, vcode, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String data) {
                isLoading = false;
                LogUtils.e(data);
                try {
                    dismissLoadingDialog();
                    // Stops the pull-to-refresh spinner if this load came from a pull.
                    if (mRefreshLayout.isRefreshing()) mRefreshLayout.setRefreshing(false);
                    CarPassListBean carPassListBean = JSONObject.parseObject(data, CarPassListBean.class);
                    // Only code "0" counts as success. Any other code shows the server's message
                    // and leaves the list unchanged.
                    if (carPassListBean.getCode().equals("0")) {
                        datas.clear();
                        datas = carPassListBean.getDatas();
                        // Page 1 replaces the list and later pages append. The empty view shows
                        // only for an empty first page; a first page with rows shows the list.
                        if (curPage == 1) {
                            adapter.clearDatas();
                            if(datas.size()==0) mStateView.showEmpty();
                            else mStateView.showContent();
                        }
                        adapter.addDatas(datas);
                    } else {
                        ToastUtils.showShortToast(carPassListBean.getMessage());
                        return;
                    }
                } catch (Exception e) {
                    // A parse failure or a missing field ends up here and is only printed.
                    // isLoading was already cleared above, so later scrolls can still load.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                dismissLoadingDialog();
                if (mRefreshLayout.isRefreshing()) mRefreshLayout.setRefreshing(false);
                // Cleared here as in onSuccess, so a failed page doesn't block later loads.
                isLoading = false;
                ToastUtils.showShortToast("获取失败！");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.headerBackIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                // The back arrow closes the screen.
                finish();
                break;
        }
    }
}
