/*
 * Turns app values into the strings and integers sent with analytics events. It covers login
 * method, account type, gender, validity period, recipe slot, air miles, outcome and login state,
 * plus a SHA-256 hex digest of a user id. Every method is static and maps its input through a
 * switch or a ternary, with no shared state. By the class annotations, parameters and return
 * values are non-null unless marked @Nullable.
 */
package com.pelranex.service.analytics.util;

import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.analytics.AuthenticationType;
import com.pelranex.service.analytics.RecipeTapSource;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
@ParametersAreNonnullByDefault
public class AnalyticsUtil {

    /**
     * The social providers pass through as their enum name, email maps to classic, and any
     * constant not listed falls through to an empty string.
     */
    public static String getLoginMethod(AuthenticationType loginMethod) {
        switch (loginMethod) {

            case google:
            case facebook:
            case twitter:
            case instagram:
                return loginMethod.name();

            case email:
                return "classic";
        }

        return "";
    }

    /**
     * A null input, or a constant not listed, gives null rather than a label.
     */
    @Nullable
    public static String getAccountTypeOutput(@Nullable ProfileViewData.AccountType accountType) {

        if (accountType != null) {
            switch (accountType) {
                case PERSONAL:
                    return "personal";
                case BUSINESS:
                    return "business";
                case UNKNOWN:
                    return "unknown_account_type";
                default:
                    break;
            }
        }

        return null;
    }

    /**
     * Works like getAccountTypeOutput: male, female or unknown_gender, and null for null or
     * unlisted values.
     */
    @Nullable
    public static String getGenderOutput(@Nullable ProfileViewData.Gender gender) {
        if (gender != null) {
            switch (gender) {
                case MALE:
                    return "male";
                case FEMALE:
                    return "female";
                case UNKNOWN:
                    return "unknown_gender";
                default:
                    break;
            }
        }

        return null;
    }

    /**
     * CURRENT maps to 0 and every other period maps to 1.
     */
    public static int getValidityPeriodValue(ValidityPeriod validityPeriod) {
        return validityPeriod == ValidityPeriod.CURRENT ? 0 : 1;
    }

    /**
     * position is zero-based and shifted by one, so Flyer at position 2 gives flyer_3. Sources
     * that are not listed use unknown.
     */
    public static String getRecipeCreativeSlot(RecipeTapSource origin, int position) {
        String creativeSlot;

        switch (origin) {
            case HomePageCarousel:
                creativeSlot = "carousel";
                break;
            case RecipesWeekly:
                creativeSlot = "recipe_weekly";
                break;
            case HomePage:
                creativeSlot = "home_list";
                break;
            case Recipes:
                creativeSlot = "recipe_list";
                break;
            case Flyer:
                creativeSlot = "flyer";
                break;
            default:
                creativeSlot = "unknown";
        }

        return creativeSlot + "_" + (position + 1);
    }

    /**
     * Returns the lowercase hex SHA-256 of the id's UTF-8 bytes, two characters per byte, or an
     * empty string if the algorithm is unavailable.
     */
    public static String obfuscateUserId(String userId) {
        try {
            final byte[] bytes = userId.getBytes(StandardCharsets.UTF_8);
            final byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            final StringBuilder builder = new StringBuilder();
            for (byte aDigest : digest) {
                // Adding 0x100 forces three hex digits, and dropping the first one keeps the
                // leading zero: byte 0x0a becomes 266, which is hex 10a, then 0a.
                builder.append(Integer.toString((aDigest & 0xff) + 0x100, 16).substring(1));
            }

            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getAirMilesOutput(boolean hasAirMiles) {
        return hasAirMiles ? "air_miles" : "no_air_miles";
    }

    /**
     * Maps true to 1 and false to 0, the same encoding yesOrNo uses.
     */
    public static int getOperationOutcome(boolean isSuccessful) {
        return isSuccessful ? 1 : 0;
    }

    public static String getUserState(boolean isLoggedIn) {
        return isLoggedIn ? "logged_in" : "logged_out";
    }

    public static int yesOrNo(boolean booleanValue) {
        return booleanValue ? 1 : 0;
    }
}
