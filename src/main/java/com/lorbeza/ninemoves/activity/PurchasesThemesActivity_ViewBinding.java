/*
 * Connects PurchasesThemesActivity's annotated fields and click methods to its layout. The
 * constructor finds each required view, casts it into the activity field, keeps a reference to it,
 * and installs a debouncing click listener that calls the handler. unbind nulls the activity
 * fields, then removes and forgets each listener.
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

public class PurchasesThemesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state makes any later unbind throw.
   */
  private PurchasesThemesActivity target;

  private View buttonBackView;

  private View theme1View;

  private View theme2View;

  private View theme3View;

  private View restoreView;

  @UiThread
  public PurchasesThemesActivity_ViewBinding(PurchasesThemesActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasesThemesActivity_ViewBinding(final PurchasesThemesActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these calls throw, with the quoted field and
    // method names in the message.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'onClickBack'");
    target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", ImageView.class);
    buttonBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_theme_default, "field 'theme1' and method 'onClickTheme1'");
    target.theme1 = Utils.castView(view, R.id.button_theme_default, "field 'theme1'", CustomMenuButton.class);
    theme1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTheme1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_theme_3, "field 'theme2' and method 'onClickTheme2'");
    target.theme2 = Utils.castView(view, R.id.button_theme_3, "field 'theme2'", CustomMenuButton.class);
    theme2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTheme2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_theme_2, "field 'theme3' and method 'onClickTheme3'");
    target.theme3 = Utils.castView(view, R.id.button_theme_2, "field 'theme3'", CustomMenuButton.class);
    theme3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTheme3();
      }
    });
    // The restore field and onClickRestore are bound to the view with id button_theme_1.
    view = Utils.findRequiredView(source, R.id.button_theme_1, "field 'restore' and method 'onClickRestore'");
    target.restore = Utils.castView(view, R.id.button_theme_1, "field 'restore'", CustomMenuButton.class);
    restoreView = view;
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
    PurchasesThemesActivity target = this.target;
    // A repeated unbind fails at once rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBack = null;
    target.theme1 = null;
    target.theme2 = null;
    target.theme3 = null;
    target.restore = null;

    // Removing the listeners drops each view's reference to the activity through its anonymous
    // listener.
    buttonBackView.setOnClickListener(null);
    buttonBackView = null;
    theme1View.setOnClickListener(null);
    theme1View = null;
    theme2View.setOnClickListener(null);
    theme2View = null;
    theme3View.setOnClickListener(null);
    theme3View = null;
    restoreView.setOnClickListener(null);
    restoreView = null;
  }
}
