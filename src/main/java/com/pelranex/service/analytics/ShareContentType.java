/*
 * Kinds of shareable content, each paired with a lowercase snake-case value. getContentType maps a
 * value back to its constant.
 */
package com.pelranex.service.analytics;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public enum ShareContentType {

    RECIPE("recipe"),
    SHOPPING_LIST("shopping_list"),
    SHOPPING_CART("shopping_cart");

    private final String value;

    ShareContentType(String type) {
        this.value = type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans the three constants in order. Unknown or null input returns null; "recipe" gives
     * RECIPE, but "Recipe" gives null because equals is case-sensitive.
     */
    @Nullable
    public static ShareContentType getContentType(String type) {
        for (ShareContentType shareContentType : ShareContentType.values()) {
            if (shareContentType.getValue().equals(type)) {
                return shareContentType;
            }
        }
        return null;
    }
}
