/*
 * Collision behavior that reports no hit for any pair of rectangles, so a Ball using it never
 * starts its explosion.
 */
package com.lorbeza.ninemoves.balls;

import com.badlogic.gdx.math.Rectangle;
import com.lorbeza.ninemoves.balls.behaviors.ICollisionsBehavior;

public class NoCollisions implements ICollisionsBehavior {
    @Override
    public boolean collisions(Rectangle rectangle1, Rectangle rectangle2) {
        return false;
    }
}
