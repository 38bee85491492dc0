/*
 * Backend replacement, "my" area: the shop's profile, the banner, password and phone change, and the
 * after-sale records. Records are under "afterSales" by phone: {applyNo, orderId, state ("0" refund,
 * "1" after-sale), applyType, applyComment, applyDate, afterStatus, handleState, handleDate,
 * refundFee, refundStatus, refundReason, questionComment, comment, detailIds (the ids of the order's
 * lines it covers)}. Their goods lines come from the shop's "orders".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MyRoutes {

    static void register(final BackendServer server) {
        server.route("GET", "/app/sys/userInfo", true, request -> {
            JsonObject info = new JsonObject();
            info.addProperty("authStatus", request.account.get("auth").getAsString());
            for (String key : new String[]{"shopName", "shopAddr", "linkPeople", "linkMobile"}) {
                info.add(key, request.account.get(key));
            }
            return info;
        });
        server.route("GET", "/app/ycBanner", false, request -> server.data.get("banners"));
        server.route("POST", "/app/sys/updatePwd", true, request -> {
            JsonObject body = request.json();
            if (!request.account.get("password").getAsString().equals(LoginRoutes.text(body, "oldPwd"))) {
                throw new BackendServer.ApiError(400, "原密码错误");
            }
            String pwd = LoginRoutes.text(body, "newPwd");
            if (pwd.isEmpty() || !pwd.equals(LoginRoutes.text(body, "confirmNewPwd"))) {
                throw new BackendServer.ApiError(400, "两次输入的密码不一致");
            }
            request.account.addProperty("password", pwd);
            return null;
        });
        // The account, its lists and its sessions move to the new phone.
        server.route("POST", "/app/sys/updateAccount", true, request -> {
            JsonObject body = request.json();
            String phone = LoginRoutes.text(body, "newPhone");
            if (!request.account.get("password").getAsString().equals(LoginRoutes.text(body, "pwd"))) {
                throw new BackendServer.ApiError(400, "登录密码错误");
            }
            if (server.accountByPhone(phone) != null) {
                throw new BackendServer.ApiError(400, "该手机号已注册");
            }
            LoginRoutes.checkCode(server, phone, "YC_UPDATE_ACCOUNT_CODE_KEY", LoginRoutes.text(body, "code"));
            String old = request.account.get("phone").getAsString();
            for (Map.Entry<String, JsonElement> entry : server.data.entrySet()) {
                JsonElement lists = entry.getValue();
                if (lists.isJsonObject() && lists.getAsJsonObject().get(old) instanceof JsonArray) {
                    lists.getAsJsonObject().add(phone, lists.getAsJsonObject().remove(old));
                }
            }
            request.account.addProperty("phone", phone);
            server.tokens.replaceAll((token, owner) -> owner.equals(old) ? phone : owner);
            return null;
        });
        server.route("GET", "/app/ycOrder/afterList", true, request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.listOf("afterSales", request.account)) {
                found.add(e.getAsJsonObject());
            }
            found.sort((a, b) -> b.get("applyDate").getAsString().compareTo(a.get("applyDate").getAsString()));
            int current = Math.max(1, Integer.parseInt(request.param("current")));
            int size = Integer.parseInt(request.param("size"));
            JsonArray records = new JsonArray();
            for (JsonObject after : found.subList(Math.min(found.size(), (current - 1) * size), Math.min(found.size(), current * size))) {
                JsonObject record = after.deepCopy();
                record.add("ycOrderDetails", lines(server, request.account, after));
                records.add(record);
            }
            JsonObject result = new JsonObject();
            result.add("records", records);
            result.addProperty("total", found.size());
            return result;
        });
        server.route("GET", "/app/ycOrder/afterDetails", true, request -> {
            JsonObject after = after(server, request);
            JsonObject order = order(server, request.account, after);
            JsonObject detail = new JsonObject();
            detail.add("state", after.get("state"));
            detail.add("orderStatus", order == null ? null : order.get("orderStatus"));
            detail.add("fee", order == null ? null : order.get("realFee"));
            JsonObject addr = order == null ? null : order.getAsJsonObject("addr");
            detail.add("ycOrderAddr", addr == null ? new JsonObject() : addr);
            detail.add("detailList", lines(server, request.account, after));
            detail.add("ycOrderAfter", after);
            return detail;
        });
        // An after-sale can be withdrawn while in progress (afterStatus "1"), a refund while pending (refundStatus "0").
        server.route("GET", "/app/ycOrder/cancelAfter", true,
                request -> withdraw(server, request, "1", "afterStatus", "1", "该售后不能取消"));
        server.route("GET", "/app/ycOrder/cancelRefund", true,
                request -> withdraw(server, request, "0", "refundStatus", "0", "该退款不能取消"));
        // Only a finished record can be deleted: a refund that succeeded or failed, an after-sale done.
        server.route("GET", "/app/ycOrder/delAfter", true, request -> {
            JsonObject after = after(server, request);
            boolean refund = after.get("state").getAsString().equals("0");
            if (refund ? after.get("refundStatus").getAsString().equals("0") : after.get("afterStatus").getAsString().equals("1")) {
                throw new BackendServer.ApiError(400, "售后处理中，不能删除");
            }
            server.listOf("afterSales", request.account).remove(after);
            return null;
        });
    }

    private static JsonObject after(BackendServer server, BackendServer.Request request) {
        for (JsonElement e : server.listOf("afterSales", request.account)) {
            if (e.getAsJsonObject().get("applyNo").getAsString().equals(request.param("applyNo"))) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "售后记录不存在");
    }

    private static JsonObject order(BackendServer server, JsonObject account, JsonObject after) {
        for (JsonElement e : server.listOf("orders", account)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(after.get("orderId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order lines the record covers, as the beans read them; none when the order is not there. */
    private static JsonArray lines(BackendServer server, JsonObject account, JsonObject after) {
        JsonObject order = order(server, account, after);
        JsonArray lines = new JsonArray();
        for (JsonElement e : order == null ? new JsonArray() : order.getAsJsonArray("details")) {
            JsonObject detail = e.getAsJsonObject();
            if (!after.getAsJsonArray("detailIds").contains(detail.get("id"))) {
                continue;
            }
            JsonObject line = new JsonObject();
            for (String key : new String[]{"goodsId", "img", "goodsName", "skuName", "onePrice", "number", "price", "marketPrice"}) {
                line.add(key, detail.get(key));
            }
            JsonObject sku = server.sku(detail.get("skuId").getAsString());
            line.addProperty("numUnit", sku == null ? "" : "/" + sku.get("unitDictLabel").getAsString());
            lines.add(line);
        }
        return lines;
    }

    /**
     * The record of that state, if its status is as given, is withdrawn: it goes, and the order and
     * its lines have no after-sale again.
     */
    private static Object withdraw(BackendServer server, BackendServer.Request request, String state, String status,
                                   String value, String refusal) {
        JsonObject after = after(server, request);
        if (!after.get("state").getAsString().equals(state) || !after.get(status).getAsString().equals(value)) {
            throw new BackendServer.ApiError(400, refusal);
        }
        server.listOf("afterSales", request.account).remove(after);
        JsonObject order = order(server, request.account, after);
        if (order == null) {
            return null;
        }
        order.addProperty("afterStatus", "0");
        for (JsonElement e : order.getAsJsonArray("details")) {
            if (after.getAsJsonArray("detailIds").contains(e.getAsJsonObject().get("id"))) {
                e.getAsJsonObject().addProperty("afterState", "0");
                e.getAsJsonObject().remove("applyNo");
            }
        }
        return null;
    }
}
