/*
 * Speed behavior that multiplies the base speed by four, e.g. 2 becomes 8.
 */
package com.lorbeza.ninemoves.balls;

import com.lorbeza.ninemoves.balls.behaviors.ISpeedBehavior;

public class MoveFire implements ISpeedBehavior {
    public static final float SPEED_INCREASE = 4f;
    @Override
    public float move(float speed) {
        return  speed * SPEED_INCREASE;
    }
}
