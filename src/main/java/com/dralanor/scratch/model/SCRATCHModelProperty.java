package com.dralanor.scratch.model;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Describes one property of a model: its name, the names of its getter and setter, and its type.
 */
@ParametersAreNonnullByDefault
public class SCRATCHModelProperty<T> {
    private final String name;
    private final String getterName;
    private final String setterName;
    private final Class<?> type;

    public SCRATCHModelProperty(String name, String getterName, String setterName, Class<?> type) {
        this.name = name;
        this.getterName = getterName;
        this.setterName = setterName;
        this.type = type;
    }

    @Nonnull
    public String getName() {
        return name;
    }

    @Nonnull
    public String getGetterName() {
        return getterName;
    }

    @Nonnull
    public String getSetterName() {
        return setterName;
    }

    /**
     * The raw class of the property (List for a list of any element type).
     */
    @Nonnull
    public Class<?> getType() {
        return type;
    }

    @Override
    public String toString() {
        return name;
    }
}
