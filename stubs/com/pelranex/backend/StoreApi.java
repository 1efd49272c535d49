/*
 * Part of the stand-in for the app's backend servers (see BackendServer): the banner's store API,
 * over the stores of stores.json. GET /api/store/nearest (banner, cultureName, latitude, longitude,
 * radius in km) answers {"stores": [...]} with the banner's stores within the radius, nearest
 * first, each with its distanceToUser in km, or 404 when none is near; GET /api/store/getStoreByID
 * (cultureName, id) answers that store's details, or 404.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class StoreApi implements BackendServer.Api {

    private static final double EARTH_RADIUS_KM = 6371.0;

    private final JsonArray stores = BackendServer.data("stores").getAsJsonArray();

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        if (!exchange.method().equals("GET")) {
            return false;
        }
        switch (exchange.path()) {
            case "/api/store/nearest":
                nearest(exchange);
                return true;
            case "/api/store/getStoreByID":
                byId(exchange);
                return true;
            default:
                return false;
        }
    }

    private void nearest(BackendExchange exchange) throws IOException {
        Double latitude = number(exchange.query("latitude"));
        Double longitude = number(exchange.query("longitude"));
        Double radius = number(exchange.query("radius"));
        if (latitude == null || longitude == null || radius == null) {
            exchange.reply(400, null);
            return;
        }
        String banner = exchange.query("banner");
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : stores) {
            JsonObject store = element.getAsJsonObject();
            if (banner != null && !banner.equals(store.get("banner").getAsString())) {
                continue;
            }
            double distance = distanceKm(latitude, longitude, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
            if (distance <= radius) {
                near.add(summary(store, distance));
            }
        }
        if (near.isEmpty()) {
            exchange.reply(404, null);
            return;
        }
        near.sort(Comparator.comparingDouble(store -> store.get("distanceToUser").getAsDouble()));
        JsonArray list = new JsonArray();
        near.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("stores", list);
        exchange.reply(200, answer);
    }

    private void byId(BackendExchange exchange) throws IOException {
        String id = exchange.query("id");
        for (JsonElement element : stores) {
            JsonObject store = element.getAsJsonObject();
            if (store.get("id").getAsString().equals(id)) {
                exchange.reply(200, detail(store));
                return;
            }
        }
        exchange.reply(404, null);
    }

    /** The keys of the app's store summary (StoreMapper). */
    private static JsonObject summary(JsonObject store, double distance) {
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"id", "name", "number", "phoneNumber", "postalCode", "addressLine1", "addressLine2", "city", "latitude", "longitude"}) {
            summary.add(key, store.get(key));
        }
        summary.add("region", store.get("province"));
        summary.add("bannerType", store.get("banner"));
        summary.addProperty("distanceToUser", Math.round(distance * 100) / 100.0);
        return summary;
    }

    /** The keys of the app's store details (StoreDetailPelranexMapper). */
    private static JsonObject detail(JsonObject store) {
        JsonObject detail = store.deepCopy();
        detail.remove("banner");
        detail.add("displayName", detail.remove("name"));
        return detail;
    }

    static double distanceKm(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLatitude / 2) * Math.sin(dLatitude / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2)) * Math.sin(dLongitude / 2) * Math.sin(dLongitude / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }

    private static Double number(String value) {
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
