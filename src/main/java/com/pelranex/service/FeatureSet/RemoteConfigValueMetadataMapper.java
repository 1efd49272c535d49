/*
 * Converts value metadata to and from SCRATCH JSON nodes, for single objects and, through the
 * nested ListMapper, for lists. Reading goes through toObject: a new Impl gets key and type from
 * the node, applyDefaults runs, then validateNonnull throws IllegalStateException if either field
 * is null. Writing goes through fromObject: the key and the enum constant's name are set as
 * strings on a mutable node, taken from the configured JSON factory unless one is passed in. Null
 * objects, nodes and lists are mapped to null.
 */
package com.pelranex.service.FeatureSet;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHEnumUtils;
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

public class RemoteConfigValueMetadataMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RemoteConfigValueMetadata> {
    @Override
    public RemoteConfigValueMetadata mapObject(SCRATCHJsonRootNode root) {
        return toObject(root.getObject());
    }

    @Override
    public String objectToString(RemoteConfigValueMetadata object) {
        return fromObject(object).toString();
    }

    public static RemoteConfigValueMetadata toObject(SCRATCHJsonNode jsonNode) {
        RemoteConfigValueMetadata object = null;
        
        if (jsonNode != null) {
            RemoteConfigValueMetadataImpl impl = new RemoteConfigValueMetadataImpl();

            // A null key read here is not rejected at this point; validateNonnull below reports it
            // by name.
            impl.setKey(jsonNode.getNullableString("key"));
            // The type text is matched against the four enum constants by SCRATCHEnumUtils; if
            // that yields null, validateNonnull below throws.
            impl.setType(SCRATCHEnumUtils.getEnum(RemoteConfigValueMetadata.RemoteConfigValueType.values(), jsonNode.getString("type")));
        

            // Defaults are applied before validation so that a default could fill a field ahead of
            // the null check; for this type applyDefaults changes nothing.
            impl.applyDefaults();
            impl.validateNonnull();
            object = impl;
        }
        
        return object;
    }
    
    /**
     * Maps elements in index order into an unmodifiable list; one element with a missing key or
     * type makes the whole call throw rather than skipping that element.
     */
    public static List<RemoteConfigValueMetadata> toList(SCRATCHJsonArray jsonArray) {
        List<RemoteConfigValueMetadata> objects = null;

        if (jsonArray != null) {
            List<RemoteConfigValueMetadata> tmpObjects = new ArrayList<RemoteConfigValueMetadata>();
            for (int i = 0; i < jsonArray.size(); i++) {
                // A null node at an index adds a null entry, because toObject returns null for it.
                tmpObjects.add(RemoteConfigValueMetadataMapper.toObject(jsonArray.getNode(i)));
            }
            objects = Collections.unmodifiableList(tmpObjects);
        }

        return objects;
    }
    
    public static SCRATCHJsonNode fromObject(RemoteConfigValueMetadata object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }
    
    public static SCRATCHJsonNode fromObject(RemoteConfigValueMetadata object, SCRATCHMutableJsonNode mutableJsonNode) {
        // A null target node fails this check even when object is null.
        Validate.notNull(mutableJsonNode);
        
        if (object != null) {
            mutableJsonNode.setString("key", object.getKey());
            // The type is stored as the constant's name, so BOOLEAN is written as the string
            // "BOOLEAN".
            mutableJsonNode.setString("type", object.getType().name());
        

            return mutableJsonNode;
        }
        else {
            return null;
        }
    }

    public static SCRATCHJsonArray fromList(List<RemoteConfigValueMetadata> objects) {
        SCRATCHJsonArray array = null;

        if (objects != null) {
            SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (RemoteConfigValueMetadata object : objects) {
                // A null list element produces a null node, which is passed to addNode as is.
                mutableJsonArray.addNode(RemoteConfigValueMetadataMapper.fromObject(object));
            }
            
            array = mutableJsonArray;
        }

        return array;
    }


    /**
     * Reads the root node as an array and delegates to toList; writing delegates to fromList and
     * the array's toString.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RemoteConfigValueMetadata>> {
        @Override
        public List<RemoteConfigValueMetadata> mapObject(SCRATCHJsonRootNode root) {
            return RemoteConfigValueMetadataMapper.toList(root.getArray());
        }

        @Override
        public String objectToString(List<RemoteConfigValueMetadata> object) {
            return RemoteConfigValueMetadataMapper.fromList(object).toString();
        }
    }
}
