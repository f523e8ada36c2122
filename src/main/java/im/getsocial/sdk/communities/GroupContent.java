package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** A group to create, or what to change of one: fields left unset stay as they are. */
public final class GroupContent {
    @Key("id")
    String id;
    @Key("title")
    String title;
    @Key("description")
    String description;
    @Key("properties")
    Map<String, String> properties;
    /**
     * Stays null until the first withPermission. A null map sends no permission change.
     */
    @Key("permissions")
    Map<CommunitiesAction, Role> permissions;
    /**
     * Boxed, so null means "leave as it is" rather than false.
     */
    @Key("isDiscoverable")
    Boolean isDiscoverable;
    @Key("isPrivate")
    Boolean isPrivate;

    /** A group with its id (unique in the app) and title. */
    public static GroupContent create(final String id, final String title) {
        final GroupContent content = new GroupContent();
        content.id = id;
        content.title = title;
        return content;
    }

    public GroupContent withTitle(final String title) {
        this.title = title;
        return this;
    }

    public GroupContent withProperties(final Map<String, String> properties) {
        // Keeps the caller's map, not a copy.
        this.properties = properties;
        return this;
    }

    /** The lowest role that may do the action in the group. */
    public GroupContent withPermission(final CommunitiesAction action, final Role role) {
        // Created on first use, so content without permissions leaves the map null.
        if (permissions == null) {
            permissions = new HashMap<>();
        }
        // A second call for the same action replaces the role.
        permissions.put(action, role);
        return this;
    }

    public GroupContent setDiscoverable(final boolean discoverable) {
        isDiscoverable = discoverable;
        return this;
    }

    public GroupContent setPrivate(final boolean isPrivate) {
        this.isPrivate = isPrivate;
        return this;
    }
}
