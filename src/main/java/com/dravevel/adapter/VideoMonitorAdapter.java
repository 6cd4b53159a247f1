/*
 * Binds VideoMonitor items to a RecyclerView, each with a name and an image loaded by Picasso. A
 * click listener is attached once per created view, and the row's position is stored in its tag at
 * bind time. onClick reads that tag back and passes it to the optional item listener.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.entity.VideoMonitor;
import com.dravevel.scenic.qhls.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoMonitorAdapter extends RecyclerView.Adapter<VideoMonitorAdapter.VideoMonitorViewHolder> implements View.OnClickListener {
    private List<VideoMonitor> data;
    private Context context;
    private int layout;
    private OnItemClickListener mItemClickListener;

    public VideoMonitorAdapter(Context context, int layout, List<VideoMonitor> data) {
        this.data = data;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public VideoMonitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // The adapter itself is the click handler for every row, so one onClick serves all of
        // them.
        view.setOnClickListener(this);
        return new VideoMonitorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoMonitorViewHolder holder, int position) {
        VideoMonitor videoMonitor = data.get(position);
        holder.descTV.setText(videoMonitor.getName());
        String image = videoMonitor.getImage();
        // A non-empty image URL is loaded; otherwise the bundled default image is loaded through
        // Picasso, which also replaces any image a recycled holder still shows.
        if (!TextUtils.isEmpty(image)) {
            Picasso.get().load(image).into(holder.monitorIV);
        } else {
            Picasso.get().load(R.mipmap.monitor_image_list_def).into(holder.monitorIV);
        }
        // onClick casts this tag to Integer, so it is set on every bind to match the row's current
        // position.
        holder.itemView.setTag(new Integer(position));
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up both child views once when the holder is created, so binding does not search the
     * layout again.
     */
    class VideoMonitorViewHolder extends RecyclerView.ViewHolder {
        public VideoMonitorViewHolder(View itemView) {
            super(itemView);
            monitorIV = (ImageView) itemView.findViewById(R.id.monitorIV);
            descTV = (TextView) itemView.findViewById(R.id.descTV);
        }

        ImageView monitorIV;
        TextView descTV;
    }


    //自定义接口
    public interface OnItemClickListener {

        void onItemClick(int posioton);
    }

    //暴露给外面的点击事件
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is set.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }
}
