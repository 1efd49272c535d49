/*
 * Callbacks from the shopping-list detail screen to its host for sort changes, snackbar text,
 * checkout, check or uncheck actions and the loading indicator, on top of the item adapter's own
 * listener.
 */
package com.pelranex.shoppinglist;

import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;

public interface ShoppingListDetailListener extends AbstractShoppingListItemAdapter.Listener {
    void onSortFieldChanged(ShoppingListDetailViewData.SortField checked);

    void onDisplaySnackbar(String text);

    void onCheckoutClicked();

    void onCheckAllClicked();

    void onUnCheckAllClicked();

    void onCheckUncheckClicked();

    void setLoadingVisible(boolean loadingVisible);
}
