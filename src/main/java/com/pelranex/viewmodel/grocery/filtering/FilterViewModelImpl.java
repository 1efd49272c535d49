/*
 * Builds the product filter screen from a ProductQueryViewData. build() loads brands from the
 * cache, makes one radio-button cell per brand after a leading "all brands" cell, wraps them in a
 * radio group, gets checkbox cells from the factory, then commits the title, three item lists and
 * two buttons in one transaction. The cell lists and the group stay in fields because the button
 * actions read them later. Reset unchecks the enabled checkboxes and checks the first brand cell.
 * "See results" turns the checkbox states and the selected brand into a route for the navigation
 * delegate.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.viewdata.BrandViewData;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.catalog.filtering.BrandsCacheService;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModelBase;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModelBase;
import com.pelranex.viewmodel.grocery.ProductFilterCheckboxFactory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class FilterViewModelImpl extends FilterViewModelBase implements ViewModelFactory<FilterViewModel, ProductQueryViewData> {

    private final LocalizedStringSource localizedStringSource;
    private final AnalyticsController analyticsController;
    private final BrandsCacheService brandsCacheService;
    private final ViewModelsFactory viewModelsFactory;

    /**
     * Set by build(); the brand and checkbox builders, buildRoute() and the route's flyer flag all
     * read it.
     */
    private ProductQueryViewData productQueryViewData;
    private List<FilterCheckboxCellViewModelBase> filterItems = new ArrayList<>();
    private List<BrandViewData> brands = new ArrayList<>();
    private List<FilterRadioButtonCellViewModelBase> brandItems = new ArrayList<>();

    /**
     * Null when the brand cache returned no brands; getSelectedBrandName() then reports no brand
     * filter.
     */
    @Nullable
    private RadioButtonGroupViewModelBase brandsGroup;

    /**
     * The "all brands" cell sits at position 0, so the brand at index i of brands has its cell at
     * i + 1.
     */
    private static final int ALL_BRANDS_INDEX = 0;
    private ProductFilterCheckboxFactory productFilterCheckboxFactory;

    public FilterViewModelImpl(LocalizedStringSource localizedStringSource,
                               AnalyticsController analyticsController,
                               BrandsCacheService brandsCacheService,
                               ViewModelsFactory viewModelsFactory,
                               ProductFilterCheckboxFactory productFilterCheckboxFactory) {
        this.localizedStringSource = localizedStringSource;
        this.analyticsController = analyticsController;
        this.brandsCacheService = brandsCacheService;
        this.viewModelsFactory = viewModelsFactory;
        this.productFilterCheckboxFactory = productFilterCheckboxFactory;
    }

    @Override
    public FilterViewModel build(ProductQueryViewData productQueryViewData) {
        // Assigned first because buildBrandItems and buildFilterItems both read it.
        this.productQueryViewData = productQueryViewData;
        this.brands = brandsCacheService.loadBrands();
        this.brandItems = buildBrandItems(brands);
        // The group is built from brandItems, so the cells must exist before this line.
        brandsGroup = buildRadioButtonGroup(brandItems);
        this.filterItems = buildFilterItems();

        // Each list gets its own section headers, but the checkbox and brand cells are the same
        // objects in all three lists, so a change in one list shows in the others.
        this.startTransaction()
                .title(localizedStringSource.get(LocalizedString.FILTER_TITLE))
                .onlyFiltersViewModel(buildFilters())
                .onlyBrandsViewModel(buildBrands())
                .filtersViewModel(buildFiltersAndBrands())
                .applyButton(buildSeeResultsButton())
                .resetButton(buildResetButton())
                .apply();
        return this;
    }


    /**
     * Tests the brands field, not the parameter: with no brands it returns null even though
     * brandItems still holds the "all brands" cell.
     */
    private RadioButtonGroupViewModelBase buildRadioButtonGroup(List<FilterRadioButtonCellViewModelBase> brandItems) {
        if (brands.isEmpty()) {
            return null;
        }
        List<RadioButtonViewModelBase> radioButtonsViewModels = Stream.of(brandItems).map(cell -> (RadioButtonViewModelBase) cell.getRadioButtonViewModel()).toList();

        RadioButtonGroupViewModel.Context context = new RadioButtonGroupViewModel.Context().withRadioButtons(radioButtonsViewModels);

        // The group comes from viewModelsFactory, with a context listing the cells' radio buttons
        // in cell order.
        return ((RadioButtonGroupViewModelBase) viewModelsFactory.getViewModel(RadioButtonGroupViewModel.class, context));
    }

    private FiltersViewModel buildFilters() {
        return FiltersViewModelBase.builder().items(computeFilterViewModelWithSection(
                filterItems,
                buildSectionCellWithoutResetButton(localizedStringSource.get(LocalizedString.FILTER_BY)))).build();
    }

    private FiltersViewModel buildBrands() {
        return FiltersViewModelBase.builder().items(computeBrandViewModelWithSection(
                brandItems,
                buildSectionCellWithoutResetButton(localizedStringSource.get(LocalizedString.FILTER_BRANDS)))).build();
    }

    /**
     * The combined list is the only one whose filter header shows a reset button. For 3 checkboxes
     * and 2 brands it holds 8 items: header, 3 checkboxes, header, the "all brands" cell, then 2
     * brand cells.
     */
    private FiltersViewModel buildFiltersAndBrands() {
        List<ViewModel> viewModels = new ArrayList<>();
        viewModels.addAll(computeFilterViewModelWithSection(
                filterItems,
                buildSectionCellWithResetButton(localizedStringSource.get(LocalizedString.FILTER_BY))));
        viewModels.addAll(computeBrandViewModelWithSection(
                brandItems,
                buildSectionCellWithoutResetButton(localizedStringSource.get(LocalizedString.FILTER_BRANDS))));
        return FiltersViewModelBase.builder().items(viewModels).build();

    }

    private List<ViewModel> computeFilterViewModelWithSection(List<? extends ViewModel> filterViewModels, ViewModel sectionCell) {
        return computeViewModelWithSection(filterViewModels, sectionCell);
    }

    /**
     * With no brands the whole brand section is left out, so the lone "all brands" cell is never
     * shown.
     */
    private List<ViewModel> computeBrandViewModelWithSection(List<? extends ViewModel> brandViewModels, ViewModel sectionCell) {
        if (brands.isEmpty()) {
            return new ArrayList<>();
        }
        return computeViewModelWithSection(brandViewModels, sectionCell);
    }

    /**
     * Puts the section header first, followed by the items in their given order.
     */
    private List<ViewModel> computeViewModelWithSection(List<? extends ViewModel> viewModels, ViewModel sectionCell) {
        List<ViewModel> oldViewModels = new ArrayList<>();
        oldViewModels.add(sectionCell);
        oldViewModels.addAll(viewModels);
        return oldViewModels;
    }

    private List<FilterCheckboxCellViewModelBase> buildFilterItems() {
        return productFilterCheckboxFactory.buildFilterItems(productQueryViewData);
    }

    /**
     * Titles each cell "name (count)", so a brand X with 12 products reads "X (12)". A cell starts
     * checked when its name equals the query's brand name.
     */
    private List<FilterRadioButtonCellViewModelBase> buildBrandItems(@Nonnull List<BrandViewData> brands) {
        List<FilterRadioButtonCellViewModelBase> radioButtonCellViewModelList = Stream.of(brands)
                .map(brand -> buildRadioButtonCell(brand.getBrandName() + " (" + brand.getProductCount() + ")", brand.getBrandName().equals(productQueryViewData.getBrandName())))
                .toList();
        // The "all brands" cell is inserted at the front after mapping. It starts checked when the
        // query carries a null or empty brand name.
        radioButtonCellViewModelList.add(ALL_BRANDS_INDEX, buildRadioButtonCell(localizedStringSource.get(LocalizedString.BRAND_ALL),
                SCRATCHStringUtils.isNullOrEmpty(productQueryViewData.getBrandName())));
        return radioButtonCellViewModelList;
    }

    /**
     * Always reports Screen.ProductSearchFilter; it does not read the analyticsScreen field.
     */
    @Override
    public void trackScreenView(@Nullable Object data) {
        analyticsController.trackScreenView(Screen.ProductSearchFilter, data);
    }

    private FilterSectionCellViewModel buildSectionCellWithResetButton(@Nonnull String title) {
        return FilterSectionCellViewModelBase.builder()
                .sectionName(LabelViewModelBase.builder().text(title).build())
                .resetButton(buildResetButton())
                .build();
    }

    /**
     * The header still gets a reset button, just hidden, so every section cell has one.
     */
    private FilterSectionCellViewModel buildSectionCellWithoutResetButton(@Nonnull String title) {
        return FilterSectionCellViewModelBase.builder()
                .sectionName(LabelViewModelBase.builder().text(title).build())
                .resetButton(ButtonViewModelBase.builder().isHidden(true).build())
                .build();
    }

    /**
     * Each call makes a new button, but all of them run the same reset on this instance.
     */
    private ButtonViewModelBase buildResetButton() {
        return ButtonViewModelBase.builder().title(localizedStringSource.get(LocalizedString.RESET_BUTTON))
                .tap(new ActionImpl<FilterViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull FilterViewModelImpl target) {
                        target.resetFilters();
                        target.resetBrands();
                    }
                })
                .build();
    }

    private ButtonViewModelBase buildSeeResultsButton() {
        return ButtonViewModelBase.builder().title(localizedStringSource.get(LocalizedString.SEE_RESULTS))
                .tap(new ActionImpl<FilterViewModelImpl>(this) {
                    @Override
                    protected void perform(FilterViewModelImpl target) {

                        // Without a navigation delegate the tap does nothing.
                        FilteringNavigationDelegate navigationDelegate = target.getNavigationDelegate();
                        if (navigationDelegate != null) {
                            navigationDelegate.applyFilters(target.buildRoute());
                        }
                    }
                }).build();
    }

    /**
     * Disabled checkboxes keep their current state.
     */
    private void resetFilters() {
        Stream.of(filterItems).forEach(filter -> {
            if (filter.getCheckboxViewModel().isEnabled())
                filter.getCheckboxViewModel().setIsChecked(false);
        });

    }

    /**
     * Checks the "all brands" cell at position 0.
     */
    private void resetBrands() {
        brandItems.get(0).getRadioButtonViewModel().setIsChecked(true);
    }

    /**
     * Builds the SEARCH_FILTER route with these params: is_from_flyer, one param per checkbox
     * named by its getRouteParamName() with the value "true" or "false", and brand, which is empty
     * when all brands are selected.
     */
    private SCRATCHRoute buildRoute() {
        AppRoute.Builder builder = AppRoute.builder().segment(AppRoute.SEARCH_FILTER);
        // The flag is the negation of inFlyerEditable(), so a query that is editable in the flyer
        // sends "false".
        builder.param("is_from_flyer", String.valueOf(!productQueryViewData.inFlyerEditable()));
        Stream.of(filterItems).forEach(filter -> builder.param(filter.getRouteParamName(),
                filter.getCheckboxViewModel().isChecked().toString()));
        builder.param("brand", getSelectedBrandName());
        return builder.build();
    }

    private FilterRadioButtonCellViewModelBase buildRadioButtonCell(@Nonnull String title, boolean checked) {
        return FilterRadioButtonCellViewModelBase.builder()
                .radioButtonViewModel(RadioButtonViewModelBase.builder().title(title).isChecked(checked).build()
                )
                .build();
    }

    @Nonnull
    private String getSelectedBrandName() {
        // With selected index 3 the name comes from brands.get(2). Index 0 or no group gives an
        // empty string.
        if (brandsGroup == null || brandsGroup.getSelectedIndex() == ALL_BRANDS_INDEX) {
            return "";
        }
        // Brand items are offset by one because of the leading "all brands" item
        return brands.get(brandsGroup.getSelectedIndex() - 1).getBrandName();
    }
}
