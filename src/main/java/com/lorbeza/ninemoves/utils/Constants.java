/*
 * Fixed lookup tables: theme key to ball pack, the store's in-app SKUs, and level button ids to
 * level numbers for the second and third pages of the level picker.
 */
package com.lorbeza.ninemoves.utils;

import com.lorbeza.ninemoves.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constants {

    /**
     * Settings.currentTheme -> ball pack number 1..4 (BallsGame takes pack n from
     * LevelData.BALLS_PACK_MATCHER at n - 1). The default theme has pack 1.
     */
    public static final Map<String, Integer> THEME_MATCHER = new HashMap<String, Integer>() {{
        put("color_theme_default", 1);
        put("color_theme_1", 2);
        put("color_theme_2", 3);
        put("color_theme_3", 4);
    }};

    /**
     * Every item of Settings.purchasedItems sold in the store; the default theme is owned from the
     * start and sold nowhere.
     */
    public static final List<String> skus = Arrays.asList(
            "color_theme_1", "color_theme_2", "color_theme_3",
            "9moves_disable_ads",
            "soundtrack_1", "soundtrack_2", "soundtrack_4",
            "background_1", "background_2", "background_3", "background_4",
            "inapp_purchase_hand_ball", "inapp_purchase_armor_ball", "inapp_purchase_wind_ball",
            "inapp_purchase_magnet_ball", "inapp_purchase_snowflake_ball", "inapp_purchase_fireball");

    /**
     * R.id.button_level_21..40 -> levels 21..40.
     */
    public static final Map<Integer, Integer> LVL_MATCHER = new HashMap<Integer, Integer>() {{
        put(R.id.button_level_21, 21);
        put(R.id.button_level_22, 22);
        put(R.id.button_level_23, 23);
        put(R.id.button_level_24, 24);
        put(R.id.button_level_25, 25);
        put(R.id.button_level_26, 26);
        put(R.id.button_level_27, 27);
        put(R.id.button_level_28, 28);
        put(R.id.button_level_29, 29);
        put(R.id.button_level_30, 30);
        put(R.id.button_level_31, 31);
        put(R.id.button_level_32, 32);
        put(R.id.button_level_33, 33);
        put(R.id.button_level_34, 34);
        put(R.id.button_level_35, 35);
        put(R.id.button_level_36, 36);
        put(R.id.button_level_37, 37);
        put(R.id.button_level_38, 38);
        put(R.id.button_level_39, 39);
        put(R.id.button_level_40, 40);
    }};

    /**
     * R.id.button_level_41..46 -> levels 41..46.
     */
    public static final Map<Integer, Integer> LVL_MATCHER_40 = new HashMap<Integer, Integer>() {{
        put(R.id.button_level_41, 41);
        put(R.id.button_level_42, 42);
        put(R.id.button_level_43, 43);
        put(R.id.button_level_44, 44);
        put(R.id.button_level_45, 45);
        put(R.id.button_level_46, 46);
    }};
}
