/*
 * Binds EleColoctActivity's twenty view fields to the views in its layout and routes taps on eight
 * of them to the activity's single onViewClicked(View) handler. Each clickable view gets its own
 * debouncing listener and is also kept in a private field, because unbind must detach every
 * listener it set. Views that are only shown or typed into are looked up and cast in one step.
 * unbind nulls all twenty activity fields, then clears and drops the eight listeners. Once target
 * is null, any further unbind throws.
 */
package com.dravevel.activity.ele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class EleColoctActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private EleColoctActivity target;

  /**
   * This field and the seven after it each hold one tapped view, so unbind can remove its
   * listener.
   */
  private View headerBackClickView;

  private View typeClickView;

  private View playClickView;

  private View delVideoClickView;

  private View addVideoClickView;

  private View audioPlayClickView;

  private View audioDelClickView;

  private View confirmClickView;

  @UiThread
  public EleColoctActivity_ViewBinding(EleColoctActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleColoctActivity_ViewBinding(final EleColoctActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the layout, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'onViewClicked'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    // Stored before the listener is attached, so unbind can find the same view again.
    headerBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onViewClicked and pass the tapped view, which is the
        // only way that method learns which control was pressed.
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTitle'", TextView.class);
    target.uploadGridView = Utils.findRequiredViewAsType(source, R.id.grid_upload_pictures, "field 'uploadGridView'", GridView.class);
    // Cast to TextView, so the view at collect_di only needs to be a TextView or a subclass of it.
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.collect_di, "field 'mEtLocation'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.y_et_content_collect, "field 'mEtContent'", EditText.class);
    target.mEtTopName = Utils.findRequiredViewAsType(source, R.id.tv_content_yan, "field 'mEtTopName'", EditText.class);
    // The tapped views below follow the same steps as the back arrow: find, cast, store and attach
    // a debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_typeshijian, "field 'mTypeBtn' and method 'onViewClicked'");
    target.mTypeBtn = Utils.castView(view, R.id.btn_typeshijian, "field 'mTypeBtn'", Button.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_play, "field 'imgVideoPlay' and method 'onViewClicked'");
    target.imgVideoPlay = Utils.castView(view, R.id.fiv_play, "field 'imgVideoPlay'", ImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShowVideo = Utils.findRequiredViewAsType(source, R.id.fiv_show2, "field 'imgShowVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_video_del, "field 'mImgVideoDel' and method 'onViewClicked'");
    target.mImgVideoDel = Utils.castView(view, R.id.img_video_del, "field 'mImgVideoDel'", ImageView.class);
    delVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_show, "field 'imgAddVideo' and method 'onViewClicked'");
    target.imgAddVideo = Utils.castView(view, R.id.fiv_show, "field 'imgAddVideo'", ImageView.class);
    addVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups from here until audio_play; none of these views get a listener.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'chronometer'", Chronometer.class);
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    target.mImgAudioTag = Utils.findRequiredViewAsType(source, R.id.img_audio_tag, "field 'mImgAudioTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'mImgAudioPlay' and method 'onViewClicked'");
    target.mImgAudioPlay = Utils.castView(view, R.id.audio_play, "field 'mImgAudioPlay'", ImageView.class);
    audioPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_audio_del, "field 'mImgAudioDel' and method 'onViewClicked'");
    target.mImgAudioDel = Utils.castView(view, R.id.img_audio_del, "field 'mImgAudioDel'", ImageView.class);
    audioDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_electron_tv_queding, "field 'mqueding' and method 'onViewClicked'");
    // Cast to TextView even though it takes taps, since any view can hold a click listener.
    target.mqueding = Utils.castView(view, R.id.ac_electron_tv_queding, "field 'mqueding'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local first, so the field can be nulled before the activity's fields
    // are cleared.
    EleColoctActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields set in the constructor are nulled here, so the activity keeps no reference
    // to its views.
    target.headerBackIV = null;
    target.mTitle = null;
    target.uploadGridView = null;
    target.mEtLocation = null;
    target.mEtContent = null;
    target.mEtTopName = null;
    target.mTypeBtn = null;
    target.imgVideoPlay = null;
    target.imgShowVideo = null;
    target.mImgVideoDel = null;
    target.imgAddVideo = null;
    target.chronometer = null;
    target.mImgAudio = null;
    target.audioLayout = null;
    target.info = null;
    target.micIcon = null;
    target.mImgAudioTag = null;
    target.mImgAudioPlay = null;
    target.mImgAudioDel = null;
    target.mqueding = null;

    // Each stored view loses its listener, so a late tap can't reach the unbound activity; the
    // stored reference is then dropped.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    delVideoClickView.setOnClickListener(null);
    delVideoClickView = null;
    addVideoClickView.setOnClickListener(null);
    addVideoClickView = null;
    audioPlayClickView.setOnClickListener(null);
    audioPlayClickView = null;
    audioDelClickView.setOnClickListener(null);
    audioDelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
