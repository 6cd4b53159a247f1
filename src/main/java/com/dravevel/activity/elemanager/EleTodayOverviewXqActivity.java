/*
 * Shows the detail of one task from two intent extras: a comma-separated record fills the header
 * rows, and a JSON string whose "taskInfo" array fills a list of inspection points. The type extra
 * picks the layout. "1" shows the person header and the point list; any other value shows the
 * route, person and point rows and hides the list. onCreate runs initViews before initData, since
 * initData branches on the type field that initViews reads. The matching _ViewBinding class
 * assigns the view fields, and its back-icon click calls onViewClicked.
 */
package com.dravevel.activity.elemanager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;

import java.util.ArrayList;
import java.util.List;

public class EleTodayOverviewXqActivity extends BaseFragmentActivity {

    TextView mTitle;
    private String json = "";
    ImageView mImgHead;
    TextView mTvname;
    TextView mTvDuty;
    TextView mTvRoutName;
    TextView mTvRoutPersion;
    LinearLayout mllHead;
    LinearLayout mllRoute;
    LinearLayout mllRoutePersion;
    /**
     * Layout selector read in initViews; until then it is the empty string, which would take the
     * else branches.
     */
    private String type = "";
    private BaseQuickAdapter<EleQuery,BaseViewHolder> mAdapter;
    private String jsonlist = "";
    RecyclerView mRv;
    LinearLayout mllTop;
    TextView mTvPointName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ele_today_overview_xq);
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    private void initData() {
        try {
            json = getIntent().getStringExtra(Consts.ELEXQ);
            // comma-separated record; indexes are positional fields
            String[] split = json.split(",", -1);
            // Index 10 is read in both branches, so the record needs at least 11 fields.
            // The -1 limit keeps trailing empty fields, so "a,b,," gives 4 elements. A short
            // record throws here, and the catch leaves the remaining views unset.
            if(type.equals("1")){
                mllRoute.setVisibility(View.GONE);
                mllRoutePersion.setVisibility(View.GONE);
                ImgUtils.showImageViewToCircle(this, R.drawable.mis_default_error, split[0], mImgHead);
                mTvname.setText(split[2]);
                // The duty line joins field 7 and field 3 with no separator, so "X" and "Y" show
                // as "XY".
                mTvDuty.setText(split[7]+split[3]);
                mTvRoutName.setText(split[10]);//线路名称
            }else{
                mTvRoutName.setText(split[10]);//线路名称
                // The person row is name(duty), so "A", "X" and "Y" at indexes 2, 7 and 3 give
                // "A(XY)".
                mTvRoutPersion.setText(split[2]+"("+split[7]+split[3]+")");
                mllHead.setVisibility(View.GONE);
                mTvPointName.setText(split[5]);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initViews() {
        mTitle.setText("任务详情");
        jsonlist = getIntent().getStringExtra("jsonlist");
        type = getIntent().getStringExtra(Consts.ELTYPE);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Only type "1" shows the list; for other types the list is still filled below but stays
        // hidden.
        if(type.equals("1")){
            mRv.setVisibility(View.VISIBLE);
            mllTop.setVisibility(View.GONE);
        }else{
            mRv.setVisibility(View.GONE);
            mllTop.setVisibility(View.VISIBLE);
        }
        // The adapter starts with null data and gets its rows from setNewData once the JSON is
        // parsed.
        mAdapter = new BaseQuickAdapter<EleQuery, BaseViewHolder>(R.layout.item_ele_query,null) {
            @Override
            protected void convert(BaseViewHolder holder, EleQuery item) {
                // The label is name(planTime), so "Gate" and "08:00" give "Gate(08:00)"; an empty
                // name shows 未知 (unknown) without the time.
                holder.setText(R.id.tv_pointname, EmptyUtils.isNotEmpty(item.getName())?item.getName()+"("+item.getPlanTime()+")":"未知");
                // Status codes 1 to 6 map to cancelled, in progress, not started, done on time,
                // done late and overdue, and only the two done states append the finish time. Any
                // other code, including 0 from a missing field, sets no text here.
                if (item.getStatus()==1){
                    holder.setText(R.id.tv_stuts,"已取消");
                }else if (item.getStatus()==2){
                    holder.setText(R.id.tv_stuts,"执行中");
                }else if (item.getStatus()==3){
                    holder.setText(R.id.tv_stuts,"未开始");
                }else if (item.getStatus()==4){
                    holder.setText(R.id.tv_stuts,"按期完成"+item.getFinishTime());
                }else if (item.getStatus()==5){
                    holder.setText(R.id.tv_stuts,"延迟完成"+item.getFinishTime());
                }else if (item.getStatus()==6){
                    holder.setText(R.id.tv_stuts,"过期未完成");
                }


            }
        };
        mRv.setAdapter(mAdapter);
        try {
            JSONObject jsonObject1 = JSONObject.parseObject(jsonlist);
            JSONArray taskInfo = jsonObject1.getJSONArray("taskInfo");
            List<EleQuery> mDatas = new ArrayList<>();
            for (int i = 0; i < taskInfo.size();i++){
                JSONObject jsonObject = taskInfo.getJSONObject(i);
                EleQuery item = new EleQuery();
                // The finish time comes from the "playTime" key, and getIntValue below yields 0
                // when "status" is absent.
                item.setFinishTime(jsonObject.getString("playTime"));
                item.setName(jsonObject.getString("pointName"));
                item.setStatus(jsonObject.getIntValue("status"));
                item.setPlanTime(jsonObject.getString("planTime"));
                mDatas.add(item);
            }
            // setNewData replaces the adapter's list. A parse error or a missing "taskInfo" is
            // caught before this point, so no rows are added.
            mAdapter.setNewData(mDatas);

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * The view binding wires this to the back icon, and it closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
