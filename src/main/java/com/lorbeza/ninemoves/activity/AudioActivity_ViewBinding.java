/*
 * Connects an AudioActivity to its layout. The constructor looks up six required views under a
 * root view, stores each one in the activity's matching field and attaches a click listener that
 * calls the activity's handler; unbind reverses that work. The one-argument constructor searches
 * the activity's whole window, so it must run after the activity has set its content view. The
 * view fields exist only so unbind can later detach the same listeners, and unbind may run once: a
 * second call throws.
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

public class AudioActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared.
   */
  private AudioActivity target;

  /**
   * Each view field keeps the view that received a listener, so unbind can detach it even after
   * the activity's own fields are nulled.
   */
  private View view2131296324;

  private View view2131296395;

  private View view2131296396;

  private View view2131296397;

  private View view2131296398;

  private View view2131296399;

  @UiThread
  public AudioActivity_ViewBinding(AudioActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioActivity_ViewBinding(final AudioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source, and the quoted text names the
    // field and handler in that error. castView likewise fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'onClickBack'");
    target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", ImageView.class);
    view2131296324 = view;
    // The debouncing listener collapses rapid repeated clicks into one call, so a burst of taps
    // triggers onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sound_switcher, "field 'soundSwitcher' and method 'onClickSoundSwitcher'");
    target.soundSwitcher = Utils.castView(view, R.id.button_sound_switcher, "field 'soundSwitcher'", CustomMenuButton.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSoundSwitcher();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_soundtrack_1, "field 'soundtrack1' and method 'onClickSoundtrack1'");
    target.soundtrack1 = Utils.castView(view, R.id.button_soundtrack_1, "field 'soundtrack1'", CustomMenuButton.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSoundtrack1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_soundtrack_2, "field 'soundtrack2' and method 'onClickSoundtrack2'");
    target.soundtrack2 = Utils.castView(view, R.id.button_soundtrack_2, "field 'soundtrack2'", CustomMenuButton.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSoundtrack2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_soundtrack_3, "field 'soundtrack3' and method 'onClickSoundtrack3'");
    target.soundtrack3 = Utils.castView(view, R.id.button_soundtrack_3, "field 'soundtrack3'", CustomMenuButton.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSoundtrack3();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_soundtrack_4, "field 'soundtrack4' and method 'onClickSoundtrack4'");
    target.soundtrack4 = Utils.castView(view, R.id.button_soundtrack_4, "field 'soundtrack4'", CustomMenuButton.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSoundtrack4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioActivity target = this.target;
    // Reading target first and failing on null makes a second unbind throw instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBack = null;
    target.soundSwitcher = null;
    target.soundtrack1 = null;
    target.soundtrack2 = null;
    target.soundtrack3 = null;
    target.soundtrack4 = null;

    // Clearing each listener releases the anonymous listeners from the views, because those
    // listeners hold a reference to the activity.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
