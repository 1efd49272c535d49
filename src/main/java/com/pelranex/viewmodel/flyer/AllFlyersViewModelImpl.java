/*
 * Builds the screen model that lists every flyer in one grid section, and acts as its own factory
 * for the all-flyers route. build() sets the title and creates the grid, which it keeps in a
 * field. onAttach() later combines the latest non-pending flyer result with the preferred validity
 * period and passes each pair to handleCallback() on the dispatch queue. That method either turns
 * the flyers, sorted by validity period, into tappable cells, or shows one empty-flyers cell and
 * reports the fallback to analytics. Because handleCallback() writes into the grid field, build()
 * must run before the model is attached.
 */
package com.pelranex.viewmodel.flyer;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.FlyerController;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;
import com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel;
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel;
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModelImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AllFlyersViewModelImpl extends AllFlyersViewModelBase implements ViewModelFactory<AllFlyersViewModel, SCRATCHRoute> {

    /**
     * Both the flyer branch and the fallback branch give their section this identifier, so the
     * grid keeps one section whose cells change.
     */
    private static final String FLYERS_SECTION_IDENTIFIER = "Flyers";

    @Nonnull
    private final FlyerController flyerController;
    @Nonnull
    private final ViewModelsFactory viewModelsFactory;
    @Nonnull
    private final LocalizedStringSource localizedStringSource;
    @Nonnull
    private final ValidityPeriodService validityPeriodService;
    @Nonnull
    private final SCRATCHDispatchQueue dispatchQueue;
    @Nonnull
    private final AnalyticsController analyticsController;

    /**
     * Null until build() runs; handleCallback() later writes cells and sections into it.
     */
    private GridViewModelBase gridViewModel;

    AllFlyersViewModelImpl(FlyerController flyerController, ViewModelsFactory viewModelsFactory, LocalizedStringSource localizedStringSource, ValidityPeriodService validityPeriodService, SCRATCHDispatchQueue dispatchQueue, AnalyticsController analyticsController) {
        this.flyerController = flyerController;
        this.viewModelsFactory = viewModelsFactory;
        this.localizedStringSource = localizedStringSource;
        this.validityPeriodService = validityPeriodService;
        this.dispatchQueue = dispatchQueue;
        this.analyticsController = analyticsController;

        // Runs after every dependency is assigned, so defaults are in place before build() opens
        // its transaction.
        applyDefaults();
    }

    @Override
    public AllFlyersViewModel build(SCRATCHRoute route) {
        // Validation fails for any route other than the all-flyers one.
        Validate.isTrue(AppRoute.ALL_FLYERS.matches(route));

        // The title and grid are set together in one transaction, which apply() commits.
        startTransaction()
                .title(localizedStringSource.get(LocalizedString.ALL_FLYERS_TITLE))
                .allFlyers(buildGridViewModel())
                .apply();

        // Registers this model with attach/detach handling, which is what later calls onAttach().
        AttachDetachHelper.setup()
                .with(this);

        return this;
    }

    @Override
    public void trackScreenView(@Nullable Object context) {
        // The same screen value is reported whatever context is passed.
        analyticsController.trackScreenView(Screen.MoreFlyers, context);
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super.onAttach(subscriptionManager);

        // Loading stays true until the first combined event reaches handleCallback().
        setIsLoading(true);

        SCRATCHObservableCombineLatest.Builder combineLatestBuilder = new SCRATCHObservableCombineLatest.Builder();
        // Pending states are filtered out, so the combined stream waits for a finished flyer
        // result instead of reacting to intermediate states.
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHStateData<List<FlyerViewData>>> flyersTypedValue = combineLatestBuilder.addObservable(flyerController.getFlyers().filter(SCRATCHFilters.isNotPending()));
        SCRATCHObservableCombineLatest.TypedValue<ValidityPeriod> validityPeriodTypedValue = combineLatestBuilder.addObservable(validityPeriodService.getValidityPeriodObservable());
        // Emits once both sources have a value, then again whenever either one changes, and
        // observeOn moves the callback onto dispatchQueue. The weak parent lets the subscription
        // reach this model without holding it. The subscription manager ties the subscription to
        // the attach lifetime.
        combineLatestBuilder.build()
                .observeOn(dispatchQueue)
                .subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<Object[], AllFlyersViewModelImpl>(subscriptionManager, this) {
                    @Override
                    protected void onNonNullEvent(@Nonnull Object[] event, @Nonnull AllFlyersViewModelImpl target) {
                        // Each typed value reads its own slot from the combined array, so the
                        // order of the addObservable calls does not matter here.
                        target.handleCallback(flyersTypedValue.getFromArray(event), validityPeriodTypedValue.getFromArray(event));
                    }
                });
    }

    private GridViewModel buildGridViewModel() {
        gridViewModel = GridViewModelBase.builder().build();
        return gridViewModel;
    }

    private void handleCallback(SCRATCHStateData<List<FlyerViewData>> flyers, ValidityPeriod validityPeriodEvent) {
        setIsLoading(false);

        List<FlyerViewData> flyersData = flyers.getData();
        // The flyer branch runs when there are no errors and the result is either not a success,
        // or a success with at least one flyer. Traced through: any error gives the fallback; a
        // success with a null or empty list gives the fallback; a success with three flyers gives
        // three cells.
        if (!flyers.hasErrors() && (!flyers.isSuccess() || !SCRATCHCollectionUtils.isNullOrEmpty(flyersData))) {
            List<ComparableViewModel> flyersCellViewModels = Stream.of(getSortedFlyers(flyersData, validityPeriodEvent))
                    .map(new Function<FlyerViewData, ComparableViewModel>() {
                        @Override
                        public FlyerCellViewModel apply(FlyerViewData flyersData) {
                            // The cast assumes the factory returns the concrete cell class,
                            // because setTapAction is only available there.
                            FlyerCellViewModelImpl flyerCellViewModel = (FlyerCellViewModelImpl) viewModelsFactory.getViewModel(FlyerCellViewModel.class, FlyerViewData.class, flyersData);
                            flyerCellViewModel.setTapAction(buildFlyerCellTapAction(flyersData));
                            return flyerCellViewModel;
                        }
                    }).toList();
            // The same cell list is passed both to the grid's flat cells and to its single
            // section.
            gridViewModel.setCells(flyersCellViewModels);

            GridSectionViewModel flyersSection = GridSectionViewModelBase.builder()
                    .identifier(FLYERS_SECTION_IDENTIFIER)
                    .type(GridSectionViewModel.Type.ITEMS)
                    .cells(flyersCellViewModels)
                    .build();
            gridViewModel.setSections(Collections.singletonList(flyersSection));
        } else { // fallback scenario
            // A fresh Object is passed as the factory argument for the empty cell.
            EmptyFlyersCellViewModel emptyFlyersCellViewModel = viewModelsFactory.getViewModel(EmptyFlyersCellViewModel.class, new Object());
            gridViewModel.setCells(Collections.singletonList(emptyFlyersCellViewModel));

            GridSectionViewModel flyersSection = GridSectionViewModelBase.builder()
                    .identifier(FLYERS_SECTION_IDENTIFIER)
                    .type(GridSectionViewModel.Type.ITEMS)
                    .cells(Collections.<ComparableViewModel>singletonList(emptyFlyersCellViewModel))
                    .build();
            gridViewModel.setSections(Collections.singletonList(flyersSection));
            // This is reported on every event that falls back, including repeated events while the
            // model stays attached.
            analyticsController.trackFlyerFallbackDisplayed();
        }
    }

    /**
     * Sorts a copy, so the list received from the controller is left unchanged. When CURRENT is
     * preferred, flyers sort by ascending ordinal of their validity period; otherwise they sort
     * descending. For ordinals 2, 0, 1 that gives 0, 1, 2 or 2, 1, 0. Collections.sort is stable,
     * so flyers with the same period keep their incoming order.
     */
    private List<FlyerViewData> getSortedFlyers(List<FlyerViewData> flyers, ValidityPeriod preferredValidityPeriod) {
        List<FlyerViewData> sortedFlyers = new ArrayList<>(flyers);

        Collections.sort(sortedFlyers, new Comparator<FlyerViewData>() {
            @Override
            public int compare(FlyerViewData f1, FlyerViewData f2) {
                if (preferredValidityPeriod == ValidityPeriod.CURRENT) {
                    return f1.getValidityPeriod().ordinal() - f2.getValidityPeriod().ordinal();
                } else {
                    return f2.getValidityPeriod().ordinal() - f1.getValidityPeriod().ordinal();
                }
            }
        });

        return sortedFlyers;
    }

    /**
     * The action holds this model as its target, and perform() reads the navigation delegate when
     * the cell is tapped, not when the cell is built.
     */
    private ItemActionImpl<Object, AllFlyersViewModelImpl> buildFlyerCellTapAction(FlyerViewData flyerViewData) {
        return new ItemActionImpl<Object, AllFlyersViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull AllFlyersViewModelImpl target, Object context) {
                AllFlyersViewModelNavigationDelegate navigationDelegate = target.getNavigationDelegate();
                // The navigation delegate can be null.
                if (navigationDelegate != null) {
                    navigationDelegate.navigateToFlyer(flyerViewData, context);
                    // The open is recorded only when navigation actually took place.
                    analyticsController.trackFlyerOpen(flyerViewData.getDisplayName(), flyerViewData.getValidityPeriod());
                }
            }
        };
    }
}
