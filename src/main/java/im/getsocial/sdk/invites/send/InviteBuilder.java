/*
 * Builds an Invite for a given channel and delivers it through callbacks. build checks
 * initialization, then defers createInvite through whenInitialized. createInvite combines the
 * caller's text, subject and media with the channel template and the invite settings. It uploads
 * attached image and video bytes and any link-params image, requests an invite link with the link
 * params, and fills placeholders in the text and subject using the app id, the user's display name
 * and the link URL. The link-request failure and the final success both reach the caller through
 * run.
 */
package im.getsocial.sdk.invites.send;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.base.state.user.CurrentUserProvider;
import im.getsocial.sdk.internal.ApiRequest;
import im.getsocial.sdk.internal.images.ImageEncoder;
import im.getsocial.sdk.internal.core.AppSettings;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.usecase.ApiComponent;
import im.getsocial.sdk.internal.media.model.ImageReference;
import im.getsocial.sdk.internal.media.model.MediaContent;
import im.getsocial.sdk.internal.media.model.MediaFile;
import im.getsocial.sdk.internal.model.MediaType;
import im.getsocial.sdk.internal.media.model.UploadScope;
import im.getsocial.sdk.internal.media.transfer.ImageDownloader;
import im.getsocial.sdk.internal.media.transfer.UploadRequestBuilder;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.InviteTemplates;
import im.getsocial.sdk.invites.LinkParams;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.LocalizableTexts;
import im.getsocial.sdk.invites.internal.manager.InviteManager;
import im.getsocial.sdk.invites.internal.model.InviteConfig;
import im.getsocial.sdk.invites.internal.model.InviteLinkResult;
import im.getsocial.sdk.invites.internal.model.InviteTemplate;
import im.getsocial.sdk.invites.internal.operations.TemplateMerger;
import im.getsocial.sdk.invites.internal.util.InviteUtils;
import im.getsocial.sdk.media.MediaAttachments;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class InviteBuilder extends ApiComponent {
    /**
     * Provides the invite config, which holds the channel list (for templates) and the settings
     * merged into every template.
     */
    @Inject
    InviteManager inviteManager;

    @Inject
    AppSettings appSettings;

    @Inject
    CurrentUserProvider currentUserProvider;

    public final void build(final InviteContent content,
        final String channelId,
        final Callback<Invite> onInviteCreated,
        final FailureCallback onFailure) {

        // When not initialized, only the SDK_NOT_INITIALIZED failure is reported and no link is
        // requested; otherwise the whole build waits in whenInitialized.
        if (!isInitialized()) {
            run(() -> failNotInitialized(onFailure));

            return;
        }
        whenInitialized(() -> createInvite(content, channelId, onFailure, onInviteCreated));
    }

    private static void failNotInitialized(final FailureCallback onFailure) {
        onFailure.onFailure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not send invite before sdk is initialized"));
    }


    private void createInvite(InviteContent inviteContent, String channelId, FailureCallback onFailure, Callback<Invite> onInviteCreated) {
        // Stays null when content is null, which skips all link-param and upload handling below
        // and sends null params to createInviteLink.
        Map<String, Object> linkParams = null;
        if (inviteContent != null) {
            linkParams = inviteContent.getLinkParams();
        }
        final InviteConfig inviteConfig = inviteManager.getConfig();
        // Holds only the caller's values and is the last argument to TemplateMerger.merge,
        // alongside the channel template and the settings.
        InviteTemplate inviteContentToUse = new InviteTemplate();

        if (inviteContent != null) {
            inviteContentToUse.text = LocalizableTexts.of(inviteContent.getText());
            inviteContentToUse.subject = LocalizableTexts.of(inviteContent.getSubject());

            // Both image and video URLs are copied, but attachment bytes go to imageBytes or
            // videoBytes by file type only; a file of any other type contributes no bytes.
            MediaContent mediaAttachment = MediaAttachments.resolve(inviteContent.getMediaAttachment());
            if (mediaAttachment != null) {
                inviteContentToUse.imageUrl = mediaAttachment.getUrl(MediaType.IMAGE);
                inviteContentToUse.videoUrl = mediaAttachment.getUrl(MediaType.VIDEO);
                MediaFile mediaAttachmentFile = mediaAttachment.getAttachment();
                if (mediaAttachmentFile != null) {
                    if (mediaAttachmentFile.getType() == MediaType.IMAGE) {
                        inviteContentToUse.imageBytes = mediaAttachmentFile.getBytes();
                    } else if (mediaAttachmentFile.getType() == MediaType.VIDEO) {
                        inviteContentToUse.videoBytes = mediaAttachmentFile.getBytes();
                    }
                }
            }
        }

        if (linkParams != null) {
            // A Bitmap under "$image" is replaced in the map by its encoded form before
            // getImageBytes reads the params image.
            Object image = linkParams.get("$image");
            if (image instanceof Bitmap) {
                linkParams.put("$image", ImageEncoder.encode((Bitmap) image));
            }
            byte[] paramsImage = InviteUtils.getImageBytes(linkParams);
            byte[] videoBytes = inviteContentToUse.videoBytes;
            byte[] imageBytes = inviteContentToUse.imageBytes;
            // Arrays.equals is true when both are null, but then neither upload branch runs.
            // Example: the same bytes in the params and the attachment make sameImage true, so 106
            // skips a separate upload and 118 reuses the params upload, one upload instead of two.
            boolean sameImage = Arrays.equals(paramsImage, imageBytes);
            if (imageBytes != null && !sameImage) {
                InviteUtils.setUploadedMedia(inviteContentToUse,
                    new UploadRequestBuilder().build(MediaFile.fromBytes(imageBytes), UploadScope.CUSTOM_INVITE_IMAGE));
            }
            // Every upload in this block happens only when link params exist; with null params,
            // attached bytes stay in the template un-uploaded.
            if (videoBytes != null) {
                InviteUtils.setUploadedMedia(inviteContentToUse,
                    new UploadRequestBuilder().build(MediaFile.fromBytes(videoBytes), UploadScope.CUSTOM_INVITE_VIDEO));
            }
            if (paramsImage != null) {
                ImageReference paramsImageReference = new UploadRequestBuilder()
                    .build(MediaFile.fromBytes(paramsImage), UploadScope.CUSTOM_INVITE_IMAGE);
                // The params image entry is replaced with the uploaded reference before the params
                // go to createInviteLink.
                InviteUtils.putImage(linkParams, paramsImageReference);
                if (sameImage) {
                    InviteUtils.setUploadedMedia(inviteContentToUse, paramsImageReference);
                }
            }
        }

        // The "manual" channel gets an empty template and skips the channel lookup in the config;
        // any other id uses that channel's template.
        final InviteTemplate inviteTemplate = "manual".equals(channelId) ? new InviteTemplate() : InviteTemplates.forChannel(inviteConfig.getChannel(channelId));
        InviteTemplate content = TemplateMerger.merge(inviteConfig.getSettings(), inviteTemplate, inviteContentToUse);

        /* Create invite link and populate its template */
        final ApiRequest response = api().createInviteLink(channelId, linkParams);
        // On a failed link request the error goes to onFailure via run, and no invite is built or
        // returned.
        if (!response.isSuccess()) {
            run(() -> failWith(onFailure, response));

            return;
        }

        InviteLinkResult inviteLinkResult = (InviteLinkResult) response.getResult();
        // The display name is used both for placeholder filling and as the invite's user name.
        String userName = currentUserProvider.currentUser().getDisplayName();

        // The image is downloaded only if there is a URL, no bytes yet, and the content is not
        // hosted; the downloaded bytes are decoded into the invite's Bitmap further down.
        if (content.imageUrl != null
            && content.imageBytes == null
            && !content.isHosted()) {
            ImageDownloader downloader = new ImageDownloader();
            content.imageBytes = downloader.download(content.imageUrl);
        }

        String referralUrl = inviteLinkResult.getUrl();
        // String form of the link params, used as the placeholder values.
        Map<String, String> linkParamsToUse = LinkParams.getStringValues(linkParams);

        // Text and subject are replaced by their placeholder-filled strings, wrapped again as
        // LocalizableText.
        content.text = LocalizableTexts.of(resolveText(content.text, linkParamsToUse, appSettings.getAppId(), userName, referralUrl));
        content.subject = LocalizableTexts.of(resolveText(content.subject, linkParamsToUse, appSettings.getAppId(), userName, referralUrl));

        final Invite invite = new Invite();
        invite.setUserName(userName);
        invite.setReferralUrl(referralUrl);
        invite.setInviteToken(inviteLinkResult.getToken());
        // Only entries with String values are copied into the invite's params; entries holding any
        // other type are left out.
        if (linkParams != null) {
            Map<String, String> linkParamsMap = new HashMap<>();
            for (String key : linkParams.keySet()) {
                if (linkParams.get(key) instanceof String) {
                    linkParamsMap.put(key, (String) linkParams.get(key));
                }
            }
            invite.setLinkParams(linkParamsMap);
        }
        invite.setImageUrl(content.imageUrl);
        invite.setGifUrl(content.gifUrl);
        invite.setVideoUrl(content.videoUrl);

        if (content.subject != null) {
            invite.setSubject(content.subject.getLocalisedString());
        }

        if (content.text != null) {
            invite.setText(content.text.getLocalisedString());
        }

        // Empty arrays are skipped. BitmapFactory.decodeByteArray returns null for undecodable
        // bytes, so the invite image can still end up null.
        if (content.imageBytes != null && content.imageBytes.length > 0) {
            invite.setImage(BitmapFactory.decodeByteArray(content.imageBytes, 0, content.imageBytes.length));
        }

        run(() -> succeed(onInviteCreated, invite));
    }

    private static void failWith(final FailureCallback onFailure, final ApiRequest response) {
        onFailure.onFailure(response.getError());
    }

    private static void succeed(final Callback<Invite> onInviteCreated, final Invite invite) {
        onInviteCreated.onSuccess(invite);
    }

    /**
     * Returns "" for a null text; otherwise it fills placeholders in the localized string from the
     * app id, user name, referral URL and params, with the final flag set to false.
     */
    private static String resolveText(final LocalizableText text,
        final Map<String, String> params,
        String appId,
        String userName,
        final String referralUrl) {
        if (text == null) {
            return "";
        }

        return InviteUtils.fillPlaceholders(
            text.getLocalisedString(),
            appId,
            userName,
            referralUrl,
            params,
            false
        );
    }
}
