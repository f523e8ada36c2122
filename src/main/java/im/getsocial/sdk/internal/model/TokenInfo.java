/*
 * Holds the result of resolving a token, with referrer, provider, match flags, three
 * string-to-string maps and a debug string, decoded from a Thrift stream, plus value-based equals,
 * hashCode and toString. read walks field headers until the stop marker and sets a field only when
 * its id and type code both match; unknown ids and mismatched types are skipped. Fields the stream
 * omits stay null, and a field sent twice keeps its last value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

import java.util.HashMap;
import java.util.Map;

public final class TokenInfo {
    public String referrerUserId;
    public String token;
    public String provider;
    public Boolean firstMatch;
    /**
     * Map fields are null when absent from the stream but an empty map when sent with size 0, so
     * callers must treat the two cases separately.
     */
    public Map<String, String> linkParams;
    public Map<String, String> internalData;
    public Boolean guaranteedMatch;
    public Map<String, String> originalData;
    public String debug;

    @Override
    public final boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null)
            return false;
        if(!(o instanceof TokenInfo))
            return false;
        TokenInfo tokeninfo = (TokenInfo)o;
        // Maps are compared with Map.equals, so two maps with the same entries match regardless of
        // instance or iteration order.
        return (referrerUserId == tokeninfo.referrerUserId || referrerUserId != null && referrerUserId.equals(tokeninfo.referrerUserId)) && (token == tokeninfo.token || token != null && token.equals(tokeninfo.token)) && (provider == tokeninfo.provider || provider != null && provider.equals(tokeninfo.provider)) && (firstMatch == tokeninfo.firstMatch || firstMatch != null && firstMatch.equals(tokeninfo.firstMatch)) && (linkParams == tokeninfo.linkParams || linkParams != null && linkParams.equals(tokeninfo.linkParams)) && (internalData == tokeninfo.internalData || internalData != null && internalData.equals(tokeninfo.internalData)) && (guaranteedMatch == tokeninfo.guaranteedMatch || guaranteedMatch != null && guaranteedMatch.equals(tokeninfo.guaranteedMatch)) && (originalData == tokeninfo.originalData || originalData != null && originalData.equals(tokeninfo.originalData)) && (debug == tokeninfo.debug || debug != null && debug.equals(tokeninfo.debug));
    }

    @Override
    public final int hashCode()
    {
        // Folds the nine field hashes in declaration order by XOR then multiplication by a fixed
        // constant, 0 for null; map hashes are content-based, keeping this consistent with equals.
        return (((((((((16777619 ^ (referrerUserId == null ? 0 : referrerUserId.hashCode())) * -2128831035 ^ (token == null ? 0 : token.hashCode())) * -2128831035 ^ (provider == null ? 0 : provider.hashCode())) * -2128831035 ^ (firstMatch == null ? 0 : firstMatch.hashCode())) * -2128831035 ^ (linkParams == null ? 0 : linkParams.hashCode())) * -2128831035 ^ (internalData == null ? 0 : internalData.hashCode())) * -2128831035 ^ (guaranteedMatch == null ? 0 : guaranteedMatch.hashCode())) * -2128831035 ^ (originalData == null ? 0 : originalData.hashCode())) * -2128831035 ^ (debug != null ? debug.hashCode() : 0)) * -2128831035;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("THTokenInfo{referrerUserId=")).append(referrerUserId).append(", token=").append(token).append(", provider=").append(provider).append(", firstMatch=").append(firstMatch).append(", linkParams=").append(linkParams).append(", internalData=").append(internalData).append(", guaranteedMatch=").append(guaranteedMatch).append(", originalData=").append(originalData).append(", debug=").append(debug).append("}").toString();
    }

    public static TokenInfo read(Protocol protocol)
    {
        TokenInfo tokeninfo = new TokenInfo();
        while(true)
        {
            FieldHeader header = protocol.readFieldBegin();
            // type 0 marks the end of the struct
            if(header.type == 0)
                return tokeninfo;
            short word0 = header.id;
            if(word0 == 1)
            {
                // Type code 11 is a string; the same id with another type is consumed by
                // FieldSkipper so the next header is read from the right position.
                if(header.type == 11)
                    tokeninfo.referrerUserId = protocol.readString();
                else
                    FieldSkipper.skip(protocol, header.type);
            } else
            if(word0 == 2)
            {
                if(header.type == 11)
                    tokeninfo.token = protocol.readString();
                else
                    FieldSkipper.skip(protocol, header.type);
            } else
            if(word0 == 3)
            {
                if(header.type == 11)
                    tokeninfo.provider = protocol.readString();
                else
                    FieldSkipper.skip(protocol, header.type);
            } else
            if(word0 == 4)
            {
                // Type code 2 is a bool, boxed so that an absent flag stays null rather than
                // false.
                if(header.type == 2)
                    tokeninfo.firstMatch = protocol.readBool();
                else
                    FieldSkipper.skip(protocol, header.type);
            } else
            if(word0 == 5)
            {
                // Type code 13 is a map; its header gives the entry count, and each entry is read
                // as a key string then a value string.
                if(header.type == 13)
                {
                    MapHeader mapheader = protocol.readMapBegin();
                    // Presized from the wire count; with size 0 the loop does not run and
                    // linkParams becomes an empty map, not null.
                    Map<String, String> hashmap = new HashMap<>(mapheader.size);
                    for(int i = 0; i < mapheader.size; i++)
                    {
                        String s = protocol.readString();
                        String s1 = protocol.readString();
                        // A repeated key overwrites the earlier value, so for keys a, a with
                        // values 1, 2 the map ends with a mapped to 2.
                        hashmap.put(s, s1);
                    }
                    tokeninfo.linkParams = hashmap;
                } else
                    FieldSkipper.skip(protocol, header.type);
            } else
            if(word0 == 6)
            {
                if(header.type == 13)
                {
                    MapHeader mapheader1 = protocol.readMapBegin();
                    // Same decoding as linkParams; the result replaces any internalData set by an
                    // earlier field 6 in the same stream.
                    Map<String, String> hashmap1 = new HashMap<>(mapheader1.size);
                    for(int j = 0; j < mapheader1.size; j++)
                    {
                        String s2 = protocol.readString();
                        String s3 = protocol.readString();
                        hashmap1.put(s2, s3);
                    }
                    tokeninfo.internalData = hashmap1;
                } else
                    FieldSkipper.skip(protocol, header.type);
            } else
            if(word0 == 7)
            {
                if(header.type == 2)
                    tokeninfo.guaranteedMatch = protocol.readBool();
                else
                    FieldSkipper.skip(protocol, header.type);
            } else
            if(word0 == 8)
            {
                if(header.type == 13)
                {
                    MapHeader mapheader3 = protocol.readMapBegin();
                    // originalData is decoded the same way as the other two maps.
                    Map<String, String> hashmap3 = new HashMap<>(mapheader3.size);
                    for(int l = 0; l < mapheader3.size; l++)
                    {
                        String s6 = protocol.readString();
                        String s7 = protocol.readString();
                        hashmap3.put(s6, s7);
                    }
                    tokeninfo.originalData = hashmap3;
                } else
                    FieldSkipper.skip(protocol, header.type);
            } else
            if(word0 == 9)
            {
                // Field 9 is the last id read; any later id falls through to the skip below.
                if(header.type == 11)
                    tokeninfo.debug = protocol.readString();
                else
                    FieldSkipper.skip(protocol, header.type);
            } else
            {
                // Unknown field ids are consumed and ignored, so fields added by the sender do not
                // break decoding.
                FieldSkipper.skip(protocol, header.type);
            }
        }
    }
}
