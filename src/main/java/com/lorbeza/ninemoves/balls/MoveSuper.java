/*
 * Speed behavior that multiplies the base speed by five, e.g. 2 becomes 10.
 */
package com.lorbeza.ninemoves.balls;

import com.lorbeza.ninemoves.balls.behaviors.ISpeedBehavior;

public class MoveSuper implements ISpeedBehavior {
    public static final float SPEED_INCREASE = 5f;
    @Override
    public float move(float speed) {
        return  speed * SPEED_INCREASE;
    }
}
