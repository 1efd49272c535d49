/*
 * Declares the five MyOfferResponseImpl properties as SCRATCHModelProperty descriptors, each
 * naming the property, its getter, its setter and its value class, and passes them to
 * SCRATCHBaseModelMeta through propertyFields.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyOfferResponseMeta extends SCRATCHBaseModelMeta<MyOfferResponseImpl> {
    public static final SCRATCHModelProperty<Boolean> offersWereLoaded = new SCRATCHModelProperty<Boolean>("offersWereLoaded", "offersWereLoaded", "setOffersWereLoaded", Boolean.class);
    /**
     * List properties use the raw List.class because generic element types are erased at runtime;
     * the MyOffer element type is not recorded here.
     */
    public static final SCRATCHModelProperty<List<MyOffer>> activeOffers = new SCRATCHModelProperty<List<MyOffer>>("activeOffers", "activeOffers", "setActiveOffers", List.class);
    public static final SCRATCHModelProperty<List<MyOffer>> redeemedOffers = new SCRATCHModelProperty<List<MyOffer>>("redeemedOffers", "redeemedOffers", "setRedeemedOffers", List.class);
    public static final SCRATCHModelProperty<List<MyOffer>> pendingOffers = new SCRATCHModelProperty<List<MyOffer>>("pendingOffers", "pendingOffers", "setPendingOffers", List.class);
    public static final SCRATCHModelProperty<List<MyOffer>> expiredOffers = new SCRATCHModelProperty<List<MyOffer>>("expiredOffers", "expiredOffers", "setExpiredOffers", List.class);

    /**
     * Listed in the same order as the fields of MyOfferResponseImpl, and unmodifiable so the
     * shared static list cannot change.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(offersWereLoaded, activeOffers, redeemedOffers, pendingOffers, expiredOffers));

    public MyOfferResponseMeta(MyOfferResponseImpl model, boolean fromChangesOnly, boolean forceAll) {
        super(model, fromChangesOnly, forceAll, propertyFields);
    }
}
