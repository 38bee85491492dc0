/*
 * Backend replacement, cart area: each shop's cart lines are under "carts" by phone:
 * [{"id": line id, "skuId", "num"}].
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CartRoutes {

    static void register(final BackendServer server) {
        server.route("GET", "/app/shopCart/cartNum", true, request -> {
            int num = 0;
            for (JsonElement line : server.listOf("carts", request.account)) {
                num += line.getAsJsonObject().get("num").getAsInt();
            }
            return num;
        });
        // num is the SKU's new count in the cart; 0 takes it out.
        server.route("GET", "/app/shopCart/updateCart", true, request -> {
            String skuId = request.param("id");
            int num = Integer.parseInt(request.param("num"));
            if (server.sku(skuId) == null) {
                throw new BackendServer.ApiError(400, "商品不存在");
            }
            JsonArray cart = server.listOf("carts", request.account);
            JsonObject line = lineOf(cart, skuId);
            if (num <= 0) {
                cart.remove(line);
            } else if (line != null) {
                line.addProperty("num", num);
            } else {
                line = new JsonObject();
                line.addProperty("id", server.nextId());
                line.addProperty("skuId", skuId);
                line.addProperty("num", num);
                cart.add(line);
            }
            return null;
        });
    }

    static JsonObject lineOf(JsonArray cart, String skuId) {
        for (JsonElement line : cart) {
            if (line.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }
}
