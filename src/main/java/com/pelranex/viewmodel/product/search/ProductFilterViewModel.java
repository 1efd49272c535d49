package com.pelranex.viewmodel.product.search;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

/**
 * One active filter of a product search, shown as a chip: its name and a button that removes it.
 */
public abstract class ProductFilterViewModel extends ComparableViewModel implements ObservableViewModel {

    @Nonnull
    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    @Nonnull
    @ObjectiveCName("deleteButton")
    public abstract ButtonViewModel getDeleteButton();
}
