/*
 * Serializable nutrition facts of a recipe, each a display string: calories, macronutrients,
 * sodium, cholesterol, vitamins and minerals, plus a description. isValid is the one boolean.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface RecipeNutritionalFactsViewData extends Serializable {
    @ObjectiveCName("calories")
    String getCalories();

    @ObjectiveCName("protein")
    String getProtein();

    @ObjectiveCName("fat")
    String getFat();

    @ObjectiveCName("carbohydrates")
    String getCarbohydrates();

    @ObjectiveCName("fibers")
    String getFibers();

    @ObjectiveCName("sodium")
    String getSodium();

    @ObjectiveCName("saturated")
    String getSaturated();

    @ObjectiveCName("sugars")
    String getSugars();
    
    @ObjectiveCName("trans")
    String getTrans();

    @ObjectiveCName("vitaminA")
    String getVitaminA();

    @ObjectiveCName("vitaminC")
    String getVitaminC();

    @ObjectiveCName("calcium")
    String getCalcium();

    @ObjectiveCName("iron")
    String getIron();

    @ObjectiveCName("cholesterol")
    String getCholesterol();

    @ObjectiveCName("description")
    String getDescription();

    boolean isValid();

    /**
     * Percentage strings exist only for sodium, saturated, fat, fibers and carbohydrates; the
     * other nutrients have a value string alone.
     */
    @ObjectiveCName("sodiumPercentage")
    String getSodiumPercentage();

    @ObjectiveCName("saturatedPercentage")
    String getSaturatedPercentage();

    @ObjectiveCName("fatPercentage")
    String getFatPercentage();
    
    @ObjectiveCName("fibersPercentage")
    String getFibersPercentage();
    
    @ObjectiveCName("carbohydratesPercentage")
    String getCarbohydratesPercentage();
}
