/*
 * Declares the cell that asks the user to sign in: four non-null sub-view-models (an icon image,
 * title and description labels, and a sign-in button), read through getters, on top of the
 * comparable and observable view-model types.
 */
package com.pelranex.viewmodel.shoppinglist.cell;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

/**
 * Shopping list invite login view model (when user is not logged in)
 */
public abstract class LoginInviteCellViewModel extends ComparableViewModel implements ObservableViewModel {
    /**
     * Each ObjectiveCName annotation fixes the selector name this getter gets when exposed to
     * Objective-C.
     */
    @ObjectiveCName("icon")
    public abstract @Nonnull ImageViewModel getIcon();

    @ObjectiveCName("title")
    public abstract @Nonnull LabelViewModel getTitle();

    @ObjectiveCName("description")
    public abstract @Nonnull LabelViewModel getDescription();

    @ObjectiveCName("signInButton")
    public abstract @Nonnull ButtonViewModel getSignInButton();
}
