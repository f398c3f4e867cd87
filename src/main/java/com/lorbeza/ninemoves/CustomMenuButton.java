/*
 * A compound menu button inflated from custom_button, with setters for a main label, two side
 * labels and a background image. Every constructor runs init, so the child views are cached before
 * any setter runs.
 */
package com.lorbeza.ninemoves;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeza.ninemoves.utils.AutoResizeTextView;

public class CustomMenuButton extends FrameLayout {

    private AutoResizeTextView mMainText;
    private TextView mAdditionalLeftText;
    private TextView mAdditionalRightText;
    private ImageView mBackgroundImage;
    private View view;

    public CustomMenuButton(Context context) {
        super(context);
        init();
    }

    public CustomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomMenuButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * inflate attaches the layout to this view, so the value returned here is this button itself.
     */
    public View getView() {
        return view;
    }

    public void setMainText(String text) {
        mMainText.setText(text);
    }

    public void setAdditionalLeftText(String text) {
        mAdditionalLeftText.setText(text);
    }

    public void setAdditionalLeftTextColor(int color) {
        mAdditionalLeftText.setTextColor(color);
    }

    public void setAdditionalRightText(String text) {
        mAdditionalRightText.setText(text);
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setRightTextVisibility(int visibility) {
        mAdditionalRightText.setVisibility(visibility);
    }

    public void setLeftTextVisibility(int visibility) {
        mAdditionalLeftText.setVisibility(visibility);
    }

    public TextView getLeftTextView() {
        return mAdditionalLeftText;
    }

    public void setBackgroundSrc(int id) {
        mBackgroundImage.setImageResource(id);
    }

    public void setMainTextGravityCenter() {
        mMainText.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Inflates the layout into this FrameLayout and caches its children by id. Each setter depends
     * on these lookups finding their views.
     */
    private void init() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.custom_button, this, true);
        mMainText = view.findViewById(R.id.custom_button_main_text);
        mAdditionalLeftText = view.findViewById(R.id.custom_button_additional_left_text);
        mAdditionalRightText = view.findViewById(R.id.custom_button_additional_right_text);
        mBackgroundImage = view.findViewById(R.id.background_image);
    }

    /**
     * Clears the background drawable so the image view stops holding it. Call this when the owning
     * screen is destroyed.
     */
    public void onDestroy() {
        mBackgroundImage.setImageDrawable(null);
    }
}
