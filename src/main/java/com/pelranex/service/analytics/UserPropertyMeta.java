/*
 * Describes the five properties of UserPropertyImpl to the model base class. Each static
 * descriptor pairs a property name with a getter name, a setter name and a value type.
 * propertyFields lists them in a fixed order, and the constructor passes that list to
 * SCRATCHBaseModelMeta along with the root object and the previousValues and delta flags.
 */
package com.pelranex.service.analytics;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.controller.viewdata.ProfileViewData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UserPropertyMeta extends SCRATCHBaseModelMeta<UserPropertyImpl> {


    /**
     * These property names are the same five keys that UserPropertyMapper reads and writes in
     * JSON.
     */
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<ProfileViewData.Gender> gender = new SCRATCHModelProperty<ProfileViewData.Gender>("gender", "gender", "setGender", ProfileViewData.Gender.class);
    public static final SCRATCHModelProperty<Boolean> hasAirMiles = new SCRATCHModelProperty<Boolean>("hasAirMiles", "hasAirMiles", "setHasAirMiles", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> isUserLoggedIn = new SCRATCHModelProperty<Boolean>("isUserLoggedIn", "isUserLoggedIn", "setIsUserLoggedIn", Boolean.class);
    public static final SCRATCHModelProperty<ProfileViewData.AccountType> accountType = new SCRATCHModelProperty<ProfileViewData.AccountType>("accountType", "accountType", "setAccountType", ProfileViewData.AccountType.class);

    /**
     * Unmodifiable, so this single list, which every instance shares, cannot be changed.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            id, gender, hasAirMiles, isUserLoggedIn, accountType
    ));

    public UserPropertyMeta(UserPropertyImpl root, boolean previousValues, boolean delta) {
        super(root, previousValues, delta, propertyFields);
    }

}
