package im.getsocial.sdk.communities;

import java.util.Map;

/** The user that already holds an identity the current user tried to add. */
public final class ConflictUser extends User {
    private static final String IDENTITY = "identity.";
    private static final String PUBLIC_PROPERTY = "publicProperty.";

    /** The user as the API's conflict error describes it: id, name, avatar, then its identities and public properties by prefix. */
    public static ConflictUser from(final Map<String, String> context) {
        final ConflictUser user = new ConflictUser();
        // A key missing from the context leaves its field null.
        user.id = context.get("userId");
        user.displayName = context.get("displayName");
        user.avatarUrl = context.get("avatarUrl");
        // Matched by prefix: for example, "identity.email" becomes the identity "email". Keys with
        // neither prefix, including userId, are skipped here.
        for (final Map.Entry<String, String> entry : context.entrySet()) {
            if (entry.getKey().startsWith(IDENTITY)) {
                user.identities.put(entry.getKey().substring(IDENTITY.length()), entry.getValue());
            } else if (entry.getKey().startsWith(PUBLIC_PROPERTY)) {
                user.publicProperties.put(entry.getKey().substring(PUBLIC_PROPERTY.length()), entry.getValue());
            }
        }
        return user;
    }
}
