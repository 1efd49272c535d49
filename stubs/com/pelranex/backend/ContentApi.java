/*
 * Part of the stand-in for the app's backend servers (see BackendServer): the banner's content API,
 * that is the home carousels of each store (carousels.json: a carousel with no storeIds is shown at
 * every store) and the recipes (recipes.json: "daysAgo" dates each recipe from today, "featured"
 * marks the recipes of the week), with the pictures they point to.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

final class ContentApi implements BackendServer.Api {

    /** Fields of a recipe the summaries carry. */
    private static final String[] SUMMARY_FIELDS = {"id", "displayName", "prepTime", "cookTime", "totalTime", "serves", "recipeUrl"};
    /** Fields of recipes.json that only this stand-in reads. */
    private static final String[] OWN_FIELDS = {"featured", "daysAgo", "image"};

    private final JsonArray recipes = BackendServer.data("recipes").getAsJsonArray();
    private final JsonArray carousels = BackendServer.data("carousels").getAsJsonArray();

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        if (!exchange.method().equals("GET")) {
            return false;
        }
        switch (exchange.path()) {
            case "/api/carousel/v1/getCarouselsByStoreId":
                carousels(exchange);
                return true;
            case "/api/recipe/v1/featured":
                recipes(exchange, true, 0);
                return true;
            case "/api/recipe/v1/weekly":
                weekly(exchange);
                return true;
            case "/api/recipe/v1/getRecipeById":
                recipe(exchange);
                return true;
            default:
                if (exchange.path().startsWith("/images/") && exchange.path().endsWith(".png")) {
                    picture(exchange);
                    return true;
                }
                return false;
        }
    }

    /** The carousels of the store asked for and those of every store, in the file's order. */
    private void carousels(BackendExchange exchange) throws IOException {
        String storeId = exchange.query("storeId");
        if (storeId == null) {
            exchange.reply(400, null);
            return;
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : carousels) {
            JsonObject carousel = element.getAsJsonObject();
            JsonArray storeIds = carousel.getAsJsonArray("storeIds");
            if (storeIds.size() == 0 || storeIds.contains(new JsonPrimitive(storeId))) {
                JsonObject item = new JsonObject();
                item.addProperty("imageUrl", url(exchange, carousel.get("imageUrl").getAsString()));
                item.add("displayName", carousel.get("displayName"));
                item.add("contentUrl", carousel.get("contentUrl"));
                item.add("webGUID", carousel.get("webGUID"));
                items.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        exchange.reply(200, answer);
    }

    /** The recipes published at or after "from" (epoch seconds), newest first. */
    private void weekly(BackendExchange exchange) throws IOException {
        long from;
        try {
            from = Long.parseLong(exchange.query("from"));
        } catch (NumberFormatException e) {
            exchange.reply(400, null);
            return;
        }
        recipes(exchange, false, from);
    }

    private void recipes(BackendExchange exchange, boolean featuredOnly, long from) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : recipes) {
            JsonObject recipe = element.getAsJsonObject();
            if ((!featuredOnly || recipe.get("featured").getAsBoolean()) && published(recipe) >= from) {
                found.add(recipe);
            }
        }
        found.sort(Comparator.comparingInt(recipe -> recipe.get("daysAgo").getAsInt()));
        JsonArray summaries = new JsonArray();
        for (JsonObject recipe : found) {
            JsonObject summary = new JsonObject();
            for (String field : SUMMARY_FIELDS) {
                summary.add(field, recipe.get(field));
            }
            summary.addProperty("imageUrl", url(exchange, recipe.get("image").getAsString()));
            summaries.add(summary);
        }
        JsonObject answer = new JsonObject();
        answer.add("recipes", summaries);
        exchange.reply(200, answer);
    }

    /** One recipe in full under "recipe"; 404 for an unknown id. */
    private void recipe(BackendExchange exchange) throws IOException {
        String id = exchange.query("id");
        for (JsonElement element : recipes) {
            JsonObject recipe = element.getAsJsonObject();
            if (recipe.get("id").getAsString().equals(id)) {
                JsonObject detail = recipe.deepCopy();
                for (String field : OWN_FIELDS) {
                    detail.remove(field);
                }
                detail.addProperty("imageUrl", url(exchange, recipe.get("image").getAsString()));
                JsonObject answer = new JsonObject();
                answer.add("recipe", detail);
                exchange.reply(200, answer);
                return;
            }
        }
        exchange.reply(404, null);
    }

    /** A picture in one colour, taken from its name. */
    private void picture(BackendExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(Color.HSBtoRGB((exchange.path().hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.replyBytes(200, "image/png", png.toByteArray());
    }

    /** Epoch seconds at which the recipe was published. */
    private static long published(JsonObject recipe) {
        return Instant.now().minus(recipe.get("daysAgo").getAsInt(), ChronoUnit.DAYS).getEpochSecond();
    }

    /** The absolute URL of a path of this server, as the app reached it. */
    private static String url(BackendExchange exchange, String path) {
        return "http://" + exchange.header("Host") + path;
    }
}
