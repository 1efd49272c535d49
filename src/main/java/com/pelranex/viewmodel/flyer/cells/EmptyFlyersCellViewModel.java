/*
 * Declares the read-only contract of the cell shown when no flyer is available: a title label, a
 * subtitle label and an image, each marked never null, on top of the comparable and observable
 * view-model types.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

public abstract class EmptyFlyersCellViewModel extends ComparableViewModel implements ObservableViewModel {
    @Nonnull
    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    @Nonnull
    @ObjectiveCName("subtitle")
    public abstract LabelViewModel getSubtitle();

    @Nonnull
    @ObjectiveCName("image")
    public abstract ImageViewModel getImage();
}
