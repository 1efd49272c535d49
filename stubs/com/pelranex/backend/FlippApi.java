/*
 * Part of the stand-in for the app's backend servers (see BackendServer): Flipp's FlyerKit API
 * under /flyerkit/v1/, which lists the publications (flyers) of one store and the products of one
 * publication, from flyers.json. The flyers' pictures are paths under /images/, which the content
 * API serves.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

final class FlippApi implements BackendServer.Api {

    private static final String PUBLICATIONS = "/flyerkit/v1/publications/";
    private static final String PUBLICATION = "/flyerkit/v1/publication/";
    private static final String[] PICTURES = {"thumbnail_image_url", "first_page_thumbnail_400h_url", "first_page_thumbnail_2000h_url"};

    /** Each publication with its store codes and its products. */
    private final JsonArray publications = BackendServer.data("flyers").getAsJsonObject().getAsJsonArray("publications");

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        String path = exchange.path();
        if (!exchange.method().equals("GET") || !(path.startsWith(PUBLICATIONS) || path.startsWith(PUBLICATION) && path.endsWith("/products"))) {
            return false;
        }
        if (exchange.query("access_token") == null) {
            exchange.reply(401, null);
            return true;
        }
        if (path.startsWith(PUBLICATIONS)) {
            String storeCode = exchange.query("store_code");
            if (storeCode == null) {
                exchange.reply(400, null);
                return true;
            }
            exchange.reply(200, publicationsOf(storeCode, "http://" + exchange.header("Host")));
        } else {
            JsonObject publication = publication(path.substring(PUBLICATION.length(), path.length() - "/products".length()));
            if (publication == null) {
                exchange.reply(404, null);
                return true;
            }
            exchange.reply(200, products(publication, exchange.query("display_type")));
        }
        return true;
    }

    /**
     * The publications of the store, without the stand-in's own keys; their pictures, paths of
     * this server in the data, as absolute URLs.
     */
    private JsonArray publicationsOf(String storeCode, String server) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : publications) {
            JsonObject publication = element.getAsJsonObject();
            for (JsonElement code : publication.getAsJsonArray("store_codes")) {
                if (code.getAsString().equals(storeCode)) {
                    JsonObject copy = publication.deepCopy();
                    copy.remove("store_codes");
                    copy.remove("products");
                    for (String picture : PICTURES) {
                        copy.addProperty(picture, server + copy.get(picture).getAsString());
                    }
                    answer.add(copy);
                    break;
                }
            }
        }
        return answer;
    }

    private JsonObject publication(String id) {
        for (JsonElement element : publications) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The products of the publication whose item type is one of the display types asked for (all when none is). */
    private static JsonArray products(JsonObject publication, String displayType) {
        List<String> types = displayType == null ? null : Arrays.asList(displayType.split(","));
        JsonArray answer = new JsonArray();
        for (JsonElement product : publication.getAsJsonArray("products")) {
            if (types == null || types.contains(product.getAsJsonObject().get("item_type").getAsString())) {
                JsonObject copy = product.getAsJsonObject().deepCopy();
                copy.addProperty("flyer_id", publication.get("id").getAsInt());
                answer.add(copy);
            }
        }
        return answer;
    }
}
