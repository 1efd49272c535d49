/*
 * Supplies a value of type T each time get is called.
 */
package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;

@ObjectiveCName("SCRATCHSupplier")
public interface SCRATCHSupplier<T> {
    T get();
}
