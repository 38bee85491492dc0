/*
 * Backend replacement, shop verification: the areas (one province: cities with their districts),
 * upload tokens in Qiniu's form, the upload host standing in for Qiniu's (POST / with the
 * multipart form its SDK sends; files kept in memory, recorded under "uploads" by key), and the
 * verification form, stored in the account, which then waits for review (auth 0).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class AuthRoutes {

    static void register(final BackendServer server) {
        server.route("GET", "/app/ycArea", false, request -> server.data.get("areas"));
        // Qiniu's upload token: accessKey:urlsafe-base64(HMAC-SHA1(secretKey, policy)):policy, with
        // the policy {scope: bucket, deadline: unix seconds} in urlsafe base64.
        server.route("GET", "/app/qiNiu/getUploadToken", true, request -> {
            JsonObject qiniu = server.data.getAsJsonObject("qiniu");
            JsonObject policy = new JsonObject();
            policy.add("scope", qiniu.get("bucket"));
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + qiniu.get("expires").getAsLong());
            String encoded = base64(BackendServer.GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
            JsonObject result = new JsonObject();
            result.addProperty("token", qiniu.get("accessKey").getAsString() + ":"
                    + sign(qiniu.get("secretKey").getAsString(), encoded) + ":" + encoded);
            return result;
        });
        server.rawRoute("POST", "/", exchange -> upload(server, exchange));
        server.route("POST", "/app/ycShopAuth", true, request -> {
            JsonObject body = request.json();
            if (!LoginRoutes.text(body, "areaName").equals(districtName(server, LoginRoutes.text(body, "cityArea")))) {
                throw new BackendServer.ApiError(400, "城市区域不存在");
            }
            for (String key : new String[]{"shopName", "shopAddr", "linkPeople", "shopImg", "lat", "lon", "areaName", "cityArea"}) {
                request.account.addProperty(key, LoginRoutes.text(body, key));
            }
            request.account.addProperty("auth", 0);
            return null;
        });
    }

    /** The name of the district with this id in the areas, or null. */
    static String districtName(BackendServer server, String id) {
        for (JsonElement province : server.data.getAsJsonArray("areas")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement district : city.getAsJsonObject().getAsJsonArray("children")) {
                    if (district.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return district.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Qiniu's form upload: fields token, key (optional: the file's hash is the key then), crc32
     * (optional, checked) and file. Answers {"key", "hash"} with an X-Reqid, or {"error"}.
     */
    static void upload(BackendServer server, HttpExchange exchange) throws IOException {
        Map<String, byte[]> form = new HashMap<>();
        Map<String, String> fileInfo = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at >= 0) {
            parseMultipart(exchange.getRequestBody().readAllBytes(), type.substring(at + 9).replace("\"", ""), form, fileInfo);
        }
        JsonObject answer = new JsonObject();
        int status = 200;
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
        String refusal;
        synchronized (server) {
            refusal = checkToken(server.data.getAsJsonObject("qiniu"), token);
            byte[] file = form.get("file");
            if (refusal != null) {
                status = 401;
            } else if (file == null) {
                status = 400;
                refusal = "file not specified";
            } else if (form.containsKey("crc32") && !crc32(file).equals(new String(form.get("crc32"), StandardCharsets.UTF_8))) {
                status = 406;
                refusal = "crc32 not match";
            } else {
                String hash = etag(file);
                String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
                JsonObject record = new JsonObject();
                record.addProperty("fsize", file.length);
                record.addProperty("hash", hash);
                record.addProperty("fname", fileInfo.get("filename"));
                record.addProperty("mimeType", fileInfo.get("type"));
                // Only this metadata is kept: the file bytes are dropped, and an existing key is
                // silently overwritten. Qiniu stores the content itself, and under a scope that
                // names only the bucket it refuses a key that already holds different content.
                server.data.getAsJsonObject("uploads").add(key, record);
                answer.addProperty("key", key);
                answer.addProperty("hash", hash);
            }
        }
        if (refusal != null) {
            answer.addProperty("error", refusal);
        }
        byte[] bytes = BackendServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Why the token is refused (bad form, wrong signature or key, other bucket, past deadline), or null. */
    static String checkToken(JsonObject qiniu, String token) {
        if (token.isEmpty()) {
            return "token not specified";
        }
        String[] parts = token.split(":");
        if (parts.length != 3 || !parts[0].equals(qiniu.get("accessKey").getAsString())
                || !parts[1].equals(sign(qiniu.get("secretKey").getAsString(), parts[2]))) {
            return "bad token";
        }
        JsonObject policy;
        try {
            policy = BackendServer.GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            return "invalid put policy";
        }
        // Only the bucket before any colon in the scope is compared. Qiniu limits a "bucket:key"
        // scope to uploads under that key, which this stub does not check.
        if (!qiniu.get("bucket").getAsString().equals(policy.get("scope").getAsString().split(":")[0])) {
            return "incorrect bucket name";
        }
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return "expired token";
        }
        return null;
    }

    /** Splits a multipart/form-data body into its fields; the file part's name and type go to fileInfo. */
    static void parseMultipart(byte[] body, String boundary, Map<String, byte[]> form, Map<String, String> fileInfo) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), partStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                return;
            }
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            String name = headerParam(headers, "name");
            if (name != null) {
                form.put(name, Arrays.copyOfRange(body, headersEnd + 4, next));
                if (headerParam(headers, "filename") != null) {
                    fileInfo.put("filename", headerParam(headers, "filename"));
                    int type = headers.toLowerCase().indexOf("content-type:");
                    fileInfo.put("type", type < 0 ? "application/octet-stream" : headers.substring(type + 13).split("\r\n")[0].trim());
                }
            }
            start = next + 2;
        }
    }

    private static String headerParam(String headers, String param) {
        int at = headers.indexOf(" " + param + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + param + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + param.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    /** Qiniu's file hash: 0x16 + SHA-1 of a file up to 4 MB; else 0x96 + SHA-1 of its 4 MB blocks' SHA-1s. */
    static String etag(byte[] file) {
        int block = 4 * 1024 * 1024;
        if (file.length <= block) {
            return base64(concat(new byte[]{0x16}, sha1(file)));
        }
        ByteArrayOutputStream hashes = new ByteArrayOutputStream();
        for (int off = 0; off < file.length; off += block) {
            hashes.write(sha1(Arrays.copyOfRange(file, off, Math.min(file.length, off + block))), 0, 20);
        }
        return base64(concat(new byte[]{(byte) 0x96}, sha1(hashes.toByteArray())));
    }

    private static String crc32(byte[] file) {
        CRC32 crc = new CRC32();
        crc.update(file);
        return String.valueOf(crc.getValue());
    }

    static String sign(String secretKey, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }
}
