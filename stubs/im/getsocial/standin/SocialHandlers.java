package im.getsocial.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the GetSocial API stand-in (not GetSocial's server): friendships (both sides), suggested friends, users search
 * by display name, topics (made by the app's administrator, {@link ApiStandIn#addTopic}) and follows per entity. A user
 * is named by its id or as {@code provider:providerUserId}; a page's cursor is the offset of the next page.
 */
final class SocialHandlers {
    private static final int TOPIC = 2;
    private static final int GROUP = 3;
    private static final int USER = 4;
    private final ApiStandIn standIn;
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, Struct> topics = new LinkedHashMap<>();
    /** Followers by entity ({@code type:id}), in the order they followed. */
    private final Map<String, Set<String>> followers = new HashMap<>();

    SocialHandlers(final ApiStandIn standIn) {
        this.standIn = standIn;
        standIn.on("addFriends", (request, userId) -> befriend(userId, request.list(2), true, false));
        standIn.on("removeFriends", (request, userId) -> befriend(userId, request.list(2), false, false));
        standIn.on("setFriends", (request, userId) -> befriend(userId, request.list(2), true, true));
        standIn.on("getFriends", (request, userId) -> friends(userId, request.str(3), request.struct(2)));
        standIn.on("areFriends", (request, userId) -> areFriends(userId, request.list(2)));
        standIn.on("getSuggestedFriends", (request, userId) -> suggestedFriends(userId, request.struct(2)));
        standIn.on("getUsers", (request, userId) -> findUsers(userId, request.str(3), request.struct(4)));
        standIn.on("getUsersById", (request, userId) -> usersById(userId, request.list(2)));
        standIn.on("getTopics", (request, userId) -> findTopics(userId, request.str(2), request.str(3), request.struct(4)));
        standIn.on("getTopic", (request, userId) -> new Struct().set(1, topic(userId, request.str(2))));
        standIn.on("followEntities", (request, userId) -> follow(userId, request.i32(2), request.list(3), true));
        standIn.on("unfollowEntities", (request, userId) -> follow(userId, request.i32(2), request.list(3), false));
        standIn.on("isFollowing", (request, userId) -> isFollowing(userId, request.str(2), request.i32(3), request.list(4)));
        standIn.on("getEntityFollowers", (request, userId) -> entityFollowers(userId, request.struct(2), request.struct(3)));
    }

    synchronized void addTopic(final String id, final String title) {
        topics.put(id, new Struct().set(1, id).set(2, Collections.singletonMap("en", title)).set(5, ApiStandIn.now()));
    }

    private synchronized Struct befriend(final String userId, final List<String> ids, final boolean add, final boolean replace) {
        standIn.user(userId);
        final List<String> others = new ArrayList<>();
        for (final String id : ids) {
            others.add(known(id));
        }
        if (others.contains(userId)) {
            throw new ApiStandIn.Refusal(400, "A user can't be its own friend");
        }
        if (replace) {
            for (final String friend : friendsOf(userId)) {
                friendsOf(friend).remove(userId);
            }
            friendsOf(userId).clear();
        }
        for (final String other : others) {
            if (add) {
                friendsOf(userId).add(other);
                friendsOf(other).add(userId);
            } else {
                friendsOf(userId).remove(other);
                friendsOf(other).remove(userId);
            }
        }
        return new Struct().set(1, friendsOf(userId).size());
    }

    private synchronized Struct friends(final String userId, final String ofUser, final Struct pagination) {
        standIn.user(userId);
        return ApiStandIn.page(authors(friendsOf(known(ofUser))), pagination);
    }

    private synchronized Struct areFriends(final String userId, final List<String> ids) {
        standIn.user(userId);
        final Map<String, Boolean> result = new LinkedHashMap<>();
        for (final String id : ids) {
            result.put(id, friendsOf(userId).contains(owner(id)));
        }
        return new Struct().set(1, result);
    }

    private synchronized Struct suggestedFriends(final String userId, final Struct pagination) {
        standIn.user(userId);
        final Map<String, Integer> mutualFriends = new LinkedHashMap<>();
        for (final String friend : friendsOf(userId)) {
            for (final String candidate : friendsOf(friend)) {
                if (!candidate.equals(userId) && !friendsOf(userId).contains(candidate)) {
                    mutualFriends.merge(candidate, 1, Integer::sum);
                }
            }
        }
        final List<Struct> suggested = new ArrayList<>();
        mutualFriends.forEach((id, mutual) -> suggested.add(new Struct().set(1, standIn.author(id)).set(2, mutual)));
        return ApiStandIn.page(suggested, pagination, 2);
    }

    private Struct findUsers(final String userId, final String searchTerm, final Struct pagination) {
        standIn.user(userId);
        final List<Struct> found = new ArrayList<>();
        for (final Struct user : standIn.users.values()) {
            if (searchTerm == null || user.str(2).toLowerCase().contains(searchTerm.toLowerCase())) {
                found.add(standIn.author(user.str(1)));
            }
        }
        found.sort(Comparator.comparing((Struct user) -> user.str(2)).thenComparing(user -> user.str(1)));
        return ApiStandIn.page(found, pagination);
    }

    private Struct usersById(final String userId, final List<String> ids) {
        standIn.user(userId);
        final Map<String, Struct> users = new LinkedHashMap<>();
        for (final String id : ids) {
            if (owner(id) != null) {
                users.put(id, standIn.author(owner(id)));
            }
        }
        return new Struct().set(1, users);
    }

    private synchronized Struct findTopics(final String userId, final String searchTerm, final String followedBy, final Struct pagination) {
        final List<Struct> found = new ArrayList<>();
        for (final String id : topics.keySet()) {
            final Struct topic = topic(userId, id);
            final String title = topic.<String, String>map(2).get("en");
            if ((searchTerm == null || title.toLowerCase().contains(searchTerm.toLowerCase()))
                    && (followedBy == null || followersOf(TOPIC, id).contains(known(followedBy)))) {
                found.add(topic);
            }
        }
        return ApiStandIn.page(found, pagination);
    }

    /** A topic as the user sees it: with its followers' count and whether the user follows it. */
    private synchronized Struct topic(final String userId, final String id) {
        standIn.user(userId);
        if (!topics.containsKey(id)) {
            throw new ApiStandIn.Refusal(404, "No topic " + id);
        }
        return topics.get(id).copy().set(9, followersOf(TOPIC, id).size()).set(10, followersOf(TOPIC, id).contains(userId));
    }

    private synchronized Struct follow(final String userId, final int type, final List<String> ids, final boolean follow) {
        standIn.user(userId);
        for (final String id : ids) {
            if (type == USER) {
                known(id);
            } else if (type == TOPIC && !topics.containsKey(id)) {
                throw new ApiStandIn.Refusal(404, "No topic " + id);
            } else if (type == GROUP && !standIn.groups.exists(id)) {
                throw new ApiStandIn.Refusal(404, "No group " + id);
            }
            if (follow) {
                followersOf(type, id).add(userId);
            } else {
                followersOf(type, id).remove(userId);
            }
        }
        int followed = 0;
        for (final Map.Entry<String, Set<String>> entity : followers.entrySet()) {
            if (entity.getKey().startsWith(type + ":") && entity.getValue().contains(userId)) {
                followed++;
            }
        }
        return new Struct().set(1, followed);
    }

    private synchronized Struct isFollowing(final String userId, final String follower, final int type, final List<String> ids) {
        standIn.user(userId);
        final Map<String, Boolean> result = new LinkedHashMap<>();
        for (final String id : ids) {
            result.put(id, followersOf(type, id).contains(owner(follower)));
        }
        return new Struct().set(1, result);
    }

    private synchronized Struct entityFollowers(final String userId, final Struct entity, final Struct pagination) {
        standIn.user(userId);
        return ApiStandIn.page(authors(followersOf(entity.i32(2), entity.str(1))), pagination);
    }

    private Set<String> friendsOf(final String userId) {
        return friends.computeIfAbsent(userId, id -> new LinkedHashSet<>());
    }

    /** The followers of an entity; a user is kept under its own id. */
    synchronized Set<String> followersOf(final int type, final String id) {
        final String entityId = type == USER && owner(id) != null ? owner(id) : id;
        return followers.computeIfAbsent(type + ":" + entityId, key -> new LinkedHashSet<>());
    }

    private String owner(final String id) {
        return standIn.auth.ownerOf(id);
    }

    private String known(final String id) {
        final String owner = owner(id);
        if (owner == null) {
            throw new ApiStandIn.Refusal(404, "No user " + id);
        }
        return owner;
    }

    private List<Struct> authors(final Set<String> userIds) {
        final List<Struct> authors = new ArrayList<>();
        for (final String id : userIds) {
            authors.add(standIn.author(id));
        }
        return authors;
    }
}
