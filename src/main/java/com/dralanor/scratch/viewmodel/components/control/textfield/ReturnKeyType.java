package com.dralanor.scratch.viewmodel.components.control.textfield;

/**
 * The action the keyboard's return key shows. DEFAULT is named as a string in the text field
 * defaults, so keep that name stable.
 */
public enum ReturnKeyType {
    DEFAULT,
    DONE,
    GO,
    NEXT,
    SEARCH,
    SEND
}
