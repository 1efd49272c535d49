/*
 * Part of the stand-in for the app's backend servers (see OvertureApi): Overture checkout. Time
 * slots are computed from each store's opening hours (overture-checkout.json) for the days ahead
 * of today; a customer's reservation is kept and marks its slot as selected.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class OvertureCheckout implements BackendServer.Api {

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
        if (method.equals("GET") && path.matches("/custom/stores/[^/]+/timeslots/[^/]+")) {
            String customerId = path.split("/")[5];
            JsonObject hours = hours(exchange.query("storeId"), exchange.query("FullfilmentMethodType"));
            exchange.reply(hours == null ? 404 : 200, hours == null ? OvertureAccounts.error("No such fulfillment at this store") : slots(hours, reservations.get(customerId)));
        } else if (method.equals("POST") && path.matches("/custom/stores/[^/]+/reserveTimeSlot/[^/]+")) {
            String storeId = path.split("/")[3];
            JsonObject body = exchange.body().getAsJsonObject();
            JsonObject hours = hours(storeId, OvertureAccounts.string(body, "fullfilmentMethodType"));
            Instant begin = Instant.parse(OvertureAccounts.string(body, "beginDate"));
            if (hours == null || !offered(hours, begin)) {
                exchange.reply(400, OvertureAccounts.error("This time slot is not offered"));
                return true;
            }
            JsonObject reservation = new JsonObject();
            reservation.addProperty("storeId", storeId);
            reservation.addProperty("fullfilmentMethodType", OvertureAccounts.string(body, "fullfilmentMethodType"));
            reservation.addProperty("beginDate", begin.toString());
            reservation.addProperty("endDate", OvertureAccounts.string(body, "endDate"));
            reservation.addProperty("expirationDate", Instant.now().plus(data.get("reservationMinutes").getAsInt(), ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString());
            reservations.put(path.split("/")[5], reservation);
            exchange.reply(200, reservation);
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

    /** The hours of the store given by its id or number. */
    private JsonObject hours(String storeId, String fulfillmentMethod) {
        String number = storeId;
        for (JsonElement store : stores.getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get("id").getAsString().equals(storeId)) {
                number = store.getAsJsonObject().get("number").getAsString();
            }
        }
        JsonObject store = number == null ? null : data.getAsJsonObject("timeSlots").getAsJsonObject(number);
        return store == null || fulfillmentMethod == null ? null : store.getAsJsonObject(fulfillmentMethod);
    }

    /** The days from tomorrow on, each with the store's hours; a closed hour cannot be chosen. */
    private static JsonArray slots(JsonObject hours, JsonObject reservation) {
        JsonArray days = new JsonArray();
        for (int day = 1; day <= hours.get("days").getAsInt(); day++) {
            LocalDate date = LocalDate.now(ZoneOffset.UTC).plusDays(day);
            JsonArray slots = new JsonArray();
            boolean dateSelected = false;
            for (JsonElement range : hours.getAsJsonArray("hours")) {
                String start = range.getAsJsonArray().get(0).getAsString();
                JsonObject slot = new JsonObject();
                slot.addProperty("startTime", start);
                slot.addProperty("endTime", range.getAsJsonArray().get(1).getAsString());
                slot.addProperty("isSelectable", !closed(hours, start));
                boolean selected = reservation != null && reservation.get("beginDate").getAsString().equals(LocalDateTime.of(date, java.time.LocalTime.parse(start)).toInstant(ZoneOffset.UTC).toString());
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
    private static boolean offered(JsonObject hours, Instant begin) {
        for (JsonElement day : slots(hours, null)) {
            LocalDate date = LocalDate.parse(day.getAsJsonObject().get("date").getAsString());
            for (JsonElement slot : day.getAsJsonObject().getAsJsonArray("slots")) {
                JsonObject hour = slot.getAsJsonObject();
                if (hour.get("isSelectable").getAsBoolean()
                        && LocalDateTime.of(date, java.time.LocalTime.parse(hour.get("startTime").getAsString())).toInstant(ZoneOffset.UTC).equals(begin)) {
                    return true;
                }
            }
        }
        return false;
    }
}
