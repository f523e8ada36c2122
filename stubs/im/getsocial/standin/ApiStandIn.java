package im.getsocial.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * A stand-in for GetSocial's API, the one server this project can't have; not GetSocial's code. It listens on 127.0.0.1,
 * reads each call (its name, then its request struct in Thrift's binary encoding) generically by field id, keeps users,
 * sessions and content in memory and answers from them. Run: {@code java im.getsocial.standin.ApiStandIn <port>}.
 */
public final class ApiStandIn {
    /** What a call handler does with the request of a user's session (null before the auth call). */
    public interface Handler {
        Struct handle(Struct request, String userId);
    }

    /** A refusal, answered as the call's ServerErrors. */
    public static final class Refusal extends RuntimeException {
        final int code;
        final Map<String, String> context;

        public Refusal(final int code, final String message) {
            this(code, message, null);
        }

        /** A refusal whose error carries a context, such as the user that holds an identity. */
        public Refusal(final int code, final String message, final Map<String, String> context) {
            super(message);
            this.code = code;
            this.context = context;
        }
    }

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Users in the layout of the User2 struct, by id. */
    final Map<String, Struct> users = new ConcurrentHashMap<>();
    /** The super properties of each user's session, in the layout of the SuperProperties struct. */
    final Map<String, Struct> superProperties = new ConcurrentHashMap<>();
    private final HttpServer server;
    final AuthHandlers auth;
    private final InviteHandlers invites;
    final SocialHandlers social;
    final GroupHandlers groups;
    private final ActivityHandlers activities;
    private final AnalyticsHandlers analytics;

    public ApiStandIn(final int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        auth = new AuthHandlers(this);
        new UserHandlers(this);
        new MediaHandlers(this);
        invites = new InviteHandlers(this);
        new NotificationHandlers(this);
        new PromoCodeHandlers(this);
        social = new SocialHandlers(this);
        activities = new ActivityHandlers(this);
        groups = new GroupHandlers(this);
        analytics = new AnalyticsHandlers(this);
    }

    public static void main(final String[] args) throws IOException {
        final ApiStandIn standIn = new ApiStandIn(Integer.parseInt(args[0])).start();
        System.out.println("GetSocial API stand-in on " + standIn.endpoint());
    }

    public ApiStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Lists a device as a test device, as the app's dashboard does. */
    public void addTestDevice(final String deviceId) {
        auth.testDevices.add(deviceId);
    }

    /** Sets the app's default invite template, as the app's dashboard does (null: none of that part). */
    public void setInviteTemplate(final String text, final String subject, final String imageUrl) {
        invites.setTemplate(text, subject, imageUrl);
    }

    /** Adds an invite channel with its order, on/off switch and template, as the app's dashboard does. */
    public void addInviteChannel(final String id, final int displayOrder, final boolean enabled, final String text,
                                 final String subject, final String imageUrl) {
        invites.addChannel(id, displayOrder, enabled, text, subject, imageUrl);
    }

    Handler handler(final String call) {
        return handlers.get(call);
    }

    /** Makes a topic as the app's administrator does on the dashboard (the SDK has no call that creates one). */
    public void addTopic(final String id, final String title) {
        social.addTopic(id, title);
    }

    /** Posts an announcement in a target (an entity type of the API and an id), as an admin does; gives its id. */
    public String addAnnouncement(final int entityType, final String targetId, final String text) {
        return activities.announce(entityType, targetId, text);
    }

    /** Turns in-app purchase tracking on for an app, as the app's dashboard does. */
    public void enableIap(final String appId) {
        auth.iapApps.add(appId);
    }

    /** The analytics events a user sent, in the layout of the THAnalyticsBaseEvent struct. */
    public List<Struct> events(final String userId) {
        return analytics.events.getOrDefault(userId, new ArrayList<>());
    }

    public Struct superProperties(final String userId) {
        return superProperties.get(userId);
    }

    public void on(final String call, final Handler handler) {
        handlers.put(call, handler);
    }

    public HttpServer server() {
        return server;
    }

    String startSession(final String userId) {
        final String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, userId);
        return sessionId;
    }

    /** The user of a session's call; refuses a call without one. */
    public Struct user(final String userId) {
        final Struct user = userId == null ? null : users.get(userId);
        if (user == null) {
            throw new Refusal(401, "No user session");
        }
        return user;
    }

    public Struct findUser(final String userId) {
        return users.get(userId);
    }

    /**
     * One page of a list at the offset that the Pagination struct's cursor names, in the layout of the paged responses:
     * 1 entries, 2 total number, 3 the next page's cursor (empty on the last page).
     */
    static Struct page(final List<Struct> all, final Struct pagination) {
        final String cursor = pagination == null ? null : pagination.str(3);
        final Integer limit = pagination == null ? null : pagination.i32(2);
        final int start = Math.min(all.size(), cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor));
        final int end = Math.min(all.size(), start + (limit == null || limit <= 0 ? 20 : limit));
        return new Struct().set(1, new ArrayList<>(all.subList(start, end))).set(2, all.size()).set(3, end < all.size() ? String.valueOf(end) : "");
    }

    /** The same page in the layout of the paged responses without a total: 1 entries, the next page's cursor in {@code nextField}. */
    static Struct page(final List<Struct> all, final Struct pagination, final int nextField) {
        final Struct page = page(all, pagination);
        return new Struct().set(1, page.get(1)).set(nextField, page.get(3));
    }

    /** Seconds since the epoch, as the API's timestamps are. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A user as the Author2 struct shows it. */
    public Struct author(final String userId) {
        final Struct user = users.get(userId);
        return new Struct().set(1, userId).set(2, user.str(2)).set(3, user.str(3)).set(4, false)
                .set(5, user.list(6)).set(6, user.map(4));
    }

    private void serve(final HttpExchange exchange) throws IOException {
        final Protocol in = new Protocol(exchange.getRequestBody());
        final String call = in.readMessageBegin();
        final Struct request = readStruct(in);
        final String userId = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("X-GetSocial-Session")));
        final Struct reply = new Struct();
        final Handler handler = handlers.get(call);
        try {
            if (handler == null) {
                throw new Refusal(404, "Unknown call " + call);
            }
            reply.set(0, handler.handle(request, userId));
        } catch (final Refusal refusal) {
            final List<Struct> errors = new ArrayList<>();
            errors.add(new Struct().set(1, refusal.code).set(2, refusal.getMessage()).set(3, refusal.context));
            reply.set(1, new Struct().set(1, errors));
        }
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final Protocol out = new Protocol(bytes);
        writeStruct(out, reply);
        out.flush();
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream body = exchange.getResponseBody()) {
            bytes.writeTo(body);
        }
    }

    static Struct readStruct(final Protocol protocol) {
        final Struct struct = new Struct();
        for (FieldHeader field = protocol.readFieldBegin(); field.type != 0; field = protocol.readFieldBegin()) {
            struct.set(field.id, read(protocol, field.type));
        }
        return struct;
    }

    private static Object read(final Protocol protocol, final byte type) {
        switch (type) {
            case 2: return protocol.readBool();
            case 8: return protocol.readI32();
            case 10: return protocol.readI64();
            case 11: return protocol.readString();
            case 12: return readStruct(protocol);
            case 13: {
                final MapHeader header = protocol.readMapBegin();
                final Map<Object, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < header.size; i++) {
                    map.put(read(protocol, header.keyType), read(protocol, header.valueType));
                }
                return map;
            }
            default: {
                final ListHeader header = protocol.readListBegin();
                final List<Object> list = new ArrayList<>();
                for (int i = 0; i < header.size; i++) {
                    list.add(read(protocol, header.elemType));
                }
                return list;
            }
        }
    }

    static void writeStruct(final Protocol protocol, final Struct struct) {
        for (final Map.Entry<Integer, Object> field : struct.fields.entrySet()) {
            protocol.writeFieldBegin(field.getKey(), typeOf(field.getValue()));
            write(protocol, field.getValue());
        }
        protocol.writeFieldStop();
    }

    private static byte typeOf(final Object value) {
        if (value instanceof Boolean) return 2;
        if (value instanceof Integer) return 8;
        if (value instanceof Long) return 10;
        if (value instanceof String) return 11;
        if (value instanceof Struct) return 12;
        if (value instanceof Map) return 13;
        if (value instanceof Set) return 14;
        return 15;
    }

    private static byte elementType(final Collection<?> values) {
        return values.isEmpty() ? 12 : typeOf(values.iterator().next());
    }

    private static void write(final Protocol protocol, final Object value) {
        switch (typeOf(value)) {
            case 2: protocol.writeBool((Boolean) value); break;
            case 8: protocol.writeI32((Integer) value); break;
            case 10: protocol.writeI64((Long) value); break;
            case 11: protocol.writeString((String) value); break;
            case 12: writeStruct(protocol, (Struct) value); break;
            case 13: {
                final Map<?, ?> map = (Map<?, ?>) value;
                protocol.writeMapBegin(elementType(map.keySet()), elementType(map.values()), map.size());
                for (final Map.Entry<?, ?> entry : map.entrySet()) {
                    write(protocol, entry.getKey());
                    write(protocol, entry.getValue());
                }
                break;
            }
            default: {
                final Collection<?> values = (Collection<?>) value;
                if (value instanceof Set) {
                    protocol.writeSetBegin(elementType(values), values.size());
                } else {
                    protocol.writeListBegin(elementType(values), values.size());
                }
                for (final Object element : values) {
                    write(protocol, element);
                }
            }
        }
    }
}
