/*
 * Stop behavior that only asks the game to start its ball stopper effect; undo is empty and
 * canUndo returns false for every dt.
 */
package com.lorbeza.ninemoves.balls.behaviors;

import com.lorbeza.ninemoves.BallsGame;

public class StopBallBehavior implements IOnBallStopBehavior {

    private final BallsGame mBallsGame;

    public StopBallBehavior(BallsGame ballsGame) {
        mBallsGame = ballsGame;
    }

    @Override
    public void execute() {
        mBallsGame.startBallStopperEffect();
    }

    @Override
    public void undo() {

    }

    @Override
    public boolean canUndo(float dt) {
        return false;
    }
}
