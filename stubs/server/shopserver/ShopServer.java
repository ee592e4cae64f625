// Replacement for the app's shop server, which is not here: a small JDK HttpServer on this machine that
// answers the app's calls from a JSON data file (data.json is the sample) with {"Code","Message","Result"}
// replies. It serves each /img/ path as a solid square in a colour of its own and counts the queries of each path.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ShopServer {
    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Integer> queries = new ConcurrentHashMap<>();

    /** Starts a server with the sample data on a free port of this machine. */
    public static ShopServer start() throws IOException {
        return new ShopServer(new Gson().fromJson(new InputStreamReader(ShopServer.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8), JsonObject.class));
    }

    public ShopServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** The live data: a change shows in the next reply. */
    public JsonObject data() {
        return data;
    }

    public int queries(String path) {
        return queries.getOrDefault(path, 0);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        queries.merge(path, 1, Integer::sum);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        JsonObject reply;
        if (path.startsWith("/img/")) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            BufferedImage picture = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D paint = picture.createGraphics();
            paint.setColor(new Color(path.hashCode() * 0x9E3779B9 >>> 8));
            paint.fillRect(0, 0, 48, 48);
            ImageIO.write(picture, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        } else if (path.equals("/customer/mineInfo")) {
            JsonElement member = data.getAsJsonObject("customers").get(query.get("customerId"));
            reply = member == null ? reply("003", "会员不存在", null) : reply("000", "", member);
        } else if (path.equals("/customer/levelGifts")) {
            JsonElement gifts = data.getAsJsonObject("levelGifts").get(query.get("level"));
            JsonObject result = new JsonObject();
            result.add("packageList", gifts);
            reply = gifts == null ? reply("001", "该等级没有礼包", null) : reply("000", "", result);
        } else if (path.equals("/order/payResult")) {
            reply = order(data.getAsJsonObject("orders").getAsJsonObject(query.get("orderNo")));
        } else if (path.equals("/product/prices")) {
            JsonElement product = data.getAsJsonObject("products").get(query.get("localItemId"));
            JsonElement customer = data.getAsJsonObject("customers").get(query.get("customerId"));
            if (product == null) {
                reply = reply("003", "商品不存在", null);
            } else {
                JsonObject prices = product.getAsJsonObject().deepCopy();
                prices.addProperty("isSVIPMember", customer != null && customer.getAsJsonObject().get("isSVIP").getAsBoolean());
                reply = reply("000", "", prices);
            }
        } else if (path.equals("/svip/orderValidity")) {
            JsonElement order = data.getAsJsonObject("svipOrders").get(query.get("orderNo"));
            reply = order == null ? reply("003", "订单不存在", null) : reply("000", "", order);
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json;charset=utf-8", reply.toString().replace("{server}", url()).getBytes(StandardCharsets.UTF_8));
    }

    /** An order's reply as the data holds it (Code "000" unless it says), with the server's time; groupEndInSeconds becomes groupEndTime. */
    private JsonObject order(JsonObject order) {
        if (order == null) {
            return reply("003", "订单不存在", null);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        JsonObject result = order.has("Result") ? order.getAsJsonObject("Result").deepCopy() : new JsonObject();
        result.addProperty("serverTime", format.format(new Date(now)));
        if (result.has("groupEndInSeconds")) {
            result.addProperty("groupEndTime", format.format(new Date(now + 1000 * result.remove("groupEndInSeconds").getAsLong())));
        }
        return reply(order.has("Code") ? order.get("Code").getAsString() : "000",
                order.has("Message") ? order.get("Message").getAsString() : "", result);
    }

    private static JsonObject reply(String code, String message, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", code);
        reply.addProperty("Message", message);
        reply.add("Result", result);
        return reply;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
