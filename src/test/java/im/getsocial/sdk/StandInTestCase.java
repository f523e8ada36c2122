/*
 * Base for tests against the ApiStandIn server. Before each test it starts the server, publishes
 * its endpoint as a system property, then starts the SDK's ContextProvider; after each test it
 * stops the server. Asynchronous calls run through outcome, which waits on the main Looper until a
 * callback fires. value, failure, done and refused turn that outcome into a return value or a test
 * failure.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.getsocial.sdk.internal.core.inject.ContextProvider;
import im.getsocial.standin.ApiStandIn;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the API stand-in on a free port and the SDK as Android does; waits for callbacks on the main Looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestCase {
    protected ApiStandIn standIn;

    @Before
    public void startSdk() throws Exception {
        // Port 0 lets the system pick a free port.
        standIn = new ApiStandIn(0).start();
        // Set before the provider starts, so the endpoint is in place when the SDK comes up.
        System.setProperty("getsocial.api.endpoint", standIn.endpoint());
        Robolectric.setupContentProvider(ContextProvider.class);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    protected void initSdk() {
        GetSocial.init("test-app");
        waitUntil(GetSocial::isInitialized);
    }

    public static void waitUntil(final BooleanSupplier condition) {
        // Gives each wait 10 seconds before failing the test.
        final long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out");
            }
            // Runs tasks posted to the main Looper, where SDK callbacks are delivered; without
            // this, Robolectric's paused Looper would never call them back.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short sleep lets work on other threads, such as network calls, move forward
                // between checks.
                Thread.sleep(5);
            } catch (final InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs a call and gives the value its callback gets; fails the test on its failure. */
    @SuppressWarnings("unchecked")
    public static <T> T value(final BiConsumer<Callback<T>, FailureCallback> call) {
        final Object outcome = outcome(call);
        if (outcome instanceof GetSocialError) {
            fail("Failed: " + outcome);
        }
        // Turns the NULL marker back into null for callbacks that succeed with no value.
        return outcome == NULL ? null : (T) outcome;
    }

    public static <T> GetSocialError failure(final BiConsumer<Callback<T>, FailureCallback> call) {
        final Object outcome = outcome(call);
        assertTrue("Expected a failure, got " + outcome, outcome instanceof GetSocialError);
        return (GetSocialError) outcome;
    }

    public static void done(final BiConsumer<CompletionCallback, FailureCallback> call) {
        // Adapts a completion callback to a value callback that succeeds with null, so value's
        // checks apply unchanged.
        value((Callback<Object> onSuccess, FailureCallback onFailure) -> call.accept(() -> onSuccess.onSuccess(null), onFailure));
    }

    public static GetSocialError refused(final BiConsumer<CompletionCallback, FailureCallback> call) {
        return failure((Callback<Object> onSuccess, FailureCallback onFailure) -> call.accept(() -> onSuccess.onSuccess(null), onFailure));
    }

    /**
     * Marks a success with a null value, because a null in the AtomicReference means no callback
     * has fired yet.
     */
    private static final Object NULL = new Object();

    private static <T> Object outcome(final BiConsumer<Callback<T>, FailureCallback> call) {
        final AtomicReference<Object> outcome = new AtomicReference<>();
        call.accept(value -> {
            // Success must be delivered on the main thread; failures are only checked for being
            // non-null.
            assertTrue("Callback off the main Looper", Looper.myLooper() == Looper.getMainLooper());
            outcome.set(value == null ? NULL : value);
        }, error -> {
            assertNotNull(error);
            outcome.set(error);
        });
        // Whichever callback fires first ends the wait.
        waitUntil(() -> outcome.get() != null);
        return outcome.get();
    }
}
