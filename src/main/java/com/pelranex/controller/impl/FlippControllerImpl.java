/*
 * Links flyer products to the user's favourite shopping list by matching each product name against
 * the display names of keyword items. getFlippProductsFromFavouriteShoppingList fetches the
 * favourite list and then its detail, and emits the given annotations whose product appears in
 * that list. onFlippProductClicked acts as a toggle. With no favourite list, it asks the listener
 * to show a create-list dialog and adds the product to the new list. If the product is already a
 * keyword item, it deletes that item; otherwise it adds the product. Each step handles only the
 * first emission of the shopping list controller's observables and reports its outcome through the
 * listener. A flag in key-value storage limits the "product was added" message to the first
 * successful add.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.FlippController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.ShoppingListCreationDialogListener;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.FlippAnnotationViewData;
import com.pelranex.controller.viewdata.FlippProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.NoResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class FlippControllerImpl implements FlippController {

    /**
     * Once this flag is stored as true, the added-product message is not shown again unless the
     * storage entry is removed.
     */
    private static final String PRODUCT_WAS_ADDED_MESSAGE_SHOWN_KEY = "PRODUCT_WAS_ADDED_MESSAGE_SHOWN_KEY";
    private final ShoppingListController shoppingListController;
    private final LocalizedStringSource localizedStringSource;
    private final SCRATCHKeyValueStorage keyValueStorage;

    public FlippControllerImpl(ShoppingListController shoppingListController, LocalizedStringSource localizedStringSource, SCRATCHKeyValueStorage keyValueStorage) {
        this.shoppingListController = shoppingListController;
        this.localizedStringSource = localizedStringSource;
        this.keyValueStorage = keyValueStorage;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<List<FlippAnnotationViewData>> getFlippProductsFromFavouriteShoppingList(@Nonnull final List<FlippAnnotationViewData> flippAnnotationViewDataList) {
        // Returned before any fetch completes; it is filled only after both the favourite list and
        // its detail arrive.
        final SCRATCHObservableImpl<List<FlippAnnotationViewData>> observable = new SCRATCHObservableImpl<>(true);
        // Only the first emission of the favourite cart is handled, so later changes to the cart
        // do not run this lookup again.
        shoppingListController.getFavouriteCartViewData().first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<ShoppingListViewData>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, @Nullable CallbackResultViewData<ShoppingListViewData> shoppingListViewDataCallback) {
                getFlippProductsFromFavouriteShoppingList(flippAnnotationViewDataList, shoppingListViewDataCallback, observable);
            }
        });
        return observable;
    }

    @Override
    public void onFlippProductClicked(@Nonnull final FlippProductViewData flippProductViewData, @Nonnull final OnFlippProductClickedListener onFlippProductClickedListener) {
        shoppingListController.getFavouriteCartViewData().first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<ShoppingListViewData>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<ShoppingListViewData> shoppingListViewDataCallback) {
                // A failed lookup and a missing favourite list are treated alike: the user is
                // offered a new list instead of being shown an error.
                if (!shoppingListViewDataCallback.isSuccess() || shoppingListViewDataCallback.getResult() == null) {
                    showCreateShoppingListDialog(flippProductViewData, onFlippProductClickedListener);
                } else {
                    getFavouriteShoppingListDetailForClickedFlippProduct(flippProductViewData, onFlippProductClickedListener, shoppingListViewDataCallback);
                }
            }
        });
    }

    /**
     * Fetches the favourite list's detail, then searches it for a keyword item named like the
     * product. A match is deleted and no match leads to an add. The search fetches the detail
     * again, and the deletion uses the detail fetched here.
     */
    private void getFavouriteShoppingListDetailForClickedFlippProduct(@Nonnull final FlippProductViewData flippProductViewData, @Nonnull final OnFlippProductClickedListener onFlippProductClickedListener,
                                                                      final CallbackResultViewData<ShoppingListViewData> shoppingListViewDataCallback) {
        shoppingListController.getShoppingListDetail(shoppingListViewDataCallback.getResult()).first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<ShoppingListDetailViewData>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, final CallbackResultViewData<ShoppingListDetailViewData> shoppingListDetailViewDataCallback) {
                if (shoppingListDetailViewDataCallback.isSuccess() && shoppingListDetailViewDataCallback.getResult() != null) {
                    getFlippProductShoppingListItemViewData(flippProductViewData, shoppingListViewDataCallback.getResult()).first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<ShoppingListItemViewData>>() {
                        @Override
                        public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<ShoppingListItemViewData> shoppingListItemViewDataCallback) {
                            if (shoppingListItemViewDataCallback.isSuccess() && shoppingListItemViewDataCallback.getResult() != null) {
                                deleteFlippProductKeyword(shoppingListItemViewDataCallback, shoppingListDetailViewDataCallback, onFlippProductClickedListener);
                            } else {
                                addFlippProductToShoppingList(flippProductViewData, shoppingListViewDataCallback.getResult(), onFlippProductClickedListener);
                            }
                        }
                    });
                } else {
                    // The listener receives the localized message of the result's own error.
                    onFlippProductClickedListener.showFavouriteShoppingListDetailFetchError(shoppingListDetailViewDataCallback.getError().getLocalizedMessage());
                }
            }
        });
    }

    /**
     * If a list is created, the product is added to that new list instead of to a favourite list.
     * If the dialog is cancelled, the listener gets the create-list error as a product-add error.
     */
    private void showCreateShoppingListDialog(@Nonnull final FlippProductViewData flippProductViewData, @Nonnull final OnFlippProductClickedListener onFlippProductClickedListener) {
        onFlippProductClickedListener.showCreateShoppingListDialog(new ShoppingListCreationDialogListener() {
            @Override
            public void onShoppingListCreated(@Nonnull ShoppingListViewData shoppingListViewData) {
                addFlippProductToShoppingList(flippProductViewData, shoppingListViewData, onFlippProductClickedListener);
            }

            @Override
            public void onDialogCanceled() {
                onFlippProductClickedListener.showProductAddError(localizedStringSource.get(LocalizedString.FLYER_CREATE_SHOPPING_LIST_ERROR));
            }
        });
    }

    /**
     * Removes the matched keyword item from the fetched detail. Success and failure are reported
     * through separate listener methods.
     */
    private void deleteFlippProductKeyword(CallbackResultViewData<ShoppingListItemViewData> shoppingListItemViewDataCallback, CallbackResultViewData<ShoppingListDetailViewData> shoppingListDetailViewDataCallback, @Nonnull final OnFlippProductClickedListener onFlippProductClickedListener) {
        shoppingListController.deleteShoppingListItem(shoppingListItemViewDataCallback.getResult(), shoppingListDetailViewDataCallback.getResult()).first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<NoResults>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<NoResults> noResultsViewDataCallbackResultViewData) {
                if (noResultsViewDataCallbackResultViewData.isSuccess()) {
                    onFlippProductClickedListener.onFlippProductDeletedFromFavouriteShoppingList();
                } else {
                    onFlippProductClickedListener.showFlippProductDeleteError(noResultsViewDataCallbackResultViewData.getError().getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Emits the first keyword item whose display name exactly equals the product name, using
     * case-sensitive equals. A failed fetch and a missing match both emit an error result, which
     * the caller treats as "not yet in the list" and so adds the product.
     */
    private SCRATCHObservable<CallbackResultViewData<ShoppingListItemViewData>> getFlippProductShoppingListItemViewData(@Nonnull final FlippProductViewData flippProductViewData, final ShoppingListViewData shoppingListViewData) {
        final SCRATCHObservableImpl<CallbackResultViewData<ShoppingListItemViewData>> observable = new SCRATCHObservableImpl<>(true);
        shoppingListController.getShoppingListDetail(shoppingListViewData).first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<ShoppingListDetailViewData>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<ShoppingListDetailViewData> shoppingListDetailViewDataCallbackResultViewData) {
                if (shoppingListDetailViewDataCallbackResultViewData.isSuccess()) {
                    for (ShoppingListItemViewData shoppingListItemViewData : shoppingListDetailViewDataCallbackResultViewData.getResult().getShoppingListItems()) {
                        if (shoppingListItemViewData.getType() == ShoppingListItemViewData.Type.keyword && shoppingListItemViewData.getKeywordViewData().getDisplayName().equals(flippProductViewData.getName())) {
                            observable.notifyEvent(new CallbackResultViewDataImpl<>(shoppingListItemViewData));
                            // Returning here stops at the first match, so only one event is
                            // emitted even when several items share the name.
                            return;
                        }
                    }
                    observable.notifyEvent(new CallbackResultViewDataImpl<>("Not found"));
                } else {
                    observable.notifyEvent(new CallbackResultViewDataImpl<>("Not found"));
                }
            }
        });
        return observable;
    }

    /**
     * On success, the listener is told first and the one-time message may follow. On failure, the
     * listener gets the localized add-to-cart error.
     */
    private void addFlippProductToShoppingList(@Nonnull final FlippProductViewData flippProductViewData, final ShoppingListViewData shoppingListViewData, @Nonnull final OnFlippProductClickedListener onFlippProductClickedListener) {
        shoppingListController.addFlippProductToShoppingList(flippProductViewData, shoppingListViewData).first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<NoResults>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<NoResults> result) {
                if (result.isSuccess()) {
                    onFlippProductClickedListener.onFlippProductAddedToFavouriteShoppingList();
                    showProductWasAddedMessageIfNecessary(onFlippProductClickedListener, shoppingListViewData);
                } else {
                    onFlippProductClickedListener.showProductAddError(localizedStringSource.get(LocalizedString.ADD_PRODUCT_TO_CART_ERROR));
                }
            }
        });
    }

    private boolean productWasAddedMessageShown() {
        // Defaults to false when the key was never written, so the first successful add on a fresh
        // storage shows the message.
        return keyValueStorage.getBoolean(PRODUCT_WAS_ADDED_MESSAGE_SHOWN_KEY, false);
    }

    private void showProductWasAddedMessageIfNecessary(@Nonnull OnFlippProductClickedListener onFlippProductClickedListener, ShoppingListViewData shoppingListViewData) {
        if (!productWasAddedMessageShown()) {
            // The message is formatted with the target list's name as its only argument.
            onFlippProductClickedListener.showProductWasAddedMessage(localizedStringSource.get(LocalizedString.FLYER_PRODUCT_WAS_ADDED, Collections.singletonList(shoppingListViewData.getName())));
            // The flag is written after showing the message. For example, the first add to a list
            // named "Groceries" shows the message, and every later add, to any list, shows
            // nothing.
            keyValueStorage.putBoolean(PRODUCT_WAS_ADDED_MESSAGE_SHOWN_KEY, true);
        }
    }

    /**
     * Every path notifies the observable: a failed or empty favourite lookup emits an empty list,
     * so the caller never waits without an answer.
     */
    private void getFlippProductsFromFavouriteShoppingList(final List<FlippAnnotationViewData> flippAnnotationViewDataList, CallbackResultViewData<ShoppingListViewData> shoppingListViewDataCallback, final SCRATCHObservableImpl<List<FlippAnnotationViewData>> observable) {
        if (shoppingListViewDataCallback.isSuccess() && shoppingListViewDataCallback.getResult() != null) {
            shoppingListController.getShoppingListDetail(shoppingListViewDataCallback.getResult()).first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<ShoppingListDetailViewData>>() {
                @Override
                public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<ShoppingListDetailViewData> shoppingListDetailViewDataCallback) {
                    getFlippProductsFromFavouriteShoppingListDetail(flippAnnotationViewDataList, shoppingListDetailViewDataCallback, observable);
                }
            });
        } else {
            observable.notifyEvent(new ArrayList<FlippAnnotationViewData>());
        }
    }

    /**
     * Builds the result in shopping list item order by comparing every item with every annotation.
     * A null, failed or empty detail result emits an empty list.
     */
    private void getFlippProductsFromFavouriteShoppingListDetail(List<FlippAnnotationViewData> flippAnnotationViewDataList, CallbackResultViewData<ShoppingListDetailViewData> shoppingListDetailViewDataCallback, SCRATCHObservableImpl<List<FlippAnnotationViewData>> observable) {
        List<FlippAnnotationViewData> favoriteFlippProducts = new ArrayList<>();
        if (shoppingListDetailViewDataCallback != null && shoppingListDetailViewDataCallback.isSuccess() && shoppingListDetailViewDataCallback.getResult() != null) {
            for (ShoppingListItemViewData shoppingListItemViewData : shoppingListDetailViewDataCallback.getResult().getShoppingListItems()) {
                for (FlippAnnotationViewData flippAnnotationViewData : flippAnnotationViewDataList) {
                    if (shoppingListItemViewData.getType() == ShoppingListItemViewData.Type.keyword
                            && flippAnnotationViewData.getFlippProductViewData().getName().equals(shoppingListItemViewData.getKeywordViewData().getDisplayName())
                            && !favoriteFlippProducts.contains(flippAnnotationViewData)) {
                        favoriteFlippProducts.add(flippAnnotationViewData);
                    }
                }
            }

            observable.notifyEvent(favoriteFlippProducts);
        } else {
            observable.notifyEvent(new ArrayList<FlippAnnotationViewData>());
        }
    }
}
