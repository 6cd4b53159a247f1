/*
 * Supplies rows for a single-choice list of strings, where getView writes each string into a row
 * and styles it by whether its position equals checkItemPosition. setCheckItem moves the check and
 * redraws the list.
 */
package com.dravevel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravevel.scenic.qhls.R;

import java.util.List;

/**
 * Single-choice list of strings for a DropDownMenu panel. The checked row is drawn in the main
 * colour with a tick.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first row shows as checked before any setCheckItem call; a position
     * outside the list checks no row.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Makes the list call getView again, so the old row loses its tick and the new one gains
        // it.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.text);
        text.setText(list.get(position));
        // A reused row keeps the previous row's colour and tick, so both branches set both every
        // time.
        if (position == checkItemPosition) {
            text.setTextColor(context.getResources().getColor(R.color.main));
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_icon_choose, 0);
        } else {
            text.setTextColor(context.getResources().getColor(R.color.text_nomal));
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return convertView;
    }
}
