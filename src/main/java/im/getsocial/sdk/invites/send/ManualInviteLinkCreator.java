/*
 * Creates an invite link for the "manual" channel from caller link params and returns its URL. If
 * the params carry image bytes, they are first uploaded as a landing-page image and replaced by
 * the upload reference. All of this runs inside request, which routes the result or error to the
 * callbacks.
 */
package im.getsocial.sdk.invites.send;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.ApiRequest;
import im.getsocial.sdk.internal.core.usecase.ApiComponent;
import im.getsocial.sdk.internal.media.model.ImageReference;
import im.getsocial.sdk.internal.media.model.MediaFile;
import im.getsocial.sdk.internal.media.model.UploadScope;
import im.getsocial.sdk.internal.media.transfer.UploadRequestBuilder;
import im.getsocial.sdk.invites.internal.model.InviteLinkResult;
import im.getsocial.sdk.invites.internal.util.InviteUtils;

import java.util.Map;

public class ManualInviteLinkCreator extends ApiComponent {

    public final void create(final Map<String, Object> linkParams,
        final Callback<String> onLinkCreated,
        final FailureCallback onFailure) {
        request(
            () -> createLink(linkParams),
            onLinkCreated,
            onFailure
        );
    }

    private ApiRequest createLink(final Map<String, Object> linkParams) {
        // The upload step is skipped when fromBytes gives null.
        MediaFile paramsMediaFile = MediaFile.fromBytes(InviteUtils.getImageBytes(linkParams));
        if (paramsMediaFile != null) {
            ImageReference imageReference = new UploadRequestBuilder().build(paramsMediaFile, UploadScope.CUSTOM_LANDING_PAGE_IMAGE);
            InviteUtils.putImage(linkParams, imageReference);
        }
        // map narrows the link result to its URL string, matching the Callback<String> passed to
        // create.
        return api().createInviteLink("manual", linkParams).map(
            InviteLinkResult::getUrl
        );
    }
}
