package com.pelranex.viewmodel.textfield;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

/**
 * Turns a value into another of the same type, e.g. the text typed in a field into its displayed
 * format.
 */
public interface TransformAction<T> {
    @Nonnull
    @ObjectiveCName("transform:")
    T transform(@Nonnull T source);
}
