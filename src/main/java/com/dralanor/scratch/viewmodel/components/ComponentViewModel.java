package com.dralanor.scratch.viewmodel.components;

import androidx.databinding.Observable;

import com.dralanor.scratch.viewmodel.ViewModel;

import javax.annotation.Nonnull;

/**
 * A view model of one on-screen component, observable by data binding.
 */
public interface ComponentViewModel extends ViewModel, Observable {
    @Nonnull
    Boolean isHidden();
}
