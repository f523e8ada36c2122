/*
 * A typed request with a string map of parameters. Create copies the given map into a new HashMap,
 * so later changes to the caller's map do not reach the action.
 */
package im.getsocial.sdk.actions;

import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** Something the SDK performs for the app, such as opening a URL. */
public final class Action {
    public static final String OPEN_URL = "open_url";

    @Key("type")
    String type;
    @Key("data")
    Map<String, String> data = new HashMap<>();

    public static Action create(final String type, final Map<String, String> data) {
        final Action action = new Action();
        action.type = type;
        // Copying a null map throws NullPointerException from the HashMap constructor.
        action.data = new HashMap<>(data);
        return action;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getData() {
        return data;
    }
}
