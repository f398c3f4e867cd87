/*
 * Strategy that decides from two rectangles whether they collide.
 */
package com.lorbeza.ninemoves.balls.behaviors;

import com.badlogic.gdx.math.Rectangle;

public interface ICollisionsBehavior {
    boolean collisions(Rectangle r1, Rectangle r2);
}
