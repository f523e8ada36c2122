/*
 * Holds a user's public profile: id, display name, avatar, public properties, identities keyed by
 * provider, and a verified flag. `set()` fills every field but `verified` from internal models.
 * `from()` uses it through `InternalAccess.fill`, which also sets `verified`, and subclasses such
 * as `PrivateUser` call it for their shared fields.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.internal.model.Author2;
import im.getsocial.sdk.internal.model.THIdentity;
import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User {
    @Key("userId")
    String id;
    @Key("displayName")
    String displayName;
    @Key("avatarUrl")
    String avatarUrl;
    @Key("publicProperties")
    Map<String, String> publicProperties = new HashMap<>();
    @Key("identities")
    Map<String, String> identities = new HashMap<>();
    @Key("isVerified")
    boolean verified;

    /**
     * `fill` sets `verified` as well, which `set()` leaves alone.
     */
    public static User from(final Author2 author) {
        return InternalAccess.fill(new User(), author);
    }

    /**
     * Maps are copied, and a null map or list gives an empty map. Identities are flattened to
     * provider → provider user id, so of two identities with one provider only the last is kept.
     * For example, [(fb,1),(fb,2)] gives {fb=2}.
     */
    final void set(final String id, final String displayName, final String avatarUrl, final Map<String, String> publicProperties,
                   final List<THIdentity> identities) {
        this.id = id;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.publicProperties = publicProperties == null ? new HashMap<>() : new HashMap<>(publicProperties);
        this.identities = new HashMap<>();
        if (identities != null) {
            for (final THIdentity identity : identities) {
                this.identities.put(identity.provider, identity.providerId);
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Map<String, String> getPublicProperties() {
        return publicProperties;
    }

    public Map<String, String> getIdentities() {
        return identities;
    }

    public boolean isVerified() {
        return verified;
    }
}
