/*
 * Carries the credentials and session data sent to authenticate the SDK and writes them as a
 * Thrift struct. write emits each non-null field under ids 1 to 6. Strings go out directly, and
 * the two nested structs go through their own write methods; a stop marker ends the struct. equals
 * and hashCode compare all six fields by value, null-safely, so two requests built from the same
 * values behave as the same key.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class SdkAuthRequest {

    public String appId;
    public String userId;
    public String password;
    /**
     * Written as field 4 through SuperProperties.write.
     */
    public SuperProperties sessionProperties;
    public String appSignatureFingerprint;
    public THIdentity identity;

    @Override
    public final boolean equals(Object comparator) {
        if (this == comparator) {
            return true;
        }

        if (comparator == null) {
            return false;
        }

        if (!(comparator instanceof SdkAuthRequest)) {
            return false;
        }

        SdkAuthRequest that = (SdkAuthRequest) comparator;
        // Each clause holds for two nulls or for a non-null value equal to the other. Any mismatch
        // makes the whole result false.
        return (this.appId == that.appId || (this.appId != null && this.appId.equals(that.appId)))
                && (this.userId == that.userId || (this.userId != null && this.userId.equals(that.userId)))
                && (this.password == that.password || (this.password != null && this.password.equals(that.password)))
                && (this.sessionProperties == that.sessionProperties || (this.sessionProperties != null && this.sessionProperties.equals(that.sessionProperties)))
                && (this.appSignatureFingerprint == that.appSignatureFingerprint || (this.appSignatureFingerprint != null && this.appSignatureFingerprint.equals(that.appSignatureFingerprint)))
                && (this.identity == that.identity || (this.identity != null && this.identity.equals(that.identity)));
    }

    @Override
    public final int hashCode() {
        // each field's hash is xor-ed into the result, which is then multiplied
        final int seed = 0x01000193;
        final int prime = 0x811C9DC5;
        int result = seed;
        // The steps follow field ids 1 to 6. Because each step multiplies, the same value placed
        // in a different field gives a different hash.
        result = (result ^ ((this.appId != null) ? this.appId.hashCode() : 0)) * prime;
        result = (result ^ ((this.userId != null) ? this.userId.hashCode() : 0)) * prime;
        result = (result ^ ((this.password != null) ? this.password.hashCode() : 0)) * prime;
        result = (result ^ ((this.sessionProperties != null) ? this.sessionProperties.hashCode() : 0)) * prime;
        result = (result ^ ((this.appSignatureFingerprint != null) ? this.appSignatureFingerprint.hashCode() : 0)) * prime;
        result = (result ^ ((this.identity != null) ? this.identity.hashCode() : 0)) * prime;
        return result;
    }

    @Override
    public final String toString() {
        return "THSdkAuthRequest{"
                + "appId=" + appId
                + ", userId=" + userId
                + ", password=" + password
                + ", sessionProperties=" + sessionProperties
                + ", appSignatureFingerprint=" + appSignatureFingerprint
                + ", identity=" + identity
                + "}";
    }

    /**
     * that must be non-null, since its fields are read without a check. Fields go out in ascending
     * id order, and a null field is left out so the reader sees it as absent.
     */
    public static void write(Protocol protocol, SdkAuthRequest that) {
        if (that.appId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(that.appId);
        }
        if (that.userId != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(that.userId);
        }
        if (that.password != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(that.password);
        }
        if (that.sessionProperties != null) {
            // The header with type 12 comes first, then SuperProperties.write emits the nested
            // struct's contents.
            protocol.writeFieldBegin(4, (byte) 12);
            SuperProperties.write(protocol, that.sessionProperties);
        }
        if (that.appSignatureFingerprint != null) {
            protocol.writeFieldBegin(5, (byte) 11);
            protocol.writeString(that.appSignatureFingerprint);
        }
        if (that.identity != null) {
            protocol.writeFieldBegin(6, (byte) 12);
            THIdentity.write(protocol, that.identity);
        }
        // Without this stop marker a reader looping over headers could not find the end of this
        // struct. When the request is nested in SdkAuthRequestAllInOne, the reader would run into
        // the outer struct's next field.
        protocol.writeFieldStop();
    }
}
