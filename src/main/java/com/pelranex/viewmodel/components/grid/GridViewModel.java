/*
 * Defines the abstract read contract for a grid view model: the flat cells, the sections, an
 * optional load-more action and two Boolean flags, observable through ObservableViewModel.
 * GridViewModelBase implements it by reading each value from its fields.
 */
package com.pelranex.viewmodel.components.grid;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GridViewModel implements ObservableViewModel {
    @Nonnull
    @ObjectiveCName("cells")
    public abstract List<ComparableViewModel> getCells();
    @Nonnull
    @ObjectiveCName("sections")
    public abstract List<GridSectionViewModel> getSections();
    @Nullable
    @ObjectiveCName("loadMoreAction")
    public abstract Action getLoadMoreAction();
    public abstract Boolean isLoadingMoreData();
    public abstract Boolean hasMore();
}
