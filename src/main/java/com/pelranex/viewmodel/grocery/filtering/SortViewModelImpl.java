/*
 * Builds the sort screen for a SEARCH_SORT route and turns the user's choice back into a route.
 * build reads the current sort field from the route's second path segment, makes one radio button
 * per option from ProductSortOptionFactory with the matching one checked, and stores title,
 * options and a "see results" button in one transaction. Tapping that button finds the checked
 * button's index, maps it through SORT_FIELDS, and passes a SEARCH_SORT route ending in that
 * field's name to the navigation delegate. build must run before a tap, since it sets
 * radioButtonGroup.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.IndexedPredicate;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.SortField;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModelBase;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SortViewModelImpl extends SortViewModelBase implements ViewModelFactory<SortViewModel, SCRATCHRoute> {
    @Nonnull
    private final LocalizedStringSource localizedStringSource;
    @Nonnull
    private final ViewModelsFactory viewModelsFactory;
    @Nonnull
    private final AnalyticsController analyticsController;
    @Nonnull
    private final ProductSortOptionFactory productSortOptionFactory;

    /**
     * Set by build and read on every tap by getSelectedSortField; null until build runs.
     */
    private RadioButtonGroupViewModel radioButtonGroup;

    /**
     * Mapped by position to the radio buttons, so the factory's options must come in this same
     * order; for example, a checked button at index 2 yields AtoZ.
     */
    private static final List<SortField> SORT_FIELDS = Stream.of(
            SortField.Relevance,
            SortField.BestValue,
            SortField.AtoZ,
            SortField.ZtoA).toList();

    public SortViewModelImpl(@Nonnull final LocalizedStringSource localizedStringSource,
                             @Nonnull final ViewModelsFactory viewModelsFactory,
                             @Nonnull final AnalyticsController analyticsController,
                             @Nonnull final ProductSortOptionFactory productSortOptionFactory) {
        this.localizedStringSource = localizedStringSource;
        this.viewModelsFactory = viewModelsFactory;
        this.analyticsController = analyticsController;
        this.productSortOptionFactory = productSortOptionFactory;
    }

    @Override
    public SortViewModel build(final SCRATCHRoute route) {
        // Checks the route matches SEARCH_SORT before its path segments are parsed below.
        Validate.isTrue(AppRoute.SEARCH_SORT.matches(route));

        radioButtonGroup = buildRadioButtonGroup(route);

        this.startTransaction()
                .title(localizedStringSource.get(LocalizedString.FILTER_SORT_BY))
                .sortOptions(radioButtonGroup)
                .applyButton(buildApplyButton())
                .apply();
        // Returns itself, since this object is both the factory and the view model it builds.
        return this;
    }

    @Override
    public void trackScreenView(@Nullable final Object origin) {
        analyticsController.trackScreenView(Screen.ProductSearchSort, origin);
    }

    private ButtonViewModelBase buildApplyButton() {
        String title = localizedStringSource.get(LocalizedString.SEE_RESULTS);
        return ButtonViewModelBase.builder()
                .title(title)
                .tap(buildSeeResultsAction())
                .build();
    }

    private ActionImpl<SortViewModelImpl> buildSeeResultsAction() {
        return new ActionImpl<SortViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull SortViewModelImpl model) {
                SortingNavigationDelegate navigationDelegate = model.getNavigationDelegate();
                // With no navigation delegate set, a tap does nothing.
                if (navigationDelegate != null) {
                    SortField selectedSortField = model.getSelectedSortField();
                    AppRoute.Builder routeBuilder = AppRoute.builder()
                            .segment(AppRoute.SEARCH_SORT);

                    // With no button checked, the route carries only the SEARCH_SORT segment.
                    if (selectedSortField != null) {
                        routeBuilder.segment(selectedSortField.toString());
                    }

                    navigationDelegate.applySorting(routeBuilder.build());
                }
            }
        };
    }

    private RadioButtonGroupViewModel buildRadioButtonGroup(@Nonnull SCRATCHRoute route) {
        // The route needs at least two segments, and the second must be a name SortField.valueOf
        // accepts; the apply action writes that segment with toString.
        final SortField currentSortField = SortField.valueOf(route.getPathSegments().get(1));

        List radioButtons = Stream.of(productSortOptionFactory.getSortOptions())
                .map(new Function<ProductSortOption, RadioButtonViewModelBase>() {
                    @Override
                    public RadioButtonViewModelBase apply(ProductSortOption sortOption) {
                        return buildRadioButton(sortOption.getTitle(),
                                currentSortField == sortOption.getSortField());
                    }
                })
                .toList();

        RadioButtonGroupViewModel.Context context = new RadioButtonGroupViewModel.Context()
                .withRadioButtons(radioButtons);

        return viewModelsFactory.getViewModel(RadioButtonGroupViewModel.class, context);
    }

    private RadioButtonViewModelBase buildRadioButton(@Nonnull String title, boolean selected) {
        return RadioButtonViewModelBase.builder()
                .title(title)
                .isChecked(selected)
                .isEnabled(true)
                .build();
    }

    @Nullable
    private SortField getSelectedSortField() {
        Optional<IntPair<RadioButtonViewModel>> selectedItem = Stream.of(radioButtonGroup.getRadioButtons())
                .findIndexed(new IndexedPredicate<RadioButtonViewModel>() {
                    @Override
                    public boolean test(int index, RadioButtonViewModel radioButtonViewModel) {
                        return radioButtonViewModel.isChecked();
                    }
                });

        // The first checked button's index picks the field from SORT_FIELDS; an index of four or
        // more falls outside that list, so the factory must not offer more options than it holds.
        return selectedItem.isPresent() ? SORT_FIELDS.get(selectedItem.get().getFirst()) : null;
    }
}
