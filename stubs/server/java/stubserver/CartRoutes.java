/*
 * Backend replacement, cart area: each shop's cart lines are under "carts" by phone: [{"id", "skuId", "num"}].
 */
package stubserver;

import com.google.gson.JsonElement;

class CartRoutes {

    static void register(final BackendServer server) {
        server.route("GET", "/app/shopCart/cartNum", true, request -> {
            int num = 0;
            for (JsonElement line : server.listOf("carts", request.account)) {
                num += line.getAsJsonObject().get("num").getAsInt();
            }
            return num;
        });
    }
}
