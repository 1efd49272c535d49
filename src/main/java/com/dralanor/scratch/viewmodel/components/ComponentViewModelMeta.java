/*
 * Lists the property descriptors of ComponentViewModel and hands them, with a model and two flags,
 * to the base meta class.
 */
package com.dralanor.scratch.viewmodel.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Field descriptors of ComponentViewModel.
 */
public class ComponentViewModelMeta extends SCRATCHBaseModelMeta<ComponentViewModel> {
    /**
     * The second string, isHidden, matches the interface method name rather than a get-prefixed
     * one.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            isHidden
    ));

    public ComponentViewModelMeta(ComponentViewModel model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}
