/*
 * Connects twenty level buttons in a layout to fields on a MainLevelsFragment and sends every
 * click to that fragment's single onClickLevel handler. The constructor handles one button at a
 * time: it finds the view by id, casts it to Button, stores it on the target, keeps the same view
 * in a private holder field, and attaches a debouncing click listener. unbind undoes all of this
 * by clearing the target's button fields, detaching each listener and dropping the held views. The
 * constructor must run before unbind, and unbind may succeed only once per instance.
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
 * View bindings for the level buttons of MainLevelsFragment
 */

public class MainLevelsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the buttons. It is set once by the constructor and cleared by
   * unbind, so a null value marks the bindings as already released.
   */
  private MainLevelsFragment target;

  /**
   * Holds the button_level_1 view. unbind nulls the target's button fields before it detaches
   * listeners, so these private holders are what still reach the views at that point.
   */
  private View view2131296336;

  private View view2131296347;

  private View view2131296358;

  private View view2131296369;

  private View view2131296377;

  private View view2131296378;

  private View view2131296379;

  private View view2131296380;

  private View view2131296381;

  /**
   * Holds button_level_10. The holder names do not follow level order, so check the constructor
   * for which holder belongs to which button.
   */
  private View view2131296337;

  private View view2131296338;

  private View view2131296339;

  private View view2131296340;

  private View view2131296341;

  private View view2131296342;

  private View view2131296343;

  private View view2131296344;

  private View view2131296345;

  private View view2131296346;

  private View view2131296348;

  /**
   * Runs on the UI thread with source as the root view that contains all twenty button ids. If any
   * id is missing or is not a Button, the lookup or the cast throws partway through, and the
   * target is left with only the earlier buttons assigned.
   */
  @UiThread
  public MainLevelsFragment_ViewBinding(final MainLevelsFragment target, View source) {
    this.target = target;

    // One local is reused for every button; each block overwrites it before using it.
    View view;
    // The description string only feeds the error message when the lookup fails, naming both the
    // field and the click method that needed this id.
    view = Utils.findRequiredView(source, R.id.button_level_1, "field 'buttonLevel1' and method 'onClickLevel'");
    target.buttonLevel1 = Utils.castView(view, R.id.button_level_1, "field 'buttonLevel1'", Button.class);
    // Saved separately from the target field so unbind can still remove the listener after that
    // field has been nulled.
    view2131296336 = view;
    // The debouncing listener ignores a repeat click that arrives before its gate resets, so a
    // quick double tap normally calls onClickLevel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button passes itself as p0, so onClickLevel must tell the levels apart from the
        // view it receives, for example by its id.
        target.onClickLevel(p0);
      }
    });
    // Level 2 repeats the same find, cast, hold and listen steps; only the id, the field and the
    // holder change.
    view = Utils.findRequiredView(source, R.id.button_level_2, "field 'buttonLevel2' and method 'onClickLevel'");
    target.buttonLevel2 = Utils.castView(view, R.id.button_level_2, "field 'buttonLevel2'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_3, "field 'buttonLevel3' and method 'onClickLevel'");
    target.buttonLevel3 = Utils.castView(view, R.id.button_level_3, "field 'buttonLevel3'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_4, "field 'buttonLevel4' and method 'onClickLevel'");
    target.buttonLevel4 = Utils.castView(view, R.id.button_level_4, "field 'buttonLevel4'", Button.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_5, "field 'buttonLevel5' and method 'onClickLevel'");
    target.buttonLevel5 = Utils.castView(view, R.id.button_level_5, "field 'buttonLevel5'", Button.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_6, "field 'buttonLevel6' and method 'onClickLevel'");
    target.buttonLevel6 = Utils.castView(view, R.id.button_level_6, "field 'buttonLevel6'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_7, "field 'buttonLevel7' and method 'onClickLevel'");
    target.buttonLevel7 = Utils.castView(view, R.id.button_level_7, "field 'buttonLevel7'", Button.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_8, "field 'buttonLevel8' and method 'onClickLevel'");
    target.buttonLevel8 = Utils.castView(view, R.id.button_level_8, "field 'buttonLevel8'", Button.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_9, "field 'buttonLevel9' and method 'onClickLevel'");
    target.buttonLevel9 = Utils.castView(view, R.id.button_level_9, "field 'buttonLevel9'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    // Level 10 goes into view2131296337, which comes after level 9's holder in the declarations
    // but is not named in sequence with it.
    view = Utils.findRequiredView(source, R.id.button_level_10, "field 'buttonLevel10' and method 'onClickLevel'");
    target.buttonLevel10 = Utils.castView(view, R.id.button_level_10, "field 'buttonLevel10'", Button.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_11, "field 'buttonLevel11' and method 'onClickLevel'");
    target.buttonLevel11 = Utils.castView(view, R.id.button_level_11, "field 'buttonLevel11'", Button.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_12, "field 'buttonLevel12' and method 'onClickLevel'");
    target.buttonLevel12 = Utils.castView(view, R.id.button_level_12, "field 'buttonLevel12'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_13, "field 'buttonLevel13' and method 'onClickLevel'");
    target.buttonLevel13 = Utils.castView(view, R.id.button_level_13, "field 'buttonLevel13'", Button.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_14, "field 'buttonLevel14' and method 'onClickLevel'");
    target.buttonLevel14 = Utils.castView(view, R.id.button_level_14, "field 'buttonLevel14'", Button.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_15, "field 'buttonLevel15' and method 'onClickLevel'");
    target.buttonLevel15 = Utils.castView(view, R.id.button_level_15, "field 'buttonLevel15'", Button.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_16, "field 'buttonLevel16' and method 'onClickLevel'");
    target.buttonLevel16 = Utils.castView(view, R.id.button_level_16, "field 'buttonLevel16'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_17, "field 'buttonLevel17' and method 'onClickLevel'");
    target.buttonLevel17 = Utils.castView(view, R.id.button_level_17, "field 'buttonLevel17'", Button.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_18, "field 'buttonLevel18' and method 'onClickLevel'");
    target.buttonLevel18 = Utils.castView(view, R.id.button_level_18, "field 'buttonLevel18'", Button.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_level_19, "field 'buttonLevel19' and method 'onClickLevel'");
    target.buttonLevel19 = Utils.castView(view, R.id.button_level_19, "field 'buttonLevel19'", Button.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLevel(p0);
      }
    });
    // The last button. Level 20's holder view2131296348 is declared after level 19's, matching the
    // pairing used in unbind.
    view = Utils.findRequiredView(source, R.id.button_level_20, "field 'buttonLevel20' and method 'onClickLevel'");
    target.buttonLevel20 = Utils.castView(view, R.id.button_level_20, "field 'buttonLevel20'", Button.class);
    view2131296348 = view;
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
    MainLevelsFragment target = this.target;
    // A second call fails here, before anything is touched, so a double unbind cannot fail halfway
    // through the null-outs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes every later call hit the check above.
    this.target = null;

    // Drops the fragment's references to the buttons, so its fields are null from here on and code
    // reading them must expect that.
    target.buttonLevel1 = null;
    target.buttonLevel2 = null;
    target.buttonLevel3 = null;
    target.buttonLevel4 = null;
    target.buttonLevel5 = null;
    target.buttonLevel6 = null;
    target.buttonLevel7 = null;
    target.buttonLevel8 = null;
    target.buttonLevel9 = null;
    target.buttonLevel10 = null;
    target.buttonLevel11 = null;
    target.buttonLevel12 = null;
    target.buttonLevel13 = null;
    target.buttonLevel14 = null;
    target.buttonLevel15 = null;
    target.buttonLevel16 = null;
    target.buttonLevel17 = null;
    target.buttonLevel18 = null;
    target.buttonLevel19 = null;
    target.buttonLevel20 = null;

    // Each listener is an anonymous class that captured target, so removing it breaks the link
    // from the view back to the fragment. Nulling the holder then drops this binding's own
    // reference to the view.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    // Level 20 is the final pair; every holder set in the constructor has now been detached and
    // cleared.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
