package com.lorbeza.ninemoves;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the device's OpenGL ES: answers libGDX's OpenGL ES 2.0 check, so the game
 * screen opens. No surface is ever created, so the GL thread waits and nothing draws.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
