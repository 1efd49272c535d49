/*
 * Describes the seven String properties of a create-account request to the SCRATCH model layer.
 * Each property is a shared static SCRATCHModelProperty, and the constructor hands all of them as
 * one fixed list to SCRATCHBaseModelMeta for each CreateAccountRequestImpl it wraps.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CreateAccountRequestMeta extends SCRATCHBaseModelMeta<CreateAccountRequestImpl> {

    /**
     * The arguments are two name strings, the setter's method name as text, and the value class.
     * All seven properties in this class use String.
     */
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>(
        "id",
        "id",
        "setId",
        String.class
    );

    public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<String>(
        "email",
        "email",
        "setEmail",
        String.class
    );

    public static final SCRATCHModelProperty<String> firstName = new SCRATCHModelProperty<String>(
        "firstName",
        "firstName",
        "setFirstName",
        String.class
    );

    public static final SCRATCHModelProperty<String> lastName = new SCRATCHModelProperty<String>(
        "lastName",
        "lastName",
        "setLastName",
        String.class
    );

    public static final SCRATCHModelProperty<String> postalCode = new SCRATCHModelProperty<String>(
        "postalCode",
        "postalCode",
        "setPostalCode",
        String.class
    );

    public static final SCRATCHModelProperty<String> password = new SCRATCHModelProperty<String>(
        "password",
        "password",
        "setPassword",
        String.class
    );

    public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<String>(
        "scopeId",
        "scopeId",
        "setScopeId",
        String.class
    );


    /**
     * The list is read-only, so callers cannot change this shared static list. Its order follows
     * the field declarations above, from id to scopeId.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        id,
        email,
        firstName,
        lastName,
        postalCode,
        password,
        scopeId
    ));

    /**
     * Every instance passes the same static list, so metas built for different models share the
     * same property objects.
     */
    public CreateAccountRequestMeta(CreateAccountRequestImpl model, boolean isValid, boolean isMutable) {
        super(model, isValid, isMutable, propertyFields);
    }
}
