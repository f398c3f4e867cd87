/*
 * Persists Settings, Statistic and GameAchievements as Gson JSON strings, each under one key in
 * its own private SharedPreferences file. Every getter reads its key with a sentinel default. On
 * the sentinel it saves a freshly constructed default object and reads the key again, so the first
 * read both creates and stores the defaults. The save methods serialize and call apply(), and two
 * more getters return the raw statistic and achievements JSON instead of objects. All access goes
 * through NineMovesApplication.getContext().
 */
package com.lorbeza.ninemoves.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

public class UserPreferences {
    /**
     * Sentinel defaults passed to getString; a stored value equal to one of them would be treated
     * as missing.
     */
    private final static String NO_SETTINGS_AS_JSON_STRING = "no_settings_as_json_string";
    private final static String NO_STATISTIC_AS_JSON_STRING = "no_statistic_as_json_string";
    private final static String NO_ACHIEVEMENTS_AS_JSON_STRING = "no_achievements_as_json_string";

    /**
     * Keys holding the JSON text, each in the SharedPreferences file named by the matching
     * constant below.
     */
    private final static String SETTINGS_AS_JSON_STRING = "settings_as_json_string";
    private final static String STATISTIC_AS_JSON_STRING = "statistic_as_json_string";
    private final static String ACHIEVEMENTS_AS_JSON_STRING = "achievements_as_json_string";
    private final static String SETTINGS = "settings";
    private final static String STATISTIC = "statistic";
    private final static String ACHIEVEMENTS = "achievements";

    /**
     * Returns the stored Settings, or on first use the defaults from new Settings() after saving
     * them; unparseable stored JSON is also replaced by saved defaults.
     */
    public static Settings getSettings() {
        SharedPreferences sharedPreferences = NineMovesApplication.getContext()
                .getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);

        String jsonStrings = sharedPreferences.getString(SETTINGS_AS_JSON_STRING,
                NO_SETTINGS_AS_JSON_STRING);

        // nothing stored yet: save the defaults first
        if (jsonStrings.equals(NO_SETTINGS_AS_JSON_STRING)) {
            saveSettings(new Settings());

            // apply() updates the in-memory SharedPreferences at once, so this re-read already
            // returns the JSON just saved even while the disk write is pending.
            jsonStrings = sharedPreferences.getString(SETTINGS_AS_JSON_STRING,
                    NO_SETTINGS_AS_JSON_STRING);
        }

        Gson gson = new Gson();
        Settings settings;
        // Any exception from Gson, such as for malformed JSON, falls back to defaults and
        // overwrites the stored text with them.
        try {
            settings = gson.fromJson(jsonStrings, Settings.class);
        } catch (Exception e) {
            settings = new Settings();
            saveSettings(settings);
        }

        return settings;
    }

    /**
     * True only while no settings JSON is stored; getSettings saves defaults on its first call, so
     * detecting a first launch needs this check before getSettings or saveSettings runs.
     */
    public static boolean isFirstLaunch() {
        SharedPreferences sharedPreferences = NineMovesApplication.getContext()
                .getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);

        String jsonStrings = sharedPreferences.getString(SETTINGS_AS_JSON_STRING, NO_SETTINGS_AS_JSON_STRING);

        return jsonStrings.equals(NO_SETTINGS_AS_JSON_STRING);
    }

    public static void saveSettings(Settings settings) {
        Gson gson = new Gson();
        String jsonStrings = gson.toJson(settings, Settings.class);

        SharedPreferences sharedPreferences = NineMovesApplication.getContext()
                .getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(SETTINGS_AS_JSON_STRING, jsonStrings);
        // apply() writes to disk asynchronously and reports no failure, while readers in the same
        // process see the value right away.
        editor.apply();
    }

    public static Statistic getStatistic() {
        SharedPreferences sharedPreferences = NineMovesApplication.getContext()
                .getSharedPreferences(STATISTIC, Context.MODE_PRIVATE);

        String jsonStrings = sharedPreferences.getString(STATISTIC_AS_JSON_STRING,
                NO_STATISTIC_AS_JSON_STRING);

        // Same create, save and re-read path as getSettings, relying on apply() updating memory
        // immediately.
        if (jsonStrings.equals(NO_STATISTIC_AS_JSON_STRING)) {
            saveStatistic(new Statistic());

            jsonStrings = sharedPreferences.getString(STATISTIC_AS_JSON_STRING,
                    NO_STATISTIC_AS_JSON_STRING);
        }

        Gson gson = new Gson();

        // A Gson parse error is thrown to the caller; nothing is caught in this method.
        return gson.fromJson(jsonStrings, Statistic.class);
    }

    public static void saveStatistic(Statistic statistic) {
        Gson gson = new Gson();
        String jsonStrings = gson.toJson(statistic, Statistic.class);

        SharedPreferences sharedPreferences = NineMovesApplication.getContext()
                .getSharedPreferences(STATISTIC, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(STATISTIC_AS_JSON_STRING, jsonStrings);
        editor.apply();
    }

    public static GameAchievements getAchievements() {
        SharedPreferences sharedPreferences = NineMovesApplication.getContext()
                .getSharedPreferences(ACHIEVEMENTS, Context.MODE_PRIVATE);

        String jsonStrings = sharedPreferences.getString(ACHIEVEMENTS_AS_JSON_STRING,
                NO_ACHIEVEMENTS_AS_JSON_STRING);

        if (jsonStrings.equals(NO_ACHIEVEMENTS_AS_JSON_STRING)) {
            saveAchievements(new GameAchievements());

            jsonStrings = sharedPreferences.getString(ACHIEVEMENTS_AS_JSON_STRING,
                    NO_ACHIEVEMENTS_AS_JSON_STRING);
        }

        Gson gson = new Gson();
        // Gson converts the JSON object's string keys back to Integer for the achievements map.
        return gson.fromJson(jsonStrings, GameAchievements.class);
    }

    public static void saveAchievements(GameAchievements achievements) {
        Gson gson = new Gson();
        String jsonStrings = gson.toJson(achievements, GameAchievements.class);

        SharedPreferences sharedPreferences = NineMovesApplication.getContext()
                .getSharedPreferences(ACHIEVEMENTS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(ACHIEVEMENTS_AS_JSON_STRING, jsonStrings);
        editor.apply();
    }

    /**
     * Returns the stored statistic JSON as unparsed text, first saving the default Statistic when
     * the key is missing.
     */
    public static String getStatisticString() {
        SharedPreferences sharedPreferences = NineMovesApplication.getContext()
                .getSharedPreferences(STATISTIC, Context.MODE_PRIVATE);

        String jsonStrings = sharedPreferences.getString(STATISTIC_AS_JSON_STRING,
                NO_STATISTIC_AS_JSON_STRING);

        if (jsonStrings.equals(NO_STATISTIC_AS_JSON_STRING)) {
            saveStatistic(new Statistic());

            jsonStrings = sharedPreferences.getString(STATISTIC_AS_JSON_STRING,
                    NO_STATISTIC_AS_JSON_STRING);
        }

        return jsonStrings;
    }

    /**
     * Same as getStatisticString for achievements, returning the raw stored JSON and writing
     * default GameAchievements first when the key is missing.
     */
    public static String getAchievementsString() {
        SharedPreferences sharedPreferences = NineMovesApplication.getContext()
                .getSharedPreferences(ACHIEVEMENTS, Context.MODE_PRIVATE);

        String jsonStrings = sharedPreferences.getString(ACHIEVEMENTS_AS_JSON_STRING,
                NO_ACHIEVEMENTS_AS_JSON_STRING);

        if (jsonStrings.equals(NO_ACHIEVEMENTS_AS_JSON_STRING)) {
            saveAchievements(new GameAchievements());

            jsonStrings = sharedPreferences.getString(ACHIEVEMENTS_AS_JSON_STRING,
                    NO_ACHIEVEMENTS_AS_JSON_STRING);
        }

        return jsonStrings;
    }
}
