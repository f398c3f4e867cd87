package com.lorbeza.ninemoves;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Scales a texture to fill a 1 by 1 normalized screen while keeping its aspect ratio, cropping the
 * overflow evenly on both sides.
 */
public class Background {
    private float imageWidth;
    private float imageHeight;
    public static final float WIDTH = 1.0f;
    public static final float HEIGHT = 1.0f;
    public Texture mTexture;

    private float x;
    private float y;

    public Background(Texture background, float globalAspect) {

        float backgroundWidth = background.getWidth();
        float backgroundHeight = background.getHeight();

        float aspectImage = backgroundWidth / backgroundHeight;

        //calc normalized image width
        imageWidth = aspectImage / globalAspect;

        mTexture = background;

        x = 0;
        y = 0;

        if (imageWidth > WIDTH) {
            //image is wider than the screen: fill the height and center horizontally
            x -= (imageWidth - WIDTH) / 2;
            imageHeight = HEIGHT;
        } else {
            //image fills the width; its height may exceed 1.0 and is compensated by -y
            float aspect = backgroundHeight / backgroundWidth;
            // The image height relative to the screen height; values above 1 spill past the top
            // and bottom.
            imageHeight = aspect * WIDTH * globalAspect;
            //shift background to the center
            y -= (imageHeight - HEIGHT) / 2;
            imageWidth = WIDTH;     //fill the width
        }

    }

    public void draw(SpriteBatch sb) {
        sb.draw(mTexture, x, y, imageWidth, imageHeight);
    }
}
