package com.dralanor.itch.core.provider;

/**
 * Supplies the instance bound to a type in a scope.
 */
public interface ItchProvider<T> {
    T get();
}
