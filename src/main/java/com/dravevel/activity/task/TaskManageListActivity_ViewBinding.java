/*
 * Binds the views of a TaskManageListActivity layout to that activity's fields and sends clicks
 * from sixteen of those views to the activity's single onViewClicked(View) method. The constructor
 * finds each view by resource id under a root view, casts it to the field's type and stores it on
 * the activity. It also keeps a private reference to every view that gets a click listener.
 * unbind() later clears the activity's fields and detaches those listeners. Binding happens on
 * construction and unbind() may run only once after it, because a second call throws.
 */
package com.dravevel.activity.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.stateload.MultipleStatusView;

/**
 * Holds the activity and the clickable views between binding and unbinding, so that unbind() can
 * reach every listener it set.
 */
public class TaskManageListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it is set to null by unbind(), and that null is how a
   * repeated unbind() is detected.
   */
  private TaskManageListActivity target;

  /**
   * Each View field below stores a view that got a click listener, so unbind() can remove that
   * listener later; the other bound views need no such field, since nulling the activity's fields
   * is enough for them.
   */
  private View mTvPersionView;

  private View mLlBottomView;

  private View imgVideoPlayView;

  private View mImgVideoDelView;

  private View imgAddVideoView;

  private View tvZPView;

  private View tvBlView;

  private View tvSbView;

  private View tvbltjView;

  private View tvblblView;

  /**
   * This field and the five after it are the only references to their views, because those views
   * have a listener but no field on the activity.
   */
  private View headerBackView;

  private View tvZpTjView;

  private View tvSbTjView;

  private View tvQerBlView;

  private View tvQerCbView;

  private View llThTjView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window; the layout must already be set, or the first required lookup fails.
   */
  public TaskManageListActivity_ViewBinding(TaskManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches the subtree of source; in ButterKnife, a required view that is missing
   * or of the wrong class raises an IllegalStateException whose message includes the quoted field
   * description.
   */
  public TaskManageListActivity_ViewBinding(final TaskManageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the cast in one call, for views that are only
    // stored and get no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTvTitle'", TextView.class);
    // One scratch variable is reused for each view that needs both a field and a listener, so the
    // same instance is both stored and listened to.
    View view;
    // For a view that is both a field and a click target, the view is found once and then cast
    // with castView, so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv8, "field 'mTvPersion' and method 'onViewClicked'");
    target.mTvPersion = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv8, "field 'mTvPersion'", TextView.class);
    mTvPersionView = view;
    // The debouncing listener from ButterKnife drops a tap that arrives while an earlier tap is
    // still being handled, so a quick double tap does not run onViewClicked twice; the anonymous
    // class captures the final target, which keeps the activity reachable from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All sixteen listeners call this same method and pass the clicked view, so the activity
        // can tell them apart only through v, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mTvPerPhone = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv9, "field 'mTvPerPhone'", TextView.class);
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_img, "field 'mImgTop'", ImageView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv1, "field 'mTop'", TextView.class);
    target.mTopName = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv2, "field 'mTopName'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'mRv'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv3, "field 'mTvLocation'", TextView.class);
    target.mTvColectPeople = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv4, "field 'mTvColectPeople'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv5, "field 'mTvType'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv6, "field 'mTvPhone'", TextView.class);
    target.mTvRoute = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv7, "field 'mTvRoute'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_et, "field 'mEtContent'", EditText.class);
    target.mEtcljg = Utils.findRequiredViewAsType(source, R.id.et_cljg, "field 'mEtcljg'", EditText.class);
    target.mLlNoBianji = Utils.findRequiredViewAsType(source, R.id.ele_ll_nobianji, "field 'mLlNoBianji'", LinearLayout.class);
    target.mLlCanSected = Utils.findRequiredViewAsType(source, R.id.activity_electron_total_collect_xq_fenpei, "field 'mLlCanSected'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.ele_tv_chuliname, "field 'mTvName'", TextView.class);
    target.mLlYichuli = Utils.findRequiredViewAsType(source, R.id.ele_ll_nobianji_jieguo, "field 'mLlYichuli'", LinearLayout.class);
    target.mLlEditext = Utils.findRequiredViewAsType(source, R.id.ll_etest, "field 'mLlEditext'", LinearLayout.class);
    target.mTvDelayName = Utils.findRequiredViewAsType(source, R.id.ac_ele_chuliname, "field 'mTvDelayName'", TextView.class);
    target.mTvqi = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_dataline, "field 'mTvqi'", TextView.class);
    target.mTvtaskContent = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_content, "field 'mTvtaskContent'", TextView.class);
    target.mTvdettime = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_datatime, "field 'mTvdettime'", TextView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.ac_ele_chulitime, "field 'mTvFinish'", TextView.class);
    // The field is named like a layout but is cast to TextView, so the element with this id must
    // be a TextView or castView throws.
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tvqueding, "field 'mLlBottom' and method 'onViewClicked'");
    target.mLlBottom = Utils.castView(view, R.id.ac_ele_total_collect_xq_tvqueding, "field 'mLlBottom'", TextView.class);
    mLlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the next listener, the views are stored only; clicks on them are not routed by
    // this binding.
    target.uploadGridView = Utils.findRequiredViewAsType(source, R.id.grid_upload_pictures, "field 'uploadGridView'", GridView.class);
    // The play image, the delete image and the add image below each get their own listener, so
    // each needs its own View field for unbind().
    view = Utils.findRequiredView(source, R.id.fiv_play, "field 'imgVideoPlay' and method 'onViewClicked'");
    target.imgVideoPlay = Utils.castView(view, R.id.fiv_play, "field 'imgVideoPlay'", ImageView.class);
    imgVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShowVideo = Utils.findRequiredViewAsType(source, R.id.fiv_show2, "field 'imgShowVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_video_del, "field 'mImgVideoDel' and method 'onViewClicked'");
    target.mImgVideoDel = Utils.castView(view, R.id.img_video_del, "field 'mImgVideoDel'", ImageView.class);
    mImgVideoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_show, "field 'imgAddVideo' and method 'onViewClicked'");
    target.imgAddVideo = Utils.castView(view, R.id.fiv_show, "field 'imgAddVideo'", ImageView.class);
    imgAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These image, recycler, status and audio views are bound as fields only, and none of them
    // gets a listener here.
    target.mShowRv = Utils.findRequiredViewAsType(source, R.id.rv_showimg, "field 'mShowRv'", RecyclerView.class);
    target.mll_img = Utils.findRequiredViewAsType(source, R.id.ll_imgup, "field 'mll_img'", LinearLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'chronometer'", Chronometer.class);
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    target.mImgAudioTag = Utils.findRequiredViewAsType(source, R.id.img_audio_tag, "field 'mImgAudioTag'", ImageView.class);
    target.mImgAudioPlay = Utils.findRequiredViewAsType(source, R.id.audio_play, "field 'mImgAudioPlay'", ImageView.class);
    target.mImgAudioDel = Utils.findRequiredViewAsType(source, R.id.img_audio_del, "field 'mImgAudioDel'", ImageView.class);
    // The three views tvZP, tvBl and tvSb are both fields and click targets, and they follow the
    // same find, cast, store and listen sequence as the views above.
    view = Utils.findRequiredView(source, R.id.tv_zp, "field 'tvZP' and method 'onViewClicked'");
    target.tvZP = Utils.castView(view, R.id.tv_zp, "field 'tvZP'", TextView.class);
    tvZPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bl, "field 'tvBl' and method 'onViewClicked'");
    target.tvBl = Utils.castView(view, R.id.tv_bl, "field 'tvBl'", TextView.class);
    tvBlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sb, "field 'tvSb' and method 'onViewClicked'");
    target.tvSb = Utils.castView(view, R.id.tv_sb, "field 'tvSb'", TextView.class);
    tvSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These layouts and the edit text are plain fields with no listener attached.
    target.llButton3 = Utils.findRequiredViewAsType(source, R.id.ll_button_3, "field 'llButton3'", LinearLayout.class);
    target.llsb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llsb'", LinearLayout.class);
    target.llth = Utils.findRequiredViewAsType(source, R.id.ll_th, "field 'llth'", LinearLayout.class);
    target.etsb = Utils.findRequiredViewAsType(source, R.id.et_sb, "field 'etsb'", EditText.class);
    target.llbuttondqr = Utils.findRequiredViewAsType(source, R.id.ll_button_dqr, "field 'llbuttondqr'", LinearLayout.class);
    // tvbltj and tvblbl are the last views that are both fields and click targets.
    view = Utils.findRequiredView(source, R.id.tv_bl_tj, "field 'tvbltj' and method 'onViewClicked'");
    target.tvbltj = Utils.castView(view, R.id.tv_bl_tj, "field 'tvbltj'", TextView.class);
    tvbltjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bl_bl, "field 'tvblbl' and method 'onViewClicked'");
    target.tvblbl = Utils.castView(view, R.id.tv_bl_bl, "field 'tvblbl'", TextView.class);
    tvblblView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back header view and the five views after it get a listener but no activity field, so
    // only the id lookup and the listener are set up for them.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zp_tj, "method 'onViewClicked'");
    tvZpTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sb_tj, "method 'onViewClicked'");
    tvSbTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qer_bl, "method 'onViewClicked'");
    tvQerBlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qer_cb, "method 'onViewClicked'");
    tvQerCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_th_tj, "method 'onViewClicked'");
    llThTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding by clearing every field set on the activity and removing every click
   * listener set by the constructor.
   */
  @Override
  public void unbind() {
    // Copies the target into a local first, because the instance field is cleared before the
    // activity's fields are nulled.
    TaskManageListActivity target = this.target;
    // A second call finds target already null and fails at once instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, activity code that reads any of these fields gets null, so such reads must
    // not happen after unbind().
    target.mTvTitle = null;
    target.mTvPersion = null;
    target.mTvPerPhone = null;
    target.mImgTop = null;
    target.mTop = null;
    target.mTopName = null;
    target.mRv = null;
    target.mTvLocation = null;
    target.mTvColectPeople = null;
    target.mTvType = null;
    target.mTvPhone = null;
    target.mTvRoute = null;
    target.mEtContent = null;
    target.mEtcljg = null;
    target.mLlNoBianji = null;
    target.mLlCanSected = null;
    target.mTvName = null;
    target.mLlYichuli = null;
    target.mLlEditext = null;
    target.mTvDelayName = null;
    target.mTvqi = null;
    target.mTvtaskContent = null;
    target.mTvdettime = null;
    target.mTvFinish = null;
    target.mLlBottom = null;
    target.uploadGridView = null;
    target.imgVideoPlay = null;
    target.imgShowVideo = null;
    target.mImgVideoDel = null;
    target.imgAddVideo = null;
    target.mShowRv = null;
    target.mll_img = null;
    target.mStateView = null;
    target.chronometer = null;
    target.mImgAudio = null;
    target.audioLayout = null;
    target.info = null;
    target.micIcon = null;
    target.mImgAudioTag = null;
    target.mImgAudioPlay = null;
    target.mImgAudioDel = null;
    target.tvZP = null;
    target.tvBl = null;
    target.tvSb = null;
    target.llButton3 = null;
    target.llsb = null;
    target.llth = null;
    target.etsb = null;
    target.llbuttondqr = null;
    target.tvbltj = null;
    target.tvblbl = null;

    // Removing each listener breaks the path from view to listener to activity, since every
    // listener captured target; the fields are then nulled so this binding object no longer holds
    // the views.
    mTvPersionView.setOnClickListener(null);
    mTvPersionView = null;
    mLlBottomView.setOnClickListener(null);
    mLlBottomView = null;
    imgVideoPlayView.setOnClickListener(null);
    imgVideoPlayView = null;
    mImgVideoDelView.setOnClickListener(null);
    mImgVideoDelView = null;
    imgAddVideoView.setOnClickListener(null);
    imgAddVideoView = null;
    tvZPView.setOnClickListener(null);
    tvZPView = null;
    tvBlView.setOnClickListener(null);
    tvBlView = null;
    tvSbView.setOnClickListener(null);
    tvSbView = null;
    tvbltjView.setOnClickListener(null);
    tvbltjView = null;
    tvblblView.setOnClickListener(null);
    tvblblView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    tvZpTjView.setOnClickListener(null);
    tvZpTjView = null;
    tvSbTjView.setOnClickListener(null);
    tvSbTjView = null;
    tvQerBlView.setOnClickListener(null);
    tvQerBlView = null;
    tvQerCbView.setOnClickListener(null);
    tvQerCbView = null;
    // The last of the sixteen listener views; each one set in the constructor is cleared here in
    // the same way.
    llThTjView.setOnClickListener(null);
    llThTjView = null;
  }
}
