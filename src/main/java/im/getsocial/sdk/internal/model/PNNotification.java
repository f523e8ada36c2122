/*
 * Models a notification decoded from a Thrift protocol. read walks the field headers until the
 * stop marker and fills the matching public field, handing nested structs to the read methods of
 * Media, Author, THAction and THActionButton. Fields that are not sent stay null. equals, hashCode
 * and toString cover all eleven fields, and equals and hashCode use the same set, so they agree.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import java.util.ArrayList;
import java.util.List;

public final class PNNotification {
    public String id;
    public Media media;
    /**
     * Boxed, and stays null when field 3 is absent from the input, which a primitive int could not
     * express.
     */
    public Integer createdAt;
    public String text;
    public String title;
    public Author sender;
    public THAction action;
    public String type;
    public String status;
    public List<THActionButton> actionButtons;
    /**
     * Boxed i32 from field 11; null when absent.
     */
    public Integer expiration;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof PNNotification)) return false;
        PNNotification other = (PNNotification) obj;
        // Each field matches if both refer to the same object, which covers both being null, or if
        // this side is non-null and equals the other's.
        return (this.id == other.id || (this.id != null && this.id.equals(other.id))) && (this.media == other.media || (this.media != null && this.media.equals(other.media))) && (this.createdAt == other.createdAt || (this.createdAt != null && this.createdAt.equals(other.createdAt))) && (this.text == other.text || (this.text != null && this.text.equals(other.text))) && (this.title == other.title || (this.title != null && this.title.equals(other.title))) && (this.sender == other.sender || (this.sender != null && this.sender.equals(other.sender))) && (this.action == other.action || (this.action != null && this.action.equals(other.action))) && (this.type == other.type || (this.type != null && this.type.equals(other.type))) && (this.status == other.status || (this.status != null && this.status.equals(other.status))) && (this.actionButtons == other.actionButtons || (this.actionButtons != null && this.actionButtons.equals(other.actionButtons))) && (this.expiration == other.expiration || (this.expiration != null && this.expiration.equals(other.expiration)));
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash into the running value, using 0 for null, by XOR and then a
        // multiply by a fixed constant. Field position is part of the result.
        int hash = 16777619;
        hash = (hash ^ (this.id == null ? 0 : this.id.hashCode())) * -2128831035;
        hash = (hash ^ (this.media == null ? 0 : this.media.hashCode())) * -2128831035;
        hash = (hash ^ (this.createdAt == null ? 0 : this.createdAt.hashCode())) * -2128831035;
        hash = (hash ^ (this.text == null ? 0 : this.text.hashCode())) * -2128831035;
        hash = (hash ^ (this.title == null ? 0 : this.title.hashCode())) * -2128831035;
        hash = (hash ^ (this.sender == null ? 0 : this.sender.hashCode())) * -2128831035;
        hash = (hash ^ (this.action == null ? 0 : this.action.hashCode())) * -2128831035;
        hash = (hash ^ (this.type == null ? 0 : this.type.hashCode())) * -2128831035;
        hash = (hash ^ (this.status == null ? 0 : this.status.hashCode())) * -2128831035;
        hash = (hash ^ (this.actionButtons == null ? 0 : this.actionButtons.hashCode())) * -2128831035;
        hash = (hash ^ (this.expiration == null ? 0 : this.expiration.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "PNNotification{" +
                "id=" + this.id +
                ", media=" + this.media +
                ", createdAt=" + this.createdAt +
                ", text=" + this.text +
                ", title=" + this.title +
                ", sender=" + this.sender +
                ", action=" + this.action +
                ", type=" + this.type +
                ", status=" + this.status +
                ", actionButtons=" + this.actionButtons +
                ", expiration=" + this.expiration +
                '}';
    }

    /**
     * Fields are read in whatever order they arrive, until a header of type 0 (stop). Each known
     * id is accepted only with its expected type code; anything else is skipped through
     * FieldSkipper, so the stream stays aligned for the next header.
     */
    public static PNNotification read(Protocol iprot) {
        PNNotification result = new PNNotification();
        FieldHeader _field;
        while (true) {
            _field = iprot.readFieldBegin();
            // Type 0 ends this struct; breaking here leaves the protocol just past it, ready for
            // the caller's next read.
            if (_field.type == 0) {
                break;
            }
            // If an id repeats, the later value replaces the earlier one.
            switch (_field.id) {
                case 1:
                    // Type 11 is a string. For example, id 1 arriving as type 8 is skipped instead
                    // of read, and id stays null.
                    if (_field.type == 11) {
                        result.id = iprot.readString();
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                case 2:
                    // Type 12 is a nested struct; Media.read consumes all of it before the loop
                    // reads the next header.
                    if (_field.type == 12) {
                        result.media = Media.read(iprot);
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                case 3:
                    // Type 8 is a 32-bit integer, stored boxed.
                    if (_field.type == 8) {
                        result.createdAt = iprot.readI32();
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                case 4:
                    if (_field.type == 11) {
                        result.text = iprot.readString();
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                case 5:
                    if (_field.type == 11) {
                        result.title = iprot.readString();
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                case 6:
                    if (_field.type == 12) {
                        result.sender = Author.read(iprot);
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                case 7:
                    if (_field.type == 12) {
                        result.action = THAction.read(iprot);
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                case 8:
                    if (_field.type == 11) {
                        result.type = iprot.readString();
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                case 9:
                    if (_field.type == 11) {
                        result.status = iprot.readString();
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                case 10:
                    // Type 15 is a list. The header's size sets both the initial capacity and the
                    // number of THActionButton structs read, so a size of 0 yields an empty,
                    // non-null list.
                    if (_field.type == 15) {
                        ListHeader _list = iprot.readListBegin();
                        List<THActionButton> items = new ArrayList<THActionButton>(_list.size);
                        for (int i = 0; i < _list.size; i++) {
                            items.add(THActionButton.read(iprot));
                        }
                        result.actionButtons = items;
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                case 11:
                    if (_field.type == 8) {
                        result.expiration = iprot.readI32();
                    } else {
                        FieldSkipper.skip(iprot, _field.type);
                    }
                    break;
                // Unknown ids are skipped rather than rejected, so input carrying ids this class
                // does not know still parses.
                default:
                    FieldSkipper.skip(iprot, _field.type);
                    break;
            }
        }
        return result;
    }


}
