/*
 * Defines the typed keys under which the row base class stores its values, and the fixed list of
 * them passed to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CatalogSubcategoryItemViewModelMeta extends SCRATCHBaseModelMeta<CatalogSubcategoryItemViewModelBase> {
    /**
     * Each key pairs the property name with its getter and setter names and value class, matching
     * the methods in CatalogSubcategoryItemViewModelBase.
     */
    public static final PropertyField<LabelViewModel> name = new PropertyField<LabelViewModel>("name", "getName", "setName", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> productCount = new PropertyField<LabelViewModel>("productCount", "getProductCount", "setProductCount", LabelViewModel.class);
    /**
     * tapAction shares the same storage as the other fields, although TappableViewModel supplies
     * its getter.
     */
    public static final PropertyField<ItemAction> tapAction = new PropertyField<ItemAction>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Unmodifiable, and kept in name, productCount, tapAction, identifier order.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            name,
            productCount,
            tapAction,
            identifier
    ));

    /**
     * Always registers the same static field list; only the model and the two flags vary per
     * instance.
     */
    public CatalogSubcategoryItemViewModelMeta(CatalogSubcategoryItemViewModelBase model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}
