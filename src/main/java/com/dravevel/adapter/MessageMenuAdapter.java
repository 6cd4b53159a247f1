/*
 * Menu grid adapter for MessageMenu items, each giving an icon, a name and a count. The type fixed
 * at construction picks between a badge (0) and a count label with the 条 suffix (1). The bound
 * position is kept in each item view's tag. This adapter, registered as every view's click
 * listener, reads the tag back and passes it to the OnItemClickListener.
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

import com.dravevel.entity.MessageMenu;
import com.dravevel.scenic.qhls.R;

import java.util.List;

public class MessageMenuAdapter extends RecyclerView.Adapter<MessageMenuAdapter.MenuViewHolder> implements View.OnClickListener {

    private List<MessageMenu> data;
    private Context context;
    private int layout;
    private int type;  // 0 显示消息角标，1 显示条数
    private OnItemClickListener mItemClickListener;

    class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView menuIV;
        TextView menuTV;
        TextView menuMessageCountTV;
        TextView menuCountTV;

        public MenuViewHolder(View itemView) {
            super(itemView);
            menuIV = (ImageView) itemView.findViewById(R.id.menuIV);
            menuTV = (TextView) itemView.findViewById(R.id.menuNameTV);
            menuMessageCountTV = (TextView) itemView.findViewById(R.id.menuMessageCountTV);
            menuCountTV = (TextView) itemView.findViewById(R.id.menuCountTV);
        }
    }

    public MessageMenuAdapter(Context context, List<MessageMenu> data, int layout, int type) {
        this.context = context;
        this.data = data;
        this.layout = layout;
        this.type = type;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // One listener instance serves every row, and the row is told apart only by the tag set
        // during binding.
        view.setOnClickListener(this);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        MessageMenu m = data.get(position);
        holder.menuIV.setImageResource(m.getImageResource());
        String text = m.getName();
        // An empty or null name falls back to the fixed label 菜单, so the cell never shows blank
        // text.
        if (TextUtils.isEmpty(text)) {
            text = "菜单";
        }
        holder.menuTV.setText(text);
        int count = m.getCount();
        // Type 0 shows a positive count on the badge and hides it otherwise. Type 1 uses the count
        // view instead. Any other type leaves both views as the layout sets them.
        if (type == 0) {
            if (count > 0) {
                holder.menuMessageCountTV.setVisibility(View.VISIBLE);
                holder.menuMessageCountTV.setText(m.getCount() + "");
            } else {
                holder.menuMessageCountTV.setVisibility(View.GONE);
                holder.menuMessageCountTV.setText("");
            }
        } else if (type == 1) {
            if (count > 0) {
                holder.menuCountTV.setVisibility(View.VISIBLE);
                holder.menuCountTV.setText(m.getCount() + "条");
            } else {
                // INVISIBLE keeps the count view's space, so cells keep the same layout with or
                // without a count.
                holder.menuCountTV.setVisibility(View.INVISIBLE);
                holder.menuCountTV.setText("");
            }


        }
        // The position is written on every bind, so a recycled view reports the item it now shows.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (null != mItemClickListener) {
            // The tag must be the Integer from onBindViewHolder. Without a registered listener,
            // taps are ignored.
            mItemClickListener.onItemClick((int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
