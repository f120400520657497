// Stand-in for the LMS API (BuildConfig.BASE_URL + webapi.php?module=...), which can't be had here.
// JDK only. It answers from its own state: the categories of a data file, uploads registered under
// new channel ids, and the packets of each upload decoded and appended to its file in a folder.
// Start: java stubs/lms/LmsServer.java PORT CATEGORIES_FILE UPLOAD_FOLDER
package lms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves one loopback HTTP context whose handler takes the module name from a query starting with
 * module=, reads the posted body as a flat JSON object of strings, and builds a JSON reply with
 * status 1 or 0 under a lock. A token must be present first. After that, add_expert_videos opens
 * channel ch1, ch2 and so on, each with an empty file. Each upload_expert_videos packet must carry
 * the number after the last one taken, so packets 1, 2, 3 are decoded and appended in turn, and a
 * repeated or skipped number is refused.
 */
public class LmsServer {
    private final HttpServer server;
    private final String categories;
    private final File uploadFolder;
    /** channelId to the number of the last packet taken */
    private final Map<String, Integer> channels = new HashMap<>();

    public LmsServer(int port, File categoriesFile, File uploadFolder) throws IOException {
        this.categories = new String(Files.readAllBytes(categoriesFile.toPath()), StandardCharsets.UTF_8);
        this.uploadFolder = uploadFolder;
        uploadFolder.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String module = query != null && query.startsWith("module=") ? query.substring(7) : "";
        Map<String, String> body = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer = answer(module, body);
        System.out.println(module + " -> " + answer);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String answer(String module, Map<String, String> body) throws IOException {
        String token = body.get("token");
        if (token == null || token.isEmpty()) {
            // the app reads data from every category answer, so a refused one still holds an empty list
            return module.equals("getPypCategoryList")
                    ? "{\"status\":\"0\",\"message\":\"no token\",\"data\":[]}" : failed("no token");
        }
        switch (module) {
            case "getPypCategoryList":
                return "{\"status\":\"1\",\"data\":" + categories + "}";
            case "add_expert_videos": {
                String channelId = "ch" + (channels.size() + 1);
                channels.put(channelId, 0);
                new FileOutputStream(new File(uploadFolder, channelId)).close();
                return "{\"status\":\"1\",\"data\":{\"channelId\":\"" + channelId + "\"}}";
            }
            case "upload_expert_videos": {
                String channelId = body.get("channelId");
                if (channelId == null || !channels.containsKey(channelId)) {
                    return failed("unknown channel");
                }
                int packetNo;
                try {
                    packetNo = Integer.parseInt(body.get("packetNo"));
                } catch (NumberFormatException e) {
                    return failed("no packet number");
                }
                if (packetNo != channels.get(channelId) + 1 || body.get("bytes") == null) {
                    return failed("packet out of order");
                }
                try (OutputStream out = new FileOutputStream(new File(uploadFolder, channelId), true)) {
                    out.write(Base64.getMimeDecoder().decode(body.get("bytes")));
                }
                channels.put(channelId, packetNo);
                return "{\"status\":\"1\",\"data\":{\"channelId\":\"" + channelId + "\",\"packetNo\":\"" + packetNo + "\"}}";
            }
            default:
                return failed("unknown module");
        }
    }

    private static String failed(String message) {
        return "{\"status\":\"0\",\"message\":\"" + message + "\"}";
    }

    /** The app posts a flat JSON object of strings: its string literals are keys and values in turn. */
    static Map<String, String> parse(String json) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            if (json.charAt(i) != '"') {
                continue;
            }
            StringBuilder text = new StringBuilder();
            for (i++; json.charAt(i) != '"'; i++) {
                char c = json.charAt(i);
                if (c == '\\') {
                    c = json.charAt(++i);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16);
                        i += 4;
                    } else if (c == 'n') {
                        c = '\n';
                    } else if (c == 'r') {
                        c = '\r';
                    } else if (c == 't') {
                        c = '\t';
                    }
                }
                text.append(c);
            }
            strings.add(text.toString());
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < strings.size(); i += 2) {
            map.put(strings.get(i), strings.get(i + 1));
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        LmsServer server = new LmsServer(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
        System.out.println("LMS stand-in on http://127.0.0.1:" + server.getPort() + "/ (uploads in " + args[2] + ")");
    }
}
