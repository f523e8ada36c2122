/*
 * Decodes a page of results from a protocol stream: a list of Activity records, a list of
 * EntityDetails, a map from string keys to Author2, and a next cursor string. read creates an
 * empty instance and consumes field headers until type 0, building each collection element by
 * element through the nested read methods. Fields that are missing, or that arrive with an
 * unexpected type, stay null. equals, hashCode and toString treat all four fields by value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class GetActivitiesV2Response
{
    public java.util.List<Activity> data;
    public java.util.List<EntityDetails> entityDetails;
    public java.util.Map<String, Author2> authors;
    public String nextCursor;

    // <editor-fold desc="Equals, HashCode and ToString">
    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof GetActivitiesV2Response)) return false;
        final GetActivitiesV2Response other = (GetActivitiesV2Response) o;
        return (data == other.data || (data != null && data.equals(other.data))) &&
            (entityDetails == other.entityDetails || (entityDetails != null && entityDetails.equals(other.entityDetails))) &&
            (authors == other.authors || (authors != null && authors.equals(other.authors))) &&
            (nextCursor == other.nextCursor || (nextCursor != null && nextCursor.equals(other.nextCursor)));
    }

    @Override
    public final int hashCode()
    {
        int h = 16777619;
        h ^= data == null ? 0 : data.hashCode();
        h *= 0x811C9DC5;
        h ^= entityDetails == null ? 0 : entityDetails.hashCode();
        h *= 0x811C9DC5;
        h ^= authors == null ? 0 : authors.hashCode();
        h *= 0x811C9DC5;
        h ^= nextCursor == null ? 0 : nextCursor.hashCode();
        h *= 0x811C9DC5;
        return h;
    }

    @Override
    public final String toString()
    {
        return "GetActivitiesV2Response{" +
            "data=" + data +
            ", entityDetails=" + entityDetails +
            ", authors=" + authors +
            ", nextCursor=" + nextCursor +
            '}';
    }
    // </editor-fold>

    public static GetActivitiesV2Response read(final im.getsocial.sdk.internal.api.thrift.protocol.Protocol oprot) 
    {
        final GetActivitiesV2Response o = new GetActivitiesV2Response();
        while (true)
        {
        final FieldHeader schemeField = oprot.readFieldBegin();
        // Type 0 ends this struct; whatever follows in the stream belongs to the caller.
        if (schemeField.type == 0) // stop
        {
            break;
        }
        final short fieldId = schemeField.id;

        switch (fieldId)
        {
                case 1: // data
                if (schemeField.type == 15) // list
                {
                    // The header's element count both presizes the ArrayList and bounds the loop,
                    // so a count of 0 yields an empty, non-null list. A negative count makes the
                    // ArrayList constructor throw IllegalArgumentException.
                    final ListHeader listMetadata = oprot.readListBegin();
                    final java.util.List<Activity> list = new java.util.ArrayList<>(listMetadata.size);
                    for (int i = 0; i < listMetadata.size; i++)
                    {
                        final Activity activity;
                        activity = Activity.read(oprot);
                        list.add(activity);
                    }
                    o.data = list;
                }
                else 
                {
                    FieldSkipper.skip(oprot, schemeField.type);
                }
                break;

                case 2: // entityDetails
                if (schemeField.type == 15) // list
                {
                    // Follows the same pattern as data, with EntityDetails.read decoding each
                    // element.
                    final ListHeader listMetadata = oprot.readListBegin();
                    final java.util.List<EntityDetails> list = new java.util.ArrayList<>(listMetadata.size);
                    for (int i = 0; i < listMetadata.size; i++)
                    {
                        final EntityDetails details;
                        details = EntityDetails.read(oprot);
                        list.add(details);
                    }
                    o.entityDetails = list;
                }
                else 
                {
                    FieldSkipper.skip(oprot, schemeField.type);
                }
                break;

                case 3: // authors
                if (schemeField.type == 13) // map
                {
                    final MapHeader mapMetadata = oprot.readMapBegin();
                    // The map is presized from the header count. Each entry is read as a string
                    // key followed by an Author2 value, and that order is fixed by the stream.
                    final java.util.Map<String, Author2> map = new java.util.HashMap<>(mapMetadata.size);
                    for (int i = 0; i < mapMetadata.size; i++)
                    {
                        final String key;
                        final Author2 author;
                        final String keyString;
                        keyString = oprot.readString();
                        key = keyString;
                        author = Author2.read(oprot);
                        // If a key repeats, put keeps the later author, so the map can hold fewer
                        // entries than the header count; for example, 3 entries with one
                        // duplicated key give a map of size 2.
                        map.put(key, author);
                    }
                    o.authors = map;
                }
                else 
                {
                    FieldSkipper.skip(oprot, schemeField.type);
                }
                break;

                case 4: // nextCursor
                // nextCursor is taken only when it is tagged as a string; if it is absent, the
                // result holds null.
                if (schemeField.type == 11) // string
                {
                    final String cursor;
                    cursor = oprot.readString();
                    o.nextCursor = cursor;
                }
                else 
                {
                    FieldSkipper.skip(oprot, schemeField.type);
                }
                break;

            // Unknown ids, such as a field 5, are skipped according to their type, so the next
            // readFieldBegin starts at a header.
            default:
                // unknown field, skip
                FieldSkipper.skip(oprot, schemeField.type);
        }
        }
        // A repeated field id replaces the earlier value, since each case simply assigns.
        return o;
    }
}
