/*
 * Effect contract: execute applies it, canUndo is fed frame time, undo reverts it.
 */
package com.lorbeza.ninemoves.balls.behaviors;

public interface IOnBallStopBehavior {

    void execute();

    void undo();

    boolean canUndo(float dt);

}
