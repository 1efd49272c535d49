package com.pelranex.viewmodel.product.search;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

/**
 * The cell shown when a product search has no results: an icon, a message and a button that
 * clears the filters (hidden when no filter is set).
 */
public abstract class ProductFiltersEmptyCellViewModel extends ComparableViewModel implements ObservableViewModel {

    @ObjectiveCName("searchIcon")
    public abstract ImageViewModel getSearchIcon();

    @ObjectiveCName("message")
    public abstract LabelViewModel getMessage();

    @ObjectiveCName("resetFiltersButton")
    public abstract ButtonViewModel getResetFiltersButton();
}
