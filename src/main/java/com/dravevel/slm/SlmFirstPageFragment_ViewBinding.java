/*
 * Copies view references from an inflated fragment layout into the fields of SlmFirstPageFragment
 * and later clears them. The constructor looks up each id in the given root view and stores the
 * typed result in the matching fragment field. unbind sets all those same fields back to null and
 * drops the stored fragment, so calling it a second time fails. The fragment's fields are the only
 * shared state, and they hold views from the end of construction until unbind.
 */
package com.dravevel.slm;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

/**
 * Created with the fragment and its root view; it keeps the fragment only so unbind can reach its
 * fields.
 */
public class SlmFirstPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private SlmFirstPageFragment target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws
   * IllegalStateException naming the quoted field if the id is missing from source or the view has
   * another type. Construction therefore either binds all 34 fields or stops at the first failure,
   * leaving the earlier ones already set.
   */
  public SlmFirstPageFragment_ViewBinding(SlmFirstPageFragment target, View source) {
    this.target = target;

    // Field and id names differ in several places, as here where mTv_qlty comes from head_tv_qlty;
    // the id decides which view is bound, and the quoted name only appears in error messages.
    target.mTv_qlty = Utils.findRequiredViewAsType(source, R.id.head_tv_qlty, "field 'mTv_qlty'", TextView.class);
    target.head_tv_hum = Utils.findRequiredViewAsType(source, R.id.head_tv_hum, "field 'head_tv_hum'", TextView.class);
    target.head_img_thread = Utils.findRequiredViewAsType(source, R.id.head_img_thread, "field 'head_img_thread'", ImageView.class);
    target.head_tvweather_thread = Utils.findRequiredViewAsType(source, R.id.head_tvweather_thread, "field 'head_tvweather_thread'", TextView.class);
    target.head_tv_tmp_thread = Utils.findRequiredViewAsType(source, R.id.head_tv_tmp_thread, "field 'head_tv_tmp_thread'", TextView.class);
    target.head_img_second = Utils.findRequiredViewAsType(source, R.id.head_img_second, "field 'head_img_second'", ImageView.class);
    target.head_tvweather_second = Utils.findRequiredViewAsType(source, R.id.head_tvweather_second, "field 'head_tvweather_second'", TextView.class);
    target.head_tv_tmp_second = Utils.findRequiredViewAsType(source, R.id.head_tv_tmp_second, "field 'head_tv_tmp_second'", TextView.class);
    // mImgToaday is filled from head_img_first, not from an id with the field's own name.
    target.mImgToaday = Utils.findRequiredViewAsType(source, R.id.head_img_first, "field 'mImgToaday'", ImageView.class);
    target.head_tvweather_first = Utils.findRequiredViewAsType(source, R.id.head_tvweather_first, "field 'head_tvweather_first'", TextView.class);
    target.head_tv_tmp_first = Utils.findRequiredViewAsType(source, R.id.head_tv_tmp_first, "field 'head_tv_tmp_first'", TextView.class);
    target.head_tv_youke = Utils.findRequiredViewAsType(source, R.id.head_tv_youke, "field 'head_tv_youke'", TextView.class);
    target.head_tv_fuhedu = Utils.findRequiredViewAsType(source, R.id.head_tv_fuhedu, "field 'head_tv_fuhedu'", TextView.class);
    target.head_tv_shushidu = Utils.findRequiredViewAsType(source, R.id.head_tv_shushidu, "field 'head_tv_shushidu'", TextView.class);
    target.item_tv_first_num = Utils.findRequiredViewAsType(source, R.id.item_tv_first_num, "field 'item_tv_first_num'", TextView.class);
    target.item_tv_second_num = Utils.findRequiredViewAsType(source, R.id.item_tv_second_num, "field 'item_tv_second_num'", TextView.class);
    target.item_tv_thrild_num = Utils.findRequiredViewAsType(source, R.id.item_tv_thrild_num, "field 'item_tv_thrild_num'", TextView.class);
    target.item_tv_first_num1 = Utils.findRequiredViewAsType(source, R.id.item_tv_first_num1, "field 'item_tv_first_num1'", TextView.class);
    target.item_tv_second_num1 = Utils.findRequiredViewAsType(source, R.id.item_tv_second_num1, "field 'item_tv_second_num1'", TextView.class);
    target.item_tv_thrild_num1 = Utils.findRequiredViewAsType(source, R.id.item_tv_thrild_num1, "field 'item_tv_thrild_num1'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.headerBackIV = Utils.findRequiredViewAsType(source, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.sl_refresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'sl_refresh'", SwipeRefreshLayout.class);
    target.noticeVF = Utils.findRequiredViewAsType(source, R.id.noticeVF, "field 'noticeVF'", ViewFlipper.class);
    target.menuRV = Utils.findRequiredViewAsType(source, R.id.menuRV, "field 'menuRV'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.first_scroll, "field 'scrollView'", ScrollView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'llHead'", LinearLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.item_ll_body, "field 'llBody'", LinearLayout.class);
    target.llBody1 = Utils.findRequiredViewAsType(source, R.id.item_ll_body1, "field 'llBody1'", LinearLayout.class);
    // llBody3 takes the view with id item_ll_body2, so renaming either side must keep this
    // pairing.
    target.llBody3 = Utils.findRequiredViewAsType(source, R.id.item_ll_body2, "field 'llBody3'", LinearLayout.class);
  }

  /**
   * Sets every field the constructor filled back to null, so the fragment no longer holds these
   * views.
   */
  @Override
  public void unbind() {
    SlmFirstPageFragment target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields are cleared through the local copy, so this binding drops its own reference first
    // and any later call hits the check above.
    this.target = null;

    // These null assignments mirror the constructor's list one for one; a field added there must
    // also be cleared here, or it keeps its view reachable.
    target.mTv_qlty = null;
    target.head_tv_hum = null;
    target.head_img_thread = null;
    target.head_tvweather_thread = null;
    target.head_tv_tmp_thread = null;
    target.head_img_second = null;
    target.head_tvweather_second = null;
    target.head_tv_tmp_second = null;
    target.mImgToaday = null;
    target.head_tvweather_first = null;
    target.head_tv_tmp_first = null;
    target.head_tv_youke = null;
    target.head_tv_fuhedu = null;
    target.head_tv_shushidu = null;
    target.item_tv_first_num = null;
    target.item_tv_second_num = null;
    target.item_tv_thrild_num = null;
    target.item_tv_first_num1 = null;
    target.item_tv_second_num1 = null;
    target.item_tv_thrild_num1 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.sl_refresh = null;
    target.noticeVF = null;
    target.menuRV = null;
    target.scrollView = null;
    target.llHead = null;
    target.llBody = null;
    target.llBody1 = null;
    target.llBody3 = null;
  }
}
