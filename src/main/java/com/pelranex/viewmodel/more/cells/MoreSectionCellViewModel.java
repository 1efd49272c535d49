package com.pelranex.viewmodel.more.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.more.MoreInternalNavigationDelegate;
import com.pelranex.viewmodel.more.MoreNavigationDelegate;

import javax.annotation.Nullable;

/**
 * One row of the More screen: an icon and a title; a tap runs the section's action, which
 * navigates through the delegates given here.
 */
public abstract class MoreSectionCellViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {

    @ObjectiveCName("icon")
    public abstract ImageViewModel getIcon();

    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    @ObjectiveCName("setNavigationDelegate:")
    public abstract void setNavigationDelegate(@Nullable MoreNavigationDelegate navigationDelegate);

    @ObjectiveCName("setInternalNavigationDelegate:")
    public abstract void setInternalNavigationDelegate(@Nullable MoreInternalNavigationDelegate internalNavigationDelegate);
}
