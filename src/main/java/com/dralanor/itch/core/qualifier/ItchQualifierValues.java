package com.dralanor.itch.core.qualifier;

import com.dralanor.itch.core.type.ItchQualifier;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The qualifiers of a binding, or of a request, at most one of each kind. Empty values mean an
 * unqualified binding or request. Which qualified binding answers a request is decided by the
 * scope's provider predicates.
 */
public final class ItchQualifierValues {
    private static final ItchQualifierValues EMPTY = new ItchQualifierValues(Collections.<Class<?>, ItchQualifier>emptyMap());

    private final Map<Class<?>, ItchQualifier> qualifiers;

    private ItchQualifierValues(Map<Class<?>, ItchQualifier> qualifiers) {
        this.qualifiers = qualifiers;
    }

    /**
     * No qualifiers. Generated code may name a type argument (the requested type, or the kind of
     * qualifier); it does not change the result.
     */
    public static <T> ItchQualifierValues empty() {
        return EMPTY;
    }

    /**
     * Starts values holding the qualifier of the given annotation; its attributes follow with
     * value(), further qualifiers with qualifier().
     */
    public static Builder qualifier(Class<? extends Annotation> type) {
        return new Builder().qualifier(type);
    }

    public boolean isEmpty() {
        return qualifiers.isEmpty();
    }

    public boolean containsQualifier(Class<?> type) {
        return qualifiers.containsKey(type);
    }

    public ItchQualifier getQualifier(Class<?> type) {
        return qualifiers.get(type);
    }

    public Collection<ItchQualifier> getQualifiers() {
        return Collections.unmodifiableCollection(qualifiers.values());
    }

    /**
     * The "value" attribute of the qualifier of the given kind, or null when there is none.
     */
    public Object getValue(Class<?> type) {
        return getValue(type, "value");
    }

    public Object getValue(Class<?> type, String name) {
        ItchQualifier qualifier = qualifiers.get(type);
        return qualifier == null ? null : qualifier.getValue(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItchQualifierValues && ((ItchQualifierValues) o).qualifiers.equals(qualifiers);
    }

    @Override
    public int hashCode() {
        return qualifiers.hashCode();
    }

    @Override
    public String toString() {
        return qualifiers.values().toString();
    }

    public static final class Builder {
        private final Map<Class<?>, ItchQualifier> qualifiers = new LinkedHashMap<>();
        private Class<? extends Annotation> currentType;
        private Map<String, Object> currentValues;

        private Builder() {
        }

        public Builder qualifier(Class<? extends Annotation> type) {
            flush();
            currentType = type;
            currentValues = new LinkedHashMap<>();
            return this;
        }

        /**
         * Sets an attribute of the qualifier started last.
         */
        public Builder value(String name, Object value) {
            currentValues.put(name, value);
            return this;
        }

        public ItchQualifierValues build() {
            flush();
            return new ItchQualifierValues(Collections.unmodifiableMap(new LinkedHashMap<>(qualifiers)));
        }

        private void flush() {
            if (currentType != null) {
                qualifiers.put(currentType, new ItchQualifier.Annotation(currentType, currentValues));
                currentType = null;
                currentValues = null;
            }
        }
    }
}
