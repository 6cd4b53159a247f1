/*
 * Butter Knife binding that looks up each required view of a MessageFragment layout by resource
 * id, stores it in the fragment's fields, and wires six clickable rows to the fragment's single
 * onViewClicked(View) handler. The binding holds the fragment and those six views until unbind()
 * runs. unbind() nulls the fragment's view fields and detaches the listeners. The constructor
 * needs the layout already inflated into source, and unbind() may run only once per binding.
 */
package com.dravevel.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind() sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private MessageFragment target;

  /**
   * Each of these six fields keeps a clickable row, so unbind() can still remove its listener
   * after the fragment's own field has been nulled.
   */
  private View viewNoticeUnRead;

  private View viewNoticeRead;

  private View viewNoticeReadAll;

  private View viewMessage;

  private View viewNotice;

  private View viewVideo;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view has another class, so a layout that drops one of these ids fails here rather than
    // later with a null.
    target.mSearchVa = Utils.findRequiredViewAsType(source, R.id.contact_search_va, "field 'mSearchVa'", ViewAnimator.class);
    target.mTextCancle = Utils.findRequiredViewAsType(source, R.id.contact_cancel, "field 'mTextCancle'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search2, "field 'imgSearch'", ImageView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.tabTitleTL = Utils.findRequiredViewAsType(source, R.id.tabTitleTL, "field 'tabTitleTL'", TabLayout.class);
    target.sl_refresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'sl_refresh'", SwipeRefreshLayout.class);
    target.messageVP = Utils.findRequiredViewAsType(source, R.id.messageVP, "field 'messageVP'", ViewPager.class);
    target.tvUnReadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnReadCount'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    // Clickable rows are looked up untyped first, because the same view is both cast into the
    // fragment's field and kept in this binding for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_notice_unread, "field 'llNoticeUnRead' and method 'onViewClicked'");
    target.llNoticeUnRead = Utils.castView(view, R.id.ll_notice_unread, "field 'llNoticeUnRead'", LinearLayout.class);
    viewNoticeUnRead = view;
    // The debouncing listener drops rapid repeat clicks; all six rows pass the clicked view
    // itself, so the one handler must tell rows apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice_read, "field 'llNoticeRead' and method 'onViewClicked'");
    target.llNoticeRead = Utils.castView(view, R.id.ll_notice_read, "field 'llNoticeRead'", LinearLayout.class);
    viewNoticeRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice_read_all, "field 'llNoticeReadAll' and method 'onViewClicked'");
    target.llNoticeReadAll = Utils.castView(view, R.id.ll_notice_read_all, "field 'llNoticeReadAll'", LinearLayout.class);
    viewNoticeReadAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookup order does not affect the result, since each call is an independent search of source.
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'tvNoticeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // The target was copied to a local and the field is cleared next, so any later call finds null
    // here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views while the fragment object lives on, and any later use
    // of one throws a NullPointerException.
    target.mSearchVa = null;
    target.mTextCancle = null;
    target.imgSearch = null;
    target.searchET = null;
    target.tabTitleTL = null;
    target.sl_refresh = null;
    target.messageVP = null;
    target.tvUnReadCount = null;
    target.tvReadCount = null;
    target.llNoticeUnRead = null;
    target.llNoticeRead = null;
    target.llNoticeReadAll = null;
    target.llMessage = null;
    target.tvMessageTitle = null;
    target.tvMessageCount = null;
    target.llNotice = null;
    target.tvNoticeTitle = null;
    target.tvNoticeCount = null;
    target.llVideo = null;
    target.tvVideoTitle = null;
    target.tvVideoCount = null;

    // Listeners are removed through the kept references because the fragment's fields are already
    // null; this stops a click on a still-attached view from reaching a fragment with no views.
    viewNoticeUnRead.setOnClickListener(null);
    viewNoticeUnRead = null;
    viewNoticeRead.setOnClickListener(null);
    viewNoticeRead = null;
    viewNoticeReadAll.setOnClickListener(null);
    viewNoticeReadAll = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
  }
}
