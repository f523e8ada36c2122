/*
 * Decodes a list of ServerError records from field id 1 into a RuntimeException subtype, so a
 * decoded error response can be thrown unchecked. equals, hashCode and toString look only at the
 * errors list, not at the exception's message, cause or stack trace.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class ServerErrors extends RuntimeException {

    /**
     * This stays null when the stream has no id 1 field of list type. An empty list means the
     * field was present with zero entries.
     */
    public List<ServerError> errors;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (!(o instanceof ServerErrors))
            return false;
        final ServerErrors other = (ServerErrors)o;
        return (this.errors == other.errors || (this.errors != null && this.errors.equals(other.errors)));
    }

    @Override
    public final int hashCode() {
        int hashCode = 16777619;
        hashCode = (hashCode ^ (this.errors == null ? 0 : this.errors.hashCode())) * 0x811C9DC5;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "THErrors{errors=" + this.errors + "}";
    }

    /**
     * Reads headers until the stop type, decodes only id 1 with list type 15, and skips everything
     * else.
     */
    public static ServerErrors read(final Protocol protocol) {
        final ServerErrors result = new ServerErrors();
        FieldHeader header;
        // Field types: 0 stop, 15 list
        while ((header = protocol.readFieldBegin()).type != 0) {
            switch (header.id) {
                case 1:
                    if (header.type == 15) {
                        final ListHeader listHeader = protocol.readListBegin();
                        // Each ServerError.read call consumes one element's fields up to and
                        // including its stop marker, so elements are read back to back with no
                        // separator. The list header's element type is not checked before reading.
                        final List<ServerError> errors = new ArrayList<>(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            final ServerError error = ServerError.read(protocol);
                            errors.add(error);
                        }
                        result.errors = errors;
                    } else {
                        FieldSkipper.skip(protocol, header.type);
                    }
                    break;
                default:
                    FieldSkipper.skip(protocol, header.type);

            }
        }
        return result;
    }

}
