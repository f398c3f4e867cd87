/*
 * Maps an index from 0 to 4 to a background asset path; any other index throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lorbeza.ninemoves;

public class BackgroundsList {

    String[] mBackgrounds = new String[]{"backgrounds/9.jpeg", "backgrounds/10.jpeg", "backgrounds/14.jpeg", "backgrounds/15.jpeg", "backgrounds/default_background.jpg"};

    public String getBackground(int number) {
        return mBackgrounds[number];
    }
}
