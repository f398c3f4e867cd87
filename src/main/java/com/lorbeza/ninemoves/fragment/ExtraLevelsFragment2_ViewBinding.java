/*
 * Connects ExtraLevelsFragment2 to its inflated layout. For each of the six level buttons, it
 * finds the view by id, stores it both in the fragment's field and in a field of its own, and
 * attaches a click listener that calls the fragment's onClickLevel. unbind undoes this by nulling
 * the fragment's button fields, removing each listener and dropping its own references. The
 * constructor runs once per inflated view, and unbind may run at most once after it.
 */
package com.lorbeza.ninemoves.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeza.ninemoves.R;

public class ExtraLevelsFragment2_ViewBinding implements Unbinder {
  private ExtraLevelsFragment2 target;

  /**
   * Each of these view fields keeps one button so that unbind can remove its listener after the
   * fragment's fields are cleared.
   */
  private View view2131296371;

  private View view2131296372;

  private View view2131296373;

  private View view2131296374;

  private View view2131296375;

  private View view2131296376;

  @UiThread
  public ExtraLevelsFragment2_ViewBinding(final ExtraLevelsFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, and castView throws
    // when the view is not a Button, so a layout that drops a button fails at bind time rather
    // than on click.
    view = Utils.findRequiredView(source, R.id.button_level_41, "field 'buttonLevel41' and method 'onClickLevel'");
    target.buttonLevel41 = Utils.castView(view, R.id.button_level_41, "field 'buttonLevel41'", Button.class);
    view2131296371 = view;
    // The debouncing listener filters out repeat clicks that arrive in quick succession, so one
    // tap opens one game screen or one dialog; doClick passes the clicked view on, and
    // onClickLevel reads its text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_42, "field 'buttonLevel42' and method 'onClickLevel'");
    target.buttonLevel42 = Utils.castView(view, R.id.button_level_42, "field 'buttonLevel42'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_43, "field 'buttonLevel43' and method 'onClickLevel'");
    target.buttonLevel43 = Utils.castView(view, R.id.button_level_43, "field 'buttonLevel43'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_44, "field 'buttonLevel44' and method 'onClickLevel'");
    target.buttonLevel44 = Utils.castView(view, R.id.button_level_44, "field 'buttonLevel44'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_45, "field 'buttonLevel45' and method 'onClickLevel'");
    target.buttonLevel45 = Utils.castView(view, R.id.button_level_45, "field 'buttonLevel45'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_46, "field 'buttonLevel46' and method 'onClickLevel'");
    target.buttonLevel46 = Utils.castView(view, R.id.button_level_46, "field 'buttonLevel46'", Button.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraLevelsFragment2 target = this.target;
    // Calling unbind twice throws, and clearing target first leaves the binding with no reference
    // to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLevel41 = null;
    target.buttonLevel42 = null;
    target.buttonLevel43 = null;
    target.buttonLevel44 = null;
    target.buttonLevel45 = null;
    target.buttonLevel46 = null;

    // Removing the listeners matters because each anonymous listener captures target; without
    // this, the buttons would keep the fragment reachable after unbind.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
