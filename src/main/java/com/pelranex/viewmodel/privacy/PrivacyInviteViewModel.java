/*
 * Declares the six non-null widgets a privacy-invite screen exposes, with navigation typed to
 * PrivacyInviteNavigationDelegate. ObjectiveCName fixes the selector each getter gets under j2objc
 * translation.
 */
package com.pelranex.viewmodel.privacy;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;

import javax.annotation.Nonnull;

public abstract class PrivacyInviteViewModel extends ScreenNavigationViewModel<PrivacyInviteNavigationDelegate> implements ScreenViewModel {

    /**
     * Every getter is abstract here; PrivacyInviteViewModelBase backs each one with a stored
     * field, and its validateNonnull checks that all six are set.
     */
    @ObjectiveCName("logo")
    @Nonnull
    public abstract ImageViewModel getLogo();

    @ObjectiveCName("privacyTitle")
    @Nonnull
    public abstract LabelViewModel getPrivacyTitle();

    @ObjectiveCName("content")
    @Nonnull
    public abstract LabelViewModel getContent();

    @ObjectiveCName("continueButton")
    @Nonnull
    public abstract ButtonViewModel getContinueButton();

    @ObjectiveCName("otherOptionsButton")
    @Nonnull
    public abstract ButtonViewModel getOtherOptionsButton();

    @ObjectiveCName("privacyPolicyButton")
    @Nonnull
    public abstract ButtonViewModel getPrivacyPolicyButton();

}
