/*
 * Reports whether the given session store holds a session id by asking the store itself.
 */
package im.getsocial.sdk.internal.core.util;

import im.getsocial.sdk.internal.core.session.SessionStore;

public final class SessionChecks {
    private SessionChecks() {
    }

    public static boolean isActive(final SessionStore session) {
        return session.isActive();
    }
}
