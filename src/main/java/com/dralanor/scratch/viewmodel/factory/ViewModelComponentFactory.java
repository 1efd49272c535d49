package com.dralanor.scratch.viewmodel.factory;

/**
 * Creates component view models from the Itch scope, initializing them with data when given.
 */
public interface ViewModelComponentFactory {
    <VM> VM create(Class<VM> viewModelClass);

    <VM, C> VM create(Class<VM> viewModelClass, C data);
}
