/*
 * Pairs a provider with the types and qualifier values it is registered under. For singleton
 * bindings, it lazily keeps the first provided instance so every later get() returns that same
 * object. ItchScope creates these holders, looks them up by type and hands their qualifier values
 * to its predicates.
 */
package com.dralanor.itch.core;

import com.dralanor.itch.core.provider.ItchProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One binding of a scope: the types it answers for, its provider, its qualifier values and
 * whether the first instance it provides is kept and handed out again.
 */
public final class ItchProviderHolder {
    private final List<ItchType> types;
    private final ItchProvider<?> provider;
    private final boolean singleton;
    private final ItchQualifierValues qualifierValues;

    /**
     * Volatile, so a thread that sees provided as true also sees the instance written before it.
     */
    private volatile boolean provided;
    private Object instance;

    ItchProviderHolder(List<? extends ItchType> types, ItchProvider<?> provider, boolean singleton, ItchQualifierValues qualifierValues) {
        // Copied and wrapped, so later changes to the caller's list do not alter which types the
        // binding reports.
        this.types = Collections.unmodifiableList(new ArrayList<ItchType>(types));
        this.provider = provider;
        this.singleton = singleton;
        // Null becomes the empty values, so getQualifierValues never returns null.
        this.qualifierValues = qualifierValues == null ? ItchQualifierValues.empty() : qualifierValues;
    }

    public List<ItchType> getTypes() {
        return types;
    }

    public ItchProvider<?> getProvider() {
        return provider;
    }

    public boolean isSingleton() {
        return singleton;
    }

    public ItchQualifierValues getQualifierValues() {
        return qualifierValues;
    }

    /**
     * Non-singletons call the provider on every request. Singletons use double-checked locking:
     * the flag is rechecked under the lock so racing threads call the provider once, and a null
     * result is kept rather than retried.
     */
    Object get() {
        if (!singleton) {
            return provider.get();
        }
        if (!provided) {
            synchronized (this) {
                if (!provided) {
                    instance = provider.get();
                    provided = true;
                }
            }
        }
        return instance;
    }

    @Override
    public String toString() {
        return provider.getClass().getName() + types + qualifierValues + (singleton ? " singleton" : "");
    }
}
