/*
 * Wires a BackgroundActivity to its layout. The constructor finds each required view under the
 * root, fills the activity's annotated fields and attaches click listeners that call the
 * activity's handlers; unbind undoes this, once. The five menu buttons get both a field and a
 * listener, the progress layout gets only a field, and the back button gets only a listener, so
 * the view fields here hold exactly the views that received listeners. The activity reads these
 * fields right after ButterKnife.bind in onCreate.
 */
package com.lorbeza.ninemoves.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.R;

public class BackgroundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to refuse a second call.
   */
  private BackgroundActivity target;

  /**
   * Views kept only so unbind can detach their listeners.
   */
  private View view2131296382;

  private View view2131296326;

  private View view2131296327;

  private View view2131296328;

  private View view2131296329;

  private View view2131296324;

  @UiThread
  public BackgroundActivity_ViewBinding(BackgroundActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackgroundActivity_ViewBinding(final BackgroundActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a CustomMenuButton, makes the lookup fail with a message
    // naming the field and handler.
    view = Utils.findRequiredView(source, R.id.button_load_image, "field 'loadImageButton' and method 'onClickLoadImage'");
    target.loadImageButton = Utils.castView(view, R.id.button_load_image, "field 'loadImageButton'", CustomMenuButton.class);
    view2131296382 = view;
    // Debounced, so rapid repeated taps produce a single onClickLoadImage call, which opens the
    // picture chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoadImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_background_1, "field 'background1' and method 'onClickBackground1'");
    target.background1 = Utils.castView(view, R.id.button_background_1, "field 'background1'", CustomMenuButton.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_background_2, "field 'background2' and method 'onClickBackground2'");
    target.background2 = Utils.castView(view, R.id.button_background_2, "field 'background2'", CustomMenuButton.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_background_3, "field 'background3' and method 'onClickBackground3'");
    target.background3 = Utils.castView(view, R.id.button_background_3, "field 'background3'", CustomMenuButton.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground3();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_background_4, "field 'background4' and method 'onClickBackground4'");
    target.background4 = Utils.castView(view, R.id.button_background_4, "field 'background4'", CustomMenuButton.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground4();
      }
    });
    // The progress layout only needs a field. No listener is attached, so no view is kept for
    // unbind.
    target.linlaHeaderProgress = Utils.findRequiredViewAsType(source, R.id.linlaHeaderProgress, "field 'linlaHeaderProgress'", LinearLayout.class);
    // The back button has no field in the activity. Only the view is kept, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onClickBack'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundActivity target = this.target;
    // Fails on a second call rather than working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadImageButton = null;
    target.background1 = null;
    target.background2 = null;
    target.background3 = null;
    target.background4 = null;
    // Activity fields are nulled first. The view fields here stay valid for the listener removal
    // that follows.
    target.linlaHeaderProgress = null;

    // Removing the listeners stops these views from calling into, and holding on to, the unbound
    // activity.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
