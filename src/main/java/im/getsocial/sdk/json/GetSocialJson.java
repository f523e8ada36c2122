/*
 * Bridges calls named by strings, with arguments as JSON text, to the GetSocial SDK and hands
 * results back as JSON text. callSync runs a method at once and returns its serialized result.
 * callAsync runs a method and reports either the serialized result or a serialized GetSocialError
 * through two supplied string callbacks. registerListener connects SDK listeners to one string
 * callback. Arguments are parsed with Getson into SDK types or into small @Key-annotated parameter
 * classes, and results go back through Getson.toJson using the custom converters that the static
 * block registers. toSortedJson gives a key-sorted JSON form of a serialized object.
 */
package im.getsocial.sdk.json;

import android.graphics.Bitmap;
import android.util.Base64;

import im.getsocial.sdk.Analytics;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.Communities;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.Invites;
import im.getsocial.sdk.Notifications;
import im.getsocial.sdk.PromoCodes;
import im.getsocial.sdk.UnityEvents;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AddGroupMembersQuery;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.CommunitiesAction;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.GroupsQuery;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.MemberStatus;
import im.getsocial.sdk.communities.MembersQuery;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.RemoveGroupMembersQuery;
import im.getsocial.sdk.communities.RemoveGroupsQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.Role;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UserIdListConverter;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.communities.VotesQuery;
import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.images.ImageEncoder;
import im.getsocial.sdk.internal.media.model.MediaSource;
import im.getsocial.sdk.internal.model.MediaType;
import im.getsocial.sdk.internal.unity.BitmapFactory;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUsersQuery;
import im.getsocial.sdk.json.serializer.Getson;
import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.media.MediaAttachmentConverter;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationContent.Badge;
import im.getsocial.sdk.notifications.NotificationContentConverter;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.remote.model.NotificationContentData;
import im.getsocial.sdk.promocodes.PromoCodeContent;
import im.getsocial.sdk.internal.api.errors.ExceptionMapper;
import im.getsocial.sdk.internal.api.logging.Logger;
import im.getsocial.sdk.internal.api.logging.LoggerFactory;
import im.getsocial.sdk.remote.api.model.RequestData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused", "WeakerAccess", "CodeBlock2Expr", "TryFinallyCanBeTryWithResources", "SameParameterValue", "ThrowableResultOfMethodCallIgnored", "Convert2MethodRef", "Anonymous2MethodRef"})
public class GetSocialJson {
    // Shared logger for the bridge: debug lines for unknown methods and failed calls, each async
    // response text at info level, and the exception behind a failed async call.
    private final static Logger log = LoggerFactory.getLogger("JSON");

    //returns string representing json object or null
    public static String callSync(final String methodName, final String callData) {
        // Each case sets result, and SDK calls that return nothing set it to null. Serialization
        // then happens once after the switch, so adding a case only means computing a value.
        try {
            final Object result;
            switch (methodName) {
                case "Analytics.trackPurchase":
                    // Parsed with new JSONObject directly rather than through parse, so callData
                    // must be a JSON object; the text null makes JSONObject throw instead of
                    // giving null.
                    result = Analytics.trackPurchaseEvent(Getson.fromJson(new JSONObject(callData), PurchaseData.class));
                    break;
                case "GetSocial.getCurrentUser":
                    result = GetSocial.getCurrentUser();
                    break;
                case "GetSocial.handleAction":
                    // parse returns null for the text null, and that null is handed to
                    // GetSocial.handle as is.
                    GetSocial.handle(parse(callData, Action.class));
                    result = null;
                    break;
                case "GetSocial.getLanguage":
                    result = GetSocial.getLanguage();
                    break;
                case "GetSocial.isInitialized":
                    result = GetSocial.isInitialized();
                    break;
                case "GetSocial.setLanguage":
                    // callData is passed as raw text, not parsed as JSON. The same holds for init,
                    // removeOnUserChangedListener and the other cases that pass callData straight
                    // to the SDK.
                    result = GetSocial.setLanguage(callData);
                    break;
                case "GetSocial.handleOnStartUnityEvent":
                    UnityEvents.handleOnStart();
                    result = null;
                    break;
                case "GetSocial.removeOnCurrentUserChangedListener":
                    GetSocial.removeOnUserChangedListener(callData);
                    result = null;
                    break;
                case "GetSocial.init":
                    GetSocial.init(callData);
                    result = null;
                    break;
                case "GetSocial.isTestDevice":
                    result = GetSocial.Device.isTestDevice();
                    break;
                case "GetSocial.getDeviceId":
                    result = GetSocial.Device.getIdentifier();
                    break;
                case "Analytics.trackCustomEvent": {
                    // Expects an object with eventName and eventData keys, mapped by the @Key
                    // names in TrackCustomEventParams.
                    final TrackCustomEventParams params = Getson.fromJson(new JSONObject(callData), TrackCustomEventParams.class);
                    result = Analytics.trackCustomEvent(params.eventName, params.eventData);
                    break;
                }
                case "Invites.registerPlugin":
                    // Answers false without calling the SDK, so the caller always gets the
                    // serialized false.
                    result = false;
                    break;
                case "Notifications.registerDevice":
                    Notifications.registerDevice();
                    result = null;
                    break;
                default:
                    // Unknown names do not throw here; the call is only logged and result stays
                    // null. callAsync, by contrast, reports unknown names as a failure.
                    log.debug("Unknown method " + methodName + " {" + callData + "}");
                    result = null;
                    break;
            }

            // The null check covers a serializer result of null, so Java null is returned rather
            // than calling toString on it.
            final Object json = Getson.toJson(result);
            return json == null ? null : json.toString();
        } catch (final Throwable t) {
            // Any failure, including a checked JSONException from parsing, reaches the caller
            // unchanged; rethrow lets it pass without a throws clause.
            throw rethrow(t);
        }
    }

    public static void callAsync(final String methodName, final String callData, final Callback<String> sender, final Callback<String> errorSender) {
        // Receives both SDK failures and the exceptions caught at the end of this method. Each one
        // becomes GetSocialError JSON text for errorSender.
        final FailureCallback failureCallback = new FailureCallback() {
            @Override
            public void onFailure(final GetSocialError getSocialError) {
                sendError(errorSender, getSocialError);
            }
        };

        try {
            // Raw type, so one instance can go to SDK methods whose callbacks expect different
            // result types. Every value, including the nulls from sendSuccess, passes through
            // sendResult and reaches sender as JSON text or null.
            final Callback resultCallback = new Callback() {
                @Override
                public void onSuccess(Object result) {
                    sendResult(sender, result);
                }
            };
            // Fetched once before dispatch, so it is read for every method name. The CurrentUser
            // cases check it for null and report SDK_NOT_INITIALIZED through failureCallback
            // rather than throwing.
            final CurrentUser currentUser = GetSocial.getCurrentUser();
            switch (methodName) {
                case "GetSocial.initWithIdentity":
                    // Arguments are parsed before the SDK is called, so malformed callData throws
                    // here. The catch below then reports it and the SDK is never contacted; this
                    // holds for every case that uses parse or parsePagingQuery.
                    GetSocial.init(parse(callData, Identity.class), () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "GetSocial.switchUser":
                    GetSocial.switchUser(parse(callData, Identity.class), () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "GetSocial.resetUser":
                    GetSocial.resetUser(() -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "GetSocial.resetUserWithoutInit":
                    GetSocial.reset(() -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "CurrentUser.refresh":
                    if (currentUser != null) {
                        currentUser.refresh(() -> sendSuccess(resultCallback), failureCallback);
                    } else {
                        failNoCurrentUser(failureCallback);
                    }
                    break;
                case "CurrentUser.updateDetails":
                    if (currentUser != null) {
                        currentUser.updateDetails(parse(callData, UserUpdate.class), () -> sendSuccess(resultCallback), failureCallback);
                    } else {
                        failNoCurrentUser(failureCallback);
                    }
                    break;
                case "CurrentUser.addIdentity":
                    if (currentUser != null) {
                        // Two non-error outcomes share sender: a plain success sends null, and a
                        // conflict sends the serialized ConflictUser. The receiver tells them
                        // apart by the payload.
                        currentUser.addIdentity(parse(callData, Identity.class), () -> sendNullResult(resultCallback),
                                conflictUser -> sendConflictUser(resultCallback, conflictUser), failureCallback);

                    } else {
                        failNoCurrentUser(failureCallback);
                    }
                    break;
                case "CurrentUser.removeIdentity":
                    if (currentUser != null) {
                        currentUser.removeIdentity(callData, () -> sendSuccess(resultCallback), failureCallback);
                    } else {
                        failNoCurrentUser(failureCallback);
                    }
                    break;
                case "Communities.getActivity":
                    // The id is the raw callData text, not JSON. getTopic, getGroup,
                    // PromoCodes.get and PromoCodes.claim work the same way.
                    Communities.getActivity(callData, resultCallback, failureCallback);
                    break;
                case "Communities.getActivities":
                    // parsePagingQuery expects the query fields nested under a query key next to
                    // limit and next, not at the top level.
                    Communities.getActivities(parsePagingQuery(callData, ActivitiesQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.postActivity":
                    // Variables declared in one case stay in scope for the whole switch, so each
                    // case gives its parameter object its own name.
                    final PostActivityParams params = parse(callData, PostActivityParams.class);
                    Communities.postActivity(params.content, params.target, resultCallback, failureCallback);
                    break;
                case "Communities.updateActivity":
                    final UpdateActivityParams updateActivityParams = parse(callData, UpdateActivityParams.class);
                    Communities.updateActivity(updateActivityParams.target, updateActivityParams.content, resultCallback, failureCallback);
                    break;
                case "Communities.removeActivities":
                    Communities.removeActivities(parse(callData, RemoveActivitiesQuery.class), () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Communities.getReactions":
                    Communities.getReactions(parsePagingQuery(callData, ReactionsQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.addReaction":
                    // Declared here without final and reassigned by setReaction and
                    // removeReaction. Each of those cases must assign it before use, because
                    // jumping straight to them skips this initialization.
                    ReactionParams reactionParams = parse(callData, ReactionParams.class);
                    Communities.addReaction(reactionParams.reaction, reactionParams.activityId, () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Communities.setReaction":
                    reactionParams = parse(callData, ReactionParams.class);
                    Communities.setReaction(reactionParams.reaction, reactionParams.activityId, () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Communities.removeReaction":
                    reactionParams = parse(callData, ReactionParams.class);
                    Communities.removeReaction(reactionParams.reaction, reactionParams.activityId, () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Communities.getVotes":
                    Communities.getVotes(parsePagingQuery(callData, VotesQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.addVotes":
                    final VotesParams addVotesParams = parse(callData, VotesParams.class);
                    // pollOptionIds is a Set, so duplicate option ids collapse to one before
                    // reaching the SDK.
                    Communities.addVotes(addVotesParams.pollOptionIds, addVotesParams.activityId, () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Communities.setVotes":
                    final VotesParams setVotesParams = parse(callData, VotesParams.class);
                    Communities.setVotes(setVotesParams.pollOptionIds, setVotesParams.activityId, () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Communities.removeVotes":
                    final VotesParams removeVotesParams = parse(callData, VotesParams.class);
                    Communities.removeVotes(removeVotesParams.pollOptionIds, removeVotesParams.activityId, () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Communities.getAnnouncements":
                    Communities.getAnnouncements(parse(callData, AnnouncementsQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getTags":
                    Communities.getTags(parse(callData, TagsQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.reportActivity":
                    final ReportActivityParams reportActivityParams = parse(callData, ReportActivityParams.class);
                    Communities.reportActivity(reportActivityParams.activityId, reportActivityParams.reason, reportActivityParams.explanation, () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Communities.addFriends":
                    Communities.addFriends(parse(callData, UserIdList.class), resultCallback, failureCallback);
                    break;
                case "Communities.removeFriends":
                    Communities.removeFriends(parse(callData, UserIdList.class), resultCallback, failureCallback);
                    break;
                case "Communities.getFriends":
                    Communities.getFriends(parsePagingQuery(callData, FriendsQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getFriendsCount":
                    // Count variants read the query fields at the top level through parse, while
                    // list variants expect them nested under query in the paging wrapper.
                    Communities.getFriendsCount(parse(callData, FriendsQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getSuggestedFriends":
                    JSONObject json = new JSONObject(callData);
                    // Built by hand because SimplePagingQuery has no inner query: only limit and
                    // next are read from the top level, and optInt gives 0 for a missing limit.
                    // For {"limit":10,"next":"null"} the query gets limit 10 and next "".
                    SimplePagingQuery query = SimplePagingQuery.simple(json.optInt("limit"));
                    String next = json.optString("next", "");
                    // A cursor that arrives as the text null, in any letter case, means no cursor
                    // and becomes the empty string, matching parsePagingQuery.
                    next = "null".equalsIgnoreCase(next) ? "" : next;
                    query.next(next);
                    Communities.getSuggestedFriends(query, resultCallback, failureCallback);
                    break;
                case "Communities.areFriends":
                    Communities.areFriends(parse(callData, UserIdList.class), resultCallback, failureCallback);
                    break;
                case "Communities.setFriends":
                    Communities.setFriends(parse(callData, UserIdList.class), resultCallback, failureCallback);
                    break;
                case "Communities.isFriend":
                    Communities.isFriend(parse(callData, UserId.class), resultCallback, failureCallback);
                    break;
                case "Communities.isFollowing":
                    final IsFollowingParams isFollowingParams = parse(callData, IsFollowingParams.class);
                    Communities.isFollowing(isFollowingParams.userId, isFollowingParams.query, resultCallback, failureCallback);
                    break;
                case "Communities.getUsers":
                    Communities.getUsers(parsePagingQuery(callData, UsersQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getUsersByIds":
                    // Same SDK method name as getUsers above, chosen by argument type: a
                    // UserIdList here, a paging query there.
                    Communities.getUsers(parse(callData, UserIdList.class), resultCallback, failureCallback);
                    break;
                case "Communities.getUserById":
                    Communities.getUser(parse(callData, UserId.class), resultCallback, failureCallback);
                    break;
                case "Communities.getUsersCount":
                    Communities.getUsersCount(parse(callData, UsersQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getTopics":
                    Communities.getTopics(parsePagingQuery(callData, TopicsQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getTopic":
                    Communities.getTopic(callData, resultCallback, failureCallback);
                    break;
                case "Communities.getTopicsCount":
                    Communities.getTopicsCount(parse(callData, TopicsQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.follow":
                    Communities.follow(parse(callData, FollowQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.unfollow":
                    Communities.unfollow(parse(callData, FollowQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getFollowers":
                    Communities.getFollowers(parsePagingQuery(callData, FollowersQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getFollowersCount":
                    Communities.getFollowersCount(parse(callData, FollowersQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.createGroup":
                    Communities.createGroup(parse(callData, GroupContent.class), resultCallback, failureCallback);
                    break;
                case "Communities.updateGroup":
                    final UpdateGroupParams updateGroupParams = parse(callData, UpdateGroupParams.class);
                    Communities.updateGroup(updateGroupParams.groupId, updateGroupParams.content, resultCallback, failureCallback);
                    break;
                case "Communities.removeGroups":
                    // Unlike the other cases, callData here is a bare JSON array of group ids,
                    // such as ["g1","g2"], copied into a list in order. An empty array gives an
                    // empty list.
                    final JSONArray array = new JSONArray(callData);
                    final List<String> groupIds = new ArrayList<>();

                    for (int i = 0; i < array.length(); ++i) {
                        groupIds.add(array.getString(i));
                    }

                    Communities.removeGroups(RemoveGroupsQuery.groups(groupIds), () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Communities.getGroupMembers":
                    Communities.getGroupMembers(parsePagingQuery(callData, MembersQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getGroups":
                    Communities.getGroups(parsePagingQuery(callData, GroupsQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getGroupsCount":
                    Communities.getGroupsCount(parse(callData, GroupsQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getGroup":
                    Communities.getGroup(callData, resultCallback, failureCallback);
                    break;
                case "Communities.updateGroupMembers":
                    Communities.updateGroupMembers(parse(callData, UpdateGroupMembersQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.addGroupMembers":
                    Communities.addGroupMembers(parse(callData, AddGroupMembersQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.removeGroupMembers":
                    // Reports success as null, while addGroupMembers and updateGroupMembers
                    // forward the SDK's result.
                    Communities.removeGroupMembers(parse(callData, RemoveGroupMembersQuery.class), () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Communities.areGroupMembers":
                    final AreGroupMembersParams areGroupMembersParams = parse(callData, AreGroupMembersParams.class);
                    Communities.areGroupMembers(areGroupMembersParams.groupId, areGroupMembersParams.userIdList, resultCallback, failureCallback);
                    break;
                case "Communities.sendChatMessage":
                    final SendChatMessageParams sendChatMessageParams = parse(callData, SendChatMessageParams.class);
                    Communities.sendChatMessage(sendChatMessageParams.content, sendChatMessageParams.target, resultCallback, failureCallback);
                    break;
                case "Communities.getChatMessages":
                    Communities.getChatMessages(parse(callData, ChatMessagesPagingQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getChats":
                    // Here Getson builds the SimplePagingQuery from top-level fields, unlike the
                    // hand-built query for getSuggestedFriends.
                    Communities.getChats(parse(callData, SimplePagingQuery.class), resultCallback, failureCallback);
                    break;
                case "Communities.getChat":
                    Communities.getChat(parse(callData, ChatId.class), resultCallback, failureCallback);
                    break;
                case "Invites.getAvailableChannels":
                    Invites.getAvailableChannels(resultCallback, failureCallback);
                    break;
                case "Invites.send":
                    final SendInviteParams sendInviteParams = parse(callData, SendInviteParams.class);
                    // content may be null. Decoding is then skipped and null goes on to the SDK.
                    if (sendInviteParams.content != null) {
                        // Turns a Base64 $image link parameter into a Bitmap before sending; URLs
                        // and empty strings are left as they are.
                        decodeImageParam(sendInviteParams.content.getLinkParams());
                    }
                    // Success and cancellation both arrive through sender: success as a null
                    // result, cancellation as the serialized string cancel.
                    Invites.send(sendInviteParams.content, sendInviteParams.channelId, () -> sendEmptyResult(resultCallback),
                            () -> sendCancel(resultCallback), failureCallback);
                    break;
                case "Invites.create":
                    final InviteContent inviteContent = parse(callData, InviteContent.class);
                    // parse returns null for the text null, and decodeImageParam returns at once
                    // on a null map, so no separate guard is needed.
                    decodeImageParam(inviteContent == null ? null : inviteContent.getLinkParams());
                    Invites.create(inviteContent, resultCallback, failureCallback);
                    break;
                case "Invites.createLink":
                    // createLink takes a plain map rather than a typed object. parseParams adds a
                    // decoded $image Bitmap when $image64 is present.
                    Invites.createLink(parseParams(callData), resultCallback, failureCallback);
                    break;
                case "Invites.getReferredUsers":
                    Invites.getReferredUsers(parsePagingQuery(callData, ReferralUsersQuery.class), resultCallback, failureCallback);
                    break;
                case "Invites.getReferrerUsers":
                    Invites.getReferrerUsers(parsePagingQuery(callData, ReferralUsersQuery.class), resultCallback, failureCallback);
                    break;
                case "Invites.setReferrer":
                    final SetReferrerParams invitesSetReferrerParams = parse(callData, SetReferrerParams.class);
                    Invites.setReferrer(invitesSetReferrerParams.userId, invitesSetReferrerParams.eventName, invitesSetReferrerParams.customData, () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "PromoCodes.create":
                    PromoCodes.create(parse(callData, PromoCodeContent.class), resultCallback, failureCallback);
                    break;
                case "PromoCodes.get":
                    PromoCodes.get(callData, resultCallback, failureCallback);
                    break;
                case "PromoCodes.claim":
                    PromoCodes.claim(callData, resultCallback, failureCallback);
                    break;
                case "Notifications.get":
                    Notifications.get(parsePagingQuery(callData, NotificationsQuery.class), resultCallback, failureCallback);
                    break;
                case "Notifications.count":
                    Notifications.getCount(parse(callData, NotificationsQuery.class), resultCallback, failureCallback);
                    break;
                case "Notifications.setStatus":
                    final SetNotificationStatusParams setNotificationStatusParams = parse(callData, SetNotificationStatusParams.class);
                    Notifications.setStatus(setNotificationStatusParams.status, setNotificationStatusParams.notificationIds, () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Notifications.setEnabled":
                    // Boolean.parseBoolean gives true only for the text true in any letter case;
                    // anything else, null included, disables.
                    Notifications.setPushNotificationsEnabled(Boolean.parseBoolean(callData), () -> sendSuccess(resultCallback), failureCallback);
                    break;
                case "Notifications.areEnabled":
                    Notifications.arePushNotificationsEnabled(resultCallback, failureCallback);
                    break;
                case "Notifications.send":
                    final SendNotificationParams sendNotificationParams = parse(callData, SendNotificationParams.class);
                    Notifications.send(sendNotificationParams.content, sendNotificationParams.target, () -> sendSuccess(resultCallback), failureCallback);
                    break;
                default:
                    // Thrown inside the try, so the catch below reports it through
                    // failureCallback. An unknown name therefore reaches errorSender, not the
                    // caller.
                    throw new RuntimeException("Unsupported method: " + methodName + ", body: " + callData);
            }
        } catch (final Exception e) {
            // Only Exception is caught, so Errors still propagate. The failed call is logged, and
            // ExceptionMapper turns the exception into a GetSocialError delivered to errorSender.
            log.debug("Call failed: " + methodName + ", body: " + callData);
            log.error(e);
            failureCallback.onFailure(ExceptionMapper.map(e));
        }
    }

    public static String registerListener(final String methodName, final Callback<String> sender) {
        // Each case hands sender to an SDK listener that converts its payload to text first.
        switch (methodName) {
            case "GetSocial.addOnInitializedListener": {
                // There is no payload; an empty string just signals that initialization happened.
                GetSocial.addOnInitializeListener(() -> sendEmptyString(sender));
                break;
            }
            case "GetSocial.addOnCurrentUserChangedListener": {
                // The only case that returns a value, the string given back by the SDK
                // registration. Every other case, the unknown ones included, returns null.
                return GetSocial.addOnCurrentUserChangedListener(currentUser -> sendCurrentUser(sender, currentUser));
            }
            case "Notifications.setOnNotificationReceivedListener": {
                Notifications.setOnNotificationReceivedListener(notification -> sendNotification(sender, notification));
                break;
            }
            case "Notifications.setOnNotificationClickedListener": {
                // The notification and its context are wrapped in NotificationClickParams so that
                // both reach sender in one JSON object.
                Notifications.setOnNotificationClickedListener((notification, context) -> sendNotificationClick(sender, notification, context));
                break;
            }
            case "Notifications.setOnTokenReceivedListener": {
                // The token is sent as raw text and does not go through Getson like the other
                // listener payloads.
                Notifications.setOnTokenReceivedListener(token -> sender.onSuccess(token));
                break;
            }
            case "Invites.setOnReferralDataReceivedListener": {
                Invites.setReferralDataListener(referralData -> sendReferralData(sender, referralData));
                break;
            }
            default:
                // Unknown names are only logged; nothing is registered.
                log.debug("Unknown method " + methodName);
                break;
        }

        return null;
    }

    private static Map<String, Object> parseParams(String json) {
        // Returns null for null or the text null. Otherwise it copies each top-level key into a
        // new map, with values kept as org.json objects, so nested objects stay JSONObject.
        try {
            if (json == null || json.equals("null")) {
                return null;
            }

            final JSONObject jsonObject = new JSONObject(json);
            final Map<String, Object> result = new HashMap<>();

            final Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                // A $image64 key is decoded into a Bitmap stored under $image, and the $image64
                // entry is still copied by the put below. If the JSON also has an $image key, both
                // write the same map key and the one the iterator visits later wins. A null decode
                // adds nothing.
                if (key.equals("$image64")) {
                    final Bitmap bitmap = BitmapFactory.decodeBase64(jsonObject.getString(key));
                    if (bitmap != null) {
                        result.put("$image", bitmap);
                    }
                }
                result.put(key, jsonObject.get(key));
            }
            return result;
        } catch (final Throwable t) {
            // Malformed JSON or a decode failure propagates unchanged through rethrow.
            throw rethrow(t);
        }
    }

    private static void failNoCurrentUser(final FailureCallback onFailure) {
        // Reports a missing current user as SDK_NOT_INITIALIZED through the caller's failure path,
        // so a null CurrentUser never throws.
        onFailure.onFailure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not use the current user before SDK is initialized"));
    }

    private static void sendEmptyResult(final Callback sender) {
        // Same effect as sendNullResult and sendSuccess: each passes null, which resultCallback
        // then hands to sendResult for serialization.
        sender.onSuccess(null);
    }

    private static void sendCancel(final Callback sender) {
        // The literal cancel is the only marker of cancellation. Through resultCallback it is
        // serialized like any other result.
        sender.onSuccess("cancel");
    }

    private static void sendError(final Callback<String> sender, final GetSocialError error) {
        // Error JSON is delivered through onSuccess of the separate error callback; the error
        // channel is its own callback, not a failure method.
        sender.onSuccess(Getson.toJson(error).toString());
    }

    private static void sendNullResult(final Callback sender) {
        sender.onSuccess(null);
    }

    private static void sendConflictUser(final Callback sender, final ConflictUser conflictUser) {
        // Passed as an object; resultCallback serializes it like any other result.
        sender.onSuccess(conflictUser);
    }

    private static void sendEmptyString(final Callback<String> sender) {
        sender.onSuccess("");
    }

    private static void sendCurrentUser(final Callback<String> sender, final CurrentUser currentUser) {
        sender.onSuccess(Getson.toJson(currentUser).toString());
    }

    private static void sendNotification(final Callback<String> sender, final Notification notification) {
        sender.onSuccess(Getson.toJson(notification).toString());
    }

    private static void sendNotificationClick(final Callback<String> sender, final Notification notification, final NotificationContext context) {
        sender.onSuccess(toJson(new NotificationClickParams(notification, context)));
    }

    private static class NotificationClickParams {
        @Key("notification")
        public Notification notification;
        @Key("context")
        public NotificationContext context;

        NotificationClickParams(final Notification notification, final NotificationContext context) {
            this.notification = notification;
            this.context = context;
        }
    }

    private static void sendReferralData(final Callback<String> sender, final ReferralData referralData) {
        sender.onSuccess(referralData == null ? null : Getson.toJson(referralData).toString());
    }

    private static void sendResult(final Callback<String> sender, final Object o) {
        // Logs each async response text at info level before forwarding it. A null serialization
        // is logged as an empty string but delivered as null.
        final Object json = Getson.toJson(o);
        log.info("JSON RESPONSE: " + (json == null ? "" : json.toString()));
        sender.onSuccess(json == null ? null : json.toString());
    }

    private static void sendSuccess(final Callback callback) {
        callback.onSuccess(null);
    }

    // JSON shape for Analytics.trackCustomEvent. Each @Key gives the property name Getson reads
    // into the field, so changing a key changes the JSON callers must send.
    private static class TrackCustomEventParams {
        @Key("eventName")
        String eventName;

        @Key("eventData")
        Map<String, String> eventData;
    }

    // JSON shape for Communities.isFollowing: a userId plus a FollowQuery under query.
    private static class IsFollowingParams {
        @Key("userId")
        public UserId userId;

        @Key("query")
        public FollowQuery query;
    }

    // JSON shape for Invites.setReferrer, with optional string pairs under customData.
    private static class SetReferrerParams {
        @Key("userId")
        UserId userId;

        @Key("eventName")
        String eventName;

        @Key("customData")
        Map<String, String> customData;
    }

    // JSON shape for Communities.postActivity, where target is a PostActivityTarget object.
    private static class PostActivityParams {
        @Key("target")
        PostActivityTarget target;

        @Key("content")
        ActivityContent content;
    }

    // JSON shape for Communities.updateActivity. Here target is a plain string id, unlike
    // PostActivityParams.
    private static class UpdateActivityParams {
        @Key("target")
        String target;

        @Key("content")
        ActivityContent content;
    }

    // Shared by addReaction, setReaction and removeReaction.
    private static class ReactionParams {
        @Key("activityId")
        String activityId;

        @Key("reaction")
        String reaction;
    }

    // Shared by addVotes, setVotes and removeVotes.
    private static class VotesParams {
        @Key("activityId")
        String activityId;

        @Key("pollOptionIds")
        Set<String> pollOptionIds;
    }

    // JSON shape for Communities.reportActivity, with reason read as a ReportingReason.
    private static class ReportActivityParams {
        @Key("activityId")
        String activityId;

        @Key("reason")
        ReportingReason reason;

        @Key("explanation")
        String explanation;
    }

    // JSON shape for Communities.updateGroup.
    private static class UpdateGroupParams {
        @Key("groupId")
        String groupId;

        @Key("content")
        GroupContent content;
    }

    // JSON shape for Communities.areGroupMembers.
    private static class AreGroupMembersParams {
        @Key("groupId")
        String groupId;

        @Key("userIdList")
        UserIdList userIdList;
    }

    // JSON shape for Notifications.send. content goes through the NotificationContent deserializer
    // registered below.
    private static class SendNotificationParams {
        @Key("content")
        NotificationContent content;

        @Key("target")
        SendNotificationTarget target;
    }

    // JSON shape for Notifications.setStatus; status is passed to the SDK as a plain string.
    private static class SetNotificationStatusParams {
        @Key("notificationIds")
        List<String> notificationIds;

        @Key("status")
        String status;
    }

    // JSON shape for Invites.send. The content's link parameters are Base64-decoded before
    // sending.
    private static class SendInviteParams {
        @Key("content")
        InviteContent content;

        @Key("channelId")
        String channelId;
    }

    // JSON shape for Communities.sendChatMessage.
    private static class SendChatMessageParams {
        @Key("content")
        ChatMessageContent content;

        @Key("target")
        ChatId target;
    }

    /**
     * Register custom serializers for specific classes
     */
    static {
        // Runs once when the class is loaded, before any method here executes, so each Getson call
        // made by this class sees these handlers.
        Getson.registerCustomSerializer(Bitmap.class, value -> encodeBitmap(value));
        Getson.registerCustomSerializer(MediaAttachment.class, value -> serializeMediaAttachment(value));
        Getson.registerCustomDeserializer(CommunitiesAction.class, o -> parseCommunitiesAction(o));
        Getson.registerCustomDeserializer(MemberStatus.class, o -> parseMemberStatus(o));
        Getson.registerCustomDeserializer(Role.class, o -> parseRole(o));
        Getson.registerCustomDeserializer(CommunitiesEntityType.class, o -> parseEntityType(o));
        // Role and CommunitiesEntityType are written as getValue() and read back from numbers
        // through findByValue, so both directions use the same codes.
        Getson.registerCustomSerializer(Role.class, value -> value.getValue());
        Getson.registerCustomSerializer(CommunitiesEntityType.class, value -> value.getValue());
        Getson.registerCustomDeserializer(UserUpdate.class, o -> parseUserUpdate(o));

        Getson.registerCustomDeserializer(MediaSource.class, o -> parseMediaSource(o));

        Getson.registerCustomDeserializer(MediaAttachment.class, o -> parseMediaAttachment(o));

        Getson.registerCustomDeserializer(NotificationContent.class, o -> parseNotificationContent(o));

        Getson.registerCustomSerializer(LocalizableText.class, value -> serializeLocalizableText(value));

        // Dates arrive as seconds since the epoch; see parseDate.
        Getson.registerCustomDeserializer(Date.class, o -> parseDate(o));

        Getson.registerCustomDeserializer(Badge.class, o -> parseBadge(o));
    }

    /**
     * Begin custom serializers
     */

    private static Object serializeMediaAttachment(MediaAttachment src) {
        // A null attachment serializes as null, not as an empty object.
        if (src == null) {
            return null;
        }

        final JSONObject result = new JSONObject();
        // Both URLs and both converted sources are written. A JSONException is only logged, and
        // the partly filled object is returned.
        try {
            result.put("imageUrl", src.getImageUrl());
            result.put("videoUrl", src.getVideoUrl());
            result.put("video", MediaAttachmentConverter.toSource(src, MediaType.VIDEO));
            result.put("image", MediaAttachmentConverter.toSource(src, MediaType.IMAGE));
        } catch (final JSONException e) {
            log.error(e);
        }

        return result;
    }

    private static Object encodeBitmap(Bitmap src) {
        // A Bitmap serializes as Base64 text of the bytes from ImageEncoder; null stays null.
        return src == null ? null : Base64.encodeToString(ImageEncoder.encode(src), Base64.DEFAULT);
    }

    private static Object serializeLocalizableText(LocalizableText src) {
        // A LocalizableText is written as a single string, the result of getLocalisedString().
        return src.getLocalisedString();
    }

    /**
     * End custom serializers
     */

    /**
     * Begin custom deserializers
     */
    private static CommunitiesAction parseCommunitiesAction(final Object o) {
        // Accepts a number, matched by value, or a string, matched by name. Any other type, null
        // included, gives null.
        if (o instanceof Number) {
            return CommunitiesAction.findByValue(((Number) o).intValue());
        } else if (o instanceof String) {
            return CommunitiesAction.findByName((String) o);
        }

        return null;

    }

    private static MemberStatus parseMemberStatus(final Object o) {
        // Only numeric input is recognized; a name string gives null, unlike CommunitiesAction.
        // parseRole and parseEntityType follow the same rule.
        if (o instanceof Number) {
            return MemberStatus.findByValue(((Number) o).intValue());
        }

        return null;
    }

    private static Role parseRole(final Object o) {
        if (o instanceof Number) {
            return Role.findByValue(((Number) o).intValue());
        }

        return null;
    }

    private static CommunitiesEntityType parseEntityType(final Object o) {
        if (o instanceof Number) {
            return CommunitiesEntityType.findByValue(((Number) o).intValue());
        }

        return null;
    }


    private static UserUpdate parseUserUpdate(final Object o) {
        // The value must be a JSONObject for the cast. It is read as RequestData first and then
        // converted by UserIdListConverter.convert.
        return UserIdListConverter.convert(Getson.fromJson((JSONObject) o, RequestData.class));
    }

    private static MediaSource parseMediaSource(final Object o) {
        try {
            if (o == null) {
                return null;
            }

            final JSONObject json = (JSONObject) o;
            // Sources are tried in a fixed order: image bytes, video bytes, image URL, video URL.
            // The first key that is present and not null wins, so an object with both imageUrl and
            // video gives a video source. Byte fields are Base64 text.
            if (!json.isNull("image")) {
                return MediaSource.fromImage(Base64.decode(json.getString("image"), Base64.DEFAULT));
            }

            if (!json.isNull("video")) {
                return MediaSource.fromVideo(Base64.decode(json.getString("video"), Base64.DEFAULT));
            }

            if (!json.isNull("imageUrl")) {
                return MediaSource.fromImageUrl(json.getString("imageUrl"));
            }

            if (!json.isNull("videoUrl")) {
                return MediaSource.fromVideoUrl(json.getString("videoUrl"));
            }

            // With no recognized key the result is null, which parseMediaAttachment turns into a
            // null attachment.
            return null;
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    private static MediaAttachment parseMediaAttachment(final Object o) {
        // Reuses the MediaSource deserializer above through Getson and then converts; a null
        // source gives a null attachment.
        final MediaSource source = Getson.fromJson((JSONObject) o, MediaSource.class);
        return source == null ? null : MediaAttachmentConverter.toAttachment(source);
    }

    private static NotificationContent parseNotificationContent(Object o) {
        // Read as NotificationContentData first, then turned into NotificationContent by
        // NotificationContentConverter.
        return NotificationContentConverter.convert(Getson.fromJson((JSONObject) o, NotificationContentData.class));
    }

    private static Date parseDate(final Object o) {
        // Seconds are scaled by 1000 to milliseconds, so 5 becomes new Date(5000). Zero, null or a
        // non-number gives null, so 0 cannot stand for the epoch itself.
        return !(o instanceof Number) || ((Number) o).longValue() == 0 ? null : new Date(((Number) o).longValue() * 1000);
    }

    private static Badge parseBadge(final Object o) {
        try {
            if (o == null) {
                return null;
            }

            final JSONObject json = (JSONObject) o;
            // A non-zero increase wins over value: {"increase":2,"value":3} gives increaseBy(2),
            // while {"increase":0,"value":3} falls through to setTo(3). With neither key the
            // result is null.
            if (!json.isNull("increase") && json.getInt("increase") != 0) {
                return Badge.increaseBy(json.getInt("increase"));
            }

            if (!json.isNull("value")) {
                return Badge.setTo(json.getInt("value"));
            }

            return null;
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * End custom deserializers
     */

    public static String toJson(final Object object) {
        // Key order is left as the org.json object produces it; toSortedJson gives a stable,
        // sorted form.
        return Getson.toJson(object).toString();
    }

    public static String toSortedJson(final Object object) {
        // The serialized value must be a JSONObject or the cast fails. Keys are sorted in the top
        // object and in objects held directly as values or array elements, so {"b":1,"a":"x"}
        // becomes {"a":"x","b":1}.
        final StringBuilder sb = new StringBuilder();
        appendObject((JSONObject) Getson.toJson(object), sb);
        return sb.toString();
    }

    private static void appendArray(final JSONArray array, final StringBuilder sb) {
        sb.append("[");
        // Each element is followed by a comma, and the last comma is removed after the loop. For
        // an empty array the last character is still [, so nothing is removed and the result is
        // [].
        for (int idx = 0; idx < array.length(); ++idx) {
            final Object o = array.opt(idx);
            // Strings are re-quoted with JSON escaping. Other values, numbers, booleans and
            // JSONObject.NULL among them, are written with toString.
            if (o == null) {
                sb.append("null");
            } else if (o instanceof JSONObject) {
                appendObject((JSONObject) o, sb);
            } else if (o instanceof String) {
                sb.append(JSONObject.quote((String) o));
            } else {
                sb.append(o);
            }
            sb.append(",");
        }

        if (sb.charAt(sb.length()-1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }

        sb.append("]");
    }

    private static void appendObject(final JSONObject json, final StringBuilder sb) {
        sb.append("{");
        // Keys are copied out and sorted in natural String order, so the output does not depend on
        // insertion order.
        final Iterator<String> keys = json.keys();
        final List<String> keysList = new ArrayList<>();

        while (keys.hasNext()) {
            keysList.add(keys.next());
        }

        Collections.sort(keysList);

        for (final String key : keysList) {
            sb.append(JSONObject.quote(key));
            sb.append(":");
            final Object o = json.opt(key);

            if (o == null) {
                sb.append("null");
            } else if (o instanceof JSONObject) {
                appendObject((JSONObject) o, sb);
            } else if (o instanceof JSONArray) {
                appendArray((JSONArray) o, sb);
            } else if (o instanceof String) {
                sb.append(JSONObject.quote((String) o));
                sb.append(":");
            } else {
                sb.append(o);
            }

            // A string value gets a colon appended, and this check strips it again, so string
            // values end up as the quoted text alone. No other value ends in a colon, so the check
            // only fires after strings.
            if (sb.charAt(sb.length() - 1) == ':') {
                sb.deleteCharAt(sb.length() - 1);
            }

            sb.append(",");
        }

        // Same trailing-comma trim as appendArray; an empty object stays {}.
        if (sb.charAt(sb.length()-1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }

        sb.append("}");
    }

    public static <T> T parse(final String json, final Class<T> clazz) {
        // Returns null for null or the text null. Any other input must be a JSON object, so an
        // array or bare value throws JSONException, which is rethrown unchanged.
        try {
            if (json != null && !json.equals("null")) {
                return Getson.fromJson(new JSONObject(json), clazz);
            }

            return null;
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    private static <Q> PagingQuery<Q> parsePagingQuery(final String json, final Class<Q> clazz) {
        try {
            // Expects {"query":{...},"limit":n,"next":"..."}. A missing query key makes
            // getJSONObject throw, and a missing limit becomes 0. For {"query":{},"limit":20} the
            // result has limit 20 and next "".
            JSONObject jsonObject = new JSONObject(json);

            Q query = Getson.fromJson(jsonObject.getJSONObject("query"), clazz);
            PagingQuery<Q> pagingQuery = new PagingQuery<>(query);

            pagingQuery.withLimit(jsonObject.optInt("limit"));
            // optString can return the text null for a JSON null value. That text, in any letter
            // case, and an absent next both become "".
            String next = jsonObject.optString("next", "");
            next = "null".equalsIgnoreCase(next) ? "" : next;
            pagingQuery.next(next);

            return pagingQuery;
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    private static void decodeImageParam(final Map<String, Object> linkParams) {
        // Nothing changes unless the map has an $image entry holding a non-empty string that does
        // not start with http; such a string is decoded as Base64 image data.
        if (linkParams == null || !linkParams.containsKey("$image")) {
            return;
        }

        final Object value = linkParams.get("$image");
        if (!(value instanceof String)) {
            return;
        }

        final String imagePath = (String) value;
        if (imagePath.startsWith("http") || imagePath.length() <= 0) {
            return;
        }

        try {
            // A null bitmap or a decode exception leaves the original string in place. The
            // exception is only logged as a warning, so the invite still goes ahead.
            final Bitmap bitmap = BitmapFactory.decodeBase64(imagePath);
            if (bitmap != null) {
                // Writes into the given map, replacing the Base64 string with the Bitmap.
                linkParams.put("$image", bitmap);
            }
        } catch (final Exception e) {
            log.warn("Failed to decode base64 encoded image: " + e.getMessage());
        }
    }

    // Rethrows the given throwable unchanged, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is,
        // keeping its type and stack trace. Callers write throw rethrow(t) only so the compiler
        // sees that branch end; this method never returns.
        throw (T) throwable;
    }
}
