/*
 * Part of the stand-in for the app's backend servers (see BackendServer): the Overture commerce API
 * that the IGA and THRIFTY_FOODS banners call under {baseUrl}. The areas answer apart (start,
 * accounts, catalog, carts, orders, checkout time slots, home content) from the seed data
 * overture.json and what the app sends; sessions are tokens the app sends back in the X-Auth
 * header.
 */
package com.pelranex.backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class OvertureApi implements BackendServer.Api {

    final JsonObject data = BackendServer.data("overture").getAsJsonObject();
    final OvertureAccounts accounts = new OvertureAccounts(data);
    final OvertureCatalog catalog = new OvertureCatalog(data);
    final OvertureCarts carts = new OvertureCarts(accounts, catalog);
    private final List<BackendServer.Api> areas = Arrays.asList(new OvertureStart(data, accounts), accounts, catalog, carts,
            new OvertureOrders(data, accounts, catalog, carts),
            new OvertureCheckout(data, accounts, carts), new OvertureContent(data), new OvertureCoupons(data, carts));

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        for (BackendServer.Api area : areas) {
            if (area.handle(exchange)) {
                return true;
            }
        }
        return false;
    }
}
