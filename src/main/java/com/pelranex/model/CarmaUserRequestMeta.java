/*
 * Declares reflective property descriptors for the user-request model and its two nested types,
 * and builds metadata wrappers over their Impl objects. Each SCRATCHModelProperty pairs name
 * strings with the accessor and setter method names the mapper also calls, plus the value type.
 * Each of the three classes gathers its descriptors into a static unmodifiable propertyFields list
 * and passes it, with the wrapped object and two flags, to the SCRATCHBaseModelMeta constructor.
 * The three classes mirror the three levels the mapper converts: request, properties and device
 * info.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public class CarmaUserRequestMeta extends SCRATCHBaseModelMeta<CarmaUserRequestImpl> {

    /**
     * The second and third strings match the accessor and setter the mapper calls, originalId()
     * and setOriginalId; renaming either method means changing the string here too.
     */
    public static final SCRATCHModelProperty<String> originalId = new SCRATCHModelProperty<String>("originalId", "originalId", "setOriginalId", String.class);

    public static final SCRATCHModelProperty<String> listId = new SCRATCHModelProperty<String>("listId", "listId", "setListId", String.class);

    public static final SCRATCHModelProperty<String> firstName = new SCRATCHModelProperty<String>("firstName", "firstName", "setFirstName", String.class);

    public static final SCRATCHModelProperty<String> lastName = new SCRATCHModelProperty<String>("lastName", "lastName", "setLastName", String.class);

    public static final SCRATCHModelProperty<String> emailAddress = new SCRATCHModelProperty<String>("emailAddress", "emailAddress", "setEmailAddress", String.class);

    public static final SCRATCHModelProperty<String> dateOfBirth = new SCRATCHModelProperty<String>("dateOfBirth", "dateOfBirth", "setDateOfBirth", String.class);

    public static final SCRATCHModelProperty<String> sex = new SCRATCHModelProperty<String>("sex", "sex", "setSex", String.class);

    public static final SCRATCHModelProperty<String> zipcode = new SCRATCHModelProperty<String>("zipcode", "zipcode", "setZipcode", String.class);

    public static final SCRATCHModelProperty<String> mobileNumber = new SCRATCHModelProperty<String>("mobileNumber", "mobileNumber", "setMobileNumber", String.class);

    /**
     * Java has no class literal for List<DeviceInfo>, so the raw List.class is given as the value
     * type and the element type lives only in the generic parameter.
     */
    public static final SCRATCHModelProperty<List<CarmaUserRequest.DeviceInfo>> deviceInfo = new SCRATCHModelProperty<List<CarmaUserRequest.DeviceInfo>>("deviceInfo", "deviceInfo", "setDeviceInfo", List.class);

    /**
     * Holds the nested Properties object, whose own descriptors are in PropertiesMeta.
     */
    public static final SCRATCHModelProperty<CarmaUserRequest.Properties> properties = new SCRATCHModelProperty<CarmaUserRequest.Properties>("properties", "properties", "setProperties", CarmaUserRequest.Properties.class);

    /**
     * Lists all 11 descriptors in declaration order; a new field must be added both as a constant
     * and to this list, since only the list reaches the base class.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(originalId, listId, firstName, lastName, emailAddress, dateOfBirth, sex, zipcode, mobileNumber, deviceInfo, properties));

    /**
     * Both flags go unchanged to the base class, together with this class's static descriptor
     * list.
     */
    public CarmaUserRequestMeta(final CarmaUserRequestImpl objectToWrap, final boolean resetFlagsWhenObjectIsWrapped, final boolean shouldDispatchEvents) {
        super(objectToWrap, resetFlagsWhenObjectIsWrapped, shouldDispatchEvents, propertyFields);
    }

    /**
     * Metadata for the properties sub-object: four Boolean flags and five strings.
     */
    public static class PropertiesMeta extends SCRATCHBaseModelMeta<CarmaUserRequestImpl.PropertiesImpl> {

        public static final SCRATCHModelProperty<Boolean> segmentFlyersActive = new SCRATCHModelProperty<Boolean>("segmentFlyersActive", "segmentFlyersActive", "setSegmentFlyersActive", Boolean.class);

        public static final SCRATCHModelProperty<Boolean> segmentRecipesActive = new SCRATCHModelProperty<Boolean>("segmentRecipesActive", "segmentRecipesActive", "setSegmentRecipesActive", Boolean.class);

        public static final SCRATCHModelProperty<Boolean> segmentOffersActive = new SCRATCHModelProperty<Boolean>("segmentOffersActive", "segmentOffersActive", "setSegmentOffersActive", Boolean.class);

        public static final SCRATCHModelProperty<Boolean> segmentStoreActive = new SCRATCHModelProperty<Boolean>("segmentStoreActive", "segmentStoreActive", "setSegmentStoreActive", Boolean.class);

        /**
         * Named after the Java accessor and setter, while the mapper uses the JSON key
         * air_miles_numbers; the descriptor name and the JSON key are independent.
         */
        public static final SCRATCHModelProperty<String> airMilesNumber = new SCRATCHModelProperty<String>("airMilesNumber", "airMilesNumber", "setAirMilesNumber", String.class);

        public static final SCRATCHModelProperty<String> favoriteStoreNumber = new SCRATCHModelProperty<String>("favoriteStoreNumber", "favoriteStoreNumber", "setFavoriteStoreNumber", String.class);

        public static final SCRATCHModelProperty<String> accountType = new SCRATCHModelProperty<String>("accountType", "accountType", "setAccountType", String.class);

        public static final SCRATCHModelProperty<String> favoriteStoreName = new SCRATCHModelProperty<String>("favoriteStoreName", "favoriteStoreName", "setFavoriteStoreName", String.class);

        public static final SCRATCHModelProperty<String> appLanguage = new SCRATCHModelProperty<String>("appLanguage", "appLanguage", "setAppLanguage", String.class);

        /**
         * Holds all 9 descriptors in declaration order.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(segmentFlyersActive, segmentRecipesActive, segmentOffersActive, segmentStoreActive, airMilesNumber, favoriteStoreNumber, accountType, favoriteStoreName, appLanguage));

        public PropertiesMeta(final CarmaUserRequestImpl.PropertiesImpl objectToWrap, final boolean resetFlagsWhenObjectIsWrapped, final boolean shouldDispatchEvents) {
            super(objectToWrap, resetFlagsWhenObjectIsWrapped, shouldDispatchEvents, propertyFields);
        }
    }

    /**
     * Metadata for one device entry; sandboxToken is the only Boolean among its six descriptors.
     */
    public static class DeviceInfoMeta extends SCRATCHBaseModelMeta<CarmaUserRequestImpl.DeviceInfoImpl> {

        /**
         * The lower-case t in devicetoken matches the accessor, the setter and the JSON key used
         * in the mapper.
         */
        public static final SCRATCHModelProperty<String> devicetoken = new SCRATCHModelProperty<String>("devicetoken", "devicetoken", "setDevicetoken", String.class);

        public static final SCRATCHModelProperty<String> manufacturer = new SCRATCHModelProperty<String>("manufacturer", "manufacturer", "setManufacturer", String.class);

        public static final SCRATCHModelProperty<String> model = new SCRATCHModelProperty<String>("model", "model", "setModel", String.class);

        public static final SCRATCHModelProperty<String> osVersion = new SCRATCHModelProperty<String>("osVersion", "osVersion", "setOsVersion", String.class);

        public static final SCRATCHModelProperty<String> appType = new SCRATCHModelProperty<String>("appType", "appType", "setAppType", String.class);

        public static final SCRATCHModelProperty<Boolean> sandboxToken = new SCRATCHModelProperty<Boolean>("sandboxToken", "sandboxToken", "setSandboxToken", Boolean.class);

        /**
         * Holds all 6 descriptors in declaration order.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(devicetoken, manufacturer, model, osVersion, appType, sandboxToken));

        /**
         * Flags and descriptor list are passed straight to the base class, as in the other two
         * meta classes.
         */
        public DeviceInfoMeta(final CarmaUserRequestImpl.DeviceInfoImpl objectToWrap, final boolean resetFlagsWhenObjectIsWrapped, final boolean shouldDispatchEvents) {
            super(objectToWrap, resetFlagsWhenObjectIsWrapped, shouldDispatchEvents, propertyFields);
        }
    }

}
