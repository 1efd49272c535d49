/*
 * Declares the abstract contract for one subcategory row: observable, comparable and tappable,
 * exposing a name label and a product count label, neither marked non-null, with storage in
 * CatalogSubcategoryItemViewModelBase.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;

public abstract class CatalogSubcategoryItemViewModel extends ComparableViewModel
        implements ObservableViewModel, TappableViewModel {

    @ObjectiveCName("name")
    public abstract LabelViewModel getName();

    @ObjectiveCName("productCount")
    public abstract LabelViewModel getProductCount();

}
