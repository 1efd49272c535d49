/*
 * Declares the short, Serializable form of a recipe used for response lists and related recipes,
 * with special features as name-and-image pairs.
 */
package com.pelranex.model.overture;

import java.io.Serializable;
import java.util.List;

public interface RecipeSummaryOverture extends Serializable {
    String imageUrl();
    String displayName();
    String id();
    String prepTime();
    String cookTime();
    String totalTime();
    String portions();
    String recipeUrl();
    List<SpecialFeatures> specialFeatures();

    interface SpecialFeatures extends Serializable {
        String imageUrl();
        String displayName();
    }
}
