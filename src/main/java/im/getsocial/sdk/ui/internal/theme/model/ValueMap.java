/*
 * Wraps a string-to-string map for lookups; get returns null for a null map, for an absent key,
 * and for a key mapped to null.
 */
package im.getsocial.sdk.ui.internal.theme.model;

import java.util.Map;

public class ValueMap {

    private final Map<String, String> values;

    public ValueMap(Map<String, String> values) {
        this.values = values;
    }

    public final String get(String key) {
        if (values != null && values.containsKey(key)) {
            return values.get(key);
        }
        return null;
    }

}
