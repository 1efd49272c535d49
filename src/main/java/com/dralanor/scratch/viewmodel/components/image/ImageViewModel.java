/*
 * Describes an image component by a nullable image resource plus the hidden flag it inherits.
 */
package com.dralanor.scratch.viewmodel.components.image;

import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nullable;

public interface ImageViewModel extends ComponentViewModel {
    @Nullable
    ImageResource getImageResource();
}
