/*
 * Holds a null-tolerant cancel helper; the private constructor keeps the class from being
 * instantiated.
 */
package com.dralanor.scratch.core.event;

import javax.annotation.Nullable;

public final class SCRATCHCancelableUtil {
    private SCRATCHCancelableUtil() {
    }

    /**
     * Cancels the cancelable when there is one.
     */
    public static void safeCancel(@Nullable SCRATCHCancelable cancelable) {
        // Null is ignored, so callers can pass a field that was never set.
        if (cancelable != null) {
            cancelable.cancel();
        }
    }
}
