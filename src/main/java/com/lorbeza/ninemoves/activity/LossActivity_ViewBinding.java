/*
 * Wires LossActivity's play-again, share and pass-level buttons to its click handlers on top of
 * the base screen's bindings, and keeps each view so unbind can detach its listener later.
 */
package com.lorbeza.ninemoves.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeza.ninemoves.R;

public class LossActivity_ViewBinding extends GameOverActivity_ViewBinding {
  private LossActivity target;

  private View view2131296387;

  private View view2131296394;

  private View view2131296385;

  @UiThread
  public LossActivity_ViewBinding(LossActivity target) {
    // Uses the window's decor view as the root to search for the buttons.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LossActivity_ViewBinding(final LossActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description text only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.button_play_again, "method 'onClickPlayAgain'");
    view2131296387 = view;
    // The debouncing listener filters rapid repeated taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share, "method 'onClickShare'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pass_level, "method 'onClickPassLevel'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassLevel();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; listeners are cleared here before super.unbind releases the base
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    super.unbind();
  }
}
