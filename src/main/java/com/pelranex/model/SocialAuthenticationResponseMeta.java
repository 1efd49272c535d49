/*
 * Lists the two properties of SocialAuthenticationResponseImpl for the base model meta, which
 * receives them through propertyFields. The success property uses Boolean.class for a primitive
 * boolean field. propertyFields must stay after both property declarations, because static fields
 * initialize in text order.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SocialAuthenticationResponseMeta extends SCRATCHBaseModelMeta<SocialAuthenticationResponseImpl> {
    public SocialAuthenticationResponseMeta(SocialAuthenticationResponseImpl object, boolean changesEnabled, boolean copyOnMutation) {
        super(object, changesEnabled, copyOnMutation, propertyFields);
    }

    public static final SCRATCHModelProperty<Boolean> success = new SCRATCHModelProperty<>("success", "success", "setSuccess", Boolean.class);
    public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<>("customerId", "customerId", "setCustomerId", String.class);
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(success, customerId));
}
