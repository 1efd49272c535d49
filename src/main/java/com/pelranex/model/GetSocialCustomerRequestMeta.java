/*
 * Describes the five properties of GetSocialCustomerRequestImpl to the library's model metadata
 * base class. Each property pairs the key and getter name with its setter name and String type.
 * The constructor passes an instance, its root and list flags, and the shared property list
 * straight to the superclass.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetSocialCustomerRequestMeta extends SCRATCHBaseModelMeta<GetSocialCustomerRequestImpl> {

    public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<>("email", "email", "setEmail", String.class);
    public static final SCRATCHModelProperty<String> gigyaUserId = new SCRATCHModelProperty<>("gigyaUserId", "gigyaUserId", "setGigyaUserId", String.class);
    public static final SCRATCHModelProperty<String> timestamp = new SCRATCHModelProperty<>("timestamp", "timestamp", "setTimestamp", String.class);
    public static final SCRATCHModelProperty<String> userIdSignature = new SCRATCHModelProperty<>("userIdSignature", "userIdSignature", "setUserIdSignature", String.class);
    public static final SCRATCHModelProperty<String> platform = new SCRATCHModelProperty<>("platform", "platform", "setPlatform", String.class);
    /**
     * This line must stay below the five property fields: static initializers run in textual
     * order, so moving it above them would put nulls in the list. The list follows the field order
     * of the request class.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(email, gigyaUserId, timestamp, userIdSignature, platform));

    public GetSocialCustomerRequestMeta(GetSocialCustomerRequestImpl instance, boolean root, boolean list) {
        super(instance, root, list, propertyFields);
    }
}
