/*
 * Builds the Thrifty Foods filter list: past purchases first, only when logged in, then the three
 * shared cells, then gluten free and popular products. A logged-out user gets five cells and a
 * logged-in user gets six. It uses the same AuthenticationServiceIGA type as the IGA factory.
 */
package com.pelranex.viewmodel.grocery.filtering.impl.ThriftyFoods;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.viewmodel.grocery.filtering.FilterCheckboxCellViewModelBase;
import com.pelranex.viewmodel.grocery.filtering.impl.BaseProductFilterCheckboxFactory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductFilterCheckboxFactoryThriftyFoods extends BaseProductFilterCheckboxFactory {

    public ProductFilterCheckboxFactoryThriftyFoods(@Nonnull AuthenticationServiceIGA authenticationService,
                                                    @Nonnull LocalizedStringSource localizedStringSource) {
        super(authenticationService, localizedStringSource);
    }

    @Override
    public List<FilterCheckboxCellViewModelBase> buildFilterItems(ProductQueryViewData queryViewData) {
        List<FilterCheckboxCellViewModelBase> filters = new ArrayList<>();

        // Unlike the IGA list, past purchases comes first here, so every other cell moves down one
        // place when the user is logged in.
        if (authenticationService.getAuthenticationState() == AuthenticationState.logged_in) {
            filters.add(buildCheckboxCell(LocalizedString.PRODUCT_DETAIL_PAST_PURCHASES, "past_purchases", queryViewData.pastPurchaseOnly(), true));
        }

        filters.addAll(buildCommonFilters(queryViewData));
        // These two cells are added after the shared ones and are always enabled. Their checked
        // state comes from the matching query flags.
        filters.add(buildCheckboxCell(LocalizedString.PRODUCT_DETAIL_GLUTEN_FREE, "gluten_free", queryViewData.glutenFree(), true));
        filters.add(buildCheckboxCell(LocalizedString.PRODUCT_DETAIL_POPULAR_PRODUCTS, "popular_products", queryViewData.popularProducts(), true));

        return filters;
    }

}
