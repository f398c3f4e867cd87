/*
 * Fires, moves and draws the triangles' bullets, and all bullets share one texture. Construction
 * sizes the bullets from the first triangle and registers this object as the spawn listener of
 * every triangle. Each update advances the triangles, whose timers call spawnBullet, and then
 * advances the bullets. Nothing here removes a bullet.
 */
package com.lorbeza.ninemoves;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.lorbeza.ninemoves.balls.MoveNormal;
import com.lorbeza.ninemoves.balls.behaviors.ISpeedBehavior;

public class Bullets implements IBulletSpawnListener {

    Triangles mTriangles;
    float x = 0;
    float y = 0;
    private float mBulletWidth;
    private float mBulletHeight;
    private Array<Bullet> bulletsArray;
    private Array<Triangle> mTrianglesArray;
    private float bulletDistance;
    Texture mTexture;

    private float magnetLine;

    /**
     * Kept so that bullets created later also get the behavior last passed to setBullesBehavior.
     */
    private ISpeedBehavior speedBehavior = new MoveNormal();

    Bullets(Triangles triangles) {
        mTriangles = triangles;
        bulletsArray = new Array<Bullet>();
        mTrianglesArray = triangles.getTriangles();
        mTexture = new Texture("bullet/Bullet W11.png");
        calculateBounds();
    }

    public Array<Bullet> getBulletsArray() {
        return this.bulletsArray;
    }

    public void setBulletsStop(boolean isStopped) {
        for (Triangle triangle : mTriangles.getTriangles()) {
            triangle.bulletsStop = isStopped;
        }
    }

    public void setMagnetLine(float magnetLine) {
        this.magnetLine = magnetLine;
    }

    /**
     * Width keeps the texture's proportions when sizes are fractions of the display. For example,
     * height 0.08 with a 40x80 texture (ratio 2) on a 1920x1080 display (ratio 1.78) gives a width
     * of about 0.0225. This needs at least one triangle.
     */
    private void calculateBounds() {
        //consider that global bullet height should be 80 % from triangle height
        float height = mTrianglesArray.get(0).getHeight() * 0.8f;
        mBulletHeight = height;
        float textureWidth = mTexture.getWidth();
        float textureHeight = mTexture.getHeight();
        int displayWidth = Gdx.graphics.getWidth();
        int displayHeight = Gdx.graphics.getHeight();
        float displayAspect = ((float)displayWidth) / displayHeight;
        float imageAspect = textureHeight / textureWidth;
        mBulletWidth = height / imageAspect / displayAspect;
        createBullets();
    }

    /**
     * No bullet is made here. It sets a y offset and hooks every triangle's timer to spawnBullet.
     */
    private void createBullets() {
        //offset y for bullets
        y = mTrianglesArray.get(0).y;
        y += mTrianglesArray.get(0).getHeight() * 0.1f;
        bulletDistance = 1;
        for (Triangle triangle : mTrianglesArray) {
            triangle.bulletSpawn = this;
        }
    }

    private Bullet createBullet(Triangle startTriangle) {
        x = startTriangle.x + startTriangle.getWidth() / 2 - mBulletWidth / 2;
        y = startTriangle.y + startTriangle.getHeight() * 0.1f;

        // bulletDistance is 1, so a 2 s move time gives a speed of 0.5 per second.
        float bulletSpeed = bulletDistance / startTriangle.getBulletMoveTime();

        Bullet bullet = new Bullet(x, y, mBulletWidth, mBulletHeight, mTexture,
                bulletSpeed, startTriangle.getBulletInterval(), startTriangle.isDown());
        bullet.triangle = startTriangle;
        bullet.setSpeedBehavior(speedBehavior);
        bulletsArray.add(bullet);
        return bullet;
    }

    public void setBullesBehavior(ISpeedBehavior behavior) {
        speedBehavior = behavior;
        for (Bullet bullet : bulletsArray) {
            bullet.setSpeedBehavior(behavior);
        }
    }

    /**
     * Triangles run first, so a bullet spawned this frame is updated in the same pass. magnetLine
     * is copied after the update, so a bullet sees a new value one frame later.
     */
    public void update(float dt) {
        for (Triangle triangle : mTrianglesArray) {
            triangle.update(dt);
        }
        for (Bullet bullet : bulletsArray) {
            bullet.update(dt);
            bullet.mMagnetLine = magnetLine;
        }
    }

    /**
     * Reuses this triangle's first bullet whose isCharged() is true, or else appends a new one.
     * difference is the overdue time handed to the bullet.
     */
    public void spawnBullet(float difference, Triangle triangle) {
        boolean isStartBullet = false;
        for (Bullet bullet : bulletsArray) {
            if (bullet.triangle == triangle && bullet.isCharged()) {
                bullet.startBullet(difference);
                isStartBullet = true;
                break;
            }
        }
        if (!isStartBullet) {
            Bullet bullet = createBullet(triangle);
            bullet.startBullet(difference);
        }
    }

    public void draw(SpriteBatch spriteBatch) {
        for (Bullet bullet : bulletsArray) {
            bullet.draw(spriteBatch);
        }
    }

    public void dispose() {
        mTexture.dispose();
    }
}
