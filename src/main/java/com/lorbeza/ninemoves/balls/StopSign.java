/*
 * Rectangle for one drawn stop sign, linked to its triangle by reference; StopSigns sets the
 * visibility flag through show and hide.
 */
package com.lorbeza.ninemoves.balls;

import com.badlogic.gdx.math.Rectangle;
import com.lorbeza.ninemoves.Triangle;

public class StopSign extends Rectangle {
    public Triangle triangle;
    public boolean isVisible;
    public StopSign(float x, float y, float width, float height, Triangle triangle) {
        super(x, y, width, height);
        this.triangle = triangle;
    }
}
