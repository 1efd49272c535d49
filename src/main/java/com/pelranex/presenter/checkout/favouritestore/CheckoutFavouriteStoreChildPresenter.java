/*
 * Declares how a checkout child presenter that shows the shopper's favourite store talks to its
 * view and its parent. The view implements Listener to receive display updates, and the parent
 * receives change-store requests. The view reports user actions back through call,
 * requestChangeStore and retry.
 */
package com.pelranex.presenter.checkout.favouritestore;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.presenter.ChildPresenter;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutFavouriteStoreChildPresenter extends ChildPresenter<CheckoutFavouriteStoreChildPresenter.Listener, CheckoutFavouriteStoreChildPresenter.Parent> {

    @ParametersAreNonnullByDefault
    interface Listener {
        @ObjectiveCName("setEditVisible:")
        void setEditVisible(boolean visible);

        @ObjectiveCName("setEditEnabled:")
        void setEditEnabled(boolean enabled);

        @ObjectiveCName("displayChooseStoreUi:")
        void displayChooseStoreUi(@Nonnull String title);

        /**
         * The implementation sends this only when loading starts, together with disabling edit.
         */
        void showPlaceholder();

        @ObjectiveCName("updateFavouriteStore:")
        void updateFavouriteStore(@Nonnull StoreSummaryViewData storeSummaryViewData);

        @ObjectiveCName("displayErrorUi:")
        void displayErrorUi(@Nonnull String errorText);

        @ObjectiveCName("setPhoneEnabled:")
        void setPhoneEnabled(boolean enabled);
    }

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
        @ObjectiveCName("requestChangeStore")
        void requestChangeStore();
    }

    /**
     * The implementation places a call only when the given store has a non-empty phone number.
     */
    @ObjectiveCName("call:")
    void call(@Nonnull StoreSummaryViewData storeSummaryViewData);

    void requestChangeStore();

    void retry();
}
