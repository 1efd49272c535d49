/*
 * Extends screen navigation with one call that opens the add-shopping-list popup, taking a
 * non-null dialog listener.
 */
package com.pelranex.viewmodel.recipe.details;

import com.pelranex.controller.ShoppingListCreationDialogListener;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nonnull;

public interface RecipeDetailsNavigationDelegate extends ScreenNavigationDelegate {
    void showAddShoppingListPopup(@Nonnull ShoppingListCreationDialogListener listener);
}
