/*
 * Runs promo codes through the public PromoCodes calls against standIn and checks its answers. A
 * created code is read back and then claimed until it reaches its claim limit. Unknown, expired,
 * not yet started and duplicate codes are refused, each with its own HTTP status code. The two
 * helpers wrap PromoCodes.claim, one for the success path and one for the error code of the
 * failure path.
 */
package im.getsocial.sdk.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.PromoCodes;
import im.getsocial.sdk.StandInTestCase;
import im.getsocial.sdk.internal.model.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.Date;
import java.util.Map;

import org.junit.Test;

public class PromoCodesTest extends StandInTestCase {

    private static PromoCode claim(final String code) {
        return value((ok, failed) -> PromoCodes.claim(code, ok, failed));
    }

    private static int refusal(final String code) {
        // The result type is given explicitly because the lambda alone gives failure nothing to
        // infer it from.
        return StandInTestCase.<PromoCode>failure((ok, failed) -> PromoCodes.claim(code, ok, failed)).getErrorCode();
    }

    @Test
    public void promoCodeIsCreatedReadAndClaimedUntilItsLimit() {
        initSdk();
        final PromoCode created = value((ok, failed) -> PromoCodes.create(PromoCodeContent.createRandomCode().withMaxClaimCount(2)
                .addProperties(Map.of("coins", "10")), ok, failed));
        // The code is read and claimed as the new user that resetUser leaves current, not as its
        // creator.
        done(GetSocial::resetUser);
        final PromoCode read = value((ok, failed) -> PromoCodes.get(created.code, ok, failed));
        assertEquals("10", read.properties.get("coins"));
        // Worked limit of 2: the first claim gives numClaims 1. The second leaves the code not
        // claimable. The third is refused with 409.
        assertEquals(1, claim(created.code).numClaims.intValue());
        assertFalse(claim(created.code).claimable);
        assertEquals(409, refusal(created.code));
    }

    @Test
    public void claimOfUnknownNotStartedOrExpiredCodeAndASecondCodeOfANameAreRefused() {
        initSdk();
        assertEquals(404, refusal("NONE"));
        final long now = System.currentTimeMillis();
        // Its window ended 100,000,000 ms (about 28 hours) ago, so a claim gives 410. SOON's
        // window starts as far ahead, so a claim on it gives 403.
        StandInTestCase.<PromoCode>value((ok, failed) -> PromoCodes.create(PromoCodeContent.createWithCode("OLD")
                .withTimeLimit(new Date(now - 200_000_000), new Date(now - 100_000_000)), ok, failed));
        assertEquals(410, refusal("OLD"));
        StandInTestCase.<PromoCode>value((ok, failed) -> PromoCodes.create(PromoCodeContent.createWithCode("SOON")
                .withTimeLimit(new Date(now + 100_000_000), new Date(now + 200_000_000)), ok, failed));
        assertEquals(403, refusal("SOON"));
        // Creating a second code with a name already taken is refused with the same 409 that an
        // exhausted claim gets.
        assertEquals(409, StandInTestCase.<PromoCode>failure((ok, failed) -> PromoCodes.create(PromoCodeContent.createWithCode("SOON"), ok, failed)).getErrorCode());
    }
}
