/*
 * Read-only contract for an image component: an image URI, a placeholder resource, an aspect ratio
 * and a scale type, all nullable. It extends ComponentViewModel, and each getter carries a j2objc
 * ObjectiveCName selector.
 */
package com.pelranex.viewmodel.components.imageURI;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nullable;

public interface ImageURIViewModel extends ComponentViewModel {
    @ObjectiveCName("imageURI")
    @Nullable String getImageURI();
    @ObjectiveCName("placeholderImage")
    @Nullable ImageResource getPlaceholderImage();
    @ObjectiveCName("aspectRatio")
    @Nullable Float getAspectRatio();
    @ObjectiveCName("scaleType")
    @Nullable ScaleType getScaleType();
}
