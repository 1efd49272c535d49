/*
 * Stores field values in layers: each FieldsImpl holds its own entries and falls back to a
 * delegate for the rest, so a new snapshot can override a few fields of an earlier one without
 * copying it. Chains deeper than MAXIMUM_NESTING_LEVEL are flattened when they are built. Equality
 * and hashing compare merged maps, and cancelAllChilds cancels any cancellable values it holds.
 */
package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHCancelable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FieldsImpl implements Fields {
    public static final int MAXIMUM_NESTING_LEVEL = 20;

    private Map<FieldInterface, Object> values = new HashMap<>();
    private transient Fields delegate;

    public FieldsImpl(Fields delegate) {
        this.delegate = delegate;
        // The level counts this object, so a delegate chain of 20 FieldsImpl gives level 21; the
        // merged map of all of them is then copied here and the delegate is dropped, which resets
        // this object to level 1.
        if (nestingLevel() > MAXIMUM_NESTING_LEVEL) {
            flatten();
        }
    }

    /**
     * Builds a flat snapshot with no delegate that holds exactly the listed fields; a field that
     * currentFields lacks is stored with a null value.
     */
    public FieldsImpl(Fields currentFields, List<? extends FieldInterface> fields) {
        for (FieldInterface fieldInterface : fields) {
            put(fieldInterface, currentFields.get(fieldInterface));
        }
    }

    private synchronized void flatten() {
        if (delegate != null) {
            // This object's own entries win over the delegate's, because getFlattened adds them
            // last.
            values = getFlattened();
            delegate = null;
        }
    }

    @Override
    public boolean equals(Object o) {
        flatten();
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FieldsImpl otherFields = (FieldsImpl)o;

        Map<FieldInterface, Object> otherFlattened = otherFields.getFlattened();
        return values.equals(otherFlattened);
    }

    @Override
    public int hashCode() {
        Map<FieldInterface, Object> flattened = getFlattened();
        return flattened.hashCode();
    }

    @Override
    public synchronized <T> T get(final FieldInterface<T> field) {
        // containsKey, not a null check, decides the lookup, so a field put as null hides the
        // delegate's value instead of falling through to it.
        if (!values.containsKey(field)) {
            return delegate != null ? delegate.get(field) : null;
        }
        return (T) values.get(field);
    }

    @Override
    public Set<FieldInterface> getTransactionFields() {
        // Holds only the keys set at this level, not those inherited from the delegate.
        return values.keySet();
    }

    protected Map<FieldInterface, Object> getFlattened() {
        Fields delegate = this.delegate;
        // A delegate that is a Fields but not a FieldsImpl adds nothing here, and with no
        // FieldsImpl delegate the own map itself is returned rather than a copy.
        if (delegate instanceof FieldsImpl) {
            Map<FieldInterface, Object> allValues = new HashMap<>();
            allValues.putAll(((FieldsImpl) delegate).getFlattened());
            allValues.putAll(values);

            return allValues;
        } else {
            return values;
        }
    }

    public void cancelAllChilds() {
        // Flattening first means values inherited from delegates are cancelled too.
        flatten();
        Collection<Object> mainLevelValues = values.values();
        for (Object o : mainLevelValues) {
            cancelObjectifIsCancellable(o);
        }
    }

    public synchronized <T> FieldsImpl put(final FieldInterface<T> field, T value) {
        values.put(field, value);
        return this;
    }

    protected int nestingLevel() {
        Fields delegate = this.delegate;
        // Recurses down the delegate chain and adds one for each FieldsImpl level.
        int nestingLevel = delegate instanceof FieldsImpl ? ((FieldsImpl) delegate).nestingLevel() : 0;
        return ++nestingLevel;
    }

    protected void cancelObjectifIsCancellable(Object o) {
        // Recurses into Iterable elements and into both the keys and the values of a Map, so
        // cancellables nested inside collections are reached.
        if (o instanceof SCRATCHCancelable) {
            ((SCRATCHCancelable) o).cancel();
        } else if (o instanceof Iterable) {
            cancelIterableIfCancellable((Iterable) o);
        } else if (o instanceof Map) {
            Map oMap = (Map) o;
            cancelIterableIfCancellable(oMap.keySet());
            cancelIterableIfCancellable(oMap.values());
        }
    }

    private void cancelIterableIfCancellable(Iterable iterable) {
        for (Object oo : iterable) {
            cancelObjectifIsCancellable(oo);
        }
    }
}
