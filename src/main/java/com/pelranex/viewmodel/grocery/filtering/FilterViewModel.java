/*
 * Contract for the filtering screen, navigated through a FilteringNavigationDelegate. It exposes
 * reset and apply buttons and three FiltersViewModel accessors, all declared non-null.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;

import javax.annotation.Nonnull;

public abstract class FilterViewModel extends ScreenNavigationViewModel<FilteringNavigationDelegate> implements ScreenViewModel {

    @Nonnull
    @ObjectiveCName("resetButton")
    public abstract ButtonViewModel getResetButton();

    @Nonnull
    @ObjectiveCName("applyButton")
    public abstract ButtonViewModel getApplyButton();

    /**
     * The Objective-C name differs from the Java name: callers there see brandsViewModel, not
     * onlyBrandsViewModel.
     */
    @Nonnull
    @ObjectiveCName("brandsViewModel")
    public abstract FiltersViewModel getOnlyBrandsViewModel();

    @Nonnull
    @ObjectiveCName("onlyFiltersViewModel")
    public abstract FiltersViewModel getOnlyFiltersViewModel();

    @Nonnull
    @ObjectiveCName("filtersViewModel")
    public abstract FiltersViewModel getFiltersViewModel();
}
