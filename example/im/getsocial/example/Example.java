package im.getsocial.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.internal.core.inject.ContextProvider;
import im.getsocial.standin.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, and no more: starts the GetSocial API stand-in, lets Android create the SDK's provider, then calls
 * the SDK and prints what comes back. Run: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        final ApiStandIn standIn = new ApiStandIn(0).start();
        System.setProperty("getsocial.api.endpoint", standIn.endpoint());
        Robolectric.setupContentProvider(ContextProvider.class);

        GetSocial.addOnInitializeListener(() -> System.out.println("initialized: " + GetSocial.isInitialized()));
        GetSocial.init("example-app");
        while (!GetSocial.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("current user: " + GetSocial.getCurrentUser().getId() + " \"" + GetSocial.getCurrentUser().getDisplayName() + "\"");
        System.out.println("language: " + GetSocial.getLanguage() + ", device: " + GetSocial.Device.getIdentifier());
        standIn.stop();
    }
}
