/*
 * Drives the SDK end to end inside a Robolectric test. It sets the getsocial.api.endpoint property
 * to an ApiStandIn's endpoint, has Robolectric create ContextProvider, then makes JSON calls
 * through GetSocialJson and prints each reply. Async replies arrive through callbacks, so after
 * each call the test thread keeps idling the main looper until a reply is stored. Init is waited
 * on the same way, through the initialize listener. Calls run one at a time, so each reply is
 * printed before the next call starts.
 */
package im.getsocial.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.getsocial.sdk.internal.core.inject.ContextProvider;
import im.getsocial.sdk.json.GetSocialJson;
import im.getsocial.standin.ApiStandIn;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, and no more: starts the GetSocial API stand-in, lets Android create the SDK's provider, then plays
 * the Unity game: calls the SDK through GetSocialJson and prints each JSON reply. Run: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        final ApiStandIn standIn = new ApiStandIn(0).start();
        System.setProperty("getsocial.api.endpoint", standIn.endpoint());
        standIn.addTopic("unity", "Unity players");
        Robolectric.setupContentProvider(ContextProvider.class);

        final AtomicReference<String> initialized = new AtomicReference<>();
        GetSocialJson.registerListener("GetSocial.addOnInitializedListener", initialized::set);
        GetSocialJson.callSync("GetSocial.init", "example-app");
        // callSync returns without waiting for init to finish; the loop ends only once the
        // registered listener has stored a value.
        while (initialized.get() == null) {
            idle();
        }
        System.out.println("GetSocial.getCurrentUser -> " + GetSocialJson.callSync("GetSocial.getCurrentUser", ""));
        call("CurrentUser.updateDetails", "{\"displayName\":\"Unity Player\"}");
        System.out.println("GetSocial.getCurrentUser -> " + GetSocialJson.callSync("GetSocial.getCurrentUser", ""));
        call("Communities.postActivity", "{\"target\":{\"target\":{\"type\":2,\"ids\":[\"unity\"]}},"
                + "\"content\":{\"text\":\"Hello from #unity\"}}");
        call("Communities.getTags", "{\"name\":\"un\"}");
        call("PromoCodes.create", "{\"code\":\"WELCOME\",\"maxClaimCount\":1}");
        call("PromoCodes.claim", "WELCOME");
        // The code was created with maxClaimCount 1 and is claimed twice; call prints a reply
        // whether each claim succeeds or fails.
        call("PromoCodes.claim", "WELCOME");
        call("Invites.createLink", "{\"campaign\":\"spring\"}");
        standIn.stop();
    }

    private static void call(final String method, final String json) throws InterruptedException {
        final AtomicReference<String> reply = new AtomicReference<>();
        GetSocialJson.callAsync(method, json, result -> reply.set(method + " -> " + result),
                error -> reply.set(method + " failed -> " + error));
        // Both callbacks store a non-null string even when result or error is null, so either
        // outcome ends the loop.
        while (reply.get() == null) {
            idle();
        }
        System.out.println(reply.get());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The short sleep lets work on other threads progress between idles instead of spinning.
        Thread.sleep(10);
    }
}
