/*
 * Shows two fixed payment type options, online and upon reception, and passes the user's pick to
 * the checkout service. The service's list of payment types is kept as delivered. The options
 * always hold those two entries in that order, each flagged by whether a type with a matching
 * provider name is offered. Selection is tracked by provider name: the service's current method is
 * mapped to an option position for the view, and a picked option is mapped back to a position in
 * the service's list before it is sent. If the service rejects the pick, an error is shown and the
 * view returns to the last reported option.
 */
package com.pelranex.presenter.payment.child.impl;

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.PaymentMethod;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.payment.child.CheckoutPaymentTypesPresenter;
import com.pelranex.service.ecom.checkout.CheckoutService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutPaymentTypesPresenterImpl extends PresenterImpl<CheckoutPaymentTypesPresenter.Listener> implements CheckoutPaymentTypesPresenter {
    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Types as delivered by the service. Indices here differ from indices in paymentTypeOptions.
     */
    private List<PaymentMethod> paymentTypes = new ArrayList<>();
    private List<PaymentMethodMultiSelectOptionViewData> paymentTypeOptions = new ArrayList<>();

    /**
     * Position in paymentTypeOptions, not in paymentTypes, of the current method's provider, or
     * null when no option matches.
     */
    @Nullable
    private Integer selectedPaymentTypeIndex = null;

    @Nullable
    private PaymentMethod selectedPaymentMethod = null;

    CheckoutPaymentTypesPresenterImpl(CheckoutService checkoutService, SCRATCHDispatchQueue dispatchQueue, LocalizedStringSource localizedStringSource) {
        super(dispatchQueue);
        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);

        safeObserve(checkoutService.getPaymentTypes(), new SafeListenerCallbackWithWeakParent<List<PaymentMethod>, CheckoutPaymentTypesPresenterImpl>() {
            @Override
            protected void onEvent(Listener listener, List<PaymentMethod> paymentMethods, CheckoutPaymentTypesPresenterImpl presenter) {
                presenter.updatePaymentTypes(paymentMethods);
            }
        }, this);

        // Only successful results update the selection, so pending or failed reports leave the
        // last selection in place.
        safeObserve(checkoutService.getPaymentMethod()
                .filter(SCRATCHFilters.isSuccess())
                .map(SCRATCHMappers.getData()), new SafeListenerCallbackWithWeakParent<PaymentMethod, CheckoutPaymentTypesPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull PaymentMethod paymentMethod, @Nonnull CheckoutPaymentTypesPresenterImpl presenter) {
                presenter.selectedPaymentMethod = paymentMethod;
                presenter.selectedPaymentTypeIndex = presenter.getIndexFromPaymentType(paymentMethod);

                if (presenter.selectedPaymentTypeIndex != null) {
                    listener.selectPaymentType(presenter.selectedPaymentTypeIndex);
                }
            }
        }, this);
    }

    /**
     * The options are rebuilt before the index is recomputed, because the index is looked up among
     * the options. The view gets a copy of the options, so changes made on its side do not reach
     * the stored list.
     */
    private void updatePaymentTypes(List<PaymentMethod> paymentMethods) {
        paymentTypes = paymentMethods;
        paymentTypeOptions = getPaymentTypeOptions();
        if (selectedPaymentMethod != null) {
            selectedPaymentTypeIndex = getIndexFromPaymentType(selectedPaymentMethod);
        }

        Listener listener = strongListener();
        if (listener != null) {
            listener.setPaymentTypes(new ArrayList<>(paymentTypeOptions));
            if (selectedPaymentTypeIndex != null) {
                listener.selectPaymentType(selectedPaymentTypeIndex);
            }
        }
    }

    /**
     * Always returns two options, online at index 0 and upon reception at index 1, whatever the
     * service returned.
     */
    private List<PaymentMethodMultiSelectOptionViewData> getPaymentTypeOptions() {
        return Stream.of(buildOnlineOption(), buildUponReceptionOption()).toList();
    }

    private PaymentMethodMultiSelectOptionViewData buildOnlineOption() {
        return buildPaymentTypeOption("OnlineMobile", LocalizedString.CHECKOUT_PAYMENT_TYPE_ONLINE);
    }

    private PaymentMethodMultiSelectOptionViewData buildUponReceptionOption() {
        return buildPaymentTypeOption("UponReception", LocalizedString.CHECKOUT_PAYMENT_TYPE_RECEIPT);
    }

    /**
     * The flag is true when some payment type's provider name equals the option name after both
     * are upper-cased. With types for UponReception only, OnlineMobile is unflagged and
     * UponReception is flagged.
     */
    private PaymentMethodMultiSelectOptionViewData buildPaymentTypeOption(String name, LocalizedString labelKey) {
        boolean optionSelected = Stream.of(paymentTypes).filter( paymentType -> paymentType.paymentProviderName().toUpperCase().equals(name.toUpperCase()))
                .findFirst().isPresent();

        return new PaymentMethodMultiSelectOptionViewDataImpl(name, localizedStringSource.get(labelKey), optionSelected);
    }

    /**
     * Maps a method to its option position by case-insensitive provider name: provider
     * uponreception gives 1, and an unmatched provider gives null.
     */
    @Nullable
    private Integer getIndexFromPaymentType(PaymentMethod paymentMethod) {
        return Stream.of(paymentTypeOptions)
                .findIndexed((i, element) -> element.getPaymentTypeProviderName().equalsIgnoreCase(paymentMethod.paymentProviderName()))
                .map(IntPair::getFirst).orElse(null);
    }

    /**
     * Turns an option position into the position of the first matching type in paymentTypes. With
     * types [UponReception], picking option 1 sends the type at index 0, while picking option 0
     * finds no match and sends nothing. Positions at or past the option count are ignored.
     */
    @Override
    public void selectPaymentType(int selectedPaymentTypeIndex) {
        if (SCRATCHCollectionUtils.isNotEmpty(paymentTypeOptions) && selectedPaymentTypeIndex < paymentTypeOptions.size()) {
            PaymentMethodMultiSelectOptionViewData optionViewData = paymentTypeOptions.get(selectedPaymentTypeIndex);

            Stream.of(paymentTypes).findIndexed((i, element) -> element.paymentProviderName().equalsIgnoreCase(optionViewData.getPaymentTypeProviderName()))
                    .ifPresent(integerPaymentTypeIndexedPair -> this.updatePaymentType(integerPaymentTypeIndexedPair.getFirst()));

        }
    }

    /**
     * Only the first result is handled. On error, the view moves back to selectedPaymentTypeIndex,
     * which this call does not change, so it still holds the option the service last reported.
     */
    private void updatePaymentType(final int selectedPaymentTypeIndex) {
        safeObserve(checkoutService.selectPaymentType(paymentTypes.get(selectedPaymentTypeIndex)).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutPaymentTypesPresenterImpl>() {
            @Override
            protected void onEvent(Listener listener, SCRATCHOperationResult<Void> voidSCRATCHOperationResult, CheckoutPaymentTypesPresenterImpl presenter) {
                if(voidSCRATCHOperationResult.hasErrors()) {
                    listener.displayError(presenter.localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_METHOD_ERROR));

                    if(presenter.selectedPaymentTypeIndex != null) {
                        listener.selectPaymentType(presenter.selectedPaymentTypeIndex);
                    }
                }
            }
        }, this);
    }
}
