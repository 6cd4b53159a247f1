/*
 * Shows one of four lists for a chosen day: planned inspection people, planned routes, unfinished
 * routes or reported events. The type argument that newInstance stores picks the list. init reads
 * that type into style, wires pull-to-refresh and builds at most one adapter, bound to
 * mPlanPerData for the three plan lists or to mCloctData for events. Each onResume takes the date
 * from the parent EleTodayOverviewActivity, falling back to today, and getData sends the request
 * that matches style. Each request callback clears and refills the backing list, notifies the
 * adapter, sets the header count and the content or empty state, and stops the refresh spinner.
 */
package com.dravevel.activity.elemanager;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.base.BaseFragment;
import com.dravevel.entity.EleClocted;
import com.dravevel.entity.ElePlanPeBean;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.view.stateload.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class EleTodayOverviewFragment extends BaseFragment {
    /**
     * Page sent with every request; nothing in this class changes it, so each load asks for page 1
     * only and replaces the list rather than appending to it.
     */
    private int page = 1;
    /**
     * List type read from the arguments in initView. getData and initAdapter both branch on it
     * over the same four Consts values, so the request fills exactly the list that the built
     * adapter reads. It stays empty until init runs.
     */
    private String style = "";
    public static final String ARGS_TYPE = "type";
    /**
     * Backing list for the people, route and unfinished adapters; the callbacks clear and refill
     * this same object instead of assigning a new list, then notify the adapter.
     */
    private List<ElePlanPeBean.DataBean.ListBean> mPlanPerData = new ArrayList();//计划巡检人员列表数据
    /**
     * Backing list for the event adapter, refilled in place by getEventInfoByDate.
     */
    private List<EleClocted.DataBean.ListBean> mCloctData = new ArrayList();//上报实时数据
    /**
     * Date sent with each request, reset in every onResume before loading.
     */
    private String mCurrentDate = "";//当前日期
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStateView;
    @BindView(R.id.activity_electron_rv1)
    RecyclerView mRv;
    @BindView(R.id.activity_electron_total_tv_type1)
    TextView mToptvname;
    @BindView(R.id.activity_electron_total_tv_num1)
    TextView mTopNum;
    @BindView(R.id.refresh_elecmanage)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_top)
    LinearLayout mLLTop;

    /**
     * Only the adapter matching style is created in initAdapter and the others stay null; each
     * request method notifies just its own adapter, and getData calls only the method for the same
     * style.
     */
    BaseQuickAdapter<ElePlanPeBean.DataBean.ListBean, BaseViewHolder> mAdaPerion;//计划巡检人员
    BaseQuickAdapter<ElePlanPeBean.DataBean.ListBean, BaseViewHolder> mAdaRoute;//计划巡检路线
    BaseQuickAdapter<ElePlanPeBean.DataBean.ListBean, BaseViewHolder> mAdaUnFinish;//未完成路线
    BaseQuickAdapter<EleClocted.DataBean.ListBean, BaseViewHolder> mAdaColect;//实时数据上报

    public EleTodayOverviewFragment() {
        // Required empty public constructor
    }

    /**
     * 根据列表类型创建实例
     */
    public static EleTodayOverviewFragment newInstance(String type) {
        // The type goes into the arguments bundle, which the system keeps when it re-creates the
        // fragment, unlike a constructor parameter.
        Bundle args = new Bundle();
        args.putString(ARGS_TYPE, type);
        EleTodayOverviewFragment fragment = new EleTodayOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_electron_toatal;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must come first because it sets style, which initAdapter needs to pick the
        // adapter.
        initView();
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取父activity日期

        mCurrentDate = ((EleTodayOverviewActivity) getActivity()).getDate();

        // A date from the parent activity is used as is; an empty one falls back to today's date.
        if (EmptyUtils.isEmpty(mCurrentDate)) {
            mCurrentDate = ComUtils.getTodayDate();
        }
        // Loading on every resume means that returning from a detail screen also reloads the list
        // for the current date.
        getData();
    }

    private void getData() {

        // The loading state stays until a request callback switches it to content or empty.
        mStateView.showLoading();

        // Same four-way branch as initAdapter; the header label is set here before the request,
        // and the count beside it is set only on success.
        if (style.equals(Consts.planPeople)) {
            mToptvname.setText("计划巡检人数");
            getPersonData();
        } else if (style.equals(Consts.planRoute)) {
            mToptvname.setText("计划巡检任务");
            getRouteData();
        } else if (style.equals(Consts.unfinishRoute)) {
            mToptvname.setText("未完成任务");
            getTodayUnFinishList();
        } else if (style.equals(Consts.newEvent)) {
            mToptvname.setText("上报事件");
            getEventInfoByDate();
        }
    }

    private void initView() {
        // Needs the arguments set by newInstance, and style must hold one of the four Consts
        // values for any list to load.
        style = getArguments().getString(ARGS_TYPE);

        mSwipeRefreshLayout.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED,
                Color.YELLOW, Color.BLUE);
        // A pull reruns getData with the current mCurrentDate; the spinner started by the pull is
        // stopped in that request's onFinish.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }


    /**
     * 获取计划巡检人员
     */
    private void getPersonData() {
        RequestData.getTodayTaskList(mCurrentDate, page, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Cleared before parsing so that a reload never keeps rows from the previous
                    // result.
                    mPlanPerData.clear();
                    ElePlanPeBean bean = JSONObject.parseObject(result, ElePlanPeBean.class);
                    // getNum decides between content and empty, and the header shows that total
                    // count even when the returned page holds fewer rows.
                    if (bean.getData().getNum() > 0) {//有数据
                        mLLTop.setVisibility(View.VISIBLE);
                        mStateView.showContent();
                        if (style.equals(Consts.planPeople)) {
                            mTopNum.setText(bean.getData().getNum() + "人");
                        } else {
                            mTopNum.setText(bean.getData().getNum() + "条");
                        }

                        // Copies the rows of the returned page; with page fixed at 1, that is the
                        // first page only.
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            mPlanPerData.add(bean.getData().getList().get(i));
                        }
                        mAdaPerion.notifyDataSetChanged();
                    } else {
                        // On a zero total the header is hidden and the adapter is notified, so
                        // rows from the earlier load, already cleared above, disappear before the
                        // empty view shows.
                        mLLTop.setVisibility(View.GONE);
                        mAdaPerion.notifyDataSetChanged();
                        mStateView.showEmpty();
                    }
                } catch (Exception e) {
                    // Any exception, such as unparsable JSON or a missing data or list object,
                    // ends in the same empty state with the header hidden.
                    mLLTop.setVisibility(View.GONE);
                    mStateView.showEmpty();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                // A failed request shows the same empty state as a zero count.
                mLLTop.setVisibility(View.GONE);
                mStateView.showEmpty();
            }

            @Override
            public void onFinish() {
                // Only a pull sets the spinner, so for loads started by onResume the isRefreshing
                // check is false and nothing changes.
                if (EmptyUtils.isNotEmpty(mSwipeRefreshLayout) && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });


    }

    /**
     * 获取路线数据
     */
    private void getRouteData() {

        // Same flow as getPersonData for the route list, always with the 条 unit, notifying
        // mAdaRoute.
        RequestData.getTodayRouteList(mCurrentDate, page, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    mPlanPerData.clear();
                    ElePlanPeBean bean = JSONObject.parseObject(result, ElePlanPeBean.class);
                    if (bean.getData().getNum() > 0) {//有数据
                        mLLTop.setVisibility(View.VISIBLE);
                        mStateView.showContent();
                        mTopNum.setText(bean.getData().getNum() + "条");
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            mPlanPerData.add(bean.getData().getList().get(i));
                        }
                        mAdaRoute.notifyDataSetChanged();
                    } else {
                        mLLTop.setVisibility(View.GONE);
                        mAdaRoute.notifyDataSetChanged();
                        mStateView.showEmpty();
                    }
                } catch (Exception e) {
                    mLLTop.setVisibility(View.GONE);
                    mStateView.showEmpty();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                mLLTop.setVisibility(View.GONE);
                mStateView.showEmpty();
            }

            @Override
            public void onFinish() {
                if (EmptyUtils.isNotEmpty(mSwipeRefreshLayout) && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });


    }

    /**
     * 获取未完成路线
     */
    private void getTodayUnFinishList() {
        // Same flow for unfinished routes, notifying mAdaUnFinish; it shares mPlanPerData with the
        // other plan lists.
        RequestData.getTodayUnFinishList(mCurrentDate, page, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    mPlanPerData.clear();
                    ElePlanPeBean bean = JSONObject.parseObject(result, ElePlanPeBean.class);
                    if (bean.getData().getNum() > 0) {//有数据
                        mLLTop.setVisibility(View.VISIBLE);
                        mStateView.showContent();
                        mTopNum.setText(bean.getData().getNum() + "条");
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            mPlanPerData.add(bean.getData().getList().get(i));
                        }
                        mAdaUnFinish.notifyDataSetChanged();
                    } else {
                        mLLTop.setVisibility(View.GONE);
                        mAdaUnFinish.notifyDataSetChanged();
                        mStateView.showEmpty();
                    }
                } catch (Exception e) {
                    mLLTop.setVisibility(View.GONE);
                    mStateView.showEmpty();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                mLLTop.setVisibility(View.GONE);
                mStateView.showEmpty();
            }

            @Override
            public void onFinish() {
                if (EmptyUtils.isNotEmpty(mSwipeRefreshLayout) && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * 获取实时上报数据
     */
    private void getEventInfoByDate() {

        // Event list: the page comes before the date in this call, unlike the other three
        // requests, and results go into mCloctData.
        RequestData.getEventInfoByDate(page, mCurrentDate, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    mCloctData.clear();
                    EleClocted clocted = JSONObject.parseObject(result, EleClocted.class);
                    // Same split as the plan lists: content or empty is decided by the total num,
                    // not by the size of the returned list.
                    if (clocted.getData().getNum() > 0) {//有数据
                        mLLTop.setVisibility(View.VISIBLE);
                        mStateView.showContent();
                        mTopNum.setText(clocted.getData().getNum() + "条");
                        for (int i = 0; i < clocted.getData().getList().size(); i++) {
                            mCloctData.add(clocted.getData().getList().get(i));
                        }
                        mAdaColect.notifyDataSetChanged();
                    } else {
                        mLLTop.setVisibility(View.GONE);
                        mAdaColect.notifyDataSetChanged();
                        mStateView.showEmpty();
                    }
                } catch (Exception e) {
                    mLLTop.setVisibility(View.GONE);
                    mStateView.showEmpty();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                mLLTop.setVisibility(View.GONE);
                mStateView.showEmpty();
            }

            @Override
            public void onFinish() {
                if (EmptyUtils.isNotEmpty(mSwipeRefreshLayout) && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void initAdapter() {
        // One vertical list serves every type; only the adapter and row layout differ.
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));


        //巡园人员adapter
        if (style.equals(Consts.planPeople)) {
            // People rows show the name, department and duty in brackets, the size of taskInfo as
            // the route count, and the head image loaded through ImgUtils.
            mAdaPerion = new BaseQuickAdapter<ElePlanPeBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_electron_today, mPlanPerData) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, final ElePlanPeBean.DataBean.ListBean bean) {
                    baseViewHolder.setText(R.id.item_electrontoday_tv_name, bean.getName());
                    baseViewHolder.setText(R.id.item_duty, "(" + bean.getDepartment() + " " + bean.getDuty() + ")");
                    baseViewHolder.setText(R.id.item_electrontoday_tv_content, "共" + bean.getTaskInfo().size() + "条巡检线路");
                    ImageView imgPero = baseViewHolder.getView(R.id.yy_img_xiao);
                    ImgUtils.showImageView(getActivity(), R.drawable.mis_default_error, bean.getHeadImg(), imgPero);
                    baseViewHolder.setOnClickListener(R.id.item_electro_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//计划巡检人数条目点击
                            // The detail screen gets the row twice, as toString text under ELEXQ
                            // and as JSON under jsonlist, with ELTYPE 1 for the people type.
                            String valusList = JSONObject.toJSONString(bean);
                            Bundle bundle = new Bundle();
                            bundle.putString(Consts.ELEXQ, bean.toString());
                            bundle.putString(Consts.ELTYPE, "1");
                            bundle.putString("jsonlist", valusList);
                            ComUtils.hrefActivity(getActivity(), new EleTodayOverviewXqActivity(), bundle);
                        }
                    });
                }
            };
            mRv.setAdapter(mAdaPerion);
        }
        //巡园路线adapter
        else if (style.equals(Consts.planRoute)) {
            // Route rows use the task layout with a round head image, and the person line appends
            // 巡检 to the name.
            mAdaRoute = new BaseQuickAdapter<ElePlanPeBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_electron_task, mPlanPerData) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, final ElePlanPeBean.DataBean.ListBean bean) {
                    baseViewHolder.setText(R.id.item_tv_title, bean.getRouteName());
                    baseViewHolder.setText(R.id.item_tv_content, bean.getRoutePointName());
                    baseViewHolder.setText(R.id.item_electrontoday_tv_man, bean.getName() + "巡检");
                    ImageView imgPero = baseViewHolder.getView(R.id.item_img_head);
                    ImgUtils.showImageViewToCircle(getActivity(), R.drawable.mis_default_error, bean.getHeadImg(), imgPero);

                    baseViewHolder.setOnClickListener(R.id.item_electro_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String valus = bean.toString();
                            Bundle bundle = new Bundle();
                            bundle.putString(Consts.ELEXQ, valus);
                            // ELTYPE 2 marks a route for the same detail activity, which here gets
                            // only the toString text and no JSON.
                            bundle.putString(Consts.ELTYPE, "2");
                            ComUtils.hrefActivity(getActivity(), new EleTodayOverviewXqActivity(), bundle);
                        }
                    });
                }
            };
            mRv.setAdapter(mAdaRoute);
        }
        //未完成路线adapter
        else if (style.equals(Consts.unfinishRoute)) {
            // Unfinished rows look the same as route rows, but a tap opens EleTodayRouteXqActivity
            // with the task id under TASKID plus the toString text.
            mAdaUnFinish = new BaseQuickAdapter<ElePlanPeBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_electron_task, mPlanPerData) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, final ElePlanPeBean.DataBean.ListBean bean) {
                    baseViewHolder.setText(R.id.item_tv_title, bean.getRouteName());
                    baseViewHolder.setText(R.id.item_tv_content, bean.getRoutePointName());
                    baseViewHolder.setText(R.id.item_electrontoday_tv_man, bean.getName() + "巡检");
                    ImageView imgPero = baseViewHolder.getView(R.id.item_img_head);
                    ImgUtils.showImageViewToCircle(getActivity(), R.drawable.mis_default_error, bean.getHeadImg(), imgPero);

                    baseViewHolder.setOnClickListener(R.id.item_electro_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(Consts.TASKID, bean.getTaskId());
                            bundle.putString(Consts.ELEXQ, bean.toString());
                            ComUtils.hrefActivity(getActivity(), new EleTodayRouteXqActivity(), bundle);
                        }
                    });
                }
            };
            mRv.setAdapter(mAdaUnFinish);
        }
        //上报事件
        else if (style.equals(Consts.newEvent)) {
            // Event rows hold the event name, a nested image grid, the location, time and name,
            // and a status button.
            mAdaColect = new BaseQuickAdapter<EleClocted.DataBean.ListBean, BaseViewHolder>(R.layout.item_manage_collect_list, mCloctData) {
                @Override
                protected void convert(BaseViewHolder helper, final EleClocted.DataBean.ListBean bean) {
                    //事件名称
                    helper.setText(R.id.item_manclist_content, bean.getEventName());

                    //事件图片容器
                    final RecyclerView rv = helper.getView(R.id.item_manage_co_rv);
                    // Five images per grid row; a new layout manager is set on each bind, because
                    // rows are recycled.
                    rv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                    // The accessory string holds image addresses separated by commas. If it is
                    // empty, the image adapter of this row is cleared.
                    if (EmptyUtils.isNotEmpty(bean.getEventAccessory())) {
                        // For example, x,y,z gives three image addresses filling three of the five
                        // cells. Java's split drops trailing empty parts, so x,y, gives two, while
                        // an empty middle part stays in the list as an empty address.
                        String[] strs = bean.getEventAccessory().split(",");
                        List<String> data = new ArrayList();
                        for (int i = 0; i < strs.length; i++) {
                            data.add(strs[i]);
                        }
                        // A new adapter per bind replaces any images left from the event this
                        // recycled row showed before.
                        BaseQuickAdapter<String, BaseViewHolder> adp = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ele_img, data) {
                            @Override
                            protected void convert(BaseViewHolder helper, String item) {
                                ImageView img = helper.getView(R.id.item_ele_img);
                                ImgUtils.showImageView(getActivity(), R.drawable.mis_default_error, item, img);
                            }
                        };
                        rv.setAdapter(adp);
                    } else {
                        rv.setAdapter(null);
                    }

                    helper.setText(R.id.item_manclist_tv_location, bean.getEventLocation());
                    helper.setText(R.id.ele_time_yys, bean.getEventTime());
                    helper.setText(R.id.ele_coname44, bean.getName());


                    // A tap anywhere on the row opens the event detail, passing only the event id
                    // under EleId.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(Consts.EleId, bean.getId());
                            ComUtils.hrefActivity(getActivity(), new EleTodayCollectXqActivity(), bundle);
                        }
                    });

                    //事件状态按钮，文字和背景随状态变化
                    final TextView tv = helper.getView(R.id.btn_weiwei);
                    tv.setText(ComUtils.getStatusType(bean.getStatus()));
                    tv.setBackgroundResource(ComUtils.getStatusBtnBg(bean.getStatus()));

                }
            };
            mRv.setAdapter(mAdaColect);
        }
    }
}
