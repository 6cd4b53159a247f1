/*
 * Builds a bottom sheet of selectable chips from a label array and reports the chosen label on
 * confirm. The base constructor inflates the layout through onCreatePopupView and asks for the
 * dismiss view and the animated view. This constructor then stores the listener, and bindEvent
 * wires the buttons and fills the group with one RadioButton per label. onClick reads the checked
 * chip's text back from the group. With nothing checked, confirm only shows a toast and leaves the
 * sheet open.
 */
package com.dravevel.view.popwindow;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioButton;

import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.CustomRadioGroup;

/**
 * Bottom sheet for picking one option (event type, handling status…) from a set of labels shown
 * as wrapping chips. The label passed as checked starts selected; confirm hands the selected label
 * to the OnPopListener and closes the sheet, cancel only closes it.
 */
public class BottomPopupElectronAnBao extends BasePopupWindow implements View.OnClickListener {

    /**
     * Has no field initializer, so the value assigned by onCreatePopupView during the super
     * constructor is kept; an explicit "= null" here would run after super() returns and wipe it.
     */
    private View popupView;
    private CustomRadioGroup radioGroup;
    private OnPopListener listener;

    /**
     * @param checked the label to preselect (no chip is selected if it is not among items)
     * @param items   the labels, in display order
     */
    public BottomPopupElectronAnBao(Activity context, String checked, String[] items, OnPopListener listener) {
        super(context);
        this.listener = listener;
        bindEvent(checked, items);
    }

    private void bindEvent(String checked, String[] items) {
        if (popupView == null) {
            return;
        }
        popupView.findViewById(R.id.pop_anbao_cancel).setOnClickListener(this);
        popupView.findViewById(R.id.pop_anbao_confirm).setOnClickListener(this);
        radioGroup = (CustomRadioGroup) popupView.findViewById(R.id.pop_anbao_group);
        radioGroup.setHorizontalSpacing(dp(10));
        radioGroup.setVerticalSpacing(dp(10));
        if (items == null) {
            return;
        }
        for (String item : items) {
            RadioButton button = createChip(item);
            radioGroup.addView(button);
            // A null label never matches, and a null checked matches nothing because equals(null)
            // is false; check is called for every label equal to checked.
            if (item != null && item.equals(checked)) {
                radioGroup.check(button.getId());
            }
        }
    }

    private RadioButton createChip(String text) {
        RadioButton button = new RadioButton(getContext());
        // Each chip needs its own id, because check, getCheckedRadioButtonId and the findViewById
        // lookup in onClick all work by id.
        button.setId(View.generateViewId());
        button.setText(text);
        // Removes the radio circle, so the chip is only its text on the rounded background.
        button.setButtonDrawable(null);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setMinWidth(dp(80));
        button.setPadding(dp(12), dp(7), dp(12), dp(7));
        int blue = Color.parseColor("#13B7F6");
        int gray = Color.parseColor("#666666");
        // The checked state comes first because the empty state set matches every state; listed
        // first, it would always win and the text would stay gray.
        button.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{blue, gray}));
        StateListDrawable background = new StateListDrawable();
        // Same order rule as the text colors: the catch-all state is added last.
        background.addState(new int[]{android.R.attr.state_checked}, chipShape(blue));
        background.addState(new int[]{}, chipShape(Color.parseColor("#DDDDDD")));
        button.setBackgroundDrawable(background);
        return button;
    }

    private GradientDrawable chipShape(int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(dp(15));
        shape.setStroke(dp(1), strokeColor);
        return shape;
    }

    private int dp(int value) {
        // applyDimension returns a float that the cast truncates, e.g. 15 at density 1.5 gives
        // 22.5 and then 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pop_anbao_cancel) {
            dismiss();
        } else if (id == R.id.pop_anbao_confirm) {
            int checkedId = radioGroup.getCheckedRadioButtonId();
            // With no chip checked, the sheet stays open and the listener is not called.
            if (checkedId == View.NO_ID) {
                ToastUtils.showLongToast("请选择");
                return;
            }
            RadioButton checked = (RadioButton) radioGroup.findViewById(checkedId);
            if (listener != null) {
                listener.setType(checked.getText().toString());
            }
            dismiss();
        }
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the anima view up over 300 ms, from 500 pixels below its place (pixels, not dp)
        // to 0.
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        // Called from the super constructor after onCreatePopupView, so popupView is already set
        // here; the same holds for initAnimaView.
        return popupView.findViewById(R.id.pop_anbao_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.view_pop_electron_anbao, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.pop_anbao_anima);
    }

    /** Told the label chosen on confirm. */
    public interface OnPopListener {
        void setType(String type);
    }
}
