// Stand-in for the app's TV-guide API server (every path of datacall.ApiList, plus /logos/{file}):
// serves the channels and one day of programmes in stubs/apiserver/guide.json on 127.0.0.1, dated today.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ApiServer {

    static class Guide {
        List<Channel> channels;
    }

    static class Channel {
        String id, name, label, logo, name_id;
        List<Programme> programmes;
    }

    static class Programme {
        String time, title, category, description;
    }

    private static final Path DIR = Paths.get("stubs", "apiserver");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static HttpServer server;
    private static Guide guide;

    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(DIR.resolve("guide.json"), StandardCharsets.UTF_8)) {
            guide = new Gson().fromJson(reader, Guide.class);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", ApiServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(Integer.parseInt(args[0]));
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            // Split the raw path so an encoded '/' stays inside its segment; '+' is literal in a path.
            String[] seg = exchange.getRequestURI().getRawPath().split("/", -1);
            for (int i = 0; i < seg.length; i++) {
                seg[i] = URLDecoder.decode(seg[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 404, null, null);
            } else if (seg.length == 3 && seg[1].equals("logos")) {
                Path dir = DIR.resolve("logos");
                Path file = dir.resolve(seg[2]).normalize();
                boolean found = dir.equals(file.getParent()) && Files.isRegularFile(file);
                send(exchange, found ? 200 : 404, found ? "image/png" : null, found ? Files.readAllBytes(file) : null);
            } else {
                String host = exchange.getRequestHeaders().getFirst("Host");
                if (host == null) {
                    host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
                }
                JsonObject body = answer(seg, host, System.currentTimeMillis());
                send(exchange, body == null ? 404 : 200, "application/json",
                        body == null ? null : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The JSON answer for the path segments (seg[0] is empty, seg[1] the apps_id), or null for 404. */
    private static JsonObject answer(String[] seg, String host, long now) {
        String logoBase = "http://" + host + "/logos/";
        LocalDate today = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate();
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        if (seg.length == 3 && seg[2].equals("channels")) {
            for (Channel c : guide.channels) {
                list.add(channel(c, logoBase, today, now));
            }
            out.add("channels", list);
        } else if (seg.length == 4 && seg[2].equals("search")) {
            String query = seg[3].toLowerCase(Locale.ROOT);
            JsonArray programmes = new JsonArray();
            for (Channel c : guide.channels) {
                if (c.name.toLowerCase(Locale.ROOT).contains(query)) {
                    list.add(channel(c, logoBase, today, now));
                }
                for (JsonObject p : day(c, today)) {
                    if (p.get("title").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                        programmes.add(p);
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("channels", list);
            result.add("programmes", programmes);
            out.add("result", result);
        } else if (seg.length == 3 && seg[2].equals("onair")) {
            for (Channel c : guide.channels) {
                list.add(onAir(c, today, now));
            }
            out.add("programmes", list);
        } else if (seg.length == 4 && seg[2].equals("favorites")) {
            for (String id : seg[3].split(",")) {
                for (Channel c : guide.channels) {
                    if (c.id.equals(id.trim())) {
                        list.add(channel(c, logoBase, today, now));
                    }
                }
            }
            out.add("channels", list);
        } else if (seg.length == 3 && seg[2].equals("today")) {
            for (Channel c : guide.channels) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("name", c.name);
                o.addProperty("image", c.logo == null ? null : logoBase + c.logo);
                o.addProperty("name_id", c.name_id);
                JsonArray programmes = new JsonArray();
                day(c, today).forEach(programmes::add);
                o.add("programmes", programmes);
                list.add(o);
            }
            out.add("channels", list);
        } else if (seg.length == 4 && (seg[3].equals("programmes") || seg[3].equals("programmes_allday"))) {
            Channel c = guide.channels.stream().filter(x -> x.name_id.equals(seg[2])).findFirst().orElse(null);
            if (c == null) {
                return null;
            }
            boolean allDay = seg[3].equals("programmes_allday");
            for (JsonObject p : day(c, today)) {
                if (allDay || millis(p, "end") > now) {
                    list.add(p);
                }
            }
            out.add("programmes", list);
        } else {
            return null;
        }
        return out;
    }

    private static JsonObject channel(Channel c, String logoBase, LocalDate today, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("label", c.label);
        o.addProperty("image", c.logo == null ? null : logoBase + c.logo);
        o.addProperty("name_id", c.name_id);
        o.add("programme", onAir(c, today, now));
        return o;
    }

    private static JsonElement onAir(Channel c, LocalDate today, long now) {
        for (JsonObject p : day(c, today)) {
            if (millis(p, "start") <= now && now < millis(p, "end")) {
                return p;
            }
        }
        return null;
    }

    /** The channel's programmes dated today; each ends where the next starts, the last at the next midnight. */
    private static List<JsonObject> day(Channel c, LocalDate today) {
        ZoneId zone = ZoneId.systemDefault();
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < c.programmes.size(); i++) {
            Programme p = c.programmes.get(i);
            ZonedDateTime end = i + 1 < c.programmes.size()
                    ? today.atTime(LocalTime.parse(c.programmes.get(i + 1).time)).atZone(zone)
                    : today.plusDays(1).atStartOfDay(zone);
            JsonObject o = new JsonObject();
            o.addProperty("title", p.title);
            o.addProperty("category", p.category);
            o.addProperty("description", p.description);
            o.addProperty("channel", c.name);
            o.addProperty("start", ISO.format(today.atTime(LocalTime.parse(p.time)).atZone(zone)));
            o.addProperty("end", ISO.format(end));
            out.add(o);
        }
        return out;
    }

    private static long millis(JsonObject p, String key) {
        return OffsetDateTime.parse(p.get(key).getAsString()).toInstant().toEpochMilli();
    }
}
