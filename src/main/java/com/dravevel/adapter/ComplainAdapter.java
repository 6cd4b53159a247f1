/*
 * Fills a complaint row with its creation time, source, handling status and content. Unread
 * entries show a red dot. Taps on the detail area are passed by position to an OnDetailClicked
 * callback.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.entity.Complain;
import com.dravevel.scenic.qhls.R;

import java.util.List;

public class ComplainAdapter extends QuickAdapter<Complain> {

    private OnDetailClicked onDetailClicked;

    public ComplainAdapter(Context context, int layoutResId,
                           List<Complain> data) {
        super(context, layoutResId, data);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        Complain complain = data.get(position);

        TextView receivedTimeTV = holder.getView(R.id.receivedTimeTV);//接收时间
        TextView redPointTV = holder.getView(R.id.redPointTV);
        TextView titleTV = holder.getView(R.id.titleTV);
        TextView typeTV = holder.getView(R.id.typeTV);
        TextView contentTV = holder.getView(R.id.contentTV);

        receivedTimeTV.setText(complain.getCreateTime());
        //非红点状态
        if (complain.getRead() == 1) {
            redPointTV.setVisibility(View.INVISIBLE);

        } else {//红点状态
            redPointTV.setVisibility(View.VISIBLE);
        }
        titleTV.setText(complain.getFrom());
        // 0未处理 1已处理
        if (complain.getIsHandle() == 0) {
            typeTV.setText("未处理");
        } else {
            typeTV.setText("已处理");
        }
        contentTV.setText(complain.getContent());
        LinearLayout linearLayout = holder.getView(R.id.detailLL);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailClicked(position);
            }
        });
        return convertView;
    }

    public void onDetailClicked(int position) {
        // Taps do nothing until setOnDetailClicked has been called.
        if (onDetailClicked != null) {
            onDetailClicked.onClick(position);
        }
    }

    public void setOnDetailClicked(OnDetailClicked onDetailClicked) {
        this.onDetailClicked = onDetailClicked;
    }

    public interface OnDetailClicked {
        void onClick(int position);
    }

}
