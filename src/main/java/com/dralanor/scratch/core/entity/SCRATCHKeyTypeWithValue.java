package com.dralanor.scratch.core.entity;

/**
 * A key type that also stands for a value.
 */
public interface SCRATCHKeyTypeWithValue<T> extends SCRATCHKeyType {
    T getValue();
}
