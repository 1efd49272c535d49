/*
 * Describes the request's six string properties for the SCRATCH model base class. Each property is
 * a SCRATCHModelProperty that carries its name twice, the matching setter name on
 * AuthenticateSocialUserRequestImpl, and String as its type. propertyFields lists them in the
 * order the Impl declares its fields. Every meta instance passes that shared list to the base
 * class, along with the wrapped instance and the mutable and copyable flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class AuthenticateSocialUserRequestMeta extends SCRATCHBaseModelMeta<AuthenticateSocialUserRequestImpl> {
    public static final SCRATCHModelProperty<String> password = new SCRATCHModelProperty<String>("password", "password", "setPassword", String.class);
    public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<String>("email", "email", "setEmail", String.class);
    public static final SCRATCHModelProperty<String> gigyaUserId = new SCRATCHModelProperty<String>("gigyaUserId", "gigyaUserId", "setGigyaUserId", String.class);
    public static final SCRATCHModelProperty<String> timestamp = new SCRATCHModelProperty<String>("timestamp", "timestamp", "setTimestamp", String.class);
    public static final SCRATCHModelProperty<String> userIdSignature = new SCRATCHModelProperty<String>("userIdSignature", "userIdSignature", "setUserIdSignature", String.class);
    public static final SCRATCHModelProperty<String> platform = new SCRATCHModelProperty<String>("platform", "platform", "setPlatform", String.class);

    /**
     * This list is static and cannot be modified, so every meta shares it. A new field in the Impl
     * needs a property declared above and an entry here before it belongs to this list.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        password,
        email,
        gigyaUserId,
        timestamp,
        userIdSignature,
        platform
    ));

    public AuthenticateSocialUserRequestMeta(@Nonnull AuthenticateSocialUserRequestImpl instance, boolean mutable, boolean copyable) {
        super(instance, mutable, copyable, propertyFields);
    }

}
