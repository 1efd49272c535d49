/*
 * Merges the recipe-cell, product-cell, featured-offer-cell and link navigation contracts into one
 * delegate for the home screen, and adds three screen-level destinations for the recipe list, the
 * product list and the screen named Voila.
 */
package com.pelranex.viewmodel.home;

import com.pelranex.routes.LinkNavigationDelegate;
import com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellNavigationDelegate;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegate;
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface HomeNavigationDelegate extends RecipeCellNavigationDelegate, ProductCellNavigationDelegate, FeaturedOfferCellNavigationDelegate, LinkNavigationDelegate {
    void navigateToRecipeList();
    void navigateToProductList();
    void navigateToVoila();
}
