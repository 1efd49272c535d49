/*
 * Converts a cart and every object nested in it between JSON nodes and the Cart interfaces, in
 * both directions, for single objects or lists. Reading enters at toObject, which copies scalar
 * keys with typed getters and hands each nested node or array to a static inner mapper. Those
 * mappers recurse the same way through shipments, line items and product summaries down to their
 * property bags, and each calls applyDefaults once its setters are done. Writing mirrors this with
 * fromObject and fromList over nodes from the shared JSON factory, using the same key strings,
 * which must stay paired for a round trip.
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
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;
import com.pelranex.model.carts.FulfillmentMethodMapper;
import com.pelranex.model.serializer.CartKeywordsDeserializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class CartMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Cart> {

    /**
     * Reads the root as a JSON object. A root holding an array of carts goes through ListMapper,
     * which calls getArray instead.
     */
    @Override
    public Cart mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Expects a non-null cart: fromObject returns null for a null cart, and toString is called
     * directly on that result.
     */
    @Override
    public String objectToString(Cart object) {
        return fromObject(object).toString();
    }

    /**
     * Builds a CartImpl from one cart object node, or returns null for a null node. Every key read
     * here has a matching write in the two-argument fromObject, with the same spelling and the
     * same JSON type, so a cart that is read and written back keeps its keys. Nested objects and
     * arrays go to the inner mappers below, so this method handles only the top level. The whole
     * tree under the cart is already built when applyDefaults runs at the end.
     */
    public static Cart toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CartImpl impl = new CartImpl();
        // Text keys go through getNullableString, numbers through getDouble or getInt, and flags
        // through getBoolean. If a key's getter changes, its setter in fromObject must change to
        // the same JSON type, or reads and writes will disagree.
        impl.setId(jsonNode.getNullableString("id"));
        // Nested objects are fetched with getJsonNode and passed straight to the inner mapper.
        // That mapper's own null check turns a null node into a null Customer, so no check is
        // needed here.
        impl.setCustomer(CustomerMapper.toObject(jsonNode.getJsonNode("customer")));
        impl.setCustomerId(jsonNode.getNullableString("customerId"));
        // Totals and discounts at this level are doubles copied as received. None of them is
        // computed here from the shipments or line items, so the cart totals and the nested
        // amounts disagree whenever the JSON does.
        impl.setDiscountTotal(jsonNode.getDouble("discountTotal"));
        impl.setCreated(jsonNode.getNullableString("created"));
        impl.setCreatedBy(jsonNode.getNullableString("createdBy"));
        impl.setTotal(jsonNode.getDouble("total"));
        impl.setShipmentLevelDiscountTotal(jsonNode.getDouble("shipmentLevelDiscountTotal"));
        impl.setSubTotal(jsonNode.getDouble("subTotal"));
        impl.setOrderLocation(OrderLocationMapper.toObject(jsonNode.getJsonNode("orderLocation")));
        impl.setName(jsonNode.getNullableString("name"));
        impl.setBillingCurrency(jsonNode.getNullableString("billingCurrency"));
        impl.setTaxTotal(jsonNode.getDouble("taxTotal"));
        impl.setAdditionalFeeTotal(jsonNode.getDouble("additionalFeeTotal"));
        impl.setAdjustmentTotal(jsonNode.getDouble("adjustmentTotal"));
        impl.setFulfillmentCost(jsonNode.getDouble("fulfillmentCost"));
        impl.setFulfillmentCostWithoutDiscount(jsonNode.getDouble("fulfillmentCostWithoutDiscount"));
        // itemCount is the only integer among the cart's own keys. It is read with getInt and
        // written back with setInt, and every other numeric key at this level is a double.
        impl.setItemCount(jsonNode.getInt("itemCount"));
        impl.setCartType(jsonNode.getNullableString("cartType"));
        impl.setStatus(jsonNode.getNullableString("status"));
        // isShoppingCart is a plain boolean read with getBoolean. The flags in the property bag
        // are different: they are whole nodes handed to BooleanAttributeMapper.
        impl.setIsShoppingCart(jsonNode.getBoolean("isShoppingCart"));
        impl.setFulfillmentLevelDiscountTotal(jsonNode.getDouble("fulfillmentLevelDiscountTotal"));
        impl.setCultureName(jsonNode.getNullableString("cultureName"));
        // Arrays go to each inner mapper's toList, which keeps JSON order. A null array leaves the
        // list null, while an empty shipments array gives an empty list that cannot be modified. A
        // two-element array gives shipments at index 0 and 1 in the same order.
        impl.setShipments(ShipmentMapper.toList(jsonNode.getJsonArray("shipments")));
        impl.setPayments(PaymentMapper.toList(jsonNode.getJsonArray("payments")));
        impl.setScopeId(jsonNode.getNullableString("scopeId"));
        impl.setLineItemsTotal(jsonNode.getDouble("lineItemsTotal"));
        impl.setLineItemLevelDiscount(jsonNode.getDouble("lineItemLevelDiscount"));
        impl.setLastModified(jsonNode.getNullableString("lastModified"));
        impl.setLastModifiedBy(jsonNode.getNullableString("lastModifiedBy"));
        // Shipment summaries carry only line items. Those are parsed by the same
        // LineItemDetailMapper that shipments use, so a change to the line item keys affects both
        // places.
        impl.setShipmentSummaries(ShipmentSummaryMapper.toList(jsonNode.getJsonArray("shipmentSummaries")));
        impl.setCoupons(CouponMapper.toList(jsonNode.getJsonArray("coupons")));
        impl.setMerchandiseTotal(jsonNode.getDouble("merchandiseTotal"));
        impl.setLineItemsTotalWithoutDiscount(jsonNode.getDouble("lineItemsTotalWithoutDiscount"));
        impl.setSubTotalDiscount(jsonNode.getDouble("subTotalDiscount"));
        // The property bag uses PascalCase keys such as OrderType, unlike the camelCase keys of
        // the cart itself. CartPropertyBagMapper owns that spelling.
        impl.setPropertyBag(CartPropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        // Prices are handled by ProductPriceResponseMapper, which is declared outside this class,
        // through the same toList and fromList pair used for the other arrays.
        impl.setPrices(ProductPriceResponseMapper.toList(jsonNode.getJsonArray("prices")));
        // applyDefaults is called last, after every setter including the nested lists, so it works
        // on the fully populated cart rather than on partly read fields.
        impl.applyDefaults();
        return impl;
    }

    /**
     * Converts a JSON array of carts element by element through toObject, keeping index order. A
     * null array returns null, not an empty list. The result is an unmodifiable view over a fresh
     * ArrayList, so callers cannot add or remove carts.
     */
    public static List<Cart> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<Cart> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Creates a new mutable node from the configured JSON factory on every call. When the cart is
     * null, that node is discarded and null is returned.
     */
    public static SCRATCHJsonNode fromObject(Cart object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills the caller's node in place and returns that same node, or returns null when the cart
     * is null. The node is checked before the cart, so a null node fails through Validate even
     * when the cart is null. Nested objects and arrays are written by the inner mappers into nodes
     * of their own, which are then attached under their keys.
     */
    public static SCRATCHJsonNode fromObject(Cart object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("id", object.id());
        // A null customer makes CustomerMapper.fromObject return null, and that null is what gets
        // passed to setJsonNode for the customer key.
        json.setJsonNode("customer", CustomerMapper.fromObject(object.customer()));
        json.setString("customerId", object.customerId());
        json.setDouble("discountTotal", object.discountTotal());
        json.setString("created", object.created());
        json.setString("createdBy", object.createdBy());
        json.setDouble("total", object.total());
        json.setDouble("shipmentLevelDiscountTotal", object.shipmentLevelDiscountTotal());
        json.setDouble("subTotal", object.subTotal());
        json.setJsonNode("orderLocation", OrderLocationMapper.fromObject(object.orderLocation()));
        json.setString("name", object.name());
        json.setString("billingCurrency", object.billingCurrency());
        json.setDouble("taxTotal", object.taxTotal());
        json.setDouble("additionalFeeTotal", object.additionalFeeTotal());
        json.setDouble("adjustmentTotal", object.adjustmentTotal());
        json.setDouble("fulfillmentCost", object.fulfillmentCost());
        json.setDouble("fulfillmentCostWithoutDiscount", object.fulfillmentCostWithoutDiscount());
        json.setInt("itemCount", object.itemCount());
        json.setString("cartType", object.cartType());
        json.setString("status", object.status());
        json.setBoolean("isShoppingCart", object.isShoppingCart());
        json.setDouble("fulfillmentLevelDiscountTotal", object.fulfillmentLevelDiscountTotal());
        json.setString("cultureName", object.cultureName());
        // Each list goes through the inner mapper's fromList. It returns null for a null list and
        // otherwise builds a new array with one node per element, in list order.
        json.setJsonArray("shipments", ShipmentMapper.fromList(object.shipments()));
        json.setJsonArray("payments", PaymentMapper.fromList(object.payments()));
        json.setString("scopeId", object.scopeId());
        json.setDouble("lineItemsTotal", object.lineItemsTotal());
        json.setDouble("lineItemLevelDiscount", object.lineItemLevelDiscount());
        json.setString("lastModified", object.lastModified());
        json.setString("lastModifiedBy", object.lastModifiedBy());
        json.setJsonArray("shipmentSummaries", ShipmentSummaryMapper.fromList(object.shipmentSummaries()));
        json.setJsonArray("coupons", CouponMapper.fromList(object.coupons()));
        json.setDouble("merchandiseTotal", object.merchandiseTotal());
        json.setDouble("lineItemsTotalWithoutDiscount", object.lineItemsTotalWithoutDiscount());
        json.setDouble("subTotalDiscount", object.subTotalDiscount());
        json.setJsonNode("propertyBag", CartPropertyBagMapper.fromObject(object.propertyBag()));
        json.setJsonArray("prices", ProductPriceResponseMapper.fromList(object.prices()));
        return json;
    }

    /**
     * Serializes each cart with the one-argument fromObject, so every element gets its own fresh
     * node. A null element yields a null node, which is handed to addNode as is. A null list
     * returns null.
     */
    public static SCRATCHJsonArray fromList(List<Cart> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Cart object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Adapts the list helpers to the HTTP bidirectional mapper base class for responses whose root
     * is an array of carts.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Cart>> {

        @Override
        public List<Cart> mapObject(SCRATCHJsonRootNode node) {
            // The root must hold an array. Its elements go through CartMapper.toList, which gives
            // an unmodifiable list of carts.
            return CartMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<Cart> object) {
            // Expects a non-null list, since fromList returns null for null and toString is then
            // called on that result.
            return CartMapper.fromList(object).toString();
        }
    }

    /**
     * Maps the cart's customer from six text keys, firstName through type, with no nested objects.
     * Each key is copied with getNullableString and written back with setString.
     */
    public static class CustomerMapper {
        public static Cart.Customer toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.CustomerImpl impl = new CartImpl.CustomerImpl();
            impl.setFirstName(jsonNode.getNullableString("firstName"));
            impl.setLastName(jsonNode.getNullableString("lastName"));
            impl.setMiddleName(jsonNode.getNullableString("middleName"));
            impl.setEmail(jsonNode.getNullableString("email"));
            impl.setPhone(jsonNode.getNullableString("phone"));
            impl.setType(jsonNode.getNullableString("type"));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Follows the same list rules as the cart level: order is preserved, a null array gives
         * null, and the result cannot be modified.
         */
        public static List<Cart.Customer> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.Customer> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Customer object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Requires a non-null target node, then writes the six customer keys with the same
         * spelling that toObject reads them with.
         */
        public static SCRATCHJsonNode fromObject(Cart.Customer object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("firstName", object.firstName());
            json.setString("lastName", object.lastName());
            json.setString("middleName", object.middleName());
            json.setString("email", object.email());
            json.setString("phone", object.phone());
            json.setString("type", object.type());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.Customer> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Customer object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps the cart's order location from three text keys: name, number and email. Both directions
     * copy strings only, with no conversion and no nested objects.
     */
    public static class OrderLocationMapper {
        public static Cart.OrderLocation toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.OrderLocationImpl impl = new CartImpl.OrderLocationImpl();
            impl.setName(jsonNode.getNullableString("name"));
            impl.setNumber(jsonNode.getNullableString("number"));
            impl.setEmail(jsonNode.getNullableString("email"));
            impl.applyDefaults();
            return impl;
        }

        public static List<Cart.OrderLocation> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.OrderLocation> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.OrderLocation object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Checks the node first, then returns null for a null location without writing anything to
         * the node.
         */
        public static SCRATCHJsonNode fromObject(Cart.OrderLocation object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("name", object.name());
            json.setString("number", object.number());
            json.setString("email", object.email());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.OrderLocation> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.OrderLocation object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps one shipment, the busiest level under the cart. Besides its own amounts, identifiers,
     * status and schedule strings, it hands fees, discounts and taxes to their list mappers. The
     * fulfillment method and address go to single-object mappers, and the line items go to
     * LineItemDetailMapper.
     */
    public static class ShipmentMapper {
        public static Cart.Shipment toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.ShipmentImpl impl = new CartImpl.ShipmentImpl();
            impl.setAmount(jsonNode.getDouble("amount"));
            // When getJsonArray yields null, AdditionalFeesMapper.toList returns an empty list
            // rather than null. So a parsed shipment's additionalFees is not null even when its
            // discounts and taxes are.
            impl.setAdditionalFees(AdditionalFeesMapper.toList(jsonNode.getJsonArray("additionalFees")));
            impl.setAdditionalFeeAmount(jsonNode.getDouble("additionalFeeAmount"));
            impl.setFulfillmentLocationType(jsonNode.getNullableString("fulfillmentLocationType"));
            impl.setFulfillmentLocationId(jsonNode.getNullableString("fulfillmentLocationId"));
            impl.setTrackingNumber(jsonNode.getNullableString("trackingNumber"));
            impl.setDiscounts(DiscountMapper.toList(jsonNode.getJsonArray("discounts")));
            impl.setTaxTotal(jsonNode.getDouble("taxTotal"));
            impl.setTaxes(TaxMapper.toList(jsonNode.getJsonArray("taxes")));
            impl.setAdjustmentAmount(jsonNode.getDouble("adjustmentAmount"));
            // Schedule, reservation, processing and delivery dates stay raw strings. Nothing here
            // parses or checks their format, so whatever text the JSON holds is kept and written
            // back unchanged.
            impl.setFulfillmentScheduledTimeEndDate(jsonNode.getNullableString("fulfillmentScheduledTimeEndDate"));
            impl.setTotal(jsonNode.getDouble("total"));
            impl.setFulfillmentScheduleMode(jsonNode.getNullableString("fulfillmentScheduleMode"));
            impl.setFulfillmentScheduleReservationDate(jsonNode.getNullableString("fulfillmentScheduleReservationDate"));
            impl.setId(jsonNode.getNullableString("id"));
            // FulfillmentMethodMapper comes from the carts package rather than being declared in
            // this class. It is called like the inner mappers: with the node from getJsonNode on
            // read, and with the shipment's method on write.
            impl.setFulfillmentMethod(FulfillmentMethodMapper.toObject(jsonNode.getJsonNode("fulfillmentMethod")));
            impl.setProcessingDate(jsonNode.getNullableString("processingDate"));
            // Addresses go through AddressMapper, which PaymentMapper also uses, so a shipment and
            // a payment share one address key layout.
            impl.setAddress(AddressMapper.toObject(jsonNode.getJsonNode("address")));
            impl.setStatus(jsonNode.getNullableString("status"));
            impl.setFulfillmentScheduledTimeBeginDate(jsonNode.getNullableString("fulfillmentScheduledTimeBeginDate"));
            impl.setFulfillmentScheduleReservationNumber(jsonNode.getNullableString("fulfillmentScheduleReservationNumber"));
            impl.setAdjustmentNote(jsonNode.getNullableString("adjustmentNote"));
            // Line items are the deepest branch here: each becomes a LineItemDetail with its own
            // fees, discounts, property bag and product summary.
            impl.setLineItems(LineItemDetailMapper.toList(jsonNode.getJsonArray("lineItems")));
            impl.setDiscountAmount(jsonNode.getDouble("discountAmount"));
            impl.setExpectedDeliveryDate(jsonNode.getNullableString("expectedDeliveryDate"));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Builds shipments in JSON order. A null array gives null rather than an empty list,
         * unlike the fee lists inside each shipment.
         */
        public static List<Cart.Shipment> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.Shipment> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Shipment object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes every key that toObject reads, each with the matching JSON type, after the usual
         * node check and null shortcut.
         */
        public static SCRATCHJsonNode fromObject(Cart.Shipment object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setDouble("amount", object.amount());
            // A fee list that came from a missing array is empty, so fromList writes an empty
            // array here. A null discounts or taxes list instead reaches setJsonArray as null. For
            // example, a shipment read without additionalFees is written back with additionalFees
            // as an empty array.
            json.setJsonArray("additionalFees", AdditionalFeesMapper.fromList(object.additionalFees()));
            json.setDouble("additionalFeeAmount", object.additionalFeeAmount());
            json.setString("fulfillmentLocationType", object.fulfillmentLocationType());
            json.setString("fulfillmentLocationId", object.fulfillmentLocationId());
            json.setString("trackingNumber", object.trackingNumber());
            json.setJsonArray("discounts", DiscountMapper.fromList(object.discounts()));
            json.setDouble("taxTotal", object.taxTotal());
            json.setJsonArray("taxes", TaxMapper.fromList(object.taxes()));
            json.setDouble("adjustmentAmount", object.adjustmentAmount());
            json.setString("fulfillmentScheduledTimeEndDate", object.fulfillmentScheduledTimeEndDate());
            json.setDouble("total", object.total());
            json.setString("fulfillmentScheduleMode", object.fulfillmentScheduleMode());
            json.setString("fulfillmentScheduleReservationDate", object.fulfillmentScheduleReservationDate());
            json.setString("id", object.id());
            json.setJsonNode("fulfillmentMethod", FulfillmentMethodMapper.fromObject(object.fulfillmentMethod()));
            json.setString("processingDate", object.processingDate());
            json.setJsonNode("address", AddressMapper.fromObject(object.address()));
            json.setString("status", object.status());
            json.setString("fulfillmentScheduledTimeBeginDate", object.fulfillmentScheduledTimeBeginDate());
            json.setString("fulfillmentScheduleReservationNumber", object.fulfillmentScheduleReservationNumber());
            json.setString("adjustmentNote", object.adjustmentNote());
            json.setJsonArray("lineItems", LineItemDetailMapper.fromList(object.lineItems()));
            json.setDouble("discountAmount", object.discountAmount());
            json.setString("expectedDeliveryDate", object.expectedDeliveryDate());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.Shipment> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Shipment object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps one payment from text identifiers, status and audit fields, a double amount, and three
     * nested objects: the address, the capture action and the payment method.
     */
    public static class PaymentMapper {
        public static Cart.Payment toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.PaymentImpl impl = new CartImpl.PaymentImpl();
            impl.setAddress(AddressMapper.toObject(jsonNode.getJsonNode("address")));
            impl.setAmount(jsonNode.getDouble("amount"));
            impl.setId(jsonNode.getNullableString("id"));
            impl.setPaymentStatus(jsonNode.getNullableString("paymentStatus"));
            impl.setShipmentId(jsonNode.getNullableString("shipmentId"));
            impl.setCreated(jsonNode.getNullableString("created"));
            impl.setLastModified(jsonNode.getNullableString("lastModified"));
            impl.setCreatedBy(jsonNode.getNullableString("createdBy"));
            impl.setLastModifiedBy(jsonNode.getNullableString("lastModifiedBy"));
            // billingAddressId is read as a separate text key. Nothing here links it to the nested
            // address object, so the two are kept independently.
            impl.setBillingAddressId(jsonNode.getNullableString("billingAddressId"));
            impl.setPaymentCaptureAction(PaymentCaptureActionMapper.toObject(jsonNode.getJsonNode("paymentCaptureAction")));
            // PaymentMethodMapper and AddressMapper are declared outside this class. They receive
            // the node from getJsonNode as returned, with no null check here.
            impl.setPaymentMethod(PaymentMethodMapper.toObject(jsonNode.getJsonNode("paymentMethod")));
            impl.applyDefaults();
            return impl;
        }

        public static List<Cart.Payment> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.Payment> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Payment object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes the payment in the same key order it is read. The nested address, capture action
         * and method are each serialized by their own mapper into a separate node.
         */
        public static SCRATCHJsonNode fromObject(Cart.Payment object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setJsonNode("address", AddressMapper.fromObject(object.address()));
            json.setDouble("amount", object.amount());
            json.setString("id", object.id());
            json.setString("paymentStatus", object.paymentStatus());
            json.setString("shipmentId", object.shipmentId());
            json.setString("created", object.created());
            json.setString("lastModified", object.lastModified());
            json.setString("createdBy", object.createdBy());
            json.setString("lastModifiedBy", object.lastModifiedBy());
            json.setString("billingAddressId", object.billingAddressId());
            json.setJsonNode("paymentCaptureAction", PaymentCaptureActionMapper.fromObject(object.paymentCaptureAction()));
            json.setJsonNode("paymentMethod", PaymentMethodMapper.fromObject(object.paymentMethod()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.Payment> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Payment object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps a shipment summary, whose only key is lineItems. It builds a ShipmentSummaryImpl, a
     * type outside CartImpl, unlike every other object built in this class.
     */
    public static class ShipmentSummaryMapper {
        public static Cart.ShipmentSummary toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            ShipmentSummaryImpl impl = new ShipmentSummaryImpl();
            impl.setLineItems(LineItemDetailMapper.toList(jsonNode.getJsonArray("lineItems")));
            impl.applyDefaults();
            return impl;
        }

        public static List<Cart.ShipmentSummary> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.ShipmentSummary> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.ShipmentSummary object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes only lineItems through LineItemDetailMapper.fromList, so a summary with a null
         * list passes null to setJsonArray for that key.
         */
        public static SCRATCHJsonNode fromObject(Cart.ShipmentSummary object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setJsonArray("lineItems", LineItemDetailMapper.fromList(object.lineItems()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.ShipmentSummary> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.ShipmentSummary object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps one applied coupon from six text keys, including mode and couponState, plus three
     * flags: active, consumed and deleted.
     */
    public static class CouponMapper {
        public static Cart.Coupon toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.CouponImpl impl = new CartImpl.CouponImpl();
            impl.setMode(jsonNode.getNullableString("mode"));
            impl.setCouponState(jsonNode.getNullableString("couponState"));
            impl.setCouponCode(jsonNode.getNullableString("couponCode"));
            impl.setId(jsonNode.getNullableString("id"));
            impl.setPromotionId(jsonNode.getNullableString("promotionId"));
            impl.setDisplayText(jsonNode.getNullableString("displayText"));
            // The three flags use plain getBoolean and setBoolean rather than
            // BooleanAttributeMapper, so in the JSON they are primitive booleans, not nested
            // nodes.
            impl.setIsActive(jsonNode.getBoolean("isActive"));
            impl.setHasBeenConsumed(jsonNode.getBoolean("hasBeenConsumed"));
            impl.setIsDeleted(jsonNode.getBoolean("isDeleted"));
            impl.applyDefaults();
            return impl;
        }

        public static List<Cart.Coupon> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.Coupon> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Coupon object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes the coupon after the node check. The nine keys match toObject one for one, so
         * adding a coupon field needs a line in both methods.
         */
        public static SCRATCHJsonNode fromObject(Cart.Coupon object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("mode", object.mode());
            json.setString("couponState", object.couponState());
            json.setString("couponCode", object.couponCode());
            json.setString("id", object.id());
            json.setString("promotionId", object.promotionId());
            json.setString("displayText", object.displayText());
            json.setBoolean("isActive", object.isActive());
            json.setBoolean("hasBeenConsumed", object.hasBeenConsumed());
            json.setBoolean("isDeleted", object.isDeleted());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.Coupon> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Coupon object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps the cart's property bag, whose keys are PascalCase, unlike the rest of the cart. Text
     * entries use getNullableString, and flag entries are nested nodes read by
     * BooleanAttributeMapper. Keywords takes its own path: through CartKeywordsDeserializer on
     * read and CartKeywordMapper on write.
     */
    public static class CartPropertyBagMapper {
        public static Cart.CartPropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.CartPropertyBagImpl impl = new CartImpl.CartPropertyBagImpl();
            impl.setOrderType(jsonNode.getNullableString("OrderType"));
            // Keywords is not read with getJsonArray. Instead, the parent node and the key are
            // passed to CartKeywordsDeserializer, and its result goes to setKeywords.
            impl.setKeywords(new CartKeywordsDeserializer().deserialize(jsonNode, "Keywords"));
            impl.setDisplayName(jsonNode.getNullableString("DisplayName"));
            impl.setPickerId(jsonNode.getNullableString("PickerId"));
            // Flags such as HadMultiplePayments are whole JSON nodes handed to
            // BooleanAttributeMapper, not primitive booleans. The same mapper's fromObject
            // produces the nodes written back with setJsonNode.
            impl.setHadMultiplePayments(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("HadMultiplePayments")));
            impl.setCommunicationLanguage(jsonNode.getNullableString("CommunicationLanguage"));
            impl.setOrderNote(jsonNode.getNullableString("OrderNote"));
            impl.setScope(jsonNode.getNullableString("Scope"));
            impl.setGiftOfTheWeek(jsonNode.getNullableString("GiftOfTheWeek"));
            impl.setIsPriorityOrder(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsPriorityOrder")));
            impl.setIncludesCustomProductAttributes(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IncludesCustomProductAttributes")));
            impl.setHaveLineItemsBeenRemoved(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("HaveLineItemsBeenRemoved")));
            impl.setGiftOfTheWeekCouponNumber(jsonNode.getNullableString("GiftOfTheWeekCouponNumber"));
            // GiftOfTheWeekMinimalAmount is kept as text, not a double, so it is copied as
            // received and never used in arithmetic here.
            impl.setGiftOfTheWeekMinimalAmount(jsonNode.getNullableString("GiftOfTheWeekMinimalAmount"));
            impl.setGiftOfTheWeekType(jsonNode.getNullableString("GiftOfTheWeekType"));
            impl.setFidelityCardNumber(jsonNode.getNullableString("FidelityCardNumber"));
            impl.setHadMultipleShipments(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("HadMultipleShipments")));
            impl.setIsActiveShoppingList(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsActiveShoppingList")));
            impl.setIsFirstCreditCardPayment(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsFirstCreditCardPayment")));
            impl.applyDefaults();
            return impl;
        }

        public static List<Cart.CartPropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.CartPropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.CartPropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(Cart.CartPropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("OrderType", object.orderType());
            // Keywords is written as a string holding the array's JSON text, not as a nested
            // array. For example, one keyword with displayName a and category b becomes a string
            // whose content is an array holding one object with those two keys. The null check
            // comes first because fromList returns null for a null list, and calling toString on
            // it would throw.
            json.setString("Keywords", object.keywords() == null ? null : CartKeywordMapper.fromList(object.keywords()).toString());
            json.setString("DisplayName", object.displayName());
            json.setString("PickerId", object.pickerId());
            json.setJsonNode("HadMultiplePayments", BooleanAttributeMapper.fromObject(object.hadMultiplePayments()));
            json.setString("CommunicationLanguage", object.communicationLanguage());
            json.setString("OrderNote", object.orderNote());
            json.setString("Scope", object.scope());
            json.setString("GiftOfTheWeek", object.giftOfTheWeek());
            json.setJsonNode("IsPriorityOrder", BooleanAttributeMapper.fromObject(object.isPriorityOrder()));
            json.setJsonNode("IncludesCustomProductAttributes", BooleanAttributeMapper.fromObject(object.includesCustomProductAttributes()));
            json.setJsonNode("HaveLineItemsBeenRemoved", BooleanAttributeMapper.fromObject(object.haveLineItemsBeenRemoved()));
            json.setString("GiftOfTheWeekCouponNumber", object.giftOfTheWeekCouponNumber());
            json.setString("GiftOfTheWeekMinimalAmount", object.giftOfTheWeekMinimalAmount());
            json.setString("GiftOfTheWeekType", object.giftOfTheWeekType());
            json.setString("FidelityCardNumber", object.fidelityCardNumber());
            json.setJsonNode("HadMultipleShipments", BooleanAttributeMapper.fromObject(object.hadMultipleShipments()));
            json.setJsonNode("IsActiveShoppingList", BooleanAttributeMapper.fromObject(object.isActiveShoppingList()));
            json.setJsonNode("IsFirstCreditCardPayment", BooleanAttributeMapper.fromObject(object.isFirstCreditCardPayment()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.CartPropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.CartPropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps a fee attached to a shipment or to a line item; both ShipmentMapper and
     * LineItemDetailMapper call it. A fee holds a double amount, text fields, a taxable flag and a
     * localizable displayName.
     */
    public static class AdditionalFeesMapper {
        public static Cart.Shipment.AdditionalFees toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.ShipmentImpl.AdditionalFeesImpl impl = new CartImpl.ShipmentImpl.AdditionalFeesImpl();
            impl.setAmount(jsonNode.getDouble("amount"));
            impl.setDescription(jsonNode.getNullableString("description"));
            // displayName is a nested node converted by LocalizableStringMapper, not a plain
            // string, even though description and name beside it are text.
            impl.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
            impl.setId(jsonNode.getNullableString("id"));
            impl.setCalculationRule(jsonNode.getNullableString("calculationRule"));
            impl.setName(jsonNode.getNullableString("name"));
            impl.setTaxable(jsonNode.getBoolean("taxable"));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Unlike every other toList in this class, a null array yields an empty immutable list,
         * not null. For example, a line item without additionalFees gets a list of size 0, and
         * writing it back through fromList emits an empty array.
         */
        public static List<Cart.Shipment.AdditionalFees> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return Collections.emptyList();
            }

            List<Cart.Shipment.AdditionalFees> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Shipment.AdditionalFees object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(Cart.Shipment.AdditionalFees object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setDouble("amount", object.amount());
            json.setString("description", object.description());
            json.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
            json.setString("id", object.id());
            json.setString("calculationRule", object.calculationRule());
            json.setString("name", object.name());
            json.setBoolean("taxable", object.taxable());
            return json;
        }

        /**
         * fromList still returns null for a null list, so the empty-list rule applies only to
         * reading.
         */
        public static SCRATCHJsonArray fromList(List<Cart.Shipment.AdditionalFees> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Shipment.AdditionalFees object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps a discount, used for both shipment and line item discounts. It holds a double amount
     * and text keys for the campaign, promotion, level and related object.
     */
    public static class DiscountMapper {
        public static Cart.Shipment.Discount toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.ShipmentImpl.DiscountImpl impl = new CartImpl.ShipmentImpl.DiscountImpl();
            impl.setAmount(jsonNode.getDouble("amount"));
            impl.setCampaignId(jsonNode.getNullableString("campaignId"));
            impl.setCampaignName(jsonNode.getNullableString("campaignName"));
            impl.setId(jsonNode.getNullableString("id"));
            impl.setDescription(jsonNode.getNullableString("description"));
            // level and relatedObjectId are copied as plain text. Nothing here checks that
            // relatedObjectId names a shipment or line item in the same cart.
            impl.setLevel(jsonNode.getNullableString("level"));
            impl.setRelatedObjectId(jsonNode.getNullableString("relatedObjectId"));
            impl.setPromotionId(jsonNode.getNullableString("promotionId"));
            impl.setPromotionName(jsonNode.getNullableString("promotionName"));
            impl.applyDefaults();
            return impl;
        }

        /**
         * A null discounts array gives null here. Code that reads shipments or line items must
         * therefore allow a null discounts list, unlike additionalFees.
         */
        public static List<Cart.Shipment.Discount> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.Shipment.Discount> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Shipment.Discount object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(Cart.Shipment.Discount object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setDouble("amount", object.amount());
            json.setString("campaignId", object.campaignId());
            json.setString("campaignName", object.campaignName());
            json.setString("id", object.id());
            json.setString("description", object.description());
            json.setString("level", object.level());
            json.setString("relatedObjectId", object.relatedObjectId());
            json.setString("promotionId", object.promotionId());
            json.setString("promotionName", object.promotionName());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.Shipment.Discount> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Shipment.Discount object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps a tax entry from text identifiers, a localizable displayName, doubles for percentage,
     * taxTotal and taxAmount, two shipping flags, and a list of line item ids.
     */
    public static class TaxMapper {
        public static Cart.Shipment.Tax toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.ShipmentImpl.TaxImpl impl = new CartImpl.ShipmentImpl.TaxImpl();
            impl.setId(jsonNode.getNullableString("id"));
            impl.setCode(jsonNode.getNullableString("code"));
            impl.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
            impl.setPercentage(jsonNode.getDouble("percentage"));
            impl.setTaxTotal(jsonNode.getDouble("taxTotal"));
            impl.setIsShippingTax(jsonNode.getBoolean("isShippingTax"));
            impl.setIsShippingFeeTax(jsonNode.getBoolean("isShippingFeeTax"));
            impl.setTaxAmount(jsonNode.getDouble("taxAmount"));
            impl.setTaxCategoryId(jsonNode.getNullableString("taxCategoryId"));
            impl.setTaxForShipmentId(jsonNode.getNullableString("taxForShipmentId"));
            // lineItemIds is a JSON array of strings. The SCRATCHJsonMapperImpl helper converts it
            // to a Java list, and stringListToJsonArray converts it back on write.
            impl.setLineItemIds(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("lineItemIds")));
            impl.applyDefaults();
            return impl;
        }

        public static List<Cart.Shipment.Tax> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.Shipment.Tax> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Shipment.Tax object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(Cart.Shipment.Tax object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("id", object.id());
            json.setString("code", object.code());
            json.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
            json.setDouble("percentage", object.percentage());
            json.setDouble("taxTotal", object.taxTotal());
            json.setBoolean("isShippingTax", object.isShippingTax());
            json.setBoolean("isShippingFeeTax", object.isShippingFeeTax());
            json.setDouble("taxAmount", object.taxAmount());
            json.setString("taxCategoryId", object.taxCategoryId());
            // taxForShipmentId and lineItemIds are written as received. Nothing checks that they
            // match the ids of shipments or line items in the same cart.
            json.setString("taxForShipmentId", object.taxForShipmentId());
            json.setJsonArray("lineItemIds", SCRATCHJsonMapperImpl.stringListToJsonArray(object.lineItemIds()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.Shipment.Tax> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Shipment.Tax object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps a single line item, the most detailed node under a shipment. Prices and totals are
     * doubles, quantity and placedQuantity are integers, identifiers and status are text, and
     * giftWrap is a flag. It also has four nested parts: fees, discounts, a property bag and a
     * product summary.
     */
    public static class LineItemDetailMapper {
        public static Cart.Shipment.LineItemDetail toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.ShipmentImpl.LineItemDetailImpl impl = new CartImpl.ShipmentImpl.LineItemDetailImpl();
            impl.setAdditionalFeeAmount(jsonNode.getDouble("additionalFeeAmount"));
            // Fees come back as an empty list when absent and discounts as null, the same
            // asymmetry as on shipments, since both levels reuse these two mappers.
            impl.setAdditionalFees(AdditionalFeesMapper.toList(jsonNode.getJsonArray("additionalFees")));
            impl.setDiscountAmount(jsonNode.getDouble("discountAmount"));
            impl.setDiscounts(DiscountMapper.toList(jsonNode.getJsonArray("discounts")));
            impl.setPlacedPrice(jsonNode.getDouble("placedPrice"));
            impl.setVariantId(jsonNode.getNullableString("variantId"));
            impl.setCatalogId(jsonNode.getNullableString("catalogId"));
            impl.setTotal(jsonNode.getDouble("total"));
            impl.setListPrice(jsonNode.getDouble("listPrice"));
            // quantity and placedQuantity are the only integers at this level. The prices around
            // them, such as listPrice, currentPrice and placedPrice, are doubles copied without
            // rounding or recomputation.
            impl.setQuantity(jsonNode.getInt("quantity"));
            impl.setCurrentPrice(jsonNode.getDouble("currentPrice"));
            impl.setProductId(jsonNode.getNullableString("productId"));
            impl.setShipmentId(jsonNode.getNullableString("shipmentId"));
            impl.setPlacedQuantity(jsonNode.getInt("placedQuantity"));
            impl.setSku(jsonNode.getNullableString("sku"));
            impl.setId(jsonNode.getNullableString("id"));
            impl.setTotalWithoutDiscount(jsonNode.getDouble("totalWithoutDiscount"));
            impl.setDefaultListPrice(jsonNode.getDouble("defaultListPrice"));
            impl.setGiftWrap(jsonNode.getBoolean("giftWrap"));
            impl.setGiftMessage(jsonNode.getNullableString("giftMessage"));
            impl.setStatus(jsonNode.getNullableString("status"));
            // The line item has two nested objects. LineItemPropertyBagMapper handles the
            // PascalCase extra attributes, and ProductSummaryMapper handles the product's name and
            // its own property bag.
            impl.setPropertyBag(LineItemPropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
            impl.setProductSummary(ProductSummaryMapper.toObject(jsonNode.getJsonNode("productSummary")));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Line items keep JSON order. Shipments and shipment summaries both call this method, so
         * its null-for-null rule holds in both places.
         */
        public static List<Cart.Shipment.LineItemDetail> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.Shipment.LineItemDetail> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Shipment.LineItemDetail object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes all line item keys. total, totalWithoutDiscount and the price fields are written
         * as stored, so a change to quantity made on the object does not update them here.
         */
        public static SCRATCHJsonNode fromObject(Cart.Shipment.LineItemDetail object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setDouble("additionalFeeAmount", object.additionalFeeAmount());
            json.setJsonArray("additionalFees", AdditionalFeesMapper.fromList(object.additionalFees()));
            json.setDouble("discountAmount", object.discountAmount());
            json.setJsonArray("discounts", DiscountMapper.fromList(object.discounts()));
            json.setDouble("placedPrice", object.placedPrice());
            json.setString("variantId", object.variantId());
            json.setString("catalogId", object.catalogId());
            json.setDouble("total", object.total());
            json.setDouble("listPrice", object.listPrice());
            json.setInt("quantity", object.quantity());
            json.setDouble("currentPrice", object.currentPrice());
            json.setString("productId", object.productId());
            json.setString("shipmentId", object.shipmentId());
            json.setInt("placedQuantity", object.placedQuantity());
            json.setString("sku", object.sku());
            json.setString("id", object.id());
            json.setDouble("totalWithoutDiscount", object.totalWithoutDiscount());
            json.setDouble("defaultListPrice", object.defaultListPrice());
            json.setBoolean("giftWrap", object.giftWrap());
            json.setString("giftMessage", object.giftMessage());
            json.setString("status", object.status());
            json.setJsonNode("propertyBag", LineItemPropertyBagMapper.fromObject(object.propertyBag()));
            json.setJsonNode("productSummary", ProductSummaryMapper.fromObject(object.productSummary()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.Shipment.LineItemDetail> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Shipment.LineItemDetail object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps how a payment is captured, from two text keys, paymentCaptureUrl and windowMode, with
     * no nested objects.
     */
    public static class PaymentCaptureActionMapper {
        public static Cart.Payment.PaymentCaptureAction toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.PaymentImpl.PaymentCaptureActionImpl impl = new CartImpl.PaymentImpl.PaymentCaptureActionImpl();
            impl.setPaymentCaptureUrl(jsonNode.getNullableString("paymentCaptureUrl"));
            impl.setWindowMode(jsonNode.getNullableString("windowMode"));
            impl.applyDefaults();
            return impl;
        }

        public static List<Cart.Payment.PaymentCaptureAction> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.Payment.PaymentCaptureAction> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Payment.PaymentCaptureAction object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Checks the node before the action, then writes both keys as text. A null action returns
         * null and leaves the node untouched.
         */
        public static SCRATCHJsonNode fromObject(Cart.Payment.PaymentCaptureAction object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("paymentCaptureUrl", object.paymentCaptureUrl());
            json.setString("windowMode", object.windowMode());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.Payment.PaymentCaptureAction> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Payment.PaymentCaptureAction object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps the line item's property bag, which, like the cart's, uses PascalCase keys. Most
     * entries are text. IsWeightedProduct, IncludeCustomProductAttributes and
     * IsAgeVerificationRequired are nested nodes for BooleanAttributeMapper, and FloorPlanOrder is
     * a nested node for IntegerAttributeMapper.
     */
    public static class LineItemPropertyBagMapper {
        public static Cart.Shipment.LineItemDetail.LineItemPropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl impl = new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl();
            impl.setScope(jsonNode.getNullableString("Scope"));
            impl.setIsWeightedProduct(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsWeightedProduct")));
            impl.setFullDisplayName(jsonNode.getNullableString("FullDisplayName"));
            impl.setCategoryId(jsonNode.getNullableString("CategoryId"));
            impl.setCategoryDisplayName(jsonNode.getNullableString("CategoryDisplayName"));
            impl.setPrimaryParentCategoryId(jsonNode.getNullableString("PrimaryParentCategoryId"));
            impl.setProductPlanogramCategory(jsonNode.getNullableString("ProductPlanogramCategory"));
            impl.setProductBrandName(jsonNode.getNullableString("ProductBrandName"));
            impl.setProductImageFile(jsonNode.getNullableString("ProductImageFile"));
            // CustomerId and CartName here are text copied per line item. Nothing ties them to the
            // cart's own customerId or name when reading.
            impl.setCustomerId(jsonNode.getNullableString("CustomerId"));
            impl.setCartName(jsonNode.getNullableString("CartName"));
            impl.setSubstitution(jsonNode.getNullableString("Substitution"));
            impl.setCustomerNote(jsonNode.getNullableString("CustomerNote"));
            impl.setProductAdditionalInformation(jsonNode.getNullableString("ProductAdditionalInformation"));
            impl.setProductSize(jsonNode.getNullableString("ProductSize"));
            impl.setIncludeCustomProductAttributes(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IncludeCustomProductAttributes")));
            impl.setIsAgeVerificationRequired(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsAgeVerificationRequired")));
            // FloorPlanOrder is the only value in this class read through IntegerAttributeMapper
            // rather than getInt, so in the JSON it is a nested node, not a number.
            impl.setFloorPlanOrder(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("FloorPlanOrder")));
            impl.applyDefaults();
            return impl;
        }

        public static List<Cart.Shipment.LineItemDetail.LineItemPropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.Shipment.LineItemDetail.LineItemPropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Shipment.LineItemDetail.LineItemPropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes the bag back with the same PascalCase keys. The attribute mappers turn each flag
         * and FloorPlanOrder into a node that is set under its key.
         */
        public static SCRATCHJsonNode fromObject(Cart.Shipment.LineItemDetail.LineItemPropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("Scope", object.scope());
            json.setJsonNode("IsWeightedProduct", BooleanAttributeMapper.fromObject(object.isWeightedProduct()));
            json.setString("FullDisplayName", object.fullDisplayName());
            json.setString("CategoryId", object.categoryId());
            json.setString("CategoryDisplayName", object.categoryDisplayName());
            json.setString("PrimaryParentCategoryId", object.primaryParentCategoryId());
            json.setString("ProductPlanogramCategory", object.productPlanogramCategory());
            json.setString("ProductBrandName", object.productBrandName());
            json.setString("ProductImageFile", object.productImageFile());
            json.setString("CustomerId", object.customerId());
            json.setString("CartName", object.cartName());
            json.setString("Substitution", object.substitution());
            json.setString("CustomerNote", object.customerNote());
            json.setString("ProductAdditionalInformation", object.productAdditionalInformation());
            json.setString("ProductSize", object.productSize());
            json.setJsonNode("IncludeCustomProductAttributes", BooleanAttributeMapper.fromObject(object.includeCustomProductAttributes()));
            json.setJsonNode("IsAgeVerificationRequired", BooleanAttributeMapper.fromObject(object.isAgeVerificationRequired()));
            json.setJsonNode("FloorPlanOrder", IntegerAttributeMapper.fromObject(object.floorPlanOrder()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.Shipment.LineItemDetail.LineItemPropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Shipment.LineItemDetail.LineItemPropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps the product summary of a line item: a displayName string and a nested property bag
     * handled by ProductSummaryPropertyBagMapper.
     */
    public static class ProductSummaryMapper {
        public static Cart.Shipment.LineItemDetail.ProductSummary toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl impl = new CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl();
            impl.setDisplayName(jsonNode.getNullableString("displayName"));
            impl.setPropertyBag(ProductSummaryPropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
            impl.applyDefaults();
            return impl;
        }

        public static List<Cart.Shipment.LineItemDetail.ProductSummary> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.Shipment.LineItemDetail.ProductSummary> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Shipment.LineItemDetail.ProductSummary object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes displayName and then the nested bag. A null bag gives null from its mapper, and
         * that null is passed to setJsonNode.
         */
        public static SCRATCHJsonNode fromObject(Cart.Shipment.LineItemDetail.ProductSummary object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("displayName", object.displayName());
            json.setJsonNode("propertyBag", ProductSummaryPropertyBagMapper.fromObject(object.propertyBag()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Cart.Shipment.LineItemDetail.ProductSummary> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Shipment.LineItemDetail.ProductSummary object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps the deepest object in the cart tree, reached through cart, shipment, line item and
     * product summary. Its keys are PascalCase. IsWeightedProduct is a nested node for
     * BooleanAttributeMapper, and the other five keys are text.
     */
    public static class ProductSummaryPropertyBagMapper {
        public static Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.ProductSummaryPropertyBagImpl impl = new CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.ProductSummaryPropertyBagImpl();
            impl.setIsWeightedProduct(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsWeightedProduct")));
            impl.setAdditionalInformation(jsonNode.getNullableString("AdditionalInformation"));
            impl.setSize(jsonNode.getNullableString("Size"));
            impl.setProductImageFile(jsonNode.getNullableString("ProductImageFile"));
            impl.setBrandName(jsonNode.getNullableString("BrandName"));
            impl.setPlanogramCategory(jsonNode.getNullableString("PlanogramCategory"));
            impl.applyDefaults();
            return impl;
        }

        public static List<Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes the six keys with the same spelling that toObject reads, after the usual node
         * check and null shortcut.
         */
        public static SCRATCHJsonNode fromObject(Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setJsonNode("IsWeightedProduct", BooleanAttributeMapper.fromObject(object.isWeightedProduct()));
            json.setString("AdditionalInformation", object.additionalInformation());
            json.setString("Size", object.size());
            json.setString("ProductImageFile", object.productImageFile());
            json.setString("BrandName", object.brandName());
            json.setString("PlanogramCategory", object.planogramCategory());
            return json;
        }

        /**
         * Serializes each bag into its own fresh node, in list order. A null list returns null.
         */
        public static SCRATCHJsonArray fromList(List<Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
