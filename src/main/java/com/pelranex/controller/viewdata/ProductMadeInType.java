package com.pelranex.controller.viewdata;

import com.pelranex.resources.PelranexImageResource;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * The Québec origin logo a product carries, read from its "made in" text: food from Québec or
 * prepared in Québec, each possibly organic.
 */
public enum ProductMadeInType {
    FOOD_FROM_QUEBEC(PelranexImageResource.LOGO_FOOD_FROM_QUEBEC),
    FOOD_PREPARED_IN_QUEBEC(PelranexImageResource.LOGO_FOOD_PREPARED_IN_QUEBEC),
    ORGANIC_FOOD_FROM_QUEBEC(PelranexImageResource.LOGO_ORGANIC_FOOD_FROM_QUEBEC),
    ORGANIC_FOOD_PREPARED_IN_QUEBEC(PelranexImageResource.LOGO_ORGANIC_FOOD_PREPARED_IN_QUEBEC);

    private final PelranexImageResource imageResource;

    ProductMadeInType(PelranexImageResource imageResource) {
        this.imageResource = imageResource;
    }

    public PelranexImageResource getImageResource() {
        return imageResource;
    }

    /**
     * Null when the text doesn't name Québec (in either spelling, any case). "Prepared"/"préparé"
     * picks the prepared logo, "organic"/"bio" the organic one.
     */
    @Nullable
    public static ProductMadeInType from(@Nullable String madeIn) {
        if (madeIn == null) {
            return null;
        }
        final String text = madeIn.toLowerCase(Locale.CANADA_FRENCH);
        if (!text.contains("quebec") && !text.contains("québec")) {
            return null;
        }
        final boolean prepared = text.contains("prepar") || text.contains("prépar");
        final boolean organic = text.contains("organic") || text.contains("bio");
        if (organic) {
            return prepared ? ORGANIC_FOOD_PREPARED_IN_QUEBEC : ORGANIC_FOOD_FROM_QUEBEC;
        }
        return prepared ? FOOD_PREPARED_IN_QUEBEC : FOOD_FROM_QUEBEC;
    }
}
