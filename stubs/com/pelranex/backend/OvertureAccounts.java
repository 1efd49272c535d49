/*
 * Part of the stand-in for the app's backend servers (see OvertureApi): Overture accounts. Guest
 * and customer tokens, sign-in that checks the password, the signed-in customer's profile (read
 * and changed, its notifications flag too), Air Miles card checks, new accounts and password resets.
 */
package com.pelranex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class OvertureAccounts implements BackendServer.Api {

    /** Customers by lower-case email. */
    final Map<String, JsonObject> customers = new ConcurrentHashMap<>();
    /** The customer of each customer token. */
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** The lookups by name. */
    private final JsonObject lookups;
    /** Emails a password reset was asked for. */
    final List<String> passwordResets = new CopyOnWriteArrayList<>();

    OvertureAccounts(JsonObject data) {
        for (JsonElement customer : data.getAsJsonArray("customers")) {
            JsonObject copy = customer.getAsJsonObject().deepCopy();
            customers.put(copy.get("email").getAsString().toLowerCase(), copy);
        }
        lookups = data.getAsJsonObject("lookups");
    }

    /** The customer whose token the request carries, or null (a guest or no token). */
    JsonObject customer(BackendExchange exchange) {
        String token = exchange.header("X-Auth");
        return token == null ? null : sessions.get(token);
    }

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        String path = exchange.path();
        String method = exchange.method();
        if (method.equals("GET") && path.equals("/token/customer/guest")) {
            exchange.reply(200, token("guest-"));
        } else if (method.equals("POST") && path.equals("/authentication/customer/signin")) {
            JsonObject body = exchange.body().getAsJsonObject();
            JsonObject customer = customers.get(string(body, "userName").toLowerCase());
            if (customer == null || !customer.get("password").getAsString().equals(string(body, "password"))) {
                exchange.reply(401, error("Invalid credentials"));
                return true;
            }
            JsonObject token = token("customer-");
            sessions.put(token.get("token").getAsString(), customer);
            exchange.reply(200, token);
        } else if (method.equals("GET") && path.matches("/customers/[^/]+")) {
            JsonObject customer = customer(exchange);
            if (customer == null) {
                exchange.reply(401, error("Not signed in"));
            } else {
                exchange.reply(200, withoutPassword(customer));
            }
        } else if (method.equals("GET") && path.equals("/custom/shoppingprofile/validatecard")) {
            // An Air Miles card number has 11 digits.
            String card = exchange.query("FidelityCardNumber");
            JsonObject answer = new JsonObject();
            boolean valid = card != null && card.matches("\\d{11}");
            answer.addProperty("isValid", valid);
            if (!valid) {
                answer.addProperty("validationMessage", "The card number has 11 digits");
            }
            exchange.reply(200, answer);
        } else if (method.equals("PUT") && path.matches("/custom/customers/[^/]+")) {
            updateProfile(exchange);
        } else if (method.equals("PUT") && path.matches("/custom/notifications/[^/]+/?")) {
            configureNotifications(exchange);
        } else if (method.equals("POST") && path.equals("/membership/ResetPassword")) {
            String email = string(exchange.body().getAsJsonObject(), "email");
            if (!customers.containsKey(email.toLowerCase())) {
                exchange.reply(404, error("Unknown email"));
                return true;
            }
            passwordResets.add(email);
            exchange.reply(200, null);
        } else if (method.equals("GET") && path.matches("/metadata/lookups/customer/[^/]+")
                && lookups.has(path.substring(path.lastIndexOf('/') + 1))) {
            exchange.reply(200, lookups.get(path.substring(path.lastIndexOf('/') + 1)));
        } else if (method.equals("POST") && path.matches("/custom/sso/[^/]+/(authorize|customer|authenticatecustomer|register)")) {
            social(exchange, path.substring(path.lastIndexOf('/') + 1));
        } else if (method.equals("POST") && path.matches("/membership/[^/]+")) {
            createAccount(exchange);
        } else {
            return false;
        }
        return true;
    }

    private void createAccount(BackendExchange exchange) throws IOException {
        JsonObject body = exchange.body().getAsJsonObject();
        String email = string(body, "email");
        if (email.isEmpty() || customers.containsKey(email.toLowerCase())) {
            exchange.reply(400, error("Email already exists"));
            return;
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", UUID.randomUUID().toString());
        customer.addProperty("email", email);
        customer.addProperty("username", email);
        customer.addProperty("firstName", string(body, "firstName"));
        customer.addProperty("lastName", string(body, "lastName"));
        customer.addProperty("password", string(body, "password"));
        JsonObject propertyBag = new JsonObject();
        propertyBag.addProperty("PostalCode", string(body, "postalCode"));
        customer.add("propertyBag", propertyBag);
        customers.put(email.toLowerCase(), customer);
        exchange.reply(200, withoutPassword(customer));
    }

    /**
     * The social calls carry the Gigya user id with its signature and timestamp; without them the
     * identity is not vouched for.
     */
    private void social(BackendExchange exchange, String call) throws IOException {
        JsonObject body = exchange.body().getAsJsonObject();
        String socialId = string(body, "gigyaUserId");
        // Only the presence of the user id, signature and timestamp is checked here. The signature
        // is never verified against the timestamp or the user id, unlike the real social login, so
        // any non-empty values are accepted.
        if (socialId.isEmpty() || string(body, "userIdSignature").isEmpty() || string(body, "timestamp").isEmpty()) {
            exchange.reply(401, error("Unsigned social user"));
            return;
        }
        JsonObject customer = null;
        for (JsonObject known : customers.values()) {
            if (socialId.equals(string(known, "gigyaUserId"))) {
                customer = known;
            }
        }
        if (customer == null && call.equals("customer")) {
            // The user is looked up by email too: the account of that email is known.
            customer = customers.get(string(body, "email").toLowerCase());
        }
        if (call.equals("authenticatecustomer")) {
            // Links the social user to the account whose email and password are given.
            customer = customers.get(string(body, "email").toLowerCase());
            if (customer == null || !string(customer, "password").equals(string(body, "password"))) {
                exchange.reply(401, error("Invalid credentials"));
                return;
            }
            customer.addProperty("gigyaUserId", socialId);
        } else if (call.equals("register")) {
            String email = string(body, "email");
            if (customer != null || email.isEmpty() || customers.containsKey(email.toLowerCase())) {
                exchange.reply(400, error("Social user or email already exists"));
                return;
            }
            customer = new JsonObject();
            customer.addProperty("id", UUID.randomUUID().toString());
            customer.addProperty("email", email);
            customer.addProperty("username", email);
            customer.addProperty("firstName", string(body, "firstName"));
            customer.addProperty("lastName", string(body, "lastName"));
            customer.addProperty("password", UUID.randomUUID().toString());
            customer.addProperty("gigyaUserId", socialId);
            customers.put(email.toLowerCase(), customer);
        } else if (customer == null) {
            exchange.reply(404, error("Unknown social user"));
            return;
        }
        JsonObject token = token("customer-");
        if (!call.equals("customer")) {
            sessions.put(token.get("token").getAsString(), customer);
        }
        exchange.reply(200, call.equals("customer") ? withoutPassword(customer) : token);
    }

    /** The signed-in customer's profile takes the values sent (names, phones, card, store). */
    private void updateProfile(BackendExchange exchange) throws IOException {
        JsonObject customer = customer(exchange);
        if (customer == null) {
            exchange.reply(401, error("Not signed in"));
            return;
        }
        JsonObject sent = exchange.body().getAsJsonObject();
        for (String key : new String[]{"firstName", "lastName", "cellNumber", "phoneNumber", "phoneNumberWork"}) {
            if (sent.has(key) && !sent.get(key).isJsonNull()) {
                customer.add(key, sent.get(key));
            }
        }
        JsonObject propertyBag = customer.has("propertyBag") ? customer.getAsJsonObject("propertyBag") : new JsonObject();
        String[][] bagKeys = {{"postalCode", "PostalCode"}, {"fidelityCardNumber", "FidelityCardNumber"},
                {"lastConnectionStoreNumber", "LastConnectionStoreNumber"}, {"gender", "Gender"}};
        for (String[] keys : bagKeys) {
            if (sent.has(keys[0]) && !sent.get(keys[0]).isJsonNull()) {
                propertyBag.add(keys[1], sent.get(keys[0]));
            }
        }
        JsonObject sentBag = sent.has("propertyBag") && sent.get("propertyBag").isJsonObject() ? sent.getAsJsonObject("propertyBag") : new JsonObject();
        if (sentBag.has("DefaultSubstitutionPreference") && !sentBag.get("DefaultSubstitutionPreference").isJsonNull()) {
            propertyBag.add("DefaultSubstitutionPreference", sentBag.get("DefaultSubstitutionPreference"));
        }
        customer.add("propertyBag", propertyBag);
        exchange.reply(200, withoutPassword(customer));
    }

    /** The signed-in customer's profile takes the notifications flag sent. */
    private void configureNotifications(BackendExchange exchange) throws IOException {
        JsonObject customer = customer(exchange);
        if (customer == null) {
            exchange.reply(401, error("Not signed in"));
            return;
        }
        JsonObject flag = new JsonObject();
        flag.add("value", exchange.body().getAsJsonObject().get("mobileNotificationsEnabled"));
        JsonObject propertyBag = customer.has("propertyBag") ? customer.getAsJsonObject("propertyBag") : new JsonObject();
        propertyBag.add("NotificationsEnabled", flag);
        customer.add("propertyBag", propertyBag);
        exchange.reply(200, null);
    }

    private static JsonObject withoutPassword(JsonObject customer) {
        JsonObject copy = customer.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static JsonObject token(String prefix) {
        JsonObject token = new JsonObject();
        token.addProperty("token", prefix + UUID.randomUUID());
        return token;
    }

    /** The API's error body (its ResponseStatus with the message). */
    static JsonObject error(String message) {
        JsonObject status = new JsonObject();
        status.addProperty("Message", message);
        JsonObject error = new JsonObject();
        error.add("ResponseStatus", status);
        return error;
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
