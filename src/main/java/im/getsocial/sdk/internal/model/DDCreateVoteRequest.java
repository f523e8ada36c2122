/*
 * Holds no fields, so every instance of the class equals every other one, all instances share one
 * fixed hash code, and toString prints sessionId, appId, target, optionIds and keepExisting each
 * as null.
 */
package im.getsocial.sdk.internal.model;

public final class DDCreateVoteRequest {

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof DDCreateVoteRequest)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1176649135;
    }

    public final String toString() {
        return "DDCreateVoteRequest{sessionId=" + null + ", appId=" + null
                + ", target=" + null
                + ", optionIds=" + null
                + ", keepExisting=" + null + "}";
    }
}
