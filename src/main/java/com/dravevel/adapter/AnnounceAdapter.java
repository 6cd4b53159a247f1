/*
 * Shows CheckItem rows in a RecyclerView, each with its name and a checked or unchecked icon, and
 * reports taps by position. Binding stores the row's adapter position as the item view's tag. The
 * one click handler, registered when each view is created, reads that tag back and passes it to
 * the listener set through setItemClickListener. Changing the checked state is left to that
 * listener.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.activity.NewInfoAnnounceActivity;
import com.dravevel.scenic.qhls.R;

import java.util.List;

public class AnnounceAdapter extends RecyclerView.Adapter<AnnounceAdapter.CheckedBoxViewHolder> implements View
        .OnClickListener {

    private List<NewInfoAnnounceActivity.CheckItem> data;
    private Context context;
    private int layout;

    public AnnounceAdapter(Context context, List<NewInfoAnnounceActivity.CheckItem> data, int layout) {
        this.context = context;
        this.data = data;
        this.layout = layout;
    }

    @Override
    public CheckedBoxViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // without being added to it here.
        View view = LayoutInflater.from(context).inflate(layout, viewGroup, false);
        view.setOnClickListener(this);
        return new CheckedBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckedBoxViewHolder checkedBoxViewHolder, int i) {
        NewInfoAnnounceActivity.CheckItem checkItem = data.get(i);
        checkedBoxViewHolder.nameTV.setText(checkItem.getName());
        if (checkItem.isChecked()) {
            checkedBoxViewHolder.isCheckedIV.setImageResource(R.mipmap.reported_forms_icon_check_selected);
        } else {
            checkedBoxViewHolder.isCheckedIV.setImageResource(R.mipmap.reported_forms_icon_check);
        }
        // Set again on every bind because holders are recycled, so the tag matches the position
        // now shown; onClick casts it back to Integer.
        checkedBoxViewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until a listener has been set.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick((Integer) view.getTag());
        }
    }

    /**
     * 点击事件的接口
     */
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class CheckedBoxViewHolder extends RecyclerView.ViewHolder {

        ImageView isCheckedIV;
        TextView nameTV;


        public CheckedBoxViewHolder(View itemView) {
            super(itemView);
            isCheckedIV = itemView.findViewById(R.id.isCheckedIV);
            nameTV = itemView.findViewById(R.id.isCheckedTV);
        }
    }
}
