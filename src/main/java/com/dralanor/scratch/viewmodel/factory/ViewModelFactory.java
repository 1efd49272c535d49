package com.dralanor.scratch.viewmodel.factory;

import javax.annotation.Nonnull;

/**
 * Builds a view model of type VM from a context of type C. Factories are found in the Itch scope
 * by their parameterized type ViewModelFactory&lt;VM, C&gt;.
 */
public interface ViewModelFactory<VM, C> {
    @Nonnull
    VM build(@Nonnull C context);
}
