/*
 * Wires the views of the PurchasesActivity layout into that activity's fields and sends their
 * clicks to its handler methods, then undoes all of it in unbind. The constructor looks up six
 * required views under a root view, stores each one both on the activity and in a private field of
 * its own, and attaches a debouncing click listener. unbind later clears the activity's fields and
 * uses the private fields to detach those listeners.
 */
package com.lorbeza.ninemoves.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.R;

public class PurchasesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PurchasesActivity target;

  /**
   * Each of these six fields keeps one bound view, so unbind can still remove its click listener
   * after the activity's own fields have been cleared.
   */
  private View view2131296324;

  private View view2131296333;

  private View view2131296403;

  private View view2131296402;

  private View view2131296401;

  private View view2131296389;

  @UiThread
  public PurchasesActivity_ViewBinding(PurchasesActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasesActivity_ViewBinding(final PurchasesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent under source; the
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'onClickBack'");
    target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", ImageView.class);
    view2131296324 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one quick double tap runs onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_disable_ads, "field 'disableAds' and method 'onClickDisableAds'");
    target.disableAds = Utils.castView(view, R.id.button_disable_ads, "field 'disableAds'", CustomMenuButton.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDisableAds();
      }
    });
    // The button_theme_default view goes into the field named audio, button_theme_3 into themes
    // and button_theme_2 into background; their clicks call onClickAudio, onClickThemes and
    // onClickBackground in that order.
    view = Utils.findRequiredView(source, R.id.button_theme_default, "field 'audio' and method 'onClickAudio'");
    target.audio = Utils.castView(view, R.id.button_theme_default, "field 'audio'", CustomMenuButton.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_theme_3, "field 'themes' and method 'onClickThemes'");
    target.themes = Utils.castView(view, R.id.button_theme_3, "field 'themes'", CustomMenuButton.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemes();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_theme_2, "field 'background' and method 'onClickBackground'");
    target.background = Utils.castView(view, R.id.button_theme_2, "field 'background'", CustomMenuButton.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_restore, "field 'restore' and method 'onClickRestore'");
    target.restore = Utils.castView(view, R.id.button_restore, "field 'restore'", CustomMenuButton.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRestore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasesActivity target = this.target;
    // Reading and nulling target before any other work makes a second call throw here rather than
    // touch fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBack = null;
    target.disableAds = null;
    target.audio = null;
    target.themes = null;
    target.background = null;
    target.restore = null;

    // The anonymous listeners captured target in the constructor, so removing them from the views
    // drops that last hold on the activity.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
