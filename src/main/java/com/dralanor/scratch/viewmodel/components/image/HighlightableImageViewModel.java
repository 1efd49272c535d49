package com.dralanor.scratch.viewmodel.components.image;

import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nullable;

/**
 * An image with a second image for its highlighted state.
 */
public interface HighlightableImageViewModel extends ComponentViewModel {
    @Nullable
    ImageResource getHighlightedImageResource();

    @Nullable
    ImageResource getImageResource();
}
