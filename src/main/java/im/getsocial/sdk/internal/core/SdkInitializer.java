/*
 * Runs the SDK's sign-in. init stores the app id, then authenticate runs on UseCase's executor,
 * and its result reaches the callbacks on the main Looper. Authentication sends one API call
 * holding the stored user id and password, the device's super properties, an optional identity and
 * the invite manager's app-open request. On success it persists the credentials and fills
 * AppSettings, SessionStore and CurrentUserProvider, then starts the session last, which releases
 * work queued through SessionStore.whenActive. forgetUser removes the credentials, so the next
 * init signs in without a user id.
 */
package im.getsocial.sdk.internal.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.base.state.user.CurrentUserProvider;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.session.SessionStore;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.model.AppOpenRequest;
import im.getsocial.sdk.internal.i.BillingManager;
import im.getsocial.sdk.internal.i.BillingProcessor;
import im.getsocial.sdk.internal.i.PurchaseRepository;
import im.getsocial.sdk.internal.model.AppPlatformProperties;
import im.getsocial.sdk.internal.model.DeviceOs;
import im.getsocial.sdk.internal.model.SdkAuthRequest;
import im.getsocial.sdk.internal.model.SdkAuthRequestAllInOne;
import im.getsocial.sdk.internal.model.SdkAuthResponse;
import im.getsocial.sdk.internal.model.SdkAuthResponseAllInOne;
import im.getsocial.sdk.internal.model.SdkRuntime;
import im.getsocial.sdk.internal.model.SuperProperties;
import im.getsocial.sdk.invites.internal.manager.InviteManager;

import java.util.Locale;
import java.util.UUID;

/**
 * Starts the SDK's session: authenticates with the API under the credentials this device keeps for its user (a new
 * user's when there are none), or under an identity, and stores what the API answers.
 */
public final class SdkInitializer extends UseCase {
    /**
     * Preference keys shared by authenticate, which writes both after a successful call, and
     * forgetUser, which removes both.
     */
    private static final String USER_ID = "user_id";
    private static final String PASSWORD = "password";

    @Inject
    Context context;
    @Inject
    SessionStore session;
    @Inject
    CurrentUserProvider currentUserProvider;
    @Inject
    AppSettings appSettings;
    @Inject
    InviteManager inviteManager;

    /**
     * One private preference file holds the app id, credentials, device id and language, so
     * forgetUser can remove the credentials and keep the rest.
     */
    private SharedPreferences preferences() {
        return context.getSharedPreferences("getsocial", Context.MODE_PRIVATE);
    }

    public void init(final String appId, final Identity identity, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // A null appId keeps whatever id an earlier init stored, because authenticate reads the id
        // from preferences rather than from this argument.
        if (appId != null) {
            preferences().edit().putString("app_id", appId).apply();
        }
        // The Callback ignores authenticate's Void value and only completes; an API error, or a
        // runtime exception that UseCase maps to an error, goes to onFailure.
        this.<Void>execute(() -> authenticate(identity), ignored -> onSuccess.onSuccess(), onFailure);
    }

    /** Forgets this device's user and ends the session. */
    public void forgetUser() {
        // With no user id the next authenticate sends null, and with no stored password it draws a
        // fresh one, so the API gets new credentials; the app id, device id and language stay.
        preferences().edit().remove(USER_ID).remove(PASSWORD).apply();
        // Ending the session makes whenActive queue work again until the next successful
        // authenticate calls start.
        session.end();
        currentUserProvider.clear();
    }

    public String deviceId() {
        final SharedPreferences preferences = preferences();
        // Generated once and kept across launches; apply updates the in-memory preferences at
        // once, so the read below sees the new id.
        if (!preferences.contains("device_id")) {
            preferences.edit().putString("device_id", UUID.randomUUID().toString()).apply();
        }
        return preferences.getString("device_id", null);
    }

    public String language() {
        // A language stored by setLanguage wins; otherwise the default locale's language, e.g.
        // "en", is used.
        return preferences().getString("language", Locale.getDefault().getLanguage());
    }

    public void setLanguage(final String language) {
        preferences().edit().putString("language", language).apply();
        // Super properties exist only after a successful authenticate; before that,
        // superProperties picks up the stored language at the next authenticate.
        final SuperProperties properties = session.getSuperProperties();
        if (properties != null) {
            // This changes the same object the session holds, then sends it to the API on the
            // executor, off the caller's thread.
            properties.sdkLanguage = language;
            runAsync(() -> api().updateSuperProperties(properties));
        }
    }

    /**
     * Built anew for each authenticate; sdkLanguage and deviceLanguage can differ when setLanguage
     * stored a language other than the locale's.
     */
    private SuperProperties superProperties() {
        final SuperProperties properties = new SuperProperties();
        properties.appPackageName = context.getPackageName();
        properties.sdkRuntime = SdkRuntime.NATIVE;
        properties.sdkLanguage = language();
        properties.deviceOs = DeviceOs.ANDROID;
        properties.deviceOsVersion = Build.VERSION.RELEASE;
        properties.deviceManufacturer = Build.MANUFACTURER;
        properties.deviceModel = Build.MODEL;
        properties.deviceLanguage = Locale.getDefault().getLanguage();
        properties.deviceId = deviceId();
        return properties;
    }

    private Result<Void> authenticate(final Identity identity) {
        final SharedPreferences preferences = preferences();
        // A missing password is replaced by a random UUID. It is persisted only after the API
        // accepts it, so a failed first attempt stores nothing and the next try draws another.
        final String password = preferences.getString(PASSWORD, UUID.randomUUID().toString());
        final SdkAuthRequest auth = new SdkAuthRequest();
        auth.appId = preferences.getString("app_id", null);
        auth.userId = preferences.getString(USER_ID, null);
        auth.password = password;
        auth.sessionProperties = superProperties();
        // Without an identity the request carries only the device credentials.
        auth.identity = identity == null ? null : identity.toTHIdentity();
        final SdkAuthRequestAllInOne request = new SdkAuthRequestAllInOne();
        request.sdkAuthRequest = auth;
        // The same app-open request is handed back to inviteManager.onAuthenticated together with
        // the combined response.
        final AppOpenRequest appOpen = inviteManager.appOpenRequest();
        request.processAppOpenRequest = appOpen;
        final Result<SdkAuthResponseAllInOne> result = api().authenticate(request);
        // On failure nothing is persisted or started, and the API error reaches onFailure.
        if (!result.isSuccess()) {
            return Result.error(result.getError());
        }
        final SdkAuthResponse response = result.getValue().sdkAuthResponse;
        // Stores the user id the API returned with the password that was sent, so later launches
        // sign in as the same user.
        preferences.edit().putString(USER_ID, response.user.id).putString(PASSWORD, password).apply();
        // auth.appId was read from preferences, so AppSettings gets the id that was actually sent.
        appSettings.setAppId(auth.appId);
        appSettings.setSettings(response);
        session.setSuperProperties(auth.sessionProperties);
        currentUserProvider.update(CurrentUser.from(response.user));
        inviteManager.onAuthenticated(appOpen, result.getValue());
        // Started after the settings, super properties and current user are set, because
        // SessionStore.start runs the waiting work right away on this thread and that work may
        // read them.
        session.start(response.sessionId);
        final AppPlatformProperties platform = response.appPlatformProperties;
        // Boolean.TRUE.equals treats a null iapEnabled as off.
        if (platform != null && Boolean.TRUE.equals(platform.iapEnabled)) {
            runAsync(this::trackPurchases);
        }
        return Result.of(null);
    }

    /** Reads the purchase history of Play Billing; its validated purchases are tracked. */
    private void trackPurchases() {
        // Bound as the BillingProcessor before the history query, because
        // PurchaseRepository.validate looks the processor up through the Injector; each
        // authenticate with IAP enabled replaces the binding with a new manager.
        final BillingManager billing = new BillingManager(Injector.get(PurchaseRepository.class));
        Injector.bind(BillingProcessor.class, billing);
        billing.queryPurchaseHistory();
    }
}
