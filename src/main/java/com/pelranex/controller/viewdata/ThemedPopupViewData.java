/*
 * Serializable content for a themed popup: an optional title, body text, an image and one or two
 * action labels. Content, image and primary action text are non-null. The title and the secondary
 * action text may be absent, and hasMultipleActions reports whether more than one action applies.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.resources.Image;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ThemedPopupViewData extends Serializable {

    @Nullable
    @ObjectiveCName(value = "title")
    String getTitle();

    @Nonnull
    @ObjectiveCName(value = "content")
    String getContent();

    @Nonnull
    @ObjectiveCName(value = "image")
    Image getImage();

    @Nonnull
    @ObjectiveCName(value = "primaryActionText")
    String getPrimaryActionText();

    @Nullable
    @ObjectiveCName(value = "secondaryActionText")
    String getSecondaryActionText();

    @ObjectiveCName(value = "hasMultipleActions")
    boolean hasMultipleActions();

}
