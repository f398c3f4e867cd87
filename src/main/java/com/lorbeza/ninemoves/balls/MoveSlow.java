/*
 * Speed behavior that divides the base speed by three, e.g. 3 becomes 1.
 */
package com.lorbeza.ninemoves.balls;

import com.lorbeza.ninemoves.balls.behaviors.ISpeedBehavior;

public class MoveSlow implements ISpeedBehavior {
    public static final float SPEED_DECREASE = 3f;
    @Override
    public float move(float speed) {
        return speed / SPEED_DECREASE;
    }
}
