/*
 * Describes the two DevicePushTokenImpl properties for the generic model meta base class. Each
 * SCRATCHModelProperty pairs a name with the getter and setter names on DevicePushTokenImpl and
 * the value type, boxed to Boolean for the flag. propertyFields fixes their order as value, then
 * isSandbox.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DevicePushTokenMeta extends SCRATCHBaseModelMeta<DevicePushTokenImpl> {

	public static final SCRATCHModelProperty<String> value =
			new SCRATCHModelProperty<String>("value", "value", "setValue", String.class);
	public static final SCRATCHModelProperty<Boolean> isSandbox =
			new SCRATCHModelProperty<Boolean>("isSandbox", "isSandbox", "setIsSandbox", Boolean.class);

	public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(value, isSandbox));

	public DevicePushTokenMeta(DevicePushTokenImpl object, boolean mutable, boolean includeNulls) {
		super(object, mutable, includeNulls, propertyFields);
	}
}
