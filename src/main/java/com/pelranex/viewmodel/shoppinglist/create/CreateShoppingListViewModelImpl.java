/*
 * Builds the create-shopping-list screen from a route and turns the user's entry into a shopping
 * list creation request. build records the creation source from the route, then sets the title and
 * a grid with one section holding a single input cell. That cell's tap action calls back into this
 * view model. On a tap, the name is taken and cleared, the input is disabled, and the first result
 * from ShoppingListController either shows an error or tracks the creation and notifies the
 * navigation delegate. The input is then enabled again.
 */
package com.pelranex.viewmodel.shoppinglist.create;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ErrorViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.ShoppingListCreationSource;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;
import com.pelranex.viewmodel.textfield.TextInputViewModelImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class CreateShoppingListViewModelImpl extends CreateShoppingListViewModelBase implements ViewModelFactory<CreateShoppingListViewModel, SCRATCHRoute> {
    /**
     * Identifier given to the single grid section.
     */
    private static final String SHOPPING_LIST_CREATION_IDENTIFIER = "shoppingListCreation";

    /**
     * Set in build from the route and read when a successful creation is tracked; null until build
     * runs.
     */
    private ShoppingListCreationSource shoppingListCreationSource;

    @Nonnull
    private final ShoppingListController shoppingListController;

    @Nonnull
    private final AnalyticsController analyticsController;

    @Nonnull
    private final LocalizedStringSource stringSource;

    @Nonnull
    private final ViewModelsFactory componentFactory;

    public CreateShoppingListViewModelImpl(ShoppingListController shoppingListController,
                                           AnalyticsController analyticsController,
                                           LocalizedStringSource stringSource,
                                           ViewModelsFactory viewModelsFactory) {

        this.shoppingListController = shoppingListController;
        this.analyticsController = analyticsController;
        this.stringSource = stringSource;
        this.componentFactory = viewModelsFactory;

        // Stores the loading flags' defaults before any caller sees the instance.
        applyDefaults();
    }

    @Override
    public CreateShoppingListViewModel build(SCRATCHRoute scratchRoute) {
        // Rejects any route that does not match the shopping list creation route.
        Validate.isTrue(AppRoute.SHOPPING_LIST_CREATION.matches(scratchRoute));

        // The second path segment must equal the name of a ShoppingListCreationSource constant.
        // Enum.valueOf throws IllegalArgumentException for any other string.
        shoppingListCreationSource = ShoppingListCreationSource.valueOf(scratchRoute.getPathSegments().get(1));

        // Title and grid are put in one transaction, so they change together.
        startTransaction()
                .title(stringSource.get(LocalizedString.SHOPPING_LIST_CREATE_NEW_LIST))
                .grid(buildGrid())
                .apply();

        return this;
    }

    /**
     * The same cell list is given both to the section and to the grid itself.
     */
    private GridViewModelBase buildGrid() {
        List<ComparableViewModel> cells = buildCells();

        List<GridSectionViewModel> sections = new ArrayList<>();
        sections.add(GridSectionViewModelBase.builder()
                .identifier(SHOPPING_LIST_CREATION_IDENTIFIER)
                .cells(cells)
                .type(GridSectionViewModel.Type.ITEMS)
                .build());

        return GridViewModelBase.builder()
                .sections(sections)
                .cells(cells)
                .build();
    }

    private List<ComparableViewModel> buildCells() {
        List<ComparableViewModel> items = new ArrayList<>();

        items.add(buildCreateShoppingListCell());

        return items;
    }

    private ComparableViewModel buildCreateShoppingListCell() {
        // The factory result is cast to the implementation so the tap action can be set. The
        // action receives this view model as its parent and passes the cell back to
        // handleCreateCellEnterTap.
        CreateShoppingListCellViewModelImpl createShoppingListViewModel = (CreateShoppingListCellViewModelImpl) componentFactory.getViewModel(CreateShoppingListCellViewModel.class, new Object());
        createShoppingListViewModel.setOnTapReturnAction(new ActionImpl<CreateShoppingListViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull CreateShoppingListViewModelImpl parent) {
                parent.handleCreateCellEnterTap(createShoppingListViewModel);
            }
        });

        return createShoppingListViewModel;
    }

    private void handleCreateCellEnterTap(CreateShoppingListCellViewModelImpl createShoppingListCellViewModel) {
        // The field is cleared whether or not the name is blank, so a blank entry is dropped
        // without sending a request.
        String name = createShoppingListCellViewModel.getName().getText();
        createShoppingListCellViewModel.getName().setText("");
        if (SCRATCHStringUtils.isNotBlank(name)) {
            // Input stays disabled until the creation request completes
            ((TextInputViewModelImpl)createShoppingListCellViewModel.getName()).setIsEnabled(false);

            // Only the first result event is handled. The callback is registered with this view
            // model's subscription manager and receives this instance as its parent.
            shoppingListController.createShoppingList(name)
                    .first()
                    .subscribe(new SCRATCHObservableCallbackWithWeakParent<CallbackResultViewData<ShoppingListViewData>, CreateShoppingListViewModelImpl>(subscriptionManager(), this) {
                        @Override
                        protected void onEvent(CallbackResultViewData<ShoppingListViewData> event, @Nonnull CreateShoppingListViewModelImpl parent) {
                            // Both errors and successes fall through to re-enable the input
                            // afterwards, so a failed request does not leave it disabled.
                            if (event.hasErrors()) {
                                parent.handleError(event.getError());
                            } else {
                                ShoppingListViewData shoppingList = event.getResult();
                                // Tracks using the source taken from the route in build and the
                                // name returned by the controller.
                                analyticsController.trackShoppingListCreation(shoppingListCreationSource, shoppingList.getName());
                                CreateShoppingListNavigationDelegate navigationDelegate = getNavigationDelegate();
                                // A missing navigation delegate only skips navigation; the
                                // creation has already been tracked.
                                if (navigationDelegate != null) {
                                    navigationDelegate.didCreateList(shoppingList);
                                }
                            }
                            ((TextInputViewModelImpl)createShoppingListCellViewModel.getName()).setIsEnabled(true);
                        }
                    });
        }
    }

    private void handleError(ErrorViewData error) {
        // Shows the error's localized message to the user.
        showErrorMessage(error.getLocalizedMessage());
    }

    @Override
    public void trackScreenView(@Nullable Object context) {
        analyticsController.trackScreenView(getAnalyticsScreen(), context);
    }

    /**
     * Returns a fixed screen whatever the analyticsScreen field holds, so trackScreenView reports
     * this screen even if setAnalyticsScreen stored another.
     */
    @Override
    public Screen getAnalyticsScreen() {
        return Screen.ShoppingListCreation;
    }
}
