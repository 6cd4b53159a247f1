package com.dravevel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of T with one row layout. Subclasses fill a row in getItemView
 * through its ViewHolder and return the row view.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> data;
    protected int layoutResId;

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutResId, position);
        return getItemView(position, holder.getConvertView(), holder);
    }

    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    /**
     * Replaces the rows with the given list (which may be the adapter's own list).
     */
    public void replaceAll(List<T> elements) {
        List<T> copy = elements == null ? new ArrayList<T>() : new ArrayList<>(elements);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }
}
