/*
 * Connects BuyBallsActivity's @BindView fields and @OnClick methods to views. The constructor
 * looks up each required view by id, casts it to the field's type and installs debounced click
 * listeners that call onClickBuy and onClickButtonCancel. unbind reverses this exactly once,
 * nulling the fields and removing the listeners.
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

public class BuyBallsActivity_ViewBinding implements Unbinder {
    private BuyBallsActivity target;

    private View view2131296330;
    private View view2131296331;

    @UiThread
    public BuyBallsActivity_ViewBinding(BuyBallsActivity target) {
        // Searches from the window's decor view, so the layout must already be set; onCreate calls
        // setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyBallsActivity_ViewBinding(final BuyBallsActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
        // A required view missing from the layout fails with the quoted description, so layout ids
        // and field names must stay in step.
        view = Utils.findRequiredView(source, R.id.button_buy, "field 'buyButton' and method 'onClickBuy'");
        target.buyButton = Utils.castView(view, R.id.button_buy, "field 'buyButton'", Button.class);
        // Kept so unbind can remove the click listener it installs next.
        view2131296330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBuy();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel, "field 'cancelButton' and method 'onClickButtonCancel'");
        target.cancelButton = Utils.castView(view, R.id.button_cancel, "field 'cancelButton'", TextView.class);
        view2131296331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButtonCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyBallsActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabDots = null;
        target.buyButton = null;
        target.cancelButton = null;

        view2131296330.setOnClickListener(null);
        view2131296330 = null;
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
    }
}
