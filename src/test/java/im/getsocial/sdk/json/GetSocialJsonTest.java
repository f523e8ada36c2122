/*
 * Checks the JSON bridge for a Unity host, which calls the SDK by a method name and a JSON or
 * plain string argument, and the annotation-driven serializer under it. callSync returns a string
 * or null, while callAsync answers through success or error callbacks that `async` turns into one
 * prefixed string. A second test parses a nested annotated type, converts it to JSON and back, and
 * checks the sorted JSON output.
 */
package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.StandInTestCase;
import im.getsocial.sdk.json.serializer.Getson;
import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;

public class GetSocialJsonTest extends StandInTestCase {

    /**
     * Prefixes the reply with "ok " or "error " and blocks until a callback has set it; an "error
     * " reply is 6 characters before its JSON body, hence substring(6) in the test.
     */
    private static String async(final String method, final String json) {
        final AtomicReference<String> reply = new AtomicReference<>();
        GetSocialJson.callAsync(method, json, result -> reply.set("ok " + result), error -> reply.set("error " + error));
        waitUntil(() -> reply.get() != null);
        return reply.get();
    }

    @Test
    public void unityHostCallsTheSdkThroughJson() throws Exception {
        // Before init the SDK reports not initialized, and an async call needing a user fails with
        // error code 205.
        assertEquals("false", GetSocialJson.callSync("GetSocial.isInitialized", ""));
        assertEquals(205, new JSONObject(async("CurrentUser.refresh", "").substring(6)).getInt("errorCode"));
        // init returns null from callSync and completes later, so the test waits for isInitialized
        // before going on.
        assertNull(GetSocialJson.callSync("GetSocial.init", "unity-app"));
        waitUntil(GetSocial::isInitialized);
        // A successful call with no result gives "ok null".
        assertEquals("ok null", async("CurrentUser.updateDetails", "{\"displayName\":\"Unity Player\"}"));
        final JSONObject user = new JSONObject(GetSocialJson.callSync("GetSocial.getCurrentUser", ""));
        assertEquals("Unity Player", user.getString("displayName"));
        assertEquals(GetSocial.getCurrentUser().getId(), user.getString("userId"));

        final JSONObject refused = new JSONObject(async("CurrentUser.removeIdentity", "facebook").substring(6));
        // Removing this identity is refused with error code 404, carried in the error's JSON body.
        assertEquals(404, refused.getInt("errorCode"));
        assertEquals("error", async("No.suchCommand", "{}").substring(0, 5));
        // An unknown method name gives an error reply from callAsync but only null from callSync.
        assertNull(GetSocialJson.callSync("No.suchCommand", "{}"));
    }

    enum Kind { FIRST, SECOND }

    /**
     * Annotated fields of every kind the serializer handles: string, list, map, enum, a nested
     * Query, Date and Double.
     */
    static class Query {
        @Key("name")
        String name;
        @Key("ids")
        List<String> ids;
        @Key("counts")
        Map<String, Integer> counts;
        @Key("kind")
        Kind kind;
        @Key("inner")
        Query inner;
        @Key("since")
        Date since;
        @Key("ratio")
        Double ratio;
    }

    @Test
    public void nestedQueryRoundTripsAndSortsAndReadsDates() throws Exception {
        final String json = "{\"since\":1700000000,\"name\":\"outer\",\"ids\":[\"b\",\"a\"],"
                + "\"inner\":{\"name\":\"in\",\"kind\":1,\"counts\":{\"x\":2}},\"ratio\":0.5}";
        final Query query = GetSocialJson.parse(json, Query.class);
        // since arrives as 1700000000 and reads as a Date at that many seconds, i.e. 1700000000 ×
        // 1000 milliseconds.
        assertEquals(new Date(1700000000L * 1000), query.since);
        // The number 1 reads as SECOND, the constant at index 1 of Kind.
        assertEquals(Kind.SECOND, query.inner.kind);
        assertEquals(0.5, query.ratio, 0);
        assertEquals(Collections.singletonMap("x", 2), query.inner.counts);
        // since is cleared so it comes out as null in the copy and in the sorted JSON below.
        query.since = null;

        final Query copy = Getson.fromJson((JSONObject) Getson.toJson(query), Query.class);
        // The round trip keeps list order "b", "a"; only object keys are sorted, never list
        // entries.
        assertEquals(new ArrayList<>(Arrays.asList("b", "a")), copy.ids);
        assertEquals("in", copy.inner.name);
        assertEquals(Kind.SECOND, copy.inner.kind);
        assertEquals(2, (int) copy.inner.counts.get("x"));

        // Keys are alphabetical at every level, unset fields appear as null, and kind is written
        // by name "SECOND" even though it was read from a number.
        assertEquals("{\"counts\":null,\"ids\":[\"b\",\"a\"],\"inner\":{\"counts\":{\"x\":2},\"ids\":null,\"inner\":null,"
                + "\"kind\":\"SECOND\",\"name\":\"in\",\"ratio\":null,\"since\":null},\"kind\":null,\"name\":\"outer\",\"ratio\":0.5,\"since\":null}",
                GetSocialJson.toSortedJson(query));
        query.name = "say \"hi\"\n";
        // A quote and a newline in the name must be escaped so the sorted JSON parses back to the
        // same string.
        assertEquals(query.name, new JSONObject(GetSocialJson.toSortedJson(query)).getString("name"));
    }
}
