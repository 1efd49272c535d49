/*
 * Describes the seven EcommerceProduct properties to the SCRATCH model-meta base class. Each
 * SCRATCHModelProperty pairs a property key with the names of the matching getter and setter on
 * EcommerceProductImpl and a value class. Primitive getters are described by their boxed classes,
 * Double and Integer. The constructor passes the wrapped model, the two copy flags and the shared
 * property list on to the superclass.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EcommerceProductMeta extends SCRATCHBaseModelMeta<EcommerceProductImpl> {

    /**
     * The getter and setter names are plain strings that the compiler never checks, so renaming a
     * method in EcommerceProductImpl means changing the matching string here as well.
     */
    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<>(
            "name",
            "getName",
            "setName",
            String.class);
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>(
            "id",
            "getId",
            "setId",
            String.class);
    public static final SCRATCHModelProperty<Double> price = new SCRATCHModelProperty<>(
            "price",
            "getPrice",
            "setPrice",
            Double.class);
    public static final SCRATCHModelProperty<String> brand = new SCRATCHModelProperty<>(
            "brand",
            "getBrand",
            "setBrand",
            String.class);
    public static final SCRATCHModelProperty<String> category = new SCRATCHModelProperty<>(
            "category",
            "getCategory",
            "setCategory",
            String.class);
    public static final SCRATCHModelProperty<Integer> quantity = new SCRATCHModelProperty<>(
            "quantity",
            "getQuantity",
            "setQuantity",
            Integer.class);
    public static final SCRATCHModelProperty<Integer> position = new SCRATCHModelProperty<>(
            "position",
            "getPosition",
            "setPosition",
            Integer.class);

    /**
     * Keeps the declaration order, which is also the field order in the model. The list is wrapped
     * as unmodifiable so callers cannot change the shared static list.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            name,
            id,
            price,
            brand,
            category,
            quantity,
            position
        ));

    public EcommerceProductMeta(EcommerceProductImpl baseModel, boolean useMutableCopy, boolean useCheckpointCopy) {
        super(baseModel, useMutableCopy, useCheckpointCopy, propertyFields);
    }

}
