/*
 * Binds a QHLeaderSigninListActivity to the views of its layout. The constructor looks up every
 * required view under the source view, stores the typed ones in the activity's fields, and gives
 * some of them debounced click listeners that call activity methods. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind clears the
 * activity fields and those listeners, and it works only once: a second call throws.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class QHLeaderSigninListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; unbind checks this field to detect a
   * repeated call.
   */
  private QHLeaderSigninListActivity target;

  /**
   * Each of these view fields keeps a clicked view only so that unbind can remove its listener
   * later; they are not used for anything else.
   */
  private View view2131296720;

  private View view2131297407;

  private View view2131297509;

  private View view2131297709;

  private View view2131297691;

  private View view2131296870;

  private View view2131297120;

  private View view2131296989;

  private View view2131296715;

  public QHLeaderSigninListActivity_ViewBinding(QHLeaderSigninListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QHLeaderSigninListActivity_ViewBinding(final QHLeaderSigninListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has another type, and the quoted
    // description is used in that error message, so a renamed layout id fails here at bind time
    // rather than later.
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", LinearLayout.class);
    target.headContainerLL = Utils.findRequiredViewAsType(source, R.id.headContainerLL, "field 'headContainerLL'", LinearLayout.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // The lookup and the cast are separate steps so the same view object can fill the field and
    // also receive a listener.
    view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'headerRightTV' and method 'jumpToSignIn'");
    target.headerRightTV = Utils.castView(view, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    view2131296720 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs jumpToSignIn
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSignIn();
      }
    });
    // timeTV and tvTime below both call showOrHidecalendarIV, so either view toggles the same
    // calendar.
    view = Utils.findRequiredView(source, R.id.timeTV, "field 'timeTV' and method 'showOrHidecalendarIV'");
    target.timeTV = Utils.castView(view, R.id.timeTV, "field 'timeTV'", TextView.class);
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHidecalendarIV();
      }
    });
    target.pointTV = Utils.findRequiredViewAsType(source, R.id.pointTV, "field 'pointTV'", TextView.class);
    target.signinLV = Utils.findRequiredViewAsType(source, R.id.signinLV, "field 'signinLV'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'departmentChoose'");
    target.tvDepartment = Utils.castView(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.departmentChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'showOrHidecalendarIV'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131297709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHidecalendarIV();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_status, "field 'tvStatus' and method 'signStatus'");
    target.tvStatus = Utils.castView(view, R.id.tv_sign_status, "field 'tvStatus'", TextView.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signStatus();
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'etSearch'", EditText.class);
    target.tvSignTotal = Utils.findRequiredViewAsType(source, R.id.tv_sign_total, "field 'tvSignTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'closeSearch'");
    target.ivSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSearch();
      }
    });
    // moreMembersLL and ll_sign_range have no activity field; they only get listeners, and both
    // call jumpToMoreMember.
    view = Utils.findRequiredView(source, R.id.moreMembersLL, "method 'jumpToMoreMember'");
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMoreMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_range, "method 'jumpToMoreMember'");
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMoreMember();
      }
    });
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
    QHLeaderSigninListActivity target = this.target;
    // A second unbind fails fast instead of hitting null fields on an activity it has already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other work, so if anything below throws, a later unbind still
    // sees the bindings as cleared.
    this.target = null;

    target.contentLL = null;
    target.headContainerLL = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.timeTV = null;
    target.pointTV = null;
    target.signinLV = null;
    target.tvDepartment = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.llChoose = null;
    target.etSearch = null;
    target.tvSignTotal = null;
    target.ivSearchClose = null;

    // Listeners are removed because each anonymous listener captures the activity; if they stayed,
    // the views would keep the activity reachable.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
