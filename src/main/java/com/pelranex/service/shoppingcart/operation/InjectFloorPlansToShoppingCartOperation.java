/*
 * Produces a copy of a cart with floor plan ordering injected from category data, fetching the
 * categories first when they are not yet complete. start reads areCategoriesComplete once. If it
 * is true, injection runs at once; otherwise fetchCategories is called, its first result is
 * awaited, and injection runs after it. Injection takes the first combined pair of root and
 * complete categories, builds a new CartImpl from the held cart, lets CartUtil apply the floor
 * plan orders to it, and resolves with that new cart. The resulting promise is forwarded into this
 * shallow operation's own result.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;
import com.pelranex.service.CategoryService;
import com.pelranex.util.CartUtil;

import java.util.Collections;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class InjectFloorPlansToShoppingCartOperation extends SCRATCHShallowOperation<Cart> {

    private static final String TAG = InjectFloorPlansToShoppingCartOperation.class.getName();

    /**
     * The source cart, fixed at construction; injection works on a new CartImpl built from it.
     */
    private final Cart cart;

    private final CategoryService categoryService;

    public InjectFloorPlansToShoppingCartOperation(Cart cart, CategoryService categoryService) {
        this.cart = cart;
        this.categoryService = categoryService;
    }

    @Override
    public void start() {

        // Ensure list of categories is there.
        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(SCRATCHPromise.fromSingle(categoryService.areCategoriesComplete().first(), subscriptionManager)
                .onSuccessReturn(executeInjectFloorPlans()), this, subscriptionManager);
    }

    private SCRATCHFunction<Boolean, SCRATCHPromise<Cart>> executeInjectFloorPlans() {
        return new SCRATCHFunction<Boolean, SCRATCHPromise<Cart>>() {
            @Override
            public SCRATCHPromise<Cart> apply(Boolean categoriesAreComplete) {
                // The Boolean is unboxed here, so a null value would throw NullPointerException.
                if (categoriesAreComplete) {
                    return injectForPlanInShoppingCart();
                }
                // If categories aren't complete, we'll have to fetch them first;
                else {
                    return fetchCategoriesAndInjectFloorPlan();
                }

            }
        };
    }

    private SCRATCHPromise<Cart> fetchCategoriesAndInjectFloorPlan() {
        SCRATCHLogger.d(TAG, "Categories aren't complete, fetching them first.");

        // The value from fetchCategories is not read; once it emits, injection runs next with the
        // root and complete categories taken from the service.
        return SCRATCHPromise.fromSingle(categoryService.fetchCategories().first(), subscriptionManager)
                .onSuccessReturn(new SCRATCHFunction<SCRATCHOperationResult<Void>, SCRATCHPromise<Cart>>() {
                    @Override
                    public SCRATCHPromise<Cart> apply(SCRATCHOperationResult<Void> result) {
                        return injectForPlanInShoppingCart();
                    }
                });
    }

    private SCRATCHPromise<Cart> injectForPlanInShoppingCart() {
        SCRATCHLogger.d(TAG, "Injecting floor plans to ShoppingCart");

        // Fetches categories and inject floor plan information

        return SCRATCHPromise.fromSingle(new SCRATCHObservableCombinePair<>(categoryService.getRootCategories(),
                categoryService.getCompleteCategories()).first(), subscriptionManager)
                .onSuccessReturn(new SCRATCHFunction<SCRATCHObservableCombinePair.PairValue<List<Category>, List<CompleteCategory>>, SCRATCHPromise<Cart>>() {
                    @Override
                    public SCRATCHPromise<Cart> apply(SCRATCHObservableCombinePair.PairValue<List<Category>, List<CompleteCategory>> pairValue) {

                        return buildFloorPlanFromCategories(pairValue.first(), pairValue.second());
                    }
                });
    }

    private SCRATCHPromise<Cart> buildFloorPlanFromCategories(List<Category> rootCategories, List<CompleteCategory> completeCategories) {
        SCRATCHLogger.d(TAG, "Building floor plan from categories");

        // returnValue is always created as a CartImpl, so the cast below holds. CartUtil takes a
        // list, so the single cart is wrapped in a one-element list.
        Cart returnValue = new CartImpl(cart);

        CartUtil.injectFloorPlanOrders(Collections.singletonList((CartImpl) returnValue), completeCategories, rootCategories);

        // Returned as an already resolved promise, because injection finishes within this call.
        return SCRATCHPromise.resolved(returnValue);
    }

}
