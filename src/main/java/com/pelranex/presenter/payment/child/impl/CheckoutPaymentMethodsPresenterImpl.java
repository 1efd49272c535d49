/*
 * Keeps a view's list of checkout payment methods in step with the checkout service and sends the
 * user's choice back to it. Once a listener is attached, one subscription rebuilds the shown list
 * from the methods the service offers, and another tracks the method the service reports as
 * current. Either update can arrive first, so each one works out the selected position again from
 * the state the other has stored. Positions are matched by method type. A choice made in the view
 * goes to the service; if it fails, an error is shown and the view returns to the last position
 * the service confirmed.
 */
package com.pelranex.presenter.payment.child.impl;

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
import com.pelranex.presenter.payment.child.CheckoutPaymentMethodsPresenter;
import com.pelranex.service.ecom.checkout.CheckoutService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutPaymentMethodsPresenterImpl extends PresenterImpl<CheckoutPaymentMethodsPresenter.Listener> implements CheckoutPaymentMethodsPresenter {
    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Holds only methods that have a display name key, so position i here is position i in the
     * names sent to the view. It is cleared and refilled in place rather than replaced.
     */
    private List<PaymentMethod> paymentMethods = new ArrayList<>();

    /**
     * Position in paymentMethods of the method the service reported, or null when no entry
     * matches. It changes only on service updates and never on a tap, so after a failed selection
     * it still points at the last confirmed choice.
     */
    @Nullable
    private Integer currentlySelectedMethodIndex = null;

    /**
     * Last method the service reported as current, kept so its position can be found again when
     * the list changes.
     */
    @Nullable
    private PaymentMethod currentPaymentMethod = null;

    CheckoutPaymentMethodsPresenterImpl(CheckoutService checkoutService, SCRATCHDispatchQueue dispatchQueue, LocalizedStringSource localizedStringSource) {
        super(dispatchQueue);
        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(@Nullable CheckoutPaymentMethodsPresenter.Listener listener) {
        super.attachListener(listener);

        safeObserve(checkoutService.getPaymentMethods(), new SafeListenerCallbackWithWeakParent<List<PaymentMethod>, CheckoutPaymentMethodsPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull CheckoutPaymentMethodsPresenter.Listener listener, @Nonnull List<PaymentMethod> paymentMethods, @Nonnull CheckoutPaymentMethodsPresenterImpl presenter) {
                // Dropping methods with no display name key keeps indices aligned with
                // getPaymentMethodNames, which drops the same entries. With methods A, B (no key)
                // and C, the list becomes A, C and the names a, c, so view index 1 maps to C.
                presenter.paymentMethods.clear();
                presenter.paymentMethods.addAll(Stream.of(SCRATCHCollectionUtils.nullSafe(paymentMethods))
                        .filter(method -> method.displayNameKey() != null)
                        .toList());

                listener.setPaymentMethods(getPaymentMethodNames());

                // The current method's position may shift when the list changes, so it is found
                // again by type. If that type is gone, the index becomes null and no selection is
                // pushed.
                if (presenter.currentPaymentMethod != null) {
                    presenter.currentlySelectedMethodIndex = presenter.getIndexFromPaymentMethod(presenter.currentPaymentMethod);
                    if (presenter.currentlySelectedMethodIndex != null) {
                        listener.selectPaymentMethod(presenter.currentlySelectedMethodIndex);
                    }
                }
            }
        }, this);

        // Pending results are skipped. If this arrives before the method list, the lookup yields
        // null, and the list callback above selects the position once the list comes in.
        safeObserve(checkoutService.getPaymentMethod()
                .filter(SCRATCHFilters.isNotPending())
                .map(SCRATCHMappers.getData()), new SafeListenerCallbackWithWeakParent<PaymentMethod, CheckoutPaymentMethodsPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull CheckoutPaymentMethodsPresenter.Listener listener, @Nonnull PaymentMethod paymentMethod, @Nonnull CheckoutPaymentMethodsPresenterImpl presenter) {
                presenter.currentPaymentMethod = paymentMethod;
                currentlySelectedMethodIndex = presenter.getIndexFromPaymentMethod(paymentMethod);

                if (currentlySelectedMethodIndex != null) {
                    listener.selectPaymentMethod(currentlySelectedMethodIndex);
                }
            }
        }, this);
    }

    /**
     * Returns the position of the first method whose type equals the given one, for example 0 when
     * the first entry shares its type. Returns null when the list is empty or no type matches.
     */
    private Integer getIndexFromPaymentMethod(PaymentMethod paymentMethod) {
        if (SCRATCHCollectionUtils.isNotEmpty(paymentMethods)) {
            int i = 0;
            for(PaymentMethod method : paymentMethods) {
                if(method.type().equals(paymentMethod.type())) {
                    return i;
                }
                i++;
            }
        }
        return null;
    }

    private List<String> getPaymentMethodNames() {
        return Stream.of(paymentMethods)
                .map(PaymentMethod::displayNameKey)
                .withoutNulls()
                .map(localizedStringSource::get).toList();
    }

    @Override
    public void selectPaymentMethod(int selectedPaymentMethodIndex) {
        if (SCRATCHCollectionUtils.isNotEmpty(paymentMethods) && selectedPaymentMethodIndex < paymentMethods.size()) {
            PaymentMethod selectedPaymentMethod = paymentMethods.get(selectedPaymentMethodIndex);

            // Only the first result of the selection is handled, and success needs no action here.
            // On error, the view reselects the previous position so it stops showing the rejected
            // choice.
            safeObserve(checkoutService.selectPaymentMethod(selectedPaymentMethod).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutPaymentMethodsPresenterImpl>() {
                @Override
                protected void onEvent(@Nonnull CheckoutPaymentMethodsPresenter.Listener listener, @Nonnull SCRATCHOperationResult<Void> voidSCRATCHOperationResult, @Nonnull CheckoutPaymentMethodsPresenterImpl presenter) {
                    if(voidSCRATCHOperationResult.hasErrors()) {
                        listener.displayError(presenter.localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_METHOD_ERROR));

                        if(currentlySelectedMethodIndex != null) {
                            listener.selectPaymentMethod(currentlySelectedMethodIndex);
                        }
                    }
                }
            }, this);
        }
    }
}
