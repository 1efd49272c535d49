/*
 * Changes the favorite store through StoreController and reports the outcome to the view listener.
 * updateStore shows the loading indicator and subscribes to the first CallbackResultViewData from
 * setFavoriteStore. The callback hides the indicator and either leaves or shows a localized
 * failure message. Unlike the IGA variant, this presenter records no analytics.
 */
package com.pelranex.presenter.storelocator.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.storelocator.StoreLocatorPresenter;

import javax.annotation.Nonnull;

public class StoreLocatorPresenterPelranex extends PresenterImpl<StoreLocatorPresenter.Listener> implements StoreLocatorPresenter {

    private final StoreController storeController;
    private final LocalizedStringSource stringSource;

    public StoreLocatorPresenterPelranex(StoreController storeController, SCRATCHDispatchQueue uiDispatchQueue, LocalizedStringSource stringSource) {
        super(uiDispatchQueue);
        this.storeController = storeController;
        this.stringSource = stringSource;
    }

    @Override
    public void updateStore(@Nonnull StoreSummaryViewData store) {
        Listener strongListener = strongListener();

        if (strongListener != null) {
            strongListener.setLoadingVisible(true);
        }

        // first() limits the subscription to one result, so the listener is updated once per call.
        storeController.setFavoriteStore(store)
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<CallbackResultViewData<Boolean>, StoreLocatorPresenterPelranex>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, CallbackResultViewData<Boolean> data, @Nonnull StoreLocatorPresenterPelranex parent) {
                        // The listener is read again because it may have been detached while the
                        // update ran; if it is gone, the result is dropped and the indicator is
                        // never hidden.
                        Listener strongListener = parent.strongListener();

                        if (strongListener != null) {
                            strongListener.setLoadingVisible(false);
                            if (data.isSuccess()) {
                                strongListener.leave();
                            } else {
                                strongListener.displayErrorAlert(stringSource.get(LocalizedString.CHOOSE_STORE_FAILED_UPDATE));
                            }
                        }
                    }
                });
    }
}
