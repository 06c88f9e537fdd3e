package com.drarano.coinbounce;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches a reply from the score server.
 */
public class HttpHandler {
    /**
     * Returns the body of a GET (method 1) of reqUrl, or null when the request fails; the program
     * sends no params.
     */
    public String makeServiceCall(String reqUrl, int method, String params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            try (InputStream in = conn.getInputStream()) {
                // The body is decoded as UTF-8 whatever charset the server names.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any failure gives null, including an error status that makes getInputStream throw,
            // so callers must check for null.
            return null;
        }
    }
}
