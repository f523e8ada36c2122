/*
 * Holds the current user in a volatile field, so every thread sees the latest write, and keeps
 * listeners in a concurrent map keyed by random UUIDs. Update stores the user and then posts one
 * callback per listener to the main thread. Clear only drops the user and notifies no one.
 * AddListener returns the id that removeListener needs.
 */
package im.getsocial.sdk.base.state.user;

import android.os.Handler;
import android.os.Looper;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.PrivateUser;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Holds the current user and tells the listeners when it changes. */
public final class CurrentUserProvider {
    /**
     * ConcurrentHashMap lets listeners be added or removed while update iterates over the values.
     */
    private final Map<String, GetSocial.OnCurrentUserChangedListener> listeners = new ConcurrentHashMap<>();
    private volatile CurrentUser currentUser;

    public CurrentUser currentUser() {
        return currentUser;
    }

    /** Takes the user the API answered, a {@link CurrentUser} made by the SDK's gateway. */
    public void update(final PrivateUser user) {
        // The cast throws ClassCastException if a PrivateUser that is not a CurrentUser is passed,
        // before the field changes.
        final CurrentUser changed = (CurrentUser) user;
        currentUser = changed;
        for (final GetSocial.OnCurrentUserChangedListener listener : listeners.values()) {
            // Every listener gets the same instance, and the callbacks run later on the main
            // looper, not on the caller's thread.
            new Handler(Looper.getMainLooper()).post(() -> listener.onUserChanged(changed));
        }
    }

    public void clear() {
        currentUser = null;
    }

    public String addListener(final GetSocial.OnCurrentUserChangedListener listener) {
        final String id = UUID.randomUUID().toString();
        listeners.put(id, listener);
        return id;
    }

    public void removeListener(final String id) {
        listeners.remove(id);
    }
}
