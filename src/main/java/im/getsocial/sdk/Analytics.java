package im.getsocial.sdk;

public final class Analytics {
    private Analytics() {
    }
}
