package com.dravevel.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Filter bar with drop-down panels: a row of tabs on top and, below it, the content view. Tapping
 * a tab opens its panel over the content behind a dimmed mask; tapping the tab again, the mask or
 * calling closeMenu closes it.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TEXT_SELECTED = 0xff13b7f6;
    private static final int TEXT_NORMAL = 0xff333333;
    private static final int MASK_COLOR = 0x88888888;

    private LinearLayout tabMenuView;
    private View underLine;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /** Index of the open tab, -1 when every panel is closed. */
    private int currentTabPosition = -1;
    /** Index of the tab whose text setTabText changes: the last one opened. */
    private int lastTabPosition = 0;

    public DropDownMenu(Context context) {
        super(context);
        initViews(context);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        underLine = new View(context);
        underLine.setBackgroundColor(0xffe5e5e5);
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per text, one panel per tab (popupViews in the same order) and puts
     * contentView under them.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        currentTabPosition = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            if (popupView.getParent() != null) {
                ((ViewGroup) popupView.getParent()).removeView(popupView);
            }
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addTab(String text, final int index) {
        final TextView tab = new TextView(getContext());
        int padding = dp(12);
        tab.setPadding(padding, padding, padding, padding);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_NORMAL);
        tab.setText(text);
        tab.setCompoundDrawablePadding(dp(4));
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Opens the panel of the tab at index, or closes it when it is already open.
     */
    private void switchMenu(int index) {
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            TextView tab = (TextView) tabMenuView.getChildAt(i);
            boolean open = i == index;
            popupMenuViews.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
            tab.setTextColor(open ? TEXT_SELECTED : TEXT_NORMAL);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    open ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float, 0);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = index;
        lastTabPosition = index;
    }

    /**
     * Changes the text of the tab opened last (the first tab if none was opened yet).
     */
    public void setTabText(String text) {
        if (lastTabPosition < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(lastTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        TextView tab = (TextView) tabMenuView.getChildAt(currentTabPosition);
        tab.setTextColor(TEXT_NORMAL);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        popupMenuViews.setVisibility(GONE);
        popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
    }

    /**
     * Hides the tab row, leaving only the content: for lists that offer no filter.
     */
    public void hideTop() {
        closeMenu();
        tabMenuView.setVisibility(GONE);
        underLine.setVisibility(GONE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
