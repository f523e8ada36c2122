/*
 * Carries app, SDK and device properties and serializes them as a Thrift struct, with value-based
 * equals and hashCode over the same fields. write is one-way: it emits each non-null field as a
 * header with a fixed id and type code followed by its value, then a stop marker. The caller fills
 * the public fields directly and then passes the object to write. toString also prints labels that
 * have no backing field here.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

public final class SuperProperties {
    public String localTime;
    public String appName;
    public String appVersionPublic;
    public String appVersionInternal;
    public String appPackageName;
    /**
     * Written as its numeric value under field id 105 with type code 8, so the peer sees an int,
     * not a name.
     */
    public SdkRuntime sdkRuntime;
    public String sdkRuntimeVersion;
    public String sdkVersion;
    public String sdkWrapperVersion;
    public String sdkLanguage;
    public String deviceTimezone;
    /**
     * Sent as its int value under field id 112, like sdkRuntime.
     */
    public DeviceOs deviceOs;
    public String deviceOsVersion;
    public String deviceCarrier;
    public String deviceLanguage;
    public String deviceManufacturer;
    public String deviceModel;
    public String deviceIdfa;
    public String deviceIdfv;
    public String deviceNetworkType;
    public String deviceNetworkSubType;
    /**
     * Boxed so that null means the field is omitted from the wire; otherwise it is written with
     * type code 2 under id 122.
     */
    public Boolean deviceJailbroken;
    public String deviceId;

    @Override
    public final boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null)
            return false;
        if(!(o instanceof SuperProperties))
            return false;
        SuperProperties superproperties = (SuperProperties)o;
        // Compares every field null-safely: both the same reference, or the left one non-null and
        // equal to the right; a field added to the class must be added here and to hashCode to
        // keep the two consistent.
        return (localTime == superproperties.localTime || localTime != null && localTime.equals(superproperties.localTime)) && (appName == superproperties.appName || appName != null && appName.equals(superproperties.appName)) && (appVersionPublic == superproperties.appVersionPublic || appVersionPublic != null && appVersionPublic.equals(superproperties.appVersionPublic)) && (appVersionInternal == superproperties.appVersionInternal || appVersionInternal != null && appVersionInternal.equals(superproperties.appVersionInternal)) && (appPackageName == superproperties.appPackageName || appPackageName != null && appPackageName.equals(superproperties.appPackageName)) && (sdkRuntime == superproperties.sdkRuntime || sdkRuntime != null && sdkRuntime.equals(superproperties.sdkRuntime)) && (sdkRuntimeVersion == superproperties.sdkRuntimeVersion || sdkRuntimeVersion != null && sdkRuntimeVersion.equals(superproperties.sdkRuntimeVersion)) && (sdkVersion == superproperties.sdkVersion || sdkVersion != null && sdkVersion.equals(superproperties.sdkVersion)) && (sdkWrapperVersion == superproperties.sdkWrapperVersion || sdkWrapperVersion != null && sdkWrapperVersion.equals(superproperties.sdkWrapperVersion)) && (sdkLanguage == superproperties.sdkLanguage || sdkLanguage != null && sdkLanguage.equals(superproperties.sdkLanguage)) && (deviceTimezone == superproperties.deviceTimezone || deviceTimezone != null && deviceTimezone.equals(superproperties.deviceTimezone)) && (deviceOs == superproperties.deviceOs || deviceOs != null && deviceOs.equals(superproperties.deviceOs)) && (deviceOsVersion == superproperties.deviceOsVersion || deviceOsVersion != null && deviceOsVersion.equals(superproperties.deviceOsVersion)) && (deviceCarrier == superproperties.deviceCarrier || deviceCarrier != null && deviceCarrier.equals(superproperties.deviceCarrier)) && (deviceLanguage == superproperties.deviceLanguage || deviceLanguage != null && deviceLanguage.equals(superproperties.deviceLanguage)) && (deviceManufacturer == superproperties.deviceManufacturer || deviceManufacturer != null && deviceManufacturer.equals(superproperties.deviceManufacturer)) && (deviceModel == superproperties.deviceModel || deviceModel != null && deviceModel.equals(superproperties.deviceModel)) && (deviceIdfa == superproperties.deviceIdfa || deviceIdfa != null && deviceIdfa.equals(superproperties.deviceIdfa)) && (deviceIdfv == superproperties.deviceIdfv || deviceIdfv != null && deviceIdfv.equals(superproperties.deviceIdfv)) && (deviceNetworkType == superproperties.deviceNetworkType || deviceNetworkType != null && deviceNetworkType.equals(superproperties.deviceNetworkType)) && (deviceNetworkSubType == superproperties.deviceNetworkSubType || deviceNetworkSubType != null && deviceNetworkSubType.equals(superproperties.deviceNetworkSubType)) && (deviceJailbroken == superproperties.deviceJailbroken || deviceJailbroken != null && deviceJailbroken.equals(superproperties.deviceJailbroken)) && (deviceId == superproperties.deviceId || deviceId != null && deviceId.equals(superproperties.deviceId));
    }

    @Override
    public final int hashCode() {
        // the seed and the extra multiplications account for properties that are always null here
        int result = ((localTime == null ? 0 : localTime.hashCode()) ^ 0xbbefd497) * -2128831035 * -2128831035;
        // Each step XORs the next field's hash, 0 for null, into the running value and multiplies
        // by the same constant, letting the int wrap; the fields are folded in declaration order,
        // so reordering these lines changes every hash value without affecting equals.
        result = (result ^ (appName == null ? 0 : appName.hashCode())) * -2128831035;
        result = (result ^ (appVersionPublic == null ? 0 : appVersionPublic.hashCode())) * -2128831035;
        result = (result ^ (appVersionInternal == null ? 0 : appVersionInternal.hashCode())) * -2128831035;
        result = (result ^ (appPackageName == null ? 0 : appPackageName.hashCode())) * -2128831035;
        result = (result ^ (sdkRuntime == null ? 0 : sdkRuntime.hashCode())) * -2128831035;
        result = (result ^ (sdkRuntimeVersion == null ? 0 : sdkRuntimeVersion.hashCode())) * -2128831035;
        result = (result ^ (sdkVersion == null ? 0 : sdkVersion.hashCode())) * -2128831035;
        result = (result ^ (sdkWrapperVersion == null ? 0 : sdkWrapperVersion.hashCode())) * -2128831035;
        result = (result ^ (sdkLanguage == null ? 0 : sdkLanguage.hashCode())) * -2128831035;
        result = (result ^ (deviceTimezone == null ? 0 : deviceTimezone.hashCode())) * -2128831035;
        result = (result ^ (deviceOs == null ? 0 : deviceOs.hashCode())) * -2128831035;
        result = (result ^ (deviceOsVersion == null ? 0 : deviceOsVersion.hashCode())) * -2128831035;
        result = (result ^ (deviceCarrier == null ? 0 : deviceCarrier.hashCode())) * -2128831035;
        result = (result ^ (deviceLanguage == null ? 0 : deviceLanguage.hashCode())) * -2128831035;
        result = (result ^ (deviceManufacturer == null ? 0 : deviceManufacturer.hashCode())) * -2128831035;
        result = (result ^ (deviceModel == null ? 0 : deviceModel.hashCode())) * -2128831035;
        result = (result ^ (deviceIdfa == null ? 0 : deviceIdfa.hashCode())) * -2128831035;
        result = (result ^ (deviceIdfv == null ? 0 : deviceIdfv.hashCode())) * -2128831035;
        result = (result ^ (deviceNetworkType == null ? 0 : deviceNetworkType.hashCode())) * -2128831035;
        result = (result ^ (deviceNetworkSubType == null ? 0 : deviceNetworkSubType.hashCode())) * -2128831035;
        // deviceId is folded last after these extra multiplications, so it still contributes
        // through one XOR and one multiply like the other fields.
        result = (result ^ (deviceJailbroken == null ? 0 : deviceJailbroken.hashCode())) * -2128831035 * -2128831035 * -2128831035;
        return (result ^ (deviceId != null ? deviceId.hashCode() : 0)) * -2128831035;
    }

    @Override
    public final String toString() {
        // Labels with no backing field append a null String, which StringBuilder renders as the
        // text "null", so those entries always print null whatever the object holds.
        return (new StringBuilder("THSuperProperties{appId=")).append((String) null).append(", appDeveloperId=").append((String) null).append(", appDeveloperName=").append((String) null).append(", city=").append((String) null).append(", country=").append((String) null).append(", region=").append((String) null).append(", userId=").append((String) null).append(", localTime=").append(localTime).append(", ip=").append((String) null).append(", appName=").append(appName).append(", appVersionPublic=").append(appVersionPublic).append(", appVersionInternal=").append(appVersionInternal).append(", appPackageName=").append(appPackageName).append(", sdkRuntime=").append(sdkRuntime).append(", sdkRuntimeVersion=").append(sdkRuntimeVersion).append(", sdkVersion=").append(sdkVersion).append(", sdkWrapperVersion=").append(sdkWrapperVersion).append(", sdkLanguage=").append(sdkLanguage).append(", deviceTimezone=").append(deviceTimezone).append(", deviceOs=").append(deviceOs).append(", deviceOsVersion=").append(deviceOsVersion).append(", deviceCarrier=").append(deviceCarrier).append(", deviceLanguage=").append(deviceLanguage).append(", deviceManufacturer=").append(deviceManufacturer).append(", deviceModel=").append(deviceModel).append(", deviceIdfa=").append(deviceIdfa).append(", deviceIdfv=").append(deviceIdfv).append(", deviceNetworkType=").append(deviceNetworkType).append(", deviceNetworkSubType=").append(deviceNetworkSubType).append(", deviceJailbroken=").append(deviceJailbroken).append(", isTestDevice=").append((String) null).append(", isEmulator=").append((String) null).append(", deviceId=").append(deviceId).append("}").toString();
    }

    /**
     * Emits only fields that are non-null, so a fully empty object writes just the stop marker;
     * the ids and type codes here are what the decoding side matches on, so changing either makes
     * the receiver skip or misread the field.
     */
    public static void write(Protocol protocol, SuperProperties superproperties)
    {
        if(superproperties.localTime != null)
        {
            // Type code 11 is a string; localTime goes out under id 8, apart from the 101-and-up
            // range used by the remaining fields.
            protocol.writeFieldBegin(8, (byte) 11);
            protocol.writeString(superproperties.localTime);
        }
        if(superproperties.appName != null)
        {
            // App fields take consecutive ids from 101, in the same order as the declarations.
            protocol.writeFieldBegin(101, (byte) 11);
            protocol.writeString(superproperties.appName);
        }
        if(superproperties.appVersionPublic != null)
        {
            protocol.writeFieldBegin(102, (byte) 11);
            protocol.writeString(superproperties.appVersionPublic);
        }
        if(superproperties.appVersionInternal != null)
        {
            protocol.writeFieldBegin(103, (byte) 11);
            protocol.writeString(superproperties.appVersionInternal);
        }
        if(superproperties.appPackageName != null)
        {
            protocol.writeFieldBegin(104, (byte) 11);
            protocol.writeString(superproperties.appPackageName);
        }
        if(superproperties.sdkRuntime != null)
        {
            // The enum goes out as its value int with type code 8, not as its name or ordinal.
            protocol.writeFieldBegin(105, (byte) 8);
            protocol.writeI32(superproperties.sdkRuntime.value);
        }
        if(superproperties.sdkRuntimeVersion != null)
        {
            protocol.writeFieldBegin(106, (byte) 11);
            protocol.writeString(superproperties.sdkRuntimeVersion);
        }
        if(superproperties.sdkVersion != null)
        {
            protocol.writeFieldBegin(107, (byte) 11);
            protocol.writeString(superproperties.sdkVersion);
        }
        if(superproperties.sdkWrapperVersion != null)
        {
            protocol.writeFieldBegin(108, (byte) 11);
            protocol.writeString(superproperties.sdkWrapperVersion);
        }
        if(superproperties.sdkLanguage != null)
        {
            protocol.writeFieldBegin(109, (byte) 11);
            protocol.writeString(superproperties.sdkLanguage);
        }
        if(superproperties.deviceTimezone != null)
        {
            protocol.writeFieldBegin(110, (byte) 11);
            protocol.writeString(superproperties.deviceTimezone);
        }
        if(superproperties.deviceOs != null)
        {
            // Id 112 follows deviceTimezone's 110; the field ids are fixed per property and need
            // not be contiguous.
            protocol.writeFieldBegin(112, (byte) 8);
            protocol.writeI32(superproperties.deviceOs.value);
        }
        if(superproperties.deviceOsVersion != null)
        {
            protocol.writeFieldBegin(113, (byte) 11);
            protocol.writeString(superproperties.deviceOsVersion);
        }
        if(superproperties.deviceCarrier != null)
        {
            protocol.writeFieldBegin(114, (byte) 11);
            protocol.writeString(superproperties.deviceCarrier);
        }
        if(superproperties.deviceLanguage != null)
        {
            protocol.writeFieldBegin(115, (byte) 11);
            protocol.writeString(superproperties.deviceLanguage);
        }
        if(superproperties.deviceManufacturer != null)
        {
            protocol.writeFieldBegin(116, (byte) 11);
            protocol.writeString(superproperties.deviceManufacturer);
        }
        if(superproperties.deviceModel != null)
        {
            protocol.writeFieldBegin(117, (byte) 11);
            protocol.writeString(superproperties.deviceModel);
        }
        if(superproperties.deviceIdfa != null)
        {
            protocol.writeFieldBegin(118, (byte) 11);
            protocol.writeString(superproperties.deviceIdfa);
        }
        if(superproperties.deviceIdfv != null)
        {
            protocol.writeFieldBegin(119, (byte) 11);
            protocol.writeString(superproperties.deviceIdfv);
        }
        if(superproperties.deviceNetworkType != null)
        {
            protocol.writeFieldBegin(120, (byte) 11);
            protocol.writeString(superproperties.deviceNetworkType);
        }
        if(superproperties.deviceNetworkSubType != null)
        {
            protocol.writeFieldBegin(121, (byte) 11);
            protocol.writeString(superproperties.deviceNetworkSubType);
        }
        if(superproperties.deviceJailbroken != null)
        {
            // The null check above keeps booleanValue from throwing on unboxing; type code 2 is a
            // Thrift bool.
            protocol.writeFieldBegin(122, (byte) 2);
            protocol.writeBool(superproperties.deviceJailbroken.booleanValue());
        }
        if(superproperties.deviceId != null)
        {
            // deviceId uses id 125, the highest id written here.
            protocol.writeFieldBegin(125, (byte) 11);
            protocol.writeString(superproperties.deviceId);
        }
        // A reader loop that ends on type 0, like the read methods in this package, needs this
        // marker to know the struct has ended; without it the reader would consume whatever bytes
        // follow as further fields.
        protocol.writeFieldStop();
    }
}
