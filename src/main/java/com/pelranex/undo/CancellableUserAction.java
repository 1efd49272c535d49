package com.pelranex.undo;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.timer.SCRATCHTimer;

/**
 * An action the user can still cancel until its timer runs out; its message is shown meanwhile.
 */
public interface CancellableUserAction {
    /**
     * 
     * @return the message to display
     */
    @ObjectiveCName("actionTitle")
    String getMessage();

    /**
     * @return the time before the action expires
     */
    SCRATCHTimer getTimer();
    
    /**
     * Cancels the action if the user wants it
     */
    void cancel();
}
