/*
 * Lists the two properties of ValidateCardNumberResponseImpl as SCRATCHModelProperty descriptors
 * and hands them to SCRATCHBaseModelMeta for a given instance. The strings in each descriptor
 * match the field, accessor and setter names in the impl class, and Boolean is the boxed form of
 * the primitive field.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ValidateCardNumberResponseMeta extends SCRATCHBaseModelMeta<ValidateCardNumberResponseImpl> {
    public static final SCRATCHModelProperty<Boolean> isValid = new SCRATCHModelProperty<>("isValid", "isValid", "setIsValid", Boolean.class);
    public static final SCRATCHModelProperty<String> validationMessage = new SCRATCHModelProperty<>("validationMessage", "validationMessage", "setValidationMessage", String.class);

    /**
     * A read-only list kept in field order, passed to the base class with the strict and
     * applyDefaults flags.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            isValid,
            validationMessage
    ));

    public ValidateCardNumberResponseMeta(ValidateCardNumberResponseImpl instance, boolean strict, boolean applyDefaults) {
        super(instance, strict, applyDefaults, propertyFields);
    }
}
