/*
 * Lets the SDK's internal code read the package-private fields of the public query, user and
 * update types, and converts them into the ids and request models the API takes. Every user id
 * passes through `id()`, which adds a provider prefix when one is set. `fill()` copies an
 * `Author2` into a user, and `requestOf()` copies an update into an `UpdateUserRequest`.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.EntityRef;
import im.getsocial.sdk.internal.model.Author2;
import im.getsocial.sdk.internal.model.UpdateUserRequest;

import java.util.ArrayList;
import java.util.List;

/** What the SDK's internals read of the public types. A provider's user id is sent as {@code provider:id}. */
public final class InternalAccess {
    private InternalAccess() {
    }

    public static String idOf(final UserId userId) {
        return id(userId.providerId, userId.id);
    }

    /**
     * Every id in the list gets the list's single provider. An empty list gives an empty result.
     */
    public static List<String> idList(final UserIdList userIds) {
        final List<String> ids = new ArrayList<>();
        for (final String id : userIds.ids) {
            ids.add(id(userIds.providerId, id));
        }
        return ids;
    }

    /**
     * With no provider the id passes through unchanged. With provider "fb" and id "42" the result
     * is "fb:42".
     */
    private static String id(final String providerId, final String id) {
        return providerId == null ? id : providerId + ":" + id;
    }

    public static EntityRef entityOf(final FollowQuery query) {
        return query.entity;
    }

    /** Sets a user (of a subclass made elsewhere) to the user an Author2 shows. */
    public static <U extends User> U fill(final U user, final Author2 author) {
        user.set(author.id, author.displayName, author.avatarUrl, author.publicProperties, author.identities);
        // `Author2.verified` is a `Boolean` that may be null. `Boolean.TRUE.equals` turns null
        // into false instead of failing on unboxing.
        user.verified = Boolean.TRUE.equals(author.verified);
        return user;
    }

    public static EntityRef entityOf(final FollowersQuery query) {
        return query.entity;
    }

    public static String userOf(final FriendsQuery query) {
        return idOf(query.user);
    }

    public static String searchTermOf(final UsersQuery query) {
        return query.searchTerm;
    }

    public static String searchTermOf(final TopicsQuery query) {
        return query.searchTerm;
    }

    public static String followedByOf(final TopicsQuery query) {
        // With no `followedBy` this gives null rather than calling `idOf`, which would fail
        // reading the fields of a null `UserId`.
        return query.followedBy == null ? null : idOf(query.followedBy);
    }

    /**
     * Copies the four fields as they are, nulls included, so a field the update left unset is also
     * null in the request.
     */
    public static UpdateUserRequest requestOf(final UserUpdate update) {
        final UpdateUserRequest request = new UpdateUserRequest();
        request.displayName = update.displayName;
        request.avatarUrl = update.avatarUrl;
        request.publicProperties = update.publicProperties;
        request.privateProperties = update.privateProperties;
        return request;
    }
}
