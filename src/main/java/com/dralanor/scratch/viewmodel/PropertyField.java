package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.model.SCRATCHModelProperty;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A view model property: a model property (name, getter, setter, type) that also keys the view
 * model's Fields. Keys are compared by property name, so a screen's own meta and ScreenViewModelMeta,
 * which each declare e.g. "dialog", name the same value.
 */
@ParametersAreNonnullByDefault
public class PropertyField<T> extends SCRATCHModelProperty<T> implements FieldInterface<T> {
    public PropertyField(String name, String getterName, String setterName, Class<? super T> type) {
        super(name, getterName, setterName, type);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof PropertyField && getName().equals(((PropertyField<?>) o).getName()));
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }
}
