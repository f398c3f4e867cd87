/*
 * Places one stop sign per triangle and decides which signs and lines to draw. The constructor
 * puts each sign in a grid cell, with the column chosen by triangle position and the row by up or
 * down, centred in the cell. It also records which kinds of triangle exist. show and hide change a
 * sign's visibility by triangle identity and update the line flags. draw shows every sign while
 * bullets are stopped, and otherwise only the visible ones.
 */
package com.lorbeza.ninemoves.balls;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.lorbeza.ninemoves.BallsGame;
import com.lorbeza.ninemoves.Triangle;
import com.lorbeza.ninemoves.Triangles;

import java.util.ArrayList;
import java.util.List;

public class StopSigns {
    /**
     * Column and row indices, multiplied by the cell size when placing signs.
     */
    public static final int SIGN_LEFT_POSITION = 2;
    public static final int SIGN_MIDDLE_POSITION = 3;
    public static final int SIGN_RIGHT_POSITION = 4;
    public static final int SIGN_TOP_POSITION = 3;
    public static final int SIGN_BOTTOM_POSITION = 11;
    public static final int STOP_SIGN_TEXTURE = 3;

    private List<StopSign> stopSigns = new ArrayList<StopSign>();
    private final TextureAtlas.AtlasRegion stopSignTexture;

    public boolean isContainUpTriangle;
    public boolean isContainDownTriangle;
    private boolean isNeedToShowUpLine;
    private boolean isNeedToShowDownLine;

    public StopSigns(Triangles triangles, TextureAtlas textureAtlas, float signWidth, float signHeight) {
        isContainUpTriangle = false;
        isContainDownTriangle = false;
        // Takes the region at index 3 among the "R96" regions.
        stopSignTexture = textureAtlas.findRegions("R96").get(STOP_SIGN_TEXTURE);

        // Half the free space in a cell, so the sign sits in its centre.
        float dY = (BallsGame.CELL_HEIGHT - signHeight)/2;
        float dX = (BallsGame.CELL_WIDTH - signWidth)/2;

        // keeps the previous value when a position matches no case
        int alignXPosition = 0;
        for (Triangle triangle : triangles.getTriangles()) {
            float y;
            if (triangle.isDown()) {
                isContainDownTriangle = true;
                // Rows count downward from y = 1; the y of a down triangle uses row 11, and an up
                // one uses row 3.
                y = 1 - SIGN_BOTTOM_POSITION * BallsGame.CELL_HEIGHT - dY;
            } else {
                isContainUpTriangle = true;
                y = 1 - SIGN_TOP_POSITION * BallsGame.CELL_HEIGHT - dY;
            }

            // A position that matches none of the cases takes column 0 when it is the first
            // triangle.
            switch (triangle.mTriangleData.position) {
                case LEFT: {
                    alignXPosition = SIGN_LEFT_POSITION;
                    break;
                }
                case MIDDLE:
                    alignXPosition = SIGN_MIDDLE_POSITION;
                    break;
                case RIGHT:
                    alignXPosition = SIGN_RIGHT_POSITION;
                    break;
            }

            // With column 2, CELL_WIDTH 0.1, margin 0.05 and dX 0.01, x is 0.2 + 0.05 + 0.01 =
            // 0.26.
            float x = alignXPosition * BallsGame.CELL_WIDTH + BallsGame.BACKGROUND_MARGIN + dX;
            stopSigns.add(new StopSign(x, y, signWidth, signHeight, triangle));
        }
    }

    /**
     * Needs an up triangle, and then either stopped bullets or a visible up sign.
     */
    public boolean isNeedToShowUpLine(boolean isBulletsStopped) {
        return isContainUpTriangle && (isBulletsStopped || isNeedToShowUpLine);
    }

    public boolean isNeedToShowDownLine(boolean isBulletsStopped) {
        return isContainDownTriangle && (isBulletsStopped || isNeedToShowDownLine);
    }

    /**
     * Matches by reference, and the line flag follows the triangle's side.
     */
    public void showSignForTriangle(Triangle triangle) {
        for (StopSign stopSign : stopSigns) {
            if (stopSign.triangle == triangle) {
                stopSign.isVisible = true;
                if (triangle.isDown()) {
                    isNeedToShowDownLine = true;
                } else {
                    isNeedToShowUpLine = true;
                }
            }
        }
    }

    /**
     * Hides the matching sign and then recomputes both flags from the signs still visible, so
     * another visible down sign keeps the down line shown.
     */
    public void hideSignForTriangle(Triangle triangle) {
        boolean isContainUp = false;
        boolean isContainDown = false;
        for (StopSign stopSign : stopSigns) {
            if (stopSign.triangle == triangle) {
                stopSign.isVisible = false;
            }
        }
        for (StopSign stopSign : stopSigns) {
            if (stopSign.isVisible) {
                if (stopSign.triangle.isDown()) {
                    isContainDown = true;
                } else {
                    isContainUp = true;
                }
            }
        }
        isNeedToShowUpLine = isContainUp;
        isNeedToShowDownLine = isContainDown;
    }

    public void draw(Batch batch, boolean isBulletsStopped) {

        // The signs' isVisible flags are ignored in this case.
        if (isBulletsStopped) { //show all stop signs
            for (Rectangle rectangle : stopSigns) {
                batch.draw(stopSignTexture, rectangle.getX(), rectangle.getY(),
                        rectangle.getWidth(), rectangle.getHeight());
            }
        } else if (isNeedToShowUpLine || isNeedToShowDownLine) {
            for (StopSign stopSign : stopSigns) {
                if (stopSign.isVisible) {
                    batch.draw(stopSignTexture, stopSign.getX(), stopSign.getY(),
                            stopSign.getWidth(), stopSign.getHeight());
                }
            }
        }
    }
}
