/*
 * Part of the stand-in for the app's backend servers (see OvertureApi): Overture shopping carts.
 * Each signed-in customer (a guest: each token) has one cart, kept in memory; lines are added,
 * changed through the whole cart the app sends back, and priced from the catalog.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class OvertureCarts implements BackendServer.Api {

    private final OvertureAccounts accounts;
    private final OvertureCatalog catalog;
    /** The cart of each customer id (a guest: its token). */
    final Map<String, JsonObject> carts = new ConcurrentHashMap<>();

    OvertureCarts(OvertureAccounts accounts, OvertureCatalog catalog) {
        this.accounts = accounts;
        this.catalog = catalog;
    }

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        String path = exchange.path();
        String method = exchange.method();
        if (method.equals("GET") && path.matches("/carts/[^/]+/cart/[^/]+")) {
            exchange.reply(200, cart(exchange, path.split("/")[2]));
        } else if (method.equals("PUT") && path.matches("/custom/cart/replace/[^/]+/[^/]*/[^/]+")) {
            // The cart follows the customer to the store given last.
            JsonObject cart = cart(exchange, path.split("/")[5]);
            cart.addProperty("scopeId", path.split("/")[6]);
            exchange.reply(200, priced(cart));
        } else if (method.equals("POST") && path.matches("/carts/[^/]+/all")) {
            // The customer's shopping lists: this stand-in keeps none but the cart.
            exchange.reply(200, new JsonArray());
        } else if (method.equals("POST") && path.matches("/carts/[^/]+/[^/]+/lineItems")) {
            JsonObject body = exchange.body().getAsJsonObject();
            JsonObject cart = cart(exchange, path.split("/")[2]);
            JsonObject product = catalog.product(OvertureAccounts.string(body, "productId"));
            if (product == null) {
                exchange.reply(404, OvertureAccounts.error("Unknown product"));
                return true;
            }
            JsonObject line = line(cart, product.get("id").getAsString());
            int quantity = body.get("quantity").getAsInt() + (line == null ? 0 : line.get("quantity").getAsInt());
            setQuantity(cart, product, quantity);
            exchange.reply(200, priced(cart));
        } else if (method.equals("PUT") && path.matches("/carts/[^/]+/[^/]+") && exchange.body().isJsonObject()) {
            // The whole cart back from the app: its lines and quantities are kept.
            JsonObject cart = cart(exchange, path.split("/")[2]);
            JsonArray lines = lines(cart);
            JsonObject sent = exchange.body().getAsJsonObject();
            JsonArray sentLines = sent.has("shipments") && sent.getAsJsonArray("shipments").size() > 0
                    ? sent.getAsJsonArray("shipments").get(0).getAsJsonObject().getAsJsonArray("lineItems") : new JsonArray();
            while (lines.size() > 0) {
                lines.remove(0);
            }
            for (JsonElement sentLine : sentLines) {
                JsonObject product = catalog.product(OvertureAccounts.string(sentLine.getAsJsonObject(), "productId"));
                if (product != null && sentLine.getAsJsonObject().get("quantity").getAsInt() > 0) {
                    setQuantity(cart, product, sentLine.getAsJsonObject().get("quantity").getAsInt());
                }
            }
            // And the contact and properties (order note, gift) it sets.
            for (String key : new String[]{"customer", "propertyBag"}) {
                if (sent.has(key) && sent.get(key).isJsonObject()) {
                    cart.add(key, sent.get(key));
                }
            }
            exchange.reply(200, priced(cart));
        } else {
            return false;
        }
        return true;
    }

    private JsonObject cart(BackendExchange exchange, String scope) {
        JsonObject customer = accounts.customer(exchange);
        String owner = customer != null ? customer.get("id").getAsString() : String.valueOf(exchange.header("X-Auth"));
        JsonObject cart = carts.computeIfAbsent(owner, key -> newCart(key, scope));
        if (customer != null && !cart.has("customer")) {
            // The customer's contact, which the pick-up details start from.
            JsonObject contact = new JsonObject();
            for (String[] keys : new String[][]{{"firstName", "firstName"}, {"lastName", "lastName"}, {"email", "email"}, {"phone", "phoneNumber"}}) {
                contact.addProperty(keys[0], OvertureAccounts.string(customer, keys[1]));
            }
            contact.addProperty("type", "Registered");
            cart.add("customer", contact);
        }
        return cart;
    }

    /** An empty cart of the customer at the store scope given. */
    static JsonObject newCart(String customerId, String scope) {
        JsonObject cart = new JsonObject();
        cart.addProperty("id", UUID.randomUUID().toString());
        cart.addProperty("name", "Default");
        cart.addProperty("customerId", customerId);
        cart.addProperty("scopeId", scope);
        cart.addProperty("cultureName", "en-CA");
        cart.addProperty("billingCurrency", "CAD");
        cart.addProperty("cartType", "Default");
        cart.addProperty("isShoppingCart", true);
        cart.addProperty("status", "Active");
        JsonObject shipment = new JsonObject();
        shipment.addProperty("id", UUID.randomUUID().toString());
        shipment.add("lineItems", new JsonArray());
        JsonArray shipments = new JsonArray();
        shipments.add(shipment);
        cart.add("shipments", shipments);
        return priced(cart);
    }

    private static JsonArray lines(JsonObject cart) {
        return cart.getAsJsonArray("shipments").get(0).getAsJsonObject().getAsJsonArray("lineItems");
    }

    private static JsonObject line(JsonObject cart, String productId) {
        for (JsonElement line : lines(cart)) {
            if (line.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    void setQuantity(JsonObject cart, JsonObject product, int quantity) {
        JsonObject line = line(cart, product.get("id").getAsString());
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", UUID.randomUUID().toString());
            line.addProperty("productId", product.get("id").getAsString());
            line.addProperty("sku", product.get("sku").getAsString());
            line.addProperty("catalogId", "IGA");
            line.addProperty("shipmentId", cart.getAsJsonArray("shipments").get(0).getAsJsonObject().get("id").getAsString());
            JsonObject summaryBag = new JsonObject();
            summaryBag.addProperty("BrandName", OvertureAccounts.string(product, "brand"));
            summaryBag.addProperty("Size", OvertureAccounts.string(product, "size"));
            summaryBag.addProperty("AdditionalInformation", OvertureAccounts.string(product, "brand"));
            summaryBag.addProperty("ProductImageFile", product.get("id").getAsString() + ".png");
            JsonObject summary = new JsonObject();
            summary.addProperty("displayName", product.get("name").getAsString());
            summary.add("propertyBag", summaryBag);
            line.add("productSummary", summary);
            JsonObject propertyBag = new JsonObject();
            propertyBag.addProperty("PrimaryParentCategoryId", catalog.primaryCategoryId(product));
            propertyBag.addProperty("FullDisplayName", product.get("name").getAsString());
            propertyBag.addProperty("ProductBrandName", OvertureAccounts.string(product, "brand"));
            propertyBag.addProperty("ProductSize", OvertureAccounts.string(product, "size"));
            propertyBag.addProperty("ProductAdditionalInformation", OvertureAccounts.string(product, "brand"));
            propertyBag.addProperty("ProductImageFile", product.get("id").getAsString() + ".png");
            propertyBag.addProperty("CustomerId", cart.get("customerId").getAsString());
            propertyBag.addProperty("CartName", cart.get("name").getAsString());
            propertyBag.addProperty("Scope", cart.get("scopeId").getAsString());
            line.add("propertyBag", propertyBag);
            lines(cart).add(line);
        }
        double price = OvertureCatalog.price(product);
        line.addProperty("quantity", quantity);
        line.addProperty("listPrice", product.get("price").getAsDouble());
        line.addProperty("defaultListPrice", product.get("price").getAsDouble());
        line.addProperty("currentPrice", price);
        line.addProperty("placedPrice", price);
        line.addProperty("total", Math.round(price * quantity * 100) / 100.0);
        line.addProperty("totalWithoutDiscount", Math.round(product.get("price").getAsDouble() * quantity * 100) / 100.0);
    }

    /** The cart with its item count and totals worked out from its lines. */
    static JsonObject priced(JsonObject cart) {
        double total = 0;
        int items = 0;
        for (JsonElement line : lines(cart)) {
            total += line.getAsJsonObject().get("total").getAsDouble();
            items += line.getAsJsonObject().get("quantity").getAsInt();
        }
        total = Math.round(total * 100) / 100.0;
        cart.addProperty("itemCount", items);
        for (String key : new String[]{"lineItemsTotal", "lineItemsTotalWithoutDiscount", "merchandiseTotal", "subTotal", "total"}) {
            cart.addProperty(key, total);
        }
        // A coupon applied takes its amount off the total, down to nothing (OvertureCoupons).
        double discount = Math.min(OvertureCoupons.discount(cart), total);
        cart.addProperty("discountTotal", discount);
        cart.addProperty("total", Math.round((total - discount) * 100) / 100.0);
        cart.getAsJsonArray("shipments").get(0).getAsJsonObject().addProperty("total", total);
        return cart;
    }
}
