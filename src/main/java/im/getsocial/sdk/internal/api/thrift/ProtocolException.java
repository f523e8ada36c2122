package im.getsocial.sdk.internal.api.thrift;

/** An unchecked failure to read or write Thrift data: malformed input or an I/O error underneath. */
public class ProtocolException extends RuntimeException {
    public enum Kind {
        /** The bytes do not follow the protocol, or a value is out of range. */
        PROTOCOL_ERROR,
        /** The underlying stream failed or ended early. */
        IO_ERROR
    }

    /**
     * Lets callers tell malformed data from a failed stream without parsing the message.
     */
    public final Kind kind;

    public ProtocolException(Kind kind, String message) {
        super(message);
        this.kind = kind;
    }
}
