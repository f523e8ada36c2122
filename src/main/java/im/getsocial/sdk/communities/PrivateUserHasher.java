package im.getsocial.sdk.communities;

/** Reads the hashes the API keeps in a user's internal private properties. */
public final class PrivateUserHasher {
    private PrivateUserHasher() {
    }

    /** The hash of the friend list last set, or null. */
    public static String friendsHash(final PrivateUser user) {
        // Null when the user's internal private properties have no such key.
        return user.internalPrivateProperties.get("friendlist-hash");
    }
}
