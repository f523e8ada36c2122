/*
 * A value type with no fields: any two instances are equal, hashCode returns a fixed constant
 * consistent with that, and toString prints each listed key with null; there is no write method.
 */
package im.getsocial.sdk.internal.model;

public final class CreateChatRequest
{
    // <editor-fold desc="Equals, HashCode and ToString">
    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof CreateChatRequest)) return false;
        // With no state to compare, the type alone decides equality.
        return true;
    }

    @Override
    public final int hashCode()
    {
        return 1176649135;
    }

    @Override
    public final String toString()
    {
        return "CreateChatRequest{" +
            "sessionId=" + null +
            ", userIds=" + null +
            ", title=" + null +
            ", avatarUrl=" + null +
            ", properties=" + null +
            '}';
    }
    // </editor-fold>

}
