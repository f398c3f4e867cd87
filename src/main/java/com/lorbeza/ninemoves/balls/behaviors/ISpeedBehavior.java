/*
 * Strategy that maps a speed value to a new speed.
 */
package com.lorbeza.ninemoves.balls.behaviors;

public interface ISpeedBehavior {
    float move(float speed);
}
