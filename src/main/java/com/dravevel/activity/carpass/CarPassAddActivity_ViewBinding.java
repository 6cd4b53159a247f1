/*
 * Binds CarPassAddActivity's views in the ButterKnife style. The constructor looks up each view by
 * id under a root view, casts it into the activity's field and, for four of them, installs a
 * debouncing click listener that forwards to onViewClicked. Those four views are also kept here so
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.dravevel.activity.carpass;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class CarPassAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CarPassAddActivity target;

    private View headerBackView;

    private View headerRightView;

    private View fangxingkouView;

    private View addView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set.
     */
    public CarPassAddActivity_ViewBinding(CarPassAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarPassAddActivity_ViewBinding(final CarPassAddActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws if the id is missing under source; the quoted text
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.headerBackIV, "field 'ivHead'", ImageView.class);
        headerBackView = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after a previous one,
        // which limits repeated submits and duplicate screens from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are only looked up and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.headerRightTV, "field 'tvRight'", TextView.class);
        headerRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_fangxingkou, "field 'btnFangxingkou' and method 'onViewClicked'");
        target.btnFangxingkou = Utils.castView(view, R.id.btn_fangxingkou, "field 'btnFangxingkou'", Button.class);
        fangxingkouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_chepaihao, "field 'etCarNumber'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.uploadGridView = Utils.findRequiredViewAsType(source, R.id.grid_upload_pictures, "field 'uploadGridView'", GridView.class);
    }

    @Override
    public void unbind() {
        CarPassAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvLength = null;
        target.btnFangxingkou = null;
        target.etCarNumber = null;
        target.etContent = null;
        target.tvAdd = null;
        target.uploadGridView = null;

        // Removing the listeners drops the anonymous classes that hold the activity reference.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        headerRightView.setOnClickListener(null);
        headerRightView = null;
        fangxingkouView.setOnClickListener(null);
        fangxingkouView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
