/*
 * Connects the levels layout to a LevelsActivity. Required views are looked up and cast into its
 * fields, failing if any is missing, and back-button clicks are routed through a debouncing
 * listener to onClickBack. unbind clears the fields and the listener and may run only once.
 */
package com.lorbeza.ninemoves.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeza.ninemoves.R;

public class LevelsActivity_ViewBinding implements Unbinder {
  private LevelsActivity target;

  /**
   * Back button, kept so unbind can detach its click listener.
   */
  private View view2131296324;

  @UiThread
  public LevelsActivity_ViewBinding(LevelsActivity target) {
    // Searches from the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelsActivity_ViewBinding(final LevelsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onClickBack'");
    target.mButtonBack = Utils.castView(view, R.id.button_back, "field 'mButtonBack'", ImageView.class);
    view2131296324 = view;
    // The debouncing listener ignores clicks that come before an earlier click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelsActivity target = this.target;
    // Clearing target on the first call makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonBack = null;
    target.viewPager = null;
    target.tabDots = null;

    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
