/*
 * Stand-in for the game's score server, which is not part of this project: an HTTPS server on
 * this machine's port 443 that answers the two addresses the game names. The test JVM's
 * jdk.net.hosts.file (stubs/hosts) points those host names at 127.0.0.1 and its trust store
 * (stubs/scoreserver.p12) holds this server's self-signed certificate.
 * insertscores.php keeps the score in nameIs, scoreIs and levelIs; viewscores.php lists the kept
 * scores highest first, as {"scores": [[id, gameId, date, name, score, level], ...]}.
 */
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ScoreServer {
    private final HttpsServer server;
    private final List<String[]> scores = new ArrayList<>();

    public ScoreServer() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/scoreserver.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/highscores/insertscores.php", this::insert);
        server.createContext("/highscores/viewscores.php", this::view);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                values.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private void insert(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange);
        String name = q.getOrDefault("nameIs", ""), score = q.getOrDefault("scoreIs", "0");
        synchronized (scores) {
            scores.add(new String[] {String.valueOf(scores.size() + 1), q.getOrDefault("gameId", ""),
                    LocalDate.now().toString(), name, String.valueOf(Integer.parseInt(score)),
                    String.valueOf(Integer.parseInt(q.getOrDefault("levelIs", "1")))});
        }
        reply(exchange, "Score " + score + " saved for " + name + "\n");
    }

    private void view(HttpExchange exchange) throws IOException {
        StringJoiner json = new StringJoiner(", ", "{\"scores\": [", "]}");
        synchronized (scores) {
            List<String[]> sorted = new ArrayList<>(scores);
            sorted.sort((a, b) -> Integer.parseInt(b[4]) - Integer.parseInt(a[4]));
            for (String[] s : sorted) {
                json.add("[" + s[0] + ", " + quote(s[1]) + ", " + quote(s[2]) + ", " + quote(s[3]) + ", " + s[4] + ", " + s[5] + "]");
            }
        }
        reply(exchange, json.toString());
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (var out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
