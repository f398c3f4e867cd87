/*
 * Callbacks the game uses to report elapsed time and request the next screen.
 */
package com.lorbeza.ninemoves;

public interface AndroidHandler {
    int setTime(int mil);
    void startActivity(BallsGame.Navigations navigation);
}
