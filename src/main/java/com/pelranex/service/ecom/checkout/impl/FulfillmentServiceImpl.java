/*
 * Produces the list of fulfillment methods for the current shopping cart, each marked as available
 * or not. getFulfillmentMethods takes the first cart from the ShoppingCartService and starts two
 * HTTP fetches: fetchFulfillmentMethods, which asks for the cart's methods and keeps only delivery
 * and pick-up entries, and fetchAvailableFulfillmentMethods, which asks for the method types that
 * are currently available. A combine pair waits for both results, then merges them into sorted
 * copies of the methods. On failure each fetch helper logs the HTTP errors and reports the error
 * from buildError, and that error is passed on to the caller.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.ecom.fulfillment.FulfillmentHttpFactory;
import com.pelranex.api.ecom.fulfillment.GetFulfillmentMethodsRequestImpl;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.carts.FulfillmentMethodImpl;
import com.pelranex.service.ecom.checkout.FulfillmentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class FulfillmentServiceImpl implements FulfillmentService {

    private static final String TAG = FulfillmentServiceImpl.class.getName();
    private final FulfillmentHttpFactory httpFactory;
    private final ShoppingCartService shoppingCartService;
    private final ItchPropertyResolver propertyResolver;
    private final LocalizedStringSource localizedStringSource;

    public FulfillmentServiceImpl(FulfillmentHttpFactory httpFactory, ShoppingCartService shoppingCartService, ItchPropertyResolver propertyResolver, LocalizedStringSource localizedStringSource) {
        this.httpFactory = httpFactory;
        this.shoppingCartService = shoppingCartService;
        this.propertyResolver = propertyResolver;
        this.localizedStringSource = localizedStringSource;
    }

    /**
     * Returns an observable at once and fills it later: nothing is fetched until the cart
     * observable emits, and only its first emission through first() is used, so one call yields at
     * most one result.
     */
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<FulfillmentMethod>>> getFulfillmentMethods() {
        final SCRATCHObservableImpl<SCRATCHOperationResult<List<FulfillmentMethod>>> resultObservable = new SCRATCHObservableImpl<>(true);

        shoppingCartService
                .shoppingCart()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, FulfillmentServiceImpl>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull FulfillmentServiceImpl service) {

                        // The two fetches are started together and each has its own observable, so
                        // neither waits for the other; the combine pair below joins them whatever
                        // order they finish in.
                        final SCRATCHObservableImpl<SCRATCHOperationResult<List<FulfillmentMethod>>> fulfillmentMethodsResultObservable = service.fetchFulfillmentMethods(cart);
                        final SCRATCHObservableImpl<SCRATCHOperationResult<List<String>>> availableFulfillmentMethodResultObservable = service.fetchAvailableFulfillmentMethods();

                        SCRATCHObservableCombinePair<SCRATCHOperationResult<List<FulfillmentMethod>>, SCRATCHOperationResult<List<String>>> combinedFulfillmentMethodsObservables =
                                new SCRATCHObservableCombinePair<>(fulfillmentMethodsResultObservable, availableFulfillmentMethodResultObservable);

                        combinedFulfillmentMethodsObservables
                                .first()
                                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHObservableCombinePair.PairValue<SCRATCHOperationResult<List<FulfillmentMethod>>, SCRATCHOperationResult<List<String>>>, FulfillmentServiceImpl>(service) {
                                    @Override
                                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHObservableCombinePair.PairValue<SCRATCHOperationResult<List<FulfillmentMethod>>, SCRATCHOperationResult<List<String>>> value,
                                                           @Nonnull FulfillmentServiceImpl parent) {

                                        // When both succeed, the result is built from the method
                                        // list and the type list. When only the first succeeds,
                                        // the second's first error is reported. In every other
                                        // case, including both failing, the first's error wins.
                                        if (value.first().isSuccess() && value.second().isSuccess()) {
                                            List<FulfillmentMethod> methods = new ArrayList<>();
                                            List<FulfillmentMethod> successMethods = value.first().getSuccessValue();
                                            // Sorts the fetched list in place with
                                            // FulfillmentMethodComparator before copying, so the
                                            // output keeps that order.
                                            Collections.sort(successMethods, new FulfillmentMethodComparator());
                                            for (FulfillmentMethod fulfillment : successMethods) {
                                                // Each method is copied into a FulfillmentMethodImpl
                                                // so availability can be set on the copy. For
                                                // example, with methods of types A and B and
                                                // available types [B], only B's copy gets
                                                // setIsAvailable(true); A's copy keeps the
                                                // availability its copy constructor gave it.
                                                FulfillmentMethodImpl fulfillmentMethod = new FulfillmentMethodImpl(fulfillment);
                                                if (value.second().getSuccessValue().contains(fulfillment.type())) {
                                                    fulfillmentMethod.setIsAvailable(true);
                                                }
                                                methods.add(fulfillmentMethod);
                                            }
                                            resultObservable.notifyEvent(new SCRATCHOperationResultResponse<>(methods));
                                        } else if (value.first().isSuccess()) {
                                            resultObservable.notifyEvent(new SCRATCHOperationResultResponse<>(value.second().getErrors().get(0)));
                                        } else {
                                            resultObservable.notifyEvent(new SCRATCHOperationResultResponse<>(value.first().getErrors().get(0)));
                                        }
                                    }
                                });
                    }
                });
        return resultObservable;
    }

    /**
     * Builds the request from the cart's customer id and name and the store scope resolved from
     * the "{storeScope}" property. It reports either the filtered method list or the buildError
     * error.
     */
    @SuppressWarnings("SameParameterValue")
    private SCRATCHObservableImpl<SCRATCHOperationResult<List<FulfillmentMethod>>> fetchFulfillmentMethods(Cart cart) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<List<FulfillmentMethod>>> observable = new SCRATCHObservableImpl<>(true);
        final String storeScope = propertyResolver.resolve("{storeScope}");
        final String customerId = cart.customerId();
        final String cartName = cart.name();
        GetFulfillmentMethodsRequestImpl request = new GetFulfillmentMethodsRequestImpl();

        request.setCartName(cartName);
        request.setCustomerId(customerId);
        request.setScopeId(storeScope);

        // The customer id and cart name go both into the call arguments and into the request body,
        // and only the first finish event is handled.
        httpFactory.getFulfillmentMethods(customerId, cartName, request)
                .didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<FulfillmentMethod>>, FulfillmentServiceImpl>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<List<FulfillmentMethod>> result, @Nonnull FulfillmentServiceImpl service) {
                        if (result.isSuccess()) {
                            List<FulfillmentMethod> fulfillments = result.getSuccessValue();
                            List<FulfillmentMethod> filterList = new ArrayList<>();
                            // Keeps a method only if FulfillmentMethodUtils marks it as delivery
                            // or pick-up. For example, three fetched methods of which one is
                            // neither give a list of two, and the log reads "Successfully fetched
                            // 2 fulfillment methods".
                            for (FulfillmentMethod method : fulfillments) {
                                if (FulfillmentMethodUtils.isDelivery(method) || FulfillmentMethodUtils.isPickUp(method)) {
                                    filterList.add(method);
                                }
                            }
                            SCRATCHLogger.i(TAG, "Successfully fetched " + filterList.size() + " fulfillment methods");
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(filterList));
                        } else {
                            HttpHelper.printErrors(TAG, result);
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(buildError()));
                        }
                    }
                });

        return observable;
    }

    /**
     * Fetches the types of fulfillment method that are currently available. getFulfillmentMethods
     * matches these strings against each method's type().
     */
    private SCRATCHObservableImpl<SCRATCHOperationResult<List<String>>> fetchAvailableFulfillmentMethods() {
        final SCRATCHObservableImpl<SCRATCHOperationResult<List<String>>> observable = new SCRATCHObservableImpl<>(true);

        httpFactory.getAvailableFulfillmentMethods()
                .didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<String>>, FulfillmentServiceImpl>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<List<String>> result, @Nonnull FulfillmentServiceImpl service) {
                        if (result.isSuccess()) {
                            // On success the HTTP result is forwarded unchanged; on failure it is
                            // replaced by buildError's error, after the errors are logged.
                            observable.notifyEvent(result);
                        } else {
                            HttpHelper.printErrors(TAG, result);
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(service.buildError()));
                        }
                    }
                });

        return observable;

    }

    /**
     * Builds the error that both fetch helpers report: the localized
     * CHECKOUT_CANNOT_RETRIEVE_FULFILLMENT_METHODS message with the fixed code 17000.
     */
    private SCRATCHError buildError() {
        String errorMessage = localizedStringSource.get(LocalizedString.CHECKOUT_CANNOT_RETRIEVE_FULFILLMENT_METHODS);
        int errorCode = 17000;
        return new SCRATCHError(errorCode, errorMessage);
    }

}
