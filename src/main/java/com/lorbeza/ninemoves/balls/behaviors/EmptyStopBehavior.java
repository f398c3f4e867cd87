/*
 * Stop behavior whose execute and undo do nothing, and whose canUndo returns false for every dt.
 */
package com.lorbeza.ninemoves.balls.behaviors;

public class EmptyStopBehavior implements IOnBallStopBehavior {
    @Override
    public void execute() {
        // do nothing
    }

    @Override
    public void undo() {

    }

    @Override
    public boolean canUndo(float dt) {
        return false;
    }
}
