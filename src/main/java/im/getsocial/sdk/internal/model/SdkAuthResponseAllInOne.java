/*
 * Decodes a combined reply holding the authentication result, token information and invite
 * providers as three nested Thrift structs. read sends field ids 1 to 3 to SdkAuthResponse.read,
 * TokenInfo.read and InviteProviders.read. It skips any other id or mismatched type and stops at
 * the stop marker. Any part the server omits stays null, and equals and hashCode compare the three
 * parts by value, null-safely.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class SdkAuthResponseAllInOne {

    /**
     * Filled by SdkAuthResponse.read. That method's loop consumes the nested stop marker, so this
     * outer loop resumes at its own next header.
     */
    public SdkAuthResponse sdkAuthResponse;
    public TokenInfo tokenInfo;
    public InviteProviders inviteProviders;

    @Override
    public final boolean equals(Object comparator) {
        if (this == comparator) {
            return true;
        }

        if (comparator == null) {
            return false;
        }

        if (!(comparator instanceof SdkAuthResponseAllInOne)) {
            return false;
        }

        SdkAuthResponseAllInOne that = (SdkAuthResponseAllInOne) comparator;
        // Equal only when all three parts match, where two null parts count as matching.
        return (this.sdkAuthResponse == that.sdkAuthResponse || (this.sdkAuthResponse != null && this.sdkAuthResponse.equals(that.sdkAuthResponse)))
                && (this.tokenInfo == that.tokenInfo || (this.tokenInfo != null && this.tokenInfo.equals(that.tokenInfo)))
                && (this.inviteProviders == that.inviteProviders || (this.inviteProviders != null && this.inviteProviders.equals(that.inviteProviders)));
    }

    @Override
    public final int hashCode() {
        // each field's hash is xor-ed into the result, which is then multiplied
        final int seed = 0x01000193;
        final int prime = 0x811C9DC5;
        int result = seed;
        // The order sdkAuthResponse, tokenInfo, inviteProviders is part of the hash. Reordering
        // the steps changes the result for the same data.
        result = (result ^ ((this.sdkAuthResponse != null) ? this.sdkAuthResponse.hashCode() : 0)) * prime;
        result = (result ^ ((this.tokenInfo != null) ? this.tokenInfo.hashCode() : 0)) * prime;
        result = (result ^ ((this.inviteProviders != null) ? this.inviteProviders.hashCode() : 0)) * prime;
        return result;
    }

    @Override
    public final String toString() {
        return "THSdkAuthResponseAllInOne{"
                + "sdkAuthResponse=" + sdkAuthResponse
                + ", tokenInfo=" + tokenInfo
                + ", inviteProviders=" + inviteProviders
                + "}";
    }

    public static SdkAuthResponseAllInOne read(Protocol protocol) {
        SdkAuthResponseAllInOne res = new SdkAuthResponseAllInOne();

        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // Type 0 here ends the outer struct. SdkAuthResponse.read consumes its own stop marker
            // before returning, so that marker never reaches this check.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 12) {
                        res.sdkAuthResponse = SdkAuthResponse.read(protocol);
                    } else {
                        // A field 1 of any other type is skipped, which leaves sdkAuthResponse
                        // null.
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 12) {
                        res.tokenInfo = TokenInfo.read(protocol);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 12) {
                        res.inviteProviders = InviteProviders.read(protocol);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped so that later fields still line up.
                    FieldSkipper.skip(protocol, field.type);
            }
        }
        // None of the three parts is required on the wire, so callers must check each one for null
        // before use.
        return res;
    }
}
