/*
 * Connects InternetDetailDqrActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each view by id inside the given root view, casts it to the
 * field's type and assigns it. Four views also get a debouncing click listener that forwards to
 * onViewClicked, and those views are kept in fields so unbind can detach the listeners. unbind
 * clears every bound field and listener and may be called only once.
 */
package com.dravevel.internetreview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

public class InternetDetailDqrActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private InternetDetailDqrActivity target;

  /**
   * The views that received click listeners, kept only so that unbind can remove those listeners.
   */
  private View view2131297558;

  private View view2131297636;

  private View view2131296715;

  private View view2131297492;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * window.
   */
  public InternetDetailDqrActivity_ViewBinding(InternetDetailDqrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternetDetailDqrActivity_ViewBinding(final InternetDetailDqrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error message.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // tv_handle_type is both a bound field and a click target, so it is found once, cast, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_handle_type, "field 'mTv_Handle' and method 'onViewClicked'");
    target.mTv_Handle = Utils.castView(view, R.id.tv_handle_type, "field 'mTv_Handle'", TextView.class);
    view2131297558 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHandleTag = Utils.findRequiredViewAsType(source, R.id.tv_handle_tag, "field 'mTvHandleTag'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mllBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mllBottom'", LinearLayout.class);
    target.ll_people = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'll_people'", LinearLayout.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_gai_head, "field 'img_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_people_type, "field 'tv_people_type' and method 'onViewClicked'");
    target.tv_people_type = Utils.castView(view, R.id.tv_people_type, "field 'tv_people_type'", TextView.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_head_top = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head_top'", ImageView.class);
    target.tv_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tv_detail_type'", TextView.class);
    target.mRtb = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRtb'", BaseRatingBar.class);
    target.ll_leve = Utils.findRequiredViewAsType(source, R.id.ll_leve, "field 'll_leve'", LinearLayout.class);
    target.tv_leve = Utils.findRequiredViewAsType(source, R.id.tv_leve, "field 'tv_leve'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_cai_time = Utils.findRequiredViewAsType(source, R.id.tv_cai_time, "field 'tv_cai_time'", TextView.class);
    target.tv_wait_time = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tv_wait_time'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    // headerBackIV and tv_commit have no fields; they are looked up only to attach the click
    // listener.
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
  }

  @Override
  public void unbind() {
    InternetDetailDqrActivity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.headerTitleTV = null;
    target.mTv_Handle = null;
    target.mTvHandleTag = null;
    target.mEtContent = null;
    target.mllBottom = null;
    target.ll_people = null;
    target.img_head = null;
    target.tv_people_type = null;
    target.img_head_top = null;
    target.tv_detail_type = null;
    target.mRtb = null;
    target.ll_leve = null;
    target.tv_leve = null;
    target.tv_content = null;
    target.tv_people = null;
    target.tv_time = null;
    target.tv_cai_time = null;
    target.tv_wait_time = null;
    target.mStatusView = null;

    // The anonymous listeners capture the activity through target, so removing them stops the
    // views from holding on to it.
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
  }
}
