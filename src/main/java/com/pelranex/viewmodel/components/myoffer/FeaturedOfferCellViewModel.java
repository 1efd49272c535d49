/*
 * Declares the contract of a featured-offer cell: a background image, an offer logo, an all-offers
 * button, and a setter for that button's tap action. It also takes on the comparable, observable
 * and tappable behaviour of the other cells, and the ObjectiveCName annotations set the names of
 * these getters in Objective-C.
 */
package com.pelranex.viewmodel.components.myoffer;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;

public abstract class FeaturedOfferCellViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {
    @ObjectiveCName("backgroundImage")
    public abstract ImageViewModel getBackgroundImage();

    @ObjectiveCName("myOfferLogo")
    public abstract ImageViewModel getMyOfferLogo();

    @ObjectiveCName("allOffersButton")
    public abstract ButtonViewModel getAllOffersButton();

    public abstract void setButtonTapAction(Action action);
}
