/*
 * A value type with no fields. Every instance equals every other, so hashCode returns one fixed
 * number to stay consistent with equals.
 */
package im.getsocial.sdk.internal.model;

public final class DDDeleteVoteRequest
{
    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof DDDeleteVoteRequest))
            return false;

        return true;
    }

    @Override
    public final String toString()
    {
        return "DDDeleteVoteRequest{sessionId=" + null + ", appId=" + null + ", target=" + null + ", optionIds=" + null + "}";
    }

    @Override
    public final int hashCode()
    {
        return 2071361763;
    }
}
