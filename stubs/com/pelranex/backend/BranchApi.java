/*
 * Part of the stand-in for the app's backend servers (see BackendServer): Branch's link service,
 * which the Branch SDK asks, when a session opens, for the data of the link that opened the app,
 * and tells when it closes.
 * Its links and their data are in branch_links.json. The SDK reaches it under /branch/ once
 * Branch.setAPIUrl points there.
 */
package com.pelranex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

final class BranchApi implements BackendServer.Api {

    private final JsonObject links = BackendServer.data("branch_links").getAsJsonObject();
    private final AtomicLong sessions = new AtomicLong();

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        String path = exchange.path();
        if (!exchange.method().equals("POST") || !path.startsWith("/branch/v1/")) {
            return false;
        }
        if (path.equals("/branch/v1/close")) {
            exchange.reply(200, new JsonObject());
            return true;
        }
        if (!path.equals("/branch/v1/install") && !path.equals("/branch/v1/open")) {
            return false;
        }
        JsonObject request = exchange.body().isJsonObject() ? exchange.body().getAsJsonObject() : new JsonObject();
        // An app link arrives as its URL, a link opened through the browser as its click id.
        String link = string(request, "android_app_link_url");
        if (link == null) {
            link = string(request, "link_identifier");
        }
        JsonObject data = new JsonObject();
        if (link != null && links.has(link)) {
            data = links.getAsJsonObject(link).deepCopy();
            data.addProperty("+clicked_branch_link", true);
            data.addProperty("+click_timestamp", System.currentTimeMillis() / 1000);
            data.addProperty("~referring_link", link);
        } else {
            data.addProperty("+clicked_branch_link", false);
        }
        data.addProperty("+is_first_session", path.endsWith("/install"));

        long session = sessions.incrementAndGet();
        String identity = string(request, "identity_id");
        JsonObject answer = new JsonObject();
        answer.addProperty("session_id", String.valueOf(session));
        answer.addProperty("identity_id", identity != null ? identity : "identity-" + session);
        answer.addProperty("device_fingerprint_id", "fingerprint-" + session);
        answer.addProperty("link", link != null ? link : "");
        // Branch sends the link data as a string of JSON.
        answer.addProperty("data", data.toString());
        exchange.reply(200, answer);
        return true;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
