/*
 * Adapts a full recipe to the recipe view by keeping only its detail and reading fields from it on
 * demand. Servings are parsed once at construction. Ingredient groups, tags, tips and nutritional
 * facts are built into new objects on every call.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.IngredientGroupViewData;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.controller.viewdata.RecipeViewData;
import com.pelranex.model.pelranex.RecipePelranex;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Wraps the detail of a RecipePelranex. A null recipe or a null detail makes getters return null, or
 * an empty list for the list getters.
 */
public class RecipeViewDataImplPelranex implements RecipeViewData {

    private final RecipePelranex.Detail recipe;
    private final String servings;

    public RecipeViewDataImplPelranex(RecipePelranex recipe) {
        // Only the detail is kept, so a recipe whose detail() is null is treated exactly like a
        // null recipe.
        this.recipe = recipe != null ? recipe.detail() : null;
        if (this.recipe != null) {
            // For example, portions "about 6" becomes "6", "4 servings" stays "4 servings", and
            // "few" becomes "-".
            this.servings = PelranexRecipeViewDataUtils.parseServingsFromPortions(this.recipe.portions());
        } else {
            this.servings = null;
        }
    }

    @Nullable
    @Override
    public String getTypeOfDish() {
        return null;
    }

    @Nullable
    @Override
    public String getId() {
        return recipe != null ? recipe.id() : null;
    }

    @Override
    public String getTitle() {
        return recipe != null ? recipe.displayName() : null;
    }

    @Override
    public String getPortions() {
        return servings;
    }

    @Override
    public String getPreparationTime() {
        return recipe != null ? recipe.prepTime() : null;
    }

    @Override
    public String getCookTime() {
        return recipe != null ? recipe.cookTime() : null;
    }

    @Override
    public String getImage() {
        return recipe != null ? recipe.imageUrl() : null;
    }

    @Override
    public List<IngredientGroupViewData> getIngredientGroups() {
        if (recipe != null) {
            // The whole detail becomes a single group, so the list has exactly one entry whenever
            // a detail exists. A fresh list is returned on each call, so callers may modify it.
            List<IngredientGroupViewData> list = new ArrayList<>();
            list.add(new IngredientGroupViewDataImplPelranex(recipe));
            return list;
        }
        return new ArrayList<>();
    }

    @Override
    public String getPreparationSteps() {
        return recipe != null ? recipe.preparationSteps() : null;
    }

    @Override
    public List<String> getTags() {
        // Keeps tags in source order and drops null and empty ones, so ["a", "", null, "b"] yields
        // ["a", "b"]; a null tag list gives an empty list.
        List<String> list = new ArrayList<>();
        if (recipe != null && recipe.tags() != null) {
            for (String tag : recipe.tags()) {
                if (!SCRATCHStringUtils.isNullOrEmpty(tag)) {
                    list.add(tag);
                }
            }
        }
        return list;
    }

    @Override
    public List<String> getTips() {
        // Filters tips the same way getTags filters tags.
        List<String> list = new ArrayList<>();
        if (recipe != null && recipe.tips() != null) {
            for (String tip : recipe.tips()) {
                if (!SCRATCHStringUtils.isNullOrEmpty(tip)) {
                    list.add(tip);
                }
            }
        }
        return list;
    }

    @Override
    public String getDifficulty() {
        return null;
    }

    /**
     * The recipe's own nutritional values; null when there is no recipe.
     */
    @Override
    public RecipeNutritionalFactsViewData getNutritionalFacts() {
        return recipe != null ? new RecipeNutritionalFactsViewDataPelranex(recipe) : null;
    }

    @Override
    public List<String> getProductReferences() {
        // Returns null for every recipe, so callers must null-check this list.
        return null;
    }

    @Override
    public String getRecipeUrl() {
        // Returns the same constant address for every recipe, whatever its detail holds.
        return "http://www.grocer.example/en";
    }

}
