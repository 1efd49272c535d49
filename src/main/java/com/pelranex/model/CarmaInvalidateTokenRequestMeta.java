/*
 * Describes, for the model framework, the properties of an invalidate-token request and of each
 * device entry in its list. Each static property pairs a property name with its setter's method
 * name and value class. The constructors pass the shared property list to the base meta, along
 * with the wrapped instance and two flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class CarmaInvalidateTokenRequestMeta extends SCRATCHBaseModelMeta<CarmaInvalidateTokenRequestImpl> {
    public static final SCRATCHModelProperty<String> originalId = new SCRATCHModelProperty<>("originalId", "originalId", "setOriginalId", String.class);
    public static final SCRATCHModelProperty<String> listId = new SCRATCHModelProperty<>("listId", "listId", "setListId", String.class);
    /**
     * The class argument is the raw List because a class literal cannot carry the element type;
     * the generic parameter keeps the element type for callers at compile time.
     */
    public static final SCRATCHModelProperty<List<CarmaInvalidateTokenRequest.DeviceInfo>> deviceInfo = new SCRATCHModelProperty<>("deviceInfo", "deviceInfo", "setDeviceInfo", List.class);

    /**
     * Fixed, unmodifiable order of the three properties, handed to every meta instance.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(originalId, listId, deviceInfo));


    public CarmaInvalidateTokenRequestMeta(CarmaInvalidateTokenRequestImpl instance, boolean generateLongFormProxy, boolean validate) {
        super(instance, generateLongFormProxy, validate, propertyFields);
    }

    /**
     * Same pattern for one device entry, with its own two-property list.
     */
    public static class DeviceInfoMeta extends SCRATCHBaseModelMeta<CarmaInvalidateTokenRequestImpl.DeviceInfoImpl> {
        public static final SCRATCHModelProperty<String> deviceToken = new SCRATCHModelProperty<>("deviceToken", "deviceToken", "setDeviceToken", String.class);
        public static final SCRATCHModelProperty<String> invalidationType = new SCRATCHModelProperty<>("invalidationType", "invalidationType", "setInvalidationType", String.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(deviceToken, invalidationType));


        public DeviceInfoMeta(CarmaInvalidateTokenRequestImpl.DeviceInfoImpl instance, boolean generateLongFormProxy, boolean validate) {
            super(instance, generateLongFormProxy, validate, propertyFields);
        }
    }
}
