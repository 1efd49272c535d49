/*
 * Builds UpdateCartIGAOperation instances, one per call, for the cart passed in. Its seven
 * dependencies are fixed at construction and shared by every operation it makes.
 * CartOperationFactoryIGA hands this factory to RunOperationAndUpdateCartOperation and to
 * UpdateFavouriteCartOperation, which is how cart edits get followed by an update.
 */
package com.pelranex.service.operation.impl.iga;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Cart;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.CategoryService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.operation.UpdateCartIGAOperation;
import com.pelranex.service.operation.UpdateCartOperationFactory;

public class UpdateCartOperationFactoryIGA implements UpdateCartOperationFactory {

    private final CategoryService categoryService;
    private final DateFormatter dateFormatter;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;

    private final CartScopeProvider scopeProvider;

    private final ApplicationContext applicationContext;
    private final CartHttpOperationFactory cartHttpOperationFactory;

    /**
     * The parameter order differs from the field order, with the scope provider and application
     * context first. Any provider that builds this class must match the parameter list here.
     */
    public UpdateCartOperationFactoryIGA(CartScopeProvider scopeProvider,
                                      ApplicationContext applicationContext,
                                      CategoryService categoryService,
                                      DateFormatter dateFormatter,
                                      ProductHttpOperationFactory productHttpOperationFactory,
                                      QueryBuilder queryBuilder,
                                      CartHttpOperationFactory cartHttpOperationFactory) {
        this.categoryService = categoryService;
        this.dateFormatter = dateFormatter;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
        this.scopeProvider = scopeProvider;
        this.applicationContext = applicationContext;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateCartOperation(Cart cart) {
        return new UpdateCartIGAOperation(
                cart,
                scopeProvider,
                applicationContext,
                cartHttpOperationFactory,
                categoryService,
                dateFormatter,
                productHttpOperationFactory,
                queryBuilder);
    }
}
