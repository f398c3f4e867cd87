/*
 * A triangle with its own fire timer that asks its spawn listener for a bullet once per interval,
 * and that a Command can stop. While stopped it blinks and counts the shots it would have fired.
 * After two such shots it undoes the command and resumes. bulletsStop pauses both firing and
 * counting, and also makes it blink.
 */
package com.lorbeza.ninemoves;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import levels.TriangleData;

public class Triangle extends Rectangle {

    public boolean isTriangleStopped;
    public IBulletSpawnListener bulletSpawn;
    public float waitTime;
    public float delay;
    public TriangleData.Positions position;
    public boolean bulletsStop;
    public static final float MAX_HIDE_TIME = 0.3f;
    private int passBullets = 0; //counts a bullets passed when triangle is stopped
    private Command command; // when stop and when continue should work
    private float hideTime; // time of hiding and showing when stop
    private float bulletMoveTime;
    private boolean isDown;
    private float mBulletInterval;
    public TriangleData mTriangleData;
    private TextureRegion mTexture;
    private boolean isVisible;


    public Triangle(float x, float y, float width, float height, TextureRegion texture, TriangleData triangleData) {
        super(x, y, width, height);
        this.mTriangleData = triangleData;
        this.mTexture = texture;
        bulletMoveTime = triangleData.bulletsMoveTime;
        isDown = triangleData.isDown;
        mBulletInterval = triangleData.bulletsUpdateTime;
        isVisible = true;
        waitTime = 0;
        delay = 0;
        setVisible(triangleData.isVisible);
        delay = triangleData.delay;
        // With no delay the timer starts full, so the first update fires at once. With a delay the
        // first shot waits for that delay.
        if (delay == 0)
            waitTime = getBulletInterval();
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public TextureRegion getTexture() {
        return mTexture;
    }

    public float getBulletMoveTime() {
        return bulletMoveTime;
    }

    public float getBulletInterval() {
        return mBulletInterval;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public void draw(SpriteBatch sb) {
        if (isVisible) {
            sb.draw(getTexture(), x, y, getWidth(), getHeight());
        }
    }

    /**
     * setCommand must be called first, since the command is executed here.
     */
    public void stopTriangle() {
        isTriangleStopped = true;
        passBullets = 0;
        command.execute();
    }

    public void update(float dt) {
        waitTime += dt;
        if (delay > 0) {
            if (delay > waitTime) {
                return;
            }
            // For example, delay 0.5 and waitTime 0.51 give 0.01, which goes to the bullet and
            // starts the next interval. Returning here skips the blink step for this frame.
            float difference = waitTime - delay;
            if (!bulletsStop && !isTriangleStopped) {
                bulletSpawn.spawnBullet(difference, this);
            } else if (isTriangleStopped && !bulletsStop) {
                passBullets++;
            }
            waitTime = difference;
            delay = 0;
            return;
        }

        if (waitTime >= mBulletInterval) {
            // Fires at most one bullet per update: interval 0.5 with waitTime 1.2 fires once and
            // keeps 0.2.
            float difference = waitTime % mBulletInterval;
            if (!bulletsStop && !isTriangleStopped) {
                bulletSpawn.spawnBullet(difference, this);
            } else if (isTriangleStopped && !bulletsStop) {
                passBullets++;
            }

            waitTime = difference;
        }
        // Visibility flips each time hideTime passes 0.3 s, which makes the triangle blink.
        if (isTriangleStopped || bulletsStop) {
            hideTime += dt;
            if (hideTime > MAX_HIDE_TIME) {
                isVisible = !isVisible;
                hideTime = 0;
            }
        } else if (!isTriangleStopped && !bulletsStop) {
            isVisible = mTriangleData.isVisible;
            hideTime = 0;
        }
        // Two skipped shots end the stop. While bulletsStop is set nothing is counted, so the stop
        // lasts until bulletsStop clears.
        if (isTriangleStopped && passBullets >= 2) {
            command.undo();
            passBullets = 0;
            isVisible = mTriangleData.isVisible;
            isTriangleStopped = false;
        }
    }


}
