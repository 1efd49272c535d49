/*
 * Converts subscription update requests between JSON nodes and the model types, in both
 * directions. Reading goes through toObject, which pulls each field from a node into an
 * UpdateSubscriptionsRequestBodyImpl builder and hands the nested bag to PropertyBagMapper.
 * Writing goes through fromObject, which copies the non-null fields onto a mutable node. The list
 * methods loop over these single-object methods, and the two HTTP mapper classes expose them
 * through mapObject and objectToString.
 */
package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Maps one request object; ListMapper below handles a JSON array of them.
 */
public class UpdateSubscriptionsRequestBodyMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<UpdateSubscriptionsRequestBody> {
    @Nullable
    @Override
    public UpdateSubscriptionsRequestBody mapObject(@Nonnull SCRATCHJsonRootNode source) {
        // Unwraps the root as an object and reuses the static reader, so the object and array
        // paths share one field mapping.
        return UpdateSubscriptionsRequestBodyMapper.toObject(source.getObject());
    }

    @Nullable
    @Override
    public String objectToString(@Nullable UpdateSubscriptionsRequestBody source) {
        // Serializes by building a fresh node with fromObject and rendering it with its toString.
        return UpdateSubscriptionsRequestBodyMapper.fromObject(source).toString();
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<UpdateSubscriptionsRequestBody>> {

        @Nullable
        @Override
        public List<UpdateSubscriptionsRequestBody> mapObject(@Nonnull SCRATCHJsonRootNode source) {
            // Expects the root to be an array; each element goes through toObject.
            return UpdateSubscriptionsRequestBodyMapper.toList(source.getArray());
        }

        @Nullable
        @Override
        public String objectToString(@Nullable List<UpdateSubscriptionsRequestBody> source) {
            return UpdateSubscriptionsRequestBodyMapper.fromList(source).toString();
        }
    }


    public static UpdateSubscriptionsRequestBody toObject(@Nonnull SCRATCHJsonNode source) {
        // A null node yields null, so toList and the propertyBag read below pass null nodes
        // straight through.
        if (source == null) {
            return null;
        }

        UpdateSubscriptionsRequestBodyImpl.Builder builder = UpdateSubscriptionsRequestBodyImpl.builder();

        builder.name(source.getNullableString("name"));
        // Read with non-nullable getters because the model holds sequenceNumber and isActive as
        // primitive int and boolean.
        builder.sequenceNumber(source.getInt("sequenceNumber"));
        builder.isActive(source.getBoolean("isActive"));
        builder.entityTypeName(source.getNullableString("entityTypeName"));
        builder.created(source.getNullableString("created"));
        builder.lastModified(source.getNullableString("lastModified"));
        builder.entityId(source.getNullableString("entityId"));
        // When the propertyBag node is null, PropertyBagMapper returns null and the bag stays
        // null.
        builder.propertyBag(UpdateSubscriptionsRequestBodyMapper.PropertyBagMapper.toObject(source.getJsonNode("propertyBag")));
        builder.scopeId(source.getNullableString("scopeId"));

        // build returns the builder's own instance after applyDefaults, which returns it
        // unchanged, so no copy is made.
        return builder.build();
    }

    public static List<UpdateSubscriptionsRequestBody> toList(@Nonnull SCRATCHJsonArray source) {
        if (source == null) {
            return null;
        }

        List<UpdateSubscriptionsRequestBody> array = new ArrayList<>();

        for (int i = 0; i < source.size(); i++) {
            array.add(UpdateSubscriptionsRequestBodyMapper.toObject(source.getNode(i)));
        }

        // Callers get a read-only list; a null node at an index becomes a null entry.
        return Collections.unmodifiableList(array);
    }

    public static SCRATCHJsonNode fromObject(@Nonnull UpdateSubscriptionsRequestBody source) {
        // Writes into a new empty mutable node from the configured JSON factory.
        return fromObject(source, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(@Nonnull UpdateSubscriptionsRequestBody source, @Nonnull SCRATCHMutableJsonNode destination) {
        // destination is validated before source is looked at, so the null-source return below
        // never skips this check.
        Validate.notNull(destination);

        if (source == null) {
            return null;
        }

        // Null strings are left out rather than written as JSON null; a request with only name set
        // produces just the name, sequenceNumber and isActive keys.
        if (source.name() != null) {
            destination.setString("name", source.name());
        }
        // Primitives are always written, so a default request still emits sequenceNumber 0 and
        // isActive false.
        destination.setInt("sequenceNumber", source.sequenceNumber());
        destination.setBoolean("isActive", source.isActive());
        if (source.entityTypeName() != null) {
            destination.setString("entityTypeName", source.entityTypeName());
        }
        if (source.created() != null) {
            destination.setString("created", source.created());
        }
        if (source.lastModified() != null) {
            destination.setString("lastModified", source.lastModified());
        }
        if (source.entityId() != null) {
            destination.setString("entityId", source.entityId());
        }
        if (source.propertyBag() != null) {
            // The bag becomes its own child node, built by PropertyBagMapper on a fresh node.
            destination.setJsonNode("propertyBag", UpdateSubscriptionsRequestBodyMapper.PropertyBagMapper.fromObject(source.propertyBag()));
        }
        if (source.scopeId() != null) {
            destination.setString("scopeId", source.scopeId());
        }

        // Returns the destination that was passed in, not a copy.
        return destination;
    }

    public static SCRATCHJsonArray fromList(@Nonnull List<UpdateSubscriptionsRequestBody> source) {
        if (source == null) {
            return null;
        }

        // Each request is appended as one node, keeping list order.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (UpdateSubscriptionsRequestBody s : source) {
            array.addNode(UpdateSubscriptionsRequestBodyMapper.fromObject(s));
        }

        return array;
    }


    /**
     * Same reader and writer shape for the nested bag, without an HTTP mapper wrapper.
     */
    public static class PropertyBagMapper {
        public static UpdateSubscriptionsRequestBody.PropertyBag toObject(@Nonnull SCRATCHJsonNode source) {
            if (source == null) {
                return null;
            }

            UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl.Builder builder = UpdateSubscriptionsRequestBodyImpl.PropertyBagImpl.builder();

            // Bag keys are capitalized, Subscriptions and Username, unlike the camelCase keys of
            // the outer object; the writer below uses the same spelling, so both must change
            // together.
            builder.subscriptions(source.getNullableString("Subscriptions"));
            builder.username(source.getNullableString("Username"));

            return builder.build();
        }

        /**
         * As in the outer toList: a read-only result, and null nodes become null entries.
         */
        public static List<UpdateSubscriptionsRequestBody.PropertyBag> toList(@Nonnull SCRATCHJsonArray source) {
            if (source == null) {
                return null;
            }

            List<UpdateSubscriptionsRequestBody.PropertyBag> array = new ArrayList<>();

            for (int i = 0; i < source.size(); i++) {
                array.add(UpdateSubscriptionsRequestBodyMapper.PropertyBagMapper.toObject(source.getNode(i)));
            }

            return Collections.unmodifiableList(array);
        }

        public static SCRATCHJsonNode fromObject(@Nonnull UpdateSubscriptionsRequestBody.PropertyBag source) {
            return fromObject(source, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(@Nonnull UpdateSubscriptionsRequestBody.PropertyBag source, @Nonnull SCRATCHMutableJsonNode destination) {
            Validate.notNull(destination);

            if (source == null) {
                return null;
            }

            // Null bag fields are omitted; a bag with both fields null yields an empty node.
            if (source.subscriptions() != null) {
                destination.setString("Subscriptions", source.subscriptions());
            }
            if (source.username() != null) {
                destination.setString("Username", source.username());
            }

            return destination;
        }

        public static SCRATCHJsonArray fromList(@Nonnull List<UpdateSubscriptionsRequestBody.PropertyBag> source) {
            if (source == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

            // One appended node per bag, in list order.
            for (UpdateSubscriptionsRequestBody.PropertyBag s : source) {
                array.addNode(UpdateSubscriptionsRequestBodyMapper.PropertyBagMapper.fromObject(s));
            }

            return array;
        }
    }
}
