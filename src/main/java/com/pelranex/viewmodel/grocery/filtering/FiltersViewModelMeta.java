/*
 * Holds the single property descriptor of FiltersViewModelBase, items, and passes it in a
 * one-element list to the base meta constructor.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FiltersViewModelMeta extends SCRATCHBaseModelMeta<FiltersViewModelBase> {
    /**
     * The class token is the raw List.class, so the ViewModel element type is not carried at run
     * time.
     */
    public static final PropertyField<List<com.dralanor.scratch.viewmodel.ViewModel>> items = new PropertyField<>("items", "getItems", "setItems", List.class);
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(items));

    public FiltersViewModelMeta(FiltersViewModelBase model, boolean emptyModelOnly, boolean filterUnsetFieldOnEqual) {
        super(model, emptyModelOnly, filterUnsetFieldOnEqual, propertyFields);
    }
}
