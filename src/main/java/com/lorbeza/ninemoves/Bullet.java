/*
 * Models one bullet as a Rectangle that flies vertically, up or down, from a start point, leaving
 * the field two rows before the far edge. Its motion is kept in a Vector3 and copied into the
 * Rectangle only at the end of update(), so during update() getY() still holds the previous
 * frame's place; the magnet check uses this to spot crossing the line between frames. Crossing the
 * magnet line snaps the bullet onto it and turns it right until RIGHT_WALL. putOnStartPosition()
 * resets it to charged, which stops movement and drawing until startBullet() launches it again.
 */
package com.lorbeza.ninemoves;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.lorbeza.ninemoves.balls.MoveNormal;
import com.lorbeza.ninemoves.balls.behaviors.ISpeedBehavior;

public class Bullet extends Rectangle {
    public static final float CLOSE_TO_MAGNET = 0.02f;
    /**
     * Left edge of grid column 5, 0.005 + 5 * 0.14142857, where the balls' run ends.
     */
    public static final float RIGHT_WALL = 0.7121429f;
    public static final int BULLET_END_ROWS_COUNT = 2;

    private ISpeedBehavior speedBehavior;
    public boolean magnetState;
    public float mMagnetLine;
    public Triangle triangle;
    private boolean mIsFlyUp;
    float mInterval;
    float mStartPositionY;
    public Texture texture;

    private float mEndPoint;

    private final Vector3 startPosition;
    final private float bulletCenter;
    private final Vector3 position;
    private final Vector3 velocity;

    private boolean isCharged=false;

    public Bullet(float x, float y, float width, float height, Texture texture, float speed, float interval, boolean isFlyUp)
    {
        super(x, y , width, height);
        this.texture=texture;
        bulletCenter=height/2;
        mStartPositionY = y;
        position=new Vector3(x, y, 0);
        startPosition = new Vector3(x, y, 0);
        velocity=new Vector3(0, speed, 0);
        mInterval = interval;
        mIsFlyUp = isFlyUp;

        // Two rows from the far edge: upward bullets reset above 1 - 0.1523, downward ones below
        // 0.1523 minus their height.
        mEndPoint = BallsGame.CELL_HEIGHT * BULLET_END_ROWS_COUNT;
        speedBehavior = new MoveNormal();
    }

    public void setSpeedBehavior(ISpeedBehavior behavior) {
        speedBehavior = behavior;
    }

    public boolean isCharged() {
        return isCharged;
    }

    public void update(float dt)
    {
        if(!isCharged) {

            if (mIsFlyUp) {
                position.add(speedBehavior.move(velocity.x) * dt, speedBehavior.move(velocity.y) * dt, 0);

                // bullet end behavior
                if (position.y > (1f) - mEndPoint) {
                    putOnStartPosition();
                }

                // mMagnetLine of 0 means no magnet line; the crossing is detected a little early,
                // by 0.02 times the vertical speed.
                if (isBulletCrossMagnetLine()) {
                    magnetState = true;
                    position.y = mMagnetLine - bulletCenter;
                    // Both directions end up moving right: upward bullets add a positive x speed,
                    // downward ones subtract a negative one.
                    velocity.x = velocity.y;
                    velocity.y = 0;
                }

            } else {
                position.sub(speedBehavior.move(velocity.x) * dt, speedBehavior.move(velocity.y) * dt, 0);

                // bullet end behavior
                if (position.y < mEndPoint - getHeight()) {
                    putOnStartPosition();
                }

                if (isBulletCrossMagnetLine()) {
                    magnetState = true;
                    position.y = mMagnetLine - bulletCenter;
                    velocity.x = -velocity.y;
                    velocity.y = 0;
                }
            }

            if(magnetState && position.x > RIGHT_WALL){
                putOnStartPosition();
                magnetState = false;
            }
        }
        setPosition(position.x, position.y);
    }

    private boolean isBulletCrossMagnetLine() {
        if(mIsFlyUp) {
            float lineBulletDist = mMagnetLine - (speedBehavior.move(velocity.y) * CLOSE_TO_MAGNET);
            // True when the new centre is past the line but last frame's centre was not.
            return mMagnetLine != 0 && position.y + bulletCenter > lineBulletDist && (getY() + bulletCenter < lineBulletDist);
        } else {
            float lineBulletDist = mMagnetLine + (speedBehavior.move(velocity.y) * CLOSE_TO_MAGNET);
            return mMagnetLine != 0 && position.y + bulletCenter < lineBulletDist && (getY() + bulletCenter > lineBulletDist);
        }
    }

    /**
     * Launches the bullet and offsets it by difference along its flight direction, in both the
     * Vector3 and the Rectangle.
     */
    public void startBullet(float difference) {
        isCharged = false;
        if(mIsFlyUp) {
            position.add(0, difference, 0);
            y += difference;
        }
        else
        {
            position.sub(0, difference, 0);
            y -= difference;
        }
    }

    public void putOnStartPosition() {
        y = mStartPositionY;
        if(magnetState) {
            // Turns a magnet bullet's horizontal speed back into its original vertical speed
            // before it flies again.
            velocity.y = mIsFlyUp ? velocity.x : - velocity.x;
            velocity.x = 0;
        }
        position.set((startPosition));
        setPosition(position.x, position.y);
        isCharged = true;
    }


    public void draw(Batch batch)
    {
        if(!isCharged) {
           batch.draw(texture, position.x, position.y, getWidth(), getHeight());
        }
    }

}
