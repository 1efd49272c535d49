/*
 * Declares one SCRATCHModelProperty for each value UserPelranexImpl holds and collects them into a
 * fixed list. Every meta instance hands that same list to SCRATCHBaseModelMeta along with the
 * value it wraps.
 */
package com.pelranex.context.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Describes each UserPelranexImpl property by key, getter name, setter name and value type, for
 * generic access by the base meta class.
 */
public class UserPelranexMeta extends SCRATCHBaseModelMeta<UserPelranexImpl> {

    /**
     * The getter and setter names are plain strings, so renaming a method on UserPelranexImpl
     * needs the matching string changed here by hand. The keys are the same strings the mapper
     * uses as JSON keys.
     */
    public static final SCRATCHModelProperty<String> positionLatitude = new SCRATCHModelProperty<>("positionLatitude", "positionLatitude", "setPositionLatitude", String.class);
    public static final SCRATCHModelProperty<String> positionLongitude = new SCRATCHModelProperty<>("positionLongitude", "positionLongitude", "setPositionLongitude", String.class);
    public static final SCRATCHModelProperty<String> airMilesNumber = new SCRATCHModelProperty<>("airMilesNumber", "airMilesNumber", "setAirMilesNumber", String.class);
    public static final SCRATCHModelProperty<String> favoriteStoreId = new SCRATCHModelProperty<>("favoriteStoreId", "favoriteStoreId", "setFavoriteStoreId", String.class);
    public static final SCRATCHModelProperty<String> pushToken = new SCRATCHModelProperty<>("pushToken", "pushToken", "setPushToken", String.class);
    public static final SCRATCHModelProperty<String> webGui = new SCRATCHModelProperty<>("webGui", "webGui", "setWebGui", String.class);
    public static final SCRATCHModelProperty<String> favoriteStoreNumber = new SCRATCHModelProperty<>("favoriteStoreNumber", "favoriteStoreNumber", "setFavoriteStoreNumber", String.class);
    public static final SCRATCHModelProperty<String> favoriteStoreName = new SCRATCHModelProperty<>("favoriteStoreName", "favoriteStoreName", "setFavoriteStoreName", String.class);
    /**
     * Flags are typed with Boolean.class, the boxed form, because a generic type argument cannot
     * be the primitive boolean.
     */
    public static final SCRATCHModelProperty<Boolean> flyerNotificationsEnabled = new SCRATCHModelProperty<>("flyerNotificationsEnabled", "flyerNotificationsEnabled", "setFlyerNotificationsEnabled", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> offerNotificationsEnabled = new SCRATCHModelProperty<>("offerNotificationsEnabled", "offerNotificationsEnabled", "setOfferNotificationsEnabled", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> otherNotificationsEnabled = new SCRATCHModelProperty<>("otherNotificationsEnabled", "otherNotificationsEnabled", "setOtherNotificationsEnabled", Boolean.class);

    /**
     * Lists all eleven properties in declaration order, wrapped so the list cannot be changed. A
     * new property must be added both as a field above and in this array.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(new SCRATCHModelProperty[]{positionLatitude, positionLongitude, airMilesNumber, favoriteStoreId, pushToken, webGui, favoriteStoreNumber, favoriteStoreName, flyerNotificationsEnabled, offerNotificationsEnabled, otherNotificationsEnabled}));

    /**
     * Passes value and both flags unchanged to the base class together with propertyFields, so
     * every instance describes the same property set.
     */
    public UserPelranexMeta(UserPelranexImpl value, boolean nullValuesSpecified, boolean mutationEnabled) {
        super(value, nullValuesSpecified, mutationEnabled, propertyFields);
    }

}
