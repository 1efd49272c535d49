package com.dralanor.scratch.core.operation;

/**
 * The error of an operation or promise that was cancelled before it finished.
 */
public final class SCRATCHCancelledError extends SCRATCHError {
    public static final int CODE = -999;
    private static final SCRATCHCancelledError SHARED_INSTANCE = new SCRATCHCancelledError();

    private SCRATCHCancelledError() {
        super("SCRATCH", CODE, "Cancelled", null);
    }

    public static SCRATCHCancelledError sharedInstance() {
        return SHARED_INSTANCE;
    }
}
