/*
 * Timed effect that slows the bullets by giving them MoveSlow on execute. Undo restores MoveNormal
 * and switches this ball to texture region 7. canUndo adds each dt to a counter that is never
 * reset and returns true once more than five seconds have built up.
 */
package com.lorbeza.ninemoves.balls.behaviors;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lorbeza.ninemoves.BallsGame;
import com.lorbeza.ninemoves.balls.Ball;
import com.lorbeza.ninemoves.balls.MoveNormal;
import com.lorbeza.ninemoves.balls.MoveSlow;

public class SnowFlakeBehavior implements IOnBallStopBehavior {

    public static final float MAX_EFFECT_TIME = 5f;

    BallsGame mBallsGame;
    public static final int EMPTY_SNOWFLAKE = 7;
    private final TextureAtlas atlas;
    private float effectTime;
    private Ball ball;

    public SnowFlakeBehavior(BallsGame game, TextureAtlas atlas, Ball ball) {
        this.mBallsGame = game;
        this.atlas = atlas;
        this.ball = ball;
    }

    @Override
    public void execute() {
        mBallsGame.mBullets.setBullesBehavior(new MoveSlow());
    }

    @Override
    public void undo() {
        mBallsGame.mBullets.setBullesBehavior(new MoveNormal());
        ball.setTexture(atlas, EMPTY_SNOWFLAKE);
    }

    @Override
    public boolean canUndo(float dt) {
        effectTime += dt;
        // Strictly greater, so a total of exactly 5.0 still returns false.
        return effectTime > MAX_EFFECT_TIME;
    }
}
