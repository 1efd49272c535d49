/*
 * Builds the empty-state cell for a product query that has no results. build writes three things
 * into the cell in one transaction: a message label, a reset-filters button and a blank search
 * icon. It then returns this same instance. The button it creates is also kept in a field, so a
 * tap action set later can be wired onto it. If the action is set before build, only the
 * superclass setter sees it.
 */
package com.pelranex.viewmodel.product.search;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProductFiltersEmptyCellViewModelImpl extends ProductFiltersEmptyCellViewModelBase
        implements ViewModelFactory<ProductFiltersEmptyCellViewModel, ProductQueryViewData> {
    @Nonnull
    private LocalizedStringSource stringSource;
    /**
     * Null until build runs. Each build replaces it with a new button, so a tap handler attached
     * to an earlier button does not carry over.
     */
    @Nullable
    private ButtonViewModelBase resetFiltersButton;

    public ProductFiltersEmptyCellViewModelImpl(@Nonnull LocalizedStringSource stringSource) {
        this.stringSource = stringSource;
    }

    @Override
    public ProductFiltersEmptyCellViewModel build(ProductQueryViewData input) {
        startTransaction()
                .message(buildDescription(input))
                .resetFiltersButton(buildResetFiltersButton(input))
                .searchIcon(ImageViewModelBase.builder().build())
                .apply();

        return this;
    }

    private ButtonViewModel buildResetFiltersButton(ProductQueryViewData input) {
        // With no filters the button is still built, but hidden, so the cell always gets a
        // non-null button. It only gets a localized title when filters exist.
        if (!input.hasFilters()) {
            resetFiltersButton = ButtonViewModelBase.builder().isHidden(true).build();
        } else {
            resetFiltersButton = ButtonViewModelBase.builder().title(stringSource.get(LocalizedString.SEARCH_FOR_PRODUCT_NO_RESULTS_CLEAR_FILTERS)).build();
        }

        return resetFiltersButton;
    }

    private LabelViewModel buildDescription(ProductQueryViewData input) {
        String description;

        // The cases are checked in priority order. With a search term and a category, the
        // in-context string gets both. For example, "boots" with a category displayed as "Shoes"
        // yields that string filled with "boots" then "Shoes". A term alone or a category alone
        // goes into the same no-results string. With neither, the generic string is used.
        if (SCRATCHStringUtils.isNotEmpty(input.getSearchTerm()) && input.getCategoryViewData() != null) {
            description = stringSource.get(LocalizedString.SEARCH_FOR_PRODUCT_NO_RESULTS_IN_CONTEXT, input.getSearchTerm(), input.getCategoryViewData().getDisplayName());
        } else if (SCRATCHStringUtils.isNotEmpty(input.getSearchTerm())) {
            description = stringSource.get(LocalizedString.SEARCH_FOR_PRODUCT_NO_RESULTS, input.getSearchTerm());
        } else if (input.getCategoryViewData() != null) {
            description = stringSource.get(LocalizedString.SEARCH_FOR_PRODUCT_NO_RESULTS, input.getCategoryViewData().getDisplayName());
        } else {
            description = stringSource.get(LocalizedString.SEARCH_FOR_PRODUCT_NO_RESULT_FOUND);
        }

        return LabelViewModelBase.builder().text(description).build();
    }

    @Override
    public void setResetFiltersButtonTapAction(final Action action) {
        super.setResetFiltersButtonTapAction(action);

        if (resetFiltersButton != null) {
            // The wrapper targets this view model and forwards each tap to the given action.
            resetFiltersButton.setTap(new ActionImpl<ProductFiltersEmptyCellViewModelImpl>(this) {
                @Override
                protected void perform(@Nonnull ProductFiltersEmptyCellViewModelImpl target) {
                    action.perform();
                }
            });
        }
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object o) {
        // Returns false for every argument, so no two cells are ever treated as having equal
        // content.
        return false;
    }
}
