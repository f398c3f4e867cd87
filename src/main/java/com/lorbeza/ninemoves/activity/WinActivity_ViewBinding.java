/*
 * Connects WinActivity's next-level and share buttons to their click methods, on top of the
 * bindings made by the parent class. Each button gets a debouncing listener that calls back into
 * the activity. The views are kept in fields so unbind can detach the listeners and drop the
 * references.
 */
package com.lorbeza.ninemoves.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeza.ninemoves.R;

public class WinActivity_ViewBinding extends GameOverActivity_ViewBinding {
  private WinActivity target;

  private View view2131296387;

  private View view2131296394;

  @UiThread
  public WinActivity_ViewBinding(WinActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinActivity_ViewBinding(final WinActivity target, View source) {
    // The parent binds the shared game-over views first, and then this class adds its two
    // listeners.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id; the string names the method
    // for that error.
    view = Utils.findRequiredView(source, R.id.button_play_again, "method 'onClickNextLevelBtn'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextLevelBtn();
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
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;

    // The parent's bindings are cleared last, after this class has released its own views.
    super.unbind();
  }
}
