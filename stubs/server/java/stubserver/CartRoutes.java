/*
 * Backend replacement, cart area: each shop's cart lines are under "carts" by phone:
 * [{"id": line id, "skuId", "num"}]. Also the delivery days and slots (cart.json), making an unpaid
 * order from cart lines (stored under "orders" by phone) and the Alipay order string to pay it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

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
        // The shop's cart lines with their goods and SKU: price is the SKU's sale price.
        server.route("GET", "/app/shopCart", true, request -> {
            JsonArray result = new JsonArray();
            for (JsonElement e : server.listOf("carts", request.account)) {
                JsonObject line = e.getAsJsonObject();
                String skuId = line.get("skuId").getAsString();
                JsonObject sku = server.sku(skuId);
                if (sku == null) {
                    continue;
                }
                JsonObject goods = server.goodsOfSku(skuId);
                JsonObject item = new JsonObject();
                item.add("id", line.get("id"));
                item.addProperty("skuId", skuId);
                item.add("goodsId", goods.get("id"));
                item.add("goodsName", goods.get("name"));
                item.add("skuName", sku.get("skuName"));
                item.addProperty("img", goods.get("img").getAsString().split("\\|")[0]);
                item.add("price", new JsonPrimitive(new BigDecimal(sku.get("salePrice").getAsString())));
                item.addProperty("onePrice", onePrice(sku));
                item.add("num", line.get("num"));
                result.add(item);
            }
            return result;
        });
        // ids: cart line ids joined by commas.
        server.route("DELETE", "/app/shopCart/deleteCart", true, request -> {
            JsonArray cart = server.listOf("carts", request.account);
            List<JsonObject> lines = new ArrayList<>();
            for (String id : request.param("ids").split(",")) {
                JsonObject line = find(cart, "id", id);
                if (line == null) {
                    throw new BackendServer.ApiError(400, id.isEmpty() ? "请选择要删除的商品" : "购物车中没有该商品");
                }
                lines.add(line);
            }
            for (JsonObject line : lines) {
                cart.remove(line);
            }
            return null;
        });
        server.route("GET", "/app/ycDefaultValue/getPsDate", false, request -> {
            JsonObject psDate = server.data.getAsJsonObject("psDate");
            JsonObject result = new JsonObject();
            result.add("day", days(psDate));
            result.add("time", psDate.get("time"));
            return result;
        });
        // An unpaid order from the posted cart lines, at the server's prices; those lines leave the cart.
        server.route("POST", "/app/ycOrder/createMore", true, request -> {
            JsonObject body = request.json();
            JsonArray posted = body.has("sku") ? body.getAsJsonArray("sku") : new JsonArray();
            if (posted.size() == 0) {
                throw new BackendServer.ApiError(400, "请选择商品");
            }
            JsonObject address = find(server.listOf("addresses", request.account), "id", text(body, "addrId"));
            if (address == null) {
                throw new BackendServer.ApiError(400, "收货地址不存在");
            }
            JsonObject psDate = server.data.getAsJsonObject("psDate");
            JsonObject slot = find(psDate.getAsJsonArray("time"), "id", text(body, "timeSlot"));
            if (slot == null || !days(psDate).contains(new JsonPrimitive(text(body, "day")))) {
                throw new BackendServer.ApiError(400, "请选择配送时间");
            }
            JsonArray cart = server.listOf("carts", request.account);
            List<JsonObject> lines = new ArrayList<>();
            JsonArray details = new JsonArray();
            BigDecimal realFee = BigDecimal.ZERO;
            for (JsonElement e : posted) {
                JsonObject item = e.getAsJsonObject();
                JsonObject line = find(cart, "id", text(item, "id"));
                if (line == null || !line.get("skuId").equals(item.get("skuId")) || !line.get("num").equals(item.get("num"))) {
                    throw new BackendServer.ApiError(400, "购物车已变化，请返回购物车重新结算");
                }
                JsonObject sku = server.sku(line.get("skuId").getAsString());
                if (sku == null) {
                    throw new BackendServer.ApiError(400, "商品已下架");
                }
                JsonObject goods = server.goodsOfSku(line.get("skuId").getAsString());
                BigDecimal price = new BigDecimal(sku.get("salePrice").getAsString());
                realFee = realFee.add(price.multiply(new BigDecimal(line.get("num").getAsInt())));
                JsonObject detail = new JsonObject();
                detail.addProperty("id", server.nextId());
                detail.add("goodsId", goods.get("id"));
                detail.add("skuId", sku.get("id"));
                detail.add("goodsName", goods.get("name"));
                detail.add("skuName", sku.get("skuName"));
                detail.addProperty("img", goods.get("img").getAsString().split("\\|")[0]);
                detail.addProperty("onePrice", onePrice(sku));
                detail.addProperty("price", price.setScale(2).toPlainString());
                detail.add("marketPrice", sku.get("marketPrice"));
                detail.add("number", line.get("num"));
                detail.addProperty("afterState", "0");
                detail.add("applyNo", null);
                details.add(detail);
                lines.add(line);
            }
            String id = server.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("orderNo", "YC" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            order.addProperty("orderStatus", "0");
            order.addProperty("afterStatus", "0");
            order.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            for (String date : new String[]{"payDate", "deliveryDate", "receiveDate", "finallyDate"}) {
                order.add(date, null);
            }
            order.addProperty("realFee", realFee.setScale(2).toPlainString());
            order.addProperty("remarks", text(body, "comment"));
            order.addProperty("day", text(body, "day"));
            order.add("timeSlot", slot.get("timeSlot"));
            JsonObject addr = new JsonObject();
            for (String key : new String[]{"shopName", "addr", "mobile", "receiver"}) {
                addr.add(key, address.get(key));
            }
            order.add("addr", addr);
            order.add("details", details);
            server.listOf("orders", request.account).add(order);
            for (JsonObject line : lines) {
                cart.remove(line);
            }
            return id;
        });
        // The order string Alipay's app payment takes, for the shop's own unpaid order. A real one ends in
        // "&sign=..." made with the merchant's private key, which this replacement can't have: it goes unsigned.
        server.route("GET", "/app/pay/appPay", true, request -> {
            JsonObject order = find(server.listOf("orders", request.account), "id", request.param("id"));
            if (order == null) {
                throw new BackendServer.ApiError(400, "订单不存在");
            }
            if (!order.get("orderStatus").getAsString().equals("0")) {
                throw new BackendServer.ApiError(400, "该订单不是待付款订单");
            }
            JsonObject alipay = server.data.getAsJsonObject("alipay");
            JsonObject biz = new JsonObject();
            biz.add("out_trade_no", order.get("orderNo"));
            biz.add("total_amount", order.get("realFee"));
            biz.add("subject", alipay.get("subject"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String[][] params = {{"app_id", alipay.get("appId").getAsString()}, {"biz_content", biz.toString()},
                    {"charset", "utf-8"}, {"method", "alipay.trade.app.pay"}, {"sign_type", "RSA2"},
                    {"timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())}, {"version", "1.0"}};
            StringBuilder orderInfo = new StringBuilder();
            for (String[] param : params) {
                orderInfo.append(orderInfo.length() == 0 ? "" : "&").append(param[0]).append('=')
                        .append(URLEncoder.encode(param[1], StandardCharsets.UTF_8));
            }
            return orderInfo.toString();
        });
    }

    /** The SKU's price per unit as shown, e.g. "3.50元/斤". */
    private static String onePrice(JsonObject sku) {
        return sku.get("saleOnePrice").getAsString() + "元/" + sku.get("unitDictLabel").getAsString();
    }

    /** The delivery days offered: from tomorrow on, the first two by name, then by date. */
    private static JsonArray days(JsonObject psDate) {
        JsonArray days = new JsonArray();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < psDate.get("days").getAsInt(); i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            days.add(i < 2 ? Arrays.asList("明天", "后天").get(i) : new SimpleDateFormat("MM月dd日").format(day.getTime()));
        }
        return days;
    }

    static JsonObject lineOf(JsonArray cart, String skuId) {
        return find(cart, "skuId", skuId);
    }

    /** The first element whose field has that value, or null. */
    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }
}
