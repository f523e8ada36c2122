package im.getsocial.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the GetSocial API stand-in (not GetSocial's server): the upload endpoint. A POST keeps the bytes and answers
 * the URL that serves them back.
 */
final class MediaHandlers {
    static final String PATH = "/media/";
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final ApiStandIn standIn;

    MediaHandlers(final ApiStandIn standIn) {
        this.standIn = standIn;
        standIn.server().createContext(PATH, this::serve);
    }

    /** Keeps uploaded bytes and gives their URL. */
    private String put(final byte[] bytes, final String name) {
        final String id = UUID.randomUUID() + "-" + name;
        files.put(id, bytes);
        return standIn.endpoint() + PATH.substring(1) + id;
    }

    private void serve(final HttpExchange exchange) throws IOException {
        byte[] reply;
        if ("POST".equals(exchange.getRequestMethod())) {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(bytes);
            }
            final String query = exchange.getRequestURI().getQuery();
            reply = put(bytes.toByteArray(), query == null ? "file" : query.replaceAll("\\W", "")).getBytes(StandardCharsets.UTF_8);
        } else {
            reply = files.get(exchange.getRequestURI().getPath().substring(PATH.length()));
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
