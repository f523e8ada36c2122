/*
 * Hashes a list of ids to a hex SHA-256 string that does not depend on the order of the ids.
 */
package im.getsocial.sdk.communities.impl.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HashUtil {
    private HashUtil() {
    }

    /** The SHA-256 of the ids in hex; the order of the ids does not matter. */
    public static String hash(final List<String> ids) {
        // Sorting a copy leaves the caller's list unchanged. ["b","a"] and ["a","b"] both join to
        // "a,b", so they give the same hash.
        final List<String> sorted = new ArrayList<>(ids);
        Collections.sort(sorted);
        try {
            final byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.join(",", sorted).getBytes(StandardCharsets.UTF_8));
            final StringBuilder hex = new StringBuilder();
            for (final byte b : digest) {
                // Each byte becomes two lowercase hex digits, so the 32-byte digest always gives
                // 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (final NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
