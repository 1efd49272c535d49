package com.dralanor.scratch.viewmodel;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Changes to a view model's fields, made visible together by apply().
 */
public interface FieldsTransaction {
    /**
     * The value put in this transaction, or else the view model's current one.
     */
    @ObjectiveCName("get:")
    <T> T get(FieldInterface<T> field);

    @ObjectiveCName("put:value:")
    <T> FieldsTransaction put(FieldInterface<T> field, T value);

    /**
     * Puts the value and cancels the field's current value (and any cancelable it holds) when the
     * transaction is applied.
     */
    @ObjectiveCName("cancelAndReplaceField:value:")
    <T> FieldsTransaction cancelAndReplaceField(FieldInterface<T> field, T value);

    void apply();
}
