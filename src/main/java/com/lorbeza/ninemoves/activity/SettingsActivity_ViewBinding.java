/*
 * Wires the views of the SettingsActivity layout into that activity's fields and sends the back,
 * audio, background and themes clicks to its handlers; unbind clears the fields and detaches the
 * listeners, once.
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

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is caught.
   */
  private SettingsActivity target;

  /**
   * The four clickable views, stored only so unbind can detach their listeners.
   */
  private View view2131296324;

  private View view2131296325;

  private View view2131296332;

  private View view2131296334;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches from the decor view, so the activity must have called setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in a fixed order (back, audio, background, themes); if a lookup throws, the
   * fields bound before it stay set.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException for a missing id, and castView throws the same
    // for a view that is not the declared class, so a wrong layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'onClickBack'");
    target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", ImageView.class);
    view2131296324 = view;
    // Debounced: while one click is still being handled, later clicks on any debounced listener
    // are ignored, which keeps a double tap from starting the audio, background or themes screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Same pattern for audio: look the view up once, cast it into the field, keep it, then attach
    // the handler.
    view = Utils.findRequiredView(source, R.id.button_audio, "field 'audio' and method 'onClickAudio'");
    target.audio = Utils.castView(view, R.id.button_audio, "field 'audio'", CustomMenuButton.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_background, "field 'background' and method 'onClickBackground'");
    target.background = Utils.castView(view, R.id.button_background, "field 'background'", CustomMenuButton.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_themes, "field 'themes' and method 'onClickThemes'");
    target.themes = Utils.castView(view, R.id.button_themes, "field 'themes'", CustomMenuButton.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no reference to these views.
    target.buttonBack = null;
    target.audio = null;
    target.background = null;
    target.themes = null;

    // The listeners capture target, so removing them lets the views drop the activity.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
