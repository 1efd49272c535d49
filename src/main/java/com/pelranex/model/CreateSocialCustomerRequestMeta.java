/*
 * Lists the eight String properties of a social customer-creation request as shared static
 * SCRATCHModelProperty objects. The constructor passes them, as one fixed list, to
 * SCRATCHBaseModelMeta for each CreateSocialCustomerRequestImpl it wraps.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CreateSocialCustomerRequestMeta extends SCRATCHBaseModelMeta<CreateSocialCustomerRequestImpl> {

    /**
     * The arguments are two name strings, the setter's method name as text, and the value class.
     * The setter names used here match the setters declared on CreateSocialCustomerRequestImpl.
     */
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

    public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<String>(
        "email",
        "email",
        "setEmail",
        String.class
    );

    public static final SCRATCHModelProperty<String> gigyaUserId = new SCRATCHModelProperty<String>(
        "gigyaUserId",
        "gigyaUserId",
        "setGigyaUserId",
        String.class
    );

    public static final SCRATCHModelProperty<String> timestamp = new SCRATCHModelProperty<String>(
        "timestamp",
        "timestamp",
        "setTimestamp",
        String.class
    );

    public static final SCRATCHModelProperty<String> userIdSignature = new SCRATCHModelProperty<String>(
        "userIdSignature",
        "userIdSignature",
        "setUserIdSignature",
        String.class
    );

    public static final SCRATCHModelProperty<String> platform = new SCRATCHModelProperty<String>(
        "platform",
        "platform",
        "setPlatform",
        String.class
    );


    /**
     * The list is read-only and follows the same order, firstName through platform, as the fields,
     * copyFrom and the JSON mapper. Any property left out of this list is not passed to the base
     * meta.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        firstName,
        lastName,
        postalCode,
        email,
        gigyaUserId,
        timestamp,
        userIdSignature,
        platform
    ));

    /**
     * Every instance passes the same static list, so all metas share these property objects.
     */
    public CreateSocialCustomerRequestMeta(CreateSocialCustomerRequestImpl model, boolean isValid, boolean isMutable) {
        super(model, isValid, isMutable, propertyFields);
    }
}
