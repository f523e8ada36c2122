/*
 * Adapts the SDK's query and content objects to the API's request structs and back. Most public
 * methods build a request stamped with the current session id, then run the ApiService call
 * through result, request, call or apiCall, which turn runtime failures into error values via
 * ExceptionMapper. These helpers run the call at once, so the HTTP round trip is over before a
 * public method returns, even when it hands back an ApiRequest or Completable. Paged reads wrap a
 * response list and its nextCursor in a PagingResult, and several count methods reuse the list
 * request with a one-item page just to read totalNumber.
 */
package im.getsocial.sdk.internal.api;

import android.content.Context;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.base.state.request.RequestData;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.InternalAccess;
import im.getsocial.sdk.communities.PollContent;
import im.getsocial.sdk.communities.PollOptionContent;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.communities.VotesQuery;
import im.getsocial.sdk.communities.impl.EntityRef;
import im.getsocial.sdk.internal.Action;
import im.getsocial.sdk.internal.ApiCall;
import im.getsocial.sdk.internal.ApiRequest;
import im.getsocial.sdk.internal.Completable;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.api.errors.ExceptionMapper;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.session.SessionStore;
import im.getsocial.sdk.internal.model.AFPollContent;
import im.getsocial.sdk.internal.model.AFPollVote;
import im.getsocial.sdk.internal.model.Activity;
import im.getsocial.sdk.internal.model.AddFriendsRequest;
import im.getsocial.sdk.internal.model.Announcement;
import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.AreFriendsRequest;
import im.getsocial.sdk.internal.model.AreGroupMembersRequest;
import im.getsocial.sdk.internal.model.AFAttachment;
import im.getsocial.sdk.internal.model.Author2;
import im.getsocial.sdk.internal.model.BooleanValue;
import im.getsocial.sdk.internal.model.ClaimPromoCodeRequest;
import im.getsocial.sdk.internal.model.CreateActivityRequest;
import im.getsocial.sdk.internal.model.CreatePromoCodeRequest;
import im.getsocial.sdk.internal.model.CreateReactionRequest;
import im.getsocial.sdk.internal.model.CreateVoteRequest;
import im.getsocial.sdk.internal.model.DeleteActivitiesRequest;
import im.getsocial.sdk.internal.model.DeleteGroupsRequest;
import im.getsocial.sdk.internal.model.DeleteReactionRequest;
import im.getsocial.sdk.internal.model.DeleteVoteRequest;
import im.getsocial.sdk.internal.model.Entity;
import im.getsocial.sdk.internal.model.FindTagsRequest;
import im.getsocial.sdk.internal.model.FollowEntitiesRequest;
import im.getsocial.sdk.internal.model.GetActivitiesV2Request;
import im.getsocial.sdk.internal.model.GetActivitiesV2Response;
import im.getsocial.sdk.internal.model.GetActivityByIDRequest;
import im.getsocial.sdk.internal.model.GetAnnouncementsRequest;
import im.getsocial.sdk.internal.model.GetAnnouncementsResponse;
import im.getsocial.sdk.internal.model.GetChatMessagesRequest;
import im.getsocial.sdk.internal.model.GetChatMessagesResponse;
import im.getsocial.sdk.internal.model.GetChatRequest;
import im.getsocial.sdk.internal.model.GetChatsRequest;
import im.getsocial.sdk.internal.model.GetChatsResponse;
import im.getsocial.sdk.internal.model.GetEntityFollowersRequest;
import im.getsocial.sdk.internal.model.GetEntityFollowersResponse;
import im.getsocial.sdk.internal.model.GetFriendsRequest;
import im.getsocial.sdk.internal.model.GetFriendsResponse;
import im.getsocial.sdk.internal.model.GetGroupMembersRequest;
import im.getsocial.sdk.internal.model.GetGroupMembersResponse;
import im.getsocial.sdk.internal.model.GetGroupRequest;
import im.getsocial.sdk.internal.model.GetGroupsRequest;
import im.getsocial.sdk.internal.model.GetGroupsResponse;
import im.getsocial.sdk.internal.model.GetNotificationsRequest;
import im.getsocial.sdk.internal.model.GetNotificationsResponse;
import im.getsocial.sdk.internal.model.GetPromoCodeRequest;
import im.getsocial.sdk.internal.model.GetReactionsRequest;
import im.getsocial.sdk.internal.model.GetReactionsResponse;
import im.getsocial.sdk.internal.model.GetSuggestedFriendsRequest;
import im.getsocial.sdk.internal.model.GetSuggestedFriendsResponse;
import im.getsocial.sdk.internal.model.GetTopicRequest;
import im.getsocial.sdk.internal.model.GetTopicsRequest;
import im.getsocial.sdk.internal.model.GetTopicsResponse;
import im.getsocial.sdk.internal.model.GetUsersRequest;
import im.getsocial.sdk.internal.model.GetUsersRequestById;
import im.getsocial.sdk.internal.model.GetUsersResponse;
import im.getsocial.sdk.internal.model.GetVotesRequest;
import im.getsocial.sdk.internal.model.GetVotesResponse;
import im.getsocial.sdk.internal.model.THIdentity;
import im.getsocial.sdk.internal.model.IsFollowingRequest;
import im.getsocial.sdk.internal.model.MembershipInfo;
import im.getsocial.sdk.internal.model.NotificationsStatusQuery;
import im.getsocial.sdk.internal.model.PNNotification;
import im.getsocial.sdk.internal.model.Pagination;
import im.getsocial.sdk.internal.model.PollOption;
import im.getsocial.sdk.internal.model.AFPollOptionContent;
import im.getsocial.sdk.internal.model.PromoCode;
import im.getsocial.sdk.internal.model.PushTargetData;
import im.getsocial.sdk.internal.model.Reaction;
import im.getsocial.sdk.internal.model.RefreshUserRequest;
import im.getsocial.sdk.internal.model.RemoveFriendsRequest;
import im.getsocial.sdk.internal.model.RemoveGroupMembersRequest;
import im.getsocial.sdk.internal.model.ReportEntityV2Request;
import im.getsocial.sdk.internal.model.ReportReason;
import im.getsocial.sdk.internal.model.RichContent;
import im.getsocial.sdk.internal.model.SGChat;
import im.getsocial.sdk.internal.model.SGChatMessage;
import im.getsocial.sdk.internal.model.SGGroup;
import im.getsocial.sdk.internal.model.SGGroupMember;
import im.getsocial.sdk.internal.model.SdkAuthRequestAllInOne;
import im.getsocial.sdk.internal.model.SdkAuthResponseAllInOne;
import im.getsocial.sdk.internal.model.SendChatMessageRequest;
import im.getsocial.sdk.internal.model.SendNotificationRequest;
import im.getsocial.sdk.internal.model.ServerError;
import im.getsocial.sdk.internal.model.ServerErrors;
import im.getsocial.sdk.internal.model.SetPushNotificationsEnabledRequest;
import im.getsocial.sdk.internal.model.SetFriendsRequest;
import im.getsocial.sdk.internal.model.SuggestedFriend;
import im.getsocial.sdk.internal.model.SuperProperties;
import im.getsocial.sdk.internal.model.THAnalyticsBaseEvent;
import im.getsocial.sdk.internal.model.Target;
import im.getsocial.sdk.internal.model.Topic;
import im.getsocial.sdk.internal.model.TrackAnalyticsEventsRequest;
import im.getsocial.sdk.internal.model.UnfollowEntitiesRequest;
import im.getsocial.sdk.internal.model.UpdateActivityRequest;
import im.getsocial.sdk.internal.model.UpdateGroupMembersRequest;
import im.getsocial.sdk.internal.model.UpdateGroupRequest;
import im.getsocial.sdk.internal.model.UpdateUserRequest;
import im.getsocial.sdk.internal.model.ValidatePurchasesRequest;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationContentConverter;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.promocodes.PromoCodeContent;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.internal.model.AppOpenRequest;
import im.getsocial.sdk.internal.model.CreateInviteLinkRequest;
import im.getsocial.sdk.internal.model.CreateInviteLinkResponse;
import im.getsocial.sdk.internal.model.CreateUserInviteLinkRequest;
import im.getsocial.sdk.internal.model.GetReferralUsersRequest;
import im.getsocial.sdk.internal.model.GetReferralUsersResponse;
import im.getsocial.sdk.internal.model.ReferralEvent;
import im.getsocial.sdk.internal.model.SetReferrerRequest;
import im.getsocial.sdk.invites.LinkParams;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;
import im.getsocial.sdk.invites.internal.model.InviteLinkResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the SDK's use cases call: builds the request structs, calls the {@link ApiService}, turns the responses into the
 * types the callers expect and every failure into a {@code GetSocialError}.
 */
public final class SdkApiGateway {
    private final ApiService service;
    private final SessionStore session;

    @Inject
    SdkApiGateway(final Context context, final SessionStore session) {
        this.session = session;
        // A getsocial.api.endpoint system property, when set, wins over the endpoint string
        // resource.
        service = HttpApiClient.create(System.getProperty("getsocial.api.endpoint", context.getString(R.string.getsocial_api_endpoint)), session);
    }

    /** A call that answers nothing the caller reads. */
    public interface VoidRequest {
        void callVoid(ApiService service);
    }

    /**
     * Invokes the action immediately on the caller's thread. Only RuntimeException is caught, such
     * as the UncheckedIOException that HttpApiClient raises for I/O failures, and ExceptionMapper
     * turns it into the Result's error.
     */
    private static <T> Result<T> result(final Action<T> call) {
        try {
            return Result.of(call.call());
        } catch (final RuntimeException e) {
            return Result.error(ExceptionMapper.map(e));
        }
    }

    private static <T> ApiRequest<T> request(final Action<T> call) {
        // The ApiRequest wraps a result that is already computed, not a deferred call.
        return new ApiRequest<>(result(call));
    }

    private Completable call(final VoidRequest request) {
        // Only the error of this Result is kept; the null returned just satisfies the Action's
        // return type.
        return new Completable(result(() -> {
            request.callVoid(service);
            return null;
        }).getError());
    }

    private ApiCall apiCall(final VoidRequest request) {
        // The same as call, but the error is wrapped in an ApiCall.
        return new ApiCall(call(request).getError());
    }

    public Result<SdkAuthResponseAllInOne> authenticate(final SdkAuthRequestAllInOne request) {
        // The request goes out as the caller built it; no session id is stamped here.
        return result(() -> service.authenticateSdkAllInOne(request));
    }

    /** The current user as the API has it now, after it took the request data. */
    public Result<PrivateUser> refreshUser(final RequestData requestData) {
        final RefreshUserRequest request = new RefreshUserRequest();
        // Read at the moment refreshUser is called, so the request carries whatever session the
        // store holds then.
        request.sessionId = session.getSessionId();
        request.requestData = requestData.parameters;
        return result(() -> CurrentUser.from(service.refreshUser(request)));
    }

    /** Creates an invite link of the current user for a channel, with the link's parameters that have a text value. */
    public ApiRequest<InviteLinkResult> createInviteLink(final String channelId, final Map<String, Object> linkParams) {
        final CreateInviteLinkRequest request = new CreateInviteLinkRequest();
        request.sessionId = session.getSessionId();
        request.providerId = channelId;
        request.linkParams = LinkParams.getStringValues(linkParams);
        return request(() -> {
            final CreateInviteLinkResponse response = service.createInviteLink(request);
            return new InviteLinkResult(response.token, response.url);
        });
    }

    /** Creates a user's named invite link, with tags. */
    public ApiCall createUserInviteLink(final UserId userId, final String name, final Map<String, String> tags) {
        final CreateUserInviteLinkRequest request = new CreateUserInviteLinkRequest();
        request.sessionId = session.getSessionId();
        request.userId = InternalAccess.idOf(userId);
        request.name = name;
        request.tags = tags;
        return apiCall(service -> service.createUserInviteLink(request));
    }

    public ApiCall recordInviteAttribution() {
        // An unbound method reference: the API method takes no argument, so HttpApiClient writes
        // an empty struct for it.
        return apiCall(ApiService::recordInviteAttribution);
    }

    public ApiRequest<ReferralData> processAppOpen(final AppOpenRequest request) {
        // Sent as given, without stamping a session id, unlike most requests here.
        return request(() -> ReferralData.from(service.processAppOpen(request)));
    }

    /** A page of the users who came through the current user's invites. */
    public ApiRequest<PagingResult<ReferralUser>> getReferredUsers(final PagingQuery<ReferralUsersQuery> query) {
        return request(() -> referralUsers(service.getReferredUsers(referralUsersRequest(query))));
    }

    /** A page of the users whose invites brought the current user. */
    public ApiRequest<PagingResult<ReferralUser>> getReferrerUsers(final PagingQuery<ReferralUsersQuery> query) {
        return request(() -> referralUsers(service.getReferrerUsers(referralUsersRequest(query))));
    }

    /**
     * Shared by getReferredUsers and getReferrerUsers; both filter by the query's event name and
     * page with its limit and cursor.
     */
    private GetReferralUsersRequest referralUsersRequest(final PagingQuery<ReferralUsersQuery> query) {
        final GetReferralUsersRequest request = new GetReferralUsersRequest();
        request.sessionId = session.getSessionId();
        request.eventName = query.getQuery().getEventName();
        request.pagination = pagination(query);
        return request;
    }

    private static PagingResult<ReferralUser> referralUsers(final GetReferralUsersResponse response) {
        final List<ReferralUser> users = new ArrayList<>();
        // Each event becomes one ReferralUser, in the order the API returned them.
        for (final ReferralEvent event : response.events) {
            users.add(ReferralUser.from(event));
        }
        return new PagingResult<>(users, response.nextCursor);
    }

    public ApiCall setReferrer(final UserId referrer, final String eventName, final Map<String, String> customData) {
        final SetReferrerRequest request = new SetReferrerRequest();
        request.sessionId = session.getSessionId();
        request.referrerId = InternalAccess.idOf(referrer);
        request.eventName = eventName;
        request.customData = customData;
        return apiCall(service -> service.setReferrer(request));
    }

    public ApiRequest<PagingResult<Notification>> getNotifications(final PagingQuery<NotificationsQuery> query) {
        // Only the list call adds pagination; getNotificationsCount sends the same filters without
        // it.
        final GetNotificationsRequest request = notificationsRequest(query.getQuery());
        request.pagination = pagination(query);
        return request(() -> {
            final GetNotificationsResponse response = service.getNotifications(request);
            final List<Notification> notifications = new ArrayList<>();
            for (final PNNotification notification : response.notifications) {
                // The response's authors map is passed along with every notification, so each
                // conversion can look up people by id.
                notifications.add(Notification.from(notification, response.authors));
            }
            return new PagingResult<>(notifications, response.nextCursor);
        });
    }

    public ApiRequest<Integer> getNotificationsCount(final NotificationsQuery query) {
        final GetNotificationsRequest request = notificationsRequest(query);
        // Only totalNumber is read; the returned notifications, if any, are discarded.
        return request(() -> service.getNotifications(request).totalNumber);
    }

    /**
     * Shared by the list and count calls, so both filter on the same statuses and types.
     */
    private GetNotificationsRequest notificationsRequest(final NotificationsQuery query) {
        final GetNotificationsRequest request = new GetNotificationsRequest();
        request.sessionId = session.getSessionId();
        request.statuses = query.getStatuses();
        request.types = query.getTypes();
        return request;
    }

    public ApiCall setNotificationsStatus(final String status, final List<String> ids) {
        final NotificationsStatusQuery query = new NotificationsStatusQuery();
        query.status = status;
        query.ids = ids;
        return apiCall(new SetNotificationsStatusCall(this, query));
    }

    static void dispatchSetNotificationsStatus(final SdkApiGateway gateway, final NotificationsStatusQuery query, final ApiService service) {
        // The session id is stamped here at dispatch time, not when setNotificationsStatus builds
        // the query.
        query.sessionId = gateway.session.getSessionId();
        service.setNotificationsStatus(query);
    }

    public ApiCall sendNotification(final NotificationContent content, final SendNotificationTarget target) {
        final SendNotificationRequest request = NotificationContentConverter.toRequest(content, target);
        // Unlike the dispatch methods that take the gateway, this request is stamped before being
        // handed to its call object, so dispatchSendNotification only forwards it.
        request.sessionId = session.getSessionId();
        return apiCall(new SendNotificationCall(request));
    }

    static void dispatchSendNotification(final SendNotificationRequest request, final ApiService service) {
        service.sendNotification(request);
    }

    public ApiCall registerPushTarget(final String pushToken) {
        final PushTargetData data = new PushTargetData();
        data.pushToken = pushToken;
        return apiCall(new RegisterPushTargetCall(this, data));
    }

    static void dispatchRegisterPushTarget(final SdkApiGateway gateway, final PushTargetData data, final ApiService service) {
        // The session id is filled in at dispatch time, as in dispatchSetNotificationsStatus.
        data.sessionId = gateway.session.getSessionId();
        service.registerPushTarget(data);
    }

    public ApiCall setPushNotificationsEnabled(final boolean enabled) {
        return apiCall(new SetPushEnabledCall(this, enabled));
    }

    static void dispatchSetPushEnabled(final SdkApiGateway gateway, final boolean enabled, final ApiService service) {
        // The whole request is built here from the flag, so the call object only needs to carry a
        // boolean.
        final SetPushNotificationsEnabledRequest request = new SetPushNotificationsEnabledRequest();
        request.sessionId = gateway.session.getSessionId();
        request.enabled = enabled;
        service.setPushNotificationsEnabled(request);
    }

    public ApiRequest<Boolean> arePushNotificationsEnabled() {
        // A null or missing enabled value counts as false.
        return request(() -> Boolean.TRUE.equals(service.arePushNotificationsEnabled().enabled));
    }

    public ApiRequest<PromoCode> createPromoCode(final PromoCodeContent content) {
        final CreatePromoCodeRequest request = new CreatePromoCodeRequest();
        request.sessionId = session.getSessionId();
        request.code = new PromoCode();
        request.code.code = content.getCode();
        request.code.maxClaims = content.getMaxClaimCount();
        // Both bounds are converted from milliseconds to whole seconds; a null date leaves that
        // bound unset.
        request.code.validFrom = seconds(content.getStartDate());
        request.code.validUntil = seconds(content.getEndDate());
        request.code.properties = content.getProperties();
        return request(() -> service.createPromoCode(request).code);
    }

    private static Long seconds(final Date date) {
        // Integer division drops the remainder, e.g. 90500 ms becomes 90 s.
        return date == null ? null : date.getTime() / 1000;
    }

    public ApiRequest<PromoCode> getPromoCode(final String code) {
        final GetPromoCodeRequest request = new GetPromoCodeRequest();
        request.sessionId = session.getSessionId();
        request.code = code;
        // Answers the code struct from the response, not the whole response.
        return request(() -> service.getPromoCode(request).code);
    }

    public ApiRequest<PromoCode> claimPromoCode(final String code) {
        final ClaimPromoCodeRequest request = new ClaimPromoCodeRequest();
        request.sessionId = session.getSessionId();
        request.code = code;
        return request(() -> service.claimPromoCode(request).code);
    }

    public Result<Integer> requestFriendsAdd(final UserIdList userIds) {
        final AddFriendsRequest request = new AddFriendsRequest();
        request.sessionId = session.getSessionId();
        // A LinkedHashSet drops duplicate ids but keeps first-seen order, e.g. [a, b, a] becomes
        // {a, b}.
        request.userIds = new LinkedHashSet<>(InternalAccess.idList(userIds));
        // Answers the response's totalNumber, not the users touched.
        return result(() -> service.addFriends(request).totalNumber);
    }

    public Result<Integer> requestFriendsRemove(final UserIdList userIds) {
        final RemoveFriendsRequest request = new RemoveFriendsRequest();
        request.sessionId = session.getSessionId();
        request.userIds = new LinkedHashSet<>(InternalAccess.idList(userIds));
        return result(() -> service.removeFriends(request).totalNumber);
    }

    /** Replaces the current user's friends with the list. */
    public Result<Integer> requestFriendsUpdate(final UserIdList userIds) {
        final SetFriendsRequest request = new SetFriendsRequest();
        request.sessionId = session.getSessionId();
        // Same dedup as requestFriendsAdd; what the API does with the set is decided server side.
        request.userIds = new LinkedHashSet<>(InternalAccess.idList(userIds));
        return result(() -> service.setFriends(request).totalNumber);
    }

    public Result<PagingResult<User>> getFriends(final PagingQuery<FriendsQuery> query) {
        return result(() -> {
            // The same request builder as countFriends, but with the query's own limit and cursor.
            final GetFriendsResponse response = service.getFriends(friendsRequest(query.getQuery(), pagination(query)));
            return new PagingResult<>(users(response.users), response.nextCursor);
        });
    }

    public Result<Integer> countFriends(final FriendsQuery query) {
        // A one-item page is enough here, since only totalNumber is read.
        return result(() -> service.getFriends(friendsRequest(query, pagination(1, ""))).totalNumber);
    }

    private GetFriendsRequest friendsRequest(final FriendsQuery query, final Pagination pagination) {
        final GetFriendsRequest request = new GetFriendsRequest();
        request.sessionId = session.getSessionId();
        // The user whose friends are listed comes from the query through InternalAccess.
        request.userId = InternalAccess.userOf(query);
        request.pagination = pagination;
        return request;
    }

    /** Friends of the current user's friends who aren't its friends yet. */
    public Result<PagingResult<User>> getSuggestedFriends(final SimplePagingQuery query) {
        final GetSuggestedFriendsRequest request = new GetSuggestedFriendsRequest();
        request.sessionId = session.getSessionId();
        // SimplePagingQuery has no inner query, so its limit and cursor are used directly.
        request.pagination = pagination(query.getLimit(), query.getNext());
        return result(() -> {
            final GetSuggestedFriendsResponse response = service.getSuggestedFriends(request);
            final List<User> users = new ArrayList<>();
            for (final SuggestedFriend friend : response.users) {
                // Only each suggestion's user is kept; any other data on SuggestedFriend is
                // dropped.
                users.add(User.from(friend.user));
            }
            return new PagingResult<>(users, response.nextCursor);
        });
    }

    /** Whether each user is the current user's friend, by the ids of the list. */
    public Result<Map<String, Boolean>> areFriends(final UserIdList userIds) {
        // Resolved once and reused, so index i below refers to the same list that built the
        // request.
        final List<String> ids = InternalAccess.idList(userIds);
        final AreFriendsRequest request = new AreFriendsRequest();
        request.sessionId = session.getSessionId();
        // Duplicates are dropped from the request, but the loop still walks every entry of ids.
        request.userIds = new LinkedHashSet<>(ids);
        return result(() -> {
            final Map<String, Boolean> friends = service.areFriends(request).result;
            final Map<String, Boolean> byId = new HashMap<>();
            for (int i = 0; i < ids.size(); i++) {
                // Keys are the caller's original ids, while lookups use the resolved ids at the
                // same index, so both lists must line up. An id absent from the response, or
                // mapped to null, becomes false.
                byId.put(userIds.getUserIds().get(i), Boolean.TRUE.equals(friends.get(ids.get(i))));
            }
            return byId;
        });
    }

    /** The users the API knows, by the ids of the list. */
    public Result<Map<String, User>> usersByIds(final UserIdList userIds) {
        final GetUsersRequestById request = new GetUsersRequestById();
        request.sessionId = session.getSessionId();
        // Kept as a list, not a set, so duplicates are sent and the loop indexes line up with the
        // caller's list.
        request.userIds = InternalAccess.idList(userIds);
        return result(() -> {
            final Map<String, Author2> authors = service.getUsersById(request).users;
            final Map<String, User> users = new HashMap<>();
            for (int i = 0; i < request.userIds.size(); i++) {
                final Author2 author = authors.get(request.userIds.get(i));
                // Ids the API doesn't answer for are left out of the map instead of mapping to
                // null.
                if (author != null) {
                    users.put(userIds.getUserIds().get(i), User.from(author));
                }
            }
            return users;
        });
    }

    public Result<PagingResult<User>> findUsers(final PagingQuery<UsersQuery> query) {
        return result(() -> {
            // Converted through users(), which keeps the API's order.
            final GetUsersResponse response = service.getUsers(usersRequest(query.getQuery(), pagination(query)));
            return new PagingResult<>(users(response.users), response.nextCursor);
        });
    }

    public Result<Integer> countUsers(final UsersQuery query) {
        // A one-item page, since only totalNumber is read.
        return result(() -> service.getUsers(usersRequest(query, pagination(1, ""))).totalNumber);
    }

    private GetUsersRequest usersRequest(final UsersQuery query, final Pagination pagination) {
        final GetUsersRequest request = new GetUsersRequest();
        request.sessionId = session.getSessionId();
        request.searchTerm = InternalAccess.searchTermOf(query);
        request.pagination = pagination;
        return request;
    }

    public Result<PagingResult<Topic>> getTopics(final PagingQuery<TopicsQuery> query) {
        return result(() -> {
            // Topics are returned as the API structs, without conversion.
            final GetTopicsResponse response = service.getTopics(topicsRequest(query.getQuery(), pagination(query)));
            return new PagingResult<>(response.topics, response.nextCursor);
        });
    }

    public Result<Integer> countTopics(final TopicsQuery query) {
        // Same builder as getTopics with a one-item page, read only for totalNumber.
        return result(() -> service.getTopics(topicsRequest(query, pagination(1, ""))).totalNumber);
    }

    private GetTopicsRequest topicsRequest(final TopicsQuery query, final Pagination pagination) {
        final GetTopicsRequest request = new GetTopicsRequest();
        request.sessionId = session.getSessionId();
        request.searchTerm = InternalAccess.searchTermOf(query);
        // Narrows the search to topics followed by the query's user.
        request.followedByUserId = InternalAccess.followedByOf(query);
        request.pagination = pagination;
        return request;
    }

    public Result<Topic> getTopic(final String topicId) {
        final GetTopicRequest request = new GetTopicRequest();
        request.sessionId = session.getSessionId();
        request.id = topicId;
        return result(() -> service.getTopic(request).topic);
    }

    /** Follows what the query names; answers how many entities of that type the user follows now. */
    public Result<Integer> follow(final FollowQuery query) {
        final EntityRef entity = InternalAccess.entityOf(query);
        final FollowEntitiesRequest request = new FollowEntitiesRequest();
        request.sessionId = session.getSessionId();
        // The entity type travels as its numeric value, and all ids of the reference go out as one
        // set.
        request.entityType = entity.getType().getValue();
        request.entityIds = new LinkedHashSet<>(entity.getIds());
        // Answers the follow count from the response, not the ids now followed.
        return result(() -> service.followEntities(request).totalFollowedEntitiesCount);
    }

    public Result<Integer> unfollow(final FollowQuery query) {
        final EntityRef entity = InternalAccess.entityOf(query);
        final UnfollowEntitiesRequest request = new UnfollowEntitiesRequest();
        request.sessionId = session.getSessionId();
        request.entityType = entity.getType().getValue();
        request.entityIds = new LinkedHashSet<>(entity.getIds());
        // Mirrors follow, including the count it answers.
        return result(() -> service.unfollowEntities(request).totalFollowedEntitiesCount);
    }

    /** Whether the user follows each entity the query names, by entity id. */
    public Result<Map<String, Boolean>> checkFollowing(final UserId user, final FollowQuery query) {
        final EntityRef entity = InternalAccess.entityOf(query);
        final IsFollowingRequest request = new IsFollowingRequest();
        request.sessionId = session.getSessionId();
        // Unlike follow and unfollow, the user checked is given explicitly rather than taken from
        // the session.
        request.userId = InternalAccess.idOf(user);
        request.entityType = entity.getType().getValue();
        request.entityIds = new LinkedHashSet<>(entity.getIds());
        // The map is returned as the API sends it; unlike areFriends, missing ids are not
        // defaulted to false.
        return result(() -> service.isFollowing(request).result);
    }

    public Result<PagingResult<User>> getFollowers(final PagingQuery<FollowersQuery> query) {
        return result(() -> {
            final GetEntityFollowersResponse response = service.getEntityFollowers(followersRequest(query.getQuery(), pagination(query)));
            // Followers arrive as authors and go through users().
            return new PagingResult<>(users(response.followers), response.nextCursor);
        });
    }

    public Result<Integer> countFollowers(final FollowersQuery query) {
        // A one-item page, since only totalNumber is read.
        return result(() -> service.getEntityFollowers(followersRequest(query, pagination(1, ""))).totalNumber);
    }

    private GetEntityFollowersRequest followersRequest(final FollowersQuery query, final Pagination pagination) {
        final GetEntityFollowersRequest request = new GetEntityFollowersRequest();
        request.sessionId = session.getSessionId();
        // Goes through entity(), so only the reference's first id is sent.
        request.id = entity(InternalAccess.entityOf(query));
        request.pagination = pagination;
        return request;
    }

    public static Pagination pagination(final int limit, final String next) {
        // Public and static, so code outside the gateway can build the same pagination struct.
        final Pagination pagination = new Pagination();
        pagination.limit = limit;
        pagination.next = next;
        return pagination;
    }

    private static List<User> users(final List<Author2> authors) {
        final List<User> users = new ArrayList<>();
        // A null list in the response would throw here, inside result, and so become an error
        // Result.
        for (final Author2 author : authors) {
            users.add(User.from(author));
        }
        return users;
    }

    public Result<SGGroup> createGroup(final UpdateGroupRequest request) {
        // Group and chat requests arrive fully built by callers and are passed through; no session
        // id is stamped in these methods.
        return result(() -> service.createGroup(request).group);
    }

    public Result<SGGroup> updateGroup(final UpdateGroupRequest request) {
        return result(() -> service.updateGroup(request).group);
    }

    public Completable removeGroups(final DeleteGroupsRequest request) {
        // Goes through call, so a failure is reported only as the Completable's error.
        return call(new RemoveGroupsCall(request));
    }

    static void dispatchRemoveGroups(final DeleteGroupsRequest request, final ApiService service) {
        service.deleteGroups(request);
    }

    public Result<SGGroup> getGroup(final GetGroupRequest request) {
        return result(() -> service.getGroup(request).group);
    }

    public Result<PagingResult<SGGroup>> getGroups(final GetGroupsRequest request) {
        return result(() -> {
            final GetGroupsResponse response = service.getGroups(request);
            // Groups are returned as API structs with the response's cursor.
            return new PagingResult<>(response.groups, response.nextCursor);
        });
    }

    public Result<Integer> getGroupsCount(final GetGroupsRequest request) {
        // Reuses the caller's request as is, so its own pagination stays in effect.
        return result(() -> service.getGroups(request).totalNumber);
    }

    public Result<PagingResult<SGGroupMember>> getGroupMembers(final GetGroupMembersRequest request) {
        return result(() -> {
            final GetGroupMembersResponse response = service.getGroupMembers(request);
            // Members are returned as API structs, unconverted.
            return new PagingResult<>(response.members, response.nextCursor);
        });
    }

    public Result<List<SGGroupMember>> addGroupMembers(final UpdateGroupMembersRequest request) {
        // Answers the member structs the API returns for the request.
        return result(() -> service.addGroupMembers(request).members);
    }

    public Result<List<SGGroupMember>> updateGroupMembers(final UpdateGroupMembersRequest request) {
        return result(() -> service.updateGroupMembers(request).members);
    }

    public Completable removeGroupMembers(final RemoveGroupMembersRequest request) {
        return call(new RemoveGroupMembersCall(request));
    }

    static void dispatchRemoveGroupMembers(final RemoveGroupMembersRequest request, final ApiService service) {
        service.removeGroupMembers(request);
    }

    public Result<Map<String, MembershipInfo>> areGroupMembers(final AreGroupMembersRequest request) {
        // The membership map is returned unchanged, keyed as the API keys it.
        return result(() -> service.areGroupMembers(request).result);
    }

    public Result<SGChatMessage> sendChatMessage(final SendChatMessageRequest request) {
        return result(() -> service.sendChatMessage(request).message);
    }

    public Result<GetChatMessagesResponse> getChatMessages(final GetChatMessagesRequest request) {
        // The whole response is returned, not a PagingResult, so callers read the messages and
        // cursors themselves.
        return result(() -> service.getChatMessages(request));
    }

    public Result<PagingResult<SGChat>> getChats(final GetChatsRequest request) {
        return result(() -> {
            final GetChatsResponse response = service.getChats(request);
            return new PagingResult<>(response.chats, response.nextCursor);
        });
    }

    public Result<SGChat> getChat(final GetChatRequest request) {
        // Answers only the chat struct from the response.
        return result(() -> service.getChat(request).chat);
    }

    /** The API's code for an identity that another user holds; its context describes that user. */
    private static final int IDENTITY_CONFLICT = 409;
    /** The update this thread sends: UpdateUserCall carries its display name and public properties, not the rest. */
    private final ThreadLocal<UpdateUserRequest> userUpdate = new ThreadLocal<>();

    public Completable updateUser(final UserId userId, final UserUpdate update) {
        final UpdateUserRequest request = InternalAccess.requestOf(update);
        // Must be set before call runs, because dispatchUpdateUser reads it on this same thread
        // during that call.
        userUpdate.set(request);
        try {
            // Display name and public properties are copied into the call object; the rest of the
            // request reaches dispatch through the thread-local.
            return call(new UpdateUserCall(this, userId, request.displayName, request.publicProperties));
        } finally {
            // Cleared even on failure, so a later call on a reused thread never sees this request.
            userUpdate.remove();
        }
    }

    static void dispatchUpdateUser(final SdkApiGateway gateway, final UserId userId, final String displayName,
                                   final Map<String, String> publicProperties, final ApiService service) {
        // Precondition: this must run on the thread inside updateUser's call; anywhere else get()
        // returns null.
        final UpdateUserRequest request = gateway.userUpdate.get();
        request.sessionId = gateway.session.getSessionId();
        request.userId = InternalAccess.idOf(userId);
        // Overwrites the request's name and properties with the values the call object carried,
        // keeping every other field the UserUpdate set.
        request.displayName = displayName;
        request.publicProperties = publicProperties;
        service.updateUser(request);
    }

    /** The current user with the identity added, or the {@link ConflictUser} that holds it already. */
    public Result<User> addIdentity(final Identity identity) {
        return result(() -> {
            try {
                // A successful add answers the refreshed current user.
                return CurrentUser.from(service.addIdentity(identity.toTHIdentity()));
            } catch (final ServerErrors errors) {
                // Only the first server error decides. An empty error list throws
                // IndexOutOfBoundsException here, which result maps like any other runtime
                // failure.
                final ServerError error = errors.errors.get(0);
                // Comparing with equals on a boxed value means a null errorCode counts as a
                // mismatch instead of failing on unboxing.
                if (!Integer.valueOf(IDENTITY_CONFLICT).equals(error.errorCode)) {
                    // Any other server error is rethrown for result to map.
                    throw errors;
                }
                // The conflict is a successful Result whose User is a ConflictUser built from the
                // error context.
                return ConflictUser.from(error.context);
            }
        });
    }

    public Result<PrivateUser> removeIdentity(final String providerId) {
        // Only the provider is set; the API removes the identity by provider alone.
        final THIdentity identity = new THIdentity();
        identity.provider = providerId;
        return result(() -> CurrentUser.from(service.removeIdentity(identity)));
    }

    public Completable trackEvents(final SuperProperties superProperties, final List<THAnalyticsBaseEvent> events) {
        return call(new TrackEventsCall(this, superProperties, events));
    }

    static void dispatchTrackEvents(final SdkApiGateway gateway, final SuperProperties superProperties, final List<THAnalyticsBaseEvent> events,
                                    final ApiService service) {
        final TrackAnalyticsEventsRequest request = new TrackAnalyticsEventsRequest();
        // The request, session id included, is built at dispatch time from the values the call
        // object carried.
        request.sessionId = gateway.session.getSessionId();
        request.superProperties = superProperties;
        request.events = events;
        service.trackAnalyticsEvents(request);
    }

    public Completable updateSuperProperties(final SuperProperties superProperties) {
        return call(new UpdateSuperPropertiesCall(this, superProperties));
    }

    static void dispatchUpdateSuperProperties(final SdkApiGateway gateway, final SuperProperties superProperties, final ApiService service) {
        // The properties are sent as given, with no session id stamped; the gateway argument is
        // not used.
        service.updateSuperProperties(superProperties);
    }

    /** The purchase records (JSON) among those sent that the API accepts as valid purchases of the app. */
    public Result<List<String>> validatePurchases(final String purchases, final String signatures, final String productType) {
        final ValidatePurchasesRequest request = new ValidatePurchasesRequest();
        request.sessionId = session.getSessionId();
        request.purchases = purchases;
        request.signatures = signatures;
        request.productType = productType;
        // Answers only the accepted records, so rejected ones are just absent from the list.
        return result(() -> service.validatePurchases(request).validPurchases);
    }

    public Result<GetSocialActivity> getActivity(final String activityId) {
        final GetActivityByIDRequest request = new GetActivityByIDRequest();
        request.sessionId = session.getSessionId();
        request.activityId = activityId;
        // A single activity comes with no authors map, so null is passed for it.
        return result(() -> activity(service.getActivityByID(request).activity, null));
    }

    public Result<PagingResult<GetSocialActivity>> getActivities(final PagingQuery<ActivitiesQuery> query) {
        final GetActivitiesV2Request request = new GetActivitiesV2Request();
        request.sessionId = session.getSessionId();
        // The feed target goes through entity(), so only its first id is sent.
        request.target = entity(query.getQuery().getTarget());
        request.pagination = pagination(query);
        return result(() -> {
            final GetActivitiesV2Response response = service.getActivitiesV2(request);
            final List<GetSocialActivity> activities = new ArrayList<>();
            for (final Activity activity : response.data) {
                // Every activity in the page is converted with the response's shared authors map.
                activities.add(activity(activity, response.authors));
            }
            return new PagingResult<>(activities, response.nextCursor);
        });
    }

    public Result<GetSocialActivity> postActivity(final ActivityContent content, final PostActivityTarget target) {
        final CreateActivityRequest request = new CreateActivityRequest();
        request.sessionId = session.getSessionId();
        // The text and attachments are stored under the current SDK language only.
        request.content = content(content);
        request.target = entity(target.getTarget());
        // A null poll leaves request.poll null, so the activity is posted without a poll.
        request.poll = poll(content.getPoll());
        return result(() -> activity(service.createActivity(request).activity, null));
    }

    public Result<GetSocialActivity> updateActivity(final String activityId, final ActivityContent content) {
        final UpdateActivityRequest request = new UpdateActivityRequest();
        request.sessionId = session.getSessionId();
        request.activityId = activityId;
        // Replaces the content under the current language; the target and poll are not sent on
        // update.
        request.content = content(content);
        return result(() -> activity(service.updateActivity(request).activity, null));
    }

    public Completable removeActivities(final RemoveActivitiesQuery query) {
        final DeleteActivitiesRequest request = new DeleteActivitiesRequest();
        request.sessionId = session.getSessionId();
        // Duplicate ids are dropped while first-seen order is kept.
        request.ids = new LinkedHashSet<>(query.getIds());
        return call(new DeleteActivitiesCall(request));
    }

    public Result<List<GetSocialActivity>> getAnnouncements(final AnnouncementsQuery query) {
        final GetAnnouncementsRequest request = new GetAnnouncementsRequest();
        request.sessionId = session.getSessionId();
        request.target = new Target();
        // Only the first id of the target is used, as in entity().
        request.target.id = query.getTarget().firstId();
        request.target.entityType = query.getTarget().getType().getValue();
        // Asks for poll data to be included with each announcement.
        request.withPolls = BooleanValue.TRUE;
        return result(() -> {
            final GetAnnouncementsResponse response = service.getAnnouncements(request);
            final List<GetSocialActivity> announcements = new ArrayList<>();
            for (final Announcement announcement : response.data) {
                // Only each announcement's activity is kept, converted like a feed activity.
                announcements.add(activity(announcement.activity, response.authors));
            }
            return announcements;
        });
    }

    public Result<List<String>> getTags(final TagsQuery query) {
        final FindTagsRequest request = new FindTagsRequest();
        request.sessionId = session.getSessionId();
        // The query's name is used as a search term, so the answer can list several tags.
        request.searchTerm = query.getName();
        return result(() -> service.findTags(request).tags);
    }

    public Completable reportActivity(final String activityId, final ReportingReason reason, final String explanation) {
        final ReportEntityV2Request request = new ReportEntityV2Request();
        request.sessionId = session.getSessionId();
        request.id = entity(EntityRef.activity(activityId));
        // Mapped by constant name, so ReportingReason and ReportReason must share names. Otherwise
        // Enum.valueOf throws IllegalArgumentException here, outside result, and it reaches the
        // caller unmapped.
        request.reason = ReportReason.valueOf(reason.name());
        request.explanation = explanation;
        return call(new ReportEntityCall(request));
    }

    /** Adds the reaction to the user's reactions to the activity. */
    public Completable postReaction(final String activityId, final String reaction) {
        return call(new CreateReactionCall(reactionRequest(activityId, reaction, true)));
    }

    /** Makes the reaction the user's only reaction to the activity. */
    public Completable setReaction(final String activityId, final String reaction) {
        return call(new CreateReactionCall(reactionRequest(activityId, reaction, false)));
    }

    public Completable deleteReaction(final String activityId, final String reaction) {
        final DeleteReactionRequest request = new DeleteReactionRequest();
        request.sessionId = session.getSessionId();
        // Reactions are always addressed to an activity entity.
        request.id = entity(EntityRef.activity(activityId));
        request.reaction = reaction;
        return call(new DeleteReactionCall(request));
    }

    public Result<PagingResult<Reaction>> getReactions(final PagingQuery<ReactionsQuery> query) {
        final GetReactionsRequest request = new GetReactionsRequest();
        request.sessionId = session.getSessionId();
        // Optionally narrowed to one reaction through the query's reaction value.
        request.target = entity(EntityRef.activity(query.getQuery().getActivityId()));
        request.reaction = query.getQuery().getReaction();
        request.pagination = pagination(query);
        return result(() -> {
            final GetReactionsResponse response = service.getReactions(request);
            return new PagingResult<>(response.reactions, response.nextCursor);
        });
    }

    /** Makes the options the user's only votes in the activity's poll. */
    public Completable votePoll(final String activityId, final Set<String> pollOptionIds) {
        return call(new CreateVoteCall(voteRequest(activityId, pollOptionIds, false)));
    }

    /** Adds the options to the user's votes in the activity's poll. */
    public Completable addVotes(final String activityId, final Set<String> pollOptionIds) {
        return call(new CreateVoteCall(voteRequest(activityId, pollOptionIds, true)));
    }

    public Completable removeVotes(final String activityId, final Set<String> pollOptionIds) {
        final DeleteVoteRequest request = new DeleteVoteRequest();
        request.sessionId = session.getSessionId();
        request.target = entity(EntityRef.activity(activityId));
        // Option ids are passed as the caller's set, without copying.
        request.optionIds = pollOptionIds;
        return call(new DeleteVoteCall(request));
    }

    public Result<PagingResult<AFPollVote>> getVotes(final PagingQuery<VotesQuery> query) {
        final GetVotesRequest request = new GetVotesRequest();
        request.sessionId = session.getSessionId();
        request.target = entity(EntityRef.activity(query.getQuery().getActivityId()));
        // Optionally narrowed to the voters of one poll option.
        request.optionId = query.getQuery().getPollOptionId();
        request.pagination = pagination(query);
        return result(() -> {
            final GetVotesResponse response = service.getVotes(request);
            return new PagingResult<>(response.votes, response.nextCursor);
        });
    }

    static void dispatchDeleteActivities(final DeleteActivitiesRequest request, final ApiService service) {
        service.deleteActivities(request);
    }

    static void dispatchReportEntity(final ReportEntityV2Request request, final ApiService service) {
        service.reportEntityV2(request);
    }

    static void dispatchCreateReaction(final CreateReactionRequest request, final ApiService service) {
        service.createReaction(request);
    }

    static void dispatchDeleteReaction(final DeleteReactionRequest request, final ApiService service) {
        service.deleteReaction(request);
    }

    /**
     * Builds the delete that matches a create request. The session id is copied from that request,
     * not re-read from the store.
     */
    static void dispatchDeleteReactionRequest(final CreateReactionRequest request, final ApiService service) {
        final DeleteReactionRequest delete = new DeleteReactionRequest();
        delete.sessionId = request.sessionId;
        delete.id = request.id;
        delete.reaction = request.reaction;
        service.deleteReaction(delete);
    }

    /**
     * The same mirror for votes: target and option ids are taken from the create request.
     */
    static void dispatchRemoveVote(final CreateVoteRequest request, final ApiService service) {
        final DeleteVoteRequest delete = new DeleteVoteRequest();
        delete.sessionId = request.sessionId;
        delete.target = request.target;
        delete.optionIds = request.optionIds;
        service.deleteVote(delete);
    }

    static void dispatchCreateVote(final CreateVoteRequest request, final ApiService service) {
        service.createVote(request);
    }

    static void dispatchDeleteVote(final DeleteVoteRequest request, final ApiService service) {
        service.deleteVote(request);
    }

    private CreateReactionRequest reactionRequest(final String activityId, final String reaction, final boolean keepExisting) {
        final CreateReactionRequest request = new CreateReactionRequest();
        request.sessionId = session.getSessionId();
        request.id = entity(EntityRef.activity(activityId));
        request.reaction = reaction;
        // This flag is the only difference between postReaction and setReaction.
        request.keepExisting = keepExisting;
        return request;
    }

    private CreateVoteRequest voteRequest(final String activityId, final Set<String> pollOptionIds, final boolean keepExisting) {
        final CreateVoteRequest request = new CreateVoteRequest();
        request.sessionId = session.getSessionId();
        request.target = entity(EntityRef.activity(activityId));
        request.optionIds = pollOptionIds;
        // As with reactions, this flag is the only difference between addVotes and votePoll.
        request.keepExisting = keepExisting;
        return request;
    }

    private static GetSocialActivity activity(final Activity activity, final Map<String, Author2> authors) {
        // Every converted activity is localized with the SDK's current language.
        return GetSocialActivity.from(activity, authors, GetSocial.getLanguage());
    }

    /** An entity of the API; a user entity without id is the current user. */
    private static Entity entity(final EntityRef ref) {
        final Entity entity = new Entity();
        // Any ids after the first are dropped.
        entity.id = ref.firstId();
        entity.entityType = ref.getType().getValue();
        return entity;
    }

    public static Pagination pagination(final PagingQuery<?> query) {
        // Takes the query's own limit and cursor.
        return pagination(query.getLimit(), query.getNext());
    }

    /** The text and the attachments' URLs, in the SDK's language. */
    private static Map<String, RichContent> content(final ActivityContent content) {
        final RichContent richContent = new RichContent();
        richContent.text = content.getText();
        // Always a list, so content without attachments sends an empty list.
        richContent.attachments = new ArrayList<>();
        for (final MediaAttachment attachment : content.getAttachments()) {
            // A null attachment in the content becomes a null entry in the sent list.
            richContent.attachments.add(attachment(attachment));
        }
        // An immutable single-entry map keyed by the current language.
        return Collections.singletonMap(GetSocial.getLanguage(), richContent);
    }

    private static AFAttachment attachment(final MediaAttachment attachment) {
        // A null attachment is allowed and stays null, e.g. for a poll option without media.
        if (attachment == null) {
            return null;
        }
        final AFAttachment result = new AFAttachment();
        result.imageUrl = attachment.getImageUrl();
        result.videoUrl = attachment.getVideoUrl();
        return result;
    }

    private static AFPollContent poll(final PollContent poll) {
        if (poll == null) {
            return null;
        }
        final AFPollContent result = new AFPollContent();
        // Options keep the order that PollContent gives them.
        result.pollOptions = new ArrayList<>();
        for (final PollOptionContent option : poll.getPollOptions()) {
            final AFPollOptionContent content = new AFPollOptionContent();
            content.text = option.getText();
            content.attachment = attachment(option.getAttachment());
            final PollOption pollOption = new PollOption();
            // Each option's text and attachment are stored under the current language only, like
            // the activity content.
            pollOption.content = Collections.singletonMap(GetSocial.getLanguage(), content);
            result.pollOptions.add(pollOption);
        }
        return result;
    }
}
