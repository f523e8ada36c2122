package im.getsocial.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the GetSocial API stand-in (not GetSocial's server): invites and referrals. It keeps the invite settings an
 * app's admin gave (sent with each auth), invite links (token, URL on 127.0.0.1, parameters, creator) and referral
 * events. An auth that opens the app through an invite URL answers the link's token info, and a user made by that auth
 * is referred by the link's creator.
 */
final class InviteHandlers {
    static final String PATH = "i/";
    private static final String INSTALL = "app_install";
    private final ApiStandIn standIn;
    /** Channels in the InviteProvider layout, with the channel's template (InviteContent layout) as field 6. */
    private final List<Struct> channels = new ArrayList<>();
    private Struct appTemplate = new Struct();
    /** Links by token: 1 token, 2 url, 3 creator, 4 channel, 5 parameters. */
    private final Map<String, Struct> links = new HashMap<>();
    /** Referral events: 1 referrer, 2 referred user, 3 event, 4 date (Unix seconds), 5 data. */
    private final List<Struct> referrals = new ArrayList<>();

    InviteHandlers(final ApiStandIn standIn) {
        this.standIn = standIn;
        final ApiStandIn.Handler auth = standIn.handler("authenticateSdkAllInOne");
        standIn.on("authenticateSdkAllInOne", (request, userId) -> authenticate(auth.handle(request, userId), request.struct(2)));
        standIn.on("createInviteLink", (request, userId) -> createLink(standIn.user(userId).str(1), request.str(2),
                request.<String, String>map(3), UUID.randomUUID().toString().substring(0, 8)));
        standIn.on("createUserInviteLink", this::createUserLink);
        standIn.on("recordInviteAttribution", (request, userId) -> {
            standIn.user(userId);
            return null;
        });
        standIn.on("processAppOpen", (request, userId) -> tokenInfo(request.str(1), standIn.user(userId).str(1), false));
        standIn.on("getReferredUsers", (request, userId) -> referralUsers(request, standIn.user(userId).str(1), 1, 2));
        standIn.on("getReferrerUsers", (request, userId) -> referralUsers(request, standIn.user(userId).str(1), 2, 1));
        standIn.on("setReferrer", (request, userId) -> {
            final String referrer = request.str(2);
            if (standIn.findUser(referrer) == null) {
                throw new ApiStandIn.Refusal(204, "Unknown referrer " + referrer);
            }
            refer(referrer, standIn.user(userId).str(1), request.str(3), request.<String, String>map(4));
            return null;
        });
    }

    synchronized void setTemplate(final String text, final String subject, final String imageUrl) {
        appTemplate = template(text, subject, imageUrl);
    }

    synchronized void addChannel(final String id, final int displayOrder, final boolean enabled, final String text,
                                 final String subject, final String imageUrl) {
        channels.add(new Struct().set(1, id).set(2, texts(id)).set(4, enabled).set(5, displayOrder).set(6, template(text, subject, imageUrl)));
    }

    private static Struct template(final String text, final String subject, final String imageUrl) {
        return new Struct().set(1, imageUrl).set(2, texts(subject)).set(3, texts(text));
    }

    private static Map<String, String> texts(final String text) {
        if (text == null) {
            return null;
        }
        final Map<String, String> texts = new HashMap<>();
        texts.put("en", text);
        return texts;
    }

    private synchronized Struct authenticate(final Struct reply, final Struct appOpen) {
        final Struct response = reply.struct(1);
        final Struct info = appOpen == null ? null : tokenInfo(appOpen.str(1), response.struct(2).str(1), response.bool(5));
        return reply.set(2, info).set(3, new Struct().set(1, new ArrayList<>(channels)).set(2, appTemplate));
    }

    /** The token info of an invite URL opened by a user; a new user is referred by the link's creator. */
    private synchronized Struct tokenInfo(final String url, final String userId, final boolean newUser) {
        final Struct link = url == null ? null : links.get(url.substring(url.lastIndexOf('/') + 1));
        if (link == null || !url.equals(link.str(2))) {
            return null;
        }
        if (newUser) {
            refer(link.str(3), userId, INSTALL, new HashMap<>());
        }
        return new Struct().set(1, link.str(3)).set(2, link.str(1)).set(3, link.str(4)).set(4, newUser)
                .set(5, link.map(5)).set(7, true).set(8, link.map(5));
    }

    private synchronized Struct createLink(final String creator, final String channel, final Map<String, String> params,
                                           final String token) {
        if (links.containsKey(token)) {
            throw new ApiStandIn.Refusal(409, "Invite link " + token + " exists");
        }
        final Struct link = new Struct().set(1, token).set(2, standIn.endpoint() + PATH + token).set(3, creator).set(4, channel)
                .set(5, params);
        links.put(token, link);
        return new Struct().set(1, token).set(2, link.str(2));
    }

    private Struct createUserLink(final Struct request, final String userId) {
        standIn.user(userId);
        if (standIn.findUser(request.str(2)) == null) {
            throw new ApiStandIn.Refusal(204, "Unknown user " + request.str(2));
        }
        createLink(request.str(2), "user_link", new HashMap<>(), request.str(3));
        return null;
    }

    private synchronized void refer(final String referrer, final String referred, final String event, final Map<String, String> data) {
        referrals.add(new Struct().set(1, referrer).set(2, referred).set(3, event).set(4, ApiStandIn.now()).set(5, data));
    }

    /** A page of the referral events where the user is at field {@code self}, with the user at field {@code other}. */
    private synchronized Struct referralUsers(final Struct request, final String userId, final int self, final int other) {
        final List<Struct> events = new ArrayList<>();
        for (final Struct referral : referrals) {
            if (userId.equals(referral.str(self)) && (request.str(2) == null || request.str(2).equals(referral.str(3)))) {
                events.add(new Struct().set(1, standIn.author(referral.str(other))).set(2, String.valueOf(referral.i64(4)))
                        .set(3, referral.str(3)).set(4, referral.map(5)));
            }
        }
        return ApiStandIn.page(events, request.struct(3), 2);
    }
}
