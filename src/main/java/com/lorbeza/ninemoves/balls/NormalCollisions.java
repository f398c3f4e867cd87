/*
 * Collision behavior that uses libGDX Rectangle.overlaps, where edges that only touch do not count
 * as a hit; Ball starts with it.
 */
package com.lorbeza.ninemoves.balls;

import com.badlogic.gdx.math.Rectangle;
import com.lorbeza.ninemoves.balls.behaviors.ICollisionsBehavior;

public class NormalCollisions implements ICollisionsBehavior {

    @Override
    public boolean collisions(Rectangle rectangle1, Rectangle rectangle2) {
        return rectangle1.overlaps(rectangle2);
    }
}
