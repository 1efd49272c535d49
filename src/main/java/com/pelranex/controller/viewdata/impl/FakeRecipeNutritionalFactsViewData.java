/*
 * Supplies fixed nutrition values for a recipe, all as strings. The fibers value appears at
 * random, so the view can be tested with that line both present and absent. The rest are constant
 * and describe a 1 cup (250 mL) serving.
 */
package com.pelranex.controller.viewdata.impl;

public class FakeRecipeNutritionalFactsViewData extends BaseRecipeNutritionalFactsViewData {

    /**
     * Returns "1" or null depending on the coin flip below, so two calls can differ.
     */
    @Override
    public String getFibers() {
        return showValue() ? "1" : null;
    }

    /**
     * Math.random yields a value in [0, 1), so this is true about half the time.
     */
    private boolean showValue() {
        return Math.random() < .5;
    }

    @Override
    public String getCalcium() {
        return "2";
    }

    @Override
    public String getCalories() {
        return "60";
    }

    @Override
    public String getCarbohydrates() {
        return "7";
    }

    @Override
    public String getCarbohydratesPercentage() {
        return "2";
    }

    @Override
    public String getCholesterol() {
        return "10";
    }

    @Override
    public String getDescription() {
        return "Per 1 cup (250 mL)";
    }

    @Override
    public String getFat() {
        return "2";
    }

    @Override
    public String getFatPercentage() {
        return "3";
    }

    @Override
    public String getFibersPercentage() {
        return "4";
    }

    @Override
    public String getIron() {
        return "4";
    }

    @Override
    public String getProtein() {
        return "3";
    }

    @Override
    public String getSaturated() {
        return "3";
    }

    @Override
    public String getSaturatedPercentage() {
        return "3";
    }

    @Override
    public String getSodium() {
        return "480";
    }
    @Override
    public String getSodiumPercentage() {
        return "20";
    }

    @Override
    public String getSugars() {
        return "2";
    }

    @Override
    public String getTrans() {
        return "1";
    }

    @Override
    public String getVitaminA() {
        return "6";
    }

    @Override
    public String getVitaminC() {
        return "1";
    }
}
