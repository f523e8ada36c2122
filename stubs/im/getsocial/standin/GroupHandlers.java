package im.getsocial.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the GetSocial API stand-in (not GetSocial's server): groups with their settings and members (role, status), and
 * chats (of two users, or of a group's members) with their messages, paged by cursors.
 */
final class GroupHandlers {
    private static final int OWNER = 0;
    private static final int ADMIN = 1;
    private static final int MEMBER = 3;
    private static final int INVITED = 1;
    private static final int JOINED = 2;
    private static final int GROUP = 3;

    private final ApiStandIn standIn;
    /** Groups in the SGGroup layout, without what depends on the caller. */
    private final Map<String, Struct> groups = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Each group's MembershipInfo by user id. */
    private final Map<String, Map<String, Struct>> members = new HashMap<>();
    /** Each chat's SGChatMessages, oldest first; the chat of the latest message last. */
    private final Map<String, List<Struct>> chats = new LinkedHashMap<>();

    GroupHandlers(final ApiStandIn standIn) {
        this.standIn = standIn;
        on("createGroup", this::createGroup);
        on("updateGroup", (request, me) -> {
            role(request.str(2), me, ADMIN);
            apply(request, groups.get(request.str(2)));
            return new Struct().set(1, group(request.str(2), me));
        });
        on("deleteGroups", (request, me) -> {
            for (final String id : request.<String>list(2)) {
                role(id, me, OWNER);
                groups.remove(id);
                members.remove(id);
                chats.remove(id);
            }
            return new Struct();
        });
        on("getGroup", (request, me) -> new Struct().set(1, group(request.str(2), me)));
        on("getGroups", this::getGroups);
        on("getGroupMembers", this::getMembers);
        on("addGroupMembers", (request, me) -> setMembers(request, me, true));
        on("updateGroupMembers", (request, me) -> setMembers(request, me, false));
        on("removeGroupMembers", (request, me) -> {
            group(request.str(2), me);
            for (final String id : request.<String>list(3)) {
                final String userId = member(id);
                if (!userId.equals(me)) {
                    role(request.str(2), me, ADMIN);
                }
                members.get(request.str(2)).remove(userId);
            }
            return new Struct();
        });
        on("areGroupMembers", (request, me) -> {
            group(request.str(2), me);
            final Map<String, Struct> result = new HashMap<>();
            for (final String userId : request.<String>list(3)) {
                if (members.get(request.str(2)).containsKey(userId)) {
                    result.put(userId, members.get(request.str(2)).get(userId));
                }
            }
            return new Struct().set(1, result);
        });
        on("sendChatMessage", this::send);
        on("getChatMessages", this::getMessages);
        on("getChats", (request, me) -> {
            final List<Struct> mine = new ArrayList<>();
            for (final String chatId : chats.keySet()) {
                if (isMember(chatId, me)) {
                    mine.add(0, chat(chatId, me));
                }
            }
            return ApiStandIn.page(mine, request.struct(2));
        });
        on("getChat", (request, me) -> new Struct().set(1, chat(chatId(request, me), me)));
    }

    boolean exists(final String id) {
        return groups.containsKey(id);
    }

    /** The id of the user named by its id or by {@code provider:providerUserId}; refused when there is none. */
    private String member(final String id) {
        final String userId = standIn.auth.ownerOf(id);
        if (userId == null) {
            throw new ApiStandIn.Refusal(404, "No member " + id);
        }
        return userId;
    }

    /** Registers a call that needs a session; calls run one at a time. */
    private void on(final String call, final ApiStandIn.Handler handler) {
        standIn.on(call, (request, userId) -> {
            standIn.user(userId);
            synchronized (this) {
                return handler.handle(request, userId);
            }
        });
    }

    private Struct createGroup(final Struct request, final String me) {
        final String id = request.str(2) == null ? UUID.randomUUID().toString() : request.str(2);
        if (groups.containsKey(id)) {
            throw new ApiStandIn.Refusal(409, "Group " + id + " exists");
        }
        groups.put(id, new Struct().set(1, id).set(5, ApiStandIn.now()).set(7, me).set(8, new Struct()));
        members.put(id, new LinkedHashMap<>());
        members.get(id).put(me, membership(OWNER, JOINED));
        apply(request, groups.get(id));
        return new Struct().set(1, group(id, me));
    }

    /** Takes what an UpdateGroupRequest sets into a group and its Settings. */
    private static void apply(final Struct request, final Struct group) {
        final Struct settings = group.struct(8);
        final int[][] fields = {{3, 2}, {4, 3}, {5, 4}};
        for (final int[] field : fields) {
            group.set(field[1], request.has(field[0]) ? request.get(field[0]) : group.get(field[1]));
        }
        final int[][] settingsFields = {{6, 1}, {7, 3}, {8, 4}, {9, 5}};
        for (final int[] field : settingsFields) {
            settings.set(field[1], request.has(field[0]) ? request.get(field[0]) : settings.get(field[1]));
        }
        group.set(6, ApiStandIn.now());
    }

    /** A group as the caller sees it: the actions its role allows, its members count, its own membership. */
    private Struct group(final String id, final String me) {
        final Struct group = groups.get(id);
        if (group == null) {
            throw new ApiStandIn.Refusal(404, "No group " + id);
        }
        final Struct membership = members.get(id).get(me);
        final Struct settings = group.struct(8).copy();
        final Map<Integer, Boolean> allowed = new HashMap<>();
        for (final Map.Entry<Integer, Integer> permission : settings.<Integer, Integer>map(1).entrySet()) {
            allowed.put(permission.getKey(), membership != null && membership.i32(2) == JOINED && membership.i32(1) <= permission.getValue());
        }
        final Set<String> followers = standIn.social.followersOf(GROUP, id);
        return group.copy().set(8, settings.set(2, allowed)).set(9, followers.size()).set(10, followers.contains(me))
                .set(11, joined(id).size()).set(12, membership);
    }

    private List<String> joined(final String groupId) {
        final List<String> joined = new ArrayList<>();
        members.get(groupId).forEach((userId, membership) -> {
            if (membership.i32(2) == JOINED) {
                joined.add(userId);
            }
        });
        return joined;
    }

    /** Refuses the caller unless a member of the group with the role or a higher one. */
    private void role(final String groupId, final String me, final int role) {
        group(groupId, me);
        final Struct membership = members.get(groupId).get(me);
        if (membership == null || membership.i32(2) != JOINED || membership.i32(1) > role) {
            throw new ApiStandIn.Refusal(403, "Not allowed in group " + groupId);
        }
    }

    private static Struct membership(final int role, final int status) {
        return new Struct().set(1, role).set(2, status).set(3, ApiStandIn.now());
    }

    private Struct getGroups(final Struct request, final String me) {
        final String term = request.str(3);
        final List<Struct> found = new ArrayList<>();
        for (final String id : groups.keySet()) {
            final Struct group = group(id, me);
            final boolean visible = group.has(12) || !Boolean.FALSE.equals(group.struct(8).get(4));
            final boolean matches = term == null || String.valueOf(group.map(2).values()).toLowerCase().contains(term.toLowerCase());
            if (visible && matches && (request.str(5) == null || joined(id).contains(request.str(5)))) {
                found.add(group);
            }
        }
        return ApiStandIn.page(found, request.struct(2));
    }

    private Struct getMembers(final Struct request, final String me) {
        group(request.str(2), me);
        final List<Struct> found = new ArrayList<>();
        members.get(request.str(2)).forEach((userId, membership) -> {
            if ((!request.has(4) || request.get(4).equals(membership.get(1))) && (!request.has(5) || request.get(5).equals(membership.get(2)))) {
                found.add(new Struct().set(1, standIn.author(userId)).set(2, membership));
            }
        });
        return ApiStandIn.page(found, request.struct(3));
    }

    private Struct setMembers(final Struct request, final String me, final boolean add) {
        role(request.str(2), me, ADMIN);
        final Map<String, Struct> groupMembers = members.get(request.str(2));
        final List<Struct> changed = new ArrayList<>();
        for (final String id : request.<String>list(3)) {
            final String userId = member(id);
            if (!add && !groupMembers.containsKey(userId)) {
                throw new ApiStandIn.Refusal(404, "No member " + userId);
            }
            final Struct membership = add ? membership(MEMBER, JOINED) : groupMembers.get(userId);
            membership.set(1, request.has(4) ? request.get(4) : membership.get(1)).set(2, request.has(5) ? request.get(5) : membership.get(2));
            groupMembers.put(userId, membership);
            changed.add(new Struct().set(1, standIn.author(userId)).set(2, membership));
        }
        return new Struct().set(1, changed);
    }

    /** The id of the chat a request names (by id, or by the other user), refused to who is not in it. */
    private String chatId(final Struct request, final String me) {
        String id = request.str(2);
        if (request.has(3)) {
            if (standIn.findUser(request.str(3)) == null) {
                throw new ApiStandIn.Refusal(404, "No user " + request.str(3));
            }
            id = me.compareTo(request.str(3)) < 0 ? "u:" + me + ":" + request.str(3) : "u:" + request.str(3) + ":" + me;
        } else if (!id.startsWith("u:")) {
            group(id, me);
        }
        if (!isMember(id, me)) {
            throw new ApiStandIn.Refusal(403, "Not in chat " + id);
        }
        return id;
    }

    private boolean isMember(final String chatId, final String me) {
        return chatId.startsWith("u:") ? chatId.contains(me) : groups.containsKey(chatId) && joined(chatId).contains(me);
    }

    /** A chat in the SGChat layout: of a group (type 1) or with the other user (type 0), with its last message. */
    private Struct chat(final String id, final String me) {
        final List<Struct> messages = chats.getOrDefault(id, Collections.emptyList());
        final Struct chat = new Struct().set(1, id).set(9, messages.isEmpty() ? null : messages.get(messages.size() - 1));
        if (id.startsWith("u:")) {
            final String other = id.replace("u:", "").replace(me, "").replace(":", "");
            return chat.set(2, standIn.findUser(other).str(2)).set(7, 2).set(10, 0).set(11, standIn.author(other));
        }
        final Struct group = group(id, me);
        return chat.set(2, group.map(2).isEmpty() ? null : group.map(2).values().iterator().next()).set(6, group.str(7)).set(7, group.i32(11)).set(8, group.struct(8)).set(10, 1);
    }

    private Struct send(final Struct request, final String me) {
        final String id = chatId(request, me);
        final Struct message = new Struct().set(1, UUID.randomUUID().toString()).set(2, request.struct(4)).set(3, request.get(5))
                .set(4, ApiStandIn.now()).set(5, standIn.author(me));
        final List<Struct> messages = chats.getOrDefault(id, new ArrayList<>());
        messages.add(message);
        chats.remove(id);
        chats.put(id, messages);
        return new Struct().set(1, message);
    }

    /** The latest messages, or those before an "older:" or from a "newer:" cursor (a message index). */
    private Struct getMessages(final Struct request, final String me) {
        final List<Struct> messages = chats.getOrDefault(chatId(request, me), Collections.emptyList());
        final Struct pagination = request.struct(4) == null ? new Struct() : request.struct(4);
        final int limit = pagination.i32(1) == null ? 20 : pagination.i32(1);
        final String cursor = pagination.str(2) == null ? "" : pagination.str(2);
        int start = Math.max(0, messages.size() - limit);
        int end = messages.size();
        if (cursor.startsWith("older:")) {
            end = Integer.parseInt(cursor.substring(6));
            start = Math.max(0, end - limit);
        } else if (cursor.startsWith("newer:")) {
            start = Integer.parseInt(cursor.substring(6));
            end = Math.min(messages.size(), start + limit);
        }
        final Map<String, Struct> authors = new HashMap<>();
        for (final Struct message : messages.subList(start, end)) {
            authors.put(message.struct(5).str(1), standIn.author(message.struct(5).str(1)));
        }
        return new Struct().set(1, new ArrayList<>(messages.subList(start, end))).set(2, authors).set(3, messages.size())
                .set(4, start > 0 ? "older:" + start : "").set(5, end < messages.size() ? "newer:" + end : "").set(6, "newer:" + end);
    }
}
