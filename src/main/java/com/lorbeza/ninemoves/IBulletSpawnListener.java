/*
 * Callback a triangle calls when its timer fires, passing the overdue time.
 */
package com.lorbeza.ninemoves;

public interface IBulletSpawnListener {
    void spawnBullet(float difference, Triangle triangle);
}
