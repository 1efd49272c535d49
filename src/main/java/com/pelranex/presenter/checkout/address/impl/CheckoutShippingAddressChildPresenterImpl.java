/*
 * Binds the shared checkout address presenter to the shipping address. The checkout service's
 * shipping address state drives the display, and updateShippingAddress carries every address
 * change. The shipping-specific localized strings supply the empty, retrieval-failure and
 * update-failure messages.
 */
package com.pelranex.presenter.checkout.address.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.controller.LookUpController;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.ecom.checkout.CheckoutService;

import javax.annotation.Nonnull;

public class CheckoutShippingAddressChildPresenterImpl extends CheckoutAddressChildPresenterImpl {
    /**
     * Source of both the shipping state stream and the shipping update call; it is the only
     * dependency this class keeps beyond those held by the superclass.
     */
    @Nonnull
    private final CheckoutService checkoutService;

    public CheckoutShippingAddressChildPresenterImpl(@Nonnull CheckoutService checkoutService,
                                                     @Nonnull LocalizedStringSource localizedStringSource,
                                                     @Nonnull SCRATCHConnectivityService connectivityService,
                                                     @Nonnull LookUpController lookUpController,
                                                     @Nonnull AddressBookService addressBookService,
                                                     @Nonnull SCRATCHDispatchQueue mainQueue) {
        super(connectivityService, lookUpController, localizedStringSource, addressBookService, mainQueue);
        this.checkoutService = checkoutService;
    }

    @Override
    protected SCRATCHObservable<SCRATCHStateData<Address>> getAddressOperationResultObservable() {
        return checkoutService.getShippingAddress();
    }

    @Override
    protected SCRATCHObservable<SCRATCHOperationResult<Void>> updateAddressOperationResultObservable(Address address) {
        return checkoutService.updateShippingAddress(address);
    }

    /**
     * Reuses the shipping state stream, drops pending states and maps each remaining state to its
     * data. Callers that take first() therefore get the first settled shipping address rather than
     * a loading state.
     */
    @Override
    protected SCRATCHObservable<Address> getAddress() {
        return checkoutService.getShippingAddress().filter(SCRATCHFilters.<SCRATCHStateData<Address>>isNotPending()).map(SCRATCHMappers.<Address>getData());
    }

    /**
     * Unlike the billing class, the message getters read the inherited protected
     * localizedStringSource, which holds the source passed through the constructor.
     */
    @Override
    protected String getNoAddressMessage() {
        return localizedStringSource.get(LocalizedString.CHECKOUT_SHIPPING_ADDRESS_EMPTY_MESSAGE);
    }

    @Override
    protected String getFailedToRetrieveAddressMessage() {
        return localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_RETRIEVED_SHIPPING_ADDRESS);
    }

    @Override
    protected String getFailedToUpdateAddressMessage() {
        return localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_UPDATING_SHIPPING_ADDRESS);
    }

}
