/*
 * Receives the keyboard show and hide transitions that KeyboardAwareRelativeLayout infers from its
 * height.
 */
package com.dralanor.coffeeshop.view.keyboardaware;

public interface OnKeyboardStateChangeListener {
    void onKeyboardShow();

    void onKeyboardHide();
}
