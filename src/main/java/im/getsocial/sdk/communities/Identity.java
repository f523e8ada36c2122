/*
 * Holds a user's account in an identity provider. `custom()` fills it, and `toTHIdentity()` turns
 * it into the wire model that the API gets.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.internal.model.THIdentity;
import im.getsocial.sdk.json.serializer.Key;

/** A user's account in another provider (a game's own login, Facebook, ...). */
public final class Identity {
    @Key("providerId")
    String providerId;
    @Key("providerUserId")
    String providerUserId;
    @Key("accessToken")
    String accessToken;

    public static Identity custom(final String providerId, final String providerUserId, final String accessToken) {
        final Identity identity = new Identity();
        identity.providerId = providerId;
        identity.providerUserId = providerUserId;
        identity.accessToken = accessToken;
        return identity;
    }

    /**
     * The field names shift between the two types. `providerId` goes to `THIdentity.provider`, and
     * `providerUserId` goes to `THIdentity.providerId`, so swapping them would send the user id as
     * the provider.
     */
    public THIdentity toTHIdentity() {
        final THIdentity identity = new THIdentity();
        identity.provider = providerId;
        identity.providerId = providerUserId;
        identity.accessToken = accessToken;
        return identity;
    }
}
