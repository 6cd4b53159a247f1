/*
 * Lists vehicle pass records, each row showing plate number, checkpoint name and time. Tapping a
 * row opens CarPassInfoActivity with that record's details. The adapter works on the list given to
 * its constructor, so addDatas and clearDatas change the caller's list too. addDatas appends and
 * redraws, while clearDatas only empties the list.
 */
package com.dravevel.activity.ele.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.activity.carpass.CarPassInfoActivity;
import com.dravevel.activity.ele.bean.CarPassListBean;
import com.dravevel.scenic.qhls.R;

import java.util.ArrayList;

public class CarPassRecordAdapter extends RecyclerView.Adapter<CarPassRecordAdapter.CarPassViewHolder> {

    Context context;
    ArrayList<CarPassListBean.CarPassListItemBean> datas;

    public CarPassRecordAdapter(Context context, ArrayList<CarPassListBean.CarPassListItemBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    //设置数据
    public void addDatas(ArrayList<CarPassListBean.CarPassListItemBean> datas) {
        // Rows are added after any already present; to replace them, clearDatas must be called
        // first.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    //清除原始数据
    public void clearDatas(){
        // There is no notify call here, so the list on screen keeps its old rows until something
        // such as addDatas calls notifyDataSetChanged.
        this.datas.clear();
    }
    @Override
    public CarPassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false takes the parent's layout params without attaching
        // the row, which the RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_pass_record, parent, false);
        return new CarPassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CarPassViewHolder holder, final int position) {
        holder.tvCarNumber.setText(datas.get(position).getLicenseNo());
        holder.tvCarPint.setText(datas.get(position).getCheckPointName());
        holder.tvCarTime.setText(datas.get(position).getInputTime());

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry the checkpoint name, plate, source text and image under the
                // keys point, carnumber, content and image, read from the item at the bound
                // position.
                Intent i = new Intent(context, CarPassInfoActivity.class);
                i.putExtra("point", datas.get(position).getCheckPointName());
                i.putExtra("carnumber", datas.get(position).getLicenseNo());
                i.putExtra("content", datas.get(position).getSource());
                i.putExtra("image", datas.get(position).getImage());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Holds the row's views, so each bind only sets text instead of looking the views up again.
     */
    class CarPassViewHolder extends RecyclerView.ViewHolder {
        TextView tvCarNumber, tvCarPint, tvCarTime;
        LinearLayout linearLayout;

        public CarPassViewHolder(View itemView) {
            super(itemView);
            tvCarNumber = (TextView) itemView.findViewById(R.id.tv_car_number);
            tvCarPint = (TextView) itemView.findViewById(R.id.tv_car_pint);
            tvCarTime = (TextView) itemView.findViewById(R.id.tv_car_time);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }
    }
}
