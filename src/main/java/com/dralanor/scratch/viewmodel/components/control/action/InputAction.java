package com.dralanor.scratch.viewmodel.components.control.action;

/**
 * An action that takes the user's input, such as a new name.
 */
public interface InputAction<T> {
    void perform(T input);
}
