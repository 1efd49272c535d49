/*
 * Part of the stand-in for the app's backend servers (see OvertureApi): Overture coupons. A code is
 * looked up among the coupons of overture.json (an unknown one answers the state InvalidCoupon),
 * applied to the customer's cart, where a coupon in the state Ok takes its amount off the total
 * (OvertureCarts.priced), and removed from it.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class OvertureCoupons implements BackendServer.Api {

    private final JsonArray coupons;
    private final OvertureCarts carts;

    OvertureCoupons(JsonObject data, OvertureCarts carts) {
        coupons = data.getAsJsonArray("coupons");
        this.carts = carts;
    }

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        String path = exchange.path();
        String method = exchange.method();
        String code = path.substring(path.lastIndexOf('/') + 1);
        if (method.equals("GET") && path.matches("/custom/coupons/[^/]+")) {
            JsonObject coupon = coupon(code);
            if (coupon == null) {
                coupon = new JsonObject();
                coupon.addProperty("couponCode", code);
                coupon.addProperty("couponState", "InvalidCoupon");
            }
            exchange.reply(200, coupon);
        } else if (path.matches("/carts/[^/]+/[^/]+/[^/]+/coupons/[^/]+") && (method.equals("POST") || method.equals("DELETE"))) {
            JsonObject cart = carts.carts.get(path.split("/")[3]);
            JsonObject coupon = coupon(code);
            if (cart == null || method.equals("POST") && coupon == null) {
                exchange.reply(404, OvertureAccounts.error(cart == null ? "No such cart" : "Unknown coupon"));
                return true;
            }
            JsonArray applied = cart.has("coupons") ? cart.getAsJsonArray("coupons") : new JsonArray();
            for (int i = applied.size() - 1; i >= 0; i--) {
                if (OvertureAccounts.string(applied.get(i).getAsJsonObject(), "couponCode").equalsIgnoreCase(code)) {
                    applied.remove(i);
                }
            }
            if (method.equals("POST")) {
                applied.add(coupon);
            }
            cart.add("coupons", applied);
            exchange.reply(200, OvertureCarts.priced(cart));
        } else {
            return false;
        }
        return true;
    }

    private JsonObject coupon(String code) {
        for (JsonElement coupon : coupons) {
            if (OvertureAccounts.string(coupon.getAsJsonObject(), "couponCode").equalsIgnoreCase(code)) {
                return coupon.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** What the coupons of the cart in the state Ok take off. */
    static double discount(JsonObject cart) {
        double discount = 0;
        if (cart.has("coupons")) {
            for (JsonElement coupon : cart.getAsJsonArray("coupons")) {
                if (OvertureAccounts.string(coupon.getAsJsonObject(), "couponState").equals("Ok")) {
                    discount += coupon.getAsJsonObject().get("amount").getAsDouble();
                }
            }
        }
        return discount;
    }
}
