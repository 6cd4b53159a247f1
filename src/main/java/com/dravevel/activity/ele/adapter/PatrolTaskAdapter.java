/*
 * Lists patrol tasks with their plan time, point name and routes. A button that opens TaskActivity
 * for the task is shown only when the current status is "0" and the task is planned for today.
 * setStatus must be called before rows are bound, because convert compares status without a null
 * check.
 */
package com.dravevel.activity.ele.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.mine.TaskActivity;
import com.dravevel.entity.EleTaskFuture;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.DateUtil;
import com.dravevel.util.StringUtils;

public class PatrolTaskAdapter extends BaseQuickAdapter<EleTaskFuture.DatasBean, BaseViewHolder> {

    private String status;
    private String currentDate = "";

    public PatrolTaskAdapter() {
        super(R.layout.item_patrol_task);
        // Taken once, so if the screen stays open past midnight the comparison keeps using the old
        // day.
        currentDate = DateUtil.getNowTime("MM-dd");
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EleTaskFuture.DatasBean item) {
        // For a plan time shaped like yyyy-MM-dd HH:mm:ss, this keeps MM-dd HH:mm, and the next
        // line keeps MM-dd for comparison with currentDate. A value without a dash, a space and a
        // colon makes substring throw.
        String substring = item.getPlanTime().substring(item.getPlanTime().indexOf("-") + 1, item.getPlanTime().lastIndexOf(":"));
        String substringDate = item.getPlanTime().substring(item.getPlanTime().indexOf("-") + 1, item.getPlanTime().indexOf(" "));
        String name = substring.replace("-", "月");
        helper.setText(R.id.name_view, StringUtils.insert(name, name.indexOf(" "), "日") + "\t\t" + item.getPointName());
        helper.setText(R.id.route_view, item.getRoutes());
        if (status.equals("0") && substringDate.equals(currentDate)) {
            // setGone with true makes the view visible; with false it hides the view as GONE.
            helper.setGone(R.id.patrol_view, true);
        } else {
            helper.setGone(R.id.patrol_view, false);
        }
        helper.getView(R.id.patrol_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("taskid", item.getTaskId());
                ComUtils.hrefActivity(helper.itemView.getContext(), new TaskActivity(), bundle);
            }
        });
    }
}
