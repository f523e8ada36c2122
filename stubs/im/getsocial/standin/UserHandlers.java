package im.getsocial.standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the GetSocial API stand-in (not GetSocial's server): the current user's own calls. A property updated to an
 * empty value is removed; an identity that another user holds is refused with a conflict that describes that user.
 */
final class UserHandlers {
    UserHandlers(final ApiStandIn standIn) {
        standIn.on("refreshUser", (request, userId) -> {
            final Struct user = standIn.user(userId);
            final Map<String, String> internal = user.map(8);
            internal.putAll(request.<String, String>map(2));
            user.set(8, internal);
            return user;
        });
        standIn.on("updateUser", (request, userId) -> {
            final Struct user = standIn.user(userId);
            if (!user.str(1).equals(request.str(2))) {
                throw new ApiStandIn.Refusal(403, "A user can only update itself");
            }
            if (request.has(3)) {
                user.set(2, request.str(3));
            }
            if (request.has(4)) {
                user.set(3, request.str(4));
            }
            user.set(4, changed(user.map(4), request.map(5)));
            user.set(5, changed(user.map(5), request.map(6)));
            return null;
        });
        standIn.on("addIdentity", (identity, userId) -> {
            final Struct user = standIn.user(userId);
            final String owner = standIn.auth.ownerOf(identity.str(1), identity.str(2));
            if (owner != null && !owner.equals(userId)) {
                throw new ApiStandIn.Refusal(409, "The identity belongs to another user", describe(standIn.findUser(owner)));
            }
            final List<Struct> identities = without(user, identity.str(1));
            identities.add(identity.copy().set(3, null));
            return user.set(6, identities);
        });
        standIn.on("removeIdentity", (identity, userId) -> {
            final Struct user = standIn.user(userId);
            final List<Struct> identities = without(user, identity.str(1));
            if (identities.size() == user.list(6).size()) {
                throw new ApiStandIn.Refusal(404, "The user has no identity of " + identity.str(1));
            }
            return user.set(6, identities);
        });
    }

    private static Map<String, String> changed(final Map<String, String> properties, final Map<String, String> changes) {
        for (final Map.Entry<String, String> change : changes.entrySet()) {
            if (change.getValue().isEmpty()) {
                properties.remove(change.getKey());
            } else {
                properties.put(change.getKey(), change.getValue());
            }
        }
        return properties;
    }

    private static List<Struct> without(final Struct user, final String provider) {
        final List<Struct> identities = user.list(6);
        identities.removeIf(identity -> provider.equals(identity.str(1)));
        return identities;
    }

    /** A user as a conflict's context describes it: id, name, avatar, then identities and public properties by prefix. */
    private static Map<String, String> describe(final Struct user) {
        final Map<String, String> context = new HashMap<>();
        context.put("userId", user.str(1));
        context.put("displayName", user.str(2));
        if (user.has(3)) {
            context.put("avatarUrl", user.str(3));
        }
        for (final Struct identity : user.<Struct>list(6)) {
            context.put("identity." + identity.str(1), identity.str(2));
        }
        user.<String, String>map(4).forEach((key, value) -> context.put("publicProperty." + key, value));
        return context;
    }
}
