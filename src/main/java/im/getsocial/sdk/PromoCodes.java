/*
 * Static entry points for creating, fetching and claiming promo codes. Each call builds a new
 * PromoCodesUseCase and passes its arguments on unchanged, so nothing is kept between calls.
 * Results come back only through the success and failure callbacks.
 */
package im.getsocial.sdk;

import im.getsocial.sdk.internal.model.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;
import im.getsocial.sdk.promocodes.impl.PromoCodesUseCase;

public final class PromoCodes {
    /**
     * Private, so the class is reached only through its static methods.
     */
    private PromoCodes() {
    }

    public static void create(final PromoCodeContent content, final Callback<PromoCode> onSuccess, final FailureCallback onFailure) {
        // A new use case per call means no shared state between concurrent create, get and claim
        // calls.
        new PromoCodesUseCase().create(content, onSuccess, onFailure);
    }

    public static void get(final String code, final Callback<PromoCode> onSuccess, final FailureCallback onFailure) {
        new PromoCodesUseCase().get(code, onSuccess, onFailure);
    }

    /** Claims a code for the current user; the API refuses an unknown, expired or used-up code. */
    public static void claim(final String code, final Callback<PromoCode> onSuccess, final FailureCallback onFailure) {
        new PromoCodesUseCase().claim(code, onSuccess, onFailure);
    }
}
