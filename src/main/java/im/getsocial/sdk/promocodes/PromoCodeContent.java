/*
 * Built fluently from createRandomCode or createWithCode, then refined with a time limit, a claim
 * limit and properties; each with or add method returns the same instance, and
 * PromoCodesUseCase.create hands the result to the API.
 */
package im.getsocial.sdk.promocodes;

import im.getsocial.sdk.json.serializer.Key;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** A promo code to create: a given code or one the API generates, its time limit, claim limit and data. */
public final class PromoCodeContent {
    @Key("code")
    String code;
    @Key("startDate")
    Date startDate;
    @Key("endDate")
    Date endDate;
    @Key("maxClaimCount")
    int maxClaimCount;
    @Key("properties")
    Map<String, String> properties = new HashMap<>();

    public static PromoCodeContent createRandomCode() {
        // Leaves code null, which is the case where the API generates one.
        return new PromoCodeContent();
    }

    public static PromoCodeContent createWithCode(final String code) {
        final PromoCodeContent content = new PromoCodeContent();
        content.code = code;
        return content;
    }

    public PromoCodeContent withTimeLimit(final Date startDate, final Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** How many times the code can be claimed; 0 for no limit. */
    public PromoCodeContent withMaxClaimCount(final int maxClaimCount) {
        this.maxClaimCount = maxClaimCount;
        return this;
    }

    public PromoCodeContent addProperties(final Map<String, String> properties) {
        // Merges into the existing map, so repeated calls accumulate and a repeated key takes the
        // later value.
        this.properties.putAll(properties);
        return this;
    }

    public String getCode() {
        return code;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getMaxClaimCount() {
        return maxClaimCount;
    }

    public Map<String, String> getProperties() {
        // Returns the live map, so changes made through it change this content.
        return properties;
    }
}
