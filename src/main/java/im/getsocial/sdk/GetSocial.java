/*
 * Static entry point that starts, switches and resets the SDK's user session and exposes the
 * current user, language and device info. Each init-type call builds a new SdkInitializer, while
 * initialization state is read from the injected SessionStore. So isInitialized reflects the
 * session, not any initializer instance. The callbacks of reset and addOnInitializeListener are
 * posted to the main looper.
 */
package im.getsocial.sdk;

import android.os.Handler;
import android.os.Looper;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.base.state.user.CurrentUserProvider;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.api.UrlLauncher;
import im.getsocial.sdk.internal.core.AppSettings;
import im.getsocial.sdk.internal.core.SdkInitializer;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.session.SessionStore;

/** The SDK's entry point. */
public final class GetSocial {
    private GetSocial() {
    }

    public static void init(final String appId) {
        // No identity and no-op callbacks: any failure is dropped, and completion can only be
        // observed through addOnInitializeListener or isInitialized.
        new SdkInitializer().init(appId, null, () -> { }, error -> { });
    }

    public static void init(final Identity identity, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Passes a null app id, so this overload takes no app id from the caller.
        new SdkInitializer().init(null, identity, onSuccess, onFailure);
    }

    public static void switchUser(final Identity identity, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // While no session is active, fails synchronously with SDK_NOT_INITIALIZED on the calling
        // thread instead of starting init.
        if (!isInitialized()) {
            onFailure.onFailure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not switch user before SDK is initialized"));
            return;
        }
        new SdkInitializer().init(null, identity, onSuccess, onFailure);
    }

    public static void resetUser(final CompletionCallback onSuccess, final FailureCallback onFailure) {
        final SdkInitializer initializer = new SdkInitializer();
        // Forgets the user, then inits with no identity on the same initializer; reset below does
        // only the first step.
        initializer.forgetUser();
        initializer.init(null, null, onSuccess, onFailure);
    }

    public static void reset(final CompletionCallback onSuccess, final FailureCallback onFailure) {
        new SdkInitializer().forgetUser();
        // onSuccess is posted rather than called directly, so it always runs later on the main
        // thread, even when reset is called from that thread.
        new Handler(Looper.getMainLooper()).post(onSuccess::onSuccess);
    }

    public static boolean isInitialized() {
        return Injector.get(SessionStore.class).isActive();
    }

    public static void addOnInitializeListener(final Runnable listener) {
        // Posting keeps the listener off whatever thread makes the session active; it always runs
        // on the main looper.
        Injector.get(SessionStore.class).whenActive(() -> new Handler(Looper.getMainLooper()).post(listener));
    }

    public static CurrentUser getCurrentUser() {
        return Injector.get(CurrentUserProvider.class).currentUser();
    }

    public static String addOnCurrentUserChangedListener(final OnCurrentUserChangedListener listener) {
        return Injector.get(CurrentUserProvider.class).addListener(listener);
    }

    public static void removeOnUserChangedListener(final String listenerId) {
        Injector.get(CurrentUserProvider.class).removeListener(listenerId);
    }

    public static String getLanguage() {
        return new SdkInitializer().language();
    }

    public static boolean setLanguage(final String languageCode) {
        // Null or empty codes return false and never reach the initializer.
        if (languageCode == null || languageCode.isEmpty()) {
            return false;
        }
        new SdkInitializer().setLanguage(languageCode);
        return true;
    }

    /** Performs an action: an {@code open_url} action opens its {@code $url}. */
    public static void handle(final Action action) {
        // Calling equals on the constant tolerates a null type; actions of any other type are
        // ignored.
        if (Action.OPEN_URL.equals(action.getType())) {
            Injector.get(UrlLauncher.class).openUrl(action.getData().get("$url"));
        }
    }

    public interface OnCurrentUserChangedListener {
        void onUserChanged(CurrentUser currentUser);
    }

    public static final class Device {
        private Device() {
        }

        public static String getIdentifier() {
            return new SdkInitializer().deviceId();
        }

        public static boolean isTestDevice() {
            return Injector.get(AppSettings.class).isTestDevice();
        }
    }
}
