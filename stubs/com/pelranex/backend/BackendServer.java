/*
 * Stand-in for the app's backend servers, which can't be had here (the banner's own API, the offers
 * service, Flipp's flyer API and Branch's link service): one HTTP server on this machine that
 * answers each API under the paths its HTTP factories call, from the data files beside this class
 * (class path /com/pelranex/backend/*.json) and what the app sends it. The app reaches it through its settings
 * (environment.baseUrl); every other base URL falls back to that one.
 */
package com.pelranex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class BackendServer {

    /** One backend API: it answers the requests under its paths and leaves the others. */
    public interface Api {
        boolean handle(BackendExchange exchange) throws IOException;
    }

    private final HttpServer server;
    private final List<Api> apis = new ArrayList<>();
    private final UserApi users = new UserApi();
    private final MyOffersApi offers = new MyOffersApi();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        apis.add(users);
        apis.add(new OvertureApi());
        apis.add(new ContentApi());
        apis.add(offers);
        apis.add(new StoreApi());
        apis.add(new FlippApi());
        apis.add(new BranchApi());
        server.createContext("/", httpExchange -> {
            BackendExchange exchange = new BackendExchange(httpExchange);
            try {
                for (Api api : apis) {
                    if (api.handle(exchange)) {
                        return;
                    }
                }
                exchange.reply(404, null);
            } catch (RuntimeException e) {
                exchange.reply(500, null);
            } finally {
                httpExchange.close();
            }
        });
    }

    /** Starts the server on the port given (0: any free one) with every API. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What the device with this push token last sent to the user API, or null. */
    public JsonObject device(String token) {
        return users.devices.get(token);
    }

    /** The state ("active", "pending", "redeemed", "expired") of a member's offer, or null. */
    public String offerState(String memberId, String offerId) {
        synchronized (offers) {
            java.util.Map<String, String> states = offers.states.get(memberId);
            return states == null ? null : states.get(offerId);
        }
    }

    /** Reads a data file of this folder. */
    static JsonElement data(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name + ".json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend at " + backend.getUrl());
    }
}
