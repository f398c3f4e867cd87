/*
 * View helpers: collecting views of one type from a tree, the display size, and the bounce that
 * shows a newly unlocked item.
 */
package com.lorbeza.ninemoves.utils;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import java.util.List;

public class ScreenUtils {

    /**
     * Adds root and every view below it that is a type, in layout order (depth first, children in
     * their order).
     */
    public static <T> void fill(List<T> into, View root, Class<T> type) {
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                fill(into, group.getChildAt(i), type);
            }
        }
    }

    /**
     * Display width and height in pixels.
     */
    public static Point getScreenSizes() {
        DisplayMetrics metrics = NineMovesApplication.getContext().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The view shrinks and bounces back to full size; when the bounce ends the label shows text.
     */
    public static void animateButtonBounce(View view, final TextView label, final String text) {
        view.setScaleX(0.7f);
        view.setScaleY(0.7f);
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(1000)
                .setInterpolator(new BounceInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        label.setText(text);
                    }
                });
    }
}
