/*
 * Handles Flipp products in flyers: filtering annotations against the favourite shopping list and
 * handling taps on a product. Tap handling reports back through a listener that extends
 * OnProductClickedListener with favourite-list callbacks.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.FlippAnnotationViewData;
import com.pelranex.controller.viewdata.FlippProductViewData;

import java.util.List;

import javax.annotation.Nonnull;

public interface FlippController {
    /**
     * Gets an add callback, a delete callback and a delete-error callback, which receives a
     * non-null message.
     */
    interface OnFlippProductClickedListener extends OnProductClickedListener {

        @ObjectiveCName("didAddFlippProductToFavouriteShoppingList")
        void onFlippProductAddedToFavouriteShoppingList();

        @ObjectiveCName("didDeleteFlippProductFromFavouriteShoppingList")
        void onFlippProductDeletedFromFavouriteShoppingList();

        @ObjectiveCName("showFlippProductDeleteError:")
        void showFlippProductDeleteError(@Nonnull String errorMessage);

    }

    /**
     * Takes a non-null list of annotations and returns a non-null observable of an annotation
     * list.
     */
    @ObjectiveCName("flippProductsFromFavouriteShoppingList:")
    @Nonnull
    SCRATCHObservable<List<FlippAnnotationViewData>> getFlippProductsFromFavouriteShoppingList(@Nonnull List<FlippAnnotationViewData> annotationViewDataList);


    @ObjectiveCName("didClickOnFlippProduct:with:")
    void onFlippProductClicked(@Nonnull FlippProductViewData flippProductViewData, @Nonnull OnFlippProductClickedListener listener);
}
