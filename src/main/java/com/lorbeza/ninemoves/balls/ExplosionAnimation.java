/*
 * Grows an explosion sprite outward from the ball's bounds while fading it. start enables it. Each
 * update adds dt, and once more than mMaxFrameTime has passed it advances a frame. A frame widens
 * and heightens the bounds around their centre and lowers the opacity. The animation stops when
 * the frame count passes mFramesCount. draw renders it only while running.
 */
package com.lorbeza.ninemoves.balls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;

public class ExplosionAnimation {
    private static final float END_OPACITY = 0.5f;
    private float opacity = 1f;

    private TextureAtlas.AtlasRegion mTexture;

    private float currentFrameTime;
    private float mMaxFrameTime;
    private final int mFramesCount;
    private final float mIncreaseSize;
    private boolean mIsAnimationStopped;
    private int currentFrame = 0;
    private float dOpacity ;
    private final float dWidth;
    private final float dHeight;
    private Rectangle mBounds;

    //dWidth, dHeight - increment width and height for next frame
    public ExplosionAnimation(TextureAtlas.AtlasRegion texture, float maxFrameTime, int framesCount, float incrementSize, Rectangle bounds) {
        mTexture = texture;
        mMaxFrameTime = maxFrameTime;
        mFramesCount = framesCount;
        mIncreaseSize = incrementSize;
        // Copied so that growing the explosion never resizes the ball's own bounds.
        mBounds = new Rectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());

        // With 10 frames the opacity falls by (1 - 0.5) / 10 = 0.05 per frame, and with increment
        // 1 an 80-wide rectangle grows by 8 per frame.
        dOpacity = (opacity - END_OPACITY)/framesCount;
        dWidth = (mBounds.getWidth() * mIncreaseSize) / mFramesCount;
        dHeight = (mBounds.getHeight() * mIncreaseSize) / mFramesCount;

        mIsAnimationStopped = true;
    }

    public void update(float dt) {
        currentFrameTime += dt;
        // Time also accumulates while stopped and resets only when a frame advances.
        if (currentFrameTime > mMaxFrameTime  && !mIsAnimationStopped) {
            currentFrameTime = 0;
            currentFrame++;

            float width = mBounds.getWidth() + dWidth;
            float height = mBounds.getHeight() + dHeight;
            mBounds.setWidth(width);
            mBounds.setHeight(height);
            // Shifting by half the growth keeps the rectangle centred.
            mBounds.setX(mBounds.getX() - dWidth/2);
            mBounds.setY(mBounds.getY() - dHeight/2);
            opacity -= dOpacity;
        }
        // The stop is set only after currentFrame exceeds mFramesCount.
        if (currentFrame > mFramesCount) {
            mIsAnimationStopped = true;
        }
    }

    public void draw(final Batch batch) {
        if (!isIsAnimationStopped()) {
            Color c = batch.getColor();
            // Alpha is applied through the batch colour and restored to 1 afterwards, not to the
            // earlier alpha.
            batch.setColor(c.r, c.g, c.b, getOpacity());
            batch.draw(mTexture, getBounds().getX(), getBounds().getY(), getBounds().getWidth(), getBounds().getHeight());
            batch.setColor(c.r, c.g, c.b, 1);
        }

    }

    public void start() {
        mIsAnimationStopped = false;
    }

    public boolean isIsAnimationStopped() {
        return mIsAnimationStopped;
    }

    public float getOpacity() {
        return opacity;
    }

    public Rectangle getBounds() {
        return mBounds;
    }

    public void setBounds(Rectangle bounds) {
        // Copies the given rectangle, so later growth does not alter the caller's rectangle.
        mBounds = new Rectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }
}
