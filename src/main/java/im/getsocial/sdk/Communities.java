/*
 * Static facade for the communities API: friends, users, topics, follows, activities, reactions,
 * poll votes, groups and chats. Most methods wrap one API call in a lambda and hand it to a fresh
 * CommunitiesCalls, using get when the caller wants a value and run when a CompletionCallback only
 * signals completion. The rest delegate to a helper such as FriendsAdder, UsersLoader or
 * PollVoteSubmitter. Results and errors reach the caller only through the callbacks, and the class
 * keeps no state of its own. Single-user lookups wrap one id in a UserIdList and reuse the batch
 * call.
 */
package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AddGroupMembersQuery;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.GroupRequests;
import im.getsocial.sdk.communities.GroupsQuery;
import im.getsocial.sdk.communities.InternalAccess;
import im.getsocial.sdk.communities.MembersQuery;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.RemoveGroupMembersQuery;
import im.getsocial.sdk.communities.RemoveGroupsQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.communities.VotesQuery;
import im.getsocial.sdk.communities.impl.usecases.CommunitiesCalls;
import im.getsocial.sdk.communities.impl.usecases.ActivityMediaWaiter;
import im.getsocial.sdk.communities.impl.usecases.ActivityReactionAdder;
import im.getsocial.sdk.communities.impl.usecases.ActivityReactionRemover;
import im.getsocial.sdk.communities.impl.usecases.FollowStatusLoader;
import im.getsocial.sdk.communities.impl.usecases.FriendsAdder;
import im.getsocial.sdk.communities.impl.usecases.FriendsSetter;
import im.getsocial.sdk.communities.impl.usecases.PollVoteSubmitter;
import im.getsocial.sdk.communities.impl.usecases.UsersLoader;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.model.AFPollVote;
import im.getsocial.sdk.internal.model.GetChatMessagesResponse;
import im.getsocial.sdk.internal.model.MembershipInfo;
import im.getsocial.sdk.internal.model.Reaction;
import im.getsocial.sdk.internal.model.SGChat;
import im.getsocial.sdk.internal.model.SGChatMessage;
import im.getsocial.sdk.internal.model.SGGroup;
import im.getsocial.sdk.internal.model.SGGroupMember;
import im.getsocial.sdk.internal.model.Topic;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Communities {
    private Communities() {
    }

    public static void addFriends(final UserIdList userIds, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // Delegates to FriendsAdder rather than a direct API call, so the Integer handed to
        // onSuccess comes from that helper.
        new FriendsAdder().addFriends(userIds, onSuccess, onFailure);
    }

    public static void removeFriends(final UserIdList userIds, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // The lambda is not run here: CommunitiesCalls invokes it with the api object, and the
        // value it yields is typed to match the Callback<Integer> given to onSuccess.
        new CommunitiesCalls().get(api -> api.requestFriendsRemove(userIds), onSuccess, onFailure);
    }

    public static void getFriends(final PagingQuery<FriendsQuery> query, final Callback<PagingResult<User>> onSuccess,
                                  final FailureCallback onFailure) {
        // The paging query goes to the API unchanged; nothing here inspects or adjusts its paging
        // or filters.
        new CommunitiesCalls().get(api -> api.getFriends(query), onSuccess, onFailure);
    }

    public static void getFriendsCount(final FriendsQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // Count counterpart of getFriends; it takes the bare FriendsQuery, with no paging wrapper.
        new CommunitiesCalls().get(api -> api.countFriends(query), onSuccess, onFailure);
    }

    public static void getSuggestedFriends(final SimplePagingQuery query, final Callback<PagingResult<User>> onSuccess,
                                           final FailureCallback onFailure) {
        // Takes a SimplePagingQuery, which has no filter type parameter, unlike the PagingQuery of
        // getFriends.
        new CommunitiesCalls().get(api -> api.getSuggestedFriends(query), onSuccess, onFailure);
    }

    public static void areFriends(final UserIdList userIds, final Callback<Map<String, Boolean>> onSuccess, final FailureCallback onFailure) {
        // The answer is a map keyed by user id string; isFriend reads a single key from it.
        new CommunitiesCalls().get(api -> api.areFriends(userIds), onSuccess, onFailure);
    }

    public static void setFriends(final UserIdList userIds, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // Uses FriendsSetter, not CommunitiesCalls, so any logic beyond the API call lives in that
        // helper.
        new FriendsSetter().setFriends(userIds, onSuccess, onFailure);
    }

    public static void isFriend(final UserId userId, final Callback<Boolean> onSuccess, final FailureCallback onFailure) {
        // The raw id is extracted once, so the same string is both sent and used as the map key.
        final String id = InternalAccess.idOf(userId);
        // Reuses areFriends with a one-element list. If the returned map has no entry for the id,
        // Map.get yields null and onSuccess receives null rather than false. Failures pass
        // straight through to onFailure.
        areFriends(UserIdList.create(id), friends -> onSuccess.onSuccess(friends.get(id)), onFailure);
    }

    public static void isFollowing(final UserId userId, final FollowQuery query, final Callback<Map<String, Boolean>> onSuccess,
                                   final FailureCallback onFailure) {
        // Delegates to FollowStatusLoader, which receives both the user and the query.
        new FollowStatusLoader().load(userId, query, onSuccess, onFailure);
    }

    public static void getUsers(final PagingQuery<UsersQuery> query, final Callback<PagingResult<User>> onSuccess,
                                final FailureCallback onFailure) {
        // Paged overload returning a PagingResult; the other getUsers takes explicit ids and
        // returns a map keyed by id. Both go through UsersLoader.
        new UsersLoader().getPage(query, onSuccess, onFailure);
    }

    public static void getUsers(final UserIdList userIds, final Callback<Map<String, User>> onSuccess, final FailureCallback onFailure) {
        new UsersLoader().getUsers(userIds, onSuccess, onFailure);
    }

    /** The user, or null when the API knows no such user. */
    public static void getUser(final UserId userId, final Callback<User> onSuccess, final FailureCallback onFailure) {
        // Same single-id pattern as isFriend: the id string that is sent is the one looked up in
        // the returned map, so an absent key reaches onSuccess as null.
        final String id = InternalAccess.idOf(userId);
        getUsers(UserIdList.create(id), users -> onSuccess.onSuccess(users.get(id)), onFailure);
    }

    public static void getUsersCount(final UsersQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // Counts through UsersLoader, the same helper the getUsers overloads use, not through
        // CommunitiesCalls.
        new UsersLoader().count(query, onSuccess, onFailure);
    }

    public static void getTopics(final PagingQuery<TopicsQuery> query, final Callback<PagingResult<Topic>> onSuccess,
                                 final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.getTopics(query), onSuccess, onFailure);
    }

    public static void getTopic(final String topicId, final Callback<Topic> onSuccess, final FailureCallback onFailure) {
        // Looks a topic up by its raw String id rather than by a wrapper type like UserId.
        new CommunitiesCalls().get(api -> api.getTopic(topicId), onSuccess, onFailure);
    }

    public static void getTopicsCount(final TopicsQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.countTopics(query), onSuccess, onFailure);
    }

    public static void follow(final FollowQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // follow and unfollow share the FollowQuery type and both report an Integer; they differ
        // only in the API method called.
        new CommunitiesCalls().get(api -> api.follow(query), onSuccess, onFailure);
    }

    public static void unfollow(final FollowQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.unfollow(query), onSuccess, onFailure);
    }

    public static void getFollowers(final PagingQuery<FollowersQuery> query, final Callback<PagingResult<User>> onSuccess,
                                    final FailureCallback onFailure) {
        // Paged list of followers; getFollowersCount below takes the same FollowersQuery without
        // paging.
        new CommunitiesCalls().get(api -> api.getFollowers(query), onSuccess, onFailure);
    }

    public static void getFollowersCount(final FollowersQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.countFollowers(query), onSuccess, onFailure);
    }

    public static void getActivity(final String activityId, final Callback<GetSocialActivity> onSuccess, final FailureCallback onFailure) {
        // The activity id is a plain String, passed through untouched.
        new CommunitiesCalls().get(api -> api.getActivity(activityId), onSuccess, onFailure);
    }

    public static void getActivities(final PagingQuery<ActivitiesQuery> query, final Callback<PagingResult<GetSocialActivity>> onSuccess,
                                     final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.getActivities(query), onSuccess, onFailure);
    }

    /** Uploads the content's media, then posts it with the media's URLs. */
    public static void postActivity(final ActivityContent content, final PostActivityTarget target, final Callback<GetSocialActivity> onSuccess,
                                    final FailureCallback onFailure) {
        // The API post is wrapped in a lambda and handed to ActivityMediaWaiter.createActivity, so
        // it runs only when the waiter invokes it. That chain itself runs inside the lambda
        // CommunitiesCalls invokes, and the activity it yields is what onSuccess receives.
        new CommunitiesCalls().get(api -> Injector.get(ActivityMediaWaiter.class).createActivity(content, () -> api.postActivity(content, target)),
                onSuccess, onFailure);
    }

    public static void updateActivity(final String activityId, final ActivityContent content, final Callback<GetSocialActivity> onSuccess,
                                      final FailureCallback onFailure) {
        // Reuses the same ActivityMediaWaiter step as postActivity, despite the createActivity
        // name; only the deferred call differs, and it updates the existing activity by id.
        new CommunitiesCalls().get(api -> Injector.get(ActivityMediaWaiter.class).createActivity(content, () -> api.updateActivity(activityId, content)),
                onSuccess, onFailure);
    }

    public static void removeActivities(final RemoveActivitiesQuery query, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Uses run, so onSuccess is a CompletionCallback and no value from the API reaches the
        // caller.
        new CommunitiesCalls().run(api -> api.removeActivities(query), onSuccess, onFailure);
    }

    public static void getAnnouncements(final AnnouncementsQuery query, final Callback<List<GetSocialActivity>> onSuccess, final FailureCallback onFailure) {
        // Returns a plain List, not a PagingResult, so this call has no paging.
        new CommunitiesCalls().get(api -> api.getAnnouncements(query), onSuccess, onFailure);
    }

    public static void getTags(final TagsQuery query, final Callback<List<String>> onSuccess, final FailureCallback onFailure) {
        // Also unpaged: the TagsQuery goes straight to the API, and the tags come back as a list
        // of strings.
        new CommunitiesCalls().get(api -> api.getTags(query), onSuccess, onFailure);
    }

    public static void reportActivity(final String activityId, final ReportingReason reason, final String explanation, final CompletionCallback onSuccess,
                                      final FailureCallback onFailure) {
        // The reason and explanation are passed to the API as given, and only completion is
        // reported.
        new CommunitiesCalls().run(api -> api.reportActivity(activityId, reason, explanation), onSuccess, onFailure);
    }

    public static void getReactions(final PagingQuery<ReactionsQuery> query, final Callback<PagingResult<Reaction>> onSuccess, final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.getReactions(query), onSuccess, onFailure);
    }

    public static void addReaction(final String reaction, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Mind the argument order. The public method takes the reaction first, while
        // ActivityReactionAdder.addReaction takes the activity id first; keep this swap when
        // editing.
        new ActivityReactionAdder().addReaction(activityId, reaction, onSuccess, onFailure);
    }

    /** Makes the reaction the current user's only reaction to the activity. */
    public static void setReaction(final String reaction, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Same swap of arguments as addReaction, but this goes straight to the API through run
        // instead of through a helper.
        new CommunitiesCalls().run(api -> api.setReaction(activityId, reaction), onSuccess, onFailure);
    }

    public static void removeReaction(final String reaction, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Mirrors addReaction through ActivityReactionRemover, again passing the activity id
        // first.
        new ActivityReactionRemover().removeReaction(activityId, reaction, onSuccess, onFailure);
    }

    public static void getVotes(final PagingQuery<VotesQuery> query, final Callback<PagingResult<AFPollVote>> onSuccess, final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.getVotes(query), onSuccess, onFailure);
    }

    /** Adds the options to the current user's votes in the activity's poll. */
    public static void addVotes(final Set<String> pollOptionIds, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // The poll methods take the option ids before the activity id; each passes the activity id
        // first to the API or helper.
        new CommunitiesCalls().run(api -> api.addVotes(activityId, pollOptionIds), onSuccess, onFailure);
    }

    /** Makes the options the current user's only votes in the activity's poll. */
    public static void setVotes(final Set<String> pollOptionIds, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Goes through PollVoteSubmitter instead of the API directly, with the activity id first.
        new PollVoteSubmitter().submitVote(activityId, pollOptionIds, onSuccess, onFailure);
    }

    public static void removeVotes(final Set<String> pollOptionIds, final String activityId, final CompletionCallback onSuccess,
                                   final FailureCallback onFailure) {
        new CommunitiesCalls().run(api -> api.removeVotes(activityId, pollOptionIds), onSuccess, onFailure);
    }

    /** Creates a group whose owner is the current user. */
    public static void createGroup(final GroupContent content, final Callback<SGGroup> onSuccess, final FailureCallback onFailure) {
        // GroupRequests builds the request object from the content inside the lambda, so it is
        // built only when CommunitiesCalls runs the lambda.
        new CommunitiesCalls().get(api -> api.createGroup(GroupRequests.createGroup(content)), onSuccess, onFailure);
    }

    public static void updateGroup(final String groupId, final GroupContent content, final Callback<SGGroup> onSuccess,
                                   final FailureCallback onFailure) {
        // The group id and content are combined into one request by GroupRequests.updateGroup.
        new CommunitiesCalls().get(api -> api.updateGroup(GroupRequests.updateGroup(groupId, content)), onSuccess, onFailure);
    }

    public static void removeGroups(final RemoveGroupsQuery query, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Removal reports only completion, through run, like the other remove calls in this class.
        new CommunitiesCalls().run(api -> api.removeGroups(GroupRequests.removeGroups(query)), onSuccess, onFailure);
    }

    public static void getGroup(final String groupId, final Callback<SGGroup> onSuccess, final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.getGroup(GroupRequests.getGroup(groupId)), onSuccess, onFailure);
    }

    public static void getGroups(final PagingQuery<GroupsQuery> query, final Callback<PagingResult<SGGroup>> onSuccess,
                                 final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.getGroups(GroupRequests.getGroups(query)), onSuccess, onFailure);
    }

    public static void getGroupsCount(final GroupsQuery query, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // Wraps the bare GroupsQuery in a new PagingQuery so it can reuse GroupRequests.getGroups,
        // which takes a paging query; the paging is whatever the one-argument constructor sets.
        new CommunitiesCalls().get(api -> api.getGroupsCount(GroupRequests.getGroups(new PagingQuery<>(query))), onSuccess, onFailure);
    }

    public static void getGroupMembers(final PagingQuery<MembersQuery> query, final Callback<PagingResult<SGGroupMember>> onSuccess,
                                       final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.getGroupMembers(GroupRequests.getMembers(query)), onSuccess, onFailure);
    }

    public static void addGroupMembers(final AddGroupMembersQuery query, final Callback<List<SGGroupMember>> onSuccess,
                                       final FailureCallback onFailure) {
        // Adding and updating members both return the resulting member list, while removing uses
        // run and returns nothing.
        new CommunitiesCalls().get(api -> api.addGroupMembers(GroupRequests.addMembers(query)), onSuccess, onFailure);
    }

    public static void updateGroupMembers(final UpdateGroupMembersQuery query, final Callback<List<SGGroupMember>> onSuccess,
                                          final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.updateGroupMembers(GroupRequests.updateMembers(query)), onSuccess, onFailure);
    }

    public static void removeGroupMembers(final RemoveGroupMembersQuery query, final CompletionCallback onSuccess,
                                          final FailureCallback onFailure) {
        new CommunitiesCalls().run(api -> api.removeGroupMembers(GroupRequests.removeMembers(query)), onSuccess, onFailure);
    }

    /** The membership of each of the users that is in the group, by user id. */
    public static void areGroupMembers(final String groupId, final UserIdList userIds, final Callback<Map<String, MembershipInfo>> onSuccess,
                                       final FailureCallback onFailure) {
        // The group id and user list are merged into one request by GroupRequests.areMembers.
        new CommunitiesCalls().get(api -> api.areGroupMembers(GroupRequests.areMembers(groupId, userIds)), onSuccess, onFailure);
    }

    public static void sendChatMessage(final ChatMessageContent content, final ChatId target, final Callback<SGChatMessage> onSuccess,
                                       final FailureCallback onFailure) {
        // The message content and target chat are merged into a single request via
        // GroupRequests.sendMessage.
        new CommunitiesCalls().get(api -> api.sendChatMessage(GroupRequests.sendMessage(content, target)), onSuccess, onFailure);
    }

    /** A page of messages, oldest first, with the cursors of the older and the newer messages. */
    public static void getChatMessages(final ChatMessagesPagingQuery query, final Callback<GetChatMessagesResponse> onSuccess,
                                       final FailureCallback onFailure) {
        // ChatMessagesPagingQuery is its own query type rather than a PagingQuery, and the reply
        // is a GetChatMessagesResponse instead of a PagingResult.
        new CommunitiesCalls().get(api -> api.getChatMessages(GroupRequests.getMessages(query)), onSuccess, onFailure);
    }

    /** The current user's chats, each with its last message. */
    public static void getChats(final SimplePagingQuery query, final Callback<PagingResult<SGChat>> onSuccess, final FailureCallback onFailure) {
        new CommunitiesCalls().get(api -> api.getChats(GroupRequests.getChats(query)), onSuccess, onFailure);
    }

    public static void getChat(final ChatId chatId, final Callback<SGChat> onSuccess, final FailureCallback onFailure) {
        // The ChatId selects the chat; GroupRequests.getChat turns it into the API request.
        new CommunitiesCalls().get(api -> api.getChat(GroupRequests.getChat(chatId)), onSuccess, onFailure);
    }
}
