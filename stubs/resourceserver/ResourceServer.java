// Stands in for the app's resource server and the pages the download tasks scrape: a small HTTP
// server on 127.0.0.1 that answers from a data folder.
package resourceserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the files of a data folder: a request path names a file, with ".html" or ".json" added
 * if needed, a leading "/getfile" dropped, and query values tried first as further path
 * segments ("/popular/fonts?p=21" is popular/fonts/21.html where that exists, else the bare
 * path). In HTML files "@BASE@" becomes this server's address, so the config page names it.
 * POST upload_istyle stores the uploaded file and answers its address as the style result.
 */
public final class ResourceServer {
    private final HttpServer server;
    private final File dataDir;
    private final File uploadDir;
    private final String base;
    private final AtomicInteger uploads = new AtomicInteger();

    private ResourceServer(HttpServer server, File dataDir, File uploadDir) {
        this.server = server;
        this.dataDir = dataDir;
        this.uploadDir = uploadDir;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts on the port given first (8080 if none), serving the folder given second. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server-data");
        ResourceServer server = start(port, dataDir);
        System.out.println("Serving " + dataDir + " at " + server.base + "/ (config page: "
                + server.base + "/config)");
    }

    /** Starts a server on 127.0.0.1 at the port (0 for any free one) over the data folder. */
    public static ResourceServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ResourceServer server = new ResourceServer(http, dataDir,
                Files.createTempDirectory("photofilter-uploads").toFile());
        http.createContext("/", server::handle);
        http.setExecutor(null);
        http.start();
        return server;
    }

    /** Stops listening. */
    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.equals("/upload_istyle") && exchange.getRequestMethod().equals("POST")) {
                upload(exchange);
                return;
            }
            if (path.startsWith("/getfile/")) {
                path = path.substring("/getfile".length());
            }
            File file = path.contains("..") ? null : find(path, exchange.getRequestURI().getQuery());
            if (file == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (file.getName().endsWith(".html")) {
                String page = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                send(exchange, 200, "text/html; charset=utf-8",
                        page.replace("@BASE@", base).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
            }
        } finally {
            exchange.close();
        }
    }

    /** The file a path and query name, uploads included, or null. */
    private File find(String path, String query) {
        File root = dataDir;
        if (path.startsWith("/uploads/")) {
            root = uploadDir;
            path = path.substring("/uploads".length());
        }
        String[] candidates = {path, path};
        if (query != null) {
            StringBuilder segments = new StringBuilder(path);
            for (String pair : query.split("&")) {
                segments.append('/').append(pair.substring(pair.indexOf('=') + 1));
            }
            candidates[0] = segments.toString();
        }
        for (String candidate : candidates) {
            for (String extension : new String[]{"", ".html", ".json"}) {
                File file = new File(root, candidate + extension);
                if (file.isFile()) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * Stores the "file" part of a multipart upload and answers {"result_path": its address}; the
     * other fields (styleNum, outputDir, psw) are read and not used.
     */
    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        for (String part : body.split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(headers, "name");
            if (name == null) {
                continue;
            }
            fields.put(name, content);
            if (name.equals("file")) {
                fileName = attribute(headers, "filename");
            }
        }
        if (fileName == null) {
            send(exchange, 400, "text/plain", "no file part".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String stored = uploads.incrementAndGet() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(uploadDir, stored).toPath(), fields.get("file").getBytes(StandardCharsets.ISO_8859_1));
        String json = "{\"result_path\":\"" + base + "/getfile/uploads/" + stored + "\"}";
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The value of name="..." in a part's Content-Disposition header, or null. */
    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int start = headers.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (name.endsWith(".json")) {
            return "application/json";
        } else if (name.endsWith(".zip")) {
            return "application/zip";
        }
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
