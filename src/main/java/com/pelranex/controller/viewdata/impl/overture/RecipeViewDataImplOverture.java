/*
 * Adapts a full recipe to the recipe view data interface, reading from its detail and returning
 * null or a new empty list whenever the recipe or its detail is missing. setTitle and setUrl can
 * override the title and the image, and these overrides take priority when they are non-empty.
 * Ingredient groups and nutritional facts are wrapped in their own view data classes on every
 * call. The recipe link, tags and tips have no source here and come back as null or an empty list.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.controller.viewdata.IngredientGroupViewData;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.controller.viewdata.RecipeViewData;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class RecipeViewDataImplOverture implements RecipeViewData {
    private RecipeOverture recipe;

    /**
     * Optional overrides: a null or empty value lets the getter fall back to the detail.
     */
    private String title;
    private String url;

    public RecipeViewDataImplOverture(RecipeOverture recipe) {
        this.recipe = recipe;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getId() {
        if (isValidRecipe()) {
            return recipe.detail().id();
        } else {
            return null;
        }
    }

    @Override
    public String getTitle() {
        if (title != null && !title.isEmpty()) {
            return title;
        } else if (isValidRecipe()) {
            return recipe.detail().displayName();
        } else {
            return null;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getImage() {
        // The url set through setUrl is served as the image, ahead of the detail's image URL.
        if (url != null && !url.isEmpty()) {
            return url;
        } else if (isValidRecipe()) {
            return recipe.detail().imageUrl();
        } else {
            return null;
        }
    }

    @Override
    public String getRecipeUrl() {
        return null;
    }

    @Override
    public String getPortions() {
        if (isValidRecipe()) {
            // Portions and times pass through safeTrim; the other text fields are returned as the
            // detail holds them.
            return StringUtils.safeTrim(recipe.detail().portions());
        } else {
            return null;
        }
    }

    @Override
    public String getDifficulty() {
        if (isValidRecipe()) {
            return recipe.detail().difficultyLevel();
        } else {
            return null;
        }
    }

    @Override
    public String getPreparationTime() {
        if (isValidRecipe()) {
            return StringUtils.safeTrim(recipe.detail().prepTime());
        } else {
            return null;
        }
    }

    @Override
    public String getCookTime() {
        if (isValidRecipe()) {
            return StringUtils.safeTrim(recipe.detail().cookTime());
        } else {
            return null;
        }
    }

    @Override
    public List<String> getProductReferences() {
        if (isValidRecipe()) {
            // Returns whatever list the detail gives for a valid recipe, and a new empty list
            // otherwise.
            return recipe.detail().productReferences();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<IngredientGroupViewData> getIngredientGroups() {
        if (isValidRecipe()) {
            List<IngredientGroupViewData> ingredientGroupViewDataList = new ArrayList<>();
            // Builds new wrappers in source order on each call; a null group still gets a wrapper,
            // and that wrapper returns an empty title and an empty ingredient list.
            for (RecipeOverture.IngredientGroup ingredientGroup : recipe.detail().ingredientGroups()) {
                ingredientGroupViewDataList.add(new IngredientGroupViewDataImplOverture(ingredientGroup));
            }
            return ingredientGroupViewDataList;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public String getPreparationSteps() {
        if (isValidRecipe()) {
            return recipe.detail().preparationSteps();
        } else {
            return null;
        }
    }

    @Override
    public List<String> getTags() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getTips() {
        return new ArrayList<>();
    }

    @Nullable
    @Override
    public RecipeNutritionalFactsViewData getNutritionalFacts() {
        if (isValidRecipe()) {
            // Builds a new facts object over the same detail on each call; the subclass without
            // nutritional facts overrides this to return null.
            return new RecipeNutritionalFactsViewDataOverture(recipe.detail());
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public String getTypeOfDish() {
        if (isValidRecipe()) {
            return recipe.detail().typeOfDish();
        } else {
            return null;
        }
    }

    private boolean isValidRecipe() {
        // Guard for every detail-backed getter: both the recipe and its detail must be non-null.
        return recipe != null && recipe.detail() != null;
    }
}
