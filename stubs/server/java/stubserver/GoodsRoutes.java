/*
 * Backend replacement, goods area: home icons, the category tree, goods lists by category and special
 * lists (often bought, hot, bought in the last 7 days), search, recommendations, goods detail, the
 * shop's often-bought list and its addresses. Per-shop counts (cartNum) come from its cart.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GoodsRoutes {

    private static final long WEEK = 7L * 24 * 3600 * 1000;

    static void register(final BackendServer server) {
        server.route("GET", "/app/ycIcon", false, request -> server.data.get("icons"));
        server.route("GET", "/app/yunChuCategory/parent", false, request -> names(server.data.getAsJsonArray("categories")));
        // id is a level-1 or a level-2 category: its direct children.
        server.route("GET", "/app/yunChuCategory/child", false, request -> {
            JsonObject category = category(server.data.getAsJsonArray("categories"), request.param("id"));
            return category == null || !category.has("children") ? new JsonArray() : names(category.getAsJsonArray("children"));
        });
        // id is a level-1 category: all level-3 categories under it.
        server.route("GET", "/app/yunChuCategory/childThree", false, request -> {
            JsonObject category = category(server.data.getAsJsonArray("categories"), request.param("id"));
            JsonArray result = new JsonArray();
            if (category != null) {
                for (JsonElement two : category.getAsJsonArray("children")) {
                    result.addAll(names(two.getAsJsonObject().getAsJsonArray("children")));
                }
            }
            return result;
        });
        server.route("GET", "/app/yunChuCategory/goodsList", false, request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (matches(goods, "codeOne", request.param("codeOne")) && matches(goods, "codeTwo", request.param("codeTwo"))
                        && matches(goods, "codeThree", request.param("codeThree")) && special(server, request, goods)) {
                    found.add(goods);
                }
            }
            return page(server, request, found);
        });
        server.route("GET", "/app/yunChuCategory/search", false, request -> {
            List<JsonObject> found = new ArrayList<>();
            String name = request.param("name").trim();
            for (JsonElement e : server.data.getAsJsonArray("goods")) {
                if (!name.isEmpty() && e.getAsJsonObject().get("name").getAsString().contains(name)) {
                    found.add(e.getAsJsonObject());
                }
            }
            return page(server, request, found);
        });
        server.route("GET", "/app/yunChuCategory/recommend", false, request -> {
            JsonArray result = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("goods")) {
                if (e.getAsJsonObject().get("hot").getAsBoolean()) {
                    result.add(record(server, request.account, e.getAsJsonObject()));
                }
            }
            return result;
        });
        // What shops buy most: goods by the quantity ordered in all shops' orders, then by id.
        server.route("GET", "/app/yunChuCategory/peopleBuy", false, request -> {
            final Map<String, Integer> bought = new HashMap<>();
            if (server.data.has("orders")) {
                for (String phone : server.data.getAsJsonObject("orders").keySet()) {
                    for (JsonElement order : server.data.getAsJsonObject("orders").getAsJsonArray(phone)) {
                        for (JsonElement line : order.getAsJsonObject().getAsJsonArray("details")) {
                            String goodsId = line.getAsJsonObject().get("goodsId").getAsString();
                            bought.merge(goodsId, line.getAsJsonObject().get("number").getAsInt(), Integer::sum);
                        }
                    }
                }
            }
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("goods")) {
                goods.add(e.getAsJsonObject());
            }
            goods.sort(Comparator.comparing((JsonObject g) -> -bought.getOrDefault(g.get("id").getAsString(), 0))
                    .thenComparing(g -> Integer.parseInt(g.get("id").getAsString())));
            JsonArray result = new JsonArray();
            for (JsonObject g : goods.subList(0, Math.min(6, goods.size()))) {
                result.add(record(server, request.account, g));
            }
            return result;
        });
        server.route("GET", "/app/yunChuCategory/goodDetails", false, request -> {
            JsonObject goods = goods(server, request.param("goodId"));
            JsonObject details = record(server, request.account, goods);
            for (String key : new String[]{"remarks", "introduce", "place", "content", "saveCondition", "expiration", "inspection", "quality"}) {
                details.add(key, goods.get(key));
            }
            JsonObject subordination = new JsonObject();
            for (String key : new String[]{"place", "content", "saveCondition", "expiration"}) {
                subordination.add(key, goods.get(key));
            }
            JsonArray similar = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("goods")) {
                JsonObject other = e.getAsJsonObject();
                if (other.get("codeTwo").equals(goods.get("codeTwo")) && !other.get("id").equals(goods.get("id"))) {
                    similar.add(record(server, request.account, other));
                }
            }
            JsonObject result = new JsonObject();
            result.add("details", details);
            result.add("subordination", subordination);
            result.add("similar", similar);
            return result;
        });
        server.route("GET", "/app/ycUserOftenBuy/oftenBuy", true, request -> {
            JsonObject goods = goods(server, request.param("goooId"));
            JsonArray often = server.listOf("oftenBuy", request.account);
            if (!often.contains(goods.get("id"))) {
                often.add(goods.get("id"));
            }
            return null;
        });
        server.route("GET", "/app/ycUserAddr/addrList", true, request -> server.listOf("addresses", request.account));
        server.route("GET", "/app/ycUserAddr/default", true, request -> {
            JsonArray addresses = server.listOf("addresses", request.account);
            boolean found = false;
            for (JsonElement e : addresses) {
                found |= e.getAsJsonObject().get("id").getAsString().equals(request.param("addrId"));
            }
            if (!found) {
                throw new BackendServer.ApiError(400, "地址不存在");
            }
            for (JsonElement e : addresses) {
                boolean chosen = e.getAsJsonObject().get("id").getAsString().equals(request.param("addrId"));
                e.getAsJsonObject().addProperty("defaultState", chosen ? "0" : "1");
            }
            return null;
        });
    }

    static JsonObject goods(BackendServer server, String id) {
        for (JsonElement e : server.data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "商品不存在");
    }

    /** The goods as a list row: its SKUs carry this shop's count in the cart (0 for a guest). */
    static JsonObject record(BackendServer server, JsonObject account, JsonObject goods) {
        JsonObject record = new JsonObject();
        record.add("id", goods.get("id"));
        record.add("name", goods.get("name"));
        record.add("img", goods.get("img"));
        JsonArray skus = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("ycGoodsSkuList")) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            JsonObject line = account == null ? null
                    : CartRoutes.lineOf(server.listOf("carts", account), sku.get("id").getAsString());
            int cartNum = line == null ? 0 : line.get("num").getAsInt();
            sku.addProperty("cartNum", cartNum);
            sku.addProperty("num", cartNum);
            skus.add(sku);
        }
        record.add("ycGoodsSkuList", skus);
        return record;
    }

    private static JsonObject page(BackendServer server, BackendServer.Request request, List<JsonObject> found) {
        int current = Math.max(1, Integer.parseInt(request.param("current")));
        int size = Integer.parseInt(request.param("size"));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(found.size(), current * size); i++) {
            records.add(record(server, request.account, found.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total", found.size());
        return result;
    }

    private static boolean matches(JsonObject goods, String field, String value) {
        return value.isEmpty() || goods.get(field).getAsString().equals(value);
    }

    /** specialOne "1": the shop's often-bought goods, "2": hot goods; specialTwo "1": bought in the last 7 days. */
    private static boolean special(BackendServer server, BackendServer.Request request, JsonObject goods) {
        String one = request.param("specialOne");
        if (one.equals("1") && (request.account == null || !server.listOf("oftenBuy", request.account).contains(goods.get("id")))) {
            return false;
        }
        if (one.equals("2") && !goods.get("hot").getAsBoolean()) {
            return false;
        }
        return !request.param("specialTwo").equals("1") || boughtThisWeek(server, request.account, goods.get("id").getAsString());
    }

    private static boolean boughtThisWeek(BackendServer server, JsonObject account, String goodsId) {
        if (account == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonElement e : server.listOf("orders", account)) {
            JsonObject order = e.getAsJsonObject();
            try {
                if (order.get("orderStatus").getAsString().equals("9") || order.get("orderStatus").getAsString().equals("0")
                        || System.currentTimeMillis() - format.parse(order.get("createDate").getAsString()).getTime() > WEEK) {
                    continue;
                }
            } catch (ParseException ex) {
                continue;
            }
            for (JsonElement line : order.getAsJsonArray("details")) {
                if (line.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject category(JsonArray categories, String id) {
        for (JsonElement e : categories) {
            JsonObject category = e.getAsJsonObject();
            if (category.get("id").getAsString().equals(id)) {
                return category;
            }
            if (category.has("children")) {
                JsonObject inner = category(category.getAsJsonArray("children"), id);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static JsonArray names(JsonArray categories) {
        JsonArray result = new JsonArray();
        for (JsonElement e : categories) {
            JsonObject item = new JsonObject();
            item.add("id", e.getAsJsonObject().get("id"));
            item.add("name", e.getAsJsonObject().get("name"));
            result.add(item);
        }
        return result;
    }
}
