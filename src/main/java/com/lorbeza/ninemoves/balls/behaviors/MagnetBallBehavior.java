/*
 * Timed effect tied to one ball. On execute it sets the bullets' magnet line to the ball's
 * vertical centre. On undo it sets that line to 0 and gives the ball texture region 3. canUndo
 * accumulates dt in a counter that is never reset and turns true after more than three seconds.
 */
package com.lorbeza.ninemoves.balls.behaviors;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lorbeza.ninemoves.BallsGame;
import com.lorbeza.ninemoves.balls.Ball;

public class MagnetBallBehavior implements IOnBallStopBehavior {

    public static final float MAX_EFFECT_TIME = 3f;

    BallsGame mBallsGame;

    public static final int EMPTY_MAGNET_TEXTURE = 3;
    private float effectTime;
    private Ball mBall;
    private TextureAtlas atlas;

    public MagnetBallBehavior(BallsGame game, Ball ball, TextureAtlas atlas) {
        this.mBallsGame = game;
        this.mBall = ball;
        this.atlas = atlas;
    }

    @Override
    public void execute() {
        // Vertical centre is y plus half the height; e.g. y 2 and height 1 give 2.5.
        float line = mBall.getY() + mBall.getHeight() / 2;
        mBallsGame.mBullets.setMagnetLine(line);
    }

    @Override
    public void undo() {
        mBallsGame.mBullets.setMagnetLine(0);
        mBall.setTexture(atlas, EMPTY_MAGNET_TEXTURE);
    }

    @Override
    public boolean canUndo(float dt) {
        effectTime += dt;
        return effectTime > MAX_EFFECT_TIME;
    }
}
