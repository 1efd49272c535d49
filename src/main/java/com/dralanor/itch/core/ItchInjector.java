package com.dralanor.itch.core;

/**
 * Fills the injected fields of an instance of T from the scope it was built with. Generated
 * injectors of subclasses finish by running the injector of their superclass.
 */
public abstract class ItchInjector<T> {
    protected final ItchScope scope;

    public ItchInjector(ItchScope scope) {
        this.scope = scope;
    }

    public abstract void inject(T target);
}
