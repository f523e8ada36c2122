package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.InternalAccess;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.communities.impl.usecases.FollowStatusLoader;
import im.getsocial.sdk.communities.impl.usecases.FriendsAdder;
import im.getsocial.sdk.communities.impl.usecases.FriendsSetter;
import im.getsocial.sdk.communities.impl.usecases.SocialCalls;
import im.getsocial.sdk.communities.impl.usecases.UsersLoader;
import im.getsocial.sdk.internal.model.Topic2;

import java.util.Map;

public final class Communities {
    private Communities() {
    }

    public static void addFriends(final UserIdList userIds, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new FriendsAdder().addFriends(userIds, onSuccess, onFailure);
    }

    public static void removeFriends(final UserIdList userIds, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.requestFriendsRemove(userIds), onSuccess, onFailure);
    }

    public static void getFriends(final PagingQuery<FriendsQuery> query, final Callback<PagingResult<User>> onSuccess,
                                  final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.getFriends(query), onSuccess, onFailure);
    }

    public static void getFriendsCount(final FriendsQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.countFriends(query), onSuccess, onFailure);
    }

    public static void getSuggestedFriends(final SimplePagingQuery query, final Callback<PagingResult<User>> onSuccess,
                                           final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.getSuggestedFriends(query), onSuccess, onFailure);
    }

    public static void areFriends(final UserIdList userIds, final Callback<Map<String, Boolean>> onSuccess, final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.areFriends(userIds), onSuccess, onFailure);
    }

    public static void setFriends(final UserIdList userIds, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new FriendsSetter().setFriends(userIds, onSuccess, onFailure);
    }

    public static void isFriend(final UserId userId, final Callback<Boolean> onSuccess, final FailureCallback onFailure) {
        final String id = InternalAccess.idOf(userId);
        areFriends(UserIdList.create(id), friends -> onSuccess.onSuccess(friends.get(id)), onFailure);
    }

    public static void isFollowing(final UserId userId, final FollowQuery query, final Callback<Map<String, Boolean>> onSuccess,
                                   final FailureCallback onFailure) {
        new FollowStatusLoader().load(userId, query, onSuccess, onFailure);
    }

    public static void getUsers(final PagingQuery<UsersQuery> query, final Callback<PagingResult<User>> onSuccess,
                                final FailureCallback onFailure) {
        new UsersLoader().getPage(query, onSuccess, onFailure);
    }

    public static void getUsers(final UserIdList userIds, final Callback<Map<String, User>> onSuccess, final FailureCallback onFailure) {
        new UsersLoader().getUsers(userIds, onSuccess, onFailure);
    }

    /** The user, or null when the API knows no such user. */
    public static void getUser(final UserId userId, final Callback<User> onSuccess, final FailureCallback onFailure) {
        final String id = InternalAccess.idOf(userId);
        getUsers(UserIdList.create(id), users -> onSuccess.onSuccess(users.get(id)), onFailure);
    }

    public static void getUsersCount(final UsersQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new UsersLoader().count(query, onSuccess, onFailure);
    }

    public static void getTopics(final PagingQuery<TopicsQuery> query, final Callback<PagingResult<Topic2>> onSuccess,
                                 final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.getTopics(query), onSuccess, onFailure);
    }

    public static void getTopic(final String topicId, final Callback<Topic2> onSuccess, final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.getTopic(topicId), onSuccess, onFailure);
    }

    public static void getTopicsCount(final TopicsQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.countTopics(query), onSuccess, onFailure);
    }

    public static void follow(final FollowQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.follow(query), onSuccess, onFailure);
    }

    public static void unfollow(final FollowQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.unfollow(query), onSuccess, onFailure);
    }

    public static void getFollowers(final PagingQuery<FollowersQuery> query, final Callback<PagingResult<User>> onSuccess,
                                    final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.getFollowers(query), onSuccess, onFailure);
    }

    public static void getFollowersCount(final FollowersQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new SocialCalls().call(api -> api.countFollowers(query), onSuccess, onFailure);
    }
}
