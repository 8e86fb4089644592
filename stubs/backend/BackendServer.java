// Replacement for the app's backend: a small HTTP server on 127.0.0.1 speaking the app's protocol
// (request and response bodies are gzip(AES(json)), see app.crypt.CryptInterceptor).
// POST /conf answers the config file; POST /util/new/ipJson answers the caller's address.
package backend;

import com.crypt.CryptUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class BackendServer {
    private final Path configFile;
    private volatile int confCode = 200;
    private HttpServer server;

    /** Config from the system property "backend.config", else stubs/backend/config.json. */
    public BackendServer() {
        this(Paths.get(System.getProperty("backend.config", "stubs/backend/config.json")));
    }

    public BackendServer(Path configFile) {
        this.configFile = configFile;
    }

    /** Starts on a free port of 127.0.0.1 and returns the port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/conf", this::conf);
        server.createContext("/util/new/ipJson", this::ipJson);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code /conf answers; any other than 200 comes without data. */
    public void setConfCode(int code) {
        confCode = code;
    }

    private void conf(HttpExchange exchange) throws IOException {
        readBody(exchange);
        int code = confCode;
        JsonElement data = null;
        if (code == 200) {
            data = JsonParser.parseString(new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8));
        }
        answer(exchange, code, data, code == 200 ? "ok" : "failed");
    }

    private void ipJson(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("iploaction", exchange.getRemoteAddress().getAddress().getHostAddress());
        if (request.has("country")) {
            data.add("scountry", request.get("country"));
        }
        answer(exchange, 200, data, "ok");
    }

    /** The request's JSON text: gunzip, then AES-decrypt. */
    private static String readBody(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        byte[] encrypted;
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
            encrypted = in.readAllBytes();
        }
        return new String(CryptUtils.decryptAESData(encrypted), StandardCharsets.UTF_8);
    }

    /**
     * Sends {"code","data","info","msg"} as AES-encrypted, then gzipped, JSON: the app's beans read the text as info,
     * CryptInterceptor reads it as msg.
     */
    private static void answer(HttpExchange exchange, int code, JsonElement data, String info) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.add("data", data);
        json.addProperty("info", info);
        json.addProperty("msg", info);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(CryptUtils.encryptAESData(json.toString().getBytes(StandardCharsets.UTF_8)));
        }
        byte[] out = bytes.toByteArray();
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }
}
