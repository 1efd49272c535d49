/*
 * A fixed set of profile sections held as constants of a class whose constructor is private, so no
 * other sections can be created. toString returns each section's snake-case name.
 */
package com.pelranex.service.analytics;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
public class UserProfileSection {
    public static final UserProfileSection PERSONAL_INFORMATION = new UserProfileSection("personal_information");
    public static final UserProfileSection PASSWORD = new UserProfileSection("password");
    public static final UserProfileSection ADDRESS_BOOK = new UserProfileSection("address_book");
    public static final UserProfileSection NEWSLETTERS_SUBSCRIPTION = new UserProfileSection("newsletters_subscription");

    private final String name;

    private UserProfileSection(String name) {
        this.name = name;
    }

    /**
     * The name is reachable only through toString. Instances compare by identity because equals is
     * not overridden.
     */
    @Override
    public String toString() {
        return name;
    }
}
