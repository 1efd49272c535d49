/*
 * Builds one fully populated Cart by running three child operations in sequence: fetch the cart
 * detail, complete it with prices and other data, then fill in its active coupons. A step starts
 * the next one only on success. A failure in either of the first two steps dispatches that step's
 * errors and ends the chain. Every child operation and its finish subscription are added to the
 * inherited subscriptionManager. Each callback reaches this operation through the parameter
 * onEvent receives, not through a captured reference.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.Cart;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.service.operation.FetchCartDetailOvertureOperation;
import com.pelranex.service.operation.impl.iga.CartOperationFactoryIGA;

public class FetchAndCompleteCartDetailOvertureOperation extends SCRATCHShallowOperation<Cart> {

    private final QueryBuilder queryBuilder;
    private final String cartName;
    private final CartOperationFactoryIGA cartOperationFactory;
    private final ConfigurationService configurationService;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    /**
     * Passed only to the first fetch step; the price and coupon steps never see it.
     */
    private final boolean withInventoryWorkflow;
    private final CouponService couponService;

    public FetchAndCompleteCartDetailOvertureOperation(String cartName,
                                                       boolean withInventoryWorkflow,
                                                       ConfigurationService configurationService,
                                                       CartOperationFactoryIGA cartOperationFactory,
                                                       CouponService couponService,
                                                       ProductHttpOperationFactory productHttpOperationFactory,
                                                       QueryBuilder queryBuilder) {

        this.withInventoryWorkflow = withInventoryWorkflow;
        this.configurationService = configurationService;
        this.cartOperationFactory = cartOperationFactory;
        this.couponService = couponService;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
        this.cartName = cartName;
    }

    @Override
    public void start() {

        // First step of the chain: it fetches the cart detail by name, and its result decides
        // whether completeCart runs or the errors are dispatched.
        SCRATCHOperation<Cart> fetchCartDetailOperation = new FetchCartDetailOvertureOperation(cartName, withInventoryWorkflow, configurationService, cartOperationFactory);

        // Adding the child to subscriptionManager ties its lifetime to this operation.
        subscriptionManager.add(fetchCartDetailOperation);
        // first() handles only the first finish event, and the subscription exists before the
        // child is started on the next statement, so its finish is always observed.
        subscriptionManager.add(fetchCartDetailOperation.didFinishEvent().first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, FetchAndCompleteCartDetailOvertureOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result, FetchAndCompleteCartDetailOvertureOperation operation) {
                        if (result.isSuccess()) {
                            operation.completeCart(result.getSuccessValue());
                        } else {
                            // Errors from the fetch step end the whole operation here; the later
                            // steps are never built.
                            operation.dispatchErrors(result.getErrors());
                        }
                    }
                }));
        fetchCartDetailOperation.start();
    }

    private void completeCart(final Cart cart) {

        // Second step: it receives the fetched cart, but not the inventory flag or the coupon
        // service.
        SCRATCHOperation<Cart> operation = new CompleteCartWithPricesAndCompleteDataOvertureOperation(cart, configurationService, cartOperationFactory, productHttpOperationFactory, queryBuilder);
        subscriptionManager.add(operation);
        subscriptionManager.add(operation.didFinishEvent().first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, FetchAndCompleteCartDetailOvertureOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result, FetchAndCompleteCartDetailOvertureOperation operation) {
                        if (result.isSuccess()) {
                            // The cart returned by the price step, not the one originally fetched,
                            // is what the coupon step receives.
                            operation.fetchCoupons(result.getSuccessValue());
                        } else {
                            operation.dispatchErrors(result.getErrors());
                        }
                    }
                }));
        operation.start();
    }

    /**
     * Fetch coupons for the cart
     */
    private void fetchCoupons(final Cart originalCart) {

        // Last step: it attaches the active coupons to the cart that has already been priced.
        CompleteCartActiveCouponOperation operation = new CompleteCartActiveCouponOperation(originalCart, couponService);
        subscriptionManager.add(operation);
        subscriptionManager.add(operation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, FetchAndCompleteCartDetailOvertureOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result, FetchAndCompleteCartDetailOvertureOperation couponOperation) {
                // The coupon step's result is dispatched as it is, success or failure. This
                // differs from the earlier steps, which split the two cases.
                couponOperation.dispatchResult(result);
            }
        }));
        operation.start();
    }
}
