/*
 * Describes the five properties of SocialUserRequestImpl to the framework's generic model base
 * class. Each property gets a key, a getter name, a setter name and the type String. The fixed
 * propertyFields list hands them to the base class in the same order as the model's fields. The
 * constructor forwards an instance and two flags together with that list.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public class SocialUserRequestMeta extends SCRATCHBaseModelMeta<SocialUserRequestImpl> {

    public final static SCRATCHModelProperty<String> email = new SCRATCHModelProperty<String>("email", "email", "setEmail", String.class);
    public final static SCRATCHModelProperty<String> gigyaUserId = new SCRATCHModelProperty<String>("gigyaUserId", "gigyaUserId", "setGigyaUserId",
            String.class);
    public final static SCRATCHModelProperty<String> timestamp = new SCRATCHModelProperty<String>("timestamp", "timestamp", "setTimestamp", String.class);
    public final static SCRATCHModelProperty<String> userIdSignature = new SCRATCHModelProperty<String>("userIdSignature", "userIdSignature",
            "setUserIdSignature", String.class);
    public final static SCRATCHModelProperty<String> platform = new SCRATCHModelProperty<String>("platform", "platform", "setPlatform",
            String.class);

    /**
     * Unmodifiable and shared by every instance; a property defined above reaches the base class
     * only if it is also listed here.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections
            .unmodifiableList(Arrays.asList(email, gigyaUserId, timestamp, userIdSignature, platform));

    public SocialUserRequestMeta(SocialUserRequestImpl instance, boolean mutable, boolean propagate) {
        super(instance, mutable, propagate, propertyFields);
    }

}
