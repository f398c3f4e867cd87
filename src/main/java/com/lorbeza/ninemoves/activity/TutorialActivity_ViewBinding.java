/*
 * Connects TutorialActivity's pager, dots and buttons to its fields and routes OK to onClickOk
 * through a debounced listener. The do-not-show-again view is only bound, the activity hides it.
 * unbind reverses this once.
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
 * Binds TutorialActivity's pager, dots and two views, with a click handler only for OK.
 */
public class TutorialActivity_ViewBinding implements Unbinder {
    private TutorialActivity target;

    /**
     * Only one view has a listener, so only one is kept for unbind.
     */
    private View view2131296384;

    @UiThread
    public TutorialActivity_ViewBinding(TutorialActivity target) {
        // Searching from the decor view requires setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_ok, "field 'okBtn' and method 'onClickOk'");
        target.okBtn = Utils.castView(view, R.id.button_ok, "field 'okBtn'", Button.class);
        view2131296384 = view;
        // Debounced, so a double tap calls onClickOk only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOk();
            }
        });
        target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Bound as a field with no click handler; a missing or wrongly typed view still throws
        // IllegalStateException.
        target.doNotShowAgain = Utils.findRequiredViewAsType(source, R.id.button_do_not_show_again, "field 'doNotShowAgain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields are cleared, including doNotShowAgain, which had no listener.
        target.okBtn = null;
        target.tabDots = null;
        target.viewPager = null;
        target.doNotShowAgain = null;

        // Only OK had a listener; removing it stops the view from keeping the activity reachable.
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
    }
}
