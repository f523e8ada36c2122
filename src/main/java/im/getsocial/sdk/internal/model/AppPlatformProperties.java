/*
 * Holds one app platform's settings as 28 nullable public fields and builds an instance from a
 * Thrift Protocol stream through the static read method. read starts from an empty instance and
 * loops over field headers. It matches each field id to one field and each wire type to the
 * matching Protocol reader, until a header of type 0 ends the struct. Any field that never arrives
 * stays null, so callers must treat null as "not sent". equals, hashCode and toString all walk the
 * same fields in declaration order, so equal instances hash alike.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared final, so the instanceof check in equals never meets a subclass and equality stays
 * symmetric. The fields are public and mutable, so anything may change them after read returns.
 */
public final class AppPlatformProperties {
    /**
     * Long rather than long, so an absent field is null instead of 0. read fills it only from
     * field id 1 sent as wire type 10, via readI64.
     */
    public Long pushNotificationsCertificateExpiresDev;
    /**
     * Same rules as the field above, but for field id 2; the two are read and compared
     * independently.
     */
    public Long pushNotificationsCertificateExpiresProd;
    /**
     * The String fields arrive as wire type 11 under ids 3 to 11, 13 to 16, 21, 22 and 25 to 27.
     * Each is stored exactly as readString returns it, with no trimming or checks.
     */
    public String pushNotificationsPrivateKeyDev;
    public String pushNotificationsPrivateKeyProd;
    public String pushNotificationsCertificateDev;
    public String pushNotificationsCertificateProd;
    public String pushNotificationsEndpointDev;
    public String pushNotificationsEndpointProd;
    public String pushNotificationsAppKey;
    public String pushNotificationsSenderId;
    public String pushNotificationsActiveEnvironment;
    /**
     * Boolean, not boolean, so it has three states: true, false, and null when id 12 was never
     * sent. Unboxing it without a null check throws NullPointerException.
     */
    public Boolean pushNotificationsStatus;
    public String appleTeamId;
    public String appleBundleId;
    public String idExt;
    public String androidCertificateFingerprint;
    /**
     * enabled (id 17) and verifySignature (id 18) are read with readBool from wire type 2, like
     * the other Boolean fields. Each is compared by value in equals.
     */
    public Boolean enabled;
    public Boolean verifySignature;
    public Boolean pushNotificationsCertificateDevEnabled;
    public Boolean pushNotificationsCertificateProdEnabled;
    public String redirectUrl;
    public String customLandingPage;
    public Boolean iapEnabled;
    public Boolean iapValidationEnabled;
    public String iapPublicKey;
    public String iapSharedSecret;
    public String iapServiceAccountKey;
    /**
     * read builds this as a HashMap from field id 28. It is compared by content, so two instances
     * holding the same entries in a different insertion order are equal.
     */
    public Map<String, String> redirectUrlByCountry;

    /**
     * Leaves every field null. read starts from this state, so a stream that holds only the end
     * marker yields an instance equal to a fresh new AppPlatformProperties().
     */
    public AppPlatformProperties() {
    }

    /**
     * Value equality over all 28 fields, kept consistent with hashCode. Because the fields are
     * mutable, an instance used as a HashMap key or HashSet element must not be changed while it
     * is stored, or lookups will miss it.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        // Same reference returns true at once, skipping all 28 comparisons.
        if (this == other) {
            return true;
        }
        // The equals contract requires false for null. The instanceof test below would also reject
        // null, so this is only an early exit.
        if (other == null) {
            return false;
        }
        // Any other type is unequal, even an object printing the same values.
        if (!(other instanceof AppPlatformProperties)) {
            return false;
        }
        AppPlatformProperties that = (AppPlatformProperties) other;
        // Each field uses one pattern: == covers both-null and same-reference, otherwise a
        // non-null left side decides via equals. Example: null vs null is equal. null vs "x" fails
        // both tests because the left is null. "x" vs null fails because "x".equals(null) is
        // false. The && chain stops at the first differing field. A new field must be added here,
        // in hashCode and in toString to keep them in step.
        return ((this.pushNotificationsCertificateExpiresDev == that.pushNotificationsCertificateExpiresDev)
            || (this.pushNotificationsCertificateExpiresDev != null && this.pushNotificationsCertificateExpiresDev.equals(that.pushNotificationsCertificateExpiresDev)))
            && ((this.pushNotificationsCertificateExpiresProd == that.pushNotificationsCertificateExpiresProd)
            || (this.pushNotificationsCertificateExpiresProd != null && this.pushNotificationsCertificateExpiresProd.equals(that.pushNotificationsCertificateExpiresProd)))
            && ((this.pushNotificationsPrivateKeyDev == that.pushNotificationsPrivateKeyDev)
            || (this.pushNotificationsPrivateKeyDev != null && this.pushNotificationsPrivateKeyDev.equals(that.pushNotificationsPrivateKeyDev)))
            && ((this.pushNotificationsPrivateKeyProd == that.pushNotificationsPrivateKeyProd)
            || (this.pushNotificationsPrivateKeyProd != null && this.pushNotificationsPrivateKeyProd.equals(that.pushNotificationsPrivateKeyProd)))
            && ((this.pushNotificationsCertificateDev == that.pushNotificationsCertificateDev)
            || (this.pushNotificationsCertificateDev != null && this.pushNotificationsCertificateDev.equals(that.pushNotificationsCertificateDev)))
            && ((this.pushNotificationsCertificateProd == that.pushNotificationsCertificateProd)
            || (this.pushNotificationsCertificateProd != null && this.pushNotificationsCertificateProd.equals(that.pushNotificationsCertificateProd)))
            && ((this.pushNotificationsEndpointDev == that.pushNotificationsEndpointDev)
            || (this.pushNotificationsEndpointDev != null && this.pushNotificationsEndpointDev.equals(that.pushNotificationsEndpointDev)))
            && ((this.pushNotificationsEndpointProd == that.pushNotificationsEndpointProd)
            || (this.pushNotificationsEndpointProd != null && this.pushNotificationsEndpointProd.equals(that.pushNotificationsEndpointProd)))
            && ((this.pushNotificationsAppKey == that.pushNotificationsAppKey)
            || (this.pushNotificationsAppKey != null && this.pushNotificationsAppKey.equals(that.pushNotificationsAppKey)))
            && ((this.pushNotificationsSenderId == that.pushNotificationsSenderId)
            || (this.pushNotificationsSenderId != null && this.pushNotificationsSenderId.equals(that.pushNotificationsSenderId)))
            && ((this.pushNotificationsActiveEnvironment == that.pushNotificationsActiveEnvironment)
            || (this.pushNotificationsActiveEnvironment != null && this.pushNotificationsActiveEnvironment.equals(that.pushNotificationsActiveEnvironment)))
            && ((this.pushNotificationsStatus == that.pushNotificationsStatus)
            || (this.pushNotificationsStatus != null && this.pushNotificationsStatus.equals(that.pushNotificationsStatus)))
            && ((this.appleTeamId == that.appleTeamId)
            || (this.appleTeamId != null && this.appleTeamId.equals(that.appleTeamId)))
            && ((this.appleBundleId == that.appleBundleId)
            || (this.appleBundleId != null && this.appleBundleId.equals(that.appleBundleId)))
            && ((this.idExt == that.idExt)
            || (this.idExt != null && this.idExt.equals(that.idExt)))
            && ((this.androidCertificateFingerprint == that.androidCertificateFingerprint)
            || (this.androidCertificateFingerprint != null && this.androidCertificateFingerprint.equals(that.androidCertificateFingerprint)))
            && ((this.enabled == that.enabled)
            || (this.enabled != null && this.enabled.equals(that.enabled)))
            && ((this.verifySignature == that.verifySignature)
            || (this.verifySignature != null && this.verifySignature.equals(that.verifySignature)))
            && ((this.pushNotificationsCertificateDevEnabled == that.pushNotificationsCertificateDevEnabled)
            || (this.pushNotificationsCertificateDevEnabled != null && this.pushNotificationsCertificateDevEnabled.equals(that.pushNotificationsCertificateDevEnabled)))
            && ((this.pushNotificationsCertificateProdEnabled == that.pushNotificationsCertificateProdEnabled)
            || (this.pushNotificationsCertificateProdEnabled != null && this.pushNotificationsCertificateProdEnabled.equals(that.pushNotificationsCertificateProdEnabled)))
            && ((this.redirectUrl == that.redirectUrl)
            || (this.redirectUrl != null && this.redirectUrl.equals(that.redirectUrl)))
            && ((this.customLandingPage == that.customLandingPage)
            || (this.customLandingPage != null && this.customLandingPage.equals(that.customLandingPage)))
            && ((this.iapEnabled == that.iapEnabled)
            || (this.iapEnabled != null && this.iapEnabled.equals(that.iapEnabled)))
            && ((this.iapValidationEnabled == that.iapValidationEnabled)
            || (this.iapValidationEnabled != null && this.iapValidationEnabled.equals(that.iapValidationEnabled)))
            && ((this.iapPublicKey == that.iapPublicKey)
            || (this.iapPublicKey != null && this.iapPublicKey.equals(that.iapPublicKey)))
            && ((this.iapSharedSecret == that.iapSharedSecret)
            || (this.iapSharedSecret != null && this.iapSharedSecret.equals(that.iapSharedSecret)))
            && ((this.iapServiceAccountKey == that.iapServiceAccountKey)
            || (this.iapServiceAccountKey != null && this.iapServiceAccountKey.equals(that.iapServiceAccountKey)))
            && ((this.redirectUrlByCountry == that.redirectUrlByCountry)
            || (this.redirectUrlByCountry != null && this.redirectUrlByCountry.equals(that.redirectUrlByCountry)));


    }

    /**
     * Must fold in exactly the fields equals compares; otherwise two equal instances could get
     * different hash codes and be lost in hash-based collections.
     */
    @Override
    public final int hashCode() {
        // Starts from a fixed seed. For each field it XORs in the field's hash, then multiplies by
        // a fixed odd constant, and int overflow simply wraps. The multiply after every step makes
        // position matter, so swapping the values of two String fields usually changes the result.
        int hashCode = 16777619;
        // A null field contributes 0, the same as a value whose own hashCode is 0, so the two can
        // collide; equals still tells them apart.
        hashCode ^= (pushNotificationsCertificateExpiresDev == null) ? 0 : pushNotificationsCertificateExpiresDev.hashCode();
        // 0x811C9DC5 is above Integer.MAX_VALUE, so as an int literal it is negative. The product
        // is computed in 32-bit arithmetic and keeps only the low bits, which is all the mixing
        // needs.
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsCertificateExpiresProd == null) ? 0 : pushNotificationsCertificateExpiresProd.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsPrivateKeyDev == null) ? 0 : pushNotificationsPrivateKeyDev.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsPrivateKeyProd == null) ? 0 : pushNotificationsPrivateKeyProd.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsCertificateDev == null) ? 0 : pushNotificationsCertificateDev.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsCertificateProd == null) ? 0 : pushNotificationsCertificateProd.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsEndpointDev == null) ? 0 : pushNotificationsEndpointDev.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsEndpointProd == null) ? 0 : pushNotificationsEndpointProd.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsAppKey == null) ? 0 : pushNotificationsAppKey.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsSenderId == null) ? 0 : pushNotificationsSenderId.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsActiveEnvironment == null) ? 0 : pushNotificationsActiveEnvironment.hashCode();
        hashCode *= 0x811C9DC5;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so true, false and null each
        // feed in a different value here.
        hashCode ^= (pushNotificationsStatus == null) ? 0 : pushNotificationsStatus.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (appleTeamId == null) ? 0 : appleTeamId.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (appleBundleId == null) ? 0 : appleBundleId.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (idExt == null) ? 0 : idExt.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (androidCertificateFingerprint == null) ? 0 : androidCertificateFingerprint.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (enabled == null) ? 0 : enabled.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (verifySignature == null) ? 0 : verifySignature.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsCertificateDevEnabled == null) ? 0 : pushNotificationsCertificateDevEnabled.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (pushNotificationsCertificateProdEnabled == null) ? 0 : pushNotificationsCertificateProdEnabled.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (redirectUrl == null) ? 0 : redirectUrl.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (customLandingPage == null) ? 0 : customLandingPage.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (iapEnabled == null) ? 0 : iapEnabled.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (iapValidationEnabled == null) ? 0 : iapValidationEnabled.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (iapPublicKey == null) ? 0 : iapPublicKey.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (iapSharedSecret == null) ? 0 : iapSharedSecret.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (iapServiceAccountKey == null) ? 0 : iapServiceAccountKey.hashCode();
        hashCode *= 0x811C9DC5;
        // Map.hashCode is the sum of its entries' hashes, so it ignores iteration order. That
        // matches the content-based Map.equals used in equals.
        hashCode ^= (redirectUrlByCountry == null) ? 0 : redirectUrlByCountry.hashCode();
        hashCode *= 0x811C9DC5;
        // The final multiply also runs after the last field, so even an all-null instance returns
        // a mixed value rather than the bare seed.
        return hashCode;
    }

    /**
     * Prints every field, so the output is as long as all values together, including the full
     * certificate and key strings.
     */
    @Override
    public final java.lang.String toString() {
        // Concatenates fields in declaration order. A null prints as the text null, and the map
        // prints through its own toString in HashMap iteration order, not insertion order. The
        // prefix differs from the class name: look for THAppPlatformProperties in output.
        return "THAppPlatformProperties{" + "pushNotificationsCertificateExpiresDev=" + pushNotificationsCertificateExpiresDev + ", pushNotificationsCertificateExpiresProd=" + pushNotificationsCertificateExpiresProd + ", pushNotificationsPrivateKeyDev=" + pushNotificationsPrivateKeyDev + ", pushNotificationsPrivateKeyProd=" + pushNotificationsPrivateKeyProd + ", pushNotificationsCertificateDev=" + pushNotificationsCertificateDev + ", pushNotificationsCertificateProd=" + pushNotificationsCertificateProd + ", pushNotificationsEndpointDev=" + pushNotificationsEndpointDev + ", pushNotificationsEndpointProd=" + pushNotificationsEndpointProd + ", pushNotificationsAppKey=" + pushNotificationsAppKey + ", pushNotificationsSenderId=" + pushNotificationsSenderId + ", pushNotificationsActiveEnvironment=" + pushNotificationsActiveEnvironment + ", pushNotificationsStatus=" + pushNotificationsStatus + ", appleTeamId=" + appleTeamId + ", appleBundleId=" + appleBundleId + ", idExt=" + idExt + ", androidCertificateFingerprint=" + androidCertificateFingerprint + ", enabled=" + enabled + ", verifySignature=" + verifySignature + ", pushNotificationsCertificateDevEnabled=" + pushNotificationsCertificateDevEnabled + ", pushNotificationsCertificateProdEnabled=" + pushNotificationsCertificateProdEnabled + ", redirectUrl=" + redirectUrl + ", customLandingPage=" + customLandingPage + ", iapEnabled=" + iapEnabled + ", iapValidationEnabled=" + iapValidationEnabled + ", iapPublicKey=" + iapPublicKey + ", iapSharedSecret=" + iapSharedSecret + ", iapServiceAccountKey=" + iapServiceAccountKey + ", redirectUrlByCountry=" + redirectUrlByCountry +  "}";
    }

    // Reads fields until a header of type 0; unknown fields and fields of an unexpected type are skipped.
    public static AppPlatformProperties read(final Protocol protocol) {
        // Starts with every field null. Only fields that are present and of the expected wire type
        // get set, so the returned object may be partly filled.
        AppPlatformProperties model = new AppPlatformProperties();
        while (true) {
            // Each header carries a field id and a wire type. The value's bytes follow it and must
            // be consumed before the next header is read.
            FieldHeader header = protocol.readFieldBegin();
            // Type 0 marks the end of the struct. Breaking here returns without reading past that
            // marker, leaving the stream for whatever the caller reads next.
            if (header.type == 0) {
                break;
            }
            // Dispatch is on id first and on type second. If the same id appears twice, the later
            // value overwrites the earlier one.
            switch (header.id) {
                case 1:
                    // Example: id 1 sent with type 10 is read as a 64-bit long and boxed. Id 1
                    // sent as type 11 falls to default and is skipped, and the field stays null.
                    switch (header.type) {
                        case 10:
                            model.pushNotificationsCertificateExpiresDev = protocol.readI64();
                            break;
                        default:
                            // The value is passed to FieldSkipper with its type rather than being
                            // ignored. Otherwise its bytes would be taken as the next field
                            // header.
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    // Outer break: without it, control would fall into case 2 and try to read
                    // another value that is not in the stream.
                    break;
                // Id 2 follows the same pattern as id 1, with type 10 read as a long into the prod
                // expiry field.
                case 2:
                    switch (header.type) {
                        case 10:
                            model.pushNotificationsCertificateExpiresProd = protocol.readI64();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 3:
                    switch (header.type) {
                        // String ids accept only type 11. A string id sent with any other type is
                        // skipped, not converted, so that field stays null.
                        case 11:
                            model.pushNotificationsPrivateKeyDev = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                // Each string case reads exactly one value with readString before breaking. A
                // second read here would consume the next header's bytes.
                case 4:
                    switch (header.type) {
                        case 11:
                            model.pushNotificationsPrivateKeyProd = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 5:
                    switch (header.type) {
                        case 11:
                            model.pushNotificationsCertificateDev = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 6:
                    switch (header.type) {
                        case 11:
                            model.pushNotificationsCertificateProd = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 7:
                    switch (header.type) {
                        case 11:
                            model.pushNotificationsEndpointDev = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 8:
                    switch (header.type) {
                        case 11:
                            model.pushNotificationsEndpointProd = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 9:
                    switch (header.type) {
                        case 11:
                            model.pushNotificationsAppKey = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 10:
                    switch (header.type) {
                        case 11:
                            model.pushNotificationsSenderId = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 11:
                    switch (header.type) {
                        case 11:
                            model.pushNotificationsActiveEnvironment = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 12:
                    switch (header.type) {
                        // Id 12 accepts only type 2. The primitive from readBool is autoboxed into
                        // the Boolean field.
                        case 2:
                            model.pushNotificationsStatus = protocol.readBool();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 13:
                    switch (header.type) {
                        case 11:
                            model.appleTeamId = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 14:
                    switch (header.type) {
                        case 11:
                            model.appleBundleId = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 15:
                    switch (header.type) {
                        case 11:
                            model.idExt = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 16:
                    switch (header.type) {
                        case 11:
                            model.androidCertificateFingerprint = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                // Ids 17 to 20, 23 and 24 are the other boolean fields. Each takes type 2 only and
                // otherwise skips the value, leaving the field null.
                case 17:
                    switch (header.type) {
                        case 2:
                            model.enabled = protocol.readBool();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 18:
                    switch (header.type) {
                        case 2:
                            model.verifySignature = protocol.readBool();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 19:
                    switch (header.type) {
                        case 2:
                            model.pushNotificationsCertificateDevEnabled = protocol.readBool();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 20:
                    switch (header.type) {
                        case 2:
                            model.pushNotificationsCertificateProdEnabled = protocol.readBool();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 21:
                    switch (header.type) {
                        case 11:
                            model.redirectUrl = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 22:
                    switch (header.type) {
                        case 11:
                            model.customLandingPage = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 23:
                    switch (header.type) {
                        case 2:
                            model.iapEnabled = protocol.readBool();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 24:
                    switch (header.type) {
                        case 2:
                            model.iapValidationEnabled = protocol.readBool();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 25:
                    switch (header.type) {
                        case 11:
                            model.iapPublicKey = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 26:
                    switch (header.type) {
                        case 11:
                            model.iapSharedSecret = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 27:
                    switch (header.type) {
                        case 11:
                            model.iapServiceAccountKey = protocol.readString();
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                case 28:
                    switch (header.type) {
                        // Id 28 accepts type 13, a map. Each entry is read as a string key
                        // followed by a string value, so the stream must hold a string-to-string
                        // map.
                        case 13:
                            MapHeader mapHeader2 = protocol.readMapBegin();
                            // The map is pre-sized to the announced count. A negative size makes
                            // the HashMap constructor throw IllegalArgumentException before any
                            // entry is read.
                            Map<String, String> map2 = new HashMap<String, String>(mapHeader2.size);
                            // Example: a size of 2 reads key, value, key, value in that order. A
                            // size of 0 yields an empty map, not null.
                            for (int i1 = 0; i1 < mapHeader2.size; ++i1) {
                                String key = protocol.readString();
                                String value = protocol.readString();
                                // A repeated key replaces its earlier value, so the map can end up
                                // with fewer entries than the header's size.
                                map2.put(key, value);
                            }
                            // A second id-28 field replaces the whole map rather than merging its
                            // entries into the first.
                            model.redirectUrlByCountry = map2;
                            break;
                        default:
                            FieldSkipper.skip(protocol, header.type);
                            break;
                    }

                    break;
                // Ids this reader does not handle, such as 29, are skipped with their whole value,
                // so a stream with extra fields still parses.
                default:
                    FieldSkipper.skip(protocol, header.type);
            }

        }
        // Returned even if every field was skipped; no field is checked for presence.
        return model;
    }

}
