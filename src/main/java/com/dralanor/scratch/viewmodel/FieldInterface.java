package com.dralanor.scratch.viewmodel;

/**
 * Key of one value in a view model's Fields; T is the type of the value.
 */
public interface FieldInterface<T> {
    String getName();
}
