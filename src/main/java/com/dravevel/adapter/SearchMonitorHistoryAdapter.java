/*
 * Fills search history rows with each entry's name and turns taps into position callbacks. A tap
 * on the delete icon reports onDeleteIVClicked and a tap anywhere else on the row reports
 * onItemClicked, both through one optional listener.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.entity.SearchHistoryStr;
import com.dravevel.scenic.qhls.R;

import java.util.List;

public class SearchMonitorHistoryAdapter extends QuickAdapter<SearchHistoryStr> {

    /**
     * The listener is read when a click happens rather than when the row is bound, so it may be
     * set or replaced after rows exist; while it is null, clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(int position);

        void onDeleteIVClicked(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchMonitorHistoryAdapter(Context context, int layoutResId, List<SearchHistoryStr> data) {
        super(context, layoutResId, data);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        TextView searchTextTV = (TextView) holder.getView(R.id.searchTextTV);
        searchTextTV.setText(data.get(position).getName());
        ImageView deleteIV = (ImageView) holder.getView(R.id.deleteIV);
        // The final position is captured by each listener, so every rebind installs fresh
        // listeners for the row's current position.
        deleteIV.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (null != onItemClickListener) {
                                                onItemClickListener.onDeleteIVClicked(position);
                                            }
                                        }
                                    }
        );

        // The listener sits on the whole row view, so a tap outside the delete icon counts as an
        // item click.
        convertView.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (null != onItemClickListener) {
                                                   onItemClickListener.onItemClicked(position);
                                               }
                                           }
                                       }
        );
        return convertView;
    }
}
