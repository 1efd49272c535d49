/*
 * Base for flyer cell providers. It keeps the injected services, the flyer currently shown, a weak
 * reference to the screen navigation delegate and the navigation proxies that callers set. Setting
 * the displayed flyer immediately reports a display event or a fallback event to analytics, and
 * trackFlyerDisplayed can repeat the display event later. Tap actions from getFlyerTapAction
 * capture a flyer and the current product-cell proxy; when performed, they call navigateToFlyer,
 * which asks the delegate to open the flyer and then records the open. The nested layout class
 * holds sections and cells for the fullscreen and split-screen modes.
 */
package com.pelranex.viewmodel.flyer.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.flyer.FlyerViewModelCellsProvider;
import com.pelranex.viewmodel.flyer.PersonalizedFlyerNavigationDelegate;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCellNavigationDelegateProxy;
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCellNavigationDelegateProxy;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegateProxy;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class FlyerViewModelCellsProviderBase implements FlyerViewModelCellsProvider {

    private final AnalyticsController analyticsController;
    private final LocalizedStringSource stringSource;
    private final SCRATCHConnectivityService connectivityService;
    private final ViewModelsFactory viewModelsFactory;

    /**
     * Null means the fallback content is shown. Only setDisplayedFlyer writes this field, and
     * trackFlyerDisplayed reads it.
     */
    @Nullable
    private FlyerViewData displayedFlyer;
    /**
     * The field starts as a weak reference to null rather than as null itself, so navigateToFlyer
     * can call get() without a null check on the field. Until setScreenNavigationDelegate runs,
     * get() returns null and taps do nothing.
     */
    protected SCRATCHWeakReference<PersonalizedFlyerNavigationDelegate> navigationDelegateRef = new SCRATCHWeakReference<>(null);
    /**
     * This value is read when each tap action is built. Replacing it later does not change actions
     * that were already created.
     */
    @Nullable
    protected ProductCellNavigationDelegateProxy navigationProxy;
    /**
     * Stored only for subclasses; nothing in this class reads it.
     */
    @Nullable
    protected PostalCodeEntryCellNavigationDelegateProxy<PersonalizedFlyerNavigationDelegate> postalCodeNavigationProxy;
    @Nullable
    protected PersonalizedFlyerHeaderCellNavigationDelegateProxy<PersonalizedFlyerNavigationDelegate> flyerNavigationProxy;

    public FlyerViewModelCellsProviderBase(AnalyticsController analyticsController,
                                           LocalizedStringSource stringSource,
                                           SCRATCHConnectivityService connectivityService,
                                           ViewModelsFactory viewModelsFactory) {

        this.analyticsController = analyticsController;
        this.stringSource = stringSource;
        this.connectivityService = connectivityService;
        this.viewModelsFactory = viewModelsFactory;
    }

    @Override
    public void trackFlyerDisplayed() {
        // When no flyer is set, nothing is sent, so the fallback event is never repeated through
        // this method.
        if (this.displayedFlyer != null) {
            this.analyticsController.trackFlyerDisplayed(this.displayedFlyer.getDisplayName(), this.displayedFlyer.getValidityPeriod());
        }
    }

    /**
     * Every call sends an analytics event, even if the same flyer is passed again. Passing the
     * same flyer twice therefore records two display events.
     */
    protected void setDisplayedFlyer(@Nullable FlyerViewData flyerViewData) {
        this.displayedFlyer = flyerViewData;

        if (this.displayedFlyer == null) {
            this.analyticsController.trackFlyerFallbackDisplayed();
        } else {
            this.analyticsController.trackFlyerDisplayed(flyerViewData.getDisplayName(), flyerViewData.getValidityPeriod());
        }
    }

    @Override
    public void setScreenNavigationDelegate(@Nullable PersonalizedFlyerNavigationDelegate delegate) {
        // A new weak reference replaces the old one, so the provider never keeps the delegate
        // alive. Passing null clears it, which turns later flyer taps into no-ops.
        this.navigationDelegateRef = new SCRATCHWeakReference<>(delegate);
    }

    @Override
    public void setProductCellNavigationProxy(@Nullable ProductCellNavigationDelegateProxy navigationProxy) {
        this.navigationProxy = navigationProxy;
    }

    @Override
    public void setFlyerCellNavigationProxy(@Nullable PersonalizedFlyerHeaderCellNavigationDelegateProxy<PersonalizedFlyerNavigationDelegate> navigationDelegateProxy) {
        this.flyerNavigationProxy = navigationDelegateProxy;
    }

    @Override
    public void setPostalCodeNavigationProxy(@Nullable PostalCodeEntryCellNavigationDelegateProxy<PersonalizedFlyerNavigationDelegate> navigationDelegateProxy) {
        this.postalCodeNavigationProxy = navigationDelegateProxy;
    }

    @Nonnull
    protected ViewModelsFactory getViewModelsFactory() {
        return viewModelsFactory;
    }

    /**
     * The action is given this provider, the connectivity and string services, and whatever
     * product-cell proxy is set at this moment. The flyer is fixed at creation time.
     */
    protected ItemActionImpl<Object, FlyerViewModelCellsProviderBase> getFlyerTapAction(@Nonnull FlyerViewData flyerViewData) {
        return new NavigateToFlyerAction(flyerViewData, this, connectivityService, stringSource, navigationProxy);
    }

    /**
     * The open event is tracked only after a live delegate has been asked to navigate. If the
     * delegate is missing or has been collected, neither navigation nor analytics happens.
     */
    protected void navigateToFlyer(FlyerViewData flyerViewData, @Nullable Object sourceOfTap) {
        PersonalizedFlyerNavigationDelegate navDel = this.navigationDelegateRef.get();
        if (navDel != null) {
            navDel.navigateToFlyer(flyerViewData, sourceOfTap);
            this.analyticsController.trackFlyerOpen(flyerViewData.getDisplayName(), flyerViewData.getValidityPeriod());
        }
    }

    /**
     * Holds the lists and the split-screen content passed in, storing the references without
     * copying them. Any change to a caller's list shows through the getters.
     */
    protected static class FlyerViewModelLayoutImpl implements FlyerViewModelLayout {

        private final List<GridSectionViewModel> fullscreenSections;
        private final List<ComparableViewModel> fullscreenCells;
        private final List<GridSectionViewModel> splitscreenSections;
        private final List<ComparableViewModel> splitscreenCells;
        @Nullable
        private final ViewModel splitscreenContent;


        public FlyerViewModelLayoutImpl(List<GridSectionViewModel> fullscreenSections,
                                        List<ComparableViewModel> fullscreenCells,
                                        List<GridSectionViewModel> splitscreenSections,
                                        List<ComparableViewModel> splitscreenCells,
                                        @Nullable ViewModel splitscreenContent) {

            this.fullscreenSections = fullscreenSections;
            this.fullscreenCells = fullscreenCells;
            this.splitscreenSections = splitscreenSections;
            this.splitscreenCells = splitscreenCells;
            this.splitscreenContent = splitscreenContent;
        }

        /**
         * Used only by createEmpty. All four lists are empty and split-screen content is null, so
         * callers can iterate without null checks.
         */
        private FlyerViewModelLayoutImpl() {
            splitscreenContent = null;
            fullscreenSections = Collections.emptyList();
            fullscreenCells = Collections.emptyList();
            splitscreenSections = Collections.emptyList();
            splitscreenCells = Collections.emptyList();
        }

        public static FlyerViewModelLayout createEmpty() {
            return new FlyerViewModelLayoutImpl();
        }

        @Nonnull
        @Override
        public List<GridSectionViewModel> fullscreenSections() {
            return this.fullscreenSections;
        }

        @Nonnull
        @Override
        public List<ComparableViewModel> fullscreenCells() {
            return this.fullscreenCells;
        }

        @Nonnull
        @Override
        public List<GridSectionViewModel> splitscreenSections() {
            return this.splitscreenSections;
        }

        @Nonnull
        @Override
        public List<ComparableViewModel> splitscreenCells() {
            return this.splitscreenCells;
        }

        @Nullable
        @Override
        public ViewModel splitscreenContent() {
            return this.splitscreenContent;
        }
    }

    /**
     * Binds one flyer to a tap. Its connectivity-aware base class is built with this provider as
     * its value.
     */
    private static class NavigateToFlyerAction extends ItemActionWithConnectivity<Object, FlyerViewModelCellsProviderBase> {

        private final FlyerViewData flyerViewData;

        public NavigateToFlyerAction(FlyerViewData flyerViewData,
                                     FlyerViewModelCellsProviderBase value,
                                     SCRATCHConnectivityService connectivityService,
                                     LocalizedStringSource stringSource,
                                     @Nullable
                                     ProductCellNavigationDelegateProxy navigationProxy) {

            super(value, connectivityService, stringSource, navigationProxy);
            this.flyerViewData = flyerViewData;
        }

        @Override
        protected void performWithConnectivity(@Nonnull FlyerViewModelCellsProviderBase value, @Nullable Object sourceOfTap) {
            value.navigateToFlyer(flyerViewData, sourceOfTap);
        }
    }
}
