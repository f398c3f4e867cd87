/*
 * Connects TipsActivity's pager, dots and two buttons to its fields, and routes OK to onClickOk
 * and do-not-show-again to onClickDoNotShowAgain through debounced listeners. unbind reverses
 * this once.
 */
package com.lorbeza.ninemoves.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeza.ninemoves.R;

/**
 * Wires TipsActivity's OK button, tab dots, pager and do-not-show-again text into its fields; only
 * the two buttons get click handlers.
 */
public class TipsActivity_ViewBinding implements Unbinder {
    private TipsActivity target;

    /**
     * OK and do-not-show-again views, kept so unbind can take their listeners off.
     */
    private View view2131296384;
    private View view2131296341;

    @UiThread
    public TipsActivity_ViewBinding(TipsActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipsActivity_ViewBinding(final TipsActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type makes this throw IllegalStateException at
        // bind time.
        view = Utils.findRequiredView(source, R.id.button_ok, "field 'okBtn' and method 'onClickOk'");
        target.okBtn = Utils.castView(view, R.id.button_ok, "field 'okBtn'", Button.class);
        view2131296384 = view;
        // Debounced, so a quick second tap is dropped and onClickOk runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOk();
            }
        });
        // The dots and the pager are looked up and stored only; the activity links them itself.
        target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Here do-not-show-again is also clickable, unlike in the tutorial binding, so it gets
        // both a field and a handler.
        view = Utils.findRequiredView(source, R.id.button_do_not_show_again, "field 'doNotShowAgain' and method 'onClickDoNotShowAgain'");
        target.doNotShowAgain = Utils.castView(view, R.id.button_do_not_show_again, "field 'doNotShowAgain'", TextView.class);
        view2131296341 = view;
        // The same debounce keeps a double tap from calling onClickDoNotShowAgain twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDoNotShowAgain();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TipsActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.okBtn = null;
        target.tabDots = null;
        target.viewPager = null;
        target.doNotShowAgain = null;

        // Both listeners capture target; removing them stops the views from holding the activity.
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
    }
}
