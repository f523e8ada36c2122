/*
 * Each method passes request a promo-code API call (create, fetch by code, or claim by code), with
 * callbacks that receive the resulting PromoCode or the failure.
 */
package im.getsocial.sdk.promocodes.impl;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.core.usecase.ApiComponent;
import im.getsocial.sdk.internal.model.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

/** Promo codes through the API. */
public final class PromoCodesUseCase extends ApiComponent {

    public void create(final PromoCodeContent content, final Callback<PromoCode> onSuccess, final FailureCallback onFailure) {
        // The API call is deferred in a lambda, and request decides when it runs.
        request(() -> api().createPromoCode(content), onSuccess, onFailure);
    }

    public void get(final String code, final Callback<PromoCode> onSuccess, final FailureCallback onFailure) {
        request(() -> api().getPromoCode(code), onSuccess, onFailure);
    }

    public void claim(final String code, final Callback<PromoCode> onSuccess, final FailureCallback onFailure) {
        request(() -> api().claimPromoCode(code), onSuccess, onFailure);
    }
}
