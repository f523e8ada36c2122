package im.getsocial.sdk;

public final class Notifications {
    private Notifications() {
    }
}
