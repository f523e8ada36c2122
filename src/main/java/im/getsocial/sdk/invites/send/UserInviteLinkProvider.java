/*
 * Creates an invite link for a user with a name and tags via createUserInviteLink, reporting
 * completion or failure through request.
 */
package im.getsocial.sdk.invites.send;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.ApiCall;
import im.getsocial.sdk.internal.core.usecase.ApiComponent;

import java.util.HashMap;
import java.util.Map;

public class UserInviteLinkProvider extends ApiComponent {

    public final void create(UserId userId,
        String name,
        Map<String, String> tags,
        final CompletionCallback onLinkCreated,
        final FailureCallback onFailure) {
        request(
            () -> fetch(userId, name, tags),
            onLinkCreated,
            onFailure
        );
    }

    private ApiCall fetch(final UserId userId, final String name, final Map<String, String> tags) {
        // Null tags are replaced with an empty HashMap, so the API call never gets a null tag map.
        return api().createUserInviteLink(userId, name, tags != null ? tags : new HashMap<String, String>());
    }
}
