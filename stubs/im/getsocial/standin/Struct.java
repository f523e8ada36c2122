package im.getsocial.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the GetSocial API stand-in (not GetSocial's server): a Thrift struct read generically, its fields by id. Values
 * are String, Boolean, Integer (i32), Long (i64), Struct, List, Set or Map.
 */
public final class Struct {
    final Map<Integer, Object> fields = new LinkedHashMap<>();

    public Struct set(final int id, final Object value) {
        if (value == null) {
            fields.remove(id);
        } else {
            fields.put(id, value);
        }
        return this;
    }

    public boolean has(final int id) {
        return fields.containsKey(id);
    }

    public Object get(final int id) {
        return fields.get(id);
    }

    public String str(final int id) {
        return (String) fields.get(id);
    }

    public Integer i32(final int id) {
        return (Integer) fields.get(id);
    }

    public Long i64(final int id) {
        return (Long) fields.get(id);
    }

    public boolean bool(final int id) {
        return Boolean.TRUE.equals(fields.get(id));
    }

    public Struct struct(final int id) {
        return (Struct) fields.get(id);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> list(final int id) {
        final Object value = fields.get(id);
        return value == null ? new ArrayList<>() : new ArrayList<>((java.util.Collection<T>) value);
    }

    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> map(final int id) {
        final Object value = fields.get(id);
        return value == null ? new LinkedHashMap<>() : new LinkedHashMap<>((Map<K, V>) value);
    }

    public Struct copy() {
        final Struct copy = new Struct();
        copy.fields.putAll(fields);
        return copy;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
