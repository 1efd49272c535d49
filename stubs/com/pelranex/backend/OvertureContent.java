/*
 * Part of the stand-in for the app's backend servers (see OvertureApi): what the Overture home
 * screen shows. The week's specials (the products of overture.json on sale) and the recipes of
 * the week, the weekly menu and the home carousel.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class OvertureContent implements BackendServer.Api {

    private final JsonArray products;
    private final JsonArray recipes;

    OvertureContent(JsonObject data) {
        products = data.getAsJsonArray("products");
        recipes = data.getAsJsonArray("recipes");
    }

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        String path = exchange.path();
        if (!exchange.method().equals("GET")) {
            return false;
        }
        if (path.matches("/custom/products/[^/]+/[^/]+/weekspecials")) {
            JsonArray documents = new JsonArray();
            for (JsonElement product : products) {
                if (product.getAsJsonObject().has("salePrice")) {
                    documents.add(OvertureCatalog.document(product.getAsJsonObject()));
                }
            }
            JsonObject search = new JsonObject();
            search.add("documents", documents);
            search.add("facets", new JsonArray());
            search.addProperty("totalCount", documents.size());
            search.addProperty("startIndex", 0);
            JsonObject answer = new JsonObject();
            answer.add("products", search);
            exchange.reply(200, answer);
        } else if (path.matches("/custom/recipe/[^/]+/recipeslight(home|weeklymenu|week)")) {
            JsonObject answer = new JsonObject();
            answer.add("recipes", recipes);
            exchange.reply(200, answer);
        } else {
            return false;
        }
        return true;
    }
}
