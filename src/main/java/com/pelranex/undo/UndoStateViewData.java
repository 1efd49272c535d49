package com.pelranex.undo;

/**
 * Read-only undo state for the UI: whether to show a message, and its text.
 */
public interface UndoStateViewData {
    /**
     * Should the UI display the message?
     * @return true if the UI should display the message
     */
    boolean shouldShowMessage();

    /**
     * Display this to the user
     * @return information the user may want to know, null if shouldShowMessage is false
     */
    String message();
}
