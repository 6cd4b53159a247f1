/*
 * Binds PublicAnnounceActivity's views: required views are found by id under a source view and
 * cast into the activity's package-visible fields, and four views get debounced click listeners.
 * The submit view calls submit, the header right text and the back icon both call back, and the
 * message-type row calls chooseInfoType. The clickable views are also kept here so that unbind can
 * detach their listeners after nulling the activity's fields.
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

public class PublicAnnounceActivity_ViewBinding implements Unbinder {
  private PublicAnnounceActivity target;

  private View viewSubmit;

  private View viewHeaderRight;

  private View viewMessageType;

  private View viewHeaderBack;

  /**
   * Searches the window's decor view, so the activity must have called setContentView before this
   * constructor runs.
   */
  public PublicAnnounceActivity_ViewBinding(PublicAnnounceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicAnnounceActivity_ViewBinding(final PublicAnnounceActivity target, View source) {
    this.target = target;

    View view;
    target.messageTypeRG = Utils.findRequiredViewAsType(source, R.id.messageTypeRG, "field 'messageTypeRG'", RadioGroup.class);
    target.yesRB = Utils.findRequiredViewAsType(source, R.id.yesRB, "field 'yesRB'", RadioButton.class);
    target.noRB = Utils.findRequiredViewAsType(source, R.id.noRB, "field 'noRB'", RadioButton.class);
    target.titleET = Utils.findRequiredViewAsType(source, R.id.titleET, "field 'titleET'", EditText.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    target.messageTypeTV = Utils.findRequiredViewAsType(source, R.id.messageTypeTV, "field 'messageTypeTV'", TextView.class);
    // The submit view is both a field and a click target, so it is looked up once and then cast,
    // instead of being found twice.
    view = Utils.findRequiredView(source, R.id.submitTV, "field 'submitTV' and method 'submit'");
    target.submitTV = Utils.castView(view, R.id.submitTV, "field 'submitTV'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target.announceSelectRV = Utils.findRequiredViewAsType(source, R.id.announceSelectRV, "field 'announceSelectRV'", RecyclerView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // The header right text and the back icon share the back handler, so either of them closes the
    // screen.
    view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'headerRightTV' and method 'back'");
    target.headerRightTV = Utils.castView(view, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    viewHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The message-type row is only a click target and is not stored on the activity, which holds
    // messageTypeTV instead.
    view = Utils.findRequiredView(source, R.id.messageTypeLL, "method 'chooseInfoType'");
    viewMessageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseInfoType();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PublicAnnounceActivity target = this.target;
    // Throws if unbind is called again, since target is cleared on the first call.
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

    // Listeners are removed before the view references are dropped so that the detached views no
    // longer call into the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewMessageType.setOnClickListener(null);
    viewMessageType = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
