/*
 * Connects ComplaintOperatorDetailsActivity's fields to the views of its layout and routes seven
 * clickable views to its onViewClicked method, then undoes both in unbind. The constructor looks
 * up each required view by id, casts it where a field needs a typed reference, and attaches a
 * debouncing click listener where the method is bound. Clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners even for views the activity never
 * holds. After one unbind the activity's view fields are null again.
 */
package com.dravevel.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.dravevel.view.stateload.MultipleStatusView;

public class ComplaintOperatorDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private ComplaintOperatorDetailsActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener; the back
     * arrow, commit and the two tv_dfk views have no activity field, so this is the only reference
     * to them.
     */
    private View view2131296497;
    private View view2131296976;
    private View view2131297644;
    private View view2131296715;
    private View view2131297492;
    private View view2131297517;
    private View view2131297516;

    /**
     * Binds against the activity's window decor view, so every id below must already be somewhere
     * in the window's view tree; the content view has to be set before this runs.
     */
    public ComplaintOperatorDetailsActivity_ViewBinding(ComplaintOperatorDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Ids are resolved one at a time; findRequiredView and findRequiredViewAsType throw if an id
     * is absent or has the wrong type, and the quoted strings only name the field or method in
     * that error message.
     */
    public ComplaintOperatorDetailsActivity_ViewBinding(final ComplaintOperatorDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
        // The image RecyclerView is both a field and a click target, so it is found once as a
        // plain View and the same instance gets the cast field and the listener.
        view = Utils.findRequiredView(source, R.id.compalint_detail_rv, "field 'mImgRv' and method 'onViewClicked'");
        target.mImgRv = Utils.castView(view, R.id.compalint_detail_rv, "field 'mImgRv'", RecyclerView.class);
        view2131296497 = view;
        // DebouncingOnClickListener ignores a tap on any debounced view until a re-enable posted
        // to the main thread has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
        target.mTopType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'mTopType'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
        target.mComplantUser = Utils.findRequiredViewAsType(source, R.id.tv_complantuser, "field 'mComplantUser'", TextView.class);
        target.mComplantUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_complaintuserphone, "field 'mComplantUserPhone'", TextView.class);
        target.mComplaintcode = Utils.findRequiredViewAsType(source, R.id.tv_complaintcode, "field 'mComplaintcode'", TextView.class);
        target.mComplainttime = Utils.findRequiredViewAsType(source, R.id.tv_complainttime, "field 'mComplainttime'", TextView.class);
        target.mCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'mCome'", TextView.class);
        // ll_phone, tv_phone_call, the image list and the four views bound further down all call
        // the same onViewClicked, so the view passed in is the only thing that differs between the
        // seven calls.
        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
        target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        view2131296976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_person_head = Utils.findRequiredViewAsType(source, R.id.ll_person_head, "field 'll_person_head'", LinearLayout.class);
        target.mTvProcessUser = Utils.findRequiredViewAsType(source, R.id.tv_process_username, "field 'mTvProcessUser'", TextView.class);
        target.tv_clz_type = Utils.findRequiredViewAsType(source, R.id.tv_clz_type, "field 'tv_clz_type'", TextView.class);
        target.mImgProcessHead = Utils.findRequiredViewAsType(source, R.id.compalint_detail_img_head, "field 'mImgProcessHead'", ImageView.class);
        target.mVaBottomType = Utils.findRequiredViewAsType(source, R.id.va_commit_type, "field 'mVaBottomType'", ViewAnimator.class);
        target.tv_bei_people = Utils.findRequiredViewAsType(source, R.id.tv_bei_people, "field 'tv_bei_people'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone_call, "field 'tv_phone_call' and method 'onViewClicked'");
        target.tv_phone_call = Utils.castView(view, R.id.tv_phone_call, "field 'tv_phone_call'", TextView.class);
        view2131297644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.remaksImgselectedview = Utils.findRequiredViewAsType(source, R.id.remaks_imgselectedview, "field 'remaksImgselectedview'", ImageSelectionView.class);
        target.mOperatorRv = Utils.findRequiredViewAsType(source, R.id.operator_result_rv, "field 'mOperatorRv'", RecyclerView.class);
        target.ll_clz_num = Utils.findRequiredViewAsType(source, R.id.ll_clz_num, "field 'll_clz_num'", LinearLayout.class);
        target.tv_clz_num = Utils.findRequiredViewAsType(source, R.id.tv_clz_num, "field 'tv_clz_num'", TextView.class);
        // From here on, views are bound only for their clicks: no activity field receives them,
        // and the local variable view is reused for each one.
        view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        view2131297492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dfk_no, "method 'onViewClicked'");
        view2131297517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dfk_have, "method 'onViewClicked'");
        view2131297516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and cleared before any field work, so a repeated unbind throws
        // IllegalStateException instead of clearing fields a second time.
        ComplaintOperatorDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field that the constructor set, so the activity no longer references
        // the layout's views once the bindings are released.
        target.headerTitleTV = null;
        target.mImgRv = null;
        target.mStateView = null;
        target.mTopType = null;
        target.mTitle = null;
        target.mContent = null;
        target.mComplantUser = null;
        target.mComplantUserPhone = null;
        target.mComplaintcode = null;
        target.mComplainttime = null;
        target.mCome = null;
        target.ll_phone = null;
        target.ll_person_head = null;
        target.mTvProcessUser = null;
        target.tv_clz_type = null;
        target.mImgProcessHead = null;
        target.mVaBottomType = null;
        target.tv_bei_people = null;
        target.tv_phone_call = null;
        target.remaksImgselectedview = null;
        target.mOperatorRv = null;
        target.ll_clz_num = null;
        target.tv_clz_num = null;

        // Each listener is removed before its view reference is dropped; the listeners capture the
        // activity, so leaving them attached would keep the activity reachable from the views.
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131296976.setOnClickListener(null);
        view2131296976 = null;
        view2131297644.setOnClickListener(null);
        view2131297644 = null;
        view2131296715.setOnClickListener(null);
        view2131296715 = null;
        view2131297492.setOnClickListener(null);
        view2131297492 = null;
        view2131297517.setOnClickListener(null);
        view2131297517 = null;
        view2131297516.setOnClickListener(null);
        view2131297516 = null;
    }
}
