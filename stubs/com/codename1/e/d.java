// Framework stand-in: an HTTP request (GET or POST with arguments). On status 200 the response
// body goes to a(InputStream); the standard http.proxyHost/http.proxyPort settings apply.
package com.codename1.e;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class d {
    private String url;
    private boolean post = true;
    private final Map<String, String> arguments = new LinkedHashMap<String, String>();
    private int responseCode;

    public void a(boolean post) {
        this.post = post;
    }

    /**
     * The priority is ignored here; Codename One's request uses it to order the network queue.
     */
    public void a(byte priority) {
    }

    public void d(String url) {
        this.url = url;
    }

    public void b(String key, String value) {
        arguments.put(key, value);
    }

    public int e() {
        return responseCode;
    }

    protected void a(InputStream input) throws IOException {
    }

    void perform() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> arg : arguments.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(arg.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(arg.getValue(), StandardCharsets.UTF_8));
        }
        try {
            String target = post || query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
            HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
            if (post) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(query.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                try (InputStream in = conn.getInputStream()) {
                    a(in);
                }
            }
            conn.disconnect();
        } catch (IOException ex) {
            // An I/O failure is only logged here, while Codename One passes it to the request's
            // exception handling.
            k.a(ex);
        }
    }
}
