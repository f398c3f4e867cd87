/*
 * Effect that draws nothing, leaving the sprite batch untouched on every frame.
 */
package com.lorbeza.ninemoves.balls.behaviors;

import com.badlogic.gdx.graphics.g2d.Batch;

public class EmptyEffectBehavior implements IEffectBehavior {
    @Override
    public void draw(Batch spriteBatch) {

    }
}
