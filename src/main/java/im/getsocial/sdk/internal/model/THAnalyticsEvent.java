/*
 * Defines a field-less event type whose instances are all equal, share one fixed hash and print
 * four property names with null values.
 */
package im.getsocial.sdk.internal.model;

public final class THAnalyticsEvent {

    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof THAnalyticsEvent)) return false;

        return true;
    }

    public final int hashCode() {
        // No fields, so every instance has the same hash
        return 2071361763;
    }

    /**
     * The listed properties are not fields of this class, so each one prints as null.
     */
    public final String toString() {
        return "THAnalyticsEvent{"
                + "superProperties=" + null + ", "
                + "customProperties=" + null + ", "
                + "deviceTime=" + null + ", "
                + "name=" + null
                + "}";
    }
}
