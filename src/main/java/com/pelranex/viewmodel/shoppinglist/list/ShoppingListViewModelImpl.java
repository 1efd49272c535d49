/*
 * Builds the shopping-list screen model and rebuilds its grid from live data. build checks the
 * route and sets the title. onAttach then subscribes to a combine-latest of the lists, the
 * authentication state and the user-account feature flag, and each emission rebuilds a single grid
 * section of cells. Each real list cell gets tap, rename, delete and favorite actions, which call
 * the shopping-list controller, take only its first result and pass errors to handleError. Every
 * action and callback gets the view model as a parameter instead of capturing this.
 */
package com.pelranex.viewmodel.shoppinglist.list;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.action.InputAction;
import com.dralanor.scratch.viewmodel.components.control.action.InputActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.controller.FeatureSetController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ErrorViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.NoResults;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.ShoppingListCreationSource;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;
import com.pelranex.viewmodel.shoppinglist.cell.LoginInviteCellViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.cell.PlaceHolderShoppingListCellViewModel;
import com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModel;
import com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel;
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModelImpl;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModelBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Serves both as the view model and as the factory that builds it for a route; build configures
 * and returns this same instance, so one instance backs one screen.
 */
@ParametersAreNonnullByDefault
public class ShoppingListViewModelImpl extends ShoppingListViewModelBase implements ViewModelFactory<ShoppingListViewModel, SCRATCHRoute> {

    /**
     * Identifier of the one grid section that buildGrid creates.
     */
    private static final String SHOPPING_LIST_IDENTIFIER = "shoppingLists";

    @Nonnull
    private final ShoppingListController shoppingListController;
    @Nonnull
    private final AnalyticsController analyticsController;
    @Nonnull
    private final ViewModelsFactory viewModelsFactory;
    /**
     * Source of every localized title, label and button text on this screen.
     */
    @Nonnull
    private final LocalizedStringSource stringSource;
    /**
     * Used here only for the authentication-state observable that decides whether the login invite
     * cell is shown.
     */
    @Nonnull
    private final ApplicationContext applicationContext;
    /**
     * Queried only for USER_ACCOUNT availability, which is the other condition for the login
     * invite cell.
     */
    @Nonnull
    private final FeatureSetController featureSetController;

    /**
     * Only stores collaborators and applies defaults; the subscriptions to controller data are
     * made in onAttach, not here.
     */
    public ShoppingListViewModelImpl(ShoppingListController shoppingListController,
                                     AnalyticsController analyticsController,
                                     ViewModelsFactory viewModelsFactory,
                                     LocalizedStringSource stringSource,
                                     ApplicationContext applicationContext,
                                     FeatureSetController featureSetController) {
        this.shoppingListController = shoppingListController;
        this.analyticsController = analyticsController;
        this.viewModelsFactory = viewModelsFactory;
        this.stringSource = stringSource;
        this.applicationContext = applicationContext;
        this.featureSetController = featureSetController;

        applyDefaults();
    }

    /**
     * Fails through Validate if the route is not the shopping-lists route, then sets the title and
     * registers this instance with the attach/detach helper before returning it.
     */
    @Override
    public ShoppingListViewModel build(SCRATCHRoute route) {
        Validate.isTrue(AppRoute.SHOPPING_LISTS.matches(route));
        // The title change is made inside a transaction and committed by apply.
        startTransaction()
                .title(stringSource.get(LocalizedString.SECTION_TITLE_LISTS))
                .apply();

        AttachDetachHelper.setup().with(this);

        return this;
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        // The base attach runs first, and the content subscription then uses the same subscription
        // manager, so it shares that manager's lifetime.
        super.onAttach(subscriptionManager);

        subscribeToContent(subscriptionManager);
    }

    private void subscribeToContent(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        // Loading is raised before any data arrives; handleCallbacks clears it once the lists
        // result reports it is no longer loading.
        setIsLoading(true);

        // Combine-latest emits an array of the latest value of each added observable; each
        // TypedValue remembers its slot so getFromArray can pull it back out with the right type.
        SCRATCHObservableCombineLatest.Builder combineLatestBuilder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<List<ShoppingListViewData>>> shoppingListsTypedValue = combineLatestBuilder.addObservable(shoppingListController.getShoppingLists());
        SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue = combineLatestBuilder.addObservable(applicationContext.getAuthenticationStateObservable());
        SCRATCHObservableCombineLatest.TypedValue<Boolean> userAccountAvailability = combineLatestBuilder.addObservable(featureSetController.getFeatureAvailabilityObservable(ConfigurableFeature.USER_ACCOUNT));

        // The callback gets the view model as an argument rather than capturing this, so it calls
        // handleCallbacks on that argument.
        combineLatestBuilder.build().subscribe(new SCRATCHObservableCallbackWithWeakParent<Object[],
                ShoppingListViewModelImpl>(
                subscriptionManager,
                this) {
            @Override
            protected void onEvent(Object[] args, @Nonnull ShoppingListViewModelImpl viewModel) {
                viewModel.handleCallbacks(shoppingListsTypedValue.getFromArray(args),
                        authenticationStateTypedValue.getFromArray(args),
                        userAccountAvailability.getFromArray(args));
            }
        });
    }

    /**
     * Runs on every combined emission. If there are no errors, the cells are rebuilt even while
     * the lists are still loading, and a null result counts as no lists. An error is shown only
     * once loading has finished. Example: a result with no errors, still loading and with a null
     * list yields a grid holding only the create cell (plus the invite when it applies), and the
     * spinner stays on.
     */
    private void handleCallbacks(CallbackResultViewData<List<ShoppingListViewData>> shoppingListsCallbackResult,
                                 AuthenticationState authenticationState,
                                 Boolean isUserAccountAvailable) {
        if (!shoppingListsCallbackResult.hasErrors()) {
            populateCells(getResultOrEmpty(shoppingListsCallbackResult.getResult()),
                    authenticationState,
                    isUserAccountAvailable);
        } else if (!shoppingListsCallbackResult.isLoading() && shoppingListsCallbackResult.hasErrors()) {
            handleError(shoppingListsCallbackResult.getError());
        }

        // The loading flag is cleared whether the finished result succeeded or failed.
        if (!shoppingListsCallbackResult.isLoading()) {
            setIsLoading(false);
        }
    }

    /**
     * Cell order is the lists in the order given, then an optional login invite put in front, then
     * the create cell at the end. Example: two lists, logged out, account feature on gives
     * [invite, list1, list2, create]; logged in gives [list1, list2, create].
     */
    private void populateCells(List<ShoppingListViewData> shoppingLists,
                               AuthenticationState authenticationState,
                               Boolean isUserAccountAvailable) {
        // The list that toList returns must accept add, because the invite and create cells are
        // inserted into it below.
        List<ComparableViewModel> shoppingListCellViewModels = Stream.of(shoppingLists)
                .map(new Function<ShoppingListViewData, ComparableViewModel>() {
                    @Override
                    public ComparableViewModel apply(ShoppingListViewData shoppingListViewData) {
                        if (!shoppingListViewData.isPlaceholder()) {
                            // The cast requires the factory to return the Impl type for this
                            // interface, because the setters used next exist only there.
                            ShoppingListCellViewModelImpl shoppingListCellViewModel = (ShoppingListCellViewModelImpl) viewModelsFactory.getViewModel(
                                    ShoppingListCellViewModel.class, ShoppingListViewData.class, shoppingListViewData);

                            shoppingListCellViewModel.setTapAction(buildCellTapAction(shoppingListViewData));
                            // The rename button gets the cell itself, since entering edit mode
                            // changes that cell's name field; the rename action instead gets the
                            // view data that identifies the list to the controller.
                            shoppingListCellViewModel.setRenameButton(buildRenameButton(shoppingListCellViewModel));
                            shoppingListCellViewModel.setRenameAction(buildRenameAction(shoppingListViewData));
                            shoppingListCellViewModel.setDeleteButton(buildDeleteButton(shoppingListViewData));
                            shoppingListCellViewModel.setFavoriteButton(buildFavoriteButton(shoppingListViewData));

                            return shoppingListCellViewModel;
                        } else {
                            // Placeholder entries get a plain cell with no actions attached.
                            return viewModelsFactory.getViewModel(PlaceHolderShoppingListCellViewModel.class,
                                    ShoppingListViewData.class,
                                    shoppingListViewData);
                        }
                    }
                }).toList();

        // Any state other than logged_in counts as logged out; the availability flag must be
        // non-null here because it is unboxed.
        if (authenticationState != AuthenticationState.logged_in && isUserAccountAvailable) {
            shoppingListCellViewModels.add(0, createLoginInviteCell());
        }

        shoppingListCellViewModels.add(buildCreateShoppingListCell());

        buildGrid(shoppingListCellViewModels);
    }

    /**
     * A new invite cell is created on every grid rebuild; its sign-in tap goes through
     * navigateToLogin.
     */
    private LoginInviteCellViewModelImpl createLoginInviteCell() {
        LoginInviteCellViewModelImpl loginInviteCellViewModel = new LoginInviteCellViewModelImpl(stringSource);
        loginInviteCellViewModel.setSignInButtonTapAction(new ActionImpl<ShoppingListViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull ShoppingListViewModelImpl viewModel) {
                viewModel.navigateToLogin();
            }
        });
        return loginInviteCellViewModel.build();
    }

    /**
     * Does nothing when no navigation delegate is set.
     */
    private void navigateToLogin() {
        ShoppingListNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToLogin();
        }
    }

    /**
     * The same cell list goes to the single section and to the grid's flat cell list, so both show
     * the same order.
     */
    private void buildGrid(List<ComparableViewModel> shoppingListCellViewModels) {
        List<GridSectionViewModel> gridSectionViewModels = new ArrayList<>();

        GridSectionViewModel gridSectionViewModel = GridSectionViewModelBase.builder()
                .identifier(SHOPPING_LIST_IDENTIFIER)
                .cells(shoppingListCellViewModels)
                .type(GridSectionViewModel.Type.ITEMS)
                .build();

        gridSectionViewModels.add(gridSectionViewModel);

        setGrid(GridViewModelBase.builder()
                .sections(gridSectionViewModels)
                .cells(shoppingListCellViewModels)
                .build());
    }

    /**
     * The list to open is the captured view data; the tapped item passed to perform is ignored.
     */
    private ItemAction buildCellTapAction(@Nonnull ShoppingListViewData shoppingListViewData) {
        return new ItemActionImpl<Object, ShoppingListViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull ShoppingListViewModelImpl viewModel, Object item) {
                ShoppingListNavigationDelegate navigationDelegate = viewModel.getNavigationDelegate();
                if (navigationDelegate != null) {
                    navigationDelegate.navigateToDetail(shoppingListViewData);
                }
            }
        };
    }

    /**
     * The tap only puts the cell into edit mode; the actual rename happens when the cell calls the
     * rename action with the typed text.
     */
    private ButtonViewModel buildRenameButton(final ShoppingListCellViewModelImpl shoppingListCellViewModel) {
        return ButtonViewModelBase.builder()
                .title(stringSource.get(LocalizedString.ACTION_EDIT))
                .imageResource(PelranexImageResource.ICON_RENAME)
                .tap(new ActionImpl<ShoppingListViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull ShoppingListViewModelImpl viewModel) {
                        viewModel.switchToEditableMode(shoppingListCellViewModel);
                    }
                })
                .build();
    }

    /**
     * The cast requires the cell's name to be a focusable text field. The field is enabled, then
     * its focus request is raised and lowered right away, so the request works as a one-shot
     * signal and is left false for the next rename.
     */
    private void switchToEditableMode(ShoppingListCellViewModelImpl shoppingListCellViewModel) {
        FocusableTextFieldViewModelBase nameViewModel = (FocusableTextFieldViewModelBase) shoppingListCellViewModel.getName();
        nameViewModel.setIsEnabled(true);
        nameViewModel.setFocusRequested(true);
        nameViewModel.setFocusRequested(false);
    }

    /**
     * The cell supplies the edited text as this action's input, and the captured view data says
     * which list to rename.
     */
    private InputAction<String> buildRenameAction(@Nonnull final ShoppingListViewData shoppingListViewData) {
        return new InputActionImpl<ShoppingListViewModelImpl, String>(this) {
            @Override
            protected void perform(ShoppingListViewModelImpl viewModel, String newName) {
                viewModel.renameShoppingList(shoppingListViewData, newName);
            }
        };
    }

    /**
     * Blank names are dropped, and the rest are trimmed before being sent; for example "
     * Groceries " is sent as "Groceries", while "   " sends nothing. first() handles only one
     * result, and only an error leads to anything visible here.
     */
    private void renameShoppingList(ShoppingListViewData shoppingListViewData, String newName) {
        if (SCRATCHStringUtils.isNotBlank(newName)) {
            shoppingListController.setShoppingListName(shoppingListViewData, newName.trim())
                    .first()
                    .subscribe(new SCRATCHObservableCallbackWithWeakParent<CallbackResultViewData<ShoppingListViewData>,
                            ShoppingListViewModelImpl>(
                            subscriptionManager(),
                            this) {
                        @Override
                        protected void onEvent(CallbackResultViewData<ShoppingListViewData> eventData,
                                               @Nonnull ShoppingListViewModelImpl viewModel) {
                            if (eventData.hasErrors()) {
                                viewModel.handleError(eventData.getError());
                            }
                        }
                    });
        }
    }

    /**
     * A tap only opens a confirmation dialog; the list is deleted only from that dialog's confirm
     * button.
     */
    private ButtonViewModelBase buildDeleteButton(@Nonnull final ShoppingListViewData shoppingListViewData) {
        return ButtonViewModelBase.builder()
                .title(stringSource.get(LocalizedString.ACTION_DELETE))
                .imageResource(PelranexImageResource.ICON_TRASH)
                .tap(new ActionImpl<ShoppingListViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull ShoppingListViewModelImpl viewModel) {
                       viewModel.setDialog(viewModel.buildDeleteConfirmationDialog(shoppingListViewData));
                    }
                })
                .build();
    }

    /**
     * Both buttons close the dialog, but only confirm deletes the captured list.
     */
    private DialogViewModelBase buildDeleteConfirmationDialog(@Nonnull ShoppingListViewData shoppingListViewData) {
        return DialogViewModelBase.builder()
                .titleLabel(LabelViewModelBase.builder().text(stringSource.get(LocalizedString.SHOPPING_LIST_CONFIRM_DELETE_TITLE)).build())
                .messageLabel(LabelViewModelBase.builder().text(stringSource.get(LocalizedString.SHOPPING_LIST_CONFIRM_DELETE_MESSAGE)).build())
                .cancelButton(buildCancelButton())
                .confirmButton(buildConfirmButton(shoppingListViewData))
                .build();
    }

    private ButtonViewModelBase buildCancelButton() {
        return ButtonViewModelBase.builder()
                .title(stringSource.get(LocalizedString.NO))
                .tap(new ActionImpl<ShoppingListViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull ShoppingListViewModelImpl viewModel) {
                        viewModel.setDialog(null);
                    }
                })
                .build();
    }

    /**
     * The delete request starts before the dialog is cleared; because the result is handled
     * asynchronously, the dialog closes without waiting for it.
     */
    private ButtonViewModelBase buildConfirmButton(ShoppingListViewData shoppingListViewData) {
        return ButtonViewModelBase.builder()
                .title(stringSource.get(LocalizedString.YES))
                .tap(new ActionImpl<ShoppingListViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull ShoppingListViewModelImpl viewModel) {
                        viewModel.deleteShoppingList(shoppingListViewData);
                        viewModel.setDialog(null);
                    }
                }).build();
    }

    /**
     * Only the first result is handled, and only an error is reported.
     */
    private void deleteShoppingList(ShoppingListViewData shoppingListViewData) {
        shoppingListController.deleteShoppingList(shoppingListViewData)
                .first()
                .subscribe(new SCRATCHObservableCallbackWithWeakParent<CallbackResultViewData<NoResults>, ShoppingListViewModelImpl> (subscriptionManager(), this) {
                    @Override
                    protected void onEvent(CallbackResultViewData<NoResults> isToDelete,
                                           @Nonnull ShoppingListViewModelImpl viewModel) {
                        if (isToDelete.hasErrors()) {
                            viewModel.handleError(isToDelete.getError());
                        }
                    }
                });
    }

    /**
     * The selected state and icon reflect the favorite flag when the cell is built; the button
     * never changes them itself, so they change only when a new emission rebuilds the grid.
     */
    private ButtonViewModel buildFavoriteButton(@Nonnull final ShoppingListViewData shoppingListViewData) {
        return ButtonViewModelBase.builder()
                .isSelected(shoppingListViewData.isFavorite())
                .imageResource(shoppingListViewData.isFavorite() ? PelranexImageResource.ICON_LIST_FAVORITE_ON : PelranexImageResource.ICON_LIST_FAVORITE_OFF)
                .tap(new ActionImpl<ShoppingListViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull ShoppingListViewModelImpl viewModel) {
                        viewModel.setFavoriteShoppingList(shoppingListViewData);
                    }
                })
                .build();
    }

    /**
     * Every tap sends the same request whether or not the list is already the favorite; the
     * analytics event is recorded only when the result has no errors.
     */
    private void setFavoriteShoppingList(ShoppingListViewData shoppingListViewData) {
        shoppingListController.setFavoriteShoppingList(shoppingListViewData)
                .first()
                .subscribe(new SCRATCHObservableCallbackWithWeakParent<CallbackResultViewData<NoResults>, ShoppingListViewModelImpl> (subscriptionManager(), this) {
                    @Override
                    protected void onEvent(CallbackResultViewData<NoResults> result,
                                           @Nonnull ShoppingListViewModelImpl viewModel) {
                        if (result.hasErrors()) {
                            viewModel.handleError(result.getError());
                        } else  {
                            analyticsController.trackDefineDefaultList();
                        }
                    }
                });
    }

    /**
     * The factory gets a fresh plain Object as its data argument, and the cast requires it to
     * return the Impl type so the return action can be set.
     */
    private ComparableViewModel buildCreateShoppingListCell() {
        final CreateShoppingListCellViewModelImpl createShoppingListViewModel = (CreateShoppingListCellViewModelImpl) viewModelsFactory.getViewModel(CreateShoppingListCellViewModel.class, new Object());
        createShoppingListViewModel.setOnTapReturnAction(new ActionImpl<ShoppingListViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull ShoppingListViewModelImpl viewModel) {
                viewModel.handleCreateCellEnterTap(createShoppingListViewModel);
            }
        });
        return createShoppingListViewModel;
    }

    /**
     * The text is read and then cleared before the blank check, so whitespace-only input is wiped
     * too. The cell stays disabled while the request runs and is re-enabled after either success
     * or error. Example: "  Party " clears the field, disables the cell and creates "Party"; on
     * success analytics records "Party" too.
     */
    private void handleCreateCellEnterTap(final CreateShoppingListCellViewModelImpl createShoppingListCellViewModel) {
        final String newListName = createShoppingListCellViewModel.getName().getText();
        createShoppingListCellViewModel.getName().setText("");

        if (SCRATCHStringUtils.isNotBlank(newListName)) {
            createShoppingListCellViewModel.setIsEnabled(false);

            shoppingListController.createShoppingList(newListName.trim())
                    .first()
                    .subscribe(new SCRATCHObservableCallbackWithWeakParent<CallbackResultViewData<ShoppingListViewData>,
                            ShoppingListViewModelImpl>(
                            subscriptionManager(),
                            this) {
                        @Override
                        protected void onEvent(CallbackResultViewData<ShoppingListViewData> eventData,
                                               @Nonnull ShoppingListViewModelImpl viewModel) {
                            if (eventData.hasErrors()) {
                                viewModel.handleError(eventData.getError());
                            } else {
                                analyticsController.trackShoppingListCreation(ShoppingListCreationSource.ShoppingLists, newListName.trim());
                            }
                            createShoppingListCellViewModel.setIsEnabled(true);
                        }
                    });
        }
    }

    /**
     * Only the error's localized message is shown.
     */
    private void handleError(ErrorViewData errorViewData) {
        showErrorMessage(errorViewData.getLocalizedMessage());
    }

    @Override
    public void trackScreenView(@Nullable Object metadata) {
        // Metadata is passed on unchanged, together with this screen's analytics identifier.
        analyticsController.trackScreenView(getAnalyticsScreen(), metadata);
    }

    @Override
    public Screen getAnalyticsScreen() {
        return Screen.ShoppingList;
    }

    /**
     * A null result is treated as an empty list, so a missing result still produces a grid with
     * the fixed cells.
     */
    private List<ShoppingListViewData> getResultOrEmpty(@Nullable List<ShoppingListViewData> result) {
        return result == null ? Collections.<ShoppingListViewData>emptyList() : result;
    }
}
