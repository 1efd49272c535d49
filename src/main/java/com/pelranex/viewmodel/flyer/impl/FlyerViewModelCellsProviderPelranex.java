/*
 * Builds the flyer screen's grid layout as an observable that follows the controller's postal-code
 * prompt flag. cellsLayout switch-maps each flag value: true yields a fixed layout with one
 * postal-code entry cell, false follows the controller's flyer list and maps each successful list
 * into one ITEMS section of flyer cells. Both mapping steps are static nested classes that reach
 * the provider through SCRATCHFunctionWithWeakParent and declare a defaultValue fallback. Building
 * the flyer layout also records the first flyer as the displayed one on the provider.
 */
package com.pelranex.viewmodel.flyer.impl;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.FlyerController;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.flyer.FlyerViewModelCellsProvider;
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel;
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModelImpl;
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCell;
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCellImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FlyerViewModelCellsProviderPelranex extends FlyerViewModelCellsProviderBase {
    /**
     * Supplies both the prompt flag and the flyer list that cellsLayout switches between.
     */
    private final FlyerController flyerController;

    public FlyerViewModelCellsProviderPelranex(
            AnalyticsController analyticsController,
            LocalizedStringSource localizedStringSource,
            SCRATCHConnectivityService connectivityService,
            ViewModelsFactory viewModelsFactory,
            FlyerController flyerController
    ) {
        super(analyticsController, localizedStringSource, connectivityService, viewModelsFactory);
        this.flyerController = flyerController;
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<FlyerViewModelCellsProvider.FlyerViewModelLayout>> cellsLayout() {
        // Each new flag value replaces the previous inner stream, so going from prompt to flyers
        // drops the fixed prompt layout and starts following the flyer list instead.
        return flyerController.showPostalCodePrompt().switchMap(new CellsLayoutPostalCodePromptSwitchMapper(this));
    }

    private FlyerViewModelCellsProvider.FlyerViewModelLayout createPostalCodeEntryLayout() {
        List<ComparableViewModel> cells = new ArrayList<>();
        List<GridSectionViewModel> sections = new ArrayList<>();

        // The cast to the implementation class is needed to set the navigation delegate, which
        // comes from the inherited postalCodeNavigationProxy.
        PostalCodeEntryCellImpl postalCodeEntry = (PostalCodeEntryCellImpl) getViewModelsFactory().getViewModel(PostalCodeEntryCell.class, new Object());
        postalCodeEntry.setNavigationDelegate(postalCodeNavigationProxy);

        cells.add(postalCodeEntry);
        // The entry cell sits both in the flat cell list and, on its own, in a single ITEMS
        // section.
        sections.add(GridSectionViewModelBase.builder().cells(Collections.singletonList(postalCodeEntry)).type(GridSectionViewModel.Type.ITEMS).build());

        // The same sections and cells lists fill both pairs of constructor slots, as in the flyer
        // list layout.
        return new FlyerViewModelLayoutImpl(sections, cells, sections, cells, null);
    }

    /**
     * Turns one flyer list into a layout of flyer cells, reaching the provider through the
     * weak-parent base class.
     */
    private static class FlyersMappingFunction extends SCRATCHFunctionWithWeakParent<List<FlyerViewData>, FlyerViewModelCellsProvider.FlyerViewModelLayout, FlyerViewModelCellsProviderPelranex> {
        public FlyersMappingFunction(FlyerViewModelCellsProviderPelranex parent) {
            super(parent);
        }

        @Override
        protected FlyerViewModelCellsProvider.FlyerViewModelLayout apply(List<FlyerViewData> flyers, FlyerViewModelCellsProviderPelranex flyerViewModelCellsProviderPelranex) {
            return createFlyersListLayout(flyers, flyerViewModelCellsProviderPelranex);
        }

        @Override
        protected FlyerViewModelCellsProvider.FlyerViewModelLayout defaultValue() {
            // Fallback result declared for the base class: an empty layout rather than a flyer
            // list layout.
            return FlyerViewModelLayoutImpl.createEmpty();
        }

        private FlyerViewModelCellsProvider.FlyerViewModelLayout createFlyersListLayout(List<FlyerViewData> flyers, FlyerViewModelCellsProviderPelranex parent) {
            // Side effect on every emitted list: the first flyer, or null for an empty list,
            // becomes the displayed flyer.
            parent.setDisplayedFlyer(SCRATCHCollectionUtils.firstOrNull(flyers));

            List<FlyerCellViewModel> flyerCells = createFlyerCells(flyers, parent);
            List<ComparableViewModel> cells = new ArrayList<>(flyerCells);
            // All flyer cells go in one ITEMS section, so an empty list still yields one section
            // with no cells; the cells list is shared with that section.
            List<GridSectionViewModel> sections = new ArrayList<>(Collections.singleton(GridSectionViewModelBase.builder()
                    .cells(cells)
                    .type(GridSectionViewModel.Type.ITEMS)
                    .build()));
            return new FlyerViewModelLayoutImpl(sections, cells, sections, cells, null);
        }

        private List<FlyerCellViewModel> createFlyerCells(List<FlyerViewData> flyers, FlyerViewModelCellsProviderPelranex parent) {
            return Stream.of(flyers)
                    .map(flyer -> this.createFlyerCell(flyer, parent))
                    .collect(Collectors.toList());
        }

        private FlyerCellViewModelImpl createFlyerCell(FlyerViewData flyer, FlyerViewModelCellsProviderPelranex parent) {
            // Each flyer gets its own cell view model built from its FlyerViewData, with the tap
            // action the provider creates for that flyer.
            FlyerCellViewModelImpl viewModel = (FlyerCellViewModelImpl) parent.getViewModelsFactory().getViewModel(FlyerCellViewModel.class, FlyerViewData.class, flyer);
            viewModel.setTapAction(parent.getFlyerTapAction(flyer));
            return viewModel;
        }
    }

    private static class CellsLayoutPostalCodePromptSwitchMapper extends SCRATCHFunctionWithWeakParent<Boolean, SCRATCHObservable<SCRATCHStateData<FlyerViewModelCellsProvider.FlyerViewModelLayout>>, FlyerViewModelCellsProviderPelranex> {
        public CellsLayoutPostalCodePromptSwitchMapper(FlyerViewModelCellsProviderPelranex parent) {
            super(parent);
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<FlyerViewModelCellsProvider.FlyerViewModelLayout>> apply(Boolean isPostalCodePrompt, FlyerViewModelCellsProviderPelranex flyerViewModelCellsProviderPelranex) {
            // True gives a single success state holding the prompt layout, with no wait on the
            // flyer list.
            if (isPostalCodePrompt) {
                return SCRATCHObservables.just(SCRATCHStateData.createSuccess(flyerViewModelCellsProviderPelranex.createPostalCodeEntryLayout()));
            } else {
                // Flyer list states are mapped through FlyersMappingFunction, turning each
                // successful list into a grid layout.
                return flyerViewModelCellsProviderPelranex.flyerController.getFlyers()
                        .map(SCRATCHMappers.mapSuccessWith(new FlyersMappingFunction(flyerViewModelCellsProviderPelranex)));
            }
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<FlyerViewModelCellsProvider.FlyerViewModelLayout>> defaultValue() {
            // Fallback stream declared for the base class: a single pending state instead of any
            // layout.
            return SCRATCHObservables.just(SCRATCHStateData.createPending());
        }
    }
}
