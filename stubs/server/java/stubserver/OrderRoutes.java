/*
 * Backend replacement, orders area: each shop's orders are under "orders" by phone (the storage
 * shape is in the seed, orders.json); refunds and after-sales they open go under "afterSales".
 * An unpaid order closes (orderStatus "9") 15 minutes after it was made, as the app counts down.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class OrderRoutes {

    static final String DATE = "yyyy-MM-dd HH:mm:ss";
    private static final long PAY_WINDOW = 15 * 60 * 1000;

    static void register(final BackendServer server) {
        // orderStatus as the app's tabs send it: "-1" all; the 待发货 tab sends "2" and shows both
        // paid ("1") and accepted ("2") orders, as its rows do.
        server.route("GET", "/app/ycOrder/myOrder", true, request -> {
            String status = request.param("orderStatus");
            int current = Integer.parseInt(request.param("current"));
            int size = Integer.parseInt(request.param("size"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.listOf("orders", request.account)) {
                JsonObject order = live(e.getAsJsonObject());
                String s = order == null ? null : order.get("orderStatus").getAsString();
                if (s != null && (status.equals("-1") || s.equals(status) || status.equals("2") && s.equals("1"))) {
                    found.add(order);
                }
            }
            found.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
            JsonArray records = new JsonArray();
            for (JsonObject order : found.subList(Math.min(found.size(), (current - 1) * size), Math.min(found.size(), current * size))) {
                JsonObject record = copy(order, "id", "orderStatus", "afterStatus", "createDate", "realFee");
                int goodsNum = 0;
                List<String> imgs = new ArrayList<>();
                for (JsonElement line : order.getAsJsonArray("details")) {
                    goodsNum += line.getAsJsonObject().get("number").getAsInt();
                    imgs.add(line.getAsJsonObject().get("img").getAsString());
                }
                record.addProperty("goodsNum", goodsNum);
                record.addProperty("imgs", String.join("|", imgs));
                records.add(record);
            }
            JsonObject page = new JsonObject();
            page.add("records", records);
            return page;
        });
        server.route("GET", "/app/ycOrder/detail", true, request -> {
            JsonObject order = order(server, request, request.param("id"));
            JsonObject detail = copy(order, "orderStatus", "createDate", "payDate", "receiveDate", "deliveryDate",
                    "finallyDate", "orderNo", "remarks", "realFee", "addr");
            detail.add("afterState", order.get("afterStatus"));
            String applyDate = null;
            for (JsonElement after : server.listOf("afterSales", request.account)) {
                if (after.getAsJsonObject().get("orderId").getAsString().equals(order.get("id").getAsString())) {
                    applyDate = after.getAsJsonObject().get("applyDate").getAsString();
                }
            }
            detail.addProperty("applyDate", applyDate);
            JsonArray details = new JsonArray();
            for (JsonElement line : order.getAsJsonArray("details")) {
                details.add(copy(line.getAsJsonObject(), "id", "goodsId", "afterState", "applyNo", "img", "goodsName",
                        "onePrice", "skuName", "number", "price", "marketPrice"));
            }
            detail.add("details", details);
            return detail;
        });
        server.route("GET", "/app/ycOrder/remind", true, request -> {
            JsonObject order = order(server, request, request.param("id"));
            String status = order.get("orderStatus").getAsString();
            if (!(status.equals("1") || status.equals("2"))) {
                throw new BackendServer.ApiError(400, "该订单不在待发货状态");
            }
            if (!order.get("afterStatus").getAsString().equals("0")) {
                throw new BackendServer.ApiError(400, "订单退款申请中");
            }
            order.addProperty("remindDate", now(0));
            return "已提醒商家尽快发货";
        });
        server.route("GET", "/app/ycOrder/sign", true, request -> {
            JsonObject order = order(server, request, request.param("id"));
            if (!order.get("orderStatus").getAsString().equals("3")) {
                throw new BackendServer.ApiError(400, "只有待收货的订单可以确认收货");
            }
            if (order.get("afterStatus").getAsString().equals("1")) {
                throw new BackendServer.ApiError(400, "订单售后处理中，暂不能确认收货");
            }
            order.addProperty("orderStatus", "4");
            order.addProperty("finallyDate", now(0));
            return "已确认收货";
        });
        server.route("GET", "/app/ycOrder/delete", true, request -> {
            JsonObject order = order(server, request, request.param("id"));
            String status = order.get("orderStatus").getAsString();
            if (!(status.equals("4") || status.equals("9"))) {
                throw new BackendServer.ApiError(400, "只能删除已完成或已取消的订单");
            }
            order.addProperty("deleted", true);
            return "订单已删除";
        });
        server.route("GET", "/app/ycOrder/cancel", true, request -> {
            JsonObject order = order(server, request, request.param("id"));
            if (!order.get("orderStatus").getAsString().equals("0")) {
                throw new BackendServer.ApiError(400, "只能取消待支付的订单");
            }
            order.addProperty("orderStatus", "9");
            order.addProperty("finallyDate", now(0));
            return "订单已取消";
        });
        // 不想要了: an unpaid order is closed with the reason; a paid one the shop has not accepted
        // yet gets a refund request ("afterSales" state "0") for its whole fee.
        server.route("POST", "/app/ycOrder/noThink", true, request -> {
            JsonObject body = request.json();
            JsonObject order = order(server, request, LoginRoutes.text(body, "orderId"));
            String status = order.get("orderStatus").getAsString();
            if (status.equals("0")) {
                order.addProperty("orderStatus", "9");
                order.addProperty("finallyDate", now(0));
                order.addProperty("refundReason", LoginRoutes.text(body, "refundReason"));
                order.addProperty("comment", LoginRoutes.text(body, "comment"));
                return "订单已取消";
            }
            if (!status.equals("1")) {
                throw new BackendServer.ApiError(400, "商家已接单，不能申请退款");
            }
            if (!order.get("afterStatus").getAsString().equals("0")) {
                throw new BackendServer.ApiError(400, "订单已在退款中");
            }
            JsonObject refund = afterSale(server, request, order, "0", order.getAsJsonArray("details"));
            refund.addProperty("refundFee", order.get("realFee").getAsString());
            refund.addProperty("refundReason", LoginRoutes.text(body, "refundReason"));
            refund.addProperty("comment", LoginRoutes.text(body, "comment"));
            order.addProperty("afterStatus", "1");
            return "已提交退款申请";
        });
        // After-sale for a received order, for the whole order or for one line (detailId).
        server.route("POST", "/app/ycOrder/apply", true, request -> {
            JsonObject body = request.json();
            JsonObject order = order(server, request, LoginRoutes.text(body, "orderId"));
            if (!order.get("orderStatus").getAsString().equals("3")) {
                throw new BackendServer.ApiError(400, "该订单不能申请售后");
            }
            if (order.get("afterStatus").getAsString().equals("1")) {
                throw new BackendServer.ApiError(400, "订单售后处理中");
            }
            JsonArray lines = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("details")) {
                JsonObject line = e.getAsJsonObject();
                boolean asked = !body.has("detailId") || line.get("id").getAsString().equals(LoginRoutes.text(body, "detailId"));
                if (asked && line.get("afterState").getAsString().equals("1")) {
                    throw new BackendServer.ApiError(400, "商品售后处理中");
                }
                if (asked) {
                    lines.add(line);
                }
            }
            if (lines.size() == 0) {
                throw new BackendServer.ApiError(400, "订单中没有该商品");
            }
            JsonObject after = afterSale(server, request, order, "1", lines);
            after.addProperty("applyType", LoginRoutes.text(body, "applyType"));
            after.addProperty("applyComment", LoginRoutes.text(body, "comment"));
            if (!body.has("detailId")) {
                order.addProperty("afterStatus", "1");
            }
            return "已提交售后申请";
        });
    }

    /** Called when the seed is (re)loaded: unpaid seed orders were made a few minutes ago. */
    static void loaded(BackendServer server) {
        for (String phone : server.data.getAsJsonObject("orders").keySet()) {
            for (JsonElement order : server.data.getAsJsonObject("orders").getAsJsonArray(phone)) {
                if (order.getAsJsonObject().get("orderStatus").getAsString().equals("0")) {
                    order.getAsJsonObject().addProperty("createDate", now(-3 * 60 * 1000));
                }
            }
        }
    }

    /** The shop's order with that id, or a refusal; an unpaid order past its 15 minutes is closed. */
    private static JsonObject order(BackendServer server, BackendServer.Request request, String id) {
        for (JsonElement e : server.listOf("orders", request.account)) {
            JsonObject order = live(e.getAsJsonObject());
            if (order != null && order.get("id").getAsString().equals(id)) {
                return order;
            }
        }
        throw new BackendServer.ApiError(400, "订单不存在");
    }

    /** The order unless deleted, closing it first if it is unpaid and its pay window has passed. */
    private static JsonObject live(JsonObject order) {
        if (order.has("deleted")) {
            return null;
        }
        try {
            long made = new SimpleDateFormat(DATE).parse(order.get("createDate").getAsString()).getTime();
            if (order.get("orderStatus").getAsString().equals("0") && System.currentTimeMillis() >= made + PAY_WINDOW) {
                order.addProperty("orderStatus", "9");
                order.addProperty("finallyDate", new SimpleDateFormat(DATE).format(new Date(made + PAY_WINDOW)));
            }
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        return order;
    }

    /** A new after-sale record (state "0" refund, "1" after-sale) of these lines, which it marks. */
    private static JsonObject afterSale(BackendServer server, BackendServer.Request request, JsonObject order,
                                        String state, JsonArray lines) {
        JsonObject after = new JsonObject();
        after.addProperty("applyNo", "SH" + server.nextId());
        after.addProperty("orderId", order.get("id").getAsString());
        after.addProperty("state", state);
        after.addProperty("applyDate", now(0));
        after.addProperty("afterStatus", "1");
        after.addProperty("handleState", "0");
        after.addProperty("refundStatus", "0");
        for (String none : new String[]{"applyType", "applyComment", "handleDate", "refundFee", "refundReason",
                "questionComment", "comment"}) {
            after.add(none, null);
        }
        JsonArray detailIds = new JsonArray();
        for (JsonElement line : lines) {
            detailIds.add(line.getAsJsonObject().get("id"));
            line.getAsJsonObject().addProperty("afterState", "1");
            line.getAsJsonObject().addProperty("applyNo", after.get("applyNo").getAsString());
        }
        after.add("detailIds", detailIds);
        server.listOf("afterSales", request.account).add(after);
        return after;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private static String now(long offsetMillis) {
        return new SimpleDateFormat(DATE).format(new Date(System.currentTimeMillis() + offsetMillis));
    }
}
