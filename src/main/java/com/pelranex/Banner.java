/*
 * Keeps the app-wide current banner as static state and derives banner-specific values from it:
 * configuration id, languages, settings, translation resource name and URL scheme. setCurrent must
 * run before the switch-based getters, because switching on a null string throws
 * NullPointerException. Family aliases stand for groups of banners and expand to their members.
 */
package com.pelranex;

import com.annimon.stream.Stream;
import com.pelranex.controller.impl.UserSettingType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

public class Banner {

    public static final String IGA = "IGA";
    public static final String PELRANEX = "PELRANEX";
    public static final String SAFEWAY = "SAFEWAY";
    public static final String THRIFTY_FOODS = "THRIFTY_FOODS";

    public static final String FAMILY_OVERTURE = "FAMILY_OVERTURE";
    public static final String FAMILY_PELRANEX = "FAMILY_PELRANEX";

    private static final String TRANSLATIONS = "translations";
    /**
     * Static; every getter reads it at call time, so a later setCurrent changes all subsequent
     * results.
     */
    private static String current;

    private Banner() {}

    public static void setCurrent(@Nonnull String current) {
       Banner.current = current;
    }

    public static String getCurrent() {
        return current;
    }

    /**
     * Each family alias expands to its two member banners. Any other value, known or not, comes
     * back alone; for example, "X" gives a one-element stream.
     */
    public static Stream<String> expandAlias(@Nonnull String alias) {
        switch (alias) {
            case FAMILY_OVERTURE:
                return Stream.of(IGA, THRIFTY_FOODS);
            case FAMILY_PELRANEX:
                return Stream.of(PELRANEX, SAFEWAY);
            default:
                return Stream.of(alias);
        }
    }

    public static String getCurrentBannerConfigurationId() {
        String bannerToLoad;
        switch (getCurrent()) {
            case IGA:
                bannerToLoad = "IGA";
                break;
            case THRIFTY_FOODS:
                bannerToLoad = "ThriftyFoods";
                break;
            // Every banner without its own entry, including the family aliases, gets an empty id.
            default:
                bannerToLoad = "";
                break;
        }

        return bannerToLoad;
    }

    public static List<String> getAvailableLanguages() {
        // A null current banner gets English only, because equals is called on the literal rather
        // than on the field.
        return "IGA".equals(getCurrent()) ? Arrays.asList("en", "fr") : Collections.singletonList("en");
    }

    public static List<UserSettingType> getAvailableSettings() {
        return "IGA".equals(getCurrent()) ?
                Arrays.asList(UserSettingType.LANGUAGE, UserSettingType.SHOPPING_PERIOD) :
                Collections.singletonList(UserSettingType.SHOPPING_PERIOD);
    }

    public static String getTranslationName() {
        switch (getCurrent()) {
            case FAMILY_OVERTURE:
            case FAMILY_PELRANEX:
                // Aliases name groups, not one banner, so no translation file matches them.
                // Example: current "ABC" gives "translations_abc".
                throw new IllegalStateException("No translation available for " + getCurrent());
            default:
                return TRANSLATIONS + "_" + getCurrent().toLowerCase(Locale.ROOT);
        }
    }

    public static String getCustomScheme() {
        switch (getCurrent()) {
            case IGA:
                return "iga";
            case PELRANEX:
                return "pelranex";
            case SAFEWAY:
                return "safeway";
            case THRIFTY_FOODS:
                return "thriftyfoods";
            default:
                return "";
        }
    }
}
