/*
 * Connects EleFollowListActivity to its layout in the ButterKnife pattern. The constructor finds
 * twelve required views by id under a root view and assigns them to the activity's fields,
 * including the map container, scroll view, RecyclerView, web view and segment tabs. No click
 * listeners are wired here, so unbind only sets those fields to null, and a second unbind throws.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.map.MapContainer;
import com.dravevel.view.web.ProgressWebView;
import com.flyco.tablayout.SegmentTabLayout;

public class EleFollowListActivity_ViewBinding implements Unbinder {
  private EleFollowListActivity target;

  @UiThread
  public EleFollowListActivity_ViewBinding(EleFollowListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleFollowListActivity_ViewBinding(EleFollowListActivity target, View source) {
    this.target = target;

    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // Field names and layout ids differ here, for example mapcontainer is bound to
    // R.id.mapcontainer1. Renaming an id in the layout means updating the lookup that uses it.
    target.mapcontainer = Utils.findRequiredViewAsType(source, R.id.mapcontainer1, "field 'mapcontainer'", MapContainer.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_ele_an, "field 'scrollView'", NestedScrollView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.ac_electron_an_rv, "field 'mRv'", RecyclerView.class);
    target.mTvcollectList = Utils.findRequiredViewAsType(source, R.id.tv_collect_list, "field 'mTvcollectList'", TextView.class);
    target.mTvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian_list, "field 'mTvShijian'", TextView.class);
    target.mTvJinj = Utils.findRequiredViewAsType(source, R.id.tv_shijian_jjbj, "field 'mTvJinj'", TextView.class);
    target.mImgBtnJoinBigMap = Utils.findRequiredViewAsType(source, R.id.activity_electron_an_imgbtn_JoinBigMap, "field 'mImgBtnJoinBigMap'", ImageView.class);
    target.webViewEleAn = Utils.findRequiredViewAsType(source, R.id.webView_ele_an, "field 'webViewEleAn'", ProgressWebView.class);
    target.mSegTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegTabLayout'", SegmentTabLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_ele_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_ele_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EleFollowListActivity target = this.target;
    // target is set to null right after this check, which makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null drops the activity's references to the views.
    target.headerTitleTV = null;
    target.mapcontainer = null;
    target.scrollView = null;
    target.mRv = null;
    target.mTvcollectList = null;
    target.mTvShijian = null;
    target.mTvJinj = null;
    target.mImgBtnJoinBigMap = null;
    target.webViewEleAn = null;
    target.mSegTabLayout = null;
    target.llTop = null;
    target.llBottom = null;
  }
}
