/*
 * Part of the stand-in for the app's backend servers (see BackendServer): the banner's user API,
 * which keeps what each device last sent about itself under its push token.
 */
package com.pelranex.backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class UserApi implements BackendServer.Api {

    final Map<String, JsonObject> devices = new ConcurrentHashMap<>();

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        if (!exchange.path().equals("/api/v1/mobile/captureDeviceData") || !exchange.method().equals("POST")) {
            return false;
        }
        String token = exchange.query("token");
        if (token == null || !exchange.body().isJsonObject()) {
            exchange.reply(400, null);
            return true;
        }
        devices.put(token, exchange.body().getAsJsonObject());
        exchange.reply(200, null);
        return true;
    }
}
