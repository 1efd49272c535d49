/*
 * Builds the IGA filter list: a made-in-Quebec cell first, then the three shared cells, then a
 * past-purchases cell only for a logged-in user. A logged-out user gets four cells and a logged-in
 * user gets five.
 */
package com.pelranex.viewmodel.grocery.filtering.impl.IGA;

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

public class ProductFilterCheckboxFactoryIGA extends BaseProductFilterCheckboxFactory {

    public ProductFilterCheckboxFactoryIGA(@Nonnull AuthenticationServiceIGA authenticationService,
                                           @Nonnull LocalizedStringSource localizedStringSource) {
        super(authenticationService, localizedStringSource);
    }

    @Override
    public List<FilterCheckboxCellViewModelBase> buildFilterItems(ProductQueryViewData queryViewData) {
        List<FilterCheckboxCellViewModelBase> filters = new ArrayList<>();

        filters.add(buildCheckboxCell(LocalizedString.PRODUCT_DETAIL_QUEBEC_FOOD, "quebec", queryViewData.madeInQuebecOnly(), true));
        filters.addAll(buildCommonFilters(queryViewData));

        // The authentication state is read on every call. So the same factory gives a list with or
        // without past purchases as the login state changes.
        if (authenticationService.getAuthenticationState()  == AuthenticationState.logged_in) {
            filters.add(buildCheckboxCell(LocalizedString.PRODUCT_DETAIL_PAST_PURCHASES, "past_purchases", queryViewData.pastPurchaseOnly(), true));
        }

        return filters;
    }

}
