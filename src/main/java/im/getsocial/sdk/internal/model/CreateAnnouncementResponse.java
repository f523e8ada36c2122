/*
 * Decodes the response to an announcement creation, whose only field, id 1, holds a nested
 * Announcement read through Announcement.read. The loop ends at a type-0 header. It hands any
 * other id, or id 1 with a type other than 12, to FieldSkipper, which leaves announcement null.
 * equals, hashCode and toString defer to the announcement's own methods.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class CreateAnnouncementResponse {

    public static CreateAnnouncementResponse read(Protocol proto) {
        CreateAnnouncementResponse _result = new CreateAnnouncementResponse();
        while (true) {
            FieldHeader h = proto.readFieldBegin();
            if (h.type == (byte) 0) {
                break;
            }
            switch (h.id) {
                case 1:
                    // A mistyped id 1 is skipped whole, so the stream stays aligned on the next
                    // header instead of being parsed as an announcement.
                    if (h.type == (byte) 12) {
                        _result.announcement = Announcement.read(proto);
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
        if (!(_other instanceof CreateAnnouncementResponse)) return false;
        CreateAnnouncementResponse _o = (CreateAnnouncementResponse) _other;
        return ((this.announcement == _o.announcement) || (this.announcement != null && this.announcement.equals(_o.announcement)));
    }

    @Override
    public final int hashCode() {
        // FNV-style mixing of the field hashes
        int _h = 16777619;
        // A null announcement contributes 0, so an empty response hashes to the seed multiplied
        // once.
        _h ^= this.announcement == null ? 0 : this.announcement.hashCode();
        _h *= -2128831035;
        return _h;
    }

    @Override
    public final String toString() {
        return "CreateAnnouncementResponse{" +
                "announcement=" + this.announcement +
                '}';
    }

    public Announcement announcement;

    public CreateAnnouncementResponse() {
    }
}
