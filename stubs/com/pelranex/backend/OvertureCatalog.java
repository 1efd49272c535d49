/*
 * Part of the stand-in for the app's backend servers (see OvertureApi): the Overture catalog. Root
 * and complete categories, product search (terms, category facets, filter conditions, sort and
 * paging, with category and brand facets computed from the matches), prices, product details,
 * products bought together, promotions, products by UPC and search suggestions, all from the
 * products of overture.json.
 */
package com.pelranex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OvertureCatalog implements BackendServer.Api {

    private final JsonArray categories;
    private final JsonArray products;

    OvertureCatalog(JsonObject data) {
        categories = data.getAsJsonArray("categories");
        products = data.getAsJsonArray("products");
    }

    @Override
    public boolean handle(BackendExchange exchange) throws IOException {
        String path = exchange.path();
        String method = exchange.method();
        if (method.equals("GET") && path.matches("/custom/category/rootcategories/[^/]+")) {
            JsonArray roots = new JsonArray();
            for (JsonElement category : categories) {
                if (!category.getAsJsonObject().has("parent")) {
                    roots.add(category);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("categories", roots);
            exchange.reply(200, answer);
        } else if (method.equals("GET") && path.matches("/categories/[^/]+")) {
            exchange.reply(200, completeCategories());
        } else if (method.equals("POST") && path.matches("/custom/search/[^/]+/[^/]+/products")) {
            exchange.reply(200, search(exchange.body().getAsJsonObject()));
        } else if (method.equals("POST") && path.matches("/products/[^/]+/productPriceEntries")) {
            JsonArray prices = new JsonArray();
            for (JsonElement id : exchange.body().getAsJsonObject().getAsJsonArray("productIds")) {
                JsonObject product = product(id.getAsString());
                if (product != null) {
                    JsonObject price = new JsonObject();
                    price.addProperty("productId", id.getAsString());
                    price.add("productPriceEntries", priceEntries(product));
                    prices.add(price);
                }
            }
            exchange.reply(200, prices);
        } else if (method.equals("GET") && path.matches("/custom/search/[^/]+/[^/]+/2/suggest")) {
            exchange.reply(200, suggestions(exchange.query("searchTerm")));
        } else if (method.equals("GET") && path.matches("/custom/product/[^/]+/ByUpc/[^/]+")) {
            String upc = path.substring(path.lastIndexOf('/') + 1);
            for (JsonElement product : products) {
                if (upc.equals(OvertureAccounts.string(product.getAsJsonObject(), "upc"))) {
                    JsonObject answer = new JsonObject();
                    answer.add("product", detail(product.getAsJsonObject()));
                    exchange.reply(200, answer);
                    return true;
                }
            }
            exchange.reply(404, OvertureAccounts.error("No product for this code"));
        } else if (method.equals("GET") && path.matches("/custom/recommendations/fbtrecommendations/[^/]+")) {
            exchange.reply(200, related(product(exchange.query("productId"))));
        } else if (method.equals("GET") && path.matches("/promotions/applicablePromotions/[^/]+/[^/]+/[^/]+")) {
            exchange.reply(200, promotions(product(path.substring(path.lastIndexOf('/') + 1))));
        } else if (method.equals("GET") && path.matches("/products/[^/]+/[^/]+")) {
            JsonObject product = product(path.substring(path.lastIndexOf('/') + 1));
            exchange.reply(product == null ? 404 : 200, product == null ? null : detail(product));
        } else {
            return false;
        }
        return true;
    }

    JsonObject product(String id) {
        for (JsonElement product : products) {
            // By its id, or by its sku, as a scanned coupon payload names it.
            if (product.getAsJsonObject().get("id").getAsString().equals(id) || product.getAsJsonObject().get("sku").getAsString().equals(id)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /** The price the customer pays: the sale price when there is one. */
    static double price(JsonObject product) {
        return product.has("salePrice") ? product.get("salePrice").getAsDouble() : product.get("price").getAsDouble();
    }

    /** Bought together: the other products of the same first-level category. */
    private JsonObject related(JsonObject product) {
        JsonArray related = new JsonArray();
        for (JsonElement element : products) {
            JsonObject other = element.getAsJsonObject();
            if (product != null && other != product
                    && other.getAsJsonArray("categories").get(0).equals(product.getAsJsonArray("categories").get(0))) {
                related.add(document(other));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("products", related);
        return answer;
    }

    /** A product on sale has its sale as a promotion. */
    private static JsonArray promotions(JsonObject product) {
        JsonArray promotions = new JsonArray();
        if (product != null && product.has("salePrice")) {
            JsonObject promotion = new JsonObject();
            promotion.addProperty("promotionId", "promo-" + product.get("id").getAsString());
            promotion.addProperty("productId", product.get("id").getAsString());
            promotion.addProperty("productDescription", "Now " + product.get("salePrice").getAsString() + " $");
            promotion.addProperty("priority", 1);
            promotion.addProperty("culture", "en-CA");
            promotion.addProperty("isLabelOnly", false);
            promotions.add(promotion);
        }
        return promotions;
    }

    private JsonArray completeCategories() {
        JsonArray answer = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            JsonObject complete = new JsonObject();
            complete.addProperty("id", category.get("id").getAsString());
            complete.add("displayName", localized(category.get("displayName").getAsString()));
            complete.addProperty("sequenceNumber", category.get("floorPlanOrder").getAsInt());
            complete.addProperty("includeInSearch", true);
            // The item ids number the tree: a root's parent is the catalog itself (0).
            JsonObject propertyBag = new JsonObject();
            propertyBag.addProperty("InternalName", category.get("internalName").getAsString());
            propertyBag.add("ItemId", integer(itemId(category.get("id").getAsString())));
            propertyBag.add("ParentItemId", integer(category.has("parent") ? itemId(category.get("parent").getAsString()) : 0));
            propertyBag.add("Level", integer(category.has("parent") ? 2 : 1));
            complete.add("propertyBag", propertyBag);
            answer.add(complete);
        }
        return answer;
    }

    private static int itemId(String categoryId) {
        return Integer.parseInt(categoryId.replaceAll("\\D", ""));
    }

    private static JsonObject integer(int value) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("value", value);
        return attribute;
    }

    /** The id of the deepest category of the product's path. */
    String primaryCategoryId(JsonObject product) {
        JsonArray path = product.getAsJsonArray("categories");
        return category(path.get(path.size() - 1).getAsString()).get("id").getAsString();
    }

    private JsonObject search(JsonObject request) {
        String terms = OvertureAccounts.string(request, "searchTerms").trim().toLowerCase(Locale.ROOT);
        JsonObject query = request.getAsJsonObject("query");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            if ((terms.isEmpty() || fullName(product).toLowerCase(Locale.ROOT).contains(terms))
                    && meetsFacets(product, request.getAsJsonArray("facetPredicates"))
                    && meetsConditions(product, query)) {
                matches.add(product);
            }
        }
        sort(matches, query);
        int start = query != null && query.has("startingIndex") ? query.get("startingIndex").getAsInt() : 0;
        int size = query != null && query.has("maximumItems") ? query.get("maximumItems").getAsInt() : matches.size();
        JsonArray documents = new JsonArray();
        for (int i = start; i < Math.min(matches.size(), start + size); i++) {
            documents.add(document(matches.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.add("documents", documents);
        answer.add("facets", facets(matches, request.getAsJsonArray("facetPredicates")));
        answer.addProperty("totalCount", matches.size());
        answer.addProperty("startIndex", start);
        return answer;
    }

    /** Each facet predicate CategoryLevelNDisplayName = name asks for the Nth category of the path. */
    private static boolean meetsFacets(JsonObject product, JsonArray predicates) {
        if (predicates == null) {
            return true;
        }
        for (JsonElement element : predicates) {
            JsonObject predicate = element.getAsJsonObject();
            String name = OvertureAccounts.string(predicate, "name");
            if (name.startsWith("CategoryLevel")) {
                int level = Integer.parseInt(name.replaceAll("\\D", ""));
                JsonArray path = product.getAsJsonArray("categories");
                if (path.size() < level || !path.get(level - 1).getAsString().equals(OvertureAccounts.string(predicate, "value"))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The query's conditions on the product's attributes (the category levels are facets). */
    private static boolean meetsConditions(JsonObject product, JsonObject query) {
        if (query == null || !query.has("filter") || !query.get("filter").isJsonObject()) {
            return true;
        }
        JsonArray filters = query.getAsJsonObject("filter").getAsJsonArray("filters");
        if (filters == null) {
            return true;
        }
        JsonObject attributes = product.getAsJsonObject("attributes");
        for (JsonElement element : filters) {
            JsonObject condition = element.getAsJsonObject();
            String member = OvertureAccounts.string(condition, "member");
            if (member.startsWith("CategoryLevel")) {
                continue;
            }
            String value = member.equals("BrandName") ? OvertureAccounts.string(product, "brand") : OvertureAccounts.string(attributes, member);
            boolean equal = value.equalsIgnoreCase(OvertureAccounts.string(condition, "value"));
            boolean not = condition.has("not") && condition.get("not").getAsBoolean();
            if (equal == not) {
                return false;
            }
        }
        return true;
    }

    private static void sort(List<JsonObject> matches, JsonObject query) {
        if (query == null || query.getAsJsonArray("sortings") == null) {
            return;
        }
        for (JsonElement element : query.getAsJsonArray("sortings")) {
            JsonObject sorting = element.getAsJsonObject();
            if (OvertureAccounts.string(sorting, "propertyName").equals("FullDisplayName_Sort")) {
                Comparator<JsonObject> byName = Comparator.comparing(OvertureCatalog::fullName);
                matches.sort(OvertureAccounts.string(sorting, "direction").equals("Descending") ? byName.reversed() : byName);
                return;
            }
        }
    }

    /** The category one level below the deepest one asked for, and the brands, with their counts. */
    private JsonArray facets(List<JsonObject> matches, JsonArray predicates) {
        int level = 0;
        if (predicates != null) {
            for (JsonElement predicate : predicates) {
                String name = OvertureAccounts.string(predicate.getAsJsonObject(), "name");
                if (name.startsWith("CategoryLevel")) {
                    level = Math.max(level, Integer.parseInt(name.replaceAll("\\D", "")));
                }
            }
        }
        Map<String, Integer> subcategories = new LinkedHashMap<>();
        Map<String, Integer> brands = new LinkedHashMap<>();
        for (JsonObject product : matches) {
            JsonArray path = product.getAsJsonArray("categories");
            if (path.size() > level) {
                subcategories.merge(path.get(level).getAsString(), 1, Integer::sum);
            }
            brands.merge(OvertureAccounts.string(product, "brand"), 1, Integer::sum);
        }
        JsonArray facets = new JsonArray();
        facets.add(facet("CategoryLevel" + (level + 1) + "DisplayName", "Category", subcategories));
        facets.add(facet("BrandName_Facet", "Brand", brands));
        return facets;
    }

    private JsonObject facet(String fieldName, String title, Map<String, Integer> counts) {
        JsonArray values = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject value = new JsonObject();
            value.addProperty("value", count.getKey());
            JsonObject category = category(count.getKey());
            value.addProperty("title", category == null ? count.getKey() : category.get("displayName").getAsString());
            value.addProperty("count", count.getValue());
            values.add(value);
        }
        JsonObject facet = new JsonObject();
        facet.addProperty("fieldName", fieldName);
        facet.addProperty("title", title);
        facet.add("values", values);
        return facet;
    }

    private JsonObject category(String internalName) {
        for (JsonElement category : categories) {
            if (category.getAsJsonObject().get("internalName").getAsString().equals(internalName)) {
                return category.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject suggestions(String term) {
        JsonArray terms = new JsonArray();
        String wanted = term == null ? "" : term.trim().toLowerCase(Locale.ROOT);
        for (JsonElement element : products) {
            String name = element.getAsJsonObject().get("name").getAsString();
            if (!wanted.isEmpty() && name.toLowerCase(Locale.ROOT).contains(wanted)) {
                terms.add(name);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("terms", terms);
        return answer;
    }

    private static String fullName(JsonObject product) {
        return OvertureAccounts.string(product, "brand") + " " + product.get("name").getAsString() + " " + OvertureAccounts.string(product, "size");
    }

    /** A product as the search answers it. */
    static JsonObject document(JsonObject product) {
        JsonObject propertyBag = new JsonObject();
        propertyBag.addProperty("DisplayName", product.get("name").getAsString());
        propertyBag.addProperty("FullDisplayName", fullName(product).trim());
        propertyBag.addProperty("BrandName", OvertureAccounts.string(product, "brand"));
        propertyBag.addProperty("Size", OvertureAccounts.string(product, "size"));
        propertyBag.addProperty("ProductImageFile", product.get("id").getAsString() + ".png");
        propertyBag.add("IsInPromotion", attribute(product.has("salePrice")));
        JsonObject prices = new JsonObject();
        prices.addProperty("regular", product.get("price").getAsDouble());
        prices.addProperty("defaultPrice", product.get("price").getAsDouble());
        if (product.has("salePrice")) {
            prices.addProperty("sales", product.get("salePrice").getAsDouble());
        }
        JsonObject document = new JsonObject();
        document.addProperty("productId", product.get("id").getAsString());
        document.addProperty("sku", product.get("sku").getAsString());
        document.add("propertyBag", propertyBag);
        document.add("allPrices", prices);
        return document;
    }

    /** A product as GET /products/{store}/{id} answers it. */
    private static JsonObject detail(JsonObject product) {
        JsonObject propertyBag = new JsonObject();
        propertyBag.addProperty("ProductImageFile", product.get("id").getAsString() + ".png");
        propertyBag.add("BrandName", localizedAttribute(OvertureAccounts.string(product, "brand")));
        propertyBag.add("Size", localizedAttribute(OvertureAccounts.string(product, "size")));
        propertyBag.add("AdditionalInformation", localizedAttribute(OvertureAccounts.string(product, "brand")));
        propertyBag.add("ComparisonMeasure", localizedAttribute(OvertureAccounts.string(product, "size")));
        propertyBag.add("ShortDescription", localizedAttribute(OvertureAccounts.string(product, "description")));
        propertyBag.add("AvailableOnline", attribute(true));
        propertyBag.add("IsInPromotion", attribute(product.has("salePrice")));
        JsonObject detail = new JsonObject();
        detail.addProperty("id", product.get("id").getAsString());
        detail.addProperty("active", true);
        detail.addProperty("price", product.get("price").getAsDouble());
        detail.add("displayName", localized(product.get("name").getAsString()));
        detail.add("propertyBag", propertyBag);
        detail.add("prices", priceEntries(product));
        return detail;
    }

    /** The price lists by the suffix the app reads: _R regular, _S sale. */
    private static JsonArray priceEntries(JsonObject product) {
        JsonArray entries = new JsonArray();
        entries.add(priceEntry("Store_R", product.get("price").getAsDouble(), 1));
        if (product.has("salePrice")) {
            entries.add(priceEntry("Store_S", product.get("salePrice").getAsDouble(), 1));
        }
        return entries;
    }

    private static JsonObject priceEntry(String priceListId, double price, int sequenceNumber) {
        JsonObject entry = new JsonObject();
        entry.addProperty("priceListId", priceListId);
        entry.addProperty("price", price);
        entry.addProperty("sequenceNumber", sequenceNumber);
        return entry;
    }

    static JsonObject localized(String text) {
        JsonObject value = new JsonObject();
        value.addProperty("en-CA", text);
        value.addProperty("fr-CA", text);
        return value;
    }

    private static JsonObject localizedAttribute(String text) {
        JsonObject attribute = new JsonObject();
        attribute.add("value", localized(text));
        return attribute;
    }

    private static JsonObject attribute(boolean value) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("value", value);
        return attribute;
    }
}
