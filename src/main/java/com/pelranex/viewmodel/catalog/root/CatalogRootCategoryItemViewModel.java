package com.pelranex.viewmodel.catalog.root;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;

/**
 * One root category of the grocery grid: its icon and name; a tap opens its subcategories.
 */
public abstract class CatalogRootCategoryItemViewModel extends ComparableViewModel
        implements ObservableViewModel, TappableViewModel {

    @ObjectiveCName("icon")
    public abstract ImageViewModel getIcon();

    @ObjectiveCName("name")
    public abstract LabelViewModel getName();
}
