package idiomserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the idiom server: a small HTTP server on this machine answering from its data file
 * idiomserver/idioms.json.
 * GET /idiom?word=  {"basic":{...},"detail":{...}} or 404
 * GET /types        [{"title":...,"cates":[{"title":...,"idiom":[...]}]}]
 * GET /audio?word=  a WAV clip, one short tone per character, or 404
 */
public class IdiomServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static HttpServer server;

    public static synchronized void start(int port) {
        if (server != null) return;
        try {
            JSONObject data;
            try (InputStream in = IdiomServer.class.getResourceAsStream("/idiomserver/idioms.json")) {
                data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            Map<String, String> idioms = new HashMap<>();
            JSONArray list = data.getJSONArray("idioms");
            for (int i = 0; i < list.length(); i++) {
                JSONObject idiom = list.getJSONObject(i);
                idioms.put(idiom.getJSONObject("basic").getString("title"), idiom.toString());
            }
            byte[] types = data.getJSONArray("types").toString().getBytes(StandardCharsets.UTF_8);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/idiom", ex -> {
                String json = idioms.get(word(ex));
                send(ex, json == null ? null : json.getBytes(StandardCharsets.UTF_8), JSON);
            });
            server.createContext("/types", ex -> send(ex, types, JSON));
            server.createContext("/audio", ex -> {
                String word = word(ex);
                send(ex, idioms.containsKey(word) ? wav(word) : null, "audio/wav");
            });
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("idiom server not started", e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        start(port);
        System.out.println("Idiom server on http://localhost:" + port + "/");
    }

    private static String word(HttpExchange ex) {
        String query = ex.getRequestURI().getRawQuery();
        if (query == null) return "";
        for (String pair : query.split("&")) {
            if (pair.startsWith("word=")) return URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
        }
        return "";
    }

    private static void send(HttpExchange ex, byte[] body, String type) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** 8 kHz mono 16-bit PCM, a 0.2 s tone per character, its pitch taken from the character. */
    private static byte[] wav(String word) {
        int rate = 8000, per = rate / 5, n = per * word.length();
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            double hz = 300 + word.charAt(i / per) % 8 * 60;
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        return b.array();
    }
}
