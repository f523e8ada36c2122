/*
 * Holds no fields: every Follower equals every other one, hashes to one constant, and prints user
 * and createdAt as null.
 */
package im.getsocial.sdk.internal.model;

public final class Follower {

    @Override
    public final boolean equals(Object _other) {
        if (this == _other) return true;
        if (_other == null) return false;
        if (!(_other instanceof Follower)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "SGFollower{" +
                "user=" + null +
                ", createdAt=" + null +
                '}';
    }

    @Override
    public final int hashCode() {
        return 1174645723;
    }
}
