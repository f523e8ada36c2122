/*
 * Carries a provider name, a provider-side id and an access token, and converts them to and from a
 * struct of three string fields with ids 1 to 3. write and read mirror each other: a null field is
 * omitted on write and so comes back null on read. Equality and hashing use all three fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class THIdentity {

    public String provider;
    public String providerId;
    public String accessToken;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (!(o instanceof THIdentity))
            return false;
        final THIdentity other = (THIdentity)o;
        // Each field is checked null-safely: identical references, including two nulls, match;
        // otherwise this side must be non-null and equal to the other.
        return (this.provider == other.provider || (this.provider != null && this.provider.equals(other.provider)))
            && (this.providerId == other.providerId || (this.providerId != null && this.providerId.equals(other.providerId)))
            && (this.accessToken == other.accessToken || (this.accessToken != null && this.accessToken.equals(other.accessToken)));
    }

    @Override
    public final int hashCode() {
        int hashCode = 16777619;
        // Folds each field into the running value in declaration order by XORing its hash (0 for
        // null) and multiplying, with int overflow wrapping.
        hashCode = (hashCode ^ (this.provider == null ? 0 : this.provider.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.providerId == null ? 0 : this.providerId.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.accessToken == null ? 0 : this.accessToken.hashCode())) * 0x811C9DC5;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "THIdentity{provider=" + this.provider + ", providerId=" + this.providerId + ", accessToken=" + this.accessToken + "}";
    }

    /**
     * Writes only non-null fields, in id order, and always ends with the stop marker. For example,
     * with only provider set the output is a header (id 1, type 11), the provider string, then
     * stop.
     */
    public static void write(final Protocol protocol, final THIdentity struct) {
        // Field type 11: string
        if (struct.provider != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.provider);
        }

        if (struct.providerId != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.providerId);
        }

        if (struct.accessToken != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.accessToken);
        }

        protocol.writeFieldStop();
    }

    /**
     * Loops until a header of type 0 appears. Each known id is accepted only as type 11 and
     * skipped otherwise, and a repeated id keeps the last value read.
     */
    public static THIdentity read(final Protocol protocol) {
        final THIdentity result = new THIdentity();
        FieldHeader header;
        // Field types: 0 stop, 11 string
        while ((header = protocol.readFieldBegin()).type != 0) {
            switch (header.id) {
                case 1:
                    if (header.type == 11) {
                        result.provider = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                case 2:
                    if (header.type == 11) {
                        result.providerId = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                case 3:
                    if (header.type == 11) {
                        result.accessToken = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                default:
                    // Skipping unknown ids lets the stream carry fields this class does not model
                    // without breaking the read.
                    FieldSkipper.skip(protocol, header.type);

            }
        }
        return result;
    }

}
