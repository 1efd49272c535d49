package com.dralanor.scratch.viewmodel.factory;

import com.dralanor.itch.core.type.ItchType;

/**
 * Builds view models through the ViewModelFactory registered for the view model type and the
 * type of its context.
 */
public interface ViewModelsFactory {
    /**
     * The context type is looked up from the context's class, its superclasses and interfaces.
     */
    <VM, C> VM getViewModel(Class<VM> viewModelClass, C context);

    <VM, C> VM getViewModel(Class<VM> viewModelClass, Class<C> contextClass, C context);

    <VM, C> VM getViewModel(Class<VM> viewModelClass, ItchType<C> contextType, C context);
}
