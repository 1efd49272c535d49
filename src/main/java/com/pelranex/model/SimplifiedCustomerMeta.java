/*
 * Describes each SimplifiedCustomerImpl property to the base model meta. Each SCRATCHModelProperty
 * holds three strings and the value type: the first two strings equal the accessor name and the
 * third is the setter name. All of them are collected in propertyFields, which the constructor
 * passes to SCRATCHBaseModelMeta together with the object and two flags. The nested
 * PropertyBagMeta does the same for the property bag's single field.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SimplifiedCustomerMeta extends SCRATCHBaseModelMeta<SimplifiedCustomerImpl> {
    /**
     * Passes the static propertyFields list, and forwards changesEnabled and copyOnMutation to the
     * base class unchanged.
     */
    public SimplifiedCustomerMeta(SimplifiedCustomerImpl object, boolean changesEnabled, boolean copyOnMutation) {
        super(object, changesEnabled, copyOnMutation, propertyFields);
    }

    /**
     * The strings must match the method names exactly, for example accountType() and
     * setAccountType(String) as used by the mapper. Renaming a method means updating its strings
     * here too.
     */
    public static final SCRATCHModelProperty<String> accountType = new SCRATCHModelProperty<>("accountType", "accountType", "setAccountType", String.class);
    public static final SCRATCHModelProperty<String> birthday = new SCRATCHModelProperty<>("birthday", "birthday", "setBirthday", String.class);
    public static final SCRATCHModelProperty<String> cellNumber = new SCRATCHModelProperty<>("cellNumber", "cellNumber", "setCellNumber", String.class);
    public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<>("email", "email", "setEmail", String.class);
    public static final SCRATCHModelProperty<String> faxExtension = new SCRATCHModelProperty<>("faxExtension", "faxExtension", "setFaxExtension", String.class);
    public static final SCRATCHModelProperty<String> faxNumber = new SCRATCHModelProperty<>("faxNumber", "faxNumber", "setFaxNumber", String.class);
    public static final SCRATCHModelProperty<String> fidelityCardNumber = new SCRATCHModelProperty<>("fidelityCardNumber", "fidelityCardNumber", "setFidelityCardNumber", String.class);
    public static final SCRATCHModelProperty<String> firstName = new SCRATCHModelProperty<>("firstName", "firstName", "setFirstName", String.class);
    public static final SCRATCHModelProperty<String> gender = new SCRATCHModelProperty<>("gender", "gender", "setGender", String.class);
    public static final SCRATCHModelProperty<String> lastConnectionStoreNumber = new SCRATCHModelProperty<>("lastConnectionStoreNumber", "lastConnectionStoreNumber", "setLastConnectionStoreNumber", String.class);
    public static final SCRATCHModelProperty<String> lastName = new SCRATCHModelProperty<>("lastName", "lastName", "setLastName", String.class);
    public static final SCRATCHModelProperty<String> phoneExtension = new SCRATCHModelProperty<>("phoneExtension", "phoneExtension", "setPhoneExtension", String.class);
    public static final SCRATCHModelProperty<String> phoneExtensionWork = new SCRATCHModelProperty<>("phoneExtensionWork", "phoneExtensionWork", "setPhoneExtensionWork", String.class);
    public static final SCRATCHModelProperty<String> phoneNumber = new SCRATCHModelProperty<>("phoneNumber", "phoneNumber", "setPhoneNumber", String.class);
    public static final SCRATCHModelProperty<String> phoneNumberWork = new SCRATCHModelProperty<>("phoneNumberWork", "phoneNumberWork", "setPhoneNumberWork", String.class);
    public static final SCRATCHModelProperty<String> postalCode = new SCRATCHModelProperty<>("postalCode", "postalCode", "setPostalCode", String.class);
    public static final SCRATCHModelProperty<String> username = new SCRATCHModelProperty<>("username", "username", "setUsername", String.class);
    /**
     * The only property that is not a String; its type is the nested interface
     * SimplifiedCustomer.PropertyBag.
     */
    public static final SCRATCHModelProperty<SimplifiedCustomer.PropertyBag> propertyBag = new SCRATCHModelProperty<SimplifiedCustomer.PropertyBag>("propertyBag", "propertyBag", "setPropertyBag", SimplifiedCustomer.PropertyBag.class);
    /**
     * Must stay declared after every property it lists: static fields initialize in text order, so
     * moving this line above them would put null entries in the list. It holds all 18 properties
     * in declaration order, so a new property needs both its own field and an entry here. The list
     * is read-only.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(accountType, birthday, cellNumber, email, faxExtension, faxNumber, fidelityCardNumber, firstName, gender, lastConnectionStoreNumber, lastName, phoneExtension, phoneExtensionWork, phoneNumber, phoneNumberWork, postalCode, username, propertyBag));

    /**
     * Declares its own propertyFields, which hides the outer class's list inside this nested
     * class, so the constructor passes only the bag's single property.
     */
    public static class PropertyBagMeta extends SCRATCHBaseModelMeta<SimplifiedCustomerImpl.PropertyBagImpl> {
        public PropertyBagMeta(SimplifiedCustomerImpl.PropertyBagImpl object, boolean changesEnabled, boolean copyOnMutation) {
            super(object, changesEnabled, copyOnMutation, propertyFields);
        }

        /**
         * Named in lowercase, while the JSON key that the mapper uses for this value starts with
         * an uppercase letter.
         */
        public static final SCRATCHModelProperty<String> defaultSubstitutionPreference = new SCRATCHModelProperty<>("defaultSubstitutionPreference", "defaultSubstitutionPreference", "setDefaultSubstitutionPreference", String.class);
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(defaultSubstitutionPreference));
    }
}
