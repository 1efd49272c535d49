package com.pelranex.viewmodel.home.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;

/**
 * The home carousel page about COVID-19 measures: a title, a subtitle, an image and a read-more
 * button; a tap opens the measures document.
 */
public abstract class COVID19BannerViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {

    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    @ObjectiveCName("subtitle")
    public abstract LabelViewModel getSubtitle();

    @ObjectiveCName("image")
    public abstract ImageViewModel getImage();

    @ObjectiveCName("readMoreButton")
    public abstract ButtonViewModel getReadMoreButton();
}
