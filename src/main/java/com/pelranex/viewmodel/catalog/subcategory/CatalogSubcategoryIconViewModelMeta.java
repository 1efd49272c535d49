/*
 * Defines the typed keys under which the icon base class stores its values, and the fixed list of
 * them that the constructor hands to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CatalogSubcategoryIconViewModelMeta extends SCRATCHBaseModelMeta<CatalogSubcategoryIconViewModelBase> {
    /**
     * Each key carries the property name, its getter and setter names and the value class; the
     * strings match the methods in CatalogSubcategoryIconViewModelBase.
     */
    public static final PropertyField<ImageViewModel> icon = new PropertyField<ImageViewModel>("icon", "getIcon", "setIcon", ImageViewModel.class);
    public static final PropertyField<LabelViewModel> name = new PropertyField<LabelViewModel>("name", "getName", "setName", LabelViewModel.class);
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Unmodifiable, and kept in icon, name, identifier order.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            icon,
            name,
            identifier
    ));

    public CatalogSubcategoryIconViewModelMeta(CatalogSubcategoryIconViewModelBase model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}
