/*
 * Supplies a non-null Color through a single getter.
 */
package com.dralanor.scratch.viewmodel.color;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface ColorResource {

    @ObjectiveCName("color")
    @Nonnull
    Color getColor();
}
