/*
 * Wires the views of the ScoreActivity layout into that activity's fields and sends the back,
 * leaderboards and achievements clicks to its handlers; unbind clears the fields and detaches the
 * listeners, once.
 */
package com.lorbeza.ninemoves.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.R;

public class ScoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private ScoreActivity target;

  /**
   * The back, leaderboards and achievements views, held only so unbind can clear their click
   * listeners.
   */
  private View view2131296324;

  private View view2131296352;

  private View view2131296323;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // Uses the window's decor view as the search root, so this constructor only works after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    // Each view that has both a field and a handler is found once and then cast, so the field and
    // the listener refer to the same view; a missing id or a view of the wrong class throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'onClickBack'");
    target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", ImageView.class);
    view2131296324 = view;
    // The debounced listener drops any click that comes before the main thread re-enables clicks,
    // so a double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The score text has no click handler, so it is only looked up and stored.
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_leaderboards, "field 'leaderboards' and method 'onClickLeaderboards'");
    target.leaderboards = Utils.castView(view, R.id.button_leaderboards, "field 'leaderboards'", CustomMenuButton.class);
    view2131296352 = view;
    // Leaderboards and achievements go through the same debounce, so a double tap does not open
    // the game services screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeaderboards();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_achievements, "field 'achievements' and method 'onClickAchievements'");
    target.achievements = Utils.castView(view, R.id.button_achievements, "field 'achievements'", CustomMenuButton.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAchievements();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means that after unbind the activity holds none of these views.
    target.buttonBack = null;
    target.score = null;
    target.leaderboards = null;
    target.achievements = null;

    // Each listener captured target, so detaching it breaks the link from view to activity.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
