package com.pelranex.viewmodel.home.cells;

import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.util.stamps.StampsAction;
import com.pelranex.util.stamps.StampsActionFactory;
import com.pelranex.viewmodel.home.provider.HomeNavigationDelegateProxy;

import javax.annotation.Nonnull;

/**
 * Set up by the component factory with the home screen's navigation: a tap opens the stamps app
 * through it.
 */
public class StampsBannerViewModelImpl extends StampsBannerViewModelBase implements InitializableViewModel<HomeNavigationDelegateProxy> {
    private static final String STAMPS_BANNER_IDENTIFIER = "STAMPS_BANNER_IDENTIFIER";

    @Nonnull
    private final StampsActionFactory stampsActionFactory;

    public StampsBannerViewModelImpl(@Nonnull StampsActionFactory stampsActionFactory) {
        this.stampsActionFactory = stampsActionFactory;
        applyDefaults();
    }

    @Override
    public void initialize(HomeNavigationDelegateProxy navigationDelegate) {
        StampsAction goToStampsAction = stampsActionFactory.createGoToStampsAction();
        goToStampsAction.setNavigationDelegate(navigationDelegate);
        startTransaction()
                .tapAction(goToStampsAction)
                .identifier(STAMPS_BANNER_IDENTIFIER)
                .apply();
    }

    /**
     * There is only one stamps banner: any other one shows the same content.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        return other instanceof StampsBannerViewModel;
    }
}
