/*
 * Contract for a presenter that changes the user's store: the view calls updateStore, and the
 * presenter reports back through Listener callbacks that toggle a loading indicator, show an error
 * alert or leave the screen.
 */
package com.pelranex.presenter.storelocator;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.presenter.Presenter;

import javax.annotation.Nonnull;

public interface StoreLocatorPresenter extends Presenter<StoreLocatorPresenter.Listener> {

    @ObjectiveCName("updateStore:")
    void updateStore(@Nonnull StoreSummaryViewData store);

    interface Listener {

        @ObjectiveCName("setLoadingVisible:")
        void setLoadingVisible(boolean isVisible);

        @ObjectiveCName("displayErrorAlert:")
        void displayErrorAlert(@Nonnull String message);

        void leave();
    }
}
