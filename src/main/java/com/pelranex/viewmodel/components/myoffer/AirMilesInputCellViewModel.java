package com.pelranex.viewmodel.components.myoffer;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel;

import javax.annotation.Nullable;

/**
 * Description: Air Miles Input cell view model.
 */
public abstract class AirMilesInputCellViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {

    /**
     * Get the AirMiles enrollment button.
     *
     * @return The enrollment button.
     */
    @ObjectiveCName("noCardText")
    public abstract ButtonViewModel getNoCardText();

    /**
     * Get the Air Miles cell top title.
     *
     * @return The title.
     */
    @ObjectiveCName("topTitle")
    public abstract LabelViewModel getTopTitle();

    /**
     * Get the Air Miles cell image.
     *
     * @return The image.
     */
    @ObjectiveCName("largeImage")
    public abstract ImageViewModel getLargeImage();

    /**
     * Get the Air Miles cell subtitle.
     *
     * @return The subtitle.
     */
    @ObjectiveCName("subTitle")
    public abstract LabelViewModel getSubTitle();

    /**
     * Get the Air miles text input.
     *
     * @return The Air miles text input.
     */
    @ObjectiveCName("airMilesTextField")
    public abstract AirMilesTextInputViewModel getAirMilesTextField();

    /**
     * Get the navigation delegate.
     *
     * @return The navigation delegate.
     */
    @Nullable
    public abstract FeaturedOfferCellNavigationDelegate getNavigationDelegate();
}
