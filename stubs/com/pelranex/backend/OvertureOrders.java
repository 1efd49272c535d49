/*
 * Part of the stand-in for the app's backend servers (see OvertureApi): Overture orders. The
 * signed-in customer's past orders from overture.json, newest first, a page at a time, and one
 * order by its number; each order's cart is priced from the catalog.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class OvertureOrders implements BackendServer.Api {

    private final JsonArray orders;
    private final JsonArray stores;
    private final OvertureAccounts accounts;
    private final OvertureCatalog catalog;
    private final OvertureCarts carts;

    OvertureOrders(JsonObject data, OvertureAccounts accounts, OvertureCatalog catalog, OvertureCarts carts) {
        this.orders = data.getAsJsonArray("orders");
        this.stores = data.getAsJsonArray("stores");
        this.accounts = accounts;
        this.catalog = catalog;
        this.carts = carts;
    }

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        String path = exchange.path();
        String method = exchange.method();
        boolean find = method.equals("POST") && path.matches("/orders/[^/]+/findComplete");
        boolean byNumber = method.equals("GET") && path.matches("/orders/[^/]+/byNumber/[^/]+");
        if (!find && !byNumber) {
            return false;
        }
        JsonObject customer = accounts.customer(exchange);
        if (customer == null) {
            exchange.reply(401, OvertureAccounts.error("Not signed in"));
            return true;
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement order : orders) {
            if (order.getAsJsonObject().get("customerId").getAsString().equals(customer.get("id").getAsString())) {
                mine.add(order(order.getAsJsonObject(), customer));
            }
        }
        if (byNumber) {
            String number = path.substring(path.lastIndexOf('/') + 1);
            for (JsonObject order : mine) {
                if (order.get("orderNumber").getAsString().equals(number)) {
                    exchange.reply(200, order);
                    return true;
                }
            }
            exchange.reply(404, OvertureAccounts.error("No such order"));
            return true;
        }
        mine.sort(Comparator.comparing((JsonObject order) -> order.get("created").getAsString()).reversed());
        JsonObject query = exchange.body().getAsJsonObject().getAsJsonObject("query");
        int start = query != null && query.has("startingIndex") ? query.get("startingIndex").getAsInt() : 0;
        int size = query != null && query.has("maximumItems") ? query.get("maximumItems").getAsInt() : mine.size();
        JsonArray results = new JsonArray();
        for (int i = start; i < Math.min(mine.size(), start + size); i++) {
            results.add(mine.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("totalCount", mine.size());
        exchange.reply(200, answer);
        return true;
    }

    private JsonObject order(JsonObject data, JsonObject customer) {
        JsonObject cart = OvertureCarts.newCart(customer.get("id").getAsString(), data.get("store").getAsString());
        for (JsonElement line : data.getAsJsonArray("lines")) {
            JsonObject product = catalog.product(line.getAsJsonObject().get("productId").getAsString());
            carts.setQuantity(cart, product, line.getAsJsonObject().get("quantity").getAsInt());
        }
        OvertureCarts.priced(cart);
        cart.addProperty("status", data.get("status").getAsString());
        JsonObject shipment = cart.getAsJsonArray("shipments").get(0).getAsJsonObject();
        shipment.addProperty("fulfillmentScheduledTimeBeginDate", data.get("created").getAsString());
        shipment.addProperty("fulfillmentLocationId", data.get("store").getAsString());
        for (JsonElement store : stores) {
            if (store.getAsJsonObject().get("number").getAsString().equals(data.get("store").getAsString())) {
                // The store the order is made at, named as Overture names it: number - name.
                JsonObject location = new JsonObject();
                location.addProperty("number", data.get("store").getAsString());
                location.addProperty("name", data.get("store").getAsString() + " - " + store.getAsJsonObject().get("name").getAsString());
                cart.add("orderLocation", location);
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", data.get("id").getAsString());
        order.addProperty("orderNumber", data.get("orderNumber").getAsString());
        order.addProperty("orderStatus", data.get("status").getAsString());
        order.addProperty("created", data.get("created").getAsString());
        order.addProperty("customerId", customer.get("id").getAsString());
        order.addProperty("customerName", customer.get("firstName").getAsString() + " " + customer.get("lastName").getAsString());
        order.addProperty("itemCount", cart.get("itemCount").getAsInt());
        order.addProperty("scopeId", data.get("store").getAsString());
        order.add("cart", cart);
        return order;
    }
}
