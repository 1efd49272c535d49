/*
 * Read-only view of a cell that wraps one other view model, possibly null, as its content.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nullable;

public interface PersonalizedFlyerSplitContentViewModel extends ObservableViewModel {
    @Nullable
    @ObjectiveCName("content")
    ViewModel getContent();
}
