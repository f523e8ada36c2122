package im.getsocial.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the GetSocial API stand-in (not GetSocial's server): the auth call. A device's password opens its user; an
 * identity opens the user that holds it, and a new user is made for unknown credentials or a new identity.
 */
final class AuthHandlers {
    private final ApiStandIn standIn;
    private final Map<String, Set<String>> passwords = new HashMap<>();
    final Set<String> testDevices = new HashSet<>();
    final Set<String> iapApps = new HashSet<>();

    AuthHandlers(final ApiStandIn standIn) {
        this.standIn = standIn;
        standIn.on("authenticateSdkAllInOne", (request, userId) -> authenticate(request.struct(1)));
    }

    private synchronized Struct authenticate(final Struct auth) {
        final String appId = auth.str(1);
        if (appId == null || appId.isEmpty()) {
            throw new ApiStandIn.Refusal(400, "Unknown app");
        }
        final String password = auth.str(3);
        final Struct identity = auth.struct(6);
        String userId = identity == null ? null : ownerOf(identity.str(1), identity.str(2));
        boolean firstSession = false;
        if (userId == null && identity == null && passwords.getOrDefault(auth.str(2), new HashSet<>()).contains(password)) {
            userId = auth.str(2);
        }
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            final List<Struct> identities = new ArrayList<>();
            if (identity != null) {
                identities.add(identity.copy().set(3, null));
            }
            standIn.users.put(userId, new Struct().set(1, userId).set(2, "User " + userId.substring(0, 8))
                    .set(4, new HashMap<String, String>()).set(5, new HashMap<String, String>()).set(6, identities)
                    .set(8, new HashMap<String, String>()));
            firstSession = true;
        }
        passwords.computeIfAbsent(userId, id -> new HashSet<>()).add(password);
        standIn.superProperties.put(userId, auth.has(4) ? auth.struct(4) : new Struct());
        final Map<String, String> appProperties = new HashMap<>();
        final String deviceId = auth.struct(4) == null ? null : auth.struct(4).str(125);
        appProperties.put("test_device", String.valueOf(testDevices.contains(deviceId)));
        final Struct response = new Struct().set(1, standIn.startSession(userId)).set(2, standIn.users.get(userId))
                .set(3, ApiStandIn.now()).set(4, new Struct().set(23, iapApps.contains(appId))).set(5, firstSession)
                .set(6, new Struct().set(1, appId).set(3, appProperties))
                .set(7, standIn.endpoint() + MediaHandlers.PATH.substring(1)).set(10, deviceId);
        return new Struct().set(1, response);
    }

    /** The id of the user named by its id or by {@code provider:providerUserId}, or null. */
    String ownerOf(final String id) {
        if (standIn.users.containsKey(id)) {
            return id;
        }
        final int colon = id.indexOf(':');
        return colon < 0 ? null : ownerOf(id.substring(0, colon), id.substring(colon + 1));
    }

    /** The user that holds the identity of a provider, if any. */
    String ownerOf(final String provider, final String providerUserId) {
        for (final Struct user : standIn.users.values()) {
            for (final Struct identity : user.<Struct>list(6)) {
                if (provider.equals(identity.str(1)) && providerUserId.equals(identity.str(2))) {
                    return user.str(1);
                }
            }
        }
        return null;
    }
}
