package im.getsocial.standin;

import im.getsocial.push.PushProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Part of the GetSocial API stand-in (not GetSocial's server): notifications and push. What a user sends is kept as an
 * unread notification (PNNotification layout) of each target user, and pushed through the push provider, with the user's
 * badge count, to the push target the user registered, while push is enabled for them.
 */
final class NotificationHandlers {
    private static final List<String> STATUSES = List.of("unread", "read", "consumed", "ignored");
    private final ApiStandIn standIn;
    private final Map<String, List<Struct>> notifications = new HashMap<>();
    private final Map<String, String> pushTargets = new HashMap<>();
    private final Map<String, Boolean> pushEnabled = new HashMap<>();
    private final Map<String, Integer> badges = new HashMap<>();

    NotificationHandlers(final ApiStandIn standIn) {
        this.standIn = standIn;
        standIn.on("sendNotification", (request, userId) -> send(request, standIn.user(userId).str(1)));
        standIn.on("getNotifications", (request, userId) -> list(request, standIn.user(userId).str(1)));
        standIn.on("setNotificationsStatus", (request, userId) -> {
            if (!STATUSES.contains(request.str(3))) {
                throw new ApiStandIn.Refusal(400, "Unknown status " + request.str(3));
            }
            for (final Struct notification : of(standIn.user(userId).str(1))) {
                if (request.list(2).contains(notification.str(1))) {
                    notification.set(9, request.str(3));
                }
            }
            return new Struct();
        });
        standIn.on("registerPushTarget", (request, userId) -> {
            pushTargets.put(standIn.user(userId).str(1), request.str(2));
            return new Struct();
        });
        standIn.on("setPushNotificationsEnabled", (request, userId) -> {
            pushEnabled.put(standIn.user(userId).str(1), request.bool(2));
            return new Struct();
        });
        standIn.on("arePushNotificationsEnabled", (request, userId) ->
                new Struct().set(1, pushEnabled.getOrDefault(standIn.user(userId).str(1), true)));
    }

    private synchronized List<Struct> of(final String userId) {
        return notifications.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    /** The id of the user named by its id or by {@code provider:providerUserId}. */
    private String userOf(final String id) {
        final String owner = standIn.auth.ownerOf(id);
        return owner == null ? id : owner;
    }

    private synchronized Struct send(final Struct request, final String senderId) {
        for (final String target : request.<String>list(2)) {
            final String userId = userOf(target);
            final Struct notification = new Struct().set(1, UUID.randomUUID().toString()).set(2, request.struct(9))
                    .set(3, (int) ApiStandIn.now()).set(4, request.str(3)).set(5, request.str(4))
                    .set(6, standIn.author(senderId)).set(7, request.struct(7)).set(8, "direct").set(9, "unread")
                    .set(10, request.list(8));
            of(userId).add(0, notification);
            final Struct badge = request.struct(10);
            if (badge != null) {
                badges.put(userId, badge.has(2) ? badge.i32(2) : badges.getOrDefault(userId, 0) + badge.i32(1));
            }
            if (pushTargets.containsKey(userId) && pushEnabled.getOrDefault(userId, true)) {
                PushProvider.send(pushTargets.get(userId), Collections.singletonMap("getsocial", payload(notification, userId)));
            }
        }
        return new Struct();
    }

    private String payload(final Struct notification, final String userId) {
        final Map<String, Object> payload = new HashMap<>();
        payload.put("id", notification.str(1));
        payload.put("createdAt", notification.i32(3));
        payload.put("text", notification.str(4));
        payload.put("title", notification.str(5));
        payload.put("type", notification.str(8));
        payload.put("status", notification.str(9));
        payload.put("badge", badges.getOrDefault(userId, 0));
        final Struct action = notification.struct(7);
        if (action != null) {
            payload.put("action", Map.of("type", action.str(1), "data", action.map(2)));
        }
        final List<Map<String, String>> buttons = new ArrayList<>();
        for (final Struct button : notification.<Struct>list(10)) {
            buttons.add(Map.of("title", button.str(1), "actionId", button.str(2)));
        }
        payload.put("actionButtons", buttons);
        return new JSONObject(payload).toString();
    }

    /** The user's notifications of the statuses and types asked (all where none), newest first, a page of them. */
    private synchronized Struct list(final Struct request, final String userId) {
        final List<String> statuses = request.list(2);
        final List<String> types = request.list(3);
        final List<Struct> matching = new ArrayList<>();
        final Map<String, Struct> authors = new HashMap<>();
        for (final Struct notification : of(userId)) {
            if ((statuses.isEmpty() || statuses.contains(notification.str(9))) && (types.isEmpty() || types.contains(notification.str(8)))) {
                matching.add(notification);
                authors.put(notification.struct(6).str(1), standIn.author(notification.struct(6).str(1)));
            }
        }
        return ApiStandIn.page(matching, request.struct(4)).set(4, authors);
    }
}
