/*
 * Describes the single token property of AuthenticationResponseSafewayImpl to the framework's
 * model-meta base class. The descriptor strings match the Impl's accessor and setter names, so a
 * rename must be applied to both.
 */
package com.pelranex.model.safeway;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AuthenticationResponseSafewayMeta extends SCRATCHBaseModelMeta<AuthenticationResponseSafewayImpl> {

    public static final SCRATCHModelProperty<String> token = new SCRATCHModelProperty<>("token", "token", "setToken", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(token));

    public AuthenticationResponseSafewayMeta(AuthenticationResponseSafewayImpl object, boolean copyObject, boolean detectModifications) {
        super(object, copyObject, detectModifications, propertyFields);
    }

}
