/*
 * Builds and shows a full-width drop-down PopupWindow under an anchor view, with one radio button
 * per department. While the popup is open, the activity window is dimmed to half alpha, and the
 * dismiss listener restores full alpha. Checking a button maps its view id back to a list index,
 * hands that department to the listener, and dismisses the popup.
 */
package com.dravevel.view.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dravevel.entity.SignDepartment;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.LogUtils;

import java.util.List;


public class PopupChooseDepartment {


    /**
     * Each call inflates and shows a new popup. The listener and datas must not be null.
     */
    public static void bindEvent(final Activity context, View view, final List<SignDepartment> datas, final OnPopListener MyListener) {



        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_choose_department, null);

        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The same lp object is reused in the dismiss listener, so dismissing undoes exactly this
        // change.
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);


        RadioGroup radioGroup = contentView.findViewById(R.id.customRadioGroup);

        for (int i = 0; i < datas.size(); i++) {
            RadioButton view1 = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_choose_department, null);
            view1.setText(datas.get(i).getName());
            // Ids start at 10002 so the check handler can recover the index. For example, the
            // third button gets id 10004.
            view1.setId(10002 + i);
            radioGroup.addView(view1);
        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {


                LogUtils.e("" + id);

                // Subtracting the base id gives the list index: id 10004 minus 10002 is 2, which
                // selects datas.get(2).
                MyListener.setType(datas.get(id - 10002));
                popupWindow.dismiss();

            }
        });

        popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Setting alpha back to 1.0 ends the dimming for every way the popup closes,
                // including outside touches.
                lp.alpha = 1.0f;
                context.getWindow().setAttributes(lp);

            }
        });
        popupWindow.showAsDropDown(view);
    }

    public interface OnPopListener {
        void setType(SignDepartment type);
    }

}
