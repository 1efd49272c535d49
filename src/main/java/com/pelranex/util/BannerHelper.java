/*
 * Builds and throws an error naming the calling method, its class and the current banner.
 */
package com.pelranex.util;

import com.pelranex.Banner;

public class BannerHelper {
    public static void throwUnsupportedOperation() {
        // Index 0 is getStackTrace, 1 is this method, 2 the caller.
        StackTraceElement methodName = Thread.currentThread().getStackTrace()[2];
        throw new UnsupportedOperationException("Attempting to call an unsupported method ("
            + methodName.getMethodName() + ") from component " + methodName.getClassName() + " for banner " + Banner.getCurrent());
    }
}
