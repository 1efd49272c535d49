package com.pelranex.viewmodel.home.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;

import javax.annotation.Nonnull;

/**
 * The home banner inviting the user to the Voila app: its logo, picture, two headers and a button
 * that, like a tap on the banner, leads to the app.
 */
public abstract class VoilaBannerViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {

    @ObjectiveCName("voilaLogo")
    public abstract ImageViewModel getVoilaLogo();

    @ObjectiveCName("frontImage")
    public abstract ImageViewModel getFrontImage();

    @ObjectiveCName("firstHeader")
    public abstract LabelViewModel getFirstHeader();

    @ObjectiveCName("secondHeader")
    public abstract LabelViewModel getSecondHeader();

    @ObjectiveCName("goToVoilaButton")
    public abstract ButtonViewModel getGoToVoilaButton();

    @Nonnull
    public abstract Boolean isHidden();
}
