/*
 * Changes the selected store through an injected UpdateStoreStrategy and turns its single result
 * into listener callbacks. updateStore shows the loading indicator and observes the first emission
 * of the strategy's operation. handleUpdateStoreResult hides the indicator and, on success,
 * records an analytics event before leaving; otherwise it shows a localized failure message.
 */
package com.pelranex.presenter.storelocator.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.storelocator.StoreLocatorPresenter;
import com.pelranex.presenter.storelocator.UpdateStoreStrategy;
import com.pelranex.service.AnalyticsService;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class StoreLocatorPresenterIGA extends PresenterImpl<StoreLocatorPresenter.Listener> implements StoreLocatorPresenter {

    private final UpdateStoreStrategy updateStoreStrategy;
    private final LocalizedStringSource localizedStringSource;
    private final AnalyticsService analyticsService;

    /**
     * Package-private, so only code in this package, such as the checkout subclass, can create
     * instances.
     */
    StoreLocatorPresenterIGA(UpdateStoreStrategy updateStoreStrategy,
                             LocalizedStringSource localizedStringSource,
                             AnalyticsService analyticsService,
                             SCRATCHDispatchQueue uiDispatchQueue) {
        super(uiDispatchQueue);

        this.updateStoreStrategy = updateStoreStrategy;
        this.localizedStringSource = localizedStringSource;
        this.analyticsService = analyticsService;
    }

    @Override
    public void updateStore(@Nonnull StoreSummaryViewData store) {
        // With no listener attached, the indicator step is skipped but the update still runs.
        Listener listener = strongListener();
        if (listener != null) {
            listener.setLoadingVisible(true);
        }
        // first() keeps only the first result, so the callback fires once per call; safeObserve
        // supplies the listener and the presenter as parent to onEvent.
        safeObserve(updateStoreStrategy.updateStore(store.getStoreNumber()).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, StoreLocatorPresenterIGA>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<Void> result, @Nonnull StoreLocatorPresenterIGA parent) {
                parent.handleUpdateStoreResult(result, listener);
            }
        }, this);
    }

    private void handleUpdateStoreResult(SCRATCHOperationResult<Void> result, StoreLocatorPresenter.Listener listener) {
        listener.setLoadingVisible(false);
        if (result.isSuccess()) {
            // Analytics is tracked only on success, and before leave().
            analyticsService.trackCheckoutChangeStore();
            listener.leave();
        } else {
            listener.displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_FAILED_UPDATE));
        }
    }
}
