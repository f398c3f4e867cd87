/*
 * Draws a gray grid over the screen with eight vertical lines spaced one eighth of the screen
 * width apart, and enough horizontal lines at the same spacing to cover the height. Both sets of
 * lines start 25 px from the edge.
 */
package com.lorbeza.ninemoves;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lorbeza.ninemoves.utils.ScreenUtils;

public class BackgroundView extends View {
    Paint paint = new Paint();

    public BackgroundView(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets the gray color and 2 px stroke; the other two keep Paint's
     * defaults.
     */
    public BackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2);
    }

    public BackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Point size = ScreenUtils.getScreenSizes();
        int verticalSize = size.y;
        int horisontalSize = size.x;
        int horisontalSteps = 8;

        // The division is done in integers before the conversion to float, so a width of 1084
        // gives a step of 135, not 135.5.
        float step = horisontalSize / horisontalSteps;
        // Adding 1 after truncation covers the remainder; for example, a height of 1920 with a
        // step of 135 gives 14.2, so 15 lines.
        int verticalSteps = (int) ((verticalSize / step) + 1);

        drawVerticalLines(canvas, verticalSize, horisontalSteps, step);
        drawHorizontalLines(canvas, horisontalSize, verticalSteps, step);
    }

    private void drawVerticalLines(Canvas canvas, int verticalSize, int horisontalSteps, float step) {
        float startX = 25;
        float startY = 0;
        float stopX = 25;
        float stopY = verticalSize;

        for (int i = 0; i < horisontalSteps; i++) {
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            startX += step;
            stopX += step;
        }
    }

    private void drawHorizontalLines(Canvas canvas, int horizontalSize, int verticalSteps, float step) {
        float startX = 0;
        float startY = 25;
        float stopX = horizontalSize;
        float stopY = 25;

        for (int i = 0; i < verticalSteps; i++) {
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            startY += step;
            stopY += step;
        }
    }
}
