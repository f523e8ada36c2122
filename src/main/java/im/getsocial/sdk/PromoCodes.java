package im.getsocial.sdk;

public final class PromoCodes {
    private PromoCodes() {
    }
}
