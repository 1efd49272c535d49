/*
 * Holds one text per culture in an insertion-ordered map; equality and hashing come from that map,
 * and copies get their own map.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Mutable localized text. The map is copied on copyFrom, so a copy never shares it.
 */
public class LocalizableStringImpl implements LocalizableString, SCRATCHMutableCopyable<LocalizableString> {
    @Nonnull
    Map<String, String> values = new LinkedHashMap<>();

    /**
     * this() runs the field initializer, and copyFrom then replaces that map with a copy of
     * other's.
     */
    public LocalizableStringImpl(LocalizableString other) {
        this();
        copyFrom(other);
    }

    public LocalizableStringImpl() {
    }

    @Override
    @Nonnull
    public Map<String, String> values() {
        return values;
    }

    /**
     * Keeps the given map itself, so later changes the caller makes to it show here; copyFrom
     * detaches by copying.
     */
    @ObjectiveCName("setValues:")
    public void setValues(@Nonnull Map<String, String> values) {
        this.values = values;
    }

    /**
     * Sets the text of one culture, e.g. put("fr-CA", "Livraison").
     */
    @ObjectiveCName("put:value:")
    public void put(String cultureName, String value) {
        values.put(cultureName, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the same concrete class, so another LocalizableString with the same map is not
        // equal. Map equality ignores entry order.
        if (o == null || getClass() != o.getClass()) return false;
        return values.equals(((LocalizableString) o).values());
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "LocalizableString{values=" + values + "}";
    }

    @Override
    @Nonnull
    public LocalizableStringImpl newCopy() {
        return new LocalizableStringImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull LocalizableString other) {
        values = new LinkedHashMap<>(other.values());
    }
}
