/*
 * Shows a year's alarm events in a list filtered by a three-tab bar: all, not yet viewed (type
 * "0") and viewed (type "1"). init registers with EventBus, sets up the tabs and adapter, reads
 * the year from the host OutPoliceMainActivity and fetches. getListData requests on an IO thread
 * and handles the result on the main thread. It drops replies for a filter that is no longer
 * selected, then updates the counters and shows up to four rows with a "more" footer, or the empty
 * page. A year event from EventBus refetches, and onDestroyView cancels requests and unregisters.
 */
package com.dravevel.activity.outpolice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.outpolice.bean.EvenbusKey;
import com.dravevel.activity.outpolice.bean.OutMap;
import com.dravevel.base.BaseFragment;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutListFragment extends BaseFragment {

    @BindView(R.id.tl_1)
    SegmentTabLayout mSegTabLayout;

    @BindView(R.id.list_out_rv)
    RecyclerView mRv;

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_uncomplte)
    TextView tvUncomplte;
    @BindView(R.id.fg_out_list_va)
    ViewAnimator mVa;
    private BaseQuickAdapter<OutMap.DataBean.CountEventBean, BaseViewHolder> mAdapter;
    private TextView mTv_More;
    /**
     * Tab index maps to a filter in onTabSelect: 0 to "", 1 to "0", 2 to "1", so the titles must
     * keep this order.
     */
    private String[] mTitles = {"全部", "未查看", "已查看"};//状态下标  0 未查看
    /**
     * The filter sent with each request, where empty means no filter; the response handlers
     * compare against it to detect stale replies.
     */
    private String type = "";
    /**
     * Backing list handed to mAdapter; it is cleared and refilled in place and then notified, so
     * the reference must not be replaced.
     */
    private List<OutMap.DataBean.CountEventBean> mDatas = new ArrayList<>();
    /**
     * Set from the host activity in init and from EventBus in Event; sent with each request and
     * passed to the full list screen.
     */
    private String year = "";

    @BindView(R.id.ll_toptag)
    LinearLayout mLL_top;

    @BindView(R.id.tv_tag)
    TextView mTv_un;

    @Override
    public void init(Bundle arguments) {
        // Registration must be undone in onDestroyView, otherwise later year events would reach a
        // fragment whose views are gone.
        EventBus.getDefault().register(this);
        mSegTabLayout.setTabData(mTitles);
        mSegTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                //全部  未查看  已查看
                switch (position) {
                    case 0:  //0 全部
                        type = "";
                        getListData();
                        break;
                    case 1://   0 未查看
                        type = "0";
                        getListData();
                        break;
                    case 2://   1 已查看
                        type = "1";
                        getListData();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // initAdapter must run before any fetch, because the response handlers use mAdapter and
        // mTv_More.
        initAdapter();
        // Throws ClassCastException unless the host activity is OutPoliceMainActivity.
        year = ((OutPoliceMainActivity) getActivity()).getTime();
        getListData();
    }

    private void getListData() {
        // Captures the filter of this request. If the user picks tab 1 and then tab 2, a late
        // reply for "0" arrives after type became "1" and is ignored.
        final String reqType = type;
        Api.getInstance(2).getOutList(SmartApplication.getInstance().getUser_2().getVcode(), year, type)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(Disposable disposable) throws Exception {
                // Keeps the subscription so that unDisposable in onDestroyView can cancel it.
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OutMap>() {
            public void accept(final OutMap map) throws Exception {
                if (!reqType.equals(type)) {
                    return;
                }
                ((OutPoliceMainActivity) getActivity()).scrollTotop();
                // Filtered tabs hide the top row and show one count; the all tab shows the total
                // and the not-viewed count.
                if (type.equals("0")) { //未查看
                    mTv_un.setText("未查看报警数:");
                    mLL_top.setVisibility(View.GONE);
                    tvUncomplte.setText(map.getData().getCompletion().getUnComplete() + "");
                } else if (type.equals("1")) { //已查看
                    mLL_top.setVisibility(View.GONE);
                    mTv_un.setText("已查看报警数:");
                    tvUncomplte.setText(map.getData().getCompletion().getComplete() + "");
                } else {
                    mLL_top.setVisibility(View.VISIBLE);
                    mTv_un.setText("未查看报警数:");
                    tvAll.setText(map.getData().getCompletion().getSum() + "");
                    tvUncomplte.setText(map.getData().getCompletion().getUnComplete() + "");
                }
                // More than three events shows only the first four. For example, ten events give
                // four rows plus the "more" footer.
                if (map.getData().getCountEvent().size() > 0 && map.getData().getCountEvent().size() > 3) {
                    mVa.setDisplayedChild(0);
                    mDatas.clear();
                    for (int i = 0; i < 4; i++) {
                        mDatas.add(map.getData().getCountEvent().get(i));
                    }
                    mAdapter.notifyDataSetChanged();
                    mTv_More.setVisibility(View.VISIBLE);
                } else if (map.getData().getCountEvent().size() > 0 && map.getData().getCountEvent().size() <= 3) {
                    mVa.setDisplayedChild(0);
                    mDatas.clear();
                    mDatas.addAll(map.getData().getCountEvent());
                    mAdapter.notifyDataSetChanged();
                    mTv_More.setVisibility(View.VISIBLE);
                } else {
                    // No events switches to the empty child and hides the footer.
                    mVa.setDisplayedChild(1);
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    mTv_More.setVisibility(View.GONE);
                }
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable e) throws Exception {
                // Errors get the same stale check, then show the empty page.
                if (!reqType.equals(type)) {
                    return;
                }
                ((OutPoliceMainActivity) getActivity()).scrollTotop();
                mTv_More.setVisibility(View.GONE);
                mVa.setDisplayedChild(1);
            }
        });
    }

    private void initAdapter() {
        // The list itself never scrolls vertically.
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new BaseQuickAdapter<OutMap.DataBean.CountEventBean, BaseViewHolder>(R.layout.item_out_list, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, final OutMap.DataBean.CountEventBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_time, item.getDataTime());
                // A confirm value of "1" marks the row green as viewed; any other value marks it
                // orange as not viewed.
                if (item.getConfirm().equals("1")) {
                    helper.setBackgroundRes(R.id.tv_done, R.drawable.bg_status_green);
                    helper.setText(R.id.tv_done, "已查看");
                } else {
                    helper.setBackgroundRes(R.id.tv_done, R.drawable.bg_status_orange);
                    helper.setText(R.id.tv_done, "未查看");
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen gets the event id and a DetailId of 1.
                        bundle.putString("OutDetailId", item.getId());
                        bundle.putInt("DetailId", 1);
                        Intent intent = new Intent(mContext, OutPoliceDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        // The RecyclerView's parent is passed for layout params only (attach is false), and the
        // view becomes the adapter's footer.
        View view = getActivity().getLayoutInflater().inflate(R.layout.include_footer_more, (ViewGroup) mRv.getParent(), false);
        mTv_More = (TextView) view.findViewById(R.id.tv_more);
        mTv_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Passes the year as it is at click time, so it follows later EventBus updates.
                bundle.putString("OutYear", year);
                Intent intent = new Intent(getActivity(), OutPoliceListActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        mAdapter.addFooterView(view);
        mRv.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_out_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling pending requests stops their callbacks from touching views after they are
        // destroyed.
        unDisposable();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EvenbusKey msg) {
        year = msg.getYear();
        getListData();
    }
}
