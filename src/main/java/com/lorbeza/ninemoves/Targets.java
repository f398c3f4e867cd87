/*
 * Places one target marker ahead of a ball that sits at its start position. Once that ball passes
 * the marker, the first triangle in a random queue gets a StopTriangleCommand and stops. After
 * that hit, update does nothing more, since no code in this class clears isDisabledTargets.
 */
package com.lorbeza.ninemoves;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lorbeza.ninemoves.balls.Ball;

import java.util.ArrayList;
import java.util.List;

public class Targets {

    public static final float TARGET_RESPAWN = 15;
    private final BallsGame game;
    private final boolean mDoubleStopingTriangles;
    private TextureAtlas.AtlasRegion region;
    private final Array<Triangle> triangleArray;
    private Rectangle target;
    private float targetUpdateTime = 0;
    private boolean isDisabledTargets;
    private boolean targetIsVisible;

    private Ball spawnBall;
    private Triangle triangleForSpawn;
    List<Triangle> trianglesForSpawn = new ArrayList<Triangle>();
    List<Ball> ballsForSpawn = new ArrayList<Ball>();

    public Targets(TextureAtlas atlas, BallsGame game, Triangles triangles, boolean isDoubleStopingTriangles) {
        region = atlas.getRegions().get(5);
        this.game = game;
        triangleArray = triangles.getTriangles();
        float respawnsCount = 5;
        trianglesForSpawn = new ArrayList<Triangle>();
        target = new Rectangle();
        // Five random picks from the triangle array, so the same triangle may be picked more than
        // once.
        for (int i = 0; i < respawnsCount; i++) {
            int randomIndex = MathUtils.random(triangleArray.size - 1);
            trianglesForSpawn.add(triangleArray.get(randomIndex));
        }
        mDoubleStopingTriangles = isDoubleStopingTriangles;
        // The game's stage must already hold the balls, because the target is placed relative to
        // them.
        spawnNewTarget();
    }

    public void update(float dt) {
        if (!isDisabledTargets) {
            targetUpdateTime += dt;
            // Fires when the chosen ball's left edge moves past the target's left edge. The
            // command is set first because stopTriangle executes it.
            if (spawnBall != null && target != null && targetIsVisible && spawnBall.getBounds().x > target.x) {
                triangleForSpawn.setCommand(new StopTriangleCommand(game, triangleForSpawn));
                triangleForSpawn.stopTriangle();
                // Also stops every triangle in the same position facing the other way, such as the
                // down LEFT triangle when the up LEFT one is hit.
                if (mDoubleStopingTriangles) {
                    for (Triangle tr : triangleArray) {
                        if (triangleForSpawn.mTriangleData.position == tr.mTriangleData.position && triangleForSpawn.isDown() != tr.isDown()) {
                            tr.setCommand(new StopTriangleCommand(game, tr));
                            tr.stopTriangle();
                        }
                    }
                }
                targetIsVisible = false;
                targetUpdateTime = 0;
                isDisabledTargets = true;
            }
        }
    }

    public void draw(SpriteBatch sb) {
        if (target != null && targetIsVisible) {
            sb.draw(region, target.getX(), target.getY(), target.getWidth(), target.getHeight());
        }
    }

    /**
     * Candidates are balls whose x exactly equals their start x. With no candidate or an empty
     * queue, the target stays hidden and update never fires. The list is then replaced, so
     * candidates do not pile up between calls.
     */
    private void spawnNewTarget() {
        for (Actor actor : game.getStage().getActors()) {
            Ball ball = (Ball) actor;
            if (ball.getX() == ball.getBallStart()) {
                ballsForSpawn.add(ball);
            }
        }

        if (ballsForSpawn.size() > 0 && trianglesForSpawn.size() > 0) {
            spawnBall = ballsForSpawn.get(MathUtils.random(ballsForSpawn.size() - 1));
            triangleForSpawn = trianglesForSpawn.get(0);
            trianglesForSpawn.remove(0);
            // The target starts with the ball's own bounds and is then shifted right by the column
            // offset.
            target.set(spawnBall.getX(), spawnBall.getY(), spawnBall.getWidth(), spawnBall.getHeight());
            switch (triangleForSpawn.mTriangleData.position) {
                case LEFT:
                    // Offsets are one, two and three column widths.
                    target.x += BallsGame.CELL_WIDTH;
                    break;
                case MIDDLE:
                    target.x += 2 * BallsGame.CELL_WIDTH;
                    break;
                case RIGHT:
                    target.x += 3 * BallsGame.CELL_WIDTH;
                    break;
            }
            targetIsVisible = true;
        }
        ballsForSpawn = new ArrayList<Ball>();

    }
}
