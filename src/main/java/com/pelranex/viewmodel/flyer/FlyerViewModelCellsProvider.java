/*
 * Supplies flyer screen cells, laid out for fullscreen and split screen, and accepts the
 * navigation proxies and delegate those cells report to.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCellNavigationDelegateProxy;
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCellNavigationDelegateProxy;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegateProxy;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FlyerViewModelCellsProvider {

    /**
     * Holds one layout state: separate cells and sections for fullscreen and split screen, plus
     * optional split-screen content.
     */
    interface FlyerViewModelLayout {

        @Nonnull
        List<ComparableViewModel> fullscreenCells();
        @Nonnull
        List<GridSectionViewModel> fullscreenSections();

        @Nonnull
        List<ComparableViewModel> splitscreenCells();
        @Nonnull
        List<GridSectionViewModel> splitscreenSections();

        /**
         * The only member that may be null.
         */
        @Nullable
        ViewModel splitscreenContent();
    }

    /**
     * Layouts arrive wrapped in state data, so consumers can tell loading, success and error
     * apart.
     */
    SCRATCHObservable<SCRATCHStateData<FlyerViewModelLayout>> cellsLayout();
    /**
     * Each navigation setter accepts null.
     */
    void setFlyerCellNavigationProxy(@Nullable PersonalizedFlyerHeaderCellNavigationDelegateProxy<PersonalizedFlyerNavigationDelegate> proxy);
    void setPostalCodeNavigationProxy(@Nullable PostalCodeEntryCellNavigationDelegateProxy<PersonalizedFlyerNavigationDelegate> proxy);
    void setProductCellNavigationProxy(@Nullable ProductCellNavigationDelegateProxy proxy);
    void setScreenNavigationDelegate(@Nullable PersonalizedFlyerNavigationDelegate delegate);

    /**
     * Lets the owning screen trigger the flyer-displayed analytics event.
     */
    void trackFlyerDisplayed();
}
