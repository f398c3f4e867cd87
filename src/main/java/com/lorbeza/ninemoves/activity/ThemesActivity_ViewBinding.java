/*
 * Connects ThemesActivity's annotated fields and click handlers to the inflated layout. The
 * constructor finds each required view, casts it into the matching activity field and attaches a
 * debouncing click listener that calls the handler. It also keeps its own reference to each view,
 * so unbind can detach the listeners and release the activity after the fields are cleared.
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

public class ThemesActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind sees this and throws.
   */
  private ThemesActivity target;

  /**
   * This field and the four below hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131296324;

  private View view2131296403;

  private View view2131296402;

  private View view2131296401;

  private View view2131296400;

  @UiThread
  public ThemesActivity_ViewBinding(ThemesActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemesActivity_ViewBinding(final ThemesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view; the description string names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onClickBack'");
    target.mButtonBack = Utils.castView(view, R.id.button_back, "field 'mButtonBack'", ImageView.class);
    view2131296324 = view;
    // Debouncing drops rapid repeat taps before they reach the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_theme_default, "field 'themeDefault' and method 'onClickThemeDefault'");
    target.themeDefault = Utils.castView(view, R.id.button_theme_default, "field 'themeDefault'", CustomMenuButton.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_theme_3, "field 'theme3' and method 'onClickTheme3'");
    target.theme3 = Utils.castView(view, R.id.button_theme_3, "field 'theme3'", CustomMenuButton.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTheme3();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_theme_2, "field 'theme2' and method 'onClickTheme2'");
    target.theme2 = Utils.castView(view, R.id.button_theme_2, "field 'theme2'", CustomMenuButton.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTheme2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_theme_1, "field 'theme1' and method 'onClickTheme1'");
    target.theme1 = Utils.castView(view, R.id.button_theme_1, "field 'theme1'", CustomMenuButton.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTheme1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails fast instead of touching views that are already
    // nulled.
    this.target = null;

    target.mButtonBack = null;
    target.themeDefault = null;
    target.theme3 = null;
    target.theme2 = null;
    target.theme1 = null;

    // Removing the listener stops the view from holding the activity through the anonymous class
    // after unbind.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
