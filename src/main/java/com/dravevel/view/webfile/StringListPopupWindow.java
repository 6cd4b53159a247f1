/*
 * Shows a list of items in a popup under an anchor and remembers which row was tapped. The
 * ListView and its adapter are built once in the constructor, and setDataList copies items into
 * dataList. Every change to items, colours or selection calls notifyDataSetChanged, so getView
 * redraws the rows with textOf and the current colours. A row tap updates selectedIndex, closes
 * the popup and then tells the listener the position.
 */
package com.dravevel.view.webfile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of items shown under a view (show it with showAsDropDown). Each row shows the
 * item's name: getName() if the item has one, else getGroupName(), else toString(). The chosen
 * row is drawn in the selected colour; a tap reports the row's index and closes the list.
 */
public class StringListPopupWindow<T> extends PopupWindow {

    private final Context context;
    private final List<T> dataList = new ArrayList<>();
    private final ListAdapter adapter = new ListAdapter();
    private int normalColor = Color.parseColor("#666666");
    private int selectedColor = Color.parseColor("#13B7F6");
    /**
     * -1 means no row is selected; setDataList keeps the index within dataList's bounds.
     */
    private int selectedIndex = -1;
    private OnPopupItemClickListener itemClickListener;

    public StringListPopupWindow(Context context) {
        super(context);
        this.context = context;
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setDividerHeight(1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored and the adapter refreshed before dismiss and the
                // listener, so a listener that reads getSelectedIndex sees the new row.
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, with a background drawable set, lets a tap outside the
        // popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** Replaces the items; the selection is kept if it still exists. */
    public void setDataList(List<T> list) {
        // The items are copied, so later changes to the caller's list do not show until
        // setDataList runs again; a null list clears the items.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // An index past the new end is reset: selection 4 with a new list of 3 items becomes -1.
        // An index still in range stays, even if a different item now sits there.
        if (selectedIndex >= dataList.size()) {
            selectedIndex = -1;
        }
        adapter.notifyDataSetChanged();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setItemClickListener(OnPopupItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Index of the row chosen last, -1 before any. */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        // Strings and other char sequences are shown as they are, without looking for getters.
        if (item instanceof CharSequence) {
            return item.toString();
        }
        // Public no-argument getters are found by reflection, getName before getGroupName. A
        // getter that is missing, throws or returns null moves on to the next.
        for (String getter : new String[]{"getName", "getGroupName"}) {
            try {
                Method method = item.getClass().getMethod(getter);
                Object value = method.invoke(item);
                if (value != null) {
                    return value.toString();
                }
            } catch (Exception e) {
                // No such getter: try the next one.
            }
        }
        // Falls back to toString when neither getter gives a value.
        return item.toString();
    }

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a reused TextView keeps its padding and size, and only its text
            // and colour are set again.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        context.getResources().getDisplayMetrics());
                // The left padding is four thirds of 12dp, so 16dp. At density 1.5 that is 24px on
                // the left and 18px on the other sides.
                textView.setPadding(padding * 4 / 3, padding, padding, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
            textView.setText(textOf(dataList.get(position)));
            // The colour is set on every bind, so a recycled row that was selected before turns
            // back to the normal colour.
            textView.setTextColor(position == selectedIndex ? selectedColor : normalColor);
            return textView;
        }
    }

    /** Told the index of the tapped row. */
    public interface OnPopupItemClickListener {
        void onItemClick(int index);
    }
}
