/*
 * Holds user options, namely the theme name, soundtrack number, sound, tutorial and tip switches,
 * two ad counters, the background choice and path, and an oldVersion value, plus a catalog of
 * purchasable items keyed by item id. The package-private no-argument constructor sets the
 * defaults. UserPreferences calls it when nothing is stored or the stored JSON cannot be parsed,
 * and Gson converts the object to and from the JSON kept in SharedPreferences. The class also
 * implements Parcelable through CREATOR and a private Parcel constructor.
 */
package com.lorbeza.ninemoves.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbeza.ninemoves.Purchases.PurchaseEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class Settings implements Parcelable {

    public static final int NO_BACKGROUND = -1;

    // theme_default - theme which is displayed when user launch app at first time

    private String currentTheme;
    private int soundtrack;
    private boolean isPassLevelEnabled;
    private boolean muteSound;
    private boolean showTutorial;
    private boolean showTips;
    /**
     * Plain int counters starting at 0, changed only through their setters within this class.
     */
    private int disableAdsCounter;
    private int adBannerCounter;

    private boolean shared;


    // NO_BACKGROUND when no background is chosen
    private int background;
    private boolean isGameServicesEnabled;

    private String backgroundPath;

    private Integer oldVersion;


    /**
     * Gson calls this no-argument constructor when reading JSON, so a field absent from stored
     * text keeps the default set here, while a field present in the JSON, such as purchasedItems,
     * replaces the default as a whole.
     */
    Settings() {
        // Same id as the only purchasedItems entry built with true as its second argument.
        currentTheme = "color_theme_default";
        soundtrack = 1;
        isPassLevelEnabled = true;
        muteSound = false;
        showTutorial = true;
        showTips = true;
        disableAdsCounter = 0;
        adBannerCounter = 0;
        shared = false;
        background = NO_BACKGROUND;
        isGameServicesEnabled = false;
        backgroundPath = "";
        // A boxed Integer, so null can arrive through the setter or from JSON; it starts at -1.
        oldVersion = -1;
        // Anonymous LinkedHashMap subclass filled in its instance initializer, and since insertion
        // order is kept, iteration yields themes, the ads entry, soundtracks, backgrounds, then
        // the ball items in the order written.
        purchasedItems = new LinkedHashMap<String, PurchaseEntity>() {{
            put("color_theme_default", new PurchaseEntity(0, true, "color_theme_default"));

            put("color_theme_1", new PurchaseEntity(9, false, "color_theme_1"));
            put("color_theme_2", new PurchaseEntity(5, false, "color_theme_2"));
            put("color_theme_3", new PurchaseEntity(1, false, "color_theme_3"));

            put("9moves_disable_ads", new PurchaseEntity(0, false, "9moves_disable_ads"));

            put("soundtrack_1", new PurchaseEntity(3, false, "soundtrack_1"));
            put("soundtrack_2", new PurchaseEntity(7, false, "soundtrack_2"));
            put("soundtrack_4", new PurchaseEntity(11, false, "soundtrack_4"));

            put("background_1", new PurchaseEntity(13, false, "background_1"));
            put("background_2", new PurchaseEntity(15, false, "background_2"));
            put("background_3", new PurchaseEntity(17, false, "background_3"));
            put("background_4", new PurchaseEntity(19, false, "background_4"));

            put("inapp_purchase_hand_ball", new PurchaseEntity(0, false, "inapp_purchase_hand_ball"));
            put("inapp_purchase_armor_ball", new PurchaseEntity(0, false, "inapp_purchase_armor_ball"));
            put("inapp_purchase_wind_ball", new PurchaseEntity(0, false, "inapp_purchase_wind_ball"));
            put("inapp_purchase_magnet_ball", new PurchaseEntity(0, false, "inapp_purchase_magnet_ball"));
            put("inapp_purchase_snowflake_ball", new PurchaseEntity(0, false, "inapp_purchase_snowflake_ball"));
            put("inapp_purchase_fireball", new PurchaseEntity(0, false, "inapp_purchase_fireball"));
        }};
    }

    public Integer getOldVersion() {
        return oldVersion;
    }

    public void setOldVersion(Integer oldVersion) {
        this.oldVersion = oldVersion;
    }

    public boolean isGameServicesEnabled() {
        return isGameServicesEnabled;
    }

    public void setGameServicesEnabled(boolean gameServicesEnabled) {
        isGameServicesEnabled = gameServicesEnabled;
    }

    public int getAdBannerCounter() {
        return adBannerCounter;
    }

    public void setAdBannerCounter(int adBannerCounter) {
        this.adBannerCounter = adBannerCounter;
    }

    public String getCurrentTheme() {
        return currentTheme;
    }

    public void setCurrentTheme(String currentTheme) {
        this.currentTheme = currentTheme;
    }

    public int getSoundtrack() {
        return soundtrack;
    }

    public void setSoundtrack(int soundtrack) {
        this.soundtrack = soundtrack;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setBackgroundPath(String path) {
        this.backgroundPath = path;
    }

    public boolean isMuteSound() {
        return muteSound;
    }

    public void setMuteSound(boolean muteSound) {
        this.muteSound = muteSound;
    }

    public boolean isShowTutorial() {
        return showTutorial;
    }

    public void setShowTutorial(boolean showTutorial) {
        this.showTutorial = showTutorial;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public int getDisableAdsCounter() {
        return disableAdsCounter;
    }

    public void setDisableAdsCounter(int disableAdsCounter) {
        this.disableAdsCounter = disableAdsCounter;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /**
     * Returns the live map, so a caller's changes alter this Settings directly and are persisted
     * by the next saveSettings.
     */
    public Map<String, PurchaseEntity> getPurchasedItems() {
        return purchasedItems;
    }

    /**
     * Stores the given map by reference; a null is kept as is.
     */
    public void setPurchasedItems(Map<String, PurchaseEntity> purchasedItems) {
        this.purchasedItems = purchasedItems;
    }

    public boolean isPassLevelEnabled() {
        return isPassLevelEnabled;
    }

    public void setPassLevelEnabled(boolean passLevelEnabled) {
        isPassLevelEnabled = passLevelEnabled;
    }

    /**
     * Filled with the default catalog by the no-argument constructor.
     */
    private Map<String, PurchaseEntity> purchasedItems;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mData);
    }

    /**
     * Parcelable requires this static field; Android uses it to rebuild an instance from a Parcel
     * and to allocate typed arrays.
     */
    public static final Parcelable.Creator<Settings> CREATOR
            = new Parcelable.Creator<Settings>() {
        public Settings createFromParcel(Parcel in) {
            return new Settings(in);
        }

        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };

    private int mData;

    private Settings(Parcel in) {
        mData = in.readInt();
    }
}
