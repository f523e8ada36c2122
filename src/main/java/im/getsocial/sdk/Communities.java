package im.getsocial.sdk;

public final class Communities {
    private Communities() {
    }
}
