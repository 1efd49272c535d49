/*
 * Analytics sources naming where a recipe tap came from.
 */
package com.pelranex.service.analytics;

public enum RecipeTapSource {
    HomePage,
    HomePageCarousel,
    Recipes,
    RecipesWeekly,
    Flyer
}
