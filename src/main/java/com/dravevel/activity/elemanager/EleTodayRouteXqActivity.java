/*
 * Shows one route's inspection points for a task. The person and route header comes from a
 * comma-separated ELEXQ record, and the point list is fetched from the server by task id. onCreate
 * calls initViews first, which reads taskid and builds the adapter over mDatas; getData then
 * requests the task's points and appends them to that same list. Each row shows the point name and
 * save time. Status 3 is marked orange as not inspected, and every other status keeps the default
 * style as inspected.
 */
package com.dravevel.activity.elemanager;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.entity.EleUnfinishRout;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Consts;
import com.dravevel.util.ImgUtils;

import java.util.ArrayList;
import java.util.List;

public class EleTodayRouteXqActivity extends BaseFragmentActivity {

    TextView mTvTitle;
    RecyclerView mRv;
    /**
     * Backing list shared with the adapter; getData appends to it in place, so it must stay the
     * same instance.
     */
    private List<EleUnfinishRout.DatasBean> mDatas;
    private BaseQuickAdapter<EleUnfinishRout.DatasBean,BaseViewHolder> mAdapter;
    private String json = "";
    private int taskid;
    ImageView mImgHead;
    TextView yTvName;
    TextView yTvDuty;
    TextView yTvRoute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_eletodayroute_xq);
        super.onCreate(savedInstanceState);
        initViews();
        getData(taskid);
    }

    private void initViews() {
        mDatas = new ArrayList<>();
        // Defaults to 0 when the extra is absent, and that 0 is still passed to getData.
        taskid = getIntent().getIntExtra(Consts.TASKID,0);
        json = getIntent().getStringExtra(Consts.ELEXQ);
        // Without a limit, split drops trailing empty fields, so "a,b,," gives 2 elements. Index
        // 10 needs at least 11 elements left after that trailing run is removed.
        String[] split = json.split(",");
        ImgUtils.showImageViewToCircle(this, R.drawable.mis_default_error, split[0], mImgHead);
        yTvName.setText(split[2]);
        yTvDuty.setText(split[7]+split[3]);
        yTvRoute.setText(split[10]);
        mTvTitle.setText("任务详情");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<EleUnfinishRout.DatasBean, BaseViewHolder>(R.layout.item_unroutexq,mDatas) {
            @Override
            protected void convert(BaseViewHolder holder, EleUnfinishRout.DatasBean item) {
                holder.setText(R.id.yyy_ytv_name,item.getName());
                TextView timeView = holder.getView(R.id.yyy_ytv_time);
                ImageView topView = holder.getView(R.id.img_top);
                // On the first bind of a row view, its original text colours and image are stored
                // as tags keyed by their own ids. A recycled row that was painted orange can then
                // be put back to defaults in the else branch.
                if (timeView.getTag(R.id.yyy_ytv_time) == null) {
                    timeView.setTag(R.id.yyy_ytv_time, timeView.getTextColors());
                    topView.setTag(R.id.img_top, topView.getDrawable());
                }
                if (item.getStatus()==3){
                    holder.setImageResource(R.id.img_top,R.mipmap.yorange);
                    holder.setTextColor(R.id.yyy_ytv_time,getResources().getColor(R.color.orige));
                    holder.setText(R.id.yyy_ytv_time,item.getSaveTime()+"  未巡检");
                }else {
                    topView.setImageDrawable((Drawable) topView.getTag(R.id.img_top));
                    timeView.setTextColor((ColorStateList) timeView.getTag(R.id.yyy_ytv_time));
                    holder.setText(R.id.yyy_ytv_time,item.getSaveTime()+"  已经巡检");
                }


            }
        };
        mRv.setAdapter(mAdapter);
    }

    private void getData(int id) {
        RequestData.getAllTaskInfo(id, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String loginEntity) {
                try {
                    EleUnfinishRout eleUnfinishRout = JSONObject.parseObject(loginEntity, EleUnfinishRout.class);
                    // Rows are appended, not replaced. An empty result leaves the list unchanged,
                    // and a parse failure is caught and logged.
                    if (eleUnfinishRout.getDatas().size()>0){
                        for (int i = 0 ; i < eleUnfinishRout.getDatas().size();i++){
                            EleUnfinishRout.DatasBean datasBean = eleUnfinishRout.getDatas().get(i);
                            mDatas.add(datasBean);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Failure and completion are not handled here, so the list stays as it was.
            @Override
            public void onFail() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}
