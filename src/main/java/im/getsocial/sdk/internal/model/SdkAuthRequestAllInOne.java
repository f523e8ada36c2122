/*
 * Bundles an authentication request and an app-open request so that both go out as one Thrift
 * struct. write nests each non-null part under its own field id, 1 for the auth request and 2 for
 * the app-open request, and then writes the stop marker. equals and hashCode compare the two parts
 * by value with null-safe checks.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class SdkAuthRequestAllInOne {

    public SdkAuthRequest sdkAuthRequest;
    public AppOpenRequest processAppOpenRequest;

    @Override
    public final boolean equals(Object comparator) {
        if (this == comparator) {
            return true;
        }

        if (comparator == null) {
            return false;
        }

        if (!(comparator instanceof SdkAuthRequestAllInOne)) {
            return false;
        }

        SdkAuthRequestAllInOne that = (SdkAuthRequestAllInOne) comparator;
        // Two bundles are equal only when both parts match, whether by the same reference, both
        // null, or by equals.
        return (this.sdkAuthRequest == that.sdkAuthRequest || (this.sdkAuthRequest != null && this.sdkAuthRequest.equals(that.sdkAuthRequest)))
                && (this.processAppOpenRequest == that.processAppOpenRequest || (this.processAppOpenRequest != null && this.processAppOpenRequest.equals(that.processAppOpenRequest)));
    }

    @Override
    public final int hashCode() {
        // each field's hash is xor-ed into the result, which is then multiplied
        final int seed = 0x01000193;
        final int prime = 0x811C9DC5;
        int result = seed;
        result = (result ^ ((this.sdkAuthRequest != null) ? this.sdkAuthRequest.hashCode() : 0)) * prime;
        result = (result ^ ((this.processAppOpenRequest != null) ? this.processAppOpenRequest.hashCode() : 0)) * prime;
        return result;
    }

    @Override
    public final String toString() {
        return "THSdkAuthRequestAllInOne{"
                + "sdkAuthRequest=" + sdkAuthRequest
                + ", processAppOpenRequest=" + processAppOpenRequest
                + "}";
    }

    public static void write(Protocol protocol, SdkAuthRequestAllInOne that) {
        if (that.sdkAuthRequest != null) {
            protocol.writeFieldBegin(1, (byte) 12);
            // SdkAuthRequest.write ends with its own stop marker, which closes the nested part
            // before field 2 begins.
            SdkAuthRequest.write(protocol, that.sdkAuthRequest);
        }
        if (that.processAppOpenRequest != null) {
            protocol.writeFieldBegin(2, (byte) 12);
            AppOpenRequest.write(protocol, that.processAppOpenRequest);
        }
        // This outer stop marker ends the bundle. If both parts are null, the struct consists of
        // this marker alone.
        protocol.writeFieldStop();
    }
}
