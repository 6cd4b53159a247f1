/*
 * Binds the activity's view fields and click handlers to layout ids, and undoes that in unbind.
 * The constructor looks up each required view under a root view and casts it into the matching
 * activity field. It then attaches debouncing click listeners that call submit, back or
 * chooseInfoType. Views it needs only for listeners are kept in its own fields so unbind can
 * detach them. unbind clears the target's fields and every listener, and any later call throws.
 */
package com.dravevel.activity;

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

public class NewInfoAnnounceActivity_ViewBinding implements Unbinder {
  private NewInfoAnnounceActivity target;

  private View submitTVView;

  private View headerRightTVView;

  private View tvSaveView;

  private View messageTypeLLView;

  private View headerBackIVView;

  public NewInfoAnnounceActivity_ViewBinding(NewInfoAnnounceActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public NewInfoAnnounceActivity_ViewBinding(final NewInfoAnnounceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view is not of the given class,
    // so a layout change fails here at bind time rather than later.
    target.messageTypeRG = Utils.findRequiredViewAsType(source, R.id.messageTypeRG, "field 'messageTypeRG'", RadioGroup.class);
    target.yesRB = Utils.findRequiredViewAsType(source, R.id.yesRB, "field 'yesRB'", RadioButton.class);
    target.noRB = Utils.findRequiredViewAsType(source, R.id.noRB, "field 'noRB'", RadioButton.class);
    target.titleET = Utils.findRequiredViewAsType(source, R.id.titleET, "field 'titleET'", EditText.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    target.messageTypeTV = Utils.findRequiredViewAsType(source, R.id.messageTypeTV, "field 'messageTypeTV'", TextView.class);
    // Both the send button and tv_save call submit with the clicked view, and submit switches on
    // its id to choose publish or draft.
    view = Utils.findRequiredView(source, R.id.submitTV, "field 'submitTV' and method 'submit'");
    target.submitTV = Utils.castView(view, R.id.submitTV, "field 'submitTV'", TextView.class);
    submitTVView = view;
    // DebouncingOnClickListener drops clicks that come right after another one, which limits
    // duplicate posts from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    target.announceSelectRV = Utils.findRequiredViewAsType(source, R.id.announceSelectRV, "field 'announceSelectRV'", RecyclerView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'headerRightTV' and method 'back'");
    target.headerRightTV = Utils.castView(view, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    headerRightTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'submit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    // messageTypeLL and headerBackIV get no activity field; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.messageTypeLL, "method 'chooseInfoType'");
    messageTypeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseInfoType();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NewInfoAnnounceActivity target = this.target;
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTypeRG = null;
    target.yesRB = null;
    target.noRB = null;
    target.titleET = null;
    target.contentET = null;
    target.messageTypeTV = null;
    target.submitTV = null;
    target.announceSelectRV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.tvSave = null;

    // The listeners are removed because they capture target; leaving them attached would keep the
    // activity reachable.
    submitTVView.setOnClickListener(null);
    submitTVView = null;
    headerRightTVView.setOnClickListener(null);
    headerRightTVView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    messageTypeLLView.setOnClickListener(null);
    messageTypeLLView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
  }
}
