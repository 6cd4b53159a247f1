/*
 * Grid of picked picture URLs, capped at nine. While fewer than nine are held, position 0 is an
 * add button and pictures follow one place later; at nine or more, there is no add button. Taps on
 * a cell report the raw position to OnItemCliciListener, and delete buttons remove their picture
 * from the held list and refresh.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.scenic.qhls.R;

import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder> {

    private Context mContext;
    /**
     * setUrls stores the given list itself, so deletions below also change the caller's list.
     */
    private List<String> urls = null;

    public void setListener(OnItemCliciListener listener) {
        this.listener = listener;
    }

    private OnItemCliciListener listener;

    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null gives a single add cell; 3 URLs give 4 cells; 9 give 9.
        if (urls == null) return 1;
        else if (urls.size() < 9) return urls.size() + 1;
        else return urls.size();
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here, and RecyclerView creates a holder before
        // binding it, so mContext is set by the time onBindViewHolder runs.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pic, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, final int position) {
        if (urls != null) {
            // With null urls, nothing is loaded and only the listeners are attached.
            if (urls.size() < 9 && position == 0) {
                // 少于9张时第一项为添加按钮
                holder.delView.setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.img_add_pic).into(holder.imageView);
            } else if (urls.size() < 9) {
                holder.delView.setVisibility(View.VISIBLE);
                // The add cell at position 0 shifts each picture one place, so with 3 URLs,
                // position 2 shows urls.get(1).
                Glide.with(mContext).load(urls.get(position - 1)).placeholder(R.drawable.img_placeholder).into(holder.imageView);
            } else {
                holder.delView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(urls.get(position)).placeholder(R.drawable.img_placeholder).into(holder.imageView);
            }
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the raw adapter position, so below nine pictures, 0 means the
                // add cell and each picture is one higher than its list index.
                if (listener != null) listener.onClick(position);
            }
        });
        holder.delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cell position is mapped back to a list index. With 5 URLs, position 3
                // removes index 2; with 9 URLs, position 3 removes index 3 and the add cell
                // returns.
                int index = urls.size() < 9 ? position - 1 : position;
                // The delete button is hidden on the add cell, so index -1 is not reached through
                // it.
                urls.remove(index);
                PicAdapter.this.notifyDataSetChanged();
            }
        });
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView delView;

        public PicViewHolder(View itemView) {
            super(itemView);
            delView = (ImageView) itemView.findViewById(R.id.del_view);
            imageView = (ImageView) itemView.findViewById(R.id.pic_view);
        }
    }

    public interface OnItemCliciListener {
        public void onClick(int position);
    }
}
