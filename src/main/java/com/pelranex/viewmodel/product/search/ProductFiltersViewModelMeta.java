/*
 * Describes the filter-list view model's two properties. Each is a PropertyField with a property
 * name, getter name, setter name and value class. The fixed, unmodifiable list of both is passed
 * to the base meta class.
 */
package com.pelranex.viewmodel.product.search;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductFiltersViewModelMeta extends SCRATCHBaseModelMeta<ProductFiltersViewModelBase> {

    /*
     * Property Fields
     */

    public static final PropertyField<List<ProductFilterViewModel>> productFilterViewModels =
           new PropertyField<List<ProductFilterViewModel>>(
                   "productFilterViewModels",
                   "getProductFilterViewModels",
                   "setProductFilterViewModels",
                   List.class
            );


    public static final PropertyField<Object> identifier =
           new PropertyField<Object>(
                   "identifier",
                   "getIdentifier",
                   "setIdentifier",
                   Object.class
            );

    /*
     * Property List
     */

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
           ProductFiltersViewModelMeta.productFilterViewModels,
           ProductFiltersViewModelMeta.identifier
    ));

    /*
     * Constructor
     */

    public ProductFiltersViewModelMeta(ProductFiltersViewModelBase model, boolean isUpdateModel, boolean autoCommit) {
        // The list property records its value class only as List.class, because a Java class
        // literal cannot carry the element type. The constructor passes the shared list, with the
        // model and both flags unchanged.
        super(model, isUpdateModel, autoCommit, propertyFields);
    }
}
