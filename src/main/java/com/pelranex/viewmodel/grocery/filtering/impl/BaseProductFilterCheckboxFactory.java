/*
 * Builds the checkbox cells that act as product filters for a product query. Subclasses get the
 * authentication service and string source through the constructor, and each shown subclass writes
 * its own buildFilterItems. That method calls buildCommonFilters for the shared cells and
 * buildCheckboxCell for its own extra cells. Every cell gets its title from the string source when
 * it is built, so a cell's text is fixed at that moment.
 */
package com.pelranex.viewmodel.grocery.filtering.impl;

import com.dralanor.circumflex.LocalizedStringKey;
import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModelBase;
import com.pelranex.viewmodel.grocery.ProductFilterCheckboxFactory;
import com.pelranex.viewmodel.grocery.filtering.FilterCheckboxCellViewModelBase;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class BaseProductFilterCheckboxFactory implements ProductFilterCheckboxFactory {

    @Nonnull
    protected final AuthenticationServiceIGA authenticationService;
    @Nonnull
    protected final LocalizedStringSource localizedStringSource;

    public BaseProductFilterCheckboxFactory(@Nonnull AuthenticationServiceIGA authenticationService,
                                            @Nonnull LocalizedStringSource localizedStringSource) {
        this.authenticationService = authenticationService;
        this.localizedStringSource = localizedStringSource;
    }

    /**
     * Returns a new list on each call, always in this order: in flyer, in promotion, new products.
     * Only the flyer cell takes its enabled flag from the query data; the other two are always
     * enabled. Subclasses decide where these three cells sit in their final list.
     */
    protected List<FilterCheckboxCellViewModelBase> buildCommonFilters(ProductQueryViewData queryViewData) {
        List<FilterCheckboxCellViewModelBase> filters = new ArrayList<>();
        filters.add(buildCheckboxCell(LocalizedString.PRODUCT_DETAIL_IS_IN_FLYER, "in_flyer", queryViewData.inFlyerOnly(), queryViewData.inFlyerEditable()));
        filters.add(buildCheckboxCell(LocalizedString.PRODUCT_DETAIL_IS_IN_PROMOTION, "in_promotion", queryViewData.inPromotionOnly(), true));
        filters.add(buildCheckboxCell(LocalizedString.PRODUCT_DETAIL_NEW_PRODUCT, "new_products", queryViewData.newProductOnly(), true));
        return filters;
    }

    /**
     * The checked and enabled flags are copied unchanged onto the inner checkbox. The route
     * parameter name is stored on the outer cell, next to that checkbox rather than inside it.
     */
    protected FilterCheckboxCellViewModelBase buildCheckboxCell(@Nonnull LocalizedStringKey stringKey, @Nonnull String routeParamName, boolean checked, boolean isEnabled) {
        return FilterCheckboxCellViewModelBase.builder()
                .checkboxViewModel(CheckboxViewModelBase.builder()
                        .title(localizedStringSource.get(stringKey))
                        .isChecked(checked)
                        .isEnabled(isEnabled)
                        .build())
                .routeParamName(routeParamName)
                .build();
    }
}
