/*
 * Holds device screen and OS details as nullable strings and writes them as a struct of string
 * fields with ids 1 to 5, 7 and 8, in ascending id order. Equality and hashing run over the same
 * seven fields, so two instances that compare equal always hash alike. The hash also folds in two
 * extra steps for fields that are always null, and toString prints those two as null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

/**
 * Every field is public, mutable and may be null; a null field is left out of the written struct
 * rather than written as an empty value.
 */
public final class DeviceFingerprint {

    public String screenWidth;
    public String screenHeight;
    public String devicePixelRatio;
    public String osName;
    public String osVersion;
    public String deviceBrand;
    public String deviceModel;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (!(o instanceof DeviceFingerprint))
            return false;
        final DeviceFingerprint other = (DeviceFingerprint)o;
        // Each field matches when both references are identical, including both null, or when this
        // side is non-null and String.equals agrees; one null and one non-null never match.
        return (this.screenWidth == other.screenWidth || (this.screenWidth != null && this.screenWidth.equals(other.screenWidth)))
               && (this.screenHeight == other.screenHeight || (this.screenHeight != null && this.screenHeight.equals(other.screenHeight)))
               && (this.devicePixelRatio == other.devicePixelRatio || (this.devicePixelRatio != null && this.devicePixelRatio.equals(other.devicePixelRatio)))
               && (this.osName == other.osName || (this.osName != null && this.osName.equals(other.osName)))
               && (this.osVersion == other.osVersion || (this.osVersion != null && this.osVersion.equals(other.osVersion)))
               && (this.deviceBrand == other.deviceBrand || (this.deviceBrand != null && this.deviceBrand.equals(other.deviceBrand)))
               && (this.deviceModel == other.deviceModel || (this.deviceModel != null && this.deviceModel.equals(other.deviceModel)));
    }

    @Override
    public final int hashCode() {
        // Starts from a fixed seed, then for each field XORs in its hash (0 for null) and
        // multiplies by a fixed odd constant, letting int overflow wrap. Each step depends on the
        // previous result, so swapping the values of two fields generally changes the hash.
        int hashCode = 16777619;
        hashCode = (hashCode ^ (this.screenWidth == null ? 0 : this.screenWidth.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.screenHeight == null ? 0 : this.screenHeight.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.devicePixelRatio == null ? 0 : this.devicePixelRatio.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.osName == null ? 0 : this.osName.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.osVersion == null ? 0 : this.osVersion.hashCode())) * 0x811C9DC5;
        // userAgent, always null
        hashCode = hashCode * 0x811C9DC5;
        hashCode = (hashCode ^ (this.deviceBrand == null ? 0 : this.deviceBrand.hashCode())) * 0x811C9DC5;
        hashCode = (hashCode ^ (this.deviceModel == null ? 0 : this.deviceModel.hashCode())) * 0x811C9DC5;
        // ip, always null
        hashCode = hashCode * 0x811C9DC5;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "THFingerprint{screenWidth=" + this.screenWidth + ", screenHeight=" + this.screenHeight + ", devicePixelRatio=" + this.devicePixelRatio + ", osName=" + this.osName + ", osVersion=" + this.osVersion + ", userAgent=" + null + ", deviceBrand=" + this.deviceBrand + ", deviceModel=" + this.deviceModel + ", ip=" + null + "}";
    }

    /**
     * Writes non-null fields in ascending id order; for example, with only osName set the output
     * is one field header (id 4, type 11), the string, then the stop marker. The struct argument
     * must be non-null, since its fields are read without a check.
     */
    public static void write(final Protocol protocol, final DeviceFingerprint struct) {
        // Field type 11: string
        if (struct.screenWidth != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.screenWidth);
        }

        if (struct.screenHeight != null) {
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(struct.screenHeight);
        }

        if (struct.devicePixelRatio != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.devicePixelRatio);
        }

        if (struct.osName != null) {
            protocol.writeFieldBegin(4, (byte) 11);
            protocol.writeString(struct.osName);
        }

        if (struct.osVersion != null) {
            protocol.writeFieldBegin(5, (byte) 11);
            protocol.writeString(struct.osVersion);
        }

        if (struct.deviceBrand != null) {
            // No field is written under id 6, so deviceBrand goes out as id 7 and deviceModel as
            // id 8.
            protocol.writeFieldBegin(7, (byte) 11);
            protocol.writeString(struct.deviceBrand);
        }

        if (struct.deviceModel != null) {
            protocol.writeFieldBegin(8, (byte) 11);
            protocol.writeString(struct.deviceModel);
        }

        // The stop marker is written even when every field was null, so an all-null fingerprint
        // writes only this marker.
        protocol.writeFieldStop();
    }

}
