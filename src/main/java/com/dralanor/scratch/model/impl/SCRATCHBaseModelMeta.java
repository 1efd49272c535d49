/*
 * Pairs a model instance with the list of property descriptions for it. Subclasses pass both in
 * through the constructor along with two flags, and the getters return exactly what was passed.
 */
package com.dralanor.scratch.model.impl;

import com.dralanor.scratch.model.SCRATCHModelProperty;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Base of the generated model metas: the model instance with the list of its properties.
 */
@ParametersAreNonnullByDefault
public abstract class SCRATCHBaseModelMeta<T> {
    private final T model;
    private final boolean firstOption;
    private final boolean secondOption;
    private final List<? extends SCRATCHModelProperty> propertyFields;

    protected SCRATCHBaseModelMeta(T model, boolean firstOption, boolean secondOption, List<? extends SCRATCHModelProperty> propertyFields) {
        this.model = model;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.propertyFields = propertyFields;
    }

    @Nonnull
    public T getModel() {
        return model;
    }

    @Nonnull
    public List<? extends SCRATCHModelProperty> getPropertyFields() {
        // This is the list given to the constructor, not a copy, so changes to it show here.
        return propertyFields;
    }
}
