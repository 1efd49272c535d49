/*
 * Abstract observable view model whose only contract is a non-null list of child view models,
 * exposed to Objective-C as items.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ObservableViewModel;

import java.util.List;

import javax.annotation.Nonnull;

public abstract class FiltersViewModel implements ObservableViewModel {
    @ObjectiveCName("items")
    @Nonnull
    public abstract List<com.dralanor.scratch.viewmodel.ViewModel> getItems();
}
