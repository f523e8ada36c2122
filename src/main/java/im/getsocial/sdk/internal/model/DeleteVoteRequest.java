package im.getsocial.sdk.internal.model;

public final class DeleteVoteRequest
{
    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof DeleteVoteRequest))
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
