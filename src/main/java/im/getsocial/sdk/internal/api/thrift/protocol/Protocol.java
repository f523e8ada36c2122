/*
 * Encodes and decodes Thrift binary-protocol values over a stream, all big-endian through
 * DataInputStream and DataOutputStream. Higher-level calls build on the primitives: message and
 * container headers write type bytes followed by an i32 size, strings go through readBinary and
 * writeBinary as length-prefixed UTF-8 bytes, and doubles travel as their raw 64-bit pattern. Each
 * IOException is rethrown as an unchecked ProtocolException of kind IO_ERROR with the original as
 * cause, while bad headers and negative sizes raise PROTOCOL_ERROR.
 */
package im.getsocial.sdk.internal.api.thrift.protocol;

import im.getsocial.sdk.internal.api.thrift.ProtocolException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Thrift's binary protocol (strict message header) over a stream; one instance reads or writes. */
public final class Protocol {
    /**
     * The message header word is this value ORed with the message type in its low byte; readers
     * compare only the top 16 bits.
     */
    private static final int VERSION_1 = 0x80010000;
    private static final int VERSION_MASK = 0xffff0000;
    private static final byte MESSAGE_CALL = 1;

    private final DataInputStream in;
    private final DataOutputStream out;

    /**
     * Only the read methods work on an instance built this way, since out stays null.
     */
    public Protocol(InputStream in) {
        this.in = new DataInputStream(in);
        this.out = null;
    }

    /**
     * Only the write methods work on an instance built this way, since in stays null.
     */
    public Protocol(OutputStream out) {
        this.in = null;
        this.out = new DataOutputStream(out);
    }

    public void writeMessageBegin(String name) {
        // Writes 0x80010000 | 1 = 0x80010001, then the name, then a sequence id of 0.
        writeI32(VERSION_1 | MESSAGE_CALL);
        writeString(name);
        writeI32(0);
    }

    public String readMessageBegin() {
        int header = readI32();
        // Masking keeps only the version half, so any message type passes: 0x80010002 & 0xffff0000
        // = 0x80010000 is accepted.
        if ((header & VERSION_MASK) != VERSION_1) {
            throw new ProtocolException(ProtocolException.Kind.PROTOCOL_ERROR, "Bad message version: 0x" + Integer.toHexString(header));
        }
        String name = readString();
        // The trailing sequence id is read only to advance the stream and is discarded.
        readI32();
        return name;
    }

    public FieldHeader readFieldBegin() {
        byte type = readByte();
        // The stop marker is a lone zero byte with no id after it, so reading an id here would
        // consume the next value's bytes; id 0 is reported instead.
        if (type == 0) {
            return new FieldHeader((short) 0, type);
        }
        return new FieldHeader(readI16(), type);
    }

    public void writeFieldBegin(int id, byte type) {
        writeByte(type);
        // The cast keeps the low 16 bits, so ids above 32767 wrap, e.g. 40000 becomes -25536.
        writeI16((short) id);
    }

    public void writeFieldStop() {
        writeByte((byte) 0);
    }

    public ListHeader readListBegin() {
        byte elemType = readByte();
        return new ListHeader(elemType, readSize());
    }

    public void writeListBegin(byte elemType, int size) {
        writeByte(elemType);
        writeI32(size);
    }

    public void writeSetBegin(byte elemType, int size) {
        // Sets share the list layout on the wire: an element type byte, then an i32 count.
        writeListBegin(elemType, size);
    }

    public MapHeader readMapBegin() {
        byte keyType = readByte();
        byte valueType = readByte();
        return new MapHeader(keyType, valueType, readSize());
    }

    public void writeMapBegin(byte keyType, byte valueType, int size) {
        writeByte(keyType);
        writeByte(valueType);
        writeI32(size);
    }

    public boolean readBool() {
        // Any non-zero byte counts as true, while writeBool only emits 1 or 0.
        return readByte() != 0;
    }

    public void writeBool(boolean value) {
        writeByte(value ? (byte) 1 : (byte) 0);
    }

    public byte readByte() {
        try {
            return in.readByte();
        } catch (IOException e) {
            throw ioError(e);
        }
    }

    public void writeByte(byte value) {
        try {
            out.writeByte(value);
        } catch (IOException e) {
            throw ioError(e);
        }
    }

    public short readI16() {
        try {
            return in.readShort();
        } catch (IOException e) {
            throw ioError(e);
        }
    }

    public void writeI16(short value) {
        try {
            out.writeShort(value);
        } catch (IOException e) {
            throw ioError(e);
        }
    }

    public int readI32() {
        try {
            return in.readInt();
        } catch (IOException e) {
            throw ioError(e);
        }
    }

    public void writeI32(int value) {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            throw ioError(e);
        }
    }

    public long readI64() {
        try {
            return in.readLong();
        } catch (IOException e) {
            throw ioError(e);
        }
    }

    public void writeI64(long value) {
        try {
            out.writeLong(value);
        } catch (IOException e) {
            throw ioError(e);
        }
    }

    public double readDouble() {
        return Double.longBitsToDouble(readI64());
    }

    public void writeDouble(double value) {
        writeI64(Double.doubleToLongBits(value));
    }

    public String readString() {
        return new String(readBinary(), StandardCharsets.UTF_8);
    }

    public void writeString(String value) {
        // The length prefix counts encoded bytes, not characters, so "é" is written as length 2
        // followed by two bytes.
        writeBinary(value.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] readBinary() {
        // The array is sized from the header before any bytes arrive; a stream that ends early
        // makes readFully throw EOFException, which surfaces as IO_ERROR.
        byte[] bytes = new byte[readSize()];
        try {
            in.readFully(bytes);
        } catch (IOException e) {
            throw ioError(e);
        }
        return bytes;
    }

    public void writeBinary(byte[] value) {
        writeI32(value.length);
        try {
            out.write(value);
        } catch (IOException e) {
            throw ioError(e);
        }
    }

    public void flush() {
        try {
            // Written bytes may sit in a buffering stream underneath until this passes the flush
            // down to it.
            out.flush();
        } catch (IOException e) {
            throw ioError(e);
        }
    }

    private int readSize() {
        int size = readI32();
        // A size of 0xffffffff reads as -1 and is rejected here before any array is allocated;
        // zero is allowed and gives an empty value.
        if (size < 0) {
            throw new ProtocolException(ProtocolException.Kind.PROTOCOL_ERROR, "Negative size: " + size);
        }
        return size;
    }

    private static ProtocolException ioError(IOException e) {
        // String.valueOf turns a missing message into "null", and initCause keeps the original
        // exception for stack traces.
        ProtocolException failure = new ProtocolException(ProtocolException.Kind.IO_ERROR, String.valueOf(e.getMessage()));
        failure.initCause(e);
        return failure;
    }
}
