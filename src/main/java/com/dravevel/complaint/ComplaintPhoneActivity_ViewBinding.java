/*
 * Connects ComplaintPhoneActivity's eight view fields to its layout and routes five clickable
 * views to its onViewClick method, then reverses both in unbind. The constructor finds each view
 * by id, casts it for the typed fields, and attaches a debouncing listener to the clickable ones,
 * keeping those views here so unbind can detach them. unbind clears the activity reference first,
 * so a second call throws IllegalStateException.
 */
package com.dravevel.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class ComplaintPhoneActivity_ViewBinding implements Unbinder {
    private ComplaintPhoneActivity target;

    /**
     * Clickable views kept for unbind; launched_view and headerBackIV are held only here, because
     * the activity has no field for them.
     */
    private View view2131297647;
    private View view2131297646;
    private View view2131296686;
    private View view2131296881;
    private View view2131296715;

    /**
     * Uses the window's decor view, so it must run after the activity's layout is set, or the
     * required lookups throw.
     */
    public ComplaintPhoneActivity_ViewBinding(ComplaintPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintPhoneActivity_ViewBinding(final ComplaintPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitle'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", EditText.class);
        // The type, time and handler views are each both a field and a click target, so each is
        // found once and that same instance is cast and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_phone_type, "field 'complaintTypeView' and method 'onViewClick'");
        target.complaintTypeView = Utils.castView(view, R.id.tv_phone_type, "field 'complaintTypeView'", TextView.class);
        view2131297647 = view;
        // The debouncing listener ignores taps on any debounced view until its posted re-enable
        // runs on the main thread, so a double tap on submit starts a single postComplaint.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_time, "field 'timeView' and method 'onViewClick'");
        target.timeView = Utils.castView(view, R.id.tv_phone_time, "field 'timeView'", TextView.class);
        view2131297646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", EditText.class);
        target.complainPersonView = Utils.findRequiredViewAsType(source, R.id.complain_person_view, "field 'complainPersonView'", EditText.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.handler_view, "field 'handlerView' and method 'onViewClick'");
        target.handlerView = Utils.castView(view, R.id.handler_view, "field 'handlerView'", TextView.class);
        view2131296686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // launched_view leads to postComplaint, and headerBackIV falls into onViewClick's default
        // branch, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.launched_view, "method 'onViewClick'");
        view2131296881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClick'");
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplaintPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
        target.contentView = null;
        target.complaintTypeView = null;
        target.timeView = null;
        target.phoneView = null;
        target.complainPersonView = null;
        target.titleView = null;
        target.handlerView = null;

        // The listeners hold the activity, so each is removed before its view reference is
        // dropped.
        view2131297647.setOnClickListener(null);
        view2131297647 = null;
        view2131297646.setOnClickListener(null);
        view2131297646 = null;
        view2131296686.setOnClickListener(null);
        view2131296686 = null;
        view2131296881.setOnClickListener(null);
        view2131296881 = null;
        view2131296715.setOnClickListener(null);
        view2131296715 = null;
    }
}
