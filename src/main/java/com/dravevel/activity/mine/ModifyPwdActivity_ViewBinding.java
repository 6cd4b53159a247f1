/*
 * Connects ModifyPwdActivity's view fields and click handling to the inflated layout, in the form
 * ButterKnife generates. The constructor looks each view up by id and fails at once if a required
 * view is missing or has the wrong type. It stores each view in the activity's field and gives
 * every clickable view a debouncing listener that forwards to onViewClicked, or to back for the
 * header icon. Each clickable view is also kept in a private field so unbind can later detach its
 * listener and drop the references. Unbind may run only once per binding.
 */
package com.dravevel.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the views; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private ModifyPwdActivity target;

    /**
     * Kept only so unbind can remove the listener from this view; the same holds for the other
     * view fields below.
     */
    private View view2131297110;

    private View view2131297113;

    private View view2131297111;

    private View view2131297112;

    private View view2131297114;

    private View view2131297115;

    private View view2131297106;

    private View view2131296715;

    /**
     * Binds against the activity's decor view, so the content layout has to be set before this
     * runs.
     */
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class; the quoted text names the member in that error.
        target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
        target.modifyPwdEtPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_et_pwd, "field 'modifyPwdEtPwd'", EditText.class);
        // One lookup serves both the field and the click listener: findRequiredView fetches the
        // view, castView checks its type, and the view is then kept for unbind.
        view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_close, "field 'modifyPwdIvPwdClose' and method 'onViewClicked'");
        target.modifyPwdIvPwdClose = Utils.castView(view, R.id.modify_pwd_iv_pwd_close, "field 'modifyPwdIvPwdClose'", ImageView.class);
        view2131297110 = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the first one is
        // processed, so a fast double tap produces a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_visible, "field 'modifyPwdIvPwdVisible' and method 'onViewClicked'");
        target.modifyPwdIvPwdVisible = Utils.castView(view, R.id.modify_pwd_iv_pwd_visible, "field 'modifyPwdIvPwdVisible'", ImageView.class);
        view2131297113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.modifyPwdEtNewPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_et_new_pwd, "field 'modifyPwdEtNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_new_close, "field 'modifyPwdIvPwdNewClose' and method 'onViewClicked'");
        target.modifyPwdIvPwdNewClose = Utils.castView(view, R.id.modify_pwd_iv_pwd_new_close, "field 'modifyPwdIvPwdNewClose'", ImageView.class);
        view2131297111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_new_visible, "field 'modifyPwdIvPwdNewVisible' and method 'onViewClicked'");
        target.modifyPwdIvPwdNewVisible = Utils.castView(view, R.id.modify_pwd_iv_pwd_new_visible, "field 'modifyPwdIvPwdNewVisible'", ImageView.class);
        view2131297112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.modifyPwdEtRenewPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_et_renew_pwd, "field 'modifyPwdEtRenewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.modify_pwd_iv_renew_pwd_close, "field 'modifyPwdIvRenewPwdClose' and method 'onViewClicked'");
        target.modifyPwdIvRenewPwdClose = Utils.castView(view, R.id.modify_pwd_iv_renew_pwd_close, "field 'modifyPwdIvRenewPwdClose'", ImageView.class);
        view2131297114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_pwd_iv_renew_pwd_visible, "field 'modifyPwdIvRenewPwdVisible' and method 'onViewClicked'");
        target.modifyPwdIvRenewPwdVisible = Utils.castView(view, R.id.modify_pwd_iv_renew_pwd_visible, "field 'modifyPwdIvRenewPwdVisible'", ImageView.class);
        view2131297115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_pwd_btn_submit, "field 'modifyPwdBtnSubmit' and method 'onViewClicked'");
        target.modifyPwdBtnSubmit = Utils.castView(view, R.id.modify_pwd_btn_submit, "field 'modifyPwdBtnSubmit'", Button.class);
        view2131297106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The header back icon has no field on the activity, only a click route to back, so unbind
        // has nothing to null for it on the target.
        view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // Guards against a double unbind: the first call clears target, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.headerTitleTV = null;
        target.modifyPwdEtPwd = null;
        target.modifyPwdIvPwdClose = null;
        target.modifyPwdIvPwdVisible = null;
        target.modifyPwdEtNewPwd = null;
        target.modifyPwdIvPwdNewClose = null;
        target.modifyPwdIvPwdNewVisible = null;
        target.modifyPwdEtRenewPwd = null;
        target.modifyPwdIvRenewPwdClose = null;
        target.modifyPwdIvRenewPwdVisible = null;
        target.modifyPwdBtnSubmit = null;

        // Removing each listener cuts the link from the view to the activity, which the anonymous
        // listeners hold by capturing target.
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131297113.setOnClickListener(null);
        view2131297113 = null;
        view2131297111.setOnClickListener(null);
        view2131297111 = null;
        view2131297112.setOnClickListener(null);
        view2131297112 = null;
        view2131297114.setOnClickListener(null);
        view2131297114 = null;
        view2131297115.setOnClickListener(null);
        view2131297115 = null;
        view2131297106.setOnClickListener(null);
        view2131297106 = null;
        view2131296715.setOnClickListener(null);
        view2131296715 = null;
    }
}
