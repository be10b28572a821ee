// Stand-in for the app's backend: a small content server on http://127.0.0.1:8765/ serving the
// Firebase tree, the template catalogue, the featured list, the more-apps list and the template
// files. Its data are the JSON files beside this source; its media (thumbnails, preview videos,
// songs, template zips) it makes with Debian's ffmpeg on first start into a temp folder.
//   GET  /firebase/<path>.json          the value at <path> in firebase.json (null if none)
//   PUT  /firebase/<path>.json (JSON)   sets that value while the server runs (for tests)
//   GET  /api/videos?category=N         {"data":[templates of category N]} from videos.json
//   GET  /api/featured                  featured.json
//   POST /moreapp/moreapp.php data=X    {"moreapp":[apps listed under X in moreapp.json]}
//   GET  /files/<name>                  a made file
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ContentServer {
    public static final int PORT = 8765;
    // Read from the working directory, which is the project root for the build and the start.
    private static final File DATA = new File("stubs/contentserver");
    private static final File FILES = new File(System.getProperty("java.io.tmpdir"), "meditor-content");
    private static final String FILES_URL = "http://127.0.0.1:" + PORT + "/files/";

    private static boolean started;
    private static JsonObject firebase;
    private static JsonObject videos;
    private static JsonObject featured;
    private static JsonObject moreApps;

    public static void main(String[] args) {
        ensureStarted();
        System.out.println("Content server on http://127.0.0.1:" + PORT + "/ , files in " + FILES);
    }

    public static synchronized void ensureStarted() {
        if (started) {
            return;
        }
        try {
            HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (BindException e) {
                // Another process (or another class loader in this one) serves the port now; the
                // next call tries again, as that one may stop first.
                return;
            }
            firebase = read("firebase.json");
            videos = read("videos.json");
            featured = read("featured.json");
            moreApps = read("moreapp.json");
            makeMedia();
            server.createContext("/firebase/", new Handler() {
                @Override
                String answer(HttpExchange exchange, Map<String, String> params, String request) {
                    String path = exchange.getRequestURI().getPath().substring("/firebase/".length());
                    if (!path.endsWith(".json")) {
                        return null;
                    }
                    // A PUT (the REST form's write, used by tests) sets the value at the path.
                    JsonObject parent = null;
                    String last = null;
                    JsonElement node = firebase;
                    for (String key : path.substring(0, path.length() - ".json".length()).split("/")) {
                        if (!key.isEmpty()) {
                            parent = node != null && node.isJsonObject() ? node.getAsJsonObject() : null;
                            last = key;
                            node = parent != null ? parent.get(key) : null;
                        }
                    }
                    if (exchange.getRequestMethod().equals("PUT") && parent != null) {
                        node = new Gson().fromJson(request, JsonElement.class);
                        parent.add(last, node);
                    }
                    return String.valueOf(node);
                }
            });
            server.createContext("/api/videos", new Handler() {
                @Override
                String answer(HttpExchange exchange, Map<String, String> params, String request) {
                    JsonElement list = videos.get(String.valueOf(params.get("category")));
                    JsonObject body = new JsonObject();
                    body.add("data", list != null ? list : new JsonArray());
                    return body.toString();
                }
            });
            server.createContext("/api/featured", new Handler() {
                @Override
                String answer(HttpExchange exchange, Map<String, String> params, String request) {
                    return featured.toString();
                }
            });
            server.createContext("/moreapp/moreapp.php", new Handler() {
                @Override
                String answer(HttpExchange exchange, Map<String, String> params, String request) {
                    JsonElement list = moreApps.get(String.valueOf(params.get("data")));
                    JsonObject body = new JsonObject();
                    body.add("moreapp", list != null ? list : new JsonArray());
                    return body.toString();
                }
            });
            server.createContext("/files/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    File file = new File(FILES, new File(exchange.getRequestURI().getPath()).getName());
                    if (!file.isFile()) {
                        send(exchange, HttpURLConnection.HTTP_NOT_FOUND, new byte[0]);
                        return;
                    }
                    send(exchange, HttpURLConnection.HTTP_OK, Files.readAllBytes(file.toPath()));
                }
            });
            server.start();
            started = true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Answers a request with JSON, or 404 when answer gives null. The parameters come from the
    // query and from a form body.
    abstract static class Handler implements HttpHandler {
        abstract String answer(HttpExchange exchange, Map<String, String> params, String request);

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> params = new HashMap<>();
            String request = new String(readAll(exchange.getRequestBody()), "UTF-8");
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(request, params);
            String body = answer(exchange, params, request);
            if (body == null) {
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, new byte[0]);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, HttpURLConnection.HTTP_OK, body.getBytes(StandardCharsets.UTF_8));
        }

        private static void parse(String form, Map<String, String> params) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static JsonObject read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
        return new Gson().fromJson(text, JsonObject.class);
    }

    // Makes every file the data points at: per template a video (dark, with a bright moving box, so
    // a screen blend shows the photos) at the record's size and length, served as its preview, a
    // tone as its song, and the zip of both (template.mp4, song.mp3) whose byte size goes into the
    // record; a solid PNG for every image.
    private static void makeMedia() throws IOException {
        FILES.mkdirs();
        for (Map.Entry<String, JsonElement> category : videos.entrySet()) {
            for (JsonElement element : category.getValue().getAsJsonArray()) {
                JsonObject record = element.getAsJsonObject();
                int seconds = record.get("duration").getAsInt();
                File video = file(record, "videoUrl");
                File song = file(record, "audioUrl");
                File zip = file(record, "zipUrl");
                ffmpeg("-f", "lavfi", "-i", "color=c=0x101018:s=" + record.get("width").getAsInt() + "x"
                                + record.get("height").getAsInt() + ":d=" + seconds + ":r=25",
                        "-vf", "drawbox=x='mod(t*90,iw-iw/4)':y=ih/3:w=iw/4:h=ih/5:color=white:t=fill",
                        "-c:v", "libx264", "-pix_fmt", "yuv420p", video.getPath());
                ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "libmp3lame", song.getPath());
                try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                    add(out, "template.mp4", video);
                    add(out, "song.mp3", song);
                }
                record.addProperty("size", zip.length());
                image(file(record, "thumbnail"));
            }
        }
        for (JsonElement app : featured.getAsJsonArray("apps")) {
            image(file(app.getAsJsonObject(), "image"));
        }
        for (Map.Entry<String, JsonElement> list : moreApps.entrySet()) {
            for (JsonElement app : list.getValue().getAsJsonArray()) {
                image(file(app.getAsJsonObject(), "appimage"));
            }
        }
    }

    private static File file(JsonObject record, String field) {
        return new File(FILES, record.get(field).getAsString().substring(FILES_URL.length()));
    }

    private static void image(File png) throws IOException {
        String colour = String.format("0x%06x", (png.getName().hashCode() * 0x9E3779B1) & 0xffffff);
        ffmpeg("-f", "lavfi", "-i", "color=c=" + colour + ":s=90x160", "-frames:v", "1", png.getPath());
    }

    private static void add(ZipOutputStream out, String name, File file) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        Files.copy(file.toPath(), out);
        out.closeEntry();
    }

    private static void ffmpeg(String... args) throws IOException {
        String[] command = new String[args.length + 5];
        command[0] = "/usr/bin/ffmpeg";
        command[1] = "-nostdin";
        command[2] = "-loglevel";
        command[3] = "error";
        command[4] = "-y";
        System.arraycopy(args, 0, command, 5, args.length);
        try {
            Process process = new ProcessBuilder(command).inheritIO().start();
            if (process.waitFor() != 0) {
                throw new IOException("ffmpeg failed: " + String.join(" ", command));
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
