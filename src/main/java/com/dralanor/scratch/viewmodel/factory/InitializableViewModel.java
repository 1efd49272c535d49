package com.dralanor.scratch.viewmodel.factory;

/**
 * A view model that the component factory sets up from its data after creating it.
 */
public interface InitializableViewModel<T> {
    void initialize(T data);
}
