package im.getsocial.sdk.invites;

import java.util.HashMap;
import java.util.Map;

/** The parameters of an invite link. */
public final class LinkParams {
    private LinkParams() {
    }

    /** The parameters that have a text value (strings, numbers, booleans) as text; images and others are left out. */
    public static Map<String, String> getStringValues(final Map<String, Object> params) {
        final Map<String, String> values = new HashMap<>();
        if (params != null) {
            for (final Map.Entry<String, Object> param : params.entrySet()) {
                final Object value = param.getValue();
                if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                    values.put(param.getKey(), String.valueOf(value));
                }
            }
        }
        return values;
    }
}
