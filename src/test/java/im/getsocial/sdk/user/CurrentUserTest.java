/*
 * Checks the current user's refresh, detail updates and identity calls against standIn.
 * updateDetails goes through the same JSON-to-UserUpdate conversion the Unity bridge uses.
 * addIdentity folds two of the SDK call's outcomes into one value: null for success and the other
 * user for a conflict. A failure still goes through failed.
 */
package im.getsocial.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.StandInTestCase;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.UserIdListConverter;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.sdk.json.serializer.Getson;
import im.getsocial.sdk.remote.api.model.RequestData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class CurrentUserTest extends StandInTestCase {

    private static Object addIdentity(final Identity identity) {
        return value((ok, failed) -> GetSocial.getCurrentUser().addIdentity(identity, () -> ok.onSuccess(null), ok::onSuccess, failed));
    }

    /** As the bridge reads a user update from the Unity host's JSON. */
    private static void updateDetails(final String json) throws JSONException {
        final UserUpdate update = UserIdListConverter.convert(Getson.fromJson(new JSONObject(json), RequestData.class));
        done((ok, failed) -> GetSocial.getCurrentUser().updateDetails(update, ok, failed));
    }

    @Test
    public void refreshUpdateDetailsAddAndRemoveIdentity() throws JSONException {
        initSdk();
        final List<CurrentUser> changes = new ArrayList<>();
        GetSocial.addOnCurrentUserChangedListener(changes::add);
        final String userId = GetSocial.getCurrentUser().getId();
        // This changes the user only on standIn's side, so the new name reaches the SDK only
        // through refresh.
        standIn.findUser(userId).set(2, "Renamed on the dashboard");
        done(GetSocial.getCurrentUser()::refresh);
        assertEquals("Renamed on the dashboard", GetSocial.getCurrentUser().getDisplayName());

        // Keys are unquoted and strings single-quoted, which org.json's parser accepts.
        updateDetails("{displayName: 'Neo', avatarUrl: 'https://img/neo.png', publicProperties: {level: '7'}, privateProperties: {coins: '10'}}");
        final CurrentUser user = GetSocial.getCurrentUser();
        assertEquals("Neo", user.getDisplayName());
        assertEquals("https://img/neo.png", user.getAvatarUrl());
        assertEquals("7", user.getPublicProperties().get("level"));
        assertEquals("10", user.getPrivateProperties().get("coins"));
        // An empty value removes the property. displayName, left out of this update, keeps its
        // value.
        updateDetails("{publicProperties: {level: ''}}");
        assertFalse(GetSocial.getCurrentUser().getPublicProperties().containsKey("level"));
        assertEquals("Neo", GetSocial.getCurrentUser().getDisplayName());

        // null means plain success. A conflict would have given the owning user instead.
        assertNull(addIdentity(Identity.custom("game", "player-9", "token")));
        assertEquals("player-9", GetSocial.getCurrentUser().getIdentities().get("game"));
        done((ok, failed) -> GetSocial.getCurrentUser().removeIdentity("game", ok, failed));
        assertFalse(GetSocial.getCurrentUser().getIdentities().containsKey("game"));
        // The listener is awaited for five changes, one per call above: the refresh, the two
        // updates, the add and the remove. All five are for the same user.
        waitUntil(() -> changes.size() == 5);
        assertEquals(userId, changes.get(4).getId());
    }

    @Test
    public void identityOfAnotherUserReachesOnConflictAndIsNotAdded() {
        initSdk();
        addIdentity(Identity.custom("game", "player-1", "token"));
        final String owner = GetSocial.getCurrentUser().getId();
        // Resetting makes a new user, so player-1 now belongs to another user.
        done(GetSocial::resetUser);

        // The conflict gives the owner, together with the identity.
        final ConflictUser conflict = (ConflictUser) addIdentity(Identity.custom("game", "player-1", "token"));
        assertEquals(owner, conflict.getId());
        assertEquals("player-1", conflict.getIdentities().get("game"));
        final Map<String, String> identities = new HashMap<>(GetSocial.getCurrentUser().getIdentities());
        // Refresh shows the identity was not added on the API side either.
        done(GetSocial.getCurrentUser()::refresh);
        assertEquals(identities, GetSocial.getCurrentUser().getIdentities());
        assertFalse(identities.containsKey("game"));
    }

    @Test
    public void removingAnIdentityTheUserHasNotFailsAsTheApiAnswers() {
        initSdk();
        // The SDK does not skip the call; the API's 404 comes back as the error.
        assertEquals(404, refused((ok, failed) -> GetSocial.getCurrentUser().removeIdentity("facebook", ok, failed)).getErrorCode());
    }
}
