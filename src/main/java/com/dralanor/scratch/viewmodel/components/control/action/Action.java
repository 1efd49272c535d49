package com.dralanor.scratch.viewmodel.components.control.action;

/**
 * Something the user can trigger, such as a tap.
 */
public interface Action {
    void perform();
}
