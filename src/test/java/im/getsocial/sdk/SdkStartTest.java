/*
 * Checks the SDK's start-up and session flow against the standIn server from StandInTestCase: init
 * creates a user that a restart keeps, and identity switching and resets behave as the tests
 * expect. It also checks failures before init, without an app id and with the server stopped,
 * language and test-device settings, and that an OPEN_URL action starts a view intent. Each test
 * begins with a freshly started server and SDK.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.core.inject.ContextProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SdkStartTest extends StandInTestCase {

    @Test
    public void initStartsSessionOfStandInUserAndRestartKeepsIt() {
        final List<String> initialized = new ArrayList<>();
        // Registered before init so the listener must fire on completion; a list serves as the
        // flag because a lambda can't assign a local.
        GetSocial.addOnInitializeListener(() -> initialized.add("yes"));
        assertFalse(GetSocial.isInitialized());
        initSdk();
        // initSdk only waits for isInitialized, so this also waits for the listener itself.
        waitUntil(() -> !initialized.isEmpty());
        final String userId = GetSocial.getCurrentUser().getId();
        // The standIn server knowing the id shows the session was created remotely.
        assertNotNull(standIn.findUser(userId));

        // Setting up the ContextProvider again acts as a restart: the SDK is uninitialized, yet
        // the next init keeps the same user id.
        Robolectric.setupContentProvider(ContextProvider.class);
        assertFalse(GetSocial.isInitialized());
        initSdk();
        assertEquals(userId, GetSocial.getCurrentUser().getId());
    }

    @Test
    public void switchUserTakesIdentityOwnerAndResetMakesNewUser() {
        final Identity identity = Identity.custom("game", "player-1", "token");
        initSdk();
        // Initializing with an identity attaches "player-1" of provider "game" to the current
        // user, who becomes its owner.
        done((ok, failed) -> GetSocial.init(identity, ok, failed));
        final String owner = GetSocial.getCurrentUser().getId();
        assertEquals("player-1", GetSocial.getCurrentUser().getIdentities().get("game"));

        // resetUser starts a new anonymous user with a different id.
        done(GetSocial::resetUser);
        final String anonymous = GetSocial.getCurrentUser().getId();
        assertNotEquals(owner, anonymous);

        final List<CurrentUser> changes = new ArrayList<>();
        final String listener = GetSocial.addOnCurrentUserChangedListener(changes::add);
        // Switching back with the same identity returns to the owner. The change listener may run
        // after the completion callback, hence the wait.
        done((ok, failed) -> GetSocial.switchUser(identity, ok, failed));
        waitUntil(() -> !changes.isEmpty());
        assertEquals(owner, changes.get(0).getId());
        assertEquals(owner, GetSocial.getCurrentUser().getId());
        GetSocial.removeOnUserChangedListener(listener);

        // A full reset leaves the SDK uninitialized.
        done(GetSocial::reset);
        assertFalse(GetSocial.isInitialized());
    }

    @Test
    public void callsBeforeInitAndFailingCallsReachOnFailure() {
        // Before any init the call is refused locally with SDK_NOT_INITIALIZED.
        assertEquals(ErrorCode.SDK_NOT_INITIALIZED,
                refused((ok, failed) -> GetSocial.switchUser(Identity.custom("game", "p", "t"), ok, failed)).getErrorCode());

        // no app id was ever given: the API refuses the auth call
        assertEquals(400, refused((ok, failed) -> GetSocial.init(Identity.custom("game", "p", "t"), ok, failed)).getErrorCode());

        // With the server stopped but an app id given, the identity call fails with NO_INTERNET.
        standIn.stop();
        GetSocial.init("test-app");
        assertEquals(ErrorCode.NO_INTERNET, refused((ok, failed) -> GetSocial.init(Identity.custom("game", "p", "t"), ok, failed)).getErrorCode());
    }

    @Test
    public void languageAndDevice() {
        assertTrue(GetSocial.setLanguage("de"));
        // An empty language is rejected and the earlier "de" stays.
        assertFalse(GetSocial.setLanguage(""));
        assertEquals("de", GetSocial.getLanguage());
        // The device is registered on the server before init, and the flag is read after init.
        standIn.addTestDevice(GetSocial.Device.getIdentifier());
        initSdk();
        assertTrue(GetSocial.Device.isTestDevice());
    }

    @Test
    public void openUrlActionStartsViewIntent() {
        initSdk();
        // The action's "$url" value becomes the data of an ACTION_VIEW intent, which Robolectric
        // records as the next started activity.
        GetSocial.handle(Action.create(Action.OPEN_URL, Collections.singletonMap("$url", "https://example.com/page")));
        final Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/page", intent.getDataString());
    }
}
