/*
 * Draws a trail texture just left of a ball. The texture is atlas region 8, and its size is fixed
 * at construction from the ball height and the texture's aspect. Because draw reads the stored
 * bounds rectangle each time, the trail follows any later change to that shared rectangle's
 * position.
 */
package com.lorbeza.ninemoves.balls.behaviors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;

public class FastBallEffectBehavior implements IEffectBehavior {

    private final float mHeight;
    private final float mWidth;

    private Rectangle ballBounds;
    private TextureAtlas.AtlasRegion mTexture;

    public FastBallEffectBehavior(Rectangle ballBounds, TextureAtlas atlas, float globalAspect) {
        this.ballBounds = ballBounds;
        mTexture = atlas.getRegions().get(8);
        mHeight = ballBounds.height;
        // Region width over height, as a fraction.
        float textureAspect = (float) mTexture.getRegionWidth() / mTexture.getRegionHeight();
        // Width is height times texture aspect divided by globalAspect; e.g. a 64x32 region
        // (aspect 2), ball height 0.1 and globalAspect 0.5 give width 0.1 * 2 / 0.5 = 0.4.
        mWidth = mHeight * textureAspect / globalAspect;
    }


    @Override
    public void draw(Batch batch) {
        // Subtracting the full width puts the texture's right edge on the ball's left edge.
        float x = ballBounds.x - mWidth;
        batch.draw(mTexture, x, ballBounds.y, mWidth, mHeight);
    }
}
