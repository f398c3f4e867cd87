/*
 * Connects the five buttons of the PurchasesAudioActivity layout to that activity's fields and
 * click handlers, and takes the connection down again in unbind. Every required view is found
 * under the given root, cast to the field's type, kept in a private field, and given a debouncing
 * click listener that calls one handler on the activity. unbind clears the activity's fields first
 * and then removes each kept listener.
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

public class PurchasesAudioActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind nulls it, so a second unbind call throws.
   */
  private PurchasesAudioActivity target;

  /**
   * These five fields each hold one bound view so unbind can reach it again to remove its
   * listener.
   */
  private View view2131296324;

  private View view2131296396;

  private View view2131296397;

  private View view2131296398;

  private View view2131296389;

  @UiThread
  public PurchasesAudioActivity_ViewBinding(PurchasesAudioActivity target) {
    // Searches from the window's decor view, which only holds the required views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasesAudioActivity_ViewBinding(final PurchasesAudioActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView throw, naming
    // the field and method from the description string.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'onClickBack'");
    target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", ImageView.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // button_soundtrack_1 is stored in soundtrack2, button_soundtrack_2 in soundtrack3 and
    // button_soundtrack_3 in soundtrack4, calling onClickSoundtrack1, onClickSoundtrack2 and onClickSoundtrack3
    // in turn.
    view = Utils.findRequiredView(source, R.id.button_soundtrack_1, "field 'soundtrack2' and method 'onClickSoundtrack1'");
    target.soundtrack2 = Utils.castView(view, R.id.button_soundtrack_1, "field 'soundtrack2'", CustomMenuButton.class);
    view2131296396 = view;
    // Debouncing ignores a second click arriving before the first has been handled, so one fast
    // double tap opens only one purchase dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSoundtrack1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_soundtrack_2, "field 'soundtrack3' and method 'onClickSoundtrack2'");
    target.soundtrack3 = Utils.castView(view, R.id.button_soundtrack_2, "field 'soundtrack3'", CustomMenuButton.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSoundtrack2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_soundtrack_3, "field 'soundtrack4' and method 'onClickSoundtrack3'");
    target.soundtrack4 = Utils.castView(view, R.id.button_soundtrack_3, "field 'soundtrack4'", CustomMenuButton.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSoundtrack3();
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
    PurchasesAudioActivity target = this.target;
    // The target is checked and cleared before anything else, so only the first unbind call does
    // any work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBack = null;
    target.soundtrack2 = null;
    target.soundtrack3 = null;
    target.soundtrack4 = null;
    target.restore = null;

    // Detaching the listeners releases their captured reference to the activity along with the
    // view references kept here.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
