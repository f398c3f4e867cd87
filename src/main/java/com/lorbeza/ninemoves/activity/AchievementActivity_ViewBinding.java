/*
 * Connects AchievementActivity's layout to its fields and click handlers. The constructor finds
 * the image and both buttons, stores them in the activity's fields and attaches listeners that
 * call onClickOk and onClickView. unbind reverses this by clearing fields and listeners, and it
 * may be called only once.
 */
package com.lorbeza.ninemoves.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeza.ninemoves.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  /**
   * Kept so that unbind can detach the OK button's listener; the next field does the same for the
   * view button.
   */
  private View view2131296384;

  private View view2131296405;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // With no explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    this.target = target;

    // A required lookup fails with the quoted description if the id is absent or the view has
    // another type.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'okButton' and method 'onClickOk'");
    target.okButton = Utils.castView(view, R.id.button_ok, "field 'okButton'", Button.class);
    view2131296384 = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a double
    // tap does not finish or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_view, "field 'viewButton' and method 'onClickView'");
    target.viewButton = Utils.castView(view, R.id.button_view, "field 'viewButton'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    // target is cleared before anything else, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.okButton = null;
    target.viewButton = null;

    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
