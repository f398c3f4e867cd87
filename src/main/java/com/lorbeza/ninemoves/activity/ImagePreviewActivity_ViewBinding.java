/*
 * Connects ImagePreviewActivity's image and OK/Cancel buttons to its fields and routes the
 * buttons to onClickOk and onClickCancel through debounced listeners. unbind reverses this once.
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

/**
 * Links one ImagePreviewActivity to its views for the length of one bind, and unbind may run only
 * once after it.
 */
public class ImagePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ImagePreviewActivity target;

    /**
     * The OK and Cancel views are kept here only so unbind can take their listeners off again.
     */
    private View view2131296384;
    private View view2131296331;

    @UiThread
    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
        // The lookup runs over the whole window from its decor view, so the activity must have
        // called setContentView before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has the wrong type, so a layout without this image fails here rather than later on a
        // null field.
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.button_ok, "field 'okButton' and method 'onClickOk'");
        target.okButton = Utils.castView(view, R.id.button_ok, "field 'okButton'", Button.class);
        view2131296384 = view;
        // Debounced: after one click, further clicks are ignored until the main thread runs the
        // re-enable it posted, so a quick double tap calls onClickOk only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOk();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel, "field 'cancelButton' and method 'onClickCancel'");
        target.cancelButton = Utils.castView(view, R.id.button_cancel, "field 'cancelButton'", Button.class);
        view2131296331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePreviewActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backgroundImage = null;
        target.okButton = null;
        target.cancelButton = null;

        // The anonymous listeners capture target, so removing them stops the buttons from keeping
        // the activity reachable.
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
    }
}
