package com.dralanor.scratch.core.operation;

import java.io.Serializable;

/**
 * The success value of an operation that has nothing to return.
 */
public final class SCRATCHNoContent implements Serializable {
    private static final SCRATCHNoContent SHARED_INSTANCE = new SCRATCHNoContent();

    private SCRATCHNoContent() {
    }

    public static SCRATCHNoContent sharedInstance() {
        return SHARED_INSTANCE;
    }

    private Object readResolve() {
        return SHARED_INSTANCE;
    }

    @Override
    public String toString() {
        return "SCRATCHNoContent";
    }
}
