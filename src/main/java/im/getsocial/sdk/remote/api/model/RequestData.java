package im.getsocial.sdk.remote.api.model;

import im.getsocial.sdk.json.serializer.Key;

import java.util.Map;

/** A user update as the Unity bridge sends it: a property whose value is empty is removed. */
public final class RequestData {
    @Key("displayName")
    public String displayName;
    @Key("avatarUrl")
    public String avatarUrl;
    /**
     * Property name to value. An entry with an empty value removes that property.
     */
    @Key("publicProperties")
    public Map<String, String> publicProperties;
    @Key("privateProperties")
    public Map<String, String> privateProperties;
}
