/*
 * Binds the twenty level buttons 21 to 40 of an ExtraLevelsFragment. The constructor looks each
 * one up in the source view, stores it in the fragment's matching Button field and attaches a
 * click listener that forwards to the fragment's onClickLevel. Each bound view is also kept in a
 * private field of this object so unbind can later detach its listener. The constructor must run
 * on the UI thread after the fragment's layout is inflated, and unbind may be called only once;
 * afterwards this object holds no view or fragment references.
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

/**
 * ButterKnife hands this object back as the Unbinder for the binding, so whoever holds it can
 * release the buttons when the view hierarchy is no longer needed.
 */
public class ExtraLevelsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is also how a second unbind
   * is detected.
   */
  private ExtraLevelsFragment target;

  /**
   * Raw view of button 21, kept apart from the fragment's Button field so unbind can still remove
   * its listener after the fragment's field has been cleared.
   */
  private View buttonLevel21View;

  /**
   * Same role for button 22; each field down to button 40 mirrors exactly one bound button.
   */
  private View buttonLevel22View;

  private View buttonLevel23View;

  private View buttonLevel24View;

  private View buttonLevel25View;

  private View buttonLevel26View;

  private View buttonLevel27View;

  private View buttonLevel28View;

  private View buttonLevel29View;

  private View buttonLevel30View;

  private View buttonLevel31View;

  private View buttonLevel32View;

  private View buttonLevel33View;

  private View buttonLevel34View;

  private View buttonLevel35View;

  private View buttonLevel36View;

  private View buttonLevel37View;

  private View buttonLevel38View;

  private View buttonLevel39View;

  /**
   * Last of the twenty view fields; the constructor must set it and unbind must clear it, in step
   * with the bindings.
   */
  private View buttonLevel40View;

  /**
   * Runs once per inflated layout. source is the root of that layout, and target is final because
   * every listener below captures it and calls it on click.
   */
  @UiThread
  public ExtraLevelsFragment_ViewBinding(final ExtraLevelsFragment target, View source) {
    this.target = target;

    // Reused for every lookup; each block below follows the same order: find, cast, remember,
    // listen.
    View view;
    // Throws IllegalStateException naming the field and method if the layout has no view with this
    // id, so a missing button fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.button_level_21, "field 'buttonLevel21' and method 'onClickLevel'");
    // Type check on the same view: a view with this id that is not a Button throws here, with the
    // field named in the message.
    target.buttonLevel21 = Utils.castView(view, R.id.button_level_21, "field 'buttonLevel21'", Button.class);
    // Remembered before the listener is set so unbind still has the view even though it nulls the
    // fragment's field first.
    buttonLevel21View = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been reset, so near-simultaneous taps do not call onClickLevel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty buttons share this one handler; the clicked view is passed on so the handler
        // receives the specific button that was tapped.
        target.onClickLevel(p0);
      }
    });
    // Button 22 repeats the same steps, and so does each block down to button 40; only the id, the
    // field name and the view field change.
    view = Utils.findRequiredView(source, R.id.button_level_22, "field 'buttonLevel22' and method 'onClickLevel'");
    target.buttonLevel22 = Utils.castView(view, R.id.button_level_22, "field 'buttonLevel22'", Button.class);
    buttonLevel22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_23, "field 'buttonLevel23' and method 'onClickLevel'");
    target.buttonLevel23 = Utils.castView(view, R.id.button_level_23, "field 'buttonLevel23'", Button.class);
    buttonLevel23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_24, "field 'buttonLevel24' and method 'onClickLevel'");
    target.buttonLevel24 = Utils.castView(view, R.id.button_level_24, "field 'buttonLevel24'", Button.class);
    buttonLevel24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_25, "field 'buttonLevel25' and method 'onClickLevel'");
    target.buttonLevel25 = Utils.castView(view, R.id.button_level_25, "field 'buttonLevel25'", Button.class);
    buttonLevel25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_26, "field 'buttonLevel26' and method 'onClickLevel'");
    target.buttonLevel26 = Utils.castView(view, R.id.button_level_26, "field 'buttonLevel26'", Button.class);
    buttonLevel26View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_27, "field 'buttonLevel27' and method 'onClickLevel'");
    target.buttonLevel27 = Utils.castView(view, R.id.button_level_27, "field 'buttonLevel27'", Button.class);
    buttonLevel27View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_28, "field 'buttonLevel28' and method 'onClickLevel'");
    target.buttonLevel28 = Utils.castView(view, R.id.button_level_28, "field 'buttonLevel28'", Button.class);
    buttonLevel28View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_29, "field 'buttonLevel29' and method 'onClickLevel'");
    target.buttonLevel29 = Utils.castView(view, R.id.button_level_29, "field 'buttonLevel29'", Button.class);
    buttonLevel29View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_30, "field 'buttonLevel30' and method 'onClickLevel'");
    target.buttonLevel30 = Utils.castView(view, R.id.button_level_30, "field 'buttonLevel30'", Button.class);
    buttonLevel30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_31, "field 'buttonLevel31' and method 'onClickLevel'");
    target.buttonLevel31 = Utils.castView(view, R.id.button_level_31, "field 'buttonLevel31'", Button.class);
    buttonLevel31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_32, "field 'buttonLevel32' and method 'onClickLevel'");
    target.buttonLevel32 = Utils.castView(view, R.id.button_level_32, "field 'buttonLevel32'", Button.class);
    buttonLevel32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_33, "field 'buttonLevel33' and method 'onClickLevel'");
    target.buttonLevel33 = Utils.castView(view, R.id.button_level_33, "field 'buttonLevel33'", Button.class);
    buttonLevel33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_34, "field 'buttonLevel34' and method 'onClickLevel'");
    target.buttonLevel34 = Utils.castView(view, R.id.button_level_34, "field 'buttonLevel34'", Button.class);
    buttonLevel34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_35, "field 'buttonLevel35' and method 'onClickLevel'");
    target.buttonLevel35 = Utils.castView(view, R.id.button_level_35, "field 'buttonLevel35'", Button.class);
    buttonLevel35View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_36, "field 'buttonLevel36' and method 'onClickLevel'");
    target.buttonLevel36 = Utils.castView(view, R.id.button_level_36, "field 'buttonLevel36'", Button.class);
    buttonLevel36View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_37, "field 'buttonLevel37' and method 'onClickLevel'");
    target.buttonLevel37 = Utils.castView(view, R.id.button_level_37, "field 'buttonLevel37'", Button.class);
    buttonLevel37View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_38, "field 'buttonLevel38' and method 'onClickLevel'");
    target.buttonLevel38 = Utils.castView(view, R.id.button_level_38, "field 'buttonLevel38'", Button.class);
    buttonLevel38View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_39, "field 'buttonLevel39' and method 'onClickLevel'");
    target.buttonLevel39 = Utils.castView(view, R.id.button_level_39, "field 'buttonLevel39'", Button.class);
    buttonLevel39View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    // Last binding. Adding a level means adding a block here, a view field above and matching
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.button_level_40, "field 'buttonLevel40' and method 'onClickLevel'");
    target.buttonLevel40 = Utils.castView(view, R.id.button_level_40, "field 'buttonLevel40'", Button.class);
    buttonLevel40View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
  }

  /**
   * Throws if called a second time. Otherwise it clears the fragment's twenty button fields, then
   * detaches and forgets each stored view.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be nulled at once while the method keeps using the
    // fragment.
    ExtraLevelsFragment target = this.target;
    // A second call finds null here and fails with a clear message instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call counts as already unbound even if a step
    // below throws.
    this.target = null;

    // Nulling the fragment's fields lets the buttons be collected even if the fragment instance
    // itself stays alive.
    target.buttonLevel21 = null;
    target.buttonLevel22 = null;
    target.buttonLevel23 = null;
    target.buttonLevel24 = null;
    target.buttonLevel25 = null;
    target.buttonLevel26 = null;
    target.buttonLevel27 = null;
    target.buttonLevel28 = null;
    target.buttonLevel29 = null;
    target.buttonLevel30 = null;
    target.buttonLevel31 = null;
    target.buttonLevel32 = null;
    target.buttonLevel33 = null;
    target.buttonLevel34 = null;
    target.buttonLevel35 = null;
    target.buttonLevel36 = null;
    target.buttonLevel37 = null;
    target.buttonLevel38 = null;
    target.buttonLevel39 = null;
    target.buttonLevel40 = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the fragment through its captured target.
    buttonLevel21View.setOnClickListener(null);
    buttonLevel21View = null;
    buttonLevel22View.setOnClickListener(null);
    buttonLevel22View = null;
    buttonLevel23View.setOnClickListener(null);
    buttonLevel23View = null;
    buttonLevel24View.setOnClickListener(null);
    buttonLevel24View = null;
    buttonLevel25View.setOnClickListener(null);
    buttonLevel25View = null;
    buttonLevel26View.setOnClickListener(null);
    buttonLevel26View = null;
    buttonLevel27View.setOnClickListener(null);
    buttonLevel27View = null;
    buttonLevel28View.setOnClickListener(null);
    buttonLevel28View = null;
    buttonLevel29View.setOnClickListener(null);
    buttonLevel29View = null;
    buttonLevel30View.setOnClickListener(null);
    buttonLevel30View = null;
    buttonLevel31View.setOnClickListener(null);
    buttonLevel31View = null;
    buttonLevel32View.setOnClickListener(null);
    buttonLevel32View = null;
    buttonLevel33View.setOnClickListener(null);
    buttonLevel33View = null;
    buttonLevel34View.setOnClickListener(null);
    buttonLevel34View = null;
    buttonLevel35View.setOnClickListener(null);
    buttonLevel35View = null;
    buttonLevel36View.setOnClickListener(null);
    buttonLevel36View = null;
    buttonLevel37View.setOnClickListener(null);
    buttonLevel37View = null;
    buttonLevel38View.setOnClickListener(null);
    buttonLevel38View = null;
    buttonLevel39View.setOnClickListener(null);
    buttonLevel39View = null;
    // Button 40 is the last pair; after it, every stored view field is null, matching the twenty
    // assignments in the constructor.
    buttonLevel40View.setOnClickListener(null);
    buttonLevel40View = null;
  }
}
