/*
 * Connects MainMenuActivity to its layout. For each of six buttons it finds the view under the
 * root, casts it to CustomMenuButton into the matching field, keeps it in a view field and
 * attaches a click listener that calls the handler. unbind undoes all of this and may run only
 * once. Unlike the loss-screen binding it has no base class and implements Unbinder directly.
 */
package com.lorbeza.ninemoves.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.R;

public class MainMenuActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private MainMenuActivity target;

  /**
   * Each view field keeps a bound button so unbind can remove its listener without a new lookup.
   */
  private View view2131296386;

  private View view2131296392;

  private View view2131296393;

  private View view2131296388;

  private View view2131296394;

  private View view2131296390;

  @UiThread
  public MainMenuActivity_ViewBinding(MainMenuActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMenuActivity_ViewBinding(final MainMenuActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, and appears only in the error thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.button_play, "field 'play' and method 'onClickPlay'");
    // castView throws when the found view is not a CustomMenuButton.
    target.play = Utils.castView(view, R.id.button_play, "field 'play'", CustomMenuButton.class);
    view2131296386 = view;
    // The debouncing listener filters taps that come in quick succession before calling the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_scores, "field 'scores' and method 'onClickScores'");
    target.scores = Utils.castView(view, R.id.button_scores, "field 'scores'", CustomMenuButton.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScores();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_settings, "field 'settings' and method 'onClickSettings'");
    target.settings = Utils.castView(view, R.id.button_settings, "field 'settings'", CustomMenuButton.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_purchases, "field 'purchases' and method 'onClickPurchases'");
    target.purchases = Utils.castView(view, R.id.button_purchases, "field 'purchases'", CustomMenuButton.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPurchases();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share, "field 'share' and method 'onClickShare'");
    target.share = Utils.castView(view, R.id.button_share, "field 'share'", CustomMenuButton.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_review, "field 'review' and method 'onClickReview'");
    target.review = Utils.castView(view, R.id.button_review, "field 'review'", CustomMenuButton.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be nulled after this.target is cleared.
    MainMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.play = null;
    target.scores = null;
    target.settings = null;
    target.purchases = null;
    target.share = null;
    target.review = null;

    // Listeners are removed before the view references are dropped.
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
