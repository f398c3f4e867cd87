/*
 * A plain holder that carries theme, music, sound, background and purchased ball types into the
 * game.
 */
package com.lorbeza.ninemoves;

import java.util.List;

import levels.SuperBallsData;

public class GameSettings {
    public int musicNumber;
    public int themeNumber;
    public boolean isMuteSound;
    public int backgroundNumber;
    public String backgroundPath;
    public List<SuperBallsData.BallType> purchaseBalls;

    /**
     * Takes the theme number before the music number, the reverse of the field order.
     */
    public GameSettings(int themeNumber, int musicNumber, boolean isMuteSound, int backgroundNumber, String backgroundPath, List<SuperBallsData.BallType> purchaseBalls) {
        this.musicNumber = musicNumber;
        this.themeNumber = themeNumber;
        this.isMuteSound = isMuteSound;
        this.backgroundNumber = backgroundNumber;
        this.backgroundPath = backgroundPath;
        this.purchaseBalls = purchaseBalls;
    }
}
