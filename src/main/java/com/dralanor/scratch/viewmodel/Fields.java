/*
 * Read-only snapshot: get returns one field's value by key, and getTransactionFields returns a set
 * of field keys.
 */
package com.dralanor.scratch.viewmodel;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.Set;

public interface Fields extends Serializable {
    @ObjectiveCName("get:")
    <T> T get(final FieldInterface<T> fieldInterface);

    Set<FieldInterface> getTransactionFields();
}
