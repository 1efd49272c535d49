/*
 * Describes the nine properties of UpdateSubscriptionsRequestBodyImpl and the two of its nested
 * PropertyBagImpl, each by name, setter name and value type. Each class gathers its descriptors
 * into a static unmodifiable list and passes that list, with the entry and two flags, to the base
 * meta constructor.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class UpdateSubscriptionsRequestBodyMeta extends SCRATCHBaseModelMeta<UpdateSubscriptionsRequestBodyImpl> {
    /**
     * Setter names here match the setters on UpdateSubscriptionsRequestBodyImpl and must stay in
     * step with them.
     */
    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<>("name", "name", "setName", java.lang.String.class);
    /**
     * Typed with the wrapper Integer because generics cannot take primitives, though the Impl
     * field is an int; isActive likewise uses Boolean.
     */
    public static final SCRATCHModelProperty<Integer> sequenceNumber = new SCRATCHModelProperty<>("sequenceNumber", "sequenceNumber", "setSequenceNumber", java.lang.Integer.class);
    public static final SCRATCHModelProperty<Boolean> isActive = new SCRATCHModelProperty<>("isActive", "isActive", "setIsActive", java.lang.Boolean.class);
    public static final SCRATCHModelProperty<String> entityTypeName = new SCRATCHModelProperty<>("entityTypeName", "entityTypeName", "setEntityTypeName", java.lang.String.class);
    public static final SCRATCHModelProperty<String> created = new SCRATCHModelProperty<>("created", "created", "setCreated", java.lang.String.class);
    public static final SCRATCHModelProperty<String> lastModified = new SCRATCHModelProperty<>("lastModified", "lastModified", "setLastModified", java.lang.String.class);
    public static final SCRATCHModelProperty<String> entityId = new SCRATCHModelProperty<>("entityId", "entityId", "setEntityId", java.lang.String.class);
    public static final SCRATCHModelProperty<UpdateSubscriptionsRequestBody.PropertyBag> propertyBag = new SCRATCHModelProperty<>("propertyBag", "propertyBag", "setPropertyBag", com.pelranex.model.UpdateSubscriptionsRequestBody.PropertyBag.class);
    public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<>("scopeId", "scopeId", "setScopeId", java.lang.String.class);

    /**
     * Follows the interface's accessor order; the list is read-only and shared by every meta
     * instance.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(name,sequenceNumber,isActive,entityTypeName,created,lastModified,entityId,propertyBag,scopeId));

    public UpdateSubscriptionsRequestBodyMeta(@Nonnull UpdateSubscriptionsRequestBodyImpl entry, boolean init, boolean shouldApplyDefaults) {
        super(entry, init, shouldApplyDefaults, propertyFields);
    }

    public static class PropertyBagMeta extends SCRATCHBaseModelMeta<UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl> {
        /**
         * These names match the Java setters, not the capitalized Subscriptions and Username JSON
         * keys used by the mapper.
         */
        public static final SCRATCHModelProperty<String> subscriptions = new SCRATCHModelProperty<>("subscriptions", "subscriptions", "setSubscriptions", java.lang.String.class);
        public static final SCRATCHModelProperty<String> username = new SCRATCHModelProperty<>("username", "username", "setUsername", java.lang.String.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(subscriptions,username));

        /**
         * Same constructor shape as the outer meta, but bound to the bag's Impl class and its
         * two-property list.
         */
        public PropertyBagMeta(@Nonnull UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl entry, boolean init, boolean shouldApplyDefaults) {
            super(entry, init, shouldApplyDefaults, propertyFields);
        }
    }
}
