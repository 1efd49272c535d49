/*
 * Lists the five EcommercePurchase properties for the SCRATCH model-meta base class. Each entry
 * pairs a key with the getter and setter names on EcommercePurchaseImpl and a value class, and the
 * constructor passes the model, both copy flags and the shared list to the superclass.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EcommercePurchaseMeta extends SCRATCHBaseModelMeta<EcommercePurchaseImpl> {

    public static final SCRATCHModelProperty<String> transactionId = new SCRATCHModelProperty<>(
            "transactionId",
            "getTransactionId",
            "setTransactionId",
            String.class);
    public static final SCRATCHModelProperty<String> affiliation = new SCRATCHModelProperty<>(
            "affiliation",
            "getAffiliation",
            "setAffiliation",
            String.class);
    /**
     * The amounts are primitive doubles in the model but are described here by the boxed Double
     * class. The method-name strings are not compiler-checked and must follow any rename.
     */
    public static final SCRATCHModelProperty<Double> revenue = new SCRATCHModelProperty<>(
            "revenue",
            "getRevenue",
            "setRevenue",
            Double.class);
    public static final SCRATCHModelProperty<Double> tax = new SCRATCHModelProperty<>(
            "tax",
            "getTax",
            "setTax",
            Double.class);
    public static final SCRATCHModelProperty<Double> shipping = new SCRATCHModelProperty<>(
            "shipping",
            "getShipping",
            "setShipping",
            Double.class);

    /**
     * Keeps the model's field order and is wrapped as unmodifiable so the shared static list
     * cannot be altered.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            transactionId,
            affiliation,
            revenue,
            tax,
            shipping
        ));

    public EcommercePurchaseMeta(EcommercePurchaseImpl baseModel, boolean useMutableCopy, boolean useCheckpointCopy) {
        super(baseModel, useMutableCopy, useCheckpointCopy, propertyFields);
    }

}
