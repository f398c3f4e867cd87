package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Disposable;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Test stand-in for libGDX's native image decoder, which has no Arm build: Pixmap reads a PNG
 * through it, here only its size from the header, with blank RGBA8888 pixels (the GL that would
 * draw them is a stand-in too). Found before gdx's own class, as test classes come first.
 */
public class Gdx2DPixmap implements Disposable {
    private final int width;
    private final int height;

    public Gdx2DPixmap(byte[] encodedData, int offset, int len, int requestedFormat) throws IOException {
        ByteBuffer png = ByteBuffer.wrap(encodedData, offset, len).slice();
        if (len < 24 || png.getLong(0) != 0x89504E470D0A1A0AL) {
            throw new IOException("not a PNG");
        }
        width = png.getInt(16);
        height = png.getInt(20);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFormat() {
        return 4; // GDX2D_FORMAT_RGBA8888
    }

    public int getGLFormat() {
        return GL20.GL_RGBA;
    }

    public int getGLInternalFormat() {
        return GL20.GL_RGBA;
    }

    public int getGLType() {
        return GL20.GL_UNSIGNED_BYTE;
    }

    public ByteBuffer getPixels() {
        return ByteBuffer.allocate(width * height * 4);
    }

    @Override
    public void dispose() {
    }
}
