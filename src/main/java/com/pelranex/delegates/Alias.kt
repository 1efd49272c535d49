/*
 * Property delegate that forwards each read and write to the bound property, so both names share
 * one value.
 */
package com.pelranex.delegates

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

class Alias<T>(val delegate: KMutableProperty0<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return delegate.get()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        delegate.set(value)
    }
}
