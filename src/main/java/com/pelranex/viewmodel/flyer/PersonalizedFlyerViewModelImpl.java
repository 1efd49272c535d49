/*
 * Builds and runs the personalized flyer screen. The constructor wires the dependencies, build
 * creates the two grids and the split content and stores them, and onAttach subscribes to the
 * reload strategy. Any reload reason other than NONE triggers loadPersonalizeFlier, which
 * subscribes to the cells provider's layout stream. Each layout state then updates the loading
 * flag, fills the stored grids and split content, and shows the first error if there is one. The
 * private grid fields are shared between build and populateGrid, and populateGrid skips any of
 * them that is still null.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHConsumer3;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.common.ReloadReason;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.core.LocalizedString;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCellNavigationDelegateProxy;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerSplitContentViewModelBase;
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCellNavigationDelegateProxy;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegateProxy;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public
class PersonalizedFlyerViewModelImpl extends PersonalizedFlyerViewModelBase implements ViewModelFactory<PersonalizedFlyerViewModel, SCRATCHRoute> {
  /**
   * Concrete references are kept so populateGrid can call setCells, setSections and setContent on
   * them. They stay null until build runs.
   */
  @Nullable private GridViewModelBase fullscreenGrid;
  @Nullable private GridViewModelBase splitGrid;
  @Nullable private PersonalizedFlyerSplitContentViewModelBase personalizedFlyerSplitContent;

  private final LocalizedStringSource stringSource;
  private final AnalyticsController analyticsController;
  private final ScreenReloadStrategy reloadStrategy;
  private final FlyerViewModelCellsProvider cellsProvider;

  public PersonalizedFlyerViewModelImpl(AnalyticsController analyticsController,
                                        LocalizedStringSource stringSource,
                                        ScreenReloadStrategy reloadStrategy,
                                        FlyerViewModelCellsProvider cellsProvider) {
    this.analyticsController = analyticsController;
    this.stringSource = stringSource;
    this.reloadStrategy = reloadStrategy;
    this.cellsProvider = cellsProvider;

    // Each navigation proxy handed to cellsProvider is given this view model.
    this.cellsProvider.setProductCellNavigationProxy(new ProductCellNavigationDelegateProxy<>(this));
    this.cellsProvider.setFlyerCellNavigationProxy(new PersonalizedFlyerHeaderCellNavigationDelegateProxy<>(this));
    this.cellsProvider.setPostalCodeNavigationProxy(new PostalCodeEntryCellNavigationDelegateProxy<>(this));

    // Sets the isLoading and isBlockingLoading defaults. This works here because the base class
    // fields are initialized before this constructor body runs.
    applyDefaults();
  }

  @Override
  public void setNavigationDelegate(@Nullable PersonalizedFlyerNavigationDelegate navigationDelegate) {
    // Also hands the same delegate, null included, to cellsProvider.
    super.setNavigationDelegate(navigationDelegate);
    cellsProvider.setScreenNavigationDelegate(navigationDelegate);
  }

  @Override
  public PersonalizedFlyerViewModel build(SCRATCHRoute route) {
    // Validate.isTrue fails unless the route matches the personalized flyer route. The title and
    // the three new sub view models are then put into one transaction and committed by a single
    // apply.
    Validate.isTrue(AppRoute.PERSONALIZED_FLYER.matches(route));
    startTransaction()
        .title(stringSource.get(LocalizedString.SECTION_TITLE_FLYER))
        .fullscreenGrid(buildFullscreenGrid())
        .splitGrid(buildSplitGrid())
        .splitFlyerContent(buildFlyerSplitContent())
        .apply();

    AttachDetachHelper.setup().with(this);
    return this;
  }

  @Override
  public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
    // The parent's attach work runs first, then the reload subscription is tied to the same
    // subscription manager.
    super.onAttach(subscriptionManager);
    subscribeToReloadStrategy(subscriptionManager);
  }

  private void subscribeToReloadStrategy(SCRATCHSubscriptionManager subscriptionManager) {
    // Only reasons other than NONE pass the filter. Each passing value goes to
    // ShouldReloadScreenConsumer with a child subscription manager and this view model, and the
    // consumer starts a load.
    reloadStrategy.shouldReload()
        .filter(SCRATCHFilters.isNotEqualTo(ReloadReason.NONE))
        .subscribeWithChildSubscriptionManager(subscriptionManager, this, new ShouldReloadScreenConsumer());
  }

  /**
   * Each of these builders stores the new instance in its field and returns it. The same object is
   * therefore published through the transaction and later filled by populateGrid.
   */
  private GridViewModelBase buildFullscreenGrid() {
    this.fullscreenGrid = GridViewModelBase.builder().build();
    return fullscreenGrid;
  }

  private GridViewModelBase buildSplitGrid() {
    this.splitGrid = GridViewModelBase.builder().build();
    return splitGrid;
  }

  private PersonalizedFlyerSplitContentViewModelBase buildFlyerSplitContent() {
    this.personalizedFlyerSplitContent = PersonalizedFlyerSplitContentViewModelBase.builder().build();
    return personalizedFlyerSplitContent;
  }

  private void loadPersonalizeFlier(SCRATCHSubscriptionManager subscriptionManager) {
    // Sets the loading flag before subscribing, so it is up while the layout is pending.
    // handleLayout then sets it from each state it receives.
    setIsLoading(true);
    cellsProvider.cellsLayout().subscribe(subscriptionManager, this, new CellLayoutConsumer());
  }

  private void handleLayout(SCRATCHStateData<FlyerViewModelCellsProvider.FlyerViewModelLayout> data) {
    // isLoading follows isPending on every state. Data and errors are checked independently, so a
    // state carrying both populates the grids and also shows an error.
    setIsLoading(data.isPending());

    if (data.getData() != null) {
      reloadStrategy.setReceivedDataState();
      populateGrid(data.getData());
      cellsProvider.trackFlyerDisplayed();
    }

    if (data.hasErrors()) {
      // Only the first error's message is shown.
      showErrorMessage(data.getErrors().get(0).getMessage());
    }
  }

  private void populateGrid(@Nullable FlyerViewModelCellsProvider.FlyerViewModelLayout layout) {
    // Returns early on a null layout. Each target is filled only if build has already created it.
    if (layout == null) {
      return;
    }

    if (fullscreenGrid != null) {
      fullscreenGrid.setCells(layout.fullscreenCells());
      fullscreenGrid.setSections(layout.fullscreenSections());
    }
    if (splitGrid != null) {
      splitGrid.setCells(layout.splitscreenCells());
      splitGrid.setSections(layout.splitscreenSections());
    }
    if (personalizedFlyerSplitContent != null) {
      personalizedFlyerSplitContent.setContent(layout.splitscreenContent());
    }
  }

  @Override
  public void trackScreenView(@Nullable Object screenParam) {
    analyticsController.trackScreenView(getAnalyticsScreen(), screenParam);
  }

  @Override
  public Screen getAnalyticsScreen() {
    return Screen.PersonalizedFlyer;
  }

  /**
   * The static consumers keep no reference of their own to the view model. It arrives as the
   * argument passed to subscribe.
   */
  @FieldsAndParametersAreNonnullByDefault
  private static class CellLayoutConsumer implements SCRATCHConsumer2<SCRATCHStateData<FlyerViewModelCellsProvider.FlyerViewModelLayout>, PersonalizedFlyerViewModelImpl> {
    @Override
    public void accept(SCRATCHStateData<FlyerViewModelCellsProvider.FlyerViewModelLayout> data,
                       PersonalizedFlyerViewModelImpl personalizedFlyerViewModel) {
      personalizedFlyerViewModel.handleLayout(data);
    }
  }
  
  /**
   * The reload reason itself is ignored, so any value that passed the filter starts the same load.
   */
  @FieldsAndParametersAreNonnullByDefault
  private static class ShouldReloadScreenConsumer implements SCRATCHConsumer3<ReloadReason, SCRATCHSubscriptionManager, PersonalizedFlyerViewModelImpl> {
    @Override
    public void accept(ReloadReason shouldReload, SCRATCHSubscriptionManager subscriptionManager, PersonalizedFlyerViewModelImpl personalizedFlyerViewModel) {
      personalizedFlyerViewModel.loadPersonalizeFlier(subscriptionManager);
    }
  }
}
