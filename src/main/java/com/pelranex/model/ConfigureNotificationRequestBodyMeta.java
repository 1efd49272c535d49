/*
 * Describes the single model property of ConfigureNotificationRequestBodyImpl for the generic
 * model-meta base class. The mobileNotificationsEnabled entry ties the property name to its setter
 * name and the Boolean type, and propertyFields hands that one entry to the base constructor along
 * with the two filtering flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConfigureNotificationRequestBodyMeta extends SCRATCHBaseModelMeta<ConfigureNotificationRequestBodyImpl> {
    public final static SCRATCHModelProperty<Boolean> mobileNotificationsEnabled = new SCRATCHModelProperty<Boolean>("mobileNotificationsEnabled","mobileNotificationsEnabled", "setMobileNotificationsEnabled", Boolean.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        mobileNotificationsEnabled
    ));

    public ConfigureNotificationRequestBodyMeta(ConfigureNotificationRequestBodyImpl object, boolean onlyDefinedProperties, boolean onlyModifiedProperties) {
        super(object, onlyDefinedProperties, onlyModifiedProperties, propertyFields);
    }
}
