package im.getsocial.sdk.communities;

import java.util.Map;

/** Changes to the current user's details: what is null stays as it is, a property set to an empty value is removed. */
public final class UserUpdate {
    String displayName;
    String avatarUrl;
    Map<String, String> publicProperties;
    Map<String, String> privateProperties;
}
