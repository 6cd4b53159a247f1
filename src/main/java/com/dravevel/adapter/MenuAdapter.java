/*
 * Menu grid adapter in which each Menu supplies an icon, a name and a message count. The type
 * given at construction decides how the count appears and whether the row background is set. Every
 * item view shares this adapter as its click listener. The bound position is stored in the view's
 * tag and handed to the registered OnItemClickListener on tap.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.entity.Menu;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> implements View.OnClickListener {

    private List<Menu> data;
    private Context context;
    private int layout;
    private int type;  // 0、2 显示消息角标，1 显示条数
    private OnItemClickListener mItemClickListener;

    class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView menuIV;
        TextView menuTV;
        TextView menuMessageCountTV;
        TextView menuCountTV;
        LinearLayout llMenu;
        public MenuViewHolder(View itemView) {
            super(itemView);
            menuIV = (ImageView) itemView.findViewById(R.id.menuIV);
            menuTV = (TextView) itemView.findViewById(R.id.menuNameTV);
            menuMessageCountTV = (TextView) itemView.findViewById(R.id.menuMessageCountTV);
            menuCountTV = (TextView) itemView.findViewById(R.id.menuCountTV);
            llMenu = (LinearLayout) itemView.findViewById(R.id.menuLL);
        }
    }

    public MenuAdapter(Context context, List<Menu> data, int layout, int type) {
        this.context = context;
        this.data = data;
        this.layout = layout;
        this.type = type;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // One listener serves all rows, and the row that was hit is read back from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        Menu m = data.get(position);
        holder.menuIV.setImageResource(m.getImageResource());
        holder.menuTV.setText(m.getName());
        // Only type 2 sets a row background. It uses the menu's own background when EmptyUtils
        // finds it non-empty, and bg_01 otherwise.
        if (type==2) {
            if (EmptyUtils.isNotEmpty(m.getBg())) {
                holder.llMenu.setBackgroundResource(m.getBg());
            } else {
                holder.llMenu.setBackgroundResource(R.mipmap.bg_01);
            }
        }

        int count = m.getMessageCount();
        if (type == 0 || type==2) {
            // The badge appears only for a positive count; zero or a negative count hides it and
            // clears its text.
            if (count > 0) {
                holder.menuMessageCountTV.setVisibility(View.VISIBLE);
                holder.menuMessageCountTV.setText(m.getMessageCount() + "");
            } else {
                holder.menuMessageCountTV.setVisibility(View.GONE);
                holder.menuMessageCountTV.setText("");
            }
        } else if (type == 1) {
            // In type 1 the count is always shown, zero included, as the number followed by 条; for
            // example, 5 gives 5条.
            holder.menuCountTV.setVisibility(View.VISIBLE);
            holder.menuCountTV.setText(m.getMessageCount() + "条");
        }
        // The tag is refreshed on every bind, so a reused view reports its current position.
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
            // The tag must hold the Integer set by onBindViewHolder. Without a registered
            // listener, taps are ignored.
            mItemClickListener.onItemClick((int) v.getTag());
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
