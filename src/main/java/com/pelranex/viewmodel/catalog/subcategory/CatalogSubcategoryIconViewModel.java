/*
 * Declares the abstract contract for a subcategory header icon: an observable, comparable view
 * model that exposes a non-null image and a non-null label, both backed by stored fields in
 * CatalogSubcategoryIconViewModelBase.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

public abstract class CatalogSubcategoryIconViewModel extends ComparableViewModel implements ObservableViewModel {

    @Nonnull @ObjectiveCName("icon")
    public abstract ImageViewModel getIcon();

    @Nonnull @ObjectiveCName("name")
    public abstract LabelViewModel getName();
}
