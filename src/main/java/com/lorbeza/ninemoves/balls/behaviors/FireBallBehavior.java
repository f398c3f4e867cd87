/*
 * Timed effect that switches eligible stage balls to MoveFire on execute, then back to MoveNormal
 * on undo. On undo, balls whose stop behavior is a FireBallBehavior also get texture region 4.
 * canUndo adds each frame's dt to effectTime, which is never reset, so once it passes four seconds
 * every later call returns true.
 */
package com.lorbeza.ninemoves.balls.behaviors;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lorbeza.ninemoves.BallsGame;
import com.lorbeza.ninemoves.balls.Ball;
import com.lorbeza.ninemoves.balls.MoveFire;
import com.lorbeza.ninemoves.balls.MoveNormal;
import com.lorbeza.ninemoves.balls.MoveSuper;

public class FireBallBehavior implements IOnBallStopBehavior {

    public static final float MAX_EFFECT_TIME = 4f;

    BallsGame mBallsGame;
    public static final int EMPTY_FIRE_BALL_TEXTURE = 4;
    private final TextureAtlas atlas;
    private float effectTime;

    public FireBallBehavior(BallsGame game, TextureAtlas atlas) {
        this.mBallsGame = game;
        this.atlas = atlas;
    }

    @Override
    public void execute() {
        for (Actor actor : mBallsGame.getStage().getActors()) {
            // Every stage actor is cast to Ball, so any other actor type on the stage throws
            // ClassCastException here.
            Ball ball = (Ball) actor;
            if (canSetBallMoveType(ball)) {
                ball.setMove(new MoveFire());
            }
        }
    }

    private boolean canSetBallMoveType(Ball ball) {
        // A ball is skipped only when it moves with MoveSuper and its x still equals its start
        // value; every other ball is changed.
        return !(ball.getMove() instanceof MoveSuper) || ball.getX() != ball.getBallStart();
    }

    @Override
    public void undo() {
        for (Actor actor : mBallsGame.getStage().getActors()) {
            Ball ball = (Ball) actor;
            if (canSetBallMoveType(ball)) {
                ball.setMove(new MoveNormal());
            }
            // This check is separate from the move-type check, so a skipped MoveSuper ball can
            // still get the empty texture.
            if (ball.getOnBallStopBehavior() instanceof FireBallBehavior) {
                ball.setTexture(atlas, EMPTY_FIRE_BALL_TEXTURE);
            }
        }
    }

    @Override
    public boolean canUndo(float dt) {
        // Strictly greater than the limit: e.g. 57 frames of 0.07s give 3.99 (false) and 58 frames
        // give 4.06 (true).
        effectTime += dt;
        return effectTime > MAX_EFFECT_TIME;
    }
}
