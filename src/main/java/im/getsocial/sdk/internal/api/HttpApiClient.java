/*
 * Sends each ApiService call over HTTP. A JDK dynamic proxy routes every interface method to
 * invoke, which posts the method name and its single argument, then decodes the reply. Each call
 * opens its own connection, adds the session id from the SessionStore when there is one, writes
 * the request, and reads reply fields until the stop field. Request and response types are reached
 * by reflection, so each must declare a public static write(Protocol, ownClass) or read(Protocol)
 * method.
 */
package im.getsocial.sdk.internal.api;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import im.getsocial.sdk.internal.core.session.SessionStore;
import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.ServerErrors;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SDK's {@link ApiService}: each call is an HTTP POST of the call's name and its request struct in Thrift's binary
 * encoding. The reply is a struct whose field 0 is the response and field 1 the {@link ServerErrors}.
 */
final class HttpApiClient implements InvocationHandler {
    private static final String SESSION_HEADER = "X-GetSocial-Session";

    private final String endpoint;
    private final SessionStore session;

    private HttpApiClient(final String endpoint, final SessionStore session) {
        this.endpoint = endpoint;
        this.session = session;
    }

    static ApiService create(final String endpoint, final SessionStore session) {
        // The proxy implements only ApiService, and every one of its methods lands in invoke on
        // this one handler.
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[] {ApiService.class},
                new HttpApiClient(endpoint, session));
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        try {
            // Only the first argument is sent. A method without parameters gets null args, so it
            // sends an empty struct.
            return post(method, args == null ? null : args[0]);
        } catch (final InvocationTargetException e) {
            // Unwraps failures thrown inside the reflective write or read, so callers see the
            // original exception and not the reflection wrapper.
            throw e.getCause();
        } catch (final IOException e) {
            // Wrapped unchecked, because a checked exception that the interface method doesn't
            // declare would reach the caller as UndeclaredThrowableException.
            throw new UncheckedIOException(e);
        }
    }

    private Object post(final Method method, final Object request) throws IOException, ReflectiveOperationException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-thrift");
            final String sessionId = session.getSessionId();
            // The header is left out when the store has no session id.
            if (sessionId != null) {
                connection.setRequestProperty(SESSION_HEADER, sessionId);
            }
            try (OutputStream out = new BufferedOutputStream(connection.getOutputStream())) {
                final Protocol protocol = new Protocol(out);
                protocol.writeMessageBegin(method.getName());
                if (request == null) {
                    protocol.writeFieldStop();
                } else {
                    // Calls the request class's static write(Protocol, sameClass) with a null
                    // receiver.
                    request.getClass().getMethod("write", Protocol.class, request.getClass()).invoke(null, protocol, request);
                }
                protocol.flush();
            }
            try (InputStream in = new BufferedInputStream(connection.getInputStream())) {
                final Protocol protocol = new Protocol(in);
                Object response = null;
                // Field type 0 is the stop marker that ends the reply struct.
                for (FieldHeader field = protocol.readFieldBegin(); field.type != 0; field = protocol.readFieldBegin()) {
                    if (field.id == 0 && method.getReturnType() != void.class) {
                        // Field 0 is decoded only when the method returns something; for void
                        // methods it falls through and is skipped below.
                        response = method.getReturnType().getMethod("read", Protocol.class).invoke(null, protocol);
                    } else if (field.id == 1) {
                        throw ServerErrors.read(protocol);
                    } else {
                        // Unknown fields are skipped so the stream stays aligned on the next field
                        // header.
                        FieldSkipper.skip(protocol, field.type);
                    }
                }
                // Null when the reply carried no field 0.
                return response;
            }
        } finally {
            // Runs even when a ServerErrors is thrown from the read loop.
            connection.disconnect();
        }
    }
}
