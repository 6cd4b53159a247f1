/*
 * Builds a one-line row in code, with 15dp of padding on the left and right and a minimum height
 * of 48dp. It holds one single-line TextView pinned to the left edge and centred vertically, and
 * that TextView takes its text from the android:text attribute of the layout tag.
 */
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
 * Settings-style row (a section heading in the layouts): the android:text attribute is shown as
 * its left text.
 */
public class SuperTextView extends RelativeLayout {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(15);
        // Only the left and right padding are forced, so the top and bottom keep whatever padding
        // the XML set.
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        setMinimumHeight(dp(48));

        TextView leftTextView = new TextView(context);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTextView.setTextColor(Color.parseColor("#333333"));
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setSingleLine(true);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftTextView, leftParams);

        // The array asks for a single attribute, so index 0 is android:text. getText gives null
        // when the tag has no text, and that leaves the label empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftTextView.setText(a.getText(0));
        a.recycle();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
