/*
 * Prepares a list of carts for saving in three stages. It first injects floor plans into them
 * through InjectFloorPlansToShoppingListsOperation. It then copies each resulting cart and
 * serializes the copies with the operation made by CartOperationFactory, reporting that
 * operation's Boolean result. The stages run strictly in sequence, each started from the previous
 * stage's first event, with child operations and subscriptions held in subscriptionManager.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.CategoryService;

import java.util.ArrayList;
import java.util.List;

public class FinalizeCartsBeforeSavingOperation extends SCRATCHShallowOperation<Boolean> {
    private static final String TAG = FinalizeCartsBeforeSavingOperation.class.getName();

    private final List<Cart> carts;
    private final CategoryService categoryService;
    private final CartOperationFactory operationFactory;

    public FinalizeCartsBeforeSavingOperation(List<Cart> carts,
                                              CategoryService categoryService,
                                              CartOperationFactory operationFactory) {
        this.carts = carts;
        this.categoryService = categoryService;
        this.operationFactory = operationFactory;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Finalizing carts before saving...");

        // Only the first emitted list is used; it triggers the copy-and-save stage.
        subscriptionManager.add(injectFloorPlanOrders(carts).first().subscribe(
                new SCRATCHObservable.CallbackWithWeakParent<List<Cart>, FinalizeCartsBeforeSavingOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, List<Cart> completeCarts, FinalizeCartsBeforeSavingOperation weakParent) {
                        // Each cart is rebuilt with the CartImpl copy constructor, so
                        // serialization gets new Cart objects, not the ones the injection step
                        // returned.
                        List<Cart> cartsCopy = new ArrayList<>();
                        for (Cart completeCart : completeCarts) {
                            cartsCopy.add(new CartImpl(completeCart));
                        }
                        weakParent.saveCompleteCarts(cartsCopy);
                    }
                }));
    }

    /**
     * Turns the finish event of the floor-plan injection operation into an observable of its
     * carts. The returned observable emits later, once the operation finishes.
     */
    private SCRATCHObservable<List<Cart>> injectFloorPlanOrders(List<Cart> carts) {
        final SCRATCHObservableImpl<List<Cart>> resultObservable = new SCRATCHObservableImpl<>(true);
        final InjectFloorPlansToShoppingListsOperation operation = new InjectFloorPlansToShoppingListsOperation(carts, categoryService);
        subscriptionManager.add(operation);

        subscriptionManager.add(operation.didFinishEvent().first().subscribe(
                new SCRATCHObservable.CallbackWithWeakParent
                        <SCRATCHOperationResult<List<Cart>>, FinalizeCartsBeforeSavingOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<List<Cart>> carts, FinalizeCartsBeforeSavingOperation weakParent) {
                        // Forwards the success value of the injection result to the subscriber set
                        // up in start().
                        resultObservable.notifyEvent(carts.getSuccessValue());
                    }
                }));

        operation.start();
        return resultObservable;
    }

    /**
     * Serializes the given carts with a factory-made operation and ends this operation with that
     * operation's result.
     */
    private void saveCompleteCarts(List<Cart> carts) {
        SCRATCHOperation<Boolean> operation = operationFactory.makeSerializeCartsOperation(carts);
        subscriptionManager.add(operation);

        subscriptionManager.add(operation.didFinishEvent().first().subscribe(
                new SCRATCHObservable.CallbackWithWeakParent
                        <SCRATCHOperationResult<Boolean>, FinalizeCartsBeforeSavingOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Boolean> result, FinalizeCartsBeforeSavingOperation weakParent) {
                        // Passes the serialization result through unchanged, success or failure.
                        weakParent.dispatchResult(result);
                    }
                }));

        // Started only after the finish subscription is registered.
        operation.start();
    }

}
