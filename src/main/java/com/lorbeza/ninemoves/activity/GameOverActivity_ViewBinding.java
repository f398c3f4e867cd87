/*
 * Connects the game-over layout to a GameOverActivity. The constructor looks up each required
 * view, fails if one is missing or of the wrong type, assigns the fields and routes main-menu
 * clicks to onClickMainMenu. unbind reverses this once, clearing the fields and the listener.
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

public class GameOverActivity_ViewBinding implements Unbinder {
  private GameOverActivity target;

  /**
   * Holds the main-menu button so unbind can remove its click listener.
   */
  private View view2131296383;

  @UiThread
  public GameOverActivity_ViewBinding(GameOverActivity target) {
    // With no explicit root, views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameOverActivity_ViewBinding(final GameOverActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_game_over_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_main_menu, "field 'mainMenu' and method 'onClickMainMenu'");
    target.mainMenu = Utils.castView(view, R.id.button_main_menu, "field 'mainMenu'", CustomMenuButton.class);
    view2131296383 = view;
    // The debouncing listener drops clicks that arrive before an earlier click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMainMenu();
      }
    });
    target.playAgainBtn = Utils.findRequiredViewAsType(source, R.id.button_play_again, "field 'playAgainBtn'", CustomMenuButton.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'shareBtn'", CustomMenuButton.class);
    target.passLevelBtn = Utils.findRequiredViewAsType(source, R.id.button_pass_level, "field 'passLevelBtn'", CustomMenuButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.game_over_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOverActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mainMenu = null;
    target.playAgainBtn = null;
    target.shareBtn = null;
    target.passLevelBtn = null;
    target.imageView = null;

    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
