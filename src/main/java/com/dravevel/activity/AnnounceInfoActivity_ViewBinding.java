/*
 * Binds AnnounceInfoActivity: the constructor finds each required view in a root, casts it into
 * the activity's fields and attaches debounced click handlers that call onViewClicked and
 * fabuClick. unbind undoes this once, nulling the fields and removing both listeners. The two View
 * fields keep the clicked views only so that unbind can reach them.
 */
package com.dravevel.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class AnnounceInfoActivity_ViewBinding implements Unbinder {
  private AnnounceInfoActivity target;

  private View view2131296534;

  private View view2131296640;

  public AnnounceInfoActivity_ViewBinding(AnnounceInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AnnounceInfoActivity_ViewBinding(final AnnounceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must hold every id used here.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", EditText.class);
    target.persGroup = Utils.findRequiredViewAsType(source, R.id.pers_group, "field 'persGroup'", RadioGroup.class);
    target.persListView = Utils.findRequiredViewAsType(source, R.id.pers_list_view, "field 'persListView'", RecyclerView.class);
    // continue_view is both the continueView field and the tap target that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.continue_view, "field 'continueView' and method 'onViewClicked'");
    target.continueView = Utils.castView(view, R.id.continue_view, "field 'continueView'", TextView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.persLayout = Utils.findRequiredViewAsType(source, R.id.pers_layout, "field 'persLayout'", CardView.class);
    // label3View is taken from the label5_view id, so the activity's length hint shows in that
    // view.
    target.label3View = Utils.findRequiredViewAsType(source, R.id.label5_view, "field 'label3View'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", EditText.class);
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view2, "field 'lineView2'");
    target.label4View = Utils.findRequiredViewAsType(source, R.id.label4_view, "field 'label4View'", TextView.class);
    target.picListView = Utils.findRequiredViewAsType(source, R.id.pic_list_view, "field 'picListView'", RecyclerView.class);
    target.allPers = Utils.findRequiredViewAsType(source, R.id.all_pers, "field 'allPers'", RadioButton.class);
    // fabu_view is kept in no activity field; its only binding is the click that calls fabuClick.
    view = Utils.findRequiredView(source, R.id.fabu_view, "method 'fabuClick'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabuClick();
      }
    });
  }

  @Override
  public void unbind() {
    AnnounceInfoActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.titleView = null;
    target.persGroup = null;
    target.persListView = null;
    target.continueView = null;
    target.persLayout = null;
    target.label3View = null;
    target.contentView = null;
    target.lineView2 = null;
    target.label4View = null;
    target.picListView = null;
    target.allPers = null;

    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
  }
}
