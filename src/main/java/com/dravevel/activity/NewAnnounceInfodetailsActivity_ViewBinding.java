/*
 * Connects the activity's annotated view fields and its single onClick handler to the inflated
 * layout. The two-argument constructor looks up each id in the source view and casts it where a
 * field is typed. Each clickable view gets a debouncing listener that forwards to target.onClick,
 * and the view is kept for later cleanup. The one-argument constructor uses the window's decor
 * view as the source. unbind nulls every field and detaches every listener; it can succeed only
 * once, and a second call throws IllegalStateException.
 */
package com.dravevel.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class NewAnnounceInfodetailsActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null in unbind, and that null is how a repeated unbind is detected.
     */
    private NewAnnounceInfodetailsActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener. The back, pass and no-pass
     * views have no matching field in the activity.
     */
    private View viewHeaderBack;
    private View viewEdit;
    private View viewSubmit;
    private View viewRecall;
    private View viewPass;
    private View viewDelete;
    private View viewNoPass;

    public NewAnnounceInfodetailsActivity_ViewBinding(NewAnnounceInfodetailsActivity target) {
        // The decor view is the window's root, so every id in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public NewAnnounceInfodetailsActivity_ViewBinding(final NewAnnounceInfodetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted description names the field in that error.
        target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
        target.messageTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'messageTitleTV'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // remembered for unbind and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // fires onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        // viewLine has no click handler, so it is not kept for unbind.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_recall, "field 'tvRecall' and method 'onClick'");
        target.tvRecall = Utils.castView(view, R.id.tv_recall, "field 'tvRecall'", TextView.class);
        viewRecall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        // The back, pass and no-pass views are bound only for clicks, because the activity has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onClick'");
        viewHeaderBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
        viewPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_pass, "method 'onClick'");
        viewNoPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    }

    @Override
    public void unbind() {
        // target is copied and cleared before any other step, so a second call fails right away
        // instead of touching nulled views.
        NewAnnounceInfodetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding view references after unbinding.
        target.headerTitleTV = null;
        target.timeTV = null;
        target.messageTitleTV = null;
        target.webView = null;
        target.llEdit = null;
        target.llCheck = null;
        target.tvSubmit = null;
        target.viewLine = null;
        target.tvEdit = null;
        target.tvRecall = null;
        target.tvDelete = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listener classes.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewRecall.setOnClickListener(null);
        viewRecall = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
        viewPass.setOnClickListener(null);
        viewPass = null;
        viewNoPass.setOnClickListener(null);
        viewNoPass = null;
    }
}
