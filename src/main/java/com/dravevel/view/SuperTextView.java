package com.dravevel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Settings-style row: a text on the left, an optional text in the middle and a text on the right
 * (with an optional icon after it). The android:text attribute fills the left text.
 */
public class SuperTextView extends RelativeLayout {

    private TextView leftTextView;
    private TextView centerTextView;
    private TextView rightTextView;

    public SuperTextView(Context context) {
        super(context);
        initViews(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        int padding = dp(15);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        setMinimumHeight(dp(48));

        leftTextView = newText(context, Color.parseColor("#333333"));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftTextView, leftParams);

        centerTextView = newText(context, Color.parseColor("#333333"));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);

        rightTextView = newText(context, Color.parseColor("#999999"));
        rightTextView.setCompoundDrawablePadding(dp(6));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightParams);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            a.recycle();
            if (text != null) {
                leftTextView.setText(text);
            }
        }
    }

    private TextView newText(Context context, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        return textView;
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftTextView.setText(text);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerTextView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightTextView.setText(text);
        return this;
    }

    /**
     * Icon after the right text; 0 removes it.
     */
    public SuperTextView setRightIcon(int resId) {
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        return this;
    }

    public String getLeftString() {
        return leftTextView.getText().toString();
    }

    public String getCenterString() {
        return centerTextView.getText().toString();
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
