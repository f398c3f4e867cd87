/*
 * Keeps one Level per number from 1 to LevelData.LEVELS_COUNT in insertion order, starting with
 * only level 1 available and none passed. UserPreferences saves and loads it as JSON.
 */
package com.lorbeza.ninemoves.preferences;

import java.util.LinkedHashMap;

import levels.LevelData;

public class Statistic {
    // serialized by Gson under this field name
    private LinkedHashMap<Integer, Level> levels_2 = new LinkedHashMap<>();

    public Statistic() {
        levels_2.put(1, new Level(true, false, 0));

        for (int i = 2; i <= LevelData.LEVELS_COUNT; i++) {
            levels_2.put(i, new Level(false, false, 0));
        }
    }

    public LinkedHashMap<Integer, Level> getLevels() {
        return levels_2;
    }

    public void setLevels(LinkedHashMap<Integer, Level> levels) {
        this.levels_2 = levels;
    }
}
