/*
 * Describes a full recipe as a read-only, Serializable tree: a wrapper holding one Detail, which
 * carries text fields, nullable Double nutrition and timing values, and lists of related recipe
 * summaries, product references, special features and ingredient groups, each group holding its
 * own ingredients. Only accessors are declared, so instances come from implementing classes, which
 * RecipeOvertureMapper builds from JSON and writes back under the same member names.
 */
package com.pelranex.model.overture;

import java.io.Serializable;
import java.util.List;

public interface RecipeOverture extends Serializable {
    /**
     * Top of the tree; the mapper reads and writes it as the "detail" member of the root object.
     */
    Detail detail();

    interface Detail extends Serializable {
        String preparationSteps();
        String servingSuggestions();
        String difficultyLevel();
        String typeOfDish();
        String wine();
        String nutritionalServing();
        /**
         * Numbers are Double rather than double so a value can be null; the mapper writes each one
         * out only when it is non-null.
         */
        Double nutritionalPerServing();
        Double calories();
        Double protein();
        Double fibers();
        Double fibersPercent();
        Double trans();
        Double saturated();
        Double saturatedPercent();
        Double polyunsaturated();
        Double omega3();
        Double omega6();
        Double monounsaturated();
        Double cholesterol();
        Double sodium();
        Double sodiumPercent();
        Double carbohydrates();
        Double carbohydratesPercent();
        Double sugars();
        Double vitaminA();
        Double vitaminC();
        Double calcium();
        Double iron();
        Double fat();
        Double fatPercentage();
        Double freezeTime();
        Double fridgeTime();
        Double macerationTime();
        String mainKeyword();
        /**
         * Elements use the summary type, so they are mapped by RecipeSummaryOvertureMapper.
         */
        List<RecipeSummaryOverture> relatedRecipes();
        List<String> productReferences();
        List<IngredientGroup> ingredientGroups();
        String imageUrl();
        String displayName();
        String id();
        String prepTime();
        String cookTime();
        String totalTime();
        String portions();
        List<RecipeSummaryOverture.SpecialFeatures> specialFeatures();
    }

    interface IngredientGroup extends Serializable {
        String title();
        String id();
        List<Ingredient> ingredients();
    }

    interface Ingredient extends Serializable {
        String ingredientDescription();
        String keywords();
        String categories();
        String upc();
        String targetValue();
        String orderNumber();
    }
}
