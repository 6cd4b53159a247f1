/*
 * Looks up each view of the activity's layout by resource id and stores it in the matching field
 * of the target activity. For the clickable views it also installs a debouncing listener that
 * forwards the clicked view. All lookups happen once, in the constructor, so a missing id or a
 * view of the wrong class fails there rather than at first use. Clickable views are also kept in
 * private fields of this binding, so that unbind() can detach their listeners after it has nulled
 * the activity fields; unbind() may be called only once.
 */
package com.dravevel.activity.elemanager;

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
 * Binds the views of EleTodayCollectXqActivity's layout to its fields. Clicks on nine of them all
 * go to the single onViewClicked(View), which has to tell them apart by view id.
 */
public class EleTodayCollectXqActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, and that null is how a second
   * unbind() call is detected.
   */
  private EleTodayCollectXqActivity target;

  /**
   * Each View field from here down holds one clickable view. It is kept only so unbind() can
   * remove the listener set on it.
   */
  private View mPersonView;

  private View mTimeLeftView;

  private View mTimeRightView;

  private View mBottomView;

  private View mVideoPlayView;

  private View mVideoDelView;

  private View mAddVideoView;

  private View mBackView;

  private View mAudioPlayView;

  public EleTodayCollectXqActivity_ViewBinding(EleTodayCollectXqActivity target) {
    // Uses the window's decor view as the search root, so every id must be reachable from the
    // whole window. The activity's content view must already be set before this runs, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EleTodayCollectXqActivity_ViewBinding(final EleTodayCollectXqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTvTitle'", TextView.class);
    // For views that are both a field and a click target, the view is fetched once, cast
    // separately for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv8, "field 'mTvPersion' and method 'onViewClicked'");
    target.mTvPersion = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv8, "field 'mTvPersion'", TextView.class);
    mPersonView = view;
    // Each listener captures the final target parameter rather than this.target, so it would keep
    // reaching the activity after unbind() clears this.target; that is why unbind() also removes
    // the listeners. DebouncingOnClickListener ignores a click that arrives while an earlier one
    // is still pending, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv10, "field 'mTvTimeLeft' and method 'onViewClicked'");
    target.mTvTimeLeft = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv10, "field 'mTvTimeLeft'", TextView.class);
    mTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv11, "field 'mTvTimeRight' and method 'onViewClicked'");
    target.mTvTimeRight = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv11, "field 'mTvTimeRight'", TextView.class);
    mTimeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_et, "field 'mEtContent'", EditText.class);
    target.mLlNoBianji = Utils.findRequiredViewAsType(source, R.id.ele_ll_nobianji, "field 'mLlNoBianji'", LinearLayout.class);
    target.mLlHandleStatu = Utils.findRequiredViewAsType(source, R.id.ll_handle_statu, "field 'mLlHandleStatu'", LinearLayout.class);
    target.mLlCanSected = Utils.findRequiredViewAsType(source, R.id.activity_electron_total_collect_xq_fenpei, "field 'mLlCanSected'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.ele_tv_chuliname, "field 'mTvName'", TextView.class);
    target.mLlYichuli = Utils.findRequiredViewAsType(source, R.id.ele_ll_nobianji_jieguo, "field 'mLlYichuli'", LinearLayout.class);
    target.mLlEditext = Utils.findRequiredViewAsType(source, R.id.ll_etest, "field 'mLlEditext'", LinearLayout.class);
    target.mTvDelayName = Utils.findRequiredViewAsType(source, R.id.ac_ele_chuliname, "field 'mTvDelayName'", TextView.class);
    target.mTvqi = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_dataline, "field 'mTvqi'", TextView.class);
    target.mTvtaskContent = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_content, "field 'mTvtaskContent'", TextView.class);
    target.mTvdettime = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_datatime, "field 'mTvdettime'", TextView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.ac_ele_chulitime, "field 'mTvFinish'", TextView.class);
    // Despite its name, mLlBottom is bound to a TextView; castView throws if the layout's view is
    // of another class.
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tvqueding, "field 'mLlBottom' and method 'onViewClicked'");
    target.mLlBottom = Utils.castView(view, R.id.ac_ele_total_collect_xq_tvqueding, "field 'mLlBottom'", TextView.class);
    mBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadGridView = Utils.findRequiredViewAsType(source, R.id.grid_upload_pictures, "field 'uploadGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.fiv_play, "field 'imgVideoPlay' and method 'onViewClicked'");
    target.imgVideoPlay = Utils.castView(view, R.id.fiv_play, "field 'imgVideoPlay'", ImageView.class);
    mVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShowVideo = Utils.findRequiredViewAsType(source, R.id.fiv_show2, "field 'imgShowVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_video_del, "field 'mImgVideoDel' and method 'onViewClicked'");
    target.mImgVideoDel = Utils.castView(view, R.id.img_video_del, "field 'mImgVideoDel'", ImageView.class);
    mVideoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fiv_show and fiv_show2 are different views: the first is clickable and stored as
    // imgAddVideo, the second is display-only and stored as imgShowVideo.
    view = Utils.findRequiredView(source, R.id.fiv_show, "field 'imgAddVideo' and method 'onViewClicked'");
    target.imgAddVideo = Utils.castView(view, R.id.fiv_show, "field 'imgAddVideo'", ImageView.class);
    mAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShowRv = Utils.findRequiredViewAsType(source, R.id.rv_showimg, "field 'mShowRv'", RecyclerView.class);
    target.mll_img = Utils.findRequiredViewAsType(source, R.id.ll_imgup, "field 'mll_img'", LinearLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    // The chronometer and the audio views below are bound as plain fields; of the audio group,
    // only audio_play gets a click listener here.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'chronometer'", Chronometer.class);
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    target.mImgAudioTag = Utils.findRequiredViewAsType(source, R.id.img_audio_tag, "field 'mImgAudioTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'mImgAudioPlay' and method 'onViewClicked'");
    target.mImgAudioPlay = Utils.castView(view, R.id.audio_play, "field 'mImgAudioPlay'", ImageView.class);
    mAudioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mImgAudioDel is bound as a field only. Unlike img_video_del, it gets no listener from this
    // binding.
    target.mImgAudioDel = Utils.findRequiredViewAsType(source, R.id.img_audio_del, "field 'mImgAudioDel'", ImageView.class);
    // The back button is bound for its click only and gets no activity field, so mBackView is the
    // sole reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EleTodayCollectXqActivity target = this.target;
    // Clearing this.target first makes unbind() one-shot: a second call finds null and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the activity, so the activity holds no view
    // references once unbound.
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
    target.mTvTimeLeft = null;
    target.mTvTimeRight = null;
    target.mEtContent = null;
    target.mLlNoBianji = null;
    target.mLlHandleStatu = null;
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

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target; the binding's own reference is then dropped too.
    mPersonView.setOnClickListener(null);
    mPersonView = null;
    mTimeLeftView.setOnClickListener(null);
    mTimeLeftView = null;
    mTimeRightView.setOnClickListener(null);
    mTimeRightView = null;
    mBottomView.setOnClickListener(null);
    mBottomView = null;
    mVideoPlayView.setOnClickListener(null);
    mVideoPlayView = null;
    mVideoDelView.setOnClickListener(null);
    mVideoDelView = null;
    mAddVideoView.setOnClickListener(null);
    mAddVideoView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mAudioPlayView.setOnClickListener(null);
    mAudioPlayView = null;
  }
}
