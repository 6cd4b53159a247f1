/*
 * Shows a list of strings in a bottom popup, lets the user highlight one row, and passes that
 * row's index to an OnPopListener when the confirm button is pressed. Tapping a row stores its
 * index in checkPosition and refreshes the adapter, whose getView colours the row matching
 * checkPosition blue and all others grey. The confirm button acts only once checkPosition is not
 * -1, and otherwise shows a "请选择" toast. The cancel button just dismisses the popup.
 */
package com.dravevel.view.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.daqsoft.videocall.report.common.Log;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.CustomRadioGroup;

import java.util.ArrayList;

public class BottomPopupList extends BasePopupWindow implements View.OnClickListener {

    private View popupView;
    private ArrayList<String> datas;

    /**
     * checkPosition is the row highlighted when the popup opens, with -1 meaning no row. datas
     * must not be null because getCount calls size on it.
     */
    public BottomPopupList(Activity context, ArrayList<String> datas, int checkPosition, OnPopListener l) {
        super(context);
        this.MyListener = l;
        this.datas = datas;
        this.checkPosition = checkPosition;
        // Fields are assigned before bindEvent runs. The adapter, a field initializer, already
        // exists at this point because initializers run right after super returns.
        bindEvent();
    }


    ListView listView;
    /**
     * -1 means no row chosen, and confirm refuses to proceed in that state.
     */
    int checkPosition = -1;

    private void bindEvent() {


        // Views are wired only if onCreatePopupView has already inflated popupView; otherwise the
        // buttons and list stay without listeners.
        if (popupView != null) {
            listView = popupView.findViewById(R.id.list_view);
            popupView.findViewById(R.id.pop_electron_tv_cancle2An).setOnClickListener(this);
            popupView.findViewById(R.id.pop_electron_tv_queding2An).setOnClickListener(this);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Storing the index and then notifying the adapter repaints every row. For
                    // example, tapping row 2 turns row 2 blue and turns the previously chosen row
                    // grey.
                    checkPosition = i;
                    adapter.notifyDataSetChanged();
                    Log.e("fsda" + i);
                }
            });

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_electron_tv_cancle2An:
                LogUtils.e("BottomPop", "点击取消");
                dismiss();
                break;
            case R.id.pop_electron_tv_queding2An:
                LogUtils.e("BottomPop", "点击确定");
                // The listener receives the stored index, not the string, so the caller looks it
                // up in its own list.
                if (checkPosition != -1) {
                    MyListener.onclick(checkPosition);
                    dismiss();
                } else {
                    ToastUtils.showLongToast("请选择");
                }

                break;


        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_electron_to_dismiss2An);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_bottom_car_pass_pints, null);
        return popupView;
    }


    private void setSpacing(CustomRadioGroup addCarTypeRg, int h, int i) {
        addCarTypeRg.setHorizontalSpacing(h);
        addCarTypeRg.setVerticalSpacing(i);
    }


    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.click_electron_to_dismiss2An);
    }


    public interface OnPopListener {
        void onclick(int position);
    }


    private OnPopListener MyListener;


    /**
     * Created as a field initializer so bindEvent can attach it from inside the constructor.
     */
    MyAdapter adapter = new MyAdapter();

    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            // A new TextView is built on every call, so each row's colour is decided here from the
            // current checkPosition.
            TextView textView = new TextView(getContext());
            textView.setPadding(0, 10, 0, 10);
            textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setText(datas.get(position));
            // Only the row equal to checkPosition gets the highlight colour.
            if (position == checkPosition) {
                textView.setTextColor(Color.parseColor("#13B7F6"));
            } else {
                textView.setTextColor(Color.parseColor("#666666"));
            }
            return textView;
        }
    }

}
