/*
 * A request type with no fields: all instances are equal, share one fixed hash and print every
 * listed key as null, and write encodes the request as an empty struct.
 */
package im.getsocial.sdk.internal.model;

public final class CreateAnnouncementRequest
{
    // <editor-fold desc="Equals, HashCode and ToString">
    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof CreateAnnouncementRequest)) return false;
        // Any CreateAnnouncementRequest equals any other, which agrees with the constant returned
        // by hashCode.
        return true;
    }

    @Override
    public final int hashCode()
    {
        return 208876339;
    }

    @Override
    public final String toString()
    {
        return "CreateAnnouncementRequest{" +
            "sessionId=" + null +
            ", content=" + null +
            ", startDate=" + null +
            ", endDate=" + null +
            ", properties=" + null +
            ", target=" + null +
            ", poll=" + null +
            ", allowMultiReactions=" + null +
            '}';
    }
    // </editor-fold>

    public static void write(final im.getsocial.sdk.internal.api.thrift.protocol.Protocol oprot, final CreateAnnouncementRequest o) 
    {
        // Only the stop marker goes out, so the receiver sees no fields.
        oprot.writeFieldStop();
    }
}
