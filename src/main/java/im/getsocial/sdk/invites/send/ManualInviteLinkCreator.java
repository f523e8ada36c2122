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

    public final void create(final Map<String, Object> referralData,
        final Callback<String> onLinkCreated,
        final FailureCallback onFailure) {
        request(
            () -> createLink(referralData),
            onLinkCreated,
            onFailure
        );
    }

    private ApiRequest createLink(final Map referralData) {
        MediaFile paramsMediaFile = MediaFile.fromBytes(InviteUtils.getImageBytes(referralData));
        if (paramsMediaFile != null) {
            ImageReference imageReference = new UploadRequestBuilder().build(paramsMediaFile, UploadScope.CUSTOM_LANDING_PAGE_IMAGE);
            InviteUtils.putImage(referralData, imageReference);
        }
        return api().createInviteLink("manual", referralData).map(
            (ApiRequest.Mapper<InviteLinkResult, String>) InviteLinkResult::getUrl
        );
    }
}
