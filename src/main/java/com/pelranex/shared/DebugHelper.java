/*
 * Holds a class-name log tag and a static method accepting any Serializable object.
 */
package com.pelranex.shared;

import java.io.Serializable;

public class DebugHelper {
    private static final String TAG = DebugHelper.class.getName();

    public static void logSerializableObjectSize(Serializable object)
    {
    }
}
