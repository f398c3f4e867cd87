/*
 * Speed behavior that returns the base speed unchanged; Ball starts with it.
 */
package com.lorbeza.ninemoves.balls;

import com.lorbeza.ninemoves.balls.behaviors.ISpeedBehavior;

public class MoveNormal implements ISpeedBehavior {

    @Override
    public float move(float speed) {
        return  speed;
    }
}
