/*
 * Links EnvironmentMemberNewActivity to its layout. It looks up the header back icon, search
 * icons, search box, cancel text, search ViewAnimator, member RecyclerView and status view, and
 * stores each in its field. Only the back icon gets a click handler here, a debounced one that
 * calls back(). unbind clears the fields and that listener and throws if called twice.
 */
package com.dravevel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.stateload.MultipleStatusView;

public class EnvironmentMemberNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to catch a second call.
     */
    private EnvironmentMemberNewActivity target;

    /**
     * Kept only so unbind can remove the back icon's click listener.
     */
    private View view2131296715;

    public EnvironmentMemberNewActivity_ViewBinding(EnvironmentMemberNewActivity target) {
        // Searches the whole window via the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EnvironmentMemberNewActivity_ViewBinding(final EnvironmentMemberNewActivity target, View source) {
        this.target = target;

        View view;
        // The back icon is looked up once, then stored and given its click handler.
        view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'back'");
        target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The imgSearch field is bound to the img_search2 id, not an id of the same name.
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search2, "field 'imgSearch'", ImageView.class);
        // searchIV gets no click handler here; the search toggle is set on imgSearch by the
        // activity.
        target.searchIV = Utils.findRequiredViewAsType(source, R.id.searchIV, "field 'searchIV'", ImageView.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
        target.contactCancel = Utils.findRequiredViewAsType(source, R.id.contact_cancel, "field 'contactCancel'", TextView.class);
        target.contactSearchVa = Utils.findRequiredViewAsType(source, R.id.contact_search_va, "field 'contactSearchVa'", ViewAnimator.class);
        target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
        // A missing id or a wrong view type throws here, naming the field in the message.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        EnvironmentMemberNewActivity target = this.target;
        // A second unbind fails fast instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBackIV = null;
        target.imgSearch = null;
        target.searchIV = null;
        target.searchET = null;
        target.contactCancel = null;
        target.contactSearchVa = null;
        target.rvContacts = null;
        target.multipleStatusView = null;

        // Detaching the listener drops the back icon's reference to the activity held by the
        // anonymous handler.
        view2131296715.setOnClickListener(null);
        view2131296715 = null;
    }
}
