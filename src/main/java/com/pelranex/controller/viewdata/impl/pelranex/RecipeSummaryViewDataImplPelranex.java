/*
 * Adapts a recipe summary to the summary view and accepts a null summary, in which case every
 * getter returns null. Portions are parsed once in the constructor through
 * PelranexRecipeViewDataUtils, while the other getters read the summary on each call.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.model.pelranex.RecipeSummaryPelranex;

public class RecipeSummaryViewDataImplPelranex implements RecipeSummaryViewData {

    private RecipeSummaryPelranex recipeSummary;
    private final String portions;

    public RecipeSummaryViewDataImplPelranex(RecipeSummaryPelranex recipeSummary) {
        this.recipeSummary = recipeSummary;
        if (this.recipeSummary != null) {
            // Parsed here rather than in getPortions so the work happens once; the result is null,
            // "-" or the text from the first digit onward, as the utility decides.
            portions = PelranexRecipeViewDataUtils.parseServingsFromPortions(recipeSummary.portions());
        } else {
            portions = null;
        }
    }

    @Override
    public String getId(){
        return recipeSummary!=null ? recipeSummary.id() : null;
    }

    @Override
    public String getImageUrl(){
        return recipeSummary!=null ? recipeSummary.imageUrl() : null;
    }

    @Override
    public String getTitle(){
        return recipeSummary!=null ? recipeSummary.displayName() : null;
    }

    @Override
    public String getRecipeUrl(){
        return recipeSummary!=null ? recipeSummary.recipeUrl() : null;
    }

    @Override
    public String getPreparationTime(){
        return recipeSummary!=null ? recipeSummary.prepTime() : null;
    }

    @Override
    public String getCookTime(){
        return recipeSummary!=null ? recipeSummary.cookTime() : null;
    }

    @Override
    public String getPortions() {
        return portions;
    }

}
