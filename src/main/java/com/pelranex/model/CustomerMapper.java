/*
 * Converts Customer objects to and from JSON. Nineteen camelCase string keys are read and written
 * directly. A propertyBag object goes through the nested PropertyBagMapper, which uses capitalised
 * keys and delegates typed fields to the Date, Integer, Boolean and GuidList attribute mappers.
 * The instance methods mapObject and objectToString call the static toObject and fromObject, and
 * the list helpers and ListMapper loop those over arrays. Both directions use the same key names,
 * so a customer written by fromObject reads back with the same values.
 */
package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class CustomerMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Customer> {

    /**
     * The root must be a JSON object; array roots go through ListMapper.
     */
    @Override
    public Customer mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * The customer must be non-null, since fromObject returns null for null and toString is then
     * called on that result.
     */
    @Override
    public String objectToString(Customer object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node. Otherwise a new CustomerImpl is filled from nineteen string
     * keys plus the propertyBag sub-node. For {"firstName":"A","lastName":"B","email":"a@b"}, the
     * result returns "A" from firstName(), and the other keys are read through getNullableString
     * as well.
     */
    public static Customer toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CustomerImpl impl = new CustomerImpl();
        impl.setAccountStatus(jsonNode.getNullableString("accountStatus"));
        impl.setCellNumber(jsonNode.getNullableString("cellNumber"));
        impl.setCreatedDate(jsonNode.getNullableString("createdDate"));
        impl.setCustomerId(jsonNode.getNullableString("customerId"));
        impl.setCustomerType(jsonNode.getNullableString("customerType"));
        impl.setEmail(jsonNode.getNullableString("email"));
        impl.setFaxExtension(jsonNode.getNullableString("faxExtension"));
        impl.setFaxNumber(jsonNode.getNullableString("faxNumber"));
        impl.setFirstName(jsonNode.getNullableString("firstName"));
        impl.setId(jsonNode.getNullableString("id"));
        impl.setLanguage(jsonNode.getNullableString("language"));
        impl.setLastModifiedDate(jsonNode.getNullableString("lastModifiedDate"));
        impl.setLastName(jsonNode.getNullableString("lastName"));
        impl.setPhoneExtension(jsonNode.getNullableString("phoneExtension"));
        impl.setPhoneExtensionWork(jsonNode.getNullableString("phoneExtensionWork"));
        impl.setPhoneNumber(jsonNode.getNullableString("phoneNumber"));
        impl.setPhoneNumberWork(jsonNode.getNullableString("phoneNumberWork"));
        // When getJsonNode yields null, PropertyBagMapper.toObject returns null and the customer
        // has no bag.
        impl.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        impl.setScopeId(jsonNode.getNullableString("scopeId"));
        impl.setUsername(jsonNode.getNullableString("username"));
        // Called only after all twenty setters, including the bag.
        impl.applyDefaults();
        return impl;
    }

    public static List<Customer> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<Customer> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Returns a read-only list in array order, with a null entry wherever getNode yields null.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(Customer object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is validated before object is tested, so the check applies even for a null customer,
     * which returns null with json untouched. Otherwise every field is written into the caller's
     * json, and that same json is returned.
     */
    public static SCRATCHJsonNode fromObject(Customer object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // The keys written here must match the ones read in toObject, or a round trip would lose
        // fields.
        json.setString("accountStatus", object.accountStatus());
        json.setString("cellNumber", object.cellNumber());
        json.setString("createdDate", object.createdDate());
        json.setString("customerId", object.customerId());
        json.setString("customerType", object.customerType());
        json.setString("email", object.email());
        json.setString("faxExtension", object.faxExtension());
        json.setString("faxNumber", object.faxNumber());
        json.setString("firstName", object.firstName());
        json.setString("id", object.id());
        json.setString("language", object.language());
        json.setString("lastModifiedDate", object.lastModifiedDate());
        json.setString("lastName", object.lastName());
        json.setString("phoneExtension", object.phoneExtension());
        json.setString("phoneExtensionWork", object.phoneExtensionWork());
        json.setString("phoneNumber", object.phoneNumber());
        json.setString("phoneNumberWork", object.phoneNumberWork());
        // A null bag makes PropertyBagMapper.fromObject return null, and that null is what
        // setJsonNode receives.
        json.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        json.setString("scopeId", object.scopeId());
        json.setString("username", object.username());
        return json;
    }

    /**
     * Returns null for a null list and an empty array for an empty list; each element goes through
     * fromObject in order.
     */
    public static SCRATCHJsonArray fromList(List<Customer> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Customer object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Array-root version of the outer mapper, built on toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Customer>> {

        @Override
        public List<Customer> mapObject(SCRATCHJsonRootNode node) {
            return CustomerMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<Customer> object) {
            return CustomerMapper.fromList(object).toString();
        }
    }

    /**
     * Maps the nested customer bag, whose keys are capitalised (AccountType, Birthday, and so on),
     * unlike the camelCase keys of the outer customer. The spelling must stay identical in
     * toObject and fromObject for round trips to work.
     */
    public static class PropertyBagMapper {
        /**
         * Returns null for a null node. Plain strings are read directly, while Birthday,
         * CustomerId, the three boolean-flag keys and Newsletters are fetched as sub-nodes and
         * parsed by their attribute mappers.
         */
        public static Customer.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CustomerImpl.PropertyBagImpl impl = new CustomerImpl.PropertyBagImpl();
            impl.setAccountType(jsonNode.getNullableString("AccountType"));
            impl.setAssociatedBrand(jsonNode.getNullableString("AssociatedBrand"));
            // Birthday is a nested object, so it is parsed by DateAttributeMapper rather than read
            // as text.
            impl.setBirthday(DateAttributeMapper.toObject(jsonNode.getJsonNode("Birthday")));
            // CustomerId is an IntegerAttribute here, unlike the plain string customerId key on
            // the outer customer.
            impl.setCustomerId(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("CustomerId")));
            impl.setDefaultSubstitutionPreference(jsonNode.getNullableString("DefaultSubstitutionPreference"));
            impl.setDeliveryNotes(jsonNode.getNullableString("DeliveryNotes"));
            impl.setFidelityCardNumber(jsonNode.getNullableString("FidelityCardNumber"));
            impl.setFidelityCardNumberValidationErrorMessage(jsonNode.getNullableString("FidelityCardNumberValidationErrorMessage"));
            impl.setGender(jsonNode.getNullableString("Gender"));
            // HasClosedItemUnavailabilityWarning, IsFidelityCardNumberValid and
            // NotificationsEnabled are all parsed by BooleanAttributeMapper from their sub-nodes.
            impl.setHasClosedItemUnavailabilityWarning(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("HasClosedItemUnavailabilityWarning")));
            impl.setInterestOther(jsonNode.getNullableString("InterestOther"));
            impl.setIsFidelityCardNumberValid(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsFidelityCardNumberValid")));
            impl.setLastConnectionStoreNumber(jsonNode.getNullableString("LastConnectionStoreNumber"));
            // Newsletters is a nested list attribute, handled by GuidListAttributeMapper.
            impl.setNewsletters(GuidListAttributeMapper.toObject(jsonNode.getJsonNode("Newsletters")));
            impl.setNotificationsEnabled(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("NotificationsEnabled")));
            impl.setOrderStatusChangeCommunicationPreference(jsonNode.getNullableString("OrderStatusChangeCommunicationPreference"));
            impl.setPostalCode(jsonNode.getNullableString("PostalCode"));
            impl.setPreferredRecipes(jsonNode.getNullableString("PreferredRecipes"));
            impl.setProfileType(jsonNode.getNullableString("ProfileType"));
            impl.setPromotionAlertCommunicationPreference(jsonNode.getNullableString("PromotionAlertCommunicationPreference"));
            impl.setRegistrationToken(jsonNode.getNullableString("RegistrationToken"));
            impl.setSubstitutionCommunicationPreference(jsonNode.getNullableString("SubstitutionCommunicationPreference"));
            impl.setTokenExpiration(jsonNode.getNullableString("TokenExpiration"));
            // Runs once all twenty-three bag setters have been applied.
            impl.applyDefaults();
            return impl;
        }

        /**
         * Read-only list of bags in array order; a null element node gives a null entry.
         */
        public static List<Customer.PropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Customer.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Customer.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * json is validated before the null-bag check. A null bag returns null; otherwise all
         * twenty-three keys are written and the caller's json is returned.
         */
        public static SCRATCHJsonNode fromObject(Customer.PropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("AccountType", object.accountType());
            json.setString("AssociatedBrand", object.associatedBrand());
            // Typed fields are converted back through the same attribute mappers used when
            // reading, and attached with setJsonNode.
            json.setJsonNode("Birthday", DateAttributeMapper.fromObject(object.birthday()));
            json.setJsonNode("CustomerId", IntegerAttributeMapper.fromObject(object.customerId()));
            json.setString("DefaultSubstitutionPreference", object.defaultSubstitutionPreference());
            json.setString("DeliveryNotes", object.deliveryNotes());
            json.setString("FidelityCardNumber", object.fidelityCardNumber());
            json.setString("FidelityCardNumberValidationErrorMessage", object.fidelityCardNumberValidationErrorMessage());
            json.setString("Gender", object.gender());
            json.setJsonNode("HasClosedItemUnavailabilityWarning", BooleanAttributeMapper.fromObject(object.hasClosedItemUnavailabilityWarning()));
            json.setString("InterestOther", object.interestOther());
            json.setJsonNode("IsFidelityCardNumberValid", BooleanAttributeMapper.fromObject(object.isFidelityCardNumberValid()));
            json.setString("LastConnectionStoreNumber", object.lastConnectionStoreNumber());
            json.setJsonNode("Newsletters", GuidListAttributeMapper.fromObject(object.newsletters()));
            json.setJsonNode("NotificationsEnabled", BooleanAttributeMapper.fromObject(object.notificationsEnabled()));
            json.setString("OrderStatusChangeCommunicationPreference", object.orderStatusChangeCommunicationPreference());
            json.setString("PostalCode", object.postalCode());
            json.setString("PreferredRecipes", object.preferredRecipes());
            json.setString("ProfileType", object.profileType());
            json.setString("PromotionAlertCommunicationPreference", object.promotionAlertCommunicationPreference());
            json.setString("RegistrationToken", object.registrationToken());
            json.setString("SubstitutionCommunicationPreference", object.substitutionCommunicationPreference());
            json.setString("TokenExpiration", object.tokenExpiration());
            return json;
        }

        /**
         * Builds a new array with one fromObject result per bag, in list order; a null list gives
         * null.
         */
        public static SCRATCHJsonArray fromList(List<Customer.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Customer.PropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
