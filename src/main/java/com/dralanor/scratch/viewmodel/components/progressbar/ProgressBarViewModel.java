/*
 * Describes a progress bar by a non-null Double progress value and the inherited hidden flag.
 */
package com.dralanor.scratch.viewmodel.components.progressbar;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nonnull;

public interface ProgressBarViewModel extends ComponentViewModel {
    @Nonnull
    Double getProgress();
}
