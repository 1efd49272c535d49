/*
 * Describes each Store property for the SCRATCH model framework and hands that description,
 * together with a StoreImpl, to SCRATCHBaseModelMeta. Each constant pairs a property key with the
 * name of its StoreImpl setter and the value's class. propertyFields gathers all eighteen in the
 * same order as StoreImpl's fields and StoreMapper's keys.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StoreMeta extends SCRATCHBaseModelMeta<StoreImpl> {
    /**
     * Arguments are the key twice, the setter name as a plain string and the value class; the
     * compiler does not check these strings, so renaming a StoreImpl setter leaves its entry
     * pointing at the old name.
     */
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<>("name", "name", "setName", String.class);
    public static final SCRATCHModelProperty<String> phoneNumber = new SCRATCHModelProperty<>("phoneNumber", "phoneNumber", "setPhoneNumber", String.class);
    public static final SCRATCHModelProperty<String> postalCode = new SCRATCHModelProperty<>("postalCode", "postalCode", "setPostalCode", String.class);
    public static final SCRATCHModelProperty<String> region = new SCRATCHModelProperty<>("region", "region", "setRegion", String.class);
    public static final SCRATCHModelProperty<String> addressLine1 = new SCRATCHModelProperty<>("addressLine1", "addressLine1", "setAddressLine1", String.class);
    public static final SCRATCHModelProperty<String> addressLine2 = new SCRATCHModelProperty<>("addressLine2", "addressLine2", "setAddressLine2", String.class);
    public static final SCRATCHModelProperty<String> city = new SCRATCHModelProperty<>("city", "city", "setCity", String.class);
    /**
     * The class is the boxed Double even though StoreImpl stores a primitive double; the Boolean
     * entries below follow the same pattern.
     */
    public static final SCRATCHModelProperty<Double> latitude = new SCRATCHModelProperty<>("latitude", "latitude", "setLatitude", Double.class);
    public static final SCRATCHModelProperty<Double> longitude = new SCRATCHModelProperty<>("longitude", "longitude", "setLongitude", Double.class);
    public static final SCRATCHModelProperty<String> bannerType = new SCRATCHModelProperty<>("bannerType", "bannerType", "setBannerType", String.class);
    public static final SCRATCHModelProperty<Double> distanceToUser = new SCRATCHModelProperty<>("distanceToUser", "distanceToUser", "setDistanceToUser", Double.class);
    public static final SCRATCHModelProperty<String> number = new SCRATCHModelProperty<>("number", "number", "setNumber", String.class);
    public static final SCRATCHModelProperty<Boolean> isOnlineCommerceEnabled = new SCRATCHModelProperty<>("isOnlineCommerceEnabled", "isOnlineCommerceEnabled", "setIsOnlineCommerceEnabled", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> supportDelivery = new SCRATCHModelProperty<>("supportDelivery", "supportDelivery", "setSupportDelivery", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> supportPickUp = new SCRATCHModelProperty<>("supportPickUp", "supportPickUp", "setSupportPickUp", Boolean.class);
    public static final SCRATCHModelProperty<String> lockerType = new SCRATCHModelProperty<>("lockerType", "lockerType", "setLockerType", String.class);
    public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<>("scopeId", "scopeId", "setScopeId", String.class);
    /**
     * An unmodifiable list shared by every StoreMeta; a property constant left out of it is not
     * passed to the base class.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(
            Arrays.asList(
                    id,
                    name,
                    phoneNumber,
                    postalCode,
                    region,
                    addressLine1,
                    addressLine2,
                    city,
                    latitude,
                    longitude,
                    bannerType,
                    distanceToUser,
                    number,
                    isOnlineCommerceEnabled,
                    supportDelivery,
                    supportPickUp,
                    lockerType,
                    scopeId
            )
    );

    /**
     * Passes the instance, both flags and the shared property list straight to the base
     * constructor, which decides what the flags control.
     */
    public StoreMeta(StoreImpl instance, boolean nonOptionalFields, boolean compiledModel) {
        super(instance, nonOptionalFields, compiledModel, propertyFields);
    }

}
