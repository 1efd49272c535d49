/*
 * Describes the three LoginRequestImpl properties for the base model meta class, each with its
 * name, its accessor and setter names, and the String type.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginRequestMeta extends SCRATCHBaseModelMeta<LoginRequestImpl> {
    
    public static final SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<String>("cultureName", "cultureName", "setCultureName", String.class);

    public static final SCRATCHModelProperty<String> password = new SCRATCHModelProperty<String>("password", "password", "setPassword", String.class);

    public static final SCRATCHModelProperty<String> userName = new SCRATCHModelProperty<String>("userName", "userName", "setUserName", String.class);
    
    /**
     * A fixed, read-only list in the order cultureName, password, userName; the constructor passes
     * it to the base class along with the bean and both flags unchanged.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            cultureName, 
            password, 
            userName));
    
    public LoginRequestMeta(LoginRequestImpl bean, boolean updateEnabled, boolean strictNullableValidation) {
        super(bean, updateEnabled, strictNullableValidation, propertyFields);
    }    
}
