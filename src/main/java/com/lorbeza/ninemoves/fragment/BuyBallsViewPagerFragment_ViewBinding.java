/*
 * Binds the three views of BuyBallsViewPagerFragment by id into its fields, and clears those
 * fields again on unbind.
 */
package com.lorbeza.ninemoves.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeza.ninemoves.R;

public class BuyBallsViewPagerFragment_ViewBinding implements Unbinder {
  private BuyBallsViewPagerFragment target;

  @UiThread
  public BuyBallsViewPagerFragment_ViewBinding(BuyBallsViewPagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the layout lacks the id or the view is
    // of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_view_pager_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.item_view_pager_description, "field 'description'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_view_pager_image, "field 'image'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyBallsViewPagerFragment target = this.target;
    // A second unbind throws instead of passing silently, and target is nulled so the binding
    // keeps no reference to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.image = null;
  }
}
