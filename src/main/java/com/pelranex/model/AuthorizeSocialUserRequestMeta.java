/*
 * Describes the authorize request's five string properties for the SCRATCH model base class. Each
 * property carries its name twice, the matching setter name on AuthorizeSocialUserRequestImpl, and
 * String as its type. propertyFields keeps them in the Impl's field order, and every meta hands
 * that same list to the base class with the instance and the mutable and copyable flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class AuthorizeSocialUserRequestMeta extends SCRATCHBaseModelMeta<AuthorizeSocialUserRequestImpl> {
    public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<String>("email", "email", "setEmail", String.class);
    public static final SCRATCHModelProperty<String> gigyaUserId = new SCRATCHModelProperty<String>("gigyaUserId", "gigyaUserId", "setGigyaUserId", String.class);
    public static final SCRATCHModelProperty<String> timestamp = new SCRATCHModelProperty<String>("timestamp", "timestamp", "setTimestamp", String.class);
    public static final SCRATCHModelProperty<String> userIdSignature = new SCRATCHModelProperty<String>("userIdSignature", "userIdSignature", "setUserIdSignature", String.class);
    public static final SCRATCHModelProperty<String> platform = new SCRATCHModelProperty<String>("platform", "platform", "setPlatform", String.class);

    /**
     * This list is shared by every meta and cannot be modified. A field added to the Impl needs a
     * property declared above and an entry in this list.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        email,
        gigyaUserId,
        timestamp,
        userIdSignature,
        platform
    ));

    public AuthorizeSocialUserRequestMeta(@Nonnull AuthorizeSocialUserRequestImpl instance, boolean mutable, boolean copyable) {
        super(instance, mutable, copyable, propertyFields);
    }

}
