package im.getsocial.sdk.json.serializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Objects to JSON and back. An object is written as its {@link Key} fields under their keys, or, when its class has none,
 * as its public fields; custom (de)serializers registered for a class come first.
 */
public final class Getson {
    /**
     * Lookup is by exact class, so an entry for a superclass or interface is not used for its
     * subclasses.
     */
    private static final Map<Class<?>, Serializer<?>> SERIALIZERS = new HashMap<>();
    private static final Map<Class<?>, Deserializer<?>> DESERIALIZERS = new HashMap<>();

    private Getson() {
    }

    public interface Serializer<T> {
        Object serialize(T value);
    }

    public interface Deserializer<T> {
        T deserialize(Object json);
    }

    public static <T> void registerCustomSerializer(final Class<T> type, final Serializer<T> serializer) {
        // Registering again for the same class replaces the earlier entry.
        SERIALIZERS.put(type, serializer);
    }

    public static <T> void registerCustomDeserializer(final Class<T> type, final Deserializer<T> deserializer) {
        DESERIALIZERS.put(type, deserializer);
    }

    /** A JSONObject, JSONArray, String, Number, Boolean or null. */
    @SuppressWarnings("unchecked")
    public static Object toJson(final Object value) {
        try {
            if (value == null) {
                return null;
            }
            // Custom serializers come before every built-in rule, so one can change how even
            // strings or maps are written.
            final Serializer<Object> serializer = (Serializer<Object>) SERIALIZERS.get(value.getClass());
            if (serializer != null) {
                return serializer.serialize(value);
            }
            if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                return value;
            }
            if (value instanceof Enum) {
                // Enums are written by constant name, which convert reads back case-insensitively.
                return ((Enum<?>) value).name();
            }
            if (value instanceof Map) {
                final JSONObject json = new JSONObject();
                for (final Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    // Keys become strings through String.valueOf. A null value is written as JSON
                    // null, so its key is kept.
                    json.put(String.valueOf(entry.getKey()), orNull(toJson(entry.getValue())));
                }
                return json;
            }
            if (value instanceof Collection || value.getClass().isArray()) {
                final JSONArray json = new JSONArray();
                // Arrays, primitive arrays included, are read element by element through
                // reflection.
                for (final Object element : value instanceof Collection ? (Collection<?>) value : asList(value)) {
                    json.put(orNull(toJson(element)));
                }
                return json;
            }
            final JSONObject json = new JSONObject();
            final List<Field> fields = fields(value.getClass());
            // One @Key field anywhere in the class or its superclasses switches the whole object
            // to keyed mode, and unannotated fields are then not written.
            final boolean keyed = !fields.isEmpty();
            for (final Field field : keyed ? fields : publicFields(value.getClass())) {
                // This is needed for @Key fields that are not public, such as the models'
                // package-private ones.
                field.setAccessible(true);
                json.put(keyed ? field.getAnnotation(Key.class).value() : field.getName(), orNull(toJson(field.get(value))));
            }
            return json;
        } catch (final JSONException | IllegalAccessException e) {
            // Checked exceptions are rethrown as IllegalArgumentException, with the cause kept.
            throw new IllegalArgumentException(e);
        }
    }

    /** Fills a new {@code type} from the JSON values under the keys of its {@link Key} fields. */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(final JSONObject json, final Class<T> type) {
        // A null object gives null without any deserializer being asked.
        return json == null ? null : (T) convert(json, type);
    }

    private static Object convert(final Object json, final Type type) {
        // Java null and JSONObject.NULL both read as null.
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        // Checks use the raw class, while the full type is kept so element and value types can be
        // found.
        final Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        try {
            if (DESERIALIZERS.containsKey(raw)) {
                return DESERIALIZERS.get(raw).deserialize(json);
            }
            if (raw == String.class) {
                // Any JSON value is accepted as a string; for example, 5 reads as "5".
                return String.valueOf(json);
            }
            if (raw == int.class || raw == Integer.class) {
                // Numbers are narrowed with no range check, so 3.9 reads as 3.
                return ((Number) json).intValue();
            }
            if (raw == long.class || raw == Long.class) {
                return ((Number) json).longValue();
            }
            if (raw == float.class || raw == Float.class) {
                return ((Number) json).floatValue();
            }
            if (raw == double.class || raw == Double.class) {
                return ((Number) json).doubleValue();
            }
            if (raw == boolean.class || raw == Boolean.class) {
                // A non-boolean value is true only when its text is "true" in any case, so "1"
                // reads as false.
                return json instanceof Boolean ? json : Boolean.parseBoolean(String.valueOf(json));
            }
            if (raw.isEnum()) {
                if (json instanceof Number) {
                    // A number selects the constant by ordinal, so reordering the enum changes
                    // what stored numbers mean.
                    return raw.getEnumConstants()[((Number) json).intValue()];
                }
                for (final Object constant : raw.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equalsIgnoreCase(String.valueOf(json))) {
                        return constant;
                    }
                }
                // An unknown name gives null instead of an exception.
                return null;
            }
            // For an Object target, plain values come back as they are, while objects and arrays
            // fall through to the map and list rules.
            if (raw == Object.class && !(json instanceof JSONObject) && !(json instanceof JSONArray)) {
                return json;
            }
            if (json instanceof JSONArray) {
                // Any Set target gets a HashSet and every other target gets an ArrayList, whatever
                // collection type is declared.
                final Collection<Object> collection = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
                final JSONArray array = (JSONArray) json;
                for (int i = 0; i < array.length(); i++) {
                    // Elements use the first type argument, or Object when the type has none.
                    collection.add(convert(array.get(i), typeArgument(type, 0)));
                }
                return collection;
            }
            final JSONObject object = (JSONObject) json;
            if (Map.class.isAssignableFrom(raw) || raw == Object.class) {
                final Map<Object, Object> map = new HashMap<>();
                for (final Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    final String key = keys.next();
                    // Keys stay strings when the key type is Object; otherwise each key goes
                    // through convert, so an enum key is matched by name.
                    map.put(typeArgument(type, 0) == Object.class ? key : convert(key, typeArgument(type, 0)),
                            convert(object.get(key), typeArgument(type, 1)));
                }
                return map;
            }
            // A no-argument constructor is required, though it may be private. Without one, an
            // IllegalArgumentException is thrown.
            final Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            final Object result = constructor.newInstance();
            for (final Field field : fields(raw)) {
                final String key = field.getAnnotation(Key.class).value();
                // A key absent from the JSON leaves the field at its initializer's value, so
                // Notification's empty actionButtons list stays empty.
                if (object.has(key)) {
                    field.setAccessible(true);
                    field.set(result, convert(object.get(key), field.getGenericType()));
                }
            }
            return result;
        } catch (final ReflectiveOperationException | JSONException e) {
            throw new IllegalArgumentException("Can not read " + raw.getName() + " from " + json, e);
        }
    }

    private static Type typeArgument(final Type type, final int index) {
        if (type instanceof ParameterizedType) {
            final Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            // An index past the last argument falls back to the last one, so a type with one
            // argument answers both 0 and 1.
            return arguments[Math.min(index, arguments.length - 1)];
        }
        return Object.class;
    }

    private static List<Field> fields(final Class<?> type) {
        final List<Field> fields = new ArrayList<>();
        // Superclass fields are collected too, after the subclass's. When a key is declared at two
        // levels, toJson writes the superclass value last, and that value wins.
        for (Class<?> current = type; current != null && current != Object.class; current = current.getSuperclass()) {
            for (final Field field : current.getDeclaredFields()) {
                if (field.isAnnotationPresent(Key.class)) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static List<Field> publicFields(final Class<?> type) {
        final List<Field> fields = new ArrayList<>();
        // getFields includes inherited public fields. Static ones are skipped so constants are not
        // written.
        for (final Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    private static List<Object> asList(final Object array) {
        final List<Object> list = new ArrayList<>();
        for (int i = 0; i < Array.getLength(array); i++) {
            list.add(Array.get(array, i));
        }
        return list;
    }

    private static Object orNull(final Object json) {
        // org.json removes a key that is put with null, so JSONObject.NULL is used to keep the
        // key.
        return json == null ? JSONObject.NULL : json;
    }
}
