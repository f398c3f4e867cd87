/*
 * Builds the level's triangles from LevelData and draws the visible ones. All triangles get one
 * size from one texture and are placed by column and by direction. Down triangles use the texture
 * as it is and sit at a lower y. The others use a vertically flipped region.
 */
package com.lorbeza.ninemoves;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.List;

import levels.LevelData;
import levels.TriangleData;

public class Triangles {

    public static final float TRIANGLE_CELL_MARGIN = 0.005f;
    private Array<Triangle> mTriangles;
    private TextureRegion region;
    private TextureRegion mTextureDown;
    Texture mTexture;
    int mLevel;

    public Triangles(int level) {
        int displayWidth = Gdx.graphics.getWidth();
        int displayHeight = Gdx.graphics.getHeight();
        float globalAspect = ((float) displayWidth) / displayHeight;
        mTexture = new Texture("triangle/W160.png");
        region = new TextureRegion(mTexture);
        // Both regions share mTexture, so a single dispose frees them.
        mTextureDown = new TextureRegion(mTexture);
        mTextureDown.flip(false, true);
        mLevel = level;
        float imageWidth = mTexture.getWidth();
        float imageHeight = mTexture.getHeight();
        float imageAspect = imageHeight / imageWidth;

        //set size of triangle
        float newSizeHeight = BallsGame.CELL_HEIGHT - TRIANGLE_CELL_MARGIN;
        // If this width is wider than a cell, it is clamped to a cell minus the margin and the
        // height is recomputed from it.
        float newSizeWidth = newSizeHeight / imageAspect / globalAspect;
        if (newSizeWidth > BallsGame.CELL_WIDTH) {
            newSizeWidth = BallsGame.CELL_WIDTH - TRIANGLE_CELL_MARGIN;
            newSizeHeight = newSizeWidth * imageAspect * globalAspect;
        }

        List<TriangleData> trianglesData = LevelData.getTrianglesData(level);
        mTriangles = new Array<Triangle>();
        for (TriangleData trD : trianglesData) {
            float cellsCount = 0;
            switch (trD.position) {
                case LEFT:
                    cellsCount = 2;
                    break;
                case MIDDLE:
                    cellsCount = 3;
                    break;
                case RIGHT:
                    cellsCount = 4;
                    break;
            }
            //second and third rouw is lower then tirst, so I should offset cells when I check triangle position on screen
            float x = BallsGame.CELL_WIDTH * (0.5f + cellsCount) + TRIANGLE_CELL_MARGIN - newSizeWidth / 2;
            float y;
            TextureRegion texture;
            if (trD.isDown) {
                // A down triangle's top edge is at 1 - 11 cell heights. Any other triangle has its
                // bottom edge at 1 - 2 cell heights.
                y = 1 - 11 * BallsGame.CELL_HEIGHT - newSizeHeight;
                texture = region;
            } else {
                y = 1 - 2 * BallsGame.CELL_HEIGHT;
                texture = mTextureDown;
            }
            mTriangles.add(new Triangle(x, y, newSizeWidth, newSizeHeight, texture, trD));
        }
    }

    public Array<Triangle> getTriangles() {
        return mTriangles;
    }

    public void draw(SpriteBatch sb) {
        for (Triangle triangle : mTriangles) {
            if (triangle.isVisible()) {
                sb.draw(triangle.getTexture(), triangle.x, triangle.y, triangle.getWidth(), triangle.getHeight());
            }
        }
    }

    public void dispose() {
        mTexture.dispose();
    }
}
