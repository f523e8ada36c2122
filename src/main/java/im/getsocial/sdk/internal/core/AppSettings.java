package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.internal.model.SdkAuthResponse;

/** The app's id and the settings the API gave at init. */
public final class AppSettings {
    /**
     * Volatile because authenticate sets these on an executor thread while any thread may read
     * them.
     */
    private volatile String appId;
    private volatile SdkAuthResponse settings;

    public String getAppId() {
        return appId;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public SdkAuthResponse getSettings() {
        return settings;
    }

    public void setSettings(final SdkAuthResponse settings) {
        this.settings = settings;
    }

    /** Whether the app's properties, as the API gave them at init, say that the app has feeds. */
    public boolean hasFeeds() {
        return isOn("feeds");
    }

    /** Whether the app's dashboard lists this device as a test device, as the API said at init. */
    public boolean isTestDevice() {
        return isOn("test_device");
    }

    /**
     * A property is on only when its value is exactly the string "true". A missing response, app
     * info, property map or key reads as off.
     */
    private boolean isOn(final String property) {
        return settings != null && settings.applicationInfo != null && settings.applicationInfo.properties != null
                && "true".equals(settings.applicationInfo.properties.get(property));
    }
}
