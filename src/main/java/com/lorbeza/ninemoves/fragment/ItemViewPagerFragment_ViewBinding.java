/*
 * Binds the title, description and image views of an ItemViewPagerFragment from its inflated
 * layout, and unbind clears those three fields again. The constructor runs on the UI thread, and
 * unbind may be called only once.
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

public class ItemViewPagerFragment_ViewBinding implements Unbinder {
  private ItemViewPagerFragment target;

  @UiThread
  public ItemViewPagerFragment_ViewBinding(ItemViewPagerFragment target, View source) {
    this.target = target;

    // Finds and type-checks in one call; a missing id or a view of another type throws
    // IllegalStateException naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_view_pager_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.item_view_pager_description, "field 'description'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_view_pager_image, "field 'image'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemViewPagerFragment target = this.target;
    // target is nulled just after this check, so a second unbind fails here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.image = null;
  }
}
