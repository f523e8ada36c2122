/*
 * Tests notification listing, status changes, counts, push delivery, clicks and badges in
 * Robolectric, with one user sending to another. aliceThenAnother registers this device for push
 * under ALICE, then resets to a new user that acts as sender; switchUser back to ALICE reads her
 * inbox. Pushes are observed through the listeners and the shadow NotificationManager, and taps
 * are replayed by handing a posted notification's saved intent to PushProvider.deliver.
 */
package im.getsocial.sdk.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import im.getsocial.push.PushProvider;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.Notifications;
import im.getsocial.sdk.StandInTestCase;
import im.getsocial.sdk.UnityEvents;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.core.inject.ContextProvider;
import im.getsocial.sdk.json.GetSocialJson;
import im.getsocial.sdk.notifications.NotificationContent.Badge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NotificationsTest extends StandInTestCase {
    /**
     * One identity shared by all tests, so init and switchUser with it always reach the same user.
     */
    private static final Identity ALICE = Identity.custom("game", "alice", "token");
    private final Application app = RuntimeEnvironment.getApplication();

    /** Alice's user with this device registered for push; then another user's session. Gives Alice's id. */
    private String aliceThenAnother() {
        initSdk();
        done((ok, failed) -> GetSocial.init(ALICE, ok, failed));
        // The listener is registered before registerDevice, and the wait on its list keeps the
        // reset below from running before a token arrives.
        final List<String> tokens = new ArrayList<>();
        Notifications.setOnTokenReceivedListener(tokens::add);
        Notifications.registerDevice();
        waitUntil(() -> !tokens.isEmpty());
        final String aliceId = GetSocial.getCurrentUser().getId();
        done(GetSocial::resetUser);
        return aliceId;
    }

    private static void send(final String userId, final NotificationContent content) {
        done((ok, failed) -> Notifications.send(content, SendNotificationTarget.usersWithIds(UserIdList.create(userId)), ok, failed));
    }

    private static int count(final NotificationsQuery query) {
        // The explicit Integer type argument lets the callback result be returned as an int.
        return StandInTestCase.<Integer>value((ok, failed) -> Notifications.getCount(query, ok, failed));
    }

    private List<android.app.Notification> shown() {
        // Every notification posted so far, read from the shadow of the system
        // NotificationManager.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void sentNotificationIsListedCountedAndMarkedForItsTarget() {
        final String aliceId = aliceThenAnother();
        send(aliceId, NotificationContent.notificationWithText("Hi").withTitle("Bob")
                .withAction(Action.create(Action.OPEN_URL, Map.of("$url", "https://example.com")))
                .withActionButtons(NotificationButton.create("Like", "like")));
        send(aliceId, NotificationContent.notificationWithText("Again"));
        // The sender's id is taken before switching to ALICE, while the sending user is still
        // current.
        final String bobId = GetSocial.getCurrentUser().getId();
        done((ok, failed) -> GetSocial.switchUser(ALICE, ok, failed));

        final PagingResult<Notification> first = value((ok, failed) ->
                Notifications.get(new PagingQuery<>(NotificationsQuery.withStatuses("unread")).withLimit(1), ok, failed));
        // With a limit of 1 the first unread page holds only the newest notification, "Again",
        // sent second.
        assertEquals("Again", first.getEntries().get(0).getText());
        assertEquals(bobId, first.getEntries().get(0).getSender().getId());
        final PagingResult<Notification> second = value((ok, failed) ->
                Notifications.get(new PagingQuery<>(NotificationsQuery.withStatuses()).next(first.getNextCursor()), ok, failed));
        assertEquals("https://example.com", second.getEntries().get(0).getAction().getData().get("$url"));
        assertTrue(second.isLastPage());

        // "seen" is refused with error code 400, while "read" is accepted.
        assertEquals(400, refused((ok, failed) -> Notifications.setStatus("seen", List.of(first.getEntries().get(0).getId()), ok, failed)).getErrorCode());
        done((ok, failed) -> Notifications.setStatus("read", List.of(first.getEntries().get(0).getId()), ok, failed));
        // Marking "Again" read leaves one unread ("Hi") and one read notification of type
        // "direct", and none of type "comment".
        assertEquals(1, count(NotificationsQuery.withStatuses("unread")));
        assertEquals(1, count(NotificationsQuery.withStatuses("read").ofTypes("direct")));
        assertEquals(0, count(NotificationsQuery.withStatuses("read").ofTypes("comment")));
    }

    @Test
    public void pushReachesListenersAndItsClickPerformsTheAction() {
        final String aliceId = aliceThenAnother();
        // Push starts enabled; the change to false is made while the sending user's session is
        // current, not ALICE's.
        assertTrue(value(Notifications::arePushNotificationsEnabled));
        done((ok, failed) -> Notifications.setPushNotificationsEnabled(false, ok, failed));
        assertFalse(value(Notifications::arePushNotificationsEnabled));
        final List<Notification> received = new ArrayList<>();
        final List<NotificationContext> clicks = new ArrayList<>();
        Notifications.setOnNotificationReceivedListener(received::add);
        Notifications.setOnNotificationClickedListener((notification, context) -> clicks.add(context));

        send(aliceId, NotificationContent.notificationWithText("Hi")
                .withAction(Action.create(Action.OPEN_URL, Map.of("$url", "https://example.com/push"))));
        waitUntil(() -> !received.isEmpty());
        assertEquals("Hi", received.get(0).getText());
        // The tap is replayed from the Intent saved in the posted notification's content
        // PendingIntent.
        final Intent tap = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        PushProvider.deliver(app, tap);
        assertNull(clicks.get(0).getAction());
        // Delivering the tap opens the action's URL in a new activity, while the click context
        // passed to the listener has no action.
        assertEquals("https://example.com/push", shadowOf(app).getNextStartedActivity().getDataString());

        // the tap starts the app anew: its click waits for the host's start
        Robolectric.setupContentProvider(ContextProvider.class);
        PushProvider.deliver(app, tap);
        final List<Notification> clicked = new ArrayList<>();
        Notifications.setOnNotificationClickedListener((notification, context) -> clicked.add(notification));
        // After the fresh start, a click listener set late gets nothing until the host's start
        // event is handled.
        assertTrue(clicked.isEmpty());
        UnityEvents.handleOnStart();
        assertEquals("Hi", clicked.get(0).getText());
    }

    @Test
    public void badgeIsIncreasedOrSet() {
        final String aliceId = aliceThenAnother();
        send(aliceId, NotificationContent.notificationWithText("1").withBadge(Badge.setTo(5)));
        send(aliceId, NotificationContent.notificationWithText("2").withBadge(Badge.increaseBy(2)));
        send(aliceId, NotificationContent.notificationWithText("3").withBadge(Badge.setTo(1)));
        waitUntil(() -> shown().size() == 3);
        // The badge numbers are 5, 5 + 2 = 7 and then 1, so setTo replaces the count and
        // increaseBy adds to the previous one.
        assertEquals(Set.of(5, 7, 1), shown().stream().map(notification -> notification.number).collect(Collectors.toSet()));
    }

    @Test
    public void badgeJsonIsAnIncreaseOrAValue() {
        final Badge increase = GetSocialJson.parse("{\"increase\":2,\"value\":9}", Badge.class);
        // With a non-zero increase and a value both given, the increase is kept and value is
        // dropped.
        assertEquals(Integer.valueOf(2), increase.increase);
        assertNull(increase.value);
        final Badge value = GetSocialJson.parse("{\"increase\":0,\"value\":4}", Badge.class);
        // An increase of 0 counts as absent, so the value 4 is kept instead.
        assertNull(value.increase);
        assertEquals(Integer.valueOf(4), value.value);
    }
}
