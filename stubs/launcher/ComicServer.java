// Replacement server: stands in for the comics data server (comics.example), the comics
// database's cover pages (www.comics.org) and its cover images (files1.comics.org), over the
// catalogue file beside it. It answers as an HTTP proxy on a loopback port: the app reaches it
// through the standard http.proxyHost/http.proxyPort settings.
package launcher;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Answers every request on a loopback port picked by the system, routing by the request's host and
 * path. Series searches and issue lists come back as JSON built from the catalogue resource, which
 * the constructor loads once before starting the server. Cover pages come back as HTML with four
 * issues per page and a Next link while more remain. Cover images are blank JPEGs whose height is
 * 1.5 times the width taken from the path, so w100 gives 100x150. Searches match names ignoring
 * case, ten per page, and an empty term matches nothing. A request matching no route, or naming an
 * unknown series, gets 404. A nonzero failWith replaces every status, with "Error " plus the code
 * as the body.
 */
public class ComicServer {
    /** Series a search page holds, and covers a cover page holds. */
    static final int SEARCH_PAGE = 10;
    static final int COVER_PAGE = 4;
    private static final Pattern COVERS = Pattern.compile("/series/(\\d+)/covers/");
    private static final Pattern IMAGE = Pattern.compile("/covers_by_id/\\d+/w(\\d+)/(\\d+)\\.jpg");

    private final HttpServer server;
    private final List<Map<String, Object>> catalogue;
    /** Status that every answer gets instead of its own, or 0; for trying server errors. */
    public volatile int failWith;

    public ComicServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                ComicServer.class.getResourceAsStream("/launcher/catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = (List<Map<String, Object>>) new Gson().fromJson(in, Map.class).get("series");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server and points this JVM's HTTP proxy settings at it. */
    public static ComicServer startAsProxy() throws IOException {
        ComicServer server = new ComicServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.server.getAddress().getPort());
        return server;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        Map<String, String> query = parseQuery(uri.getRawQuery());
        String path = uri.getPath();
        byte[] body = null;
        String type = "text/html";
        if ("comics.example".equals(host) && path.equals("/series_search.php")) {
            body = json(Map.of("series", search(query.getOrDefault("s", ""), parseInt(query.get("page"), 1))));
            type = "application/json";
        } else if ("comics.example".equals(host) && path.equals("/issues.php")) {
            Map<String, Object> series = find(query.get("series_id"));
            if (series != null) {
                body = json(Map.of("issues", series.get("issues"), "series", List.of(record(series))));
                type = "application/json";
            }
        } else if ("www.comics.org".equals(host) && COVERS.matcher(path).matches()) {
            Matcher m = COVERS.matcher(path);
            m.matches();
            Map<String, Object> series = find(m.group(1));
            if (series != null) {
                body = coverPage(series, parseInt(query.get("page"), 1)).getBytes(StandardCharsets.UTF_8);
            }
        } else if ("files1.comics.org".equals(host) && IMAGE.matcher(path).find()) {
            Matcher m = IMAGE.matcher(path);
            m.find();
            body = blankImage(Integer.parseInt(m.group(1)));
            type = "image/jpeg";
        }
        int status = failWith != 0 ? failWith : body == null ? 404 : 200;
        if (status != 200) {
            body = ("Error " + status).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private List<Map<String, Object>> search(String term, int page) {
        List<Map<String, Object>> matches = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> series : catalogue) {
            if (term.length() > 0 && ((String) series.get("name")).toLowerCase().contains(term.toLowerCase())) {
                matches.add(record(series));
            }
        }
        int from = Math.min(matches.size(), (page - 1) * SEARCH_PAGE);
        return matches.subList(from, Math.min(matches.size(), from + SEARCH_PAGE));
    }

    private Map<String, Object> find(String id) {
        for (Map<String, Object> series : catalogue) {
            if (String.valueOf(((Number) series.get("id")).longValue()).equals(id)) {
                return series;
            }
        }
        return null;
    }

    /** A series' record: everything but its issues. */
    private static Map<String, Object> record(Map<String, Object> series) {
        Map<String, Object> record = new LinkedHashMap<String, Object>(series);
        record.remove("issues");
        record.put("id", ((Number) series.get("id")).longValue());
        record.put("year_began", ((Number) series.get("year_began")).intValue());
        return record;
    }

    private static String coverPage(Map<String, Object> series, int page) {
        List<Map<String, Object>> issues = (List<Map<String, Object>>) series.get("issues");
        StringBuilder html = new StringBuilder("<html><body><h1>" + series.get("name") + " covers</h1>\n");
        int from = Math.min(issues.size(), (page - 1) * COVER_PAGE);
        for (Map<String, Object> issue : issues.subList(from, Math.min(issues.size(), from + COVER_PAGE))) {
            long id = ((Number) issue.get("id")).longValue();
            html.append("<a href=\"/issue/").append(id).append("/cover/4/\"><img src=\"http://files1.comics.org/img/gcd/covers_by_id/")
                    .append(id / 1000).append("/w100/").append(id).append(".jpg\" alt=\"#").append(issue.get("number")).append("\"></a>\n");
        }
        if (from + COVER_PAGE < issues.size()) {
            html.append("<a href=\"?page=").append(page + 1).append("\">Next</a>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    private static byte[] blankImage(int width) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, width * 3 / 2, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    private static byte[] json(Object value) {
        return new Gson().toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }
}
