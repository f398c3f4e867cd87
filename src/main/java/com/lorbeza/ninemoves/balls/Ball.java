/*
 * A scene2d actor for a ball that slides right toward mBallEnd and stops there. Strategy objects
 * decide its behaviour. The speed behavior scales the default speed when startBall(true) is
 * called. The collision behavior tests the inset bounds against a rectangle and triggers an
 * explosion. The stop behavior runs once when the end is reached and may later be undone. The
 * effect behavior draws only while the ball moves. update must be called each frame with the
 * elapsed time. setExplosionTexture must run before collisions, draw or update, because they use
 * the explosion animation it creates.
 */
package com.lorbeza.ninemoves.balls;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lorbeza.ninemoves.balls.behaviors.EmptyEffectBehavior;
import com.lorbeza.ninemoves.balls.behaviors.EmptyStopBehavior;
import com.lorbeza.ninemoves.balls.behaviors.ICollisionsBehavior;
import com.lorbeza.ninemoves.balls.behaviors.IEffectBehavior;
import com.lorbeza.ninemoves.balls.behaviors.IOnBallStopBehavior;
import com.lorbeza.ninemoves.balls.behaviors.ISpeedBehavior;

public class Ball extends Actor {
    /**
     * Fraction trimmed from each side for the collision bounds, e.g. a 100-wide ball gets an
     * 80-wide bounds rectangle offset by 10.
     */
    public static final float BOUND_MARGIN = 0.1f;
    public static final float MAX_FRAME_TIME = 1/23f;
    public static final int FRAMES_COUNT = 10;
    public static final float INCREMENT_SIZE = 1f;
    private float defaultSpeed;
    /**
     * Collision rectangle; setPosition and update keep it in step with the actor's position.
     */
    private Rectangle bounds;
    private float speed = 0;

    public TextureAtlas.AtlasRegion mTexture;
    private TextureAtlas.AtlasRegion mExplosionTexture;
    private ExplosionAnimation mExplosionAnimation;

    private ISpeedBehavior moveBehavior;
    private ICollisionsBehavior collisionsBehavior;
    private IOnBallStopBehavior mBallStopBehavior;
    private IEffectBehavior mEffectBehavior;
    /**
     * Set when the end is reached, so the stop behavior executes once and its undo check starts.
     */
    public boolean mIsFinishing = false;
    private float mBallEnd;
    private float mBallStart;
    private boolean isTimeStoper;

    public Ball(float width, float height) {
        setWidth(width);
        setHeight(height);
        speed = 0;
        // bounds are inset by BOUND_MARGIN on each side
        bounds = new Rectangle(getX(), getY(), getWidth() * (1 - 2 * BOUND_MARGIN), getHeight() * (1 - 2 * BOUND_MARGIN));
        //default
        setMove(new MoveNormal());
        // Defaults stay in place until the game calls the setters.
        setCollisionsBehavior(new NormalCollisions());
        setOnBallStopBehavior(new EmptyStopBehavior());
        setEffectBehavior(new EmptyEffectBehavior());
    }



    public void setEffectBehavior(IEffectBehavior effectBehavior) {
        mEffectBehavior = effectBehavior;
    }

    public void setOnBallStopBehavior(IOnBallStopBehavior behavior) {
        mBallStopBehavior = behavior;
    }

    public IOnBallStopBehavior getOnBallStopBehavior() {
        return mBallStopBehavior;
    }

    public void setBallEnd(float mBallEnd) {
        this.mBallEnd = mBallEnd;
    }

    public void setBallStart(float ballStart) {
        this.mBallStart = ballStart;
    }

    public float getBallStart() {
        return mBallStart;
    }

    public void setTexture(TextureAtlas atlas, int ballNumber) {
        // Picks the ballNumber-th region named "R96"; an index outside the list throws.
        mTexture = atlas.findRegions("R96").get(ballNumber);
    }

    public void setExplosionTexture(TextureAtlas.AtlasRegion texture) {
        mExplosionTexture = texture;
        // The animation copies the bounds as they are now; collisions refreshes them when an
        // explosion starts.
        mExplosionAnimation = new ExplosionAnimation(mExplosionTexture, MAX_FRAME_TIME
                , FRAMES_COUNT, INCREMENT_SIZE, getBounds());
    }

    /**
     * A hit starts the explosion and re-copies the current bounds, so it appears where the ball is
     * at that moment.
     */
    public boolean collisions(Rectangle rectangle) {
        boolean result = collisionsBehavior.collisions(rectangle, bounds);
        if (result) {
            mExplosionAnimation.start();
            mExplosionAnimation.setBounds(getBounds());
        }

        return result;
    }

    public boolean isTimeStoper() {
        return isTimeStoper;
    }

    public void setTimeStoper(boolean timeStoper) {
        isTimeStoper = timeStoper;
    }

    public void setMove(ISpeedBehavior move) {
        moveBehavior = move;
    }

    public ISpeedBehavior getMove() {
        return moveBehavior;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isMove() {
        return speed != 0;
    }

    public void startBall(boolean isStart) {
        if(isStart) {
            // The behavior scales the base speed, e.g. default 2 gives 8 with MoveFire, 10 with
            // MoveSuper and about 0.67 with MoveSlow.
            speed = moveBehavior.move(defaultSpeed);
        } else {
            speed = 0;
        }
    }

    public void setDefaultSpeed(float time) {
        // Speed is the inverse of a time, e.g. 0.5 gives 2 units per second; float division by 0
        // gives Infinity.
        defaultSpeed = 1/time;
    }

    public boolean isIsExplosionAnimationStopped() {
        return mExplosionAnimation.isIsAnimationStopped();
    }

    public void setCollisionsBehavior(ICollisionsBehavior collisionsBehavior) {
        this.collisionsBehavior = collisionsBehavior;
    }

    public ICollisionsBehavior getCollisionsBehavior() {
        return collisionsBehavior;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The trail effect is drawn under the ball and only while it moves.
        if(isMove()) {
            mEffectBehavior.draw(batch);
        }
        batch.draw(mTexture, getX(), getY(), getWidth(), getHeight());
        mExplosionAnimation.draw(batch);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Bounds follow the actor, shifted inward by the margin on both axes.
        bounds.setX(getX() + getWidth() * BOUND_MARGIN);
        bounds.setY(getY() + getHeight() * BOUND_MARGIN);
    }

    public void update(final float dt) {
        // Steps only while a full step stays short of the end. With end 1, speed 2 and dt 0.016, x
        // 0.9 moves on, while x 0.98 fails the test and is snapped to 1.
        if (getX() < mBallEnd - speed * dt) {
            moveBy(speed * dt, 0);
            // Bounds are shifted by the same step rather than recomputed.
            bounds.setX(bounds.getX() + speed * dt);
        } else if (!mIsFinishing){
            startBall(false);
            this.setPosition(mBallEnd, this.getY());
            mIsFinishing = true;
            mBallStopBehavior.execute();
        }
        // After stopping, the stop behavior is asked each frame, with dt, whether it can be
        // undone.
        if (mIsFinishing && mBallStopBehavior.canUndo(dt)) {
            mBallStopBehavior.undo();
        }


        // The explosion advances only while it is running.
        if (!mExplosionAnimation.isIsAnimationStopped()) {
            mExplosionAnimation.update(dt);
        }
    }
}
