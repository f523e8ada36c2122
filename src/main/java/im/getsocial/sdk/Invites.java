package im.getsocial.sdk;

public final class Invites {
    private Invites() {
    }
}
