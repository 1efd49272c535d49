/*
 * Supplies home screen content on top of the generic screen-content contract, adding an observable
 * flag for the product search bar.
 */
package com.pelranex.viewmodel.home;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.provider.ScreenContentProvider;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface HomeContentProvider extends ScreenContentProvider<HomeNavigationDelegate> {
    SCRATCHObservable<Boolean> shouldDisplayProductSearchBar();
    /**
     * Accepts null. HomeViewModelImpl passes itself here from its constructor, before any
     * navigation delegate has been set on it.
     */
    void setProductCellNavigationDelegateProxy(@Nullable ScreenNavigationViewModel<HomeNavigationDelegate> screenNavigationDelegate);
}
