/*
 * Part of the stand-in for the app's backend servers (see BackendServer): the Air Miles offers
 * service ({myOffersBaseUrl}). Members and their offers come from offers.json, whose dates are days
 * from today; loading pending offers (PUT) makes them active, kept in memory.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MyOffersApi implements BackendServer.Api {

    private static final Pattern MEMBER = Pattern.compile("/members/([^/]+)(/offers(/all)?)?");
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private static final int DEFAULT_DAYS_RANGE = 30;

    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** The offers of each member in the state the app last left them ("active", "pending", ...). */
    final Map<String, Map<String, String>> states = new LinkedHashMap<>();
    private final long today = System.currentTimeMillis() / DAY * DAY;

    MyOffersApi() {
        for (JsonElement element : BackendServer.data("offers").getAsJsonObject().getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            String memberId = member.get("memberId").getAsString();
            members.put(memberId, member);
            Map<String, String> offerStates = new LinkedHashMap<>();
            for (JsonElement offer : member.getAsJsonArray("offers")) {
                offerStates.put(offer.getAsJsonObject().get("id").getAsString(), offer.getAsJsonObject().get("state").getAsString());
            }
            states.put(memberId, offerStates);
        }
    }

    @Override
    public synchronized boolean handle(BackendExchange exchange) throws IOException {
        Matcher matcher = MEMBER.matcher(exchange.path());
        if (!matcher.matches()) {
            return false;
        }
        String memberId = matcher.group(1);
        boolean offers = matcher.group(2) != null;
        boolean all = matcher.group(3) != null;
        String method = exchange.method();
        if (!(method.equals("GET") && (!offers || all)) && !(method.equals("PUT") && offers && !all)) {
            return false;
        }
        JsonObject member = members.get(memberId);
        if (member == null) {
            exchange.reply(404, error("Member " + memberId + " not found"));
        } else if (method.equals("PUT")) {
            load(exchange, memberId);
        } else if (all) {
            String range = exchange.query("days_range");
            exchange.reply(200, offers(member, range == null ? DEFAULT_DAYS_RANGE : Integer.parseInt(range)));
        } else {
            exchange.reply(200, information(member));
        }
        return true;
    }

    /** The member's information: web id and the banners the member hears from. */
    private static JsonObject information(JsonObject member) {
        JsonArray banners = new JsonArray();
        for (JsonElement banner : member.getAsJsonArray("banners")) {
            JsonObject item = new JsonObject();
            item.add("bannerIdentifier", banner);
            banners.add(item);
        }
        JsonObject communication = new JsonObject();
        communication.add("banners", banners);
        JsonObject answer = new JsonObject();
        answer.add("webGUID", member.get("webGUID"));
        answer.add("bannerCommunication", communication);
        return answer;
    }

    /**
     * The member's offers by state. An active or pending offer whose end has passed is expired;
     * redeemed and expired offers are listed only within the last daysRange days.
     */
    private JsonObject offers(JsonObject member, int daysRange) {
        JsonArray active = new JsonArray();
        JsonArray pending = new JsonArray();
        JsonArray redeemed = new JsonArray();
        JsonArray expired = new JsonArray();
        long now = System.currentTimeMillis();
        long since = now - daysRange * DAY;
        Map<String, String> offerStates = states.get(member.get("memberId").getAsString());
        for (JsonElement element : member.getAsJsonArray("offers")) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject offer = offer(seed, now);
            String state = offerStates.get(seed.get("id").getAsString());
            long end = offer.get("endDate").getAsLong();
            if (state.equals("redeemed")) {
                if (offer.get("redemptionDate").getAsLong() >= since) {
                    redeemed.add(offer);
                }
            } else if (state.equals("expired") || end < now) {
                if (end >= since) {
                    expired.add(offer);
                }
            } else if (state.equals("pending")) {
                pending.add(offer);
            } else {
                active.add(offer);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("activeOffers", active);
        answer.add("redeemedOffers", redeemed);
        answer.add("pendingOffers", pending);
        answer.add("expiredOffers", expired);
        return answer;
    }

    /** One offer as the app reads it: the seed's fields, its days turned into dates. */
    private JsonObject offer(JsonObject seed, long now) {
        JsonObject offer = seed.deepCopy();
        long start = today + seed.get("startDay").getAsLong() * DAY;
        long end = today + (seed.get("endDay").getAsLong() + 1) * DAY - 1;
        offer.remove("state");
        offer.remove("startDay");
        offer.remove("endDay");
        offer.remove("redemptionDay");
        offer.addProperty("displayDate", start);
        offer.addProperty("startDate", start);
        offer.addProperty("endDate", end);
        offer.addProperty("redemptionDate", seed.has("redemptionDay") ? today + seed.get("redemptionDay").getAsLong() * DAY : 0);
        offer.addProperty("daysLeft", Math.max(0, (end - now + DAY - 1) / DAY));
        return offer;
    }

    /** Loads the pending offers named in the body ([{id, channel, banner}]) to the member's card. */
    private void load(BackendExchange exchange, String memberId) throws IOException {
        if (!exchange.body().isJsonArray()) {
            exchange.reply(400, error("A list of offers to load is expected"));
            return;
        }
        Map<String, String> offerStates = states.get(memberId);
        Set<String> loaded = new HashSet<>();
        for (JsonElement element : exchange.body().getAsJsonArray()) {
            JsonElement id = element.isJsonObject() ? element.getAsJsonObject().get("id") : null;
            if (id == null || id.isJsonNull() || !"pending".equals(offerStates.get(id.getAsString()))) {
                exchange.reply(400, error("Offer " + id + " is not pending for member " + memberId));
                return;
            }
            loaded.add(id.getAsString());
        }
        for (String id : loaded) {
            // Loaded offers change state only in this in-memory map. offers.json is never written,
            // so a new instance starts again from the seeded states. A live service would keep the
            // offers loaded on the member's card.
            offerStates.put(id, "active");
        }
        exchange.reply(200, null);
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }
}
