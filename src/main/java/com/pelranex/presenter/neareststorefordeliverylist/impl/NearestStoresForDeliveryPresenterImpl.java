/*
 * Drives the screen where a shopper picks the store that handles a delivery. On attach it rebuilds
 * the listener proxy, clears the cached list and button state, and shows a placeholder. It then
 * starts two independent checkout-service requests: the store list and the current store. Both
 * results meet in updateSelection and updateConfirmButtonVisibility, which read the shared fields,
 * so the current store is preselected once both have arrived, in either order. Confirm either
 * leaves at once or sends the chosen store number and leaves on success.
 */
package com.pelranex.presenter.neareststorefordeliverylist.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.controller.viewdata.NearestStoreForDeliveryViewData;
import com.pelranex.controller.viewdata.impl.NearestStoreForDeliveryViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.neareststorefordeliverylist.NearestStoresForDeliveryPresenter;
import com.pelranex.presenter.neareststorefordeliverylist.NearestStoresForDeliveryPresenterListenerProxy;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.service.ecom.checkout.CheckoutService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class NearestStoresForDeliveryPresenterImpl extends PresenterImpl<NearestStoresForDeliveryPresenter.Listener> implements NearestStoresForDeliveryPresenter {

    private final CheckoutService checkoutService;
    private final SCRATCHDispatchQueue uiQueue;
    private final LocalizedStringSource localizedStringSource;
    /**
     * Null means nothing has arrived since attach, which is distinct from an empty list; it forces
     * the first result to be displayed.
     */
    private List<NearestStoreForDelivery> nearestStores = null;
    /**
     * Row last reported by the view; once set, updateSelection no longer applies the current
     * store.
     */
    private Integer userSelection = null;
    /**
     * Row whose number matches favouriteStore; confirming with this same row leaves without an
     * update request.
     */
    private Integer favouriteStoreIndex = null;
    /**
     * Last value sent to the view; null forces the next update to send even an unchanged value.
     */
    private Boolean isConfirmButtonVisible = null;
    /**
     * Built without a listener until attach, and again after detach, so view calls before attach
     * or after detach reach no listener.
     */
    private @Nonnull
    NearestStoresForDeliveryPresenterListenerProxy proxyListener = new NearestStoresForDeliveryPresenterListenerProxy();
    /**
     * Stays at its previous value, initially null, when the store request fails.
     */
    private StoreDetailOverture favouriteStore;

    NearestStoresForDeliveryPresenterImpl(CheckoutService checkoutService, SCRATCHDispatchQueue uiQueue, LocalizedStringSource localizedStringSource) {
        super(uiQueue);

        this.checkoutService = checkoutService;
        this.uiQueue = uiQueue;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(@Nonnull Listener listener) {
        super.attachListener(listener);

        // Must be replaced before the calls below so their view updates reach the new listener.
        proxyListener = new NearestStoresForDeliveryPresenterListenerProxy(listener, uiQueue);
        nearestStores = null;
        isConfirmButtonVisible = null;

        // Always shows the placeholder, because nearestStores was just cleared; the next line
        // likewise always sends false.
        showPlaceholderIfNeeded();
        updateConfirmButtonVisibility();
        fetchStoresForDeliveryAndUpdateUi();
        fetchFavouriteStoreAndUpdateSelection();
    }

    @Override
    public void detachListener() {
        super.detachListener();

        proxyListener = new NearestStoresForDeliveryPresenterListenerProxy();
    }

    private void fetchFavouriteStoreAndUpdateSelection() {
        safeObserve(
                checkoutService.getStore(),
                new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, NearestStoresForDeliveryPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<StoreDetailOverture> result, @Nonnull NearestStoresForDeliveryPresenterImpl presenter) {
                        // The selection and button are still refreshed on failure, so the state
                        // stays consistent with whatever favouriteStore already held.
                        if (result.isSuccess()) {
                            presenter.favouriteStore = result.getSuccessValue();
                        }
                        presenter.updateSelection();
                        presenter.updateConfirmButtonVisibility();
                    }
                }, this);
    }

    private void fetchStoresForDeliveryAndUpdateUi() {
        // Uses plain consumers rather than safeObserve, so results reach this instance directly
        // and go out through whichever proxyListener is current.
        checkoutService.getStoresForDelivery()
                .then(new SCRATCHConsumer<List<NearestStoreForDelivery>>() {
                    @Override
                    public void accept(List<NearestStoreForDelivery> nearestStoreForDeliveries) {
                        updateUi(nearestStoreForDeliveries);
                    }
                }, new SCRATCHConsumer<SCRATCHOperationError>() {
                    @Override
                    public void accept(SCRATCHOperationError scratchOperationError) {
                        handleError(scratchOperationError);
                    }
                });
    }

    private void handleError(SCRATCHOperationError error) {
        // Code 16012 becomes the invalid-address empty state, 16011 the shipping-address error,
        // and any other code the store-list error.
        switch (error.getCode()) {
            case 16012:
                String message = localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_INVALID_ADDRESS);
                proxyListener.displayNoResults(LocalImageKey.NEAREST_STORES_INVALID_ADDRESS_IMAGE, message);
                break;
            case 16011:
                notifyFailedRetrievedShippingAddressError();
                break;
            default:
                notifyFailedRetrievedStoreListError();
        }
    }

    private static List<NearestStoreForDeliveryViewData> makeNearestStoresViewDataList(List<NearestStoreForDelivery> nearestStores, LocalizedStringSource localizedStringSource) {
        // Keeps the service order, so row positions in the view match indexes into nearestStores.
        List<NearestStoreForDeliveryViewData> storeViewDataList = new ArrayList<>(nearestStores.size());

        for (NearestStoreForDelivery store : nearestStores) {
            storeViewDataList.add(new NearestStoreForDeliveryViewDataImpl(store, localizedStringSource));
        }

        return storeViewDataList;
    }

    private void showPlaceholderIfNeeded() {
        if (SCRATCHCollectionUtils.isNullOrEmpty(nearestStores)) {
            proxyListener.showPlaceholder();
        }
    }

    private void updateConfirmButtonVisibility() {
        // Despite its name, this is true only when the list has stores. Example: three stores and
        // no selection give false; the user tapping row 1 makes it true.
        boolean showPlaceholder = SCRATCHCollectionUtils.isNotEmpty(nearestStores);
        boolean userMadeSelection = userSelection != null || favouriteStoreIndex != null;
        boolean isConfirmVisible = showPlaceholder && userMadeSelection;
        // The null check short-circuits first, so the Boolean is never unboxed while null.
        if (isConfirmButtonVisible == null || isConfirmVisible != isConfirmButtonVisible) {
            proxyListener.setConfirmButtonVisible(isConfirmVisible);
            isConfirmButtonVisible = isConfirmVisible;
        }
    }

    private void updateUi(List<NearestStoreForDelivery> storeList) {
        // The list must be stored before updateSelection runs, because that method reads
        // this.nearestStores.
        notifyNearestStoreViewDataListChangedIfNeeded(storeList);
        updateSelection();
        updateConfirmButtonVisibility();
    }

    private void notifyNearestStoreViewDataListChangedIfNeeded(List<NearestStoreForDelivery> nearestStores) {
        // Equal lists are not re-rendered. An empty result is stored too, so a later identical
        // empty result does not repeat the no-results message.
        if (this.nearestStores == null || !this.nearestStores.equals(nearestStores)) {
            if (SCRATCHCollectionUtils.isNotEmpty(nearestStores)) {
                proxyListener.displayNearestStoreForDeliveryViewDataList(makeNearestStoresViewDataList(nearestStores, localizedStringSource));
            } else {
                String message = localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_NO_STORES_DELIVER);
                proxyListener.displayNoResults(LocalImageKey.NEAREST_STORES_NO_STORES_IMAGE, message);
            }

            this.nearestStores = nearestStores;
        }
    }

    private void updateSelection() {
        // Skips preselection if the user already picked a row, if the current store is unknown, or
        // if there are no stores to match against.
        if (userSelection != null || favouriteStore == null || SCRATCHCollectionUtils.isNullOrEmpty(nearestStores)) {
            return;
        }

        for (int i = 0; i < nearestStores.size(); i++) {
            final NearestStoreForDelivery store = nearestStores.get(i);
            final String storeNumber = SCRATCHStringUtils.defaultString(store.number());
            final String favouriteStoreNumber = SCRATCHStringUtils.defaultString(favouriteStore.number());

            // The first store whose number matches wins. Example: a matching number at index 2
            // sets favouriteStoreIndex to 2 and tells the view to select row 2.
            if (favouriteStoreNumber.equals(storeNumber)) {
                favouriteStoreIndex = i;
                proxyListener.selectStore(favouriteStoreIndex);
                break;
            }
        }
    }

    @Override
    public void selectStore(int position) {
        // No bounds check here; confirm later uses this value to index nearestStores.
        userSelection = position;
        updateConfirmButtonVisibility();
    }

    @Override
    public void confirm() {
        // With the current store at row 2, tapping 2 or tapping nothing just leaves; tapping 0
        // sends store 0's number.
        if (userSelection == null || Objects.equals(userSelection, favouriteStoreIndex)) {
            proxyListener.leave();
        } else {
            updateStore(nearestStores.get(userSelection));
        }
    }

    private void updateStore(final NearestStoreForDelivery selectedStore) {
        // Cleared in the callback on both success and failure.
        proxyListener.showBlockingLoading(true);

        // first() limits the observation to the update's first result, so the callback runs once
        // per confirm.
        safeObserve(
                checkoutService
                        .updateStore(selectedStore.number())
                        .first(),
                new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, NearestStoresForDeliveryPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<Void> result, @Nonnull NearestStoresForDeliveryPresenterImpl presenter) {
                        // Uses the listener handed to the callback rather than proxyListener.
                        listener.showBlockingLoading(false);
                        if (result.isSuccess()) {
                            listener.leave();
                        } else {
                            String message = presenter.localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_FAILED_UPDATE);

                            listener.showLoadingError(message);
                        }
                    }
                }, this);
    }

    private void notifyFailedRetrievedShippingAddressError() {
        notifyError(LocalizedString.CHECKOUT_FAILED_RETRIEVED_SHIPPING_ADDRESS);
    }

    private void notifyFailedRetrievedStoreListError() {
        notifyError(LocalizedString.CHECKOUT_CHANGE_STORE_ERROR_RETRIEVING_STORE_LIST);
    }

    /**
     * Shared by both error paths: looks up the message and shows it as a loading error.
     */
    private void notifyError(LocalizedString errorString) {
        String message = localizedStringSource.get(errorString);
        proxyListener.showLoadingError(message);
    }
}
