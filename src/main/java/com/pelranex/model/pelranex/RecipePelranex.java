/*
 * Declares a serializable recipe whose detail bundles a name, image, timings, tags, tips,
 * ingredients, preparation steps and nutrition values. All of these are held as strings or string
 * lists, except the ingredient list.
 */
package com.pelranex.model.pelranex;

import java.io.Serializable;
import java.util.List;

public interface RecipePelranex extends Serializable {

    public interface Detail extends Serializable {
        String id();
        String displayName();
        String imageUrl();
        String portions();
        String cookTime();
        String prepTime();
        String totalTime();
        List<String> tags();
        List<String> tips();
        List<Ingredient> ingredients();
        String preparationSteps();
        String nutritionalServing();
        String calories();
        String potassium();
        String fibre();
        String sugar();
        String sodium();
        String protein();
        String cholesterol();
        String saturatedFat();
        String carbohydrates();
        String fat();
    }

    /**
     * Each ingredient gives its description, plus its quantity both as written and in metric form.
     */
    interface Ingredient extends Serializable {
        String ingredientDescription();
        String quantity();
        String quantityInMetrics();
    }

    Detail detail();
}
