/*
 * Drives the invites API in Robolectric against the backend configured through standIn: channel
 * availability and order, the text and subject placed in share intents, created invites and links,
 * and referral tracking when a link is opened. Referral tests register a listener that appends to
 * `referrals`, open a link in a new Activity, then reset the user so the link is matched to a
 * fresh user. Template text is checked for precedence and placeholder filling, and an image link
 * parameter is checked to come back as an uploaded URL.
 */
package im.getsocial.sdk.invites;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.Invites;
import im.getsocial.sdk.StandInTestCase;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.images.ImageEncoder;
import im.getsocial.sdk.internal.media.transfer.ImageDownloader;
import im.getsocial.sdk.invites.send.UserInviteLinkProvider;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class InvitesTest extends StandInTestCase {
    /**
     * Receives referral data from the listener in tests that register it; openAsNewUser reads only
     * its first entry.
     */
    private final List<ReferralData> referrals = new ArrayList<>();

    private static Intent sent(final InviteContent content, final String channelId) {
        // Both success callbacks of send go to the same ok, so either one completes the wait.
        done((ok, failed) -> Invites.send(content, channelId, ok, ok, failed));
        // The share text sits in the Intent carried as EXTRA_INTENT inside the Intent of the
        // activity the send started, so that inner Intent is returned.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private ReferralData openAsNewUser(final String url) {
        // Opening the Activity with the link as ACTION_VIEW data comes before the reset, so the
        // link is on hand when the new user is created.
        Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).create();
        done(GetSocial::resetUser);
        // Blocks until the listener has delivered referral data; without it the get below could
        // find an empty list.
        waitUntil(() -> !referrals.isEmpty());
        return referrals.get(0);
    }

    @Test
    public void channelsSendCreateAndLink() {
        standIn.setInviteTemplate("Play with [USER_NAME]: [APP_INVITE_URL]", "Join", null);
        // The second argument sets order and the third enables the channel; with all four given,
        // only two should be listed.
        standIn.addInviteChannel("native_share", 2, true, null, null, null);
        standIn.addInviteChannel("whatsapp", 1, true, null, null, null);
        standIn.addInviteChannel("telegram", 0, true, null, null, null);
        standIn.addInviteChannel("email", 3, false, null, null, null);
        final PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing this package makes its channel available; the order-0 channel has no
        // installed package, so it is left out like the disabled one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        initSdk();
        final List<InviteChannel> channels = value(Invites::getAvailableChannels);
        // The installed channel (order 1) comes before native_share (order 2), so channels are
        // listed in ascending order.
        assertEquals(Arrays.asList("whatsapp", "native_share"), channels.stream().map(InviteChannel::getChannelId).collect(Collectors.toList()));

        final String prefix = "Play with " + GetSocial.getCurrentUser().getDisplayName() + ": ";
        final Intent shared = sent(null, "native_share");
        // [USER_NAME] becomes the current display name and [APP_INVITE_URL] a URL on standIn's
        // endpoint, so the shared text starts with the filled prefix and that endpoint.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(prefix + standIn.endpoint()));
        assertEquals("Join", shared.getStringExtra(Intent.EXTRA_SUBJECT));

        final Invite invite = value((ok, failed) -> Invites.create(null, ok, failed));
        assertEquals(prefix + invite.getReferralUrl(), invite.getText());
        final String link = value((ok, failed) -> Invites.createLink(null, ok, failed));
        // A link made by createLink is served from the same endpoint but differs from the invite's
        // referral URL.
        assertTrue(link.startsWith(standIn.endpoint()) && !link.equals(invite.getReferralUrl()));

        final UserInviteLinkProvider userLinks = new UserInviteLinkProvider();
        done((ok, failed) -> userLinks.create(UserId.create(GetSocial.getCurrentUser().getId()), "friends", null, ok, failed));
        // Creating a user link for the current user succeeds, while an unknown user id is refused
        // with error code 204.
        assertEquals(204, refused((ok, failed) -> userLinks.create(UserId.create("nobody"), "friends", null, ok, failed)).getErrorCode());
    }

    @Test
    public void linkOpenedByNewUserAtInitRefersIt() {
        // The listener is set before init, so referral data reported when the link is opened
        // reaches `referrals`.
        Invites.setReferralDataListener(referrals::add);
        final Identity identity = Identity.custom("game", "referrer", "token");
        initSdk();
        done((ok, failed) -> GetSocial.init(identity, ok, failed));
        final String referrer = GetSocial.getCurrentUser().getId();
        // The link carries a campaign parameter, which must come back in the referral data's link
        // parameters.
        final String url = value((ok, failed) -> Invites.createLink(new HashMap<>(Collections.singletonMap("campaign", "spring")), ok, failed));

        final ReferralData data = openAsNewUser(url);
        assertEquals(referrer, data.getReferrerUserId());
        assertEquals("spring", data.getLinkParams().get("campaign"));
        // isFirstMatch is true because the link is matched to a user created just after it was
        // opened.
        assertTrue(data.isFirstMatch());
        final String referred = GetSocial.getCurrentUser().getId();
        final PagingResult<ReferralUser> referrers = value((ok, failed) ->
                Invites.getReferrerUsers(new PagingQuery<>(ReferralUsersQuery.allUsers()), ok, failed));
        assertEquals(referrer, referrers.getEntries().get(0).getId());
        // Records a second referral event, level_up, for the referred user, with event data level
        // "2".
        done((ok, failed) -> Invites.setReferrer(UserId.create(referrer), "level_up", Collections.singletonMap("level", "2"), ok, failed));

        // Switching back to the referrer's identity lets the referred-users queries run as the
        // referrer.
        done((ok, failed) -> GetSocial.switchUser(identity, ok, failed));
        final PagingResult<ReferralUser> all = value((ok, failed) ->
                Invites.getReferredUsers(new PagingQuery<>(ReferralUsersQuery.allUsers()), ok, failed));
        // The referred user appears once per event, app_install from opening the link first, then
        // level_up.
        assertEquals(Arrays.asList("app_install", "level_up"), all.getEntries().stream().map(ReferralUser::getEvent).collect(Collectors.toList()));
        final PagingResult<ReferralUser> levelUps = value((ok, failed) ->
                Invites.getReferredUsers(new PagingQuery<>(ReferralUsersQuery.usersForEvent("level_up")), ok, failed));
        assertEquals(referred, levelUps.getEntries().get(0).getId());
        assertEquals("2", levelUps.getEntries().get(0).getEventData().get("level"));
    }

    @Test
    public void fillsPlaceholders() {
        initSdk();
        final Map<String, Object> params = new HashMap<>();
        params.put("promo", "SPRING");
        params.put("level", 7);
        final InviteContent content = new InviteContent().withText("[USER_NAME] [APP_ID] [promo] [level] [APP_INVITE_URL]").withLinkParams(params);
        content.mediaAttachment = MediaAttachment.video(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        final Invite invite = value((ok, failed) -> Invites.create(content, ok, failed));
        // [APP_ID] becomes "test-app" and the link parameter placeholders take their values, with
        // the integer 7 written as "7".
        assertEquals(GetSocial.getCurrentUser().getDisplayName() + " test-app SPRING 7 " + invite.getReferralUrl(), invite.getText());
        // The video attachment is uploaded, and the invite's videoUrl ends with
        // "CUSTOM_INVITE_VIDEO".
        assertTrue(invite.videoUrl.endsWith("CUSTOM_INVITE_VIDEO"));
    }

    @Test
    public void customOverChannelOverApp() {
        standIn.setInviteTemplate("app text", "app subject", null);
        standIn.addInviteChannel("native_share", 1, true, "channel text", null, null);
        initSdk();
        // Custom content gives only text, so the subject falls back past the channel (which has
        // none) to the app template's "app subject".
        final Intent custom = sent(new InviteContent().withText("custom text"), "native_share");
        assertEquals("custom text", custom.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("app subject", custom.getStringExtra(Intent.EXTRA_SUBJECT));
        // With no custom content the channel's text beats the app template's text.
        assertEquals("channel text", sent(null, "native_share").getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unavailableChannelFails() {
        standIn.addInviteChannel("telegram", 1, true, "text", null, null);
        initSdk();
        // The channel is enabled on the backend, but no app for it is installed, so send fails
        // with this exact message.
        assertEquals("Invite Channel `telegram' is not available on device.",
                refused((ok, failed) -> Invites.send(null, "telegram", ok, ok, failed)).getMessage());
    }

    @Test
    public void manualLinkUploadsImageParam() {
        Invites.setReferralDataListener(referrals::add);
        initSdk();
        final Bitmap image = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        final String url = value((ok, failed) -> Invites.createLink(new HashMap<>(Collections.singletonMap("$image", image)), ok, failed));
        // Opening the link as a new user returns the link parameters, where the Bitmap under
        // "$image" is replaced by a URL.
        final String imageUrl = openAsNewUser(url).getLinkParams().get("$image");
        assertTrue(imageUrl.startsWith(standIn.endpoint()));
        // The downloaded bytes must equal the encoding of the same Bitmap, proving the image was
        // uploaded unchanged.
        assertArrayEquals(ImageEncoder.encode(image), new ImageDownloader().download(imageUrl));
    }
}
