package com.dralanor.itch.core.provider;

/**
 * Hands out one instance given up front (ItchScope.addSingleton).
 */
public final class ItchInstanceProvider<T> implements ItchProvider<T> {
    private final T instance;

    public ItchInstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
