/*
 * Declares the abstract contract for a pager container view model: a non-null list of page view
 * models, an optional page indicator component, and a current position that can be read and
 * written. The ObjectiveCName annotations fix the selector names that j2objc gives these methods.
 */
package com.pelranex.viewmodel.components.pager;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class PageContainerViewModel extends ComparableViewModel implements ObservableViewModel {

    @ObjectiveCName("pages")
    @Nonnull
    public abstract List<ViewModel> getPages();

    @ObjectiveCName("pageIndicator")
    @Nullable
    public abstract ComponentViewModel getPageIndicator();

    @ObjectiveCName("currentPosition")
    public abstract Integer getCurrentPosition();

    /**
     * Current position setter.
     * @param currentPosition The current position.
     */
    @ObjectiveCName("setCurrentPosition:")
    public abstract void setCurrentPosition(Integer currentPosition);
}
