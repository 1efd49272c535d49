package com.pelranex.viewmodel.home.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

/**
 * A page of the home carousel promoting featured content: its title over its image; a tap opens
 * the content.
 */
public abstract class FeaturedContentViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {

    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    @ObjectiveCName("image")
    public abstract ImageURIViewModel getImage();
}
