/*
 * Handles a second settling of a promise by throwing SCRATCHAlreadyCompletedException with the
 * given message.
 */
package com.dralanor.scratch.core.event;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class SCRATCHPromiseThrowExceptionWhenAlreadyCompleted implements SCRATCHPromiseAlreadyCompletedStrategy {
    @Override
    public void execute(String message) {
        throw new SCRATCHAlreadyCompletedException(message);
    }
}
