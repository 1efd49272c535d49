/*
 * Lists, for the model framework, the properties of the user and of its property bag, so the base
 * meta can reach them through their setters. Each static descriptor pairs a property name with its
 * setter method name and value class. The constructors pass the fixed property list, the wrapped
 * instance and two flags to the base class.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class CarmaUserMeta extends SCRATCHBaseModelMeta<CarmaUserImpl> {
    public static final SCRATCHModelProperty<String> originalId = new SCRATCHModelProperty<>("originalId", "originalId", "setOriginalId", String.class);
    /**
     * Typed by the PropertyBag interface while the meta wraps CarmaUserImpl; the setter named
     * here, setNamedProperties, takes that interface.
     */
    public static final SCRATCHModelProperty<CarmaUser.PropertyBag> namedProperties = new SCRATCHModelProperty<>("namedProperties", "namedProperties", "setNamedProperties", CarmaUser.PropertyBag.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(originalId, namedProperties));


    public CarmaUserMeta(CarmaUserImpl instance, boolean generateLongFormProxy, boolean validate) {
        super(instance, generateLongFormProxy, validate, propertyFields);
    }

    public static class PropertyBagMeta extends SCRATCHBaseModelMeta<CarmaUserImpl.PropertyBagImpl> {
        /**
         * The four segment values are declared as String, matching PropertyBagImpl's fields and
         * setters rather than the booleans of CarmaUserRequest.
         */
        public static final SCRATCHModelProperty<String> segmentFlyersActive = new SCRATCHModelProperty<>("segmentFlyersActive", "segmentFlyersActive", "setSegmentFlyersActive", String.class);
        public static final SCRATCHModelProperty<String> segmentRecipesActive = new SCRATCHModelProperty<>("segmentRecipesActive", "segmentRecipesActive", "setSegmentRecipesActive", String.class);
        public static final SCRATCHModelProperty<String> segmentOffersActive = new SCRATCHModelProperty<>("segmentOffersActive", "segmentOffersActive", "setSegmentOffersActive", String.class);
        public static final SCRATCHModelProperty<String> segmentStoreActive = new SCRATCHModelProperty<>("segmentStoreActive", "segmentStoreActive", "setSegmentStoreActive", String.class);

        /**
         * Unmodifiable, in the same order as the fields are declared.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(segmentFlyersActive, segmentRecipesActive, segmentOffersActive, segmentStoreActive));


        public PropertyBagMeta(CarmaUserImpl.PropertyBagImpl instance, boolean generateLongFormProxy, boolean validate) {
            super(instance, generateLongFormProxy, validate, propertyFields);
        }
    }
}
