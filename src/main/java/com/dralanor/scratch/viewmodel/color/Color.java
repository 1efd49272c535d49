/*
 * Exposes a color as a single int value.
 */
package com.dralanor.scratch.viewmodel.color;

import com.google.j2objc.annotations.ObjectiveCName;

public interface Color {
    @ObjectiveCName("intValue")
    int getIntValue();
}
