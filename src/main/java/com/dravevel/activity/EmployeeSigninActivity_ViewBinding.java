/*
 * Links EmployeeSigninActivity to its layout. It looks up each view by id and stores it in the
 * activity's field. It attaches debounced click listeners so the date row opens the picker and the
 * header back icon calls back(). unbind clears those fields and removes the listeners, and only
 * one unbind per instance is allowed.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class EmployeeSigninActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind checks this and throws.
     */
    private EmployeeSigninActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View view2131296548;
    private View view2131296715;

    public EmployeeSigninActivity_ViewBinding(EmployeeSigninActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public EmployeeSigninActivity_ViewBinding(final EmployeeSigninActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
        target.totalTV = Utils.findRequiredViewAsType(source, R.id.totalTV, "field 'totalTV'", TextView.class);
        target.headIV = Utils.findRequiredViewAsType(source, R.id.headIV, "field 'headIV'", ImageView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
        target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dateLL, "field 'dateLL' and method 'showOrHidecalendarIV'");
        // The date row is both stored in a field and given a click listener, so it is looked up
        // once and then cast.
        target.dateLL = Utils.castView(view, R.id.dateLL, "field 'dateLL'", LinearLayout.class);
        view2131296548 = view;
        // The debounced listener drops clicks that come right after one already handled, so a
        // quick double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showOrHidecalendarIV();
            }
        });
        target.mySigninListLV = Utils.findRequiredViewAsType(source, R.id.mySigninListLV, "field 'mySigninListLV'", ListView.class);
        // The back icon is not stored in a field; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        EmployeeSigninActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitleTV = null;
        target.totalTV = null;
        target.headIV = null;
        target.nameTV = null;
        target.dateTV = null;
        target.dateLL = null;
        target.mySigninListLV = null;

        // Removing the listeners drops the views' references to the anonymous classes that capture
        // target.
        view2131296548.setOnClickListener(null);
        view2131296548 = null;
        view2131296715.setOnClickListener(null);
        view2131296715 = null;
    }
}
