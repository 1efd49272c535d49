/*
 * Delegates cart completion to a CompleteCartOvertureOperation built from the same five
 * collaborators, and relays that child's result as its own. start creates the child and registers
 * it with subscriptionManager. It then subscribes once to the child's finish event, and only after
 * that starts the child, so a result produced during the child's start is still caught.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.model.Cart;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.CategoryService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.operation.iga.CompleteCartOvertureOperation;

public class UpdateCartOnDiskOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = UpdateCartOnDiskOperation.class.getName();

    private final Cart cart;
    private final CategoryService categoryService;
    private final DateFormatter dateFormatter;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;

    public UpdateCartOnDiskOperation(Cart cart, CategoryService categoryService, DateFormatter dateFormatter, ProductHttpOperationFactory productHttpOperationFactory, QueryBuilder queryBuilder) {
        this.cart = cart;
        this.categoryService = categoryService;
        this.dateFormatter = dateFormatter;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Updating cart on disk...");
        CompleteCartOvertureOperation completeCartOvertureOperation = new CompleteCartOvertureOperation(cart, categoryService, dateFormatter, productHttpOperationFactory, queryBuilder);
        // Registering the child with subscriptionManager lets it be released along with this
        // operation's other subscriptions.
        subscriptionManager.add(completeCartOvertureOperation);
        // first() takes only the child's first finish event. The callback passes the whole
        // SCRATCHOperationResult, success or error alike, to dispatchResult on callbackParent,
        // which is this operation.
        subscriptionManager.add(completeCartOvertureOperation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, UpdateCartOnDiskOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> parameter, UpdateCartOnDiskOperation callbackParent) {
                callbackParent.dispatchResult(parameter);
            }
        }));

        // Started last so that the finish subscription above is already in place when the child
        // completes.
        completeCartOvertureOperation.start();
    }
}
