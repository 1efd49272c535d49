package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.model.SCRATCHModelProperty;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A view model property: a model property (name, getter, setter, type) that also keys the view
 * model's Fields. Each constant is one key, compared by identity.
 */
@ParametersAreNonnullByDefault
public class PropertyField<T> extends SCRATCHModelProperty<T> implements FieldInterface<T> {
    public PropertyField(String name, String getterName, String setterName, Class<? super T> type) {
        super(name, getterName, setterName, type);
    }
}
