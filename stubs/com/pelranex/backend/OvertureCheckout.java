/*
 * Part of the stand-in for the app's backend servers (see OvertureApi): Overture checkout: the
 * customer's address book, each store's fulfillment methods, the cart's shipment and time slots. Time
 * slots are computed from each store's opening hours (overture-checkout.json) for the days ahead
 * of today; a customer's reservation is kept and marks its slot as selected. The payment steps
 * answer from the same file: the methods each store accepts, the cart's payments, the gifts of the week.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class OvertureCheckout implements BackendServer.Api {

    /** How Overture writes a date: in GMT, with seven fraction digits and the offset. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSxx");

    private final JsonObject data = BackendServer.data("overture-checkout").getAsJsonObject();
    private final JsonObject stores;
    private final OvertureAccounts accounts;
    private final OvertureCarts carts;
    /** The reservation of each customer id: storeId, method, beginDate, endDate (GMT), expiration. */
    final Map<String, JsonObject> reservations = new ConcurrentHashMap<>();

    OvertureCheckout(JsonObject stores, OvertureAccounts accounts, OvertureCarts carts) {
        this.stores = stores;
        this.accounts = accounts;
        this.carts = carts;
    }

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        String path = exchange.path();
        String method = exchange.method();
        if (payment(exchange, path, method)) {
            return true;
        }
        if (method.equals("GET") && path.matches("/custom/stores/[^/]+/timeslots/[^/]+")) {
            String customerId = path.split("/")[5];
            JsonObject hours = hours(exchange.query("storeId"), exchange.query("FullfilmentMethodType"));
            exchange.reply(hours == null ? 404 : 200, hours == null ? OvertureAccounts.error("No such fulfillment at this store") : slots(hours, zone(exchange.query("storeId")), reservations.get(customerId)));
        } else if (method.equals("POST") && path.matches("/custom/stores/[^/]+/reserveTimeSlot/[^/]+")) {
            String storeId = path.split("/")[3];
            JsonObject body = exchange.body().getAsJsonObject();
            JsonObject hours = hours(storeId, OvertureAccounts.string(body, "fullfilmentMethodType"));
            Instant begin = OffsetDateTime.parse(OvertureAccounts.string(body, "beginDate"), DATE).toInstant();
            if (hours == null || !offered(hours, zone(storeId), begin)) {
                exchange.reply(400, OvertureAccounts.error("This time slot is not offered"));
                return true;
            }
            JsonObject reservation = new JsonObject();
            reservation.addProperty("storeId", storeId);
            reservation.addProperty("fullfilmentMethodType", OvertureAccounts.string(body, "fullfilmentMethodType"));
            reservation.addProperty("beginDate", begin.toString());
            reservation.addProperty("endDate", OvertureAccounts.string(body, "endDate"));
            reservation.addProperty("expirationDate", DATE.format(OffsetDateTime.now(ZoneOffset.UTC).plusMinutes(data.get("reservationMinutes").getAsInt())));
            reservations.put(path.split("/")[5], reservation);
            JsonObject cart = carts.carts.get(path.split("/")[5]);
            if (cart != null) {
                // The cart's shipment is scheduled in the slot.
                JsonObject shipment = cart.getAsJsonArray("shipments").get(0).getAsJsonObject();
                shipment.addProperty("fulfillmentScheduledTimeBeginDate", OvertureAccounts.string(body, "beginDate"));
                shipment.addProperty("fulfillmentScheduledTimeEndDate", OvertureAccounts.string(body, "endDate"));
            }
            exchange.reply(200, reservation);
        } else if (method.equals("GET") && path.matches("/customers/[^/]+/addresses")) {
            JsonObject customer = accounts.customer(exchange);
            exchange.reply(customer == null ? 401 : 200, customer == null ? OvertureAccounts.error("Not signed in")
                    : customer.has("addresses") ? customer.get("addresses") : new JsonArray());
        } else if (method.equals("GET") && path.matches("/fulfillmentMethodTypes/[^/]+")) {
            JsonArray types = new JsonArray();
            methods(path.split("/")[2]).keySet().forEach(types::add);
            exchange.reply(200, types);
        } else if (method.equals("POST") && path.matches("/fulfillmentMethods/[^/]+/[^/]+/[^/]+")) {
            // The store's methods, each for the shipment of the customer's cart.
            JsonObject cart = carts.carts.get(path.split("/")[3]);
            JsonArray methods = new JsonArray();
            for (String type : methods(path.split("/")[2]).keySet()) {
                methods.add(fulfillment(type, cart == null ? null : cart.getAsJsonArray("shipments").get(0).getAsJsonObject().get("id").getAsString()));
            }
            exchange.reply(200, methods);
        } else if (method.equals("PUT") && path.matches("/carts/[^/]+/[^/]+/[^/]+/shipments/[^/]+")) {
            // The shipment takes the method, address and time chosen.
            JsonObject cart = carts.carts.get(path.split("/")[3]);
            JsonObject body = exchange.body().getAsJsonObject();
            JsonObject shipment = cart == null ? null : cart.getAsJsonArray("shipments").get(0).getAsJsonObject();
            if (shipment == null || !shipment.get("id").getAsString().equals(path.split("/")[6])) {
                exchange.reply(404, OvertureAccounts.error("No such shipment"));
                return true;
            }
            String type = OvertureAccounts.string(body, "fulfillmentMethodName");
            if (type != null) {
                shipment.add("fulfillmentMethod", fulfillment(type, shipment.get("id").getAsString()));
            }
            for (String key : new String[]{"fulfillmentLocationId", "fulfillmentLocationType", "fulfillmentScheduleMode", "fulfillmentScheduledTimeBeginDate", "fulfillmentScheduledTimeEndDate"}) {
                if (body.has(key)) {
                    shipment.add(key, body.get(key));
                }
            }
            if (body.has("shippingAddress")) {
                shipment.add("address", body.get("shippingAddress"));
            }
            exchange.reply(200, OvertureCarts.priced(cart));
        } else if (method.equals("POST") && path.matches("/carts/[^/]+/[^/]+/[^/]+/completeCheckout")) {
            // The order is placed from the cart's lines (kept among the customer's orders, with
            // its reserved time) and the customer starts a new cart.
            String customerId = path.split("/")[3];
            JsonObject cart = carts.carts.get(customerId);
            JsonObject reservation = reservations.get(customerId);
            if (cart == null || cart.getAsJsonArray("shipments").get(0).getAsJsonObject().getAsJsonArray("lineItems").size() == 0) {
                exchange.reply(400, OvertureAccounts.error("The cart is empty"));
                return true;
            }
            if (reservation == null) {
                exchange.reply(400, OvertureAccounts.error("No time slot reserved"));
                return true;
            }
            JsonArray orders = stores.getAsJsonArray("orders");
            JsonObject placed = new JsonObject();
            placed.addProperty("id", "o-" + (orders.size() + 1));
            placed.addProperty("orderNumber", "IGA-" + (100300 + orders.size() + 1));
            placed.addProperty("customerId", customerId);
            placed.addProperty("store", path.split("/")[2]);
            placed.addProperty("status", "New");
            placed.addProperty("created", DATE.format(OffsetDateTime.now(ZoneOffset.UTC)));
            JsonArray lines = new JsonArray();
            for (JsonElement item : cart.getAsJsonArray("shipments").get(0).getAsJsonObject().getAsJsonArray("lineItems")) {
                JsonObject line = new JsonObject();
                line.addProperty("productId", item.getAsJsonObject().get("productId").getAsString());
                line.addProperty("quantity", item.getAsJsonObject().get("quantity").getAsInt());
                lines.add(line);
            }
            placed.add("lines", lines);
            orders.add(placed);
            JsonObject order = new JsonObject();
            order.addProperty("id", placed.get("id").getAsString());
            order.addProperty("orderNumber", placed.get("orderNumber").getAsString());
            order.addProperty("orderStatus", "New");
            order.addProperty("created", placed.get("created").getAsString());
            order.addProperty("customerId", customerId);
            order.addProperty("itemCount", cart.get("itemCount").getAsInt());
            order.addProperty("scopeId", placed.get("store").getAsString());
            order.add("cart", cart);
            carts.carts.remove(customerId);
            reservations.remove(customerId);
            exchange.reply(200, order);
        } else if (method.equals("GET") && path.equals("/fulfillmentLocations/slots/reservation")) {
            JsonObject customer = accounts.customer(exchange);
            JsonObject reservation = customer == null ? null : reservations.get(customer.get("id").getAsString());
            JsonObject answer = new JsonObject();
            if (reservation != null) {
                answer.addProperty("expirationDate", reservation.get("expirationDate").getAsString());
            }
            exchange.reply(200, answer);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The payment calls: the accepted methods by id, a store's methods of one provider and its
     * providers, the online provider's settings, the cart's payments and the gifts of the week.
     */
    private boolean payment(BackendExchange exchange, String path, String method) throws IOException {
        JsonObject payment = data.getAsJsonObject("payment");
        if (method.equals("POST") && path.matches("/customProfiles/[^/]+/AcceptedPaymentMethod/byIds")) {
            JsonArray ids = exchange.body().getAsJsonObject().getAsJsonArray("ids");
            JsonArray accepted = new JsonArray();
            for (JsonElement candidate : payment.getAsJsonArray("acceptedPaymentMethods")) {
                if (ids != null && ids.contains(candidate.getAsJsonObject().get("id"))) {
                    accepted.add(candidate);
                }
            }
            exchange.reply(200, accepted);
        } else if (method.equals("POST") && path.matches("/carts/[^/]+/[^/]+/[^/]+/[^/]+/paymentMethods")) {
            // The store's methods paid through the provider named (OnlineMobile, Uponreception).
            JsonArray methods = new JsonArray();
            for (JsonElement candidate : payment.getAsJsonArray("methods")) {
                if (candidate.getAsJsonObject().get("paymentProviderName").getAsString().equalsIgnoreCase(path.split("/")[5])) {
                    methods.add(candidate);
                }
            }
            replyAtStore(exchange, path.split("/")[2], methods);
        } else if (method.equals("GET") && path.matches("/providers/[^/]+/payment")) {
            // The providers of the store's methods.
            JsonArray providers = new JsonArray();
            for (JsonElement candidate : payment.getAsJsonArray("methods")) {
                JsonObject provider = new JsonObject();
                provider.addProperty("id", "pp-" + candidate.getAsJsonObject().get("paymentProviderName").getAsString());
                provider.addProperty("name", candidate.getAsJsonObject().get("paymentProviderName").getAsString());
                if (!providers.contains(provider)) {
                    providers.add(provider);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("paymentProviders", providers);
            replyAtStore(exchange, path.split("/")[2], answer);
        } else if (method.equals("GET") && path.matches("/custom/singleUseToken/[^/]+/settings")) {
            // The card tokenization settings of the store's merchant account.
            JsonObject settings = payment.getAsJsonObject("settings").deepCopy();
            settings.addProperty("merchantAccountNumber", path.split("/")[3]);
            replyAtStore(exchange, path.split("/")[3], settings);
        } else if (path.matches("/carts/[^/]+/[^/]+/[^/]+/sobeyspayments(/[^/]+)?")) {
            // Creating a payment (POST) adds it to the cart; updating one (PUT) changes its method.
            JsonObject cart = carts.carts.get(path.split("/")[3]);
            JsonObject body = exchange.body().getAsJsonObject();
            JsonObject chosen = null;
            for (JsonElement candidate : payment.getAsJsonArray("methods")) {
                if (candidate.getAsJsonObject().get("id").getAsString().equals(OvertureAccounts.string(body, "paymentMethodId"))
                        && candidate.getAsJsonObject().get("paymentProviderName").getAsString().equalsIgnoreCase(OvertureAccounts.string(body, "paymentProviderName"))) {
                    chosen = candidate.getAsJsonObject();
                }
            }
            if (cart == null || chosen == null) {
                exchange.reply(404, OvertureAccounts.error(cart == null ? "No such cart" : "No such payment method"));
                return true;
            }
            if (!cart.has("payments")) {
                cart.add("payments", new JsonArray());
            }
            JsonObject paid = null;
            if (method.equals("POST")) {
                paid = new JsonObject();
                paid.addProperty("id", UUID.randomUUID().toString());
                paid.addProperty("paymentStatus", "New");
                cart.getAsJsonArray("payments").add(paid);
            }
            for (JsonElement candidate : cart.getAsJsonArray("payments")) {
                if (path.endsWith("/" + candidate.getAsJsonObject().get("id").getAsString())) {
                    paid = candidate.getAsJsonObject();
                }
            }
            if (paid == null) {
                exchange.reply(404, OvertureAccounts.error("No such payment"));
                return true;
            }
            paid.addProperty("amount", cart.get("total").getAsDouble());
            paid.add("paymentMethod", chosen);
            paid.add("address", body.get("billingAddress"));
            exchange.reply(200, OvertureCarts.priced(cart));
        } else if (method.equals("GET") && path.matches("/custom/giftOfTheWeek/[^/]+/[^/]+")) {
            // The week's gifts; one is within reach once the customer's cart reaches its amount.
            JsonObject cart = carts.carts.get(path.split("/")[4]);
            JsonArray gifts = new JsonArray();
            for (JsonElement candidate : data.getAsJsonArray("gifts")) {
                JsonObject gift = candidate.getAsJsonObject().deepCopy();
                gift.addProperty("isEligible", cart != null && cart.get("total").getAsDouble() >= gift.get("minimalAmountRequired").getAsDouble());
                gifts.add(gift);
            }
            replyAtStore(exchange, path.split("/")[3], gifts);
        } else {
            return false;
        }
        return true;
    }

    /** Answers for the store of that number, or that there is no such store. */
    private void replyAtStore(BackendExchange exchange, String storeNumber, Object answer) throws IOException {
        for (JsonElement store : stores.getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get("number").getAsString().equals(storeNumber)) {
                exchange.reply(200, answer);
                return;
            }
        }
        exchange.reply(404, OvertureAccounts.error("No such store"));
    }

    /** The fulfillment methods (by type) of the store given by its id or number. */
    private JsonObject methods(String storeId) {
        JsonObject methods = data.getAsJsonObject("timeSlots").getAsJsonObject(number(storeId));
        return methods == null ? new JsonObject() : methods;
    }

    /** A fulfillment method of that type for the shipment given. */
    private static JsonObject fulfillment(String type, String shipmentId) {
        JsonObject fulfillment = new JsonObject();
        fulfillment.addProperty("id", "fm-" + type);
        fulfillment.addProperty("name", type);
        fulfillment.add("displayName", OvertureCatalog.localized(type));
        fulfillment.addProperty("shippingProviderId", "sp-" + type);
        fulfillment.addProperty("cost", type.equals("Delivery") ? 5.0 : 0.0);
        fulfillment.addProperty("shipmentId", shipmentId);
        fulfillment.addProperty("isAvailable", true);
        fulfillment.addProperty("type", type);
        return fulfillment;
    }

    /** The time zone of the store given by its id or number (its slots' hours are local). */
    private ZoneId zone(String storeId) {
        String number = number(storeId);
        for (JsonElement store : stores.getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get("number").getAsString().equals(number) && store.getAsJsonObject().has("timeZone")) {
                return ZoneId.of(store.getAsJsonObject().get("timeZone").getAsString());
            }
        }
        return ZoneOffset.UTC;
    }

    private String number(String storeId) {
        for (JsonElement store : stores.getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get("id").getAsString().equals(storeId)) {
                return store.getAsJsonObject().get("number").getAsString();
            }
        }
        return storeId;
    }

    /** The hours of the store given by its id or number. */
    private JsonObject hours(String storeId, String fulfillmentMethod) {
        String number = storeId == null ? null : number(storeId);
        JsonObject store = number == null ? null : data.getAsJsonObject("timeSlots").getAsJsonObject(number);
        return store == null || fulfillmentMethod == null ? null : store.getAsJsonObject(fulfillmentMethod);
    }

    /** The days from tomorrow on, each with the store's hours; a closed hour cannot be chosen. */
    private static JsonArray slots(JsonObject hours, ZoneId zone, JsonObject reservation) {
        JsonArray days = new JsonArray();
        for (int day = 1; day <= hours.get("days").getAsInt(); day++) {
            LocalDate date = LocalDate.now(zone).plusDays(day);
            JsonArray slots = new JsonArray();
            boolean dateSelected = false;
            for (JsonElement range : hours.getAsJsonArray("hours")) {
                String start = range.getAsJsonArray().get(0).getAsString();
                JsonObject slot = new JsonObject();
                slot.addProperty("startTime", start);
                slot.addProperty("endTime", range.getAsJsonArray().get(1).getAsString());
                slot.addProperty("isSelectable", !closed(hours, start));
                boolean selected = reservation != null && reservation.get("beginDate").getAsString().equals(LocalDateTime.of(date, java.time.LocalTime.parse(start)).atZone(zone).toInstant().toString());
                slot.addProperty("isSelected", selected);
                dateSelected |= selected;
                slots.add(slot);
            }
            JsonObject timeSlot = new JsonObject();
            timeSlot.addProperty("date", date.toString());
            timeSlot.addProperty("isSelectable", true);
            timeSlot.addProperty("isSelected", dateSelected);
            timeSlot.addProperty("isInCurrentPeriod", true);
            timeSlot.add("slots", slots);
            days.add(timeSlot);
        }
        return days;
    }

    private static boolean closed(JsonObject hours, String start) {
        return hours.has("closedHours") && hours.getAsJsonArray("closedHours").toString().contains("\"" + start + "\"");
    }

    /** Whether the slot beginning then is one of the store's open hours in the days offered. */
    private static boolean offered(JsonObject hours, ZoneId zone, Instant begin) {
        for (JsonElement day : slots(hours, zone, null)) {
            LocalDate date = LocalDate.parse(day.getAsJsonObject().get("date").getAsString());
            for (JsonElement slot : day.getAsJsonObject().getAsJsonArray("slots")) {
                JsonObject hour = slot.getAsJsonObject();
                if (hour.get("isSelectable").getAsBoolean()
                        && LocalDateTime.of(date, java.time.LocalTime.parse(hour.get("startTime").getAsString())).atZone(zone).toInstant().equals(begin)) {
                    return true;
                }
            }
        }
        return false;
    }
}
