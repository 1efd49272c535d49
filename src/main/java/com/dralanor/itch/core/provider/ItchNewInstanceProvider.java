package com.dralanor.itch.core.provider;

import com.dralanor.itch.core.ItchScope;

/**
 * A provider whose get() builds a new instance, taking its dependencies from the scope it is
 * registered in. Registered as a singleton, the scope keeps the first instance.
 */
public abstract class ItchNewInstanceProvider<T> implements ItchProvider<T> {
    protected ItchScope scope;

    public void setScope(ItchScope scope) {
        this.scope = scope;
    }
}
