package im.getsocial.standin;

import java.util.Map;

/** Part of the GetSocial API stand-in (not GetSocial's server): the current user's own calls. */
final class UserHandlers {
    UserHandlers(final ApiStandIn standIn) {
        standIn.on("refreshUser", (request, userId) -> {
            final Struct user = standIn.user(userId);
            final Map<String, String> internal = user.map(8);
            internal.putAll(request.<String, String>map(2));
            user.set(8, internal);
            return user;
        });
    }
}
