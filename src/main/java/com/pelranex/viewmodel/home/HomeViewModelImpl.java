/*
 * Drives the home screen. The constructor hands the model to the content provider and applies
 * defaults, initialize() sets the title and the single grid instance, and onAttach attaches the
 * provider and subscribes to its sections and search-bar flag. Each section update sets isLoading
 * from the pending state, shows the first error if any, and refills the grid's cells and sections.
 */
package com.pelranex.viewmodel.home;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.core.LocalizedString;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;

import java.util.List;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class HomeViewModelImpl extends HomeViewModelBase implements InitializableViewModel<SCRATCHRoute> {
    /**
     * Created once and published by initialize(); later section updates change its cells and
     * sections in place rather than replacing it.
     */
    private final GridViewModelBase grid = GridViewModelBase.builder().build();

    private final AnalyticsController analyticsController;
    private final LocalizedStringSource stringSource;

    private final HomeContentProvider homeContentProvider;

    public HomeViewModelImpl(AnalyticsController analyticsController,
                             LocalizedStringSource stringSource,
                             HomeContentProvider homeContentProvider) {
        this.analyticsController = analyticsController;
        this.stringSource = stringSource;
        this.homeContentProvider = homeContentProvider;

        // Passes this model to the provider before defaults are applied; the navigation delegate
        // itself reaches the provider later through setNavigationDelegate.
        this.homeContentProvider.setProductCellNavigationDelegateProxy(this);

        // Leaves shouldShowSearch true and both loading flags false before initialize() runs.
        applyDefaults();
    }

    @Override
    public void initialize(SCRATCHRoute data) {
        // Rejects any route that does not match AppRoute.HOME.
        Validate.isTrue(AppRoute.HOME.matches(data));

        startTransaction()
                .title(stringSource.get(LocalizedString.SECTION_TITLE_HOME))
                .grid(grid)
                .apply();

        AttachDetachHelper.setup().with(this);
    }

    @Override
    public void onAttach(SCRATCHSubscriptionManager subscriptionManager) {
        // Superclass attach work runs first, then the provider is attached with the same
        // subscription manager before its observables are subscribed.
        super.onAttach(subscriptionManager);
        homeContentProvider.attach(subscriptionManager);

        subscribeToSections(subscriptionManager);
        subscribeToProductSearchBarVisibility(subscriptionManager);
    }

    private void subscribeToProductSearchBarVisibility(SCRATCHSubscriptionManager subscriptionManager) {
        homeContentProvider.shouldDisplayProductSearchBar()
                .subscribe(subscriptionManager, this, new ProductSearchBarVisibilityConsumer());
    }

    private void subscribeToSections(SCRATCHSubscriptionManager subscriptionManager) {
        homeContentProvider.getSections().subscribe(subscriptionManager, this, new SectionsConsumer());
    }

    @Override
    public void setNavigationDelegate(@Nullable HomeNavigationDelegate navigationDelegate) {
        super.setNavigationDelegate(navigationDelegate);
        // Keeps the provider's delegate in step with this model's, including when it is cleared to
        // null.
        homeContentProvider.setScreenNavigationDelegate(navigationDelegate);
    }


    /**
     * Example: sections A with cells a1, a2 and B with cell b1 give gridCells [a1, a2, b1] in
     * section order; cells are set on the grid before sections.
     */
    private void populateGrid(SCRATCHStateData<List<GridSectionViewModel>> sectionStateData) {
        final List<GridSectionViewModel> sections = SCRATCHCollectionUtils.nullSafe(sectionStateData.getData());
        final List gridCells = Stream.of(sections).flatMap(model -> Stream.of(model.getCells())).toList();

        grid.setCells(gridCells);
        grid.setSections(sections);
    }

    @Override
    public void trackScreenView(@Nullable Object data) {
        analyticsController.trackScreenView(getAnalyticsScreen(), data);
    }

    @Override
    public Screen getAnalyticsScreen() {
        // Ignores the stored analyticsScreen field, so trackScreenView always reports Screen.Home.
        return Screen.Home;
    }

    private static class ProductSearchBarVisibilityConsumer implements SCRATCHConsumer2<Boolean, HomeViewModelImpl> {

        @Override
        public void accept(Boolean data, HomeViewModelImpl viewModel) {
            viewModel.setShouldShowSearch(data);
        }
    }

    private static class SectionsConsumer implements SCRATCHConsumer2<SCRATCHStateData<List<GridSectionViewModel>>, HomeViewModelImpl> {

        @Override
        public void accept(SCRATCHStateData<List<GridSectionViewModel>> data, HomeViewModelImpl viewModel) {
            // Loading mirrors the pending flag on every emission, not only on the first.
            viewModel.setIsLoading(data.isPending());

            if (data.hasErrors()) {
                // Only the first error's message is shown, and the grid is still repopulated
                // afterwards from whatever data came with the errors.
                viewModel.showErrorMessage(data.getErrors().get(0).getMessage());
            }

            viewModel.populateGrid(data);
        }
    }
}
