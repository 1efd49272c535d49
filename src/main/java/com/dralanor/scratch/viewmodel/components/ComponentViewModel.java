package com.dralanor.scratch.viewmodel.components;

import androidx.databinding.Observable;

import com.dralanor.scratch.viewmodel.ViewModel;

import javax.annotation.Nonnull;

/**
 * A view model of one on-screen component, observable by data binding.
 */
public interface ComponentViewModel extends ViewModel, Observable {
    /**
     * How an image fills its component: stretched, whole inside it, covering it, or centred at
     * its own size.
     */
    enum ScaleType {
        SCALE_TO_FILL,
        ASPECT_FIT,
        ASPECT_FILL,
        CENTER
    }

    @Nonnull
    Boolean isHidden();
}
