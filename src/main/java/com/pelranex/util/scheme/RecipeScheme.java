/*
 * Holds a recipe id and tags itself with SchemeType.RECIPE, so callers can branch on getSchemeType
 * before reading the id.
 */
package com.pelranex.util.scheme;

import com.pelranex.util.CustomUriParser;

public class RecipeScheme implements Scheme {

    private String recipeId;

    public RecipeScheme(String recipeId) {
        this.recipeId = recipeId;
    }

    @Override
    public CustomUriParser.SchemeType getSchemeType() {
        return CustomUriParser.SchemeType.RECIPE;
    }

    public String getRecipeId() {
        return recipeId;
    }

}
