/*
 * Extends `User` with the current user's private properties and internal private properties.
 * `set()` fills both, together with the public profile, from a `User2`.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.internal.model.User2;
import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** A user as the user itself sees it: with its private properties. */
public class PrivateUser extends User {
    @Key("privateProperties")
    Map<String, String> privateProperties = new HashMap<>();
    Map<String, String> internalPrivateProperties = new HashMap<>();

    /**
     * Calls `User.set` for the shared fields, then copies both maps. A null map from the API
     * becomes an empty one, so neither field is null after this call.
     */
    final void set(final User2 user) {
        set(user.id, user.displayName, user.avatarUrl, user.publicProperties, user.identities);
        privateProperties = user.privateProperties == null ? new HashMap<>() : new HashMap<>(user.privateProperties);
        internalPrivateProperties = user.internalPrivateProperties == null ? new HashMap<>() : new HashMap<>(user.internalPrivateProperties);
    }

    public Map<String, String> getPrivateProperties() {
        return privateProperties;
    }
}
