/*
 * Describes each UpdateUserRequestImpl property as a SCRATCHModelProperty constant and hands the
 * full list to SCRATCHBaseModelMeta, together with an instance and two skip flags. Each constant
 * gives the property name string twice, then the name of its setter and its value type. The setter
 * names match the setters declared on UpdateUserRequestImpl, and the list keeps the same order as
 * that class's fields.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UpdateUserRequestMeta extends SCRATCHBaseModelMeta<UpdateUserRequestImpl> {
    /**
     * The third argument names the setter only as a string, so renaming a setter in
     * UpdateUserRequestImpl needs the matching change here; the compiler will not flag a mismatch.
     */
    public static final SCRATCHModelProperty<String> platform = new SCRATCHModelProperty<>("platform", "platform", "setPlatform", String.class);
    public static final SCRATCHModelProperty<String> pushProvider = new SCRATCHModelProperty<>("pushProvider", "pushProvider", "setPushProvider", String.class);
    public static final SCRATCHModelProperty<String> latitude = new SCRATCHModelProperty<>("latitude", "latitude", "setLatitude", String.class);
    public static final SCRATCHModelProperty<String> longitude = new SCRATCHModelProperty<>("longitude", "longitude", "setLongitude", String.class);
    public static final SCRATCHModelProperty<String> bannerInd = new SCRATCHModelProperty<>("bannerInd", "bannerInd", "setBannerInd", String.class);
    public static final SCRATCHModelProperty<String> airmilesNumber = new SCRATCHModelProperty<>("airmilesNumber", "airmilesNumber", "setAirmilesNumber", String.class);
    public static final SCRATCHModelProperty<String> homeStore = new SCRATCHModelProperty<>("homeStore", "homeStore", "setHomeStore", String.class);
    public static final SCRATCHModelProperty<String> locale = new SCRATCHModelProperty<>("locale", "locale", "setLocale", String.class);
    public static final SCRATCHModelProperty<String> osVersion = new SCRATCHModelProperty<>("osVersion", "osVersion", "setOsVersion", String.class);
    public static final SCRATCHModelProperty<String> deviceName = new SCRATCHModelProperty<>("deviceName", "deviceName", "setDeviceName", String.class);
    public static final SCRATCHModelProperty<String> deviceId = new SCRATCHModelProperty<>("deviceId", "deviceId", "setDeviceId", String.class);
    /**
     * Flag properties use the boxed Boolean.class because a type argument cannot be primitive,
     * even though the fields themselves are boolean.
     */
    public static final SCRATCHModelProperty<Boolean> flyerNotificationsEnabled = new SCRATCHModelProperty<>("flyerNotificationsEnabled", "flyerNotificationsEnabled", "setFlyerNotificationsEnabled", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> offerNotificationsEnabled = new SCRATCHModelProperty<>("offerNotificationsEnabled", "offerNotificationsEnabled", "setOfferNotificationsEnabled", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> otherNotificationsEnabled = new SCRATCHModelProperty<>("otherNotificationsEnabled", "otherNotificationsEnabled", "setOtherNotificationsEnabled", Boolean.class);
    public static final SCRATCHModelProperty<String> webGui = new SCRATCHModelProperty<>("webGui", "webGui", "setWebGui", String.class);

    /**
     * Lists all fifteen properties in the order of the field declarations in
     * UpdateUserRequestImpl. The unmodifiable wrapper makes any add or remove throw at runtime, so
     * a new property must be added to this literal.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                                                                                    platform,
                                                                                    pushProvider,
                                                                                    latitude,
                                                                                    longitude,
                                                                                    bannerInd,
                                                                                    airmilesNumber,
                                                                                    homeStore,
                                                                                    locale,
                                                                                    osVersion,
                                                                                    deviceName,
                                                                                    deviceId,
                                                                                    flyerNotificationsEnabled,
                                                                                    offerNotificationsEnabled,
                                                                                    otherNotificationsEnabled,
                                                                                    webGui
    ));

    /**
     * Passes the instance, both skip flags and propertyFields unchanged to the base class
     * constructor.
     */
    public UpdateUserRequestMeta(UpdateUserRequestImpl instance, boolean skipNonnullChecks, boolean skipDefaultApplication) {
        super(instance, skipNonnullChecks, skipDefaultApplication, propertyFields);
    }
}
