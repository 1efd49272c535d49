/*
 * Lists the single url property of AutoLoginResponseImpl for the base meta class. The property
 * holds the name url twice, the setter name setUrl and the String type. The constructor passes
 * along the object, the two flags and that list.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AutoLoginResponseMeta extends SCRATCHBaseModelMeta<com.pelranex.model.AutoLoginResponseImpl> {

    public static final SCRATCHModelProperty<String> url = new SCRATCHModelProperty<String>("url", "url", "setUrl", String.class);

    /**
     * Unmodifiable list, shared by every meta instance through the constructor.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            url
    ));

    public AutoLoginResponseMeta(com.pelranex.model.AutoLoginResponseImpl object, boolean isBuilder, boolean isImmutable) {
        super(object, isBuilder, isImmutable, propertyFields);
    }

}
