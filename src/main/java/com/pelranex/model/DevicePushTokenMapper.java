/*
 * Converts between DevicePushToken objects and the SCRATCH JSON node model, both for single
 * objects and for lists. The instance mapper and its ListMapper delegate to the static
 * toObject/toList and fromObject/fromList methods, so the same field mapping serves both parsing a
 * root node and producing its string form. Reading fills a fresh DevicePushTokenImpl through its
 * setters. Writing always emits both the value and isSandbox keys.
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

public class DevicePushTokenMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<DevicePushToken> {

	@Override
	public DevicePushToken mapObject(SCRATCHJsonRootNode rootNode) {
		return toObject(rootNode.getObject());
	}

	@Override
	public String objectToString(DevicePushToken object) {
		// fromObject returns null for a null object, so this needs a non-null token to produce a
		// string.
		return fromObject(object).toString();
	}


    public static DevicePushToken toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        DevicePushTokenImpl devicePushToken = new DevicePushTokenImpl();
		// The value key is read as nullable, while isSandbox is read as a plain boolean.
		devicePushToken.setValue(node.getNullableString("value"));
		devicePushToken.setIsSandbox(node.getBoolean("isSandbox"));

        return devicePushToken.applyDefaults();
    }

	public static List<DevicePushToken> toList(SCRATCHJsonArray jsonArray) {

		if ( jsonArray == null) {
			return null;
		}

		List<DevicePushToken> result = new ArrayList<DevicePushToken>();

		for (int i = 0; i < jsonArray.size(); i++) {
			result.add(toObject(jsonArray.getNode(i)));
		}

		// Each element goes through toObject, so a null node in the array becomes a null entry;
		// the wrapped list rejects later changes.
		return Collections.unmodifiableList(result);
	}

    public static SCRATCHJsonNode fromObject(DevicePushToken object) {

        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

	public static SCRATCHJsonNode fromObject(DevicePushToken object, SCRATCHMutableJsonNode result) {

		// The target node is checked before the null-object test, so a null node fails even when
		// object is null.
		Validate.notNull(result);

        if (object == null) {
            return null;
        }

		result.setString("value", object.value());
		result.setBoolean("isSandbox", object.isSandbox());

        return result;
    }

	public static SCRATCHJsonArray fromList(List<DevicePushToken> items) {

        if (items == null) {
            return null;
        }

		SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

		for (DevicePushToken item : items) {
			mutableJsonArray.addNode(fromObject(item));
        }

		return mutableJsonArray;
    }

	public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<DevicePushToken>> {

		@Override
		public List<DevicePushToken> mapObject(SCRATCHJsonRootNode rootNode) {
			return toList(rootNode.getArray());
		}

		@Override
		public String objectToString(List<DevicePushToken> object) {
			return fromList(object).toString();
		}
	}
}
