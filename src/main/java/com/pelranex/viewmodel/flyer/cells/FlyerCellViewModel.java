/*
 * Declares the read-only contract of one flyer cell: display-name and validity-period labels plus
 * thumbnail and high-resolution image URI view models, all marked never null, on top of the
 * comparable, observable and tappable view-model types.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

import javax.annotation.Nonnull;

public abstract class FlyerCellViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {
    @Nonnull
    @ObjectiveCName("displayName")
    public abstract LabelViewModel getDisplayName();

    @Nonnull
    @ObjectiveCName("validityPeriod")
    public abstract LabelViewModel getValidityPeriod();

    @Nonnull
    @ObjectiveCName("thumbnailImage")
    public abstract ImageURIViewModel getThumbnailImage();

    @Nonnull
    @ObjectiveCName("highResolutionImage")
    public abstract ImageURIViewModel getHighResolutionImage();
}
