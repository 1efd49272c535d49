/*
 * Adds floor plan ordering to a list of carts once category data is complete. It waits for the
 * first completeness flag. If categories are complete, it combines the root and complete category
 * lists, takes their first combined value and lets CartUtil apply them to a copy of the carts.
 * Otherwise it returns the input list as it is. Every subscription goes into the operation's
 * subscriptionManager, and the nested callbacks reach fields only through the operation passed to
 * them.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;
import com.pelranex.service.CategoryService;
import com.pelranex.util.CartUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class InjectFloorPlansToShoppingListsOperation extends SCRATCHShallowOperation<List<Cart>> {
    private static final String TAG = InjectFloorPlansToShoppingListsOperation.class.getName();

    /**
     * The list object itself is not modified here. Injection runs on a new ArrayList that holds
     * the same Cart references.
     */
    private final List<Cart> carts;
    private final CategoryService categoryService;

    public InjectFloorPlansToShoppingListsOperation(List<Cart> carts, CategoryService categoryService) {
        this.carts = carts;
        this.categoryService = categoryService;
    }

    @Override
    public void start() {
        subscriptionManager.add(categoryService.areCategoriesComplete().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Boolean, InjectFloorPlansToShoppingListsOperation>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, Boolean isComplete, @Nonnull final InjectFloorPlansToShoppingListsOperation operation) {
                // When the flag is false, no category lookup happens and the original list object
                // is returned, so callers get carts without floor plan ordering.
                if (isComplete) {
                    SCRATCHLogger.d(TAG, "Injecting floor plans to carts...");

                    // Pairs the two category streams so that a single emitted value carries both
                    // the root and the complete category lists.
                    SCRATCHObservableCombinePair<List<Category>, List<CompleteCategory>> categoriesPair =
                            new SCRATCHObservableCombinePair<List<Category>, List<CompleteCategory>>(operation.categoryService.getRootCategories(), operation.categoryService.getCompleteCategories());

                    operation.subscriptionManager.add(categoriesPair.first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHObservableCombinePair.PairValue<List<Category>, List<CompleteCategory>>, InjectFloorPlansToShoppingListsOperation>(operation) {
                        @Override
                        protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHObservableCombinePair.PairValue<List<Category>, List<CompleteCategory>> value, @Nonnull InjectFloorPlansToShoppingListsOperation operation) {
                            List<Category> rootCategories = value.first();
                            List<CompleteCategory> completeCategories = value.second();

                            // This is a shallow copy: the list is new, but it holds the same Cart
                            // objects as the input list.
                            List<Cart> copiedCarts = new ArrayList<Cart>(operation.carts);
                            CartUtil.injectFloorPlanOrders(copiedCarts, completeCategories, rootCategories);
                            operation.dispatchSuccess(copiedCarts);
                        }
                    }));
                } else {
                    SCRATCHLogger.d(TAG, "Categories aren't complete, dispatching old cart list as a success.");
                    // The same list instance that was passed to the constructor is dispatched, not
                    // a copy.
                    operation.dispatchSuccess(operation.carts);
                }
            }
        }));
    }
}
