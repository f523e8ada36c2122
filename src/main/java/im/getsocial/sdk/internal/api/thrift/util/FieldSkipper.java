/*
 * Advances a Protocol reader past one encoded value of a given Thrift type code without building
 * it. Fixed-width types are read at their width and dropped, strings by their length prefix, and
 * containers by reading their header and recursing into each element, so the nesting depth of the
 * data sets the recursion depth. Any type code not listed, including 0, throws PROTOCOL_ERROR,
 * because the reader cannot tell how many bytes to pass.
 */
package im.getsocial.sdk.internal.api.thrift.util;

import im.getsocial.sdk.internal.api.thrift.ProtocolException;
import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

/** Reads and drops one value of a given Thrift type: how readers pass over unknown or mistyped fields. */
public final class FieldSkipper {
    private FieldSkipper() {
    }

    public static void skip(Protocol protocol, byte type) {
        switch (type) {
            case 2: // bool
            case 3: // byte
                protocol.readByte();
                break;
            case 4: // double
            case 10: // i64
                protocol.readI64();
                break;
            case 6: // i16
                protocol.readI16();
                break;
            case 8: // i32
                protocol.readI32();
                break;
            case 11: // string / binary
                protocol.readBinary();
                break;
            case 12: // struct
                // Skips fields until the zero-type stop marker; readFieldBegin consumes the stop
                // byte itself, so the stream ends just past the struct.
                for (FieldHeader field = protocol.readFieldBegin(); field.type != 0; field = protocol.readFieldBegin()) {
                    skip(protocol, field.type);
                }
                break;
            case 13: { // map
                MapHeader map = protocol.readMapBegin();
                // Keys and values alternate on the wire: a map<string,i32> of 2 entries is skipped
                // as string, i32, string, i32.
                for (int i = 0; i < map.size; i++) {
                    skip(protocol, map.keyType);
                    skip(protocol, map.valueType);
                }
                break;
            }
            case 14: // set
            case 15: { // list
                ListHeader list = protocol.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(protocol, list.elemType);
                }
                break;
            }
            default:
                throw new ProtocolException(ProtocolException.Kind.PROTOCOL_ERROR, "Unknown field type: " + type);
        }
    }
}
