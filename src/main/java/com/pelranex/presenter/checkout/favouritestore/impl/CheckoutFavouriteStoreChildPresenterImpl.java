/*
 * Loads the checkout's store from the checkout service and turns the result into view calls. While
 * loading, the view gets a placeholder; on success it gets the store summary with edit shown; when
 * the service succeeds without a store it gets a choose-store prompt; on failure it gets an error.
 * Attaching a listener starts the first load and retry starts another. A loaded store also
 * triggers a one-shot check of its phone number that enables or disables the phone control.
 */
package com.pelranex.presenter.checkout.favouritestore.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.controller.viewdata.impl.overture.StoreSummaryViewDataImplOverture;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.checkout.favouritestore.CheckoutFavouriteStoreChildPresenter;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.telephony.TelephonyService;
import com.pelranex.util.StoreUtil;

import javax.annotation.Nonnull;

public class CheckoutFavouriteStoreChildPresenterImpl extends ChildPresenterImpl<CheckoutFavouriteStoreChildPresenter.Listener, CheckoutFavouriteStoreChildPresenter.Parent> implements CheckoutFavouriteStoreChildPresenter {
    private final LocalizedStringSource localizedStringSource;
    private final TelephonyService telephonyService;
    private final AnalyticsController analyticsController;
    private final CheckoutService checkoutService;
    /**
     * Holds the last store from a successful load. It is set to null when the service succeeds
     * with no store and left unchanged when a load fails. notifyFavouriteStore reads this field,
     * so it must be assigned before that call.
     */
    private StoreDetailOverture favouriteStore;

    public CheckoutFavouriteStoreChildPresenterImpl(CheckoutService checkoutService, LocalizedStringSource localizedStringSource, TelephonyService telephonyService, AnalyticsController analyticsController, SCRATCHDispatchQueue uiDispatchQueue) {
        super(uiDispatchQueue);

        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
        this.telephonyService = telephonyService;
        this.analyticsController = analyticsController;
    }

    @Override
    public void attachListener(CheckoutFavouriteStoreChildPresenter.Listener listener) {
        // The base listener is attached first so it is in place before notifyLoading looks it up
        // and shows the placeholder.
        super.attachListener(listener);

        notifyLoading(true);

        subscribeToFavouriteStore();
    }

    @Override
    public void retry() {
        // Subscribes again without showing the placeholder, since notifyLoading(true) is called
        // only from attachListener.
        subscribeToFavouriteStore();
    }

    @Override
    public void call(@Nonnull StoreSummaryViewData store) {
        String phoneNumber = store.getPhoneNumber();
        // A null or empty number does nothing: no call is placed and no analytics event is sent.
        if (!SCRATCHStringUtils.isNullOrEmpty(phoneNumber)) {
            telephonyService.call(phoneNumber);
            analyticsController.trackPhoneCallToStore(store.getName(), phoneNumber);
        }
    }

    private void subscribeToFavouriteStore() {
        safeObserve(checkoutService.getStore(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, CheckoutFavouriteStoreChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull CheckoutFavouriteStoreChildPresenter.Listener listener,
                                   @Nonnull SCRATCHOperationResult<StoreDetailOverture> result,
                                   @Nonnull CheckoutFavouriteStoreChildPresenterImpl presenter) {
                // This runs before the branches and re-enables edit. The error branch then
                // disables edit again through notifyError, so this order decides the final edit
                // state.
                presenter.notifyLoading(false);

                // The success value is read before the success check, but it is used only on the
                // success path.
                StoreDetailOverture store = result.getSuccessValue();

                if (result.isSuccess()) {
                    if (store != null) {
                        presenter.favouriteStore = store;
                        presenter.notifyFavouriteStore();
                        presenter.updateTelephonyAvailability(store.phoneNumber());
                    } else {
                        presenter.favouriteStore = null;
                        String errorString = presenter.localizedStringSource.get(LocalizedString.CHECKOUT_CHANGE_STORE_INVALID_STORE);
                        // Edit remains enabled from the step above but is hidden, so the
                        // choose-store prompt is the only way forward.
                        listener.setEditVisible(false);
                        listener.displayChooseStoreUi(errorString);
                    }
                } else {
                    presenter.notifyError();
                }
            }
        }, this);
    }

    /**
     * With true, the placeholder is shown and edit is disabled. With false, only edit is
     * re-enabled, and the following update or error call replaces the placeholder. Nothing happens
     * when no listener is held.
     */
    private void notifyLoading(boolean loading) {
        CheckoutFavouriteStoreChildPresenter.Listener listener = strongListener();

        if (listener != null) {
            if (loading) {
                listener.showPlaceholder();
            }

            listener.setEditEnabled(!loading);
        }
    }

    private void notifyFavouriteStore() {
        CheckoutFavouriteStoreChildPresenter.Listener listener = strongListener();

        if (listener != null) {
            listener.setEditVisible(true);
            listener.updateFavouriteStore(new StoreSummaryViewDataImplOverture(StoreUtil.makeStoreFromDetail(favouriteStore)));
        }
    }

    private void notifyError() {
        CheckoutFavouriteStoreChildPresenter.Listener listener = strongListener();

        if (listener != null) {
            listener.displayErrorUi(localizedStringSource.get(LocalizedString.CHECKOUT_CANNOT_RETRIEVE_FAVOURITE_STORE));
            listener.setEditEnabled(false);
        }
    }

    private void updateTelephonyAvailability(String phoneNumber) {
        // first() limits the observation to the first canCall value, so the phone control is set
        // once per successful load and later changes are not seen.
        safeObserve(telephonyService.canCall(phoneNumber).first(), new SafeListenerCallbackWithWeakParent<Boolean, CheckoutFavouriteStoreChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull CheckoutFavouriteStoreChildPresenter.Listener listener,
                                   @Nonnull Boolean canCall,
                                   @Nonnull CheckoutFavouriteStoreChildPresenterImpl presenter) {
                listener.setPhoneEnabled(canCall);
            }
        }, this);
    }

    @Override
    public void requestChangeStore() {
        // Without a parent the request is dropped.
        CheckoutFavouriteStoreChildPresenter.Parent parent = parent();
        if (parent != null) {
            parent.requestChangeStore();
        }
    }
}
