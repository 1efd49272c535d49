/*
 * A serializable display model for one gift option: a non-null name, a non-null image and an
 * enabled flag, with Objective-C names on the two non-null getters.
 */
package com.pelranex.presenter.gift.viewData;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.resources.Image;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface GiftViewData extends Serializable {
    @ObjectiveCName("displayName")
    @Nonnull
    String getDisplayName();

    boolean isEnabled();

    @ObjectiveCName("image")
    @Nonnull
    Image getImage();
}
