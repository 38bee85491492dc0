/*
 * Backend replacement, login area: log in, SMS codes (written to the log, standing in for the SMS
 * gateway), reset password, register, the static pages, the default values and the version.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

class LoginRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final BackendServer server) {
        server.route("POST", "/service/sys/login", false, request -> {
            JsonObject body = request.json();
            JsonObject account = server.accountByPhone(text(body, "username"));
            if (account == null || !account.get("password").getAsString().equals(text(body, "password"))) {
                throw new BackendServer.ApiError(400, "账号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            server.tokens.put(token, account.get("phone").getAsString());
            JsonObject result = new JsonObject();
            result.addProperty("token", token);
            result.add("auth", account.get("auth"));
            return result;
        });
        server.route("GET", "/app/sys/sendMessage", false, request -> {
            String phone = request.param("phone");
            String type = request.param("type");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.ApiError(400, "手机号码格式不正确");
            }
            boolean known = server.accountByPhone(phone) != null;
            if (type.equals("YC_FORGET_PWD_CODE_KEY") && !known) {
                throw new BackendServer.ApiError(400, "该手机号未注册");
            }
            if ((type.equals("YC_REGISTER_CODE_KEY") || type.equals("YC_UPDATE_ACCOUNT_CODE_KEY")) && known) {
                throw new BackendServer.ApiError(400, "该手机号已注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            server.data.getAsJsonObject("smsCodes").addProperty(phone + "|" + type, code);
            System.out.println("[SMS] to " + phone + " (" + type + "): " + code);
            return null;
        });
        server.route("POST", "/app/sys/forget", false, request -> {
            JsonObject body = request.json();
            String phone = text(body, "phone");
            String pwd = text(body, "pwd");
            if (pwd.isEmpty() || !pwd.equals(text(body, "confirmPwd"))) {
                throw new BackendServer.ApiError(400, "两次输入的密码不一致");
            }
            checkCode(server, phone, "YC_FORGET_PWD_CODE_KEY", text(body, "code"));
            server.accountByPhone(phone).addProperty("password", pwd);
            return null;
        });
        server.route("POST", "/app/sys/register", false, request -> {
            JsonObject body = request.json();
            String phone = text(body, "phone");
            if (server.accountByPhone(phone) != null) {
                throw new BackendServer.ApiError(400, "该手机号已注册");
            }
            checkCode(server, phone, "YC_REGISTER_CODE_KEY", text(body, "code"));
            if (text(body, "pwd").isEmpty()) {
                throw new BackendServer.ApiError(400, "请输入密码");
            }
            JsonObject account = new JsonObject();
            account.addProperty("phone", phone);
            account.addProperty("password", text(body, "pwd"));
            account.addProperty("auth", -1);
            server.data.getAsJsonArray("accounts").add(account);
            return null;
        });
        server.route("GET", "/app/ycDefaultValue/defaultValue", false,
                request -> server.data.getAsJsonObject("defaultValues").get(request.param("key")));
        server.route("GET", "/app/version/version", false, request -> server.data.get("version"));
        for (String page : server.data.getAsJsonObject("pages").keySet()) {
            server.page(page, server.data.getAsJsonObject("pages").get(page).getAsString());
        }
    }

    /** The code must be the last one sent to that phone for that purpose; it is used up. */
    static void checkCode(BackendServer server, String phone, String type, String code) {
        JsonObject codes = server.data.getAsJsonObject("smsCodes");
        String key = phone + "|" + type;
        if (!codes.has(key) || !codes.get(key).getAsString().equals(code)) {
            throw new BackendServer.ApiError(400, "验证码错误");
        }
        codes.remove(key);
    }

    static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }
}
