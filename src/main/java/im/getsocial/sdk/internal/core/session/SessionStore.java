/*
 * Holds the current session id and super properties, plus a queue of work waiting for a session.
 * whenActive runs work at once when a session id is set and queues it otherwise. start sets the id
 * and runs the queued work in queue order on the thread that calls start. end clears the id and
 * leaves the queue as it is.
 */
package im.getsocial.sdk.internal.core.session;

import im.getsocial.sdk.internal.model.SuperProperties;

import java.util.ArrayList;
import java.util.List;

/** The API session of the SDK's current start, and what waits for it. */
public final class SessionStore {
    private final List<Runnable> waiting = new ArrayList<>();
    private volatile String sessionId;
    private volatile SuperProperties superProperties;

    public SuperProperties getSuperProperties() {
        return superProperties;
    }

    public void setSuperProperties(final SuperProperties superProperties) {
        this.superProperties = superProperties;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isActive() {
        return sessionId != null;
    }

    public void start(final String sessionId) {
        final List<Runnable> ready;
        synchronized (this) {
            this.sessionId = sessionId;
            // The queue is copied and cleared under the lock and run outside it, so callbacks run
            // without holding the monitor.
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (final Runnable runnable : ready) {
            runnable.run();
        }
    }

    public synchronized void end() {
        sessionId = null;
    }

    public void whenActive(final Runnable runnable) {
        synchronized (this) {
            if (!isActive()) {
                waiting.add(runnable);
                return;
            }
        }
        runnable.run();
    }
}
