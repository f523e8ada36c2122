/*
 * Turns a friend list into a single hash, used both as a request parameter and to tell whether the
 * list differs from the one recorded for a user. Both methods hash the same id list from
 * InternalAccess.idList, so their results can be compared.
 */
package im.getsocial.sdk.communities.impl.friends;

import im.getsocial.sdk.base.state.request.RequestData;
import im.getsocial.sdk.communities.InternalAccess;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.PrivateUserHasher;
import im.getsocial.sdk.communities.impl.util.HashUtil;

import java.util.HashMap;
import java.util.Map;

public final class FriendListHelper {

  private FriendListHelper() {
  }

  public static RequestData hashRequest(UserIdList friends) {
    String friendlistHash = HashUtil.hash(InternalAccess.idList(friends));
    RequestData requestData = new RequestData();
    Map<String, String> parameters = new HashMap<>();
    parameters.put("friendlist-hash", friendlistHash);
    requestData.parameters = parameters;
    return requestData;
  }

  // Compares the hash of the given friend list with the one stored for the user.
  public static boolean hasChanged(UserIdList friends, PrivateUser user) {
    String previousHash = PrivateUserHasher.friendsHash(user);
    // Letter case is ignored in the comparison, and a null stored hash never matches, so a user
    // without one always counts as changed.
    return !HashUtil.hash(InternalAccess.idList(friends)).equalsIgnoreCase(previousHash);
  }
}
