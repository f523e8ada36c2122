/*
 * Reads the packaged default theme once, when the injector builds this manager, into a ThemeConfig
 * tree by reflection. read creates each model through its no-argument constructor and fills only
 * fields that carry a ThemeProperty key found in the JSON. value turns a JSON number into a
 * DimensionValue, recurses into nested objects, and passes any other value through unchanged.
 * After construction the config is only read: getStyles hands out its elements, and
 * resolveDimension turns dimensions into pixels for the display.
 */
package im.getsocial.sdk.ui.internal.theme;

import android.content.Context;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.ui.internal.theme.annotation.ThemeProperty;
import im.getsocial.sdk.ui.internal.theme.model.DimensionValue;
import im.getsocial.sdk.ui.internal.theme.model.ScreenStyles;
import im.getsocial.sdk.ui.internal.theme.model.ThemeConfig;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/** The UI's theme: the default theme asset, read into {@link ThemeConfig} by the keys of its {@link ThemeProperty} fields. */
public final class ThemeManager {
    /**
     * Path inside the app's assets, opened through the context's AssetManager.
     */
    private static final String DEFAULT_THEME = "getsocial-ui-internal/default-theme.json";

    private final Context context;
    private final ThemeConfig config;

    @Inject
    ThemeManager(final Context context) {
        this.context = context;
        // The "\A" delimiter matches only at the start of input, so next() returns the whole asset
        // as one token. The try-with-resources closes the stream even when parsing fails.
        try (InputStream theme = context.getAssets().open(DEFAULT_THEME)) {
            config = read(ThemeConfig.class, new JSONObject(new Scanner(theme, "UTF-8").useDelimiter("\\A").next()));
        } catch (final IOException | JSONException | ReflectiveOperationException e) {
            // Any read, parse or reflection failure ends construction here, so a manager never
            // exists without a config.
            throw new IllegalStateException("Can not read the theme " + DEFAULT_THEME, e);
        }
    }

    public static ThemeManager getInstance() {
        return Injector.get(ThemeManager.class);
    }

    public ScreenStyles getStyles() {
        return config.getElements();
    }

    /** Pixels of a dimension for the display's density. */
    public int resolveDimension(final DimensionValue dimension) {
        // Rounds dp times density to whole pixels, for example 8dp at density 2.75 gives 22px.
        return Math.round(dimension.getValue() * context.getResources().getDisplayMetrics().density);
    }

    private static <T> T read(final Class<T> type, final JSONObject json) throws JSONException, ReflectiveOperationException {
        // Every model type needs a no-argument constructor; setAccessible lets it be private.
        final Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        final T model = constructor.newInstance();
        // Only fields declared on this type are seen, not inherited ones; a key missing from the
        // JSON leaves the field at its default.
        for (final Field field : type.getDeclaredFields()) {
            final ThemeProperty property = field.getAnnotation(ThemeProperty.class);
            if (property != null && json.has(property.value())) {
                field.setAccessible(true);
                field.set(model, value(field.getType(), json.get(property.value())));
            }
        }
        return model;
    }

    private static Object value(final Class<?> type, final Object json) throws JSONException, ReflectiveOperationException {
        // intValue truncates a fractional JSON number, so 1.5 becomes a 1dp dimension.
        if (type == DimensionValue.class) {
            return new DimensionValue(((Number) json).intValue());
        }
        // A nested object is built with the field's declared type as its model.
        if (json instanceof JSONObject) {
            return read(type, (JSONObject) json);
        }
        // Strings, numbers, arrays and the like are set as the JSON parser returned them, so the
        // field's type must accept that value.
        return json;
    }
}
