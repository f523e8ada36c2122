/*
 * Decodes a page of chat messages from a Protocol stream. read loops over field headers until one
 * of type 0. It fills a list of SGChatMessage from id 1, a string-keyed map of Author2 from id 2,
 * an Integer total from id 3, and three cursor strings from ids 4 to 6. An unknown id, or a header
 * whose type does not match the reader for its id, goes to FieldSkipper and leaves that field
 * null. equals, hashCode and toString treat all six fields alike, with null allowed for each.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GetChatMessagesResponse {

    public static GetChatMessagesResponse read(Protocol proto) {
        GetChatMessagesResponse _result = new GetChatMessagesResponse();
        while (true) {
            FieldHeader h = proto.readFieldBegin();
            if (h.type == (byte) 0) {
                break;
            }
            switch (h.id) {
                case 1:
                    if (h.type == (byte) 15) {
                        // The header's size both sizes the ArrayList and bounds the loop, so
                        // exactly that many SGChatMessage structs are consumed in stream order. A
                        // size of 0 gives an empty list rather than null, and a negative size
                        // makes the ArrayList constructor throw IllegalArgumentException.
                        ListHeader listHeader = proto.readListBegin();
                        ArrayList<SGChatMessage> messages = new ArrayList<SGChatMessage>(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            SGChatMessage message;
                            message = SGChatMessage.read(proto);
                            messages.add(message);
                        }
                        // A repeated id 1 replaces the earlier list rather than appending to it.
                        _result.messages = messages;
                        break;
                    } else {
                        FieldSkipper.skip(proto, h.type);
                        break;
                    }
                case 2:
                    if (h.type == (byte) 13) {
                        // Each entry is a string key followed by an Author2 struct, read in that
                        // order. A key repeated in the stream overwrites the earlier entry, so
                        // authors can end up smaller than mapHeader.size.
                        MapHeader mapHeader = proto.readMapBegin();
                        // As with the list, a negative mapHeader.size makes the HashMap
                        // constructor throw IllegalArgumentException.
                        HashMap<String, Author2> authors = new HashMap<String, Author2>(mapHeader.size);
                        for (int i = 0; i < mapHeader.size; i++) {
                            String key;
                            Author2 value;
                            key = proto.readString();
                            value = Author2.read(proto);
                            authors.put(key, value);
                        }
                        _result.authors = authors;
                        break;
                    } else {
                        FieldSkipper.skip(proto, h.type);
                        break;
                    }
                case 3:
                    // For example, a header with id 3 and type 8 stores readI32 in totalNumber,
                    // while id 3 with type 11 is skipped and totalNumber stays null.
                    if (h.type == (byte) 8) {
                        _result.totalNumber = proto.readI32();
                        break;
                    } else {
                        FieldSkipper.skip(proto, h.type);
                        break;
                    }
                case 4:
                    if (h.type == (byte) 11) {
                        // The three cursors are stored as sent, without parsing. An empty string
                        // is kept as empty, which is distinct from an absent cursor that stays
                        // null.
                        _result.previousCursor = proto.readString();
                        break;
                    } else {
                        FieldSkipper.skip(proto, h.type);
                        break;
                    }
                case 5:
                    if (h.type == (byte) 11) {
                        _result.nextCursor = proto.readString();
                        break;
                    } else {
                        FieldSkipper.skip(proto, h.type);
                        break;
                    }
                case 6:
                    if (h.type == (byte) 11) {
                        _result.pollingCursor = proto.readString();
                        break;
                    } else {
                        FieldSkipper.skip(proto, h.type);
                        break;
                    }
                default:
                    FieldSkipper.skip(proto, h.type);
                    break;
            }
        }
        return _result;
    }

    @Override
    public final boolean equals(Object _other) {
        if (this == _other) return true;
        if (_other == null) return false;
        if (!(_other instanceof GetChatMessagesResponse)) return false;
        GetChatMessagesResponse _o = (GetChatMessagesResponse) _other;
        // Lists compare element by element in order, and maps compare by entry set. So two
        // responses holding the same messages in a different order are not equal.
        return ((this.messages == _o.messages) || (this.messages != null && this.messages.equals(_o.messages))) &&
                ((this.authors == _o.authors) || (this.authors != null && this.authors.equals(_o.authors))) &&
                ((this.totalNumber == _o.totalNumber) || (this.totalNumber != null && this.totalNumber.equals(_o.totalNumber))) &&
                ((this.previousCursor == _o.previousCursor) || (this.previousCursor != null && this.previousCursor.equals(_o.previousCursor))) &&
                ((this.nextCursor == _o.nextCursor) || (this.nextCursor != null && this.nextCursor.equals(_o.nextCursor))) &&
                ((this.pollingCursor == _o.pollingCursor) || (this.pollingCursor != null && this.pollingCursor.equals(_o.pollingCursor)));
    }

    @Override
    public final int hashCode() {
        // FNV-style mixing of the field hashes
        int _h = 16777619;
        // The fields are folded in one after another in declaration order. Reordering these steps
        // changes every hash, while equals stays the same.
        _h ^= this.messages == null ? 0 : this.messages.hashCode();
        _h *= -2128831035;
        _h ^= this.authors == null ? 0 : this.authors.hashCode();
        _h *= -2128831035;
        _h ^= this.totalNumber == null ? 0 : this.totalNumber.hashCode();
        _h *= -2128831035;
        _h ^= this.previousCursor == null ? 0 : this.previousCursor.hashCode();
        _h *= -2128831035;
        _h ^= this.nextCursor == null ? 0 : this.nextCursor.hashCode();
        _h *= -2128831035;
        _h ^= this.pollingCursor == null ? 0 : this.pollingCursor.hashCode();
        _h *= -2128831035;
        return _h;
    }

    @Override
    public final String toString() {
        return "GetChatMessagesResponse{" +
                "messages=" + this.messages +
                ", authors=" + this.authors +
                ", totalNumber=" + this.totalNumber +
                ", previousCursor=" + this.previousCursor +
                ", nextCursor=" + this.nextCursor +
                ", pollingCursor=" + this.pollingCursor +
                '}';
    }

    public List<SGChatMessage> messages;

    public Map<String, Author2> authors;

    public Integer totalNumber;

    public String previousCursor;

    public String nextCursor;

    public String pollingCursor;

    public GetChatMessagesResponse() {
    }
}
