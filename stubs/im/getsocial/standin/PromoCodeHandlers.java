package im.getsocial.standin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the GetSocial API stand-in (not GetSocial's server): promo codes (PromoCode layout) with their claim counts.
 * A claim of an unknown, not yet started, expired or used-up code is refused, and so is a second code of the same name.
 */
final class PromoCodeHandlers {
    private final Map<String, Struct> codes = new ConcurrentHashMap<>();

    PromoCodeHandlers(final ApiStandIn standIn) {
        standIn.on("createPromoCode", (request, userId) -> {
            final Struct code = request.struct(2).copy();
            final String name = code.has(4) ? code.str(4) : UUID.randomUUID().toString().substring(0, 8).toUpperCase();
            if (codes.putIfAbsent(name, code.set(1, UUID.randomUUID().toString()).set(3, standIn.author(standIn.user(userId).str(1)))
                    .set(4, name).set(7, 0).set(10, ApiStandIn.now()).set(13, true)) != null) {
                throw new ApiStandIn.Refusal(409, "Promo code " + name + " exists");
            }
            return new Struct().set(1, state(code));
        });
        standIn.on("getPromoCode", (request, userId) -> {
            standIn.user(userId);
            return new Struct().set(1, state(find(request.str(2))));
        });
        standIn.on("claimPromoCode", (request, userId) -> {
            standIn.user(userId);
            return new Struct().set(1, claim(find(request.str(2))));
        });
    }

    private Struct find(final String name) {
        final Struct code = codes.get(name);
        if (code == null) {
            throw new ApiStandIn.Refusal(404, "Unknown promo code " + name);
        }
        return code;
    }

    private synchronized Struct claim(final Struct code) {
        final ApiStandIn.Refusal refusal = refusal(code);
        if (refusal != null) {
            throw refusal;
        }
        code.set(7, code.i32(7) + 1);
        return state(code);
    }

    /** Why the code can't be claimed now, or null. */
    private static ApiStandIn.Refusal refusal(final Struct code) {
        if (code.has(8) && code.i64(8) > ApiStandIn.now()) {
            return new ApiStandIn.Refusal(403, "Promo code " + code.str(4) + " is not active yet");
        }
        if (code.has(9) && code.i64(9) < ApiStandIn.now()) {
            return new ApiStandIn.Refusal(410, "Promo code " + code.str(4) + " has expired");
        }
        if (code.has(6) && code.i32(6) > 0 && code.i32(7) >= code.i32(6)) {
            return new ApiStandIn.Refusal(409, "Promo code " + code.str(4) + " is used up");
        }
        return null;
    }

    private synchronized Struct state(final Struct code) {
        return code.copy().set(14, refusal(code) == null);
    }
}
