/*
 * Describes the single isValid property of ValidateAirMilesResultImpl for SCRATCHBaseModelMeta.
 * Its strings match the field, accessor and setter names in that class.
 */
package com.pelranex.model.airmiles;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ValidateAirMilesResultMeta extends SCRATCHBaseModelMeta<ValidateAirMilesResultImpl> {
    public static final SCRATCHModelProperty<Boolean> isValid = new SCRATCHModelProperty<>("isValid", "isValid", "setIsValid", Boolean.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            isValid
    ));

    /**
     * Passes the instance, the strict and applyDefaults flags, and the one-element property list
     * to the base class.
     */
    public ValidateAirMilesResultMeta(ValidateAirMilesResultImpl instance, boolean strict, boolean applyDefaults) {
        super(instance, strict, applyDefaults, propertyFields);
    }
}
