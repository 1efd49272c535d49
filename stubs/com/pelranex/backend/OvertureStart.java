/*
 * Part of the stand-in for the app's backend servers (see OvertureApi): what the Overture app
 * reads when it starts. The kill-switch file (served under /killswitch, which the settings point
 * at through another host name, as the file lies on another host), the server diagnostic, the
 * banner's mobile settings, the stores (by number, by id and the nearest to a point) and the
 * signed-in customer's store.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class OvertureStart implements BackendServer.Api {

    private final JsonObject data;
    private final OvertureAccounts accounts;

    OvertureStart(JsonObject data, OvertureAccounts accounts) {
        this.data = data;
        this.accounts = accounts;
    }

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        String path = exchange.path();
        if (!exchange.method().equals("GET")) {
            return false;
        }
        if (path.startsWith("/killswitch/")) {
            // The API is served by this same server, under the address the app was started with.
            String host = exchange.header("Host");
            JsonObject file = data.getAsJsonObject("killSwitch").deepCopy();
            file.addProperty("endpointUrl", "http://127.0.0.1" + host.substring(host.lastIndexOf(':')));
            exchange.reply(200, file);
        } else if (path.equals("/diagnostic/basic")) {
            JsonObject diagnostic = new JsonObject();
            diagnostic.addProperty("serverDateTime", java.time.Instant.now().toString());
            exchange.reply(200, diagnostic);
        } else if (path.startsWith("/custom/settings/mobile/")) {
            JsonElement settings = data.getAsJsonObject("settings").get(path.substring("/custom/settings/mobile/".length()));
            if (settings == null) {
                exchange.reply(404, null);
                return true;
            }
            // Image paths are under this server.
            JsonObject answer = settings.getAsJsonObject().deepCopy();
            for (String key : settings.getAsJsonObject().keySet()) {
                if (key.endsWith("Path")) {
                    answer.addProperty(key, "http://" + exchange.header("Host") + answer.get(key).getAsString());
                }
            }
            exchange.reply(200, answer);
        } else if (path.matches("/custom/stores/[^/]+/nearest")) {
            nearest(exchange);
        } else if (path.matches("/custom/stores/[^/]+/default")) {
            // The signed-in customer's store: the one last connected to.
            JsonObject customer = accounts.customer(exchange);
            String number = customer == null || !customer.has("propertyBag") ? "" : OvertureAccounts.string(customer.getAsJsonObject("propertyBag"), "LastConnectionStoreNumber");
            if (number.isEmpty()) {
                exchange.reply(404, OvertureAccounts.error("No favourite store"));
            } else {
                JsonObject answer = new JsonObject();
                answer.addProperty("storeId", number);
                exchange.reply(200, answer);
            }
        } else if (path.matches("/stores/[^/]+/byNumber/[^/]+")) {
            JsonObject store = store("number", path.substring(path.lastIndexOf('/') + 1));
            exchange.reply(store == null ? 404 : 200, store);
        } else if (path.matches("/stores/[^/]+/[^/]+")) {
            JsonObject store = store("id", path.substring(path.lastIndexOf('/') + 1));
            exchange.reply(store == null ? 404 : 200, store);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The stores within the radius (km) of the point, nearest first and at most maximumItems, each
     * as the app's store summary (StoreMapper) with its distanceToUser in km.
     */
    private void nearest(BackendExchange exchange) throws IOException {
        double latitude = Double.parseDouble(exchange.query("latitude"));
        double longitude = Double.parseDouble(exchange.query("longitude"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("stores")) {
            JsonObject store = element.getAsJsonObject();
            if (!store.has("fulfillmentLocation")) {
                continue;
            }
            JsonObject address = store.getAsJsonObject("fulfillmentLocation").getAsJsonArray("addresses").get(0).getAsJsonObject();
            double distance = StoreApi.distanceKm(latitude, longitude, address.get("latitude").getAsDouble(), address.get("longitude").getAsDouble());
            if (distance <= Double.parseDouble(exchange.query("radius"))) {
                JsonObject summary = new JsonObject();
                for (String key : new String[]{"id", "number", "name", "phoneNumber", "scopeId", "supportDelivery"}) {
                    summary.add(key, store.get(key));
                }
                for (String[] keys : new String[][]{{"line1", "addressLine1"}, {"city", "city"}, {"regionCode", "region"},
                        {"postalCode", "postalCode"}, {"latitude", "latitude"}, {"longitude", "longitude"}}) {
                    summary.add(keys[1], address.get(keys[0]));
                }
                summary.addProperty("isOnlineCommerceEnabled", true);
                summary.addProperty("distanceToUser", Math.round(distance * 100) / 100.0);
                near.add(summary);
            }
        }
        near.sort(Comparator.comparingDouble(store -> store.get("distanceToUser").getAsDouble()));
        JsonArray stores = new JsonArray();
        near.stream().limit(Long.parseLong(exchange.query("maximumItems"))).forEach(stores::add);
        JsonObject answer = new JsonObject();
        answer.add("stores", stores);
        exchange.reply(200, answer);
    }

    JsonObject store(String key, String value) {
        for (JsonElement store : data.getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get(key).getAsString().equals(value)) {
                return store.getAsJsonObject();
            }
        }
        return null;
    }
}
