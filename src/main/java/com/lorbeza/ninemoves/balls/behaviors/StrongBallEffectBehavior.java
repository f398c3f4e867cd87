/*
 * Draws a halo texture (atlas region 9) centred on the ball, extending 30% of the ball's size past
 * each side. The size and offsets are fixed at construction, but draw reads the stored rectangle's
 * position each time. A later change in the ball's size therefore keeps the old halo size.
 */
package com.lorbeza.ninemoves.balls.behaviors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;

public class StrongBallEffectBehavior implements IEffectBehavior {
    public static final float BOUND_MARGIN = 0.3f;
    private Rectangle ballBounds;
    private TextureAtlas.AtlasRegion mTexture;
    private float mWidth;
    private float mHeight;
    private float dX;
    private float dY;

    public StrongBallEffectBehavior(Rectangle ballBounds, TextureAtlas atlas) {
        this.ballBounds = ballBounds;
        mTexture = atlas.getRegions().get(9);
        // Each dimension grows by the margin on both sides; e.g. a 1x1 ball gives a 1.6x1.6
        // texture with offsets of 0.3.
        mWidth = ballBounds.width * (1 + 2 * BOUND_MARGIN);
        mHeight = ballBounds.height * (1+2*BOUND_MARGIN);
        dX = ballBounds.width * BOUND_MARGIN;
        dY = ballBounds.height * BOUND_MARGIN;
    }

    @Override
    public void draw(Batch batch) {
        // Shifting left and down by one margin keeps the larger texture centred on the ball.
        float x = ballBounds.x - dX;
        float y = ballBounds.y - dY;
        batch.draw(mTexture, x, y, mWidth, mHeight);
    }
}
