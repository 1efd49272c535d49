/*
 * Describes a grid section's identifier, cells and type as PropertyField constants, collected in
 * one unmodifiable list that each Meta instance passes to its superclass.
 */
package com.pelranex.viewmodel.components.grid;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.viewmodel.ComparableViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of GridSectionViewModelBase: name, getter, setter and value type of each.
 */
public class GridSectionViewModelMeta extends SCRATCHBaseModelMeta<GridSectionViewModelBase> {
    /**
     * Typed String, unlike the cell identifiers elsewhere, which are typed Object.
     */
    public static final PropertyField<String> identifier = new PropertyField<String>("identifier", "getIdentifier", "setIdentifier", String.class);
    /**
     * A raw List token, so the ComparableViewModel element type is not checked through it.
     */
    public static final PropertyField<List<ComparableViewModel>> cells = new PropertyField<List<ComparableViewModel>>("cells", "getCells", "setCells", List.class);
    /**
     * The token is GridSectionViewModel.Type, the type declared inside GridSectionViewModel.
     */
    public static final PropertyField<GridSectionViewModel.Type> type = new PropertyField<GridSectionViewModel.Type>("type", "getType", "setType", GridSectionViewModel.Type.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(identifier, cells, type));

    public GridSectionViewModelMeta(GridSectionViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
