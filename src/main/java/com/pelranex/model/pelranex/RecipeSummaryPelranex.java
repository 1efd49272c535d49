/*
 * Read-only contract for a recipe summary that is Serializable and exposes every field, times and
 * portions included, as a String.
 */
package com.pelranex.model.pelranex;

import java.io.Serializable;

/**
 * Summary of a recipe.
 */
public interface RecipeSummaryPelranex extends Serializable {
    String imageUrl();

    String displayName();

    String id();

    String prepTime();

    String portions();

    String totalTime();

    String cookTime();

    String recipeUrl();
}
