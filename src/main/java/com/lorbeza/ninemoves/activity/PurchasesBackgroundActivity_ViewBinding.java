/*
 * Connects PurchasesBackgroundActivity's annotated fields and click methods to the views in its
 * layout. The constructor looks up each required view, stores it in the activity field and
 * installs a click listener that calls the matching handler; unbind reverses all of this. The view
 * references kept here let unbind remove the listeners after the activity fields are cleared.
 * ButterKnife.bind(this) in the activity's onCreate creates this object, with the window's decor
 * view as the search root.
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

public class PurchasesBackgroundActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PurchasesBackgroundActivity target;

  private View buttonBackView;

  private View background1View;

  private View background2View;

  private View background3View;

  private View background4View;

  private View restoreView;

  @UiThread
  public PurchasesBackgroundActivity_ViewBinding(PurchasesBackgroundActivity target) {
    // Searches the whole window, so it only finds the views after setContentView has installed the
    // layout, as the activity does just before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasesBackgroundActivity_ViewBinding(final PurchasesBackgroundActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, and
    // castView throws if the view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'onClickBack'");
    target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", ImageView.class);
    buttonBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.background_1, "field 'background1' and method 'onClickBackground1'");
    target.background1 = Utils.castView(view, R.id.background_1, "field 'background1'", CustomMenuButton.class);
    background1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground1();
      }
    });
    view = Utils.findRequiredView(source, R.id.background_2, "field 'background2' and method 'onClickBackground2'");
    target.background2 = Utils.castView(view, R.id.background_2, "field 'background2'", CustomMenuButton.class);
    background2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground2();
      }
    });
    view = Utils.findRequiredView(source, R.id.background_3, "field 'background3' and method 'onClickBackground3'");
    target.background3 = Utils.castView(view, R.id.background_3, "field 'background3'", CustomMenuButton.class);
    background3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground3();
      }
    });
    view = Utils.findRequiredView(source, R.id.background_4, "field 'background4' and method 'onClickBackground4'");
    target.background4 = Utils.castView(view, R.id.background_4, "field 'background4'", CustomMenuButton.class);
    background4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground4();
      }
    });
    // The restore button calls onClickRestore, which starts an inventory load rather than a
    // purchase.
    view = Utils.findRequiredView(source, R.id.restore, "field 'restore' and method 'onClickRestore'");
    target.restore = Utils.castView(view, R.id.restore, "field 'restore'", CustomMenuButton.class);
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
    PurchasesBackgroundActivity target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBack = null;
    target.background1 = null;
    target.background2 = null;
    target.background3 = null;
    target.background4 = null;
    target.restore = null;

    // Clearing each listener drops the reference to the activity that the anonymous listener holds
    // through the view.
    buttonBackView.setOnClickListener(null);
    buttonBackView = null;
    background1View.setOnClickListener(null);
    background1View = null;
    background2View.setOnClickListener(null);
    background2View = null;
    background3View.setOnClickListener(null);
    background3View = null;
    background4View.setOnClickListener(null);
    background4View = null;
    restoreView.setOnClickListener(null);
    restoreView = null;
  }
}
