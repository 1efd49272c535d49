/*
 * Drives the recipe list screen: once it is initialized with the recipe list route it installs a
 * grid and a localized title, and while attached it listens to the content provider's sections.
 * Each emission of sections updates the loading flag, shows the first error if there is one, and
 * refills the grid with the sections and their flattened cells. The navigation delegate is passed
 * on to the content provider, and screen views are tracked under a fixed analytics screen.
 */
package com.pelranex.viewmodel.recipe.list;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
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
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate;
import com.pelranex.viewmodel.recipe.list.provider.RecipeListContentProvider;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class RecipeListViewModelImpl extends RecipeListViewModelBase implements InitializableViewModel<SCRATCHRoute> {
    /**
     * One grid instance serves the whole lifetime: initialize stores it in the grid field and
     * populateGrid mutates it in place, so the field is never replaced.
     */
    private final GridViewModelBase grid = GridViewModelBase.builder().build();

    private final RecipeListContentProvider contentProvider;
    private final LocalizedStringSource stringSource;
    private final AnalyticsController analyticsController;

    public RecipeListViewModelImpl(final RecipeListContentProvider contentProvider, LocalizedStringSource stringSource,
                                   AnalyticsController analyticsController) {
        this.contentProvider = contentProvider;
        this.stringSource = stringSource;
        this.analyticsController = analyticsController;

        // Stores the loading flag defaults at construction, before initialize or any attach runs.
        applyDefaults();
    }

    @Override
    public void initialize(SCRATCHRoute route) {
        // Checks that the route is the recipe list route before any field is set.
        Validate.isTrue(AppRoute.RECIPE_LIST.matches(route));

        startTransaction()
                .grid(grid)
                .title(stringSource.get(LocalizedString.RECIPES_TITLE))
                .apply();

        // Set up only after grid and title have been stored.
        AttachDetachHelper.setup().with(this);
    }

    @Override
    public void setNavigationDelegate(@Nullable RecipeCellNavigationDelegate delegate) {
        super.setNavigationDelegate(delegate);
        // Forwarded to the content provider, null included, so the provider holds the same
        // delegate as this view model.
        contentProvider.setScreenNavigationDelegate(delegate);
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super.onAttach(subscriptionManager);

        // Attaches the provider with the same subscription manager that the sections subscription
        // below uses, and does so before that subscription.
        contentProvider.attach(subscriptionManager);

        subscribeToSections(subscriptionManager);
    }

    private void subscribeToSections(SCRATCHSubscriptionManager subscriptionManager) {
        SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> sectionsObservable = contentProvider.getSections();

        // Passes this as the consumer's second argument, so the static SectionsConsumer receives
        // the view model on each call instead of holding a reference to it.
        sectionsObservable.subscribe(subscriptionManager, this, new SectionsConsumer());
    }

    private void populateGrid(SCRATCHStateData<List<GridSectionViewModel>> sections) {
        List<GridSectionViewModel> sectionsList = SCRATCHCollectionUtils.nullSafe(sections.getData());
        // Flatten the cells of every section into a single list for the grid
        List allGridCells = Stream.of(sectionsList).flatMap(section -> Stream.of(section.getCells())).toList();

        // Cells are set before sections; for example, two sections holding 2 and 3 cells give a
        // 5-cell list in section order.
        grid.setCells(allGridCells);
        grid.setSections(sectionsList);
    }

    @Override
    public void trackScreenView(@Nullable Object context) {
        analyticsController.trackScreenView(getAnalyticsScreen(), context);
    }

    @Override
    public Screen getAnalyticsScreen() {
        // Always returns Screen.Recipes and ignores any value stored in the analyticsScreen field,
        // so trackScreenView reports this screen.
        return Screen.Recipes;
    }

    private static class SectionsConsumer implements SCRATCHConsumer2<SCRATCHStateData<List<GridSectionViewModel>>, RecipeListViewModelImpl> {
        @Override
        public void accept(SCRATCHStateData<List<GridSectionViewModel>> sections, RecipeListViewModelImpl viewModel) {
            // Runs on every emission, so the loading flag follows the pending state each time.
            viewModel.setIsLoading(sections.isPending());

            if (sections.hasErrors()) {
                // Only the first error's message is shown.
                viewModel.showErrorMessage(sections.getErrors().get(0).getMessage());
            }

            // The grid is refilled even when errors are present, using whatever data the emission
            // carries.
            viewModel.populateGrid(sections);
        }
    }
}
