/*
 * Holds the address of a remote image together with an optional local image key to use as its
 * placeholder. Both getters have Objective-C selector names fixed by annotations, and the fields
 * never change after construction.
 */
package com.pelranex.presenter.resources.impl;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.resources.Image;
import com.pelranex.presenter.resources.LocalImageKey;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class WebImage implements Image {
    private final String imageUrl;
    private final LocalImageKey placeholder;

    public WebImage(@Nonnull final String imageUrl, @Nullable final LocalImageKey placeholder) {
        this.imageUrl = imageUrl;
        this.placeholder = placeholder;
    }

    /**
     * Same as passing null as the placeholder to the two-argument constructor.
     */
    public WebImage(@Nonnull final String imageUrl) {
        this.imageUrl = imageUrl;
        this.placeholder = null;
    }

    @ObjectiveCName("imageURL")
    @Nonnull
    public String getImageUrl() {
        return imageUrl;
    }

    @ObjectiveCName("placeholder")
    @Nullable
    public LocalImageKey getPlaceholder() {
        return placeholder;
    }
}
