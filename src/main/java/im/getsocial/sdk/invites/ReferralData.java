package im.getsocial.sdk.invites;

import im.getsocial.sdk.internal.model.TokenInfo;
import im.getsocial.sdk.json.serializer.Key;

import java.util.HashMap;
import java.util.Map;

/** What the app was opened through: the invite's token, its creator and channel, and its link's parameters. */
public final class ReferralData {
    @Key("token")
    String token;
    @Key("referrerUserId")
    String referrerUserId;
    @Key("referrerChannelId")
    String referrerChannelId;
    @Key("isFirstMatch")
    boolean firstMatch;
    @Key("isGuaranteedMatch")
    boolean guaranteedMatch;
    @Key("referralLinkParams")
    Map<String, String> linkParams;
    @Key("originalReferralLinkParams")
    Map<String, String> originalLinkParams;

    /** The referral data of the API's token info; none for none. */
    public static ReferralData from(final TokenInfo info) {
        if (info == null || info.token == null) {
            return null;
        }
        final ReferralData data = new ReferralData();
        data.token = info.token;
        data.referrerUserId = info.referrerUserId;
        data.referrerChannelId = info.provider;
        data.firstMatch = Boolean.TRUE.equals(info.firstMatch);
        data.guaranteedMatch = Boolean.TRUE.equals(info.guaranteedMatch);
        data.linkParams = info.linkParams == null ? new HashMap<>() : info.linkParams;
        data.originalLinkParams = info.originalData == null ? new HashMap<>() : info.originalData;
        return data;
    }

    public String getReferrerUserId() {
        return referrerUserId;
    }

    public boolean isFirstMatch() {
        return firstMatch;
    }

    public Map<String, String> getLinkParams() {
        return linkParams;
    }
}
