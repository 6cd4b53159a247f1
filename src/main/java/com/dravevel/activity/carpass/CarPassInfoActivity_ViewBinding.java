/*
 * Binds CarPassInfoActivity's views in the ButterKnife style. The constructor finds each required
 * view by id under a root view and assigns it to the activity's fields. The back icon and the
 * image also get debouncing click listeners that call onViewClicked. Those two views are kept here
 * so unbind can remove their listeners after nulling the activity's fields.
 */
package com.dravevel.activity.carpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class CarPassInfoActivity_ViewBinding implements Unbinder {
    private CarPassInfoActivity target;

    private View headerBackView;

    private View imageUrlView;

    /**
     * Searches from the window's decor view, so setContentView must have run before this
     * constructor.
     */
    public CarPassInfoActivity_ViewBinding(CarPassInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarPassInfoActivity_ViewBinding(final CarPassInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time, not at first use, if the id is missing or the
        // view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.headerBackIV, "field 'ivHead'", ImageView.class);
        headerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFangxingkou = Utils.findRequiredViewAsType(source, R.id.tv_fangxingkou, "field 'tvFangxingkou'", TextView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The image view gets a click handler because onViewClicked opens the large image view on
        // R.id.iv_url.
        view = Utils.findRequiredView(source, R.id.iv_url, "field 'imageView' and method 'onViewClicked'");
        target.imageView = Utils.castView(view, R.id.iv_url, "field 'imageView'", ImageView.class);
        imageUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarPassInfoActivity target = this.target;
        // this.target is nulled just below, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivHead = null;
        target.tvFangxingkou = null;
        target.tvCarNumber = null;
        target.tvContent = null;
        target.imageView = null;

        // Listeners are detached so the kept views no longer reference the activity through the
        // anonymous callbacks.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        imageUrlView.setOnClickListener(null);
        imageUrlView = null;
    }
}
