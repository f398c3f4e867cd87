/*
 * Strategy for drawing an extra visual effect into a batch.
 */
package com.lorbeza.ninemoves.balls.behaviors;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface IEffectBehavior {
    void draw(Batch spriteBatch);
}
