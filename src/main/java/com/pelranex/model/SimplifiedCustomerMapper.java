/*
 * Converts SimplifiedCustomer objects to and from JSON nodes for HTTP bodies. Reading goes
 * mapObject to toObject, which fills a fresh SimplifiedCustomerImpl through its setters, hands the
 * nested propertyBag node to PropertyBagMapper and then calls applyDefaults. Writing goes
 * objectToString to fromObject, which writes the same eighteen keys back. toList and fromList run
 * the single-object converters on each element, and ListMapper wraps them for a body whose root is
 * a JSON array. Each static converter turns a null input into null.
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

public class SimplifiedCustomerMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<SimplifiedCustomer> {
    @Override
    public SimplifiedCustomer mapObject(SCRATCHJsonRootNode rootNode) {
        // Expects the body root to be a JSON object; a body whose root is an array goes through
        // ListMapper instead.
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(SimplifiedCustomer object) {
        // The object must not be null: fromObject returns null for a null object, and calling
        // toString on that result throws a NullPointerException.
        return fromObject(object).toString();
    }
    /**
     * Reads each of the 17 string keys with getNullableString and sets it on a new mutable impl.
     * The key names here must stay identical to the ones written in fromObject, or a round trip
     * through JSON loses that field.
     */
    public static SimplifiedCustomer toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        } else {
            SimplifiedCustomerImpl impl = new SimplifiedCustomerImpl();
            impl.setAccountType(node.getNullableString("accountType"));
            impl.setBirthday(node.getNullableString("birthday"));
            impl.setCellNumber(node.getNullableString("cellNumber"));
            impl.setEmail(node.getNullableString("email"));
            impl.setFaxExtension(node.getNullableString("faxExtension"));
            impl.setFaxNumber(node.getNullableString("faxNumber"));
            impl.setFidelityCardNumber(node.getNullableString("fidelityCardNumber"));
            impl.setFirstName(node.getNullableString("firstName"));
            impl.setGender(node.getNullableString("gender"));
            impl.setLastConnectionStoreNumber(node.getNullableString("lastConnectionStoreNumber"));
            impl.setLastName(node.getNullableString("lastName"));
            impl.setPhoneExtension(node.getNullableString("phoneExtension"));
            impl.setPhoneExtensionWork(node.getNullableString("phoneExtensionWork"));
            impl.setPhoneNumber(node.getNullableString("phoneNumber"));
            impl.setPhoneNumberWork(node.getNullableString("phoneNumberWork"));
            impl.setPostalCode(node.getNullableString("postalCode"));
            impl.setUsername(node.getNullableString("username"));
            // The nested object is delegated; if getJsonNode yields null for propertyBag,
            // PropertyBagMapper.toObject returns null and the customer's bag is set to null.
            impl.setPropertyBag(SimplifiedCustomerMapper.PropertyBagMapper.toObject(node.getJsonNode("propertyBag")));
            // Called last, after every field including the property bag has been set, and the same
            // instance is then returned.
            impl.applyDefaults();
            return impl;
        }
    }

    /**
     * Walks the array by index and passes each element to toObject, so a null node becomes a null
     * entry in the list. An empty array gives an empty list and a null array gives null. The
     * returned list is read-only, so add or set on it throws UnsupportedOperationException.
     */
    public static List<SimplifiedCustomer> toList(SCRATCHJsonArray arrayNode) {
        if (arrayNode == null) {
            return null;
        } else {
            List<SimplifiedCustomer> list = new ArrayList<>();
            for (int i = 0; i < arrayNode.size(); i++) {
                list.add(toObject(arrayNode.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }
    }

    /**
     * Writes into a fresh mutable node created by the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(SimplifiedCustomer object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }
    
    /**
     * The destination check runs before the null-object check, so the destination is validated
     * even when object is null. For a null object the destination is left untouched and null is
     * returned instead of the destination.
     */
    public static SCRATCHJsonNode fromObject(SimplifiedCustomer object, SCRATCHMutableJsonNode destination) {
        Validate.notNull(destination);
        if (object == null) {
            return null;
        } else {
            destination.setString("accountType", object.accountType());
            destination.setString("birthday", object.birthday());
            destination.setString("cellNumber", object.cellNumber());
            destination.setString("email", object.email());
            destination.setString("faxExtension", object.faxExtension());
            destination.setString("faxNumber", object.faxNumber());
            destination.setString("fidelityCardNumber", object.fidelityCardNumber());
            destination.setString("firstName", object.firstName());
            destination.setString("gender", object.gender());
            destination.setString("lastConnectionStoreNumber", object.lastConnectionStoreNumber());
            destination.setString("lastName", object.lastName());
            destination.setString("phoneExtension", object.phoneExtension());
            destination.setString("phoneExtensionWork", object.phoneExtensionWork());
            destination.setString("phoneNumber", object.phoneNumber());
            destination.setString("phoneNumberWork", object.phoneNumberWork());
            destination.setString("postalCode", object.postalCode());
            destination.setString("username", object.username());
            // The bag is serialized by PropertyBagMapper into its own new node; a null bag passes
            // null to setJsonNode.
            destination.setJsonNode("propertyBag", SimplifiedCustomerMapper.PropertyBagMapper.fromObject(object.propertyBag()));
            return  destination;
        }
    }

    /**
     * Each element is serialized into its own new node through the one-argument fromObject, and a
     * null element passes null to addNode. A null list gives null, not an empty array.
     */
    public static SCRATCHJsonArray fromList(List<SimplifiedCustomer> list) {
        if (list == null) {
            return null;
        } else {
            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (SimplifiedCustomer object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Converts the nested property bag under the same null-in, null-out rules as the outer mapper.
     * Its one JSON key, DefaultSubstitutionPreference, starts with an uppercase letter, unlike the
     * accessor defaultSubstitutionPreference, and both directions must keep that exact spelling.
     */
    public static class PropertyBagMapper {
        public static SimplifiedCustomer.PropertyBag toObject(SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            } else {
                SimplifiedCustomerImpl.PropertyBagImpl impl = new SimplifiedCustomerImpl.PropertyBagImpl();
                impl.setDefaultSubstitutionPreference(node.getNullableString("DefaultSubstitutionPreference"));
                impl.applyDefaults();
                return impl;
            }
        }

        public static List<SimplifiedCustomer.PropertyBag> toList(SCRATCHJsonArray arrayNode) {
            if (arrayNode == null) {
                return null;
            } else {
                List<SimplifiedCustomer.PropertyBag> list = new ArrayList<>();
                for (int i = 0; i < arrayNode.size(); i++) {
                    list.add(toObject(arrayNode.getNode(i)));
                }
                return Collections.unmodifiableList(list);
            }
        }

        public static SCRATCHJsonNode fromObject(SimplifiedCustomer.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(SimplifiedCustomer.PropertyBag object, SCRATCHMutableJsonNode destination) {
            Validate.notNull(destination);
            if (object == null) {
                return null;
            } else {
                destination.setString("DefaultSubstitutionPreference", object.defaultSubstitutionPreference());
                return  destination;
            }
        }

        public static SCRATCHJsonArray fromList(List<SimplifiedCustomer.PropertyBag> list) {
            if (list == null) {
                return null;
            } else {
                SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for (SimplifiedCustomer.PropertyBag object : list) {
                    array.addNode(fromObject(object));
                }
                return array;
            }
        }

    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<SimplifiedCustomer>> {
        @Override
        public List<SimplifiedCustomer> mapObject(SCRATCHJsonRootNode rootNode) {
            // Reads the root as a JSON array rather than an object, and toList turns each element
            // into one customer.
            return SimplifiedCustomerMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<SimplifiedCustomer> object) {
            // A null list makes fromList return null, so toString would throw; callers must pass a
            // list.
            return SimplifiedCustomerMapper.fromList(object).toString();
        }
    }}
