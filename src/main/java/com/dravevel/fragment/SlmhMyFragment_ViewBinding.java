/*
 * Wires the views of SlmhMyFragment's layout into the fragment's fields and routes taps on seven
 * views to its handler methods. The constructor looks up each view in the source hierarchy and
 * stores it on the target. For each clickable view, it also keeps its own reference so the
 * listener can be removed later. unbind may run only once: it clears the target's view fields and
 * detaches every listener, and a second call throws.
 */
package com.dravevel.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.CircleImageView;

public class SlmhMyFragment_ViewBinding implements Unbinder {
  private SlmhMyFragment target;

  /**
   * Clickable views are held here so unbind can detach their listeners. notify_view and arrow_view
   * have no matching field on the fragment, so these are the only references kept to them.
   */
  private View headerRightClick;
  private View guardClick;
  private View versionClick;
  private View todayTaskClick;
  private View trackingClick;
  private View notifyClick;
  private View arrowClick;

  /**
   * Every lookup uses the required-view helpers. If the layout lacks any of these ids,
   * construction fails with an exception whose message carries the quoted field or method
   * description.
   */
  public SlmhMyFragment_ViewBinding(final SlmhMyFragment target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'headerRightTV' and method 'logout'");
    // The view is found once, then both cast into the fragment field and given the click listener,
    // so the field and the logout trigger refer to one widget.
    target.headerRightTV = Utils.castView(view, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    headerRightClick = view;
    // Taps pass through a debouncing listener, which filters rapid repeat clicks before doClick
    // forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.positionView = Utils.findRequiredViewAsType(source, R.id.position_view, "field 'positionView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", TextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.guard_view, "field 'guardView' and method 'jumpToDuty'");
    target.guardView = Utils.castView(view, R.id.guard_view, "field 'guardView'", AppCompatTextView.class);
    guardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToDuty();
      }
    });
    view = Utils.findRequiredView(source, R.id.version_view, "field 'versionView' and method 'jumpToVersion'");
    target.versionView = Utils.castView(view, R.id.version_view, "field 'versionView'", AppCompatTextView.class);
    versionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToVersion();
      }
    });
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.top_bar_view, "field 'topBarView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.today_task, "field 'todayTask' and method 'jumpTask'");
    target.todayTask = Utils.castView(view, R.id.today_task, "field 'todayTask'", AppCompatTextView.class);
    todayTaskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.tracking_view, "field 'trackingView' and method 'jumpTracking'");
    target.trackingView = Utils.castView(view, R.id.tracking_view, "field 'trackingView'", AppCompatTextView.class);
    trackingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTracking();
      }
    });
    // Only a listener is attached here; the view is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.notify_view, "method 'jumpNotify'");
    notifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpNotify();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_view, "method 'jumpTpUser'");
    arrowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTpUser();
      }
    });
  }

  @Override
  public void unbind() {
    SlmhMyFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.nameView = null;
    target.positionView = null;
    target.phoneView = null;
    target.avatarView = null;
    target.guardView = null;
    target.versionView = null;
    target.topBarView = null;
    target.todayTask = null;
    target.trackingView = null;

    // Removing each listener drops the anonymous listener's hold on the fragment before the view
    // reference itself is released.
    headerRightClick.setOnClickListener(null);
    headerRightClick = null;
    guardClick.setOnClickListener(null);
    guardClick = null;
    versionClick.setOnClickListener(null);
    versionClick = null;
    todayTaskClick.setOnClickListener(null);
    todayTaskClick = null;
    trackingClick.setOnClickListener(null);
    trackingClick = null;
    notifyClick.setOnClickListener(null);
    notifyClick = null;
    arrowClick.setOnClickListener(null);
    arrowClick = null;
  }
}
