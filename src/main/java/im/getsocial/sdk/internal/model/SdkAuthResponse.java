/*
 * Decodes the server's reply to SDK authentication: a session id, the user, the server time,
 * platform and application data, upload settings and a device id. read loops over Thrift field
 * headers until the stop marker. It assigns ids 1 to 10 only when the wire type matches what each
 * field expects and skips any other field. Every member is a reference type, so a field the server
 * omits stays null, and equals and hashCode treat two nulls as equal.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class SdkAuthResponse {

    public String sessionId;
    public User2 user;
    /**
     * Boxed so that a missing field 3 can be told apart from zero. It is filled from a 64-bit
     * integer on the wire.
     */
    public Long serverTime;
    public AppPlatformProperties appPlatformProperties;
    /**
     * Null when field 5 was not sent, which is not the same as false.
     */
    public Boolean firstSession;
    public ApplicationInfo applicationInfo;
    public String uploadEndpoint;
    public UploadChunkSize uploadChunkSize;
    /**
     * Read as a 64-bit integer from field 9, and null when absent.
     */
    public Long uploadFileSizeLimit;
    public String deviceId;

    @Override
    public final boolean equals(Object comparator) {
        if (this == comparator) {
            return true;
        }

        if (comparator == null) {
            return false;
        }

        if (!(comparator instanceof SdkAuthResponse)) {
            return false;
        }

        SdkAuthResponse that = (SdkAuthResponse) comparator;
        // Boxed Long and Boolean values pass the == check only when they are the same object or
        // both null. The equals fallback is what compares their values.
        return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
                && (this.user == that.user || (this.user != null && this.user.equals(that.user)))
                && (this.serverTime == that.serverTime || (this.serverTime != null && this.serverTime.equals(that.serverTime)))
                && (this.appPlatformProperties == that.appPlatformProperties || (this.appPlatformProperties != null && this.appPlatformProperties.equals(that.appPlatformProperties)))
                && (this.firstSession == that.firstSession || (this.firstSession != null && this.firstSession.equals(that.firstSession)))
                && (this.applicationInfo == that.applicationInfo || (this.applicationInfo != null && this.applicationInfo.equals(that.applicationInfo)))
                && (this.uploadEndpoint == that.uploadEndpoint || (this.uploadEndpoint != null && this.uploadEndpoint.equals(that.uploadEndpoint)))
                && (this.uploadChunkSize == that.uploadChunkSize || (this.uploadChunkSize != null && this.uploadChunkSize.equals(that.uploadChunkSize)))
                && (this.uploadFileSizeLimit == that.uploadFileSizeLimit || (this.uploadFileSizeLimit != null && this.uploadFileSizeLimit.equals(that.uploadFileSizeLimit)))
                && (this.deviceId == that.deviceId || (this.deviceId != null && this.deviceId.equals(that.deviceId)));
    }

    @Override
    public final int hashCode() {
        // each field's hash is xor-ed into the result, which is then multiplied
        final int seed = 0x01000193;
        final int prime = 0x811C9DC5;
        int result = seed;
        // Fields are folded in id order. Equal objects hash the same because each step uses the
        // field's own hashCode, and a null field contributes 0.
        result = (result ^ ((this.sessionId != null) ? this.sessionId.hashCode() : 0)) * prime;
        result = (result ^ ((this.user != null) ? this.user.hashCode() : 0)) * prime;
        result = (result ^ ((this.serverTime != null) ? this.serverTime.hashCode() : 0)) * prime;
        result = (result ^ ((this.appPlatformProperties != null) ? this.appPlatformProperties.hashCode() : 0)) * prime;
        result = (result ^ ((this.firstSession != null) ? this.firstSession.hashCode() : 0)) * prime;
        result = (result ^ ((this.applicationInfo != null) ? this.applicationInfo.hashCode() : 0)) * prime;
        result = (result ^ ((this.uploadEndpoint != null) ? this.uploadEndpoint.hashCode() : 0)) * prime;
        result = (result ^ ((this.uploadChunkSize != null) ? this.uploadChunkSize.hashCode() : 0)) * prime;
        result = (result ^ ((this.uploadFileSizeLimit != null) ? this.uploadFileSizeLimit.hashCode() : 0)) * prime;
        result = (result ^ ((this.deviceId != null) ? this.deviceId.hashCode() : 0)) * prime;
        return result;
    }

    @Override
    public final String toString() {
        return "THSdkAuthResponse{"
                + "sessionId=" + sessionId
                + ", user=" + user
                + ", serverTime=" + serverTime
                + ", appPlatformProperties=" + appPlatformProperties
                + ", firstSession=" + firstSession
                + ", applicationInfo=" + applicationInfo
                + ", uploadEndpoint=" + uploadEndpoint
                + ", uploadChunkSize=" + uploadChunkSize
                + ", uploadFileSizeLimit=" + uploadFileSizeLimit
                + ", deviceId=" + deviceId
                + "}";
    }

    public static SdkAuthResponse read(Protocol protocol) {
        SdkAuthResponse res = new SdkAuthResponse();

        while (true) {
            // Each pass reads one header. Its id picks the target field, and its type says how the
            // value is encoded.
            FieldHeader field = protocol.readFieldBegin();
            // Type 0 is the stop marker. The loop ends there and leaves the stream just after this
            // struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        res.sessionId = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 12) {
                        res.user = User2.read(protocol);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    // Ids 3 and 9 both expect type 10 and are read with readI64, then autoboxed
                    // into Long.
                    if (field.type == 10) {
                        res.serverTime = protocol.readI64();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 12) {
                        res.appPlatformProperties = AppPlatformProperties.read(protocol);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 5:
                    // Type 2 is read as a boolean and autoboxed, so firstSession becomes non-null
                    // only when field 5 is present.
                    if (field.type == 2) {
                        res.firstSession = protocol.readBool();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 12) {
                        res.applicationInfo = ApplicationInfo.read(protocol);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 11) {
                        res.uploadEndpoint = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 8:
                    // Each nested struct, here and at ids 2, 4 and 6, is decoded by its own read
                    // method. That method must consume exactly that struct for the next header to
                    // line up.
                    if (field.type == 12) {
                        res.uploadChunkSize = UploadChunkSize.read(protocol);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 9:
                    if (field.type == 10) {
                        res.uploadFileSizeLimit = protocol.readI64();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 10:
                    if (field.type == 11) {
                        res.deviceId = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                default:
                    // Ids outside 1 to 10 are skipped whole, so extra fields from the server do
                    // not break this reader.
                    FieldSkipper.skip(protocol, field.type);
            }
        }
        // A reply holding only a stop marker returns an object with every field null.
        return res;
    }
}
