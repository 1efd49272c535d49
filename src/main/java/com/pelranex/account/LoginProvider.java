/*
 * Lists the supported social sign-in providers. Each constant pairs a lowercase name with resource
 * ids for an icon, a button color and two description strings. Callers turn a received name back
 * into a constant with getLoginProviderByProviderName, and turn a constant into its name with
 * getProviderName.
 */
package com.pelranex.account;

import com.pelranex.R;

public enum LoginProvider {
    FACEBOOK(
        "facebook",
        R.drawable.ic_login_missing_info_facebook,
        R.color.facebook_blue,
        R.string.facebook_login_description,
        R.string.facebook_login_missing_name
    ),

    GOOGLEPLUS(
        "googleplus",
        R.drawable.ic_login_missing_info_google,
        R.color.google_blue,
        R.string.google_login_description,
        R.string.google_login_missing_name
    ),

    INSTAGRAM(
        "instagram",
        R.drawable.ic_login_missing_info_instagram,
        R.color.instagram_pink,
        R.string.instagram_login_description,
        R.string.instagram_login_missing_name
    ),

    TWITTER(
        "twitter",
        R.drawable.ic_login_missing_info_twitter,
        R.color.twitter_blue,
        R.string.twitter_login_description,
        R.string.twitter_login_missing_name
    );

    private final String providerName;
    private final int icon;
    private final int buttonColor;
    private final int missingEmailDescription;
    private final int missingNamesDescription;

    /**
     * Scans values() in declaration order and returns the first constant whose name matches.
     */
    public static LoginProvider getLoginProviderByProviderName(String providerName) {
        for (LoginProvider auth : LoginProvider.values()) {
            // The match ignores letter case, so a name that differs only in capitals still finds
            // its constant. A null argument never matches, because equalsIgnoreCase returns false
            // for null.
            if (auth.getProviderName().equalsIgnoreCase(providerName)) {
                return auth;
            } 
        }

        // An unknown name gives null rather than an exception, so callers must check the result.
        return null;
    }

    /**
     * Every argument except the name is an int resource id from R. All five are stored unchanged
     * for the getters.
     */
    private LoginProvider(String providerName, int icon, int buttonColor, int missingEmailDescription, int missingNamesDescription) {
        this.providerName = providerName;
        this.icon = icon;
        this.buttonColor = buttonColor;
        this.missingEmailDescription = missingEmailDescription;
        this.missingNamesDescription = missingNamesDescription;
    }

    public String getProviderName() {
        return providerName;
    }

    public int getIcon() {
        return icon;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getMissingEmailDescription() {
        return missingEmailDescription;
    }

    public int getMissingNamesDescription() {
        return missingNamesDescription;
    }   
}
