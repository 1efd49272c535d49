/*
 * The contract between a nearest-store-for-delivery screen and its presenter. The view reports a
 * picked row through selectStore and a confirmation through confirm. The presenter drives the view
 * through Listener: loading and error states, the placeholder, the store list or an empty result,
 * a preselected row, and the confirm button.
 */
package com.pelranex.presenter.neareststorefordeliverylist;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.NearestStoreForDeliveryViewData;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.resources.Image;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NearestStoresForDeliveryPresenter extends Presenter<NearestStoresForDeliveryPresenter.Listener> {

    void confirm();

    /**
     * The position indexes the list last passed to displayNearestStoreForDeliveryViewDataList; the
     * presenter uses it unchecked when confirming.
     */
    @ObjectiveCName("selectStore:")
    void selectStore(int position);

    @ParametersAreNonnullByDefault
    interface Listener {

        void leave();

        @ObjectiveCName("showLoadingError:")
        void showLoadingError(@Nonnull String message);

        void showPlaceholder();

        @ObjectiveCName("displayNearestStoreForDeliveryViewDataList:")
        void displayNearestStoreForDeliveryViewDataList(@Nonnull List<NearestStoreForDeliveryViewData> viewData);

        @ObjectiveCName("displayNoResults:message:")
        void displayNoResults(@Nonnull Image messageIcon, @Nonnull String message);

        /**
         * The presenter calls this to highlight a row itself; it is the opposite direction from
         * the presenter's selectStore.
         */
        @ObjectiveCName("selectStore:")
        void selectStore(int index);

        void showBlockingLoading(boolean shown);

        @ObjectiveCName("setConfirmButtonVisible:")
        void setConfirmButtonVisible(boolean isConfirmButtonVisible);
    }
}
