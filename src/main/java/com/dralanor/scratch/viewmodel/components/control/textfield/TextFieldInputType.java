/*
 * Enumerates the input kinds that a text field's inputType can hold.
 */
package com.dralanor.scratch.viewmodel.components.control.textfield;

public enum TextFieldInputType {
    DEFAULT,
    PASSWORD,
    EMAIL,
    NUMBER,
    NUMBER_AND_DECIMALS,
    NUMBER_PASSWORD,
    PERSON_NAME,
    TEXT_CAP_WORDS,
    TEXT_ALL_CAPS
}
