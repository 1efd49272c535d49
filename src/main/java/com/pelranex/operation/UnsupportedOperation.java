/*
 * An operation whose start always throws UnsupportedOperationException naming Banner.getCurrent(),
 * so it never dispatches a result.
 */
package com.pelranex.operation;

import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.Banner;

public class UnsupportedOperation<T> extends SCRATCHShallowOperation<T> {

    @Override
    public void start() {
        throw new UnsupportedOperationException("Unsupported operation for banner " + Banner.getCurrent());
    }
}
