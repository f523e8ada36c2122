/*
 * Declares the client's remote calls. Each takes a request struct or nothing, and returns a
 * response struct or void. Several calls share request or response types, so a request class alone
 * does not show which call it belongs to.
 */
package im.getsocial.sdk.internal.model;

/** GetSocial's API: one method per remote call, named as the call; a server error is thrown as {@link ServerErrors}. */
public interface ApiService {
    SdkAuthResponseAllInOne authenticateSdkAllInOne(SdkAuthRequestAllInOne request);

    /**
     * Returns User2, the same type that addIdentity and removeIdentity return, so all three
     * results are handled alike.
     */
    User2 refreshUser(RefreshUserRequest request);

    CreateInviteLinkResponse createInviteLink(CreateInviteLinkRequest request);

    void createUserInviteLink(CreateUserInviteLinkRequest request);

    /**
     * One of two calls here with no request argument. The other is arePushNotificationsEnabled,
     * which does return a response.
     */
    void recordInviteAttribution();

    TokenInfo processAppOpen(AppOpenRequest request);

    /**
     * getReferredUsers and getReferrerUsers take the same request type and return the same
     * response type. Only the method chosen tells the two calls apart.
     */
    GetReferralUsersResponse getReferredUsers(GetReferralUsersRequest request);

    GetReferralUsersResponse getReferrerUsers(GetReferralUsersRequest request);

    void setReferrer(SetReferrerRequest request);
    GetNotificationsResponse getNotifications(GetNotificationsRequest request);

    void setNotificationsStatus(NotificationsStatusQuery request);

    SendNotificationResponse sendNotification(SendNotificationRequest request);

    void registerPushTarget(PushTargetData request);

    void setPushNotificationsEnabled(SetPushNotificationsEnabledRequest request);

    ArePushNotificationsEnabledResponse arePushNotificationsEnabled();

    CreatePromoCodeResponse createPromoCode(CreatePromoCodeRequest request);

    GetPromoCodeResponse getPromoCode(GetPromoCodeRequest request);

    ClaimPromoCodeResponse claimPromoCode(ClaimPromoCodeRequest request);

    /**
     * addFriends, removeFriends and setFriends all return FriendsCountResponse, so a caller can
     * handle their results with the same code.
     */
    FriendsCountResponse addFriends(AddFriendsRequest request);

    FriendsCountResponse removeFriends(RemoveFriendsRequest request);

    FriendsCountResponse setFriends(SetFriendsRequest request);

    GetFriendsResponse getFriends(GetFriendsRequest request);

    AreFriendsResponse areFriends(AreFriendsRequest request);

    GetSuggestedFriendsResponse getSuggestedFriends(GetSuggestedFriendsRequest request);

    GetUsersResponse getUsers(GetUsersRequest request);

    GetUsersResponseById getUsersById(GetUsersRequestById request);

    GetTopicsResponse getTopics(GetTopicsRequest request);

    GetTopicResponse getTopic(GetTopicRequest request);

    FollowEntitiesResponse followEntities(FollowEntitiesRequest request);

    UnfollowEntitiesResponse unfollowEntities(UnfollowEntitiesRequest request);

    IsFollowingResponse isFollowing(IsFollowingRequest request);

    GetEntityFollowersResponse getEntityFollowers(GetEntityFollowersRequest request);
    GetActivityByIDResponse getActivityByID(GetActivityByIDRequest request);

    GetActivitiesV2Response getActivitiesV2(GetActivitiesV2Request request);

    CreateActivityResponse createActivity(CreateActivityRequest request);

    UpdateActivityResponse updateActivity(UpdateActivityRequest request);

    void deleteActivities(DeleteActivitiesRequest request);

    GetAnnouncementsResponse getAnnouncements(GetAnnouncementsRequest request);

    FindTagsResponse findTags(FindTagsRequest request);

    void reportEntityV2(ReportEntityV2Request request);

    CreateReactionResponse createReaction(CreateReactionRequest request);

    DeleteReactionResponse deleteReaction(DeleteReactionRequest request);

    GetReactionsResponse getReactions(GetReactionsRequest request);

    CreateVoteResponse createVote(CreateVoteRequest request);

    DeleteVoteResponse deleteVote(DeleteVoteRequest request);

    GetVotesResponse getVotes(GetVotesRequest request);

    /**
     * createGroup takes UpdateGroupRequest, the same request type as updateGroup, but the two
     * calls return different response types.
     */
    CreateGroupResponse createGroup(UpdateGroupRequest request);

    UpdateGroupResponse updateGroup(UpdateGroupRequest request);

    DeleteGroupsResponse deleteGroups(DeleteGroupsRequest request);

    GetGroupResponse getGroup(GetGroupRequest request);

    GetGroupsResponse getGroups(GetGroupsRequest request);

    GetGroupMembersResponse getGroupMembers(GetGroupMembersRequest request);

    /**
     * addGroupMembers and updateGroupMembers share both their request and response types.
     * removeGroupMembers takes its own request type and returns nothing.
     */
    UpdateGroupMembersResponse addGroupMembers(UpdateGroupMembersRequest request);

    UpdateGroupMembersResponse updateGroupMembers(UpdateGroupMembersRequest request);

    void removeGroupMembers(RemoveGroupMembersRequest request);

    AreGroupMembersResponse areGroupMembers(AreGroupMembersRequest request);

    SendChatMessageResponse sendChatMessage(SendChatMessageRequest request);

    GetChatMessagesResponse getChatMessages(GetChatMessagesRequest request);

    GetChatsResponse getChats(GetChatsRequest request);

    GetChatResponse getChat(GetChatRequest request);

    void updateUser(UpdateUserRequest request);

    /**
     * Takes the THIdentity struct itself rather than a request wrapper, as removeIdentity does.
     */
    User2 addIdentity(THIdentity identity);

    /** Removes the current user's identity of the provider that the struct names. */
    User2 removeIdentity(THIdentity identity);

    void trackAnalyticsEvents(TrackAnalyticsEventsRequest request);

    void updateSuperProperties(SuperProperties request);

    ValidatePurchasesResponse validatePurchases(ValidatePurchasesRequest request);
}
