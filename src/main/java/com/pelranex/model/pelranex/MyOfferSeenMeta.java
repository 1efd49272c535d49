/*
 * Declares the two MyOfferSeenImpl properties, offerId and endDate, as descriptors that name the
 * property, its getter, its setter and its value class, and hands them to SCRATCHBaseModelMeta.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyOfferSeenMeta extends SCRATCHBaseModelMeta<MyOfferSeenImpl> {
    public static final SCRATCHModelProperty<String> offerId = new SCRATCHModelProperty<String>("offerId", "offerId", "setOfferId", String.class);
    /**
     * Uses the boxed Long.class for the primitive long field endDate.
     */
    public static final SCRATCHModelProperty<Long> endDate = new SCRATCHModelProperty<Long>("endDate", "endDate", "setEndDate", Long.class);

    /**
     * The order matches the fields of MyOfferSeenImpl.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(offerId, endDate));

    public MyOfferSeenMeta(MyOfferSeenImpl model, boolean fromChangesOnly, boolean forceAll) {
        super(model, fromChangesOnly, forceAll, propertyFields);
    }
}
