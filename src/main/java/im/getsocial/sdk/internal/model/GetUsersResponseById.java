/*
 * Decodes a map from string keys to Author2 values out of a Thrift struct with a single field.
 * read loops over field headers, takes field 1 only when it is a map (type 13) and skips
 * everything else, so if field 1 is absent or mistyped users stays null. equals, hashCode and
 * toString depend on the map alone.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import java.util.HashMap;
import java.util.Map;

public final class GetUsersResponseById
{
    public Map<String, Author2> users;

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null)
            return false;

        if (!(o instanceof GetUsersResponseById))
            return false;

        GetUsersResponseById that = (GetUsersResponseById) o;

        return (users == that.users || (users != null && users.equals(that.users)));
    }

    @Override
    public final String toString()
    {
        return "GetUsersResponseById{users=" + users + "}";
    }

    @Override
    public final int hashCode()
    {
        int hash = 0x1000193;
        hash ^= (users == null) ? 0 : users.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    public static GetUsersResponseById read(Protocol p)
    {
        GetUsersResponseById s = new GetUsersResponseById();

        // Reads fields until a stop header (type 0); unexpected ones are skipped.
        while (true) {
            FieldHeader f = p.readFieldBegin();
            if (f.type == 0) {
                break;
            }

            switch (f.id) {
                case 1: {
                    if (f.type == 13) {
                        MapHeader m = p.readMapBegin();
                        // The header's size presizes the HashMap and sets how many key/value pairs
                        // are read.
                        s.users = new HashMap<>(m.size);
                        for (int i = 0; i < m.size; i++) {
                            // Each entry is read as a string key followed by an Author2 struct, in
                            // that order; a repeated key keeps the value read last, so the map can
                            // end up with fewer than m.size entries.
                            String key = p.readString();
                            Author2 user = Author2.read(p);
                            s.users.put(key, user);
                        }
                        break;
                    } else {
                        // Skipping consumes the whole value so that the next header read lines up
                        // with the stream.
                        FieldSkipper.skip(p, f.type);
                        break;
                    }
                }
                default: {
                    FieldSkipper.skip(p, f.type);
                    break;
                }
            }
        }

        return s;
    }
}
