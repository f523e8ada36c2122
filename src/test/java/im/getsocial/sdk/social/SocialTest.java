/*
 * Checks the Communities calls for friends, users, topics, follows and groups against standIn.
 * Each test switches between players' users with as to act from each side. The call helper lets
 * any one-argument Communities method reference run through value. Since each as call leaves that
 * player's user current, the order of as calls decides who acts. friendsOf and ids reduce pages to
 * id lists in page order, so the asserts compare plain lists.
 */
package im.getsocial.sdk.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.Communities;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.StandInTestCase;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.internal.model.SGGroup;
import im.getsocial.sdk.internal.model.Topic;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class SocialTest extends StandInTestCase {
    /**
     * The shape shared by the Communities methods that take one argument plus a success and a
     * failure callback, so they can be passed as method references.
     */
    interface Call<A, T> {
        void run(A arg, Callback<T> onSuccess, FailureCallback onFailure);
    }

    private static <A, T> T call(final Call<A, T> call, final A arg) {
        return value((ok, failed) -> call.run(arg, ok, failed));
    }

    /** Switches to the user of a player's identity (made on its first use); gives the user's id. */
    private static String as(final String player) {
        done((ok, failed) -> GetSocial.switchUser(Identity.custom("game", player, "token"), ok, failed));
        // This is read only after switchUser has completed, so it is the id of the player's user.
        return GetSocial.getCurrentUser().getId();
    }

    private static List<String> ids(final PagingResult<User> page) {
        return page.getEntries().stream().map(User::getId).collect(Collectors.toList());
    }

    private static List<String> friendsOf(final String userId) {
        return ids(call(Communities::getFriends, new PagingQuery<>(FriendsQuery.ofUser(UserId.create(userId)))));
    }

    @Test
    public void friendsShowOnBothSides() {
        initSdk();
        final String a = as("a");
        final String b = as("b");
        final String c = as("c");
        // c is current after the three switches, so this makes c and b friends. The number
        // returned is the current user's friend count after the call: 1 here.
        assertEquals(1, (int) call(Communities::addFriends, UserIdList.create(b)));
        as("a");
        // b is named by its custom identity here rather than by id. Both name the same user, as
        // friendsOf(a) shows below.
        assertEquals(1, (int) call(Communities::addFriends, UserIdList.createWithProvider("game", "b")));
        assertEquals(List.of(b), friendsOf(a));
        // b sees both friendships, though each was made from the other user's side.
        assertEquals(List.of(c, a), friendsOf(b));
        assertEquals(1, (int) call(Communities::getFriendsCount, FriendsQuery.ofUser(UserId.create(a))));
        // a is not a friend of c, even though both are friends of b.
        assertEquals(Map.of(b, true, c, false), call(Communities::areFriends, UserIdList.create(b, c)));
        // c, a friend of a's friend b, is the only suggestion.
        assertEquals(List.of(c), ids(call(Communities::getSuggestedFriends, SimplePagingQuery.simple(10))));
        // This returns 0, a's remaining friends, not the one friend removed. The removal also
        // shows on b's side below.
        assertEquals(0, (int) call(Communities::removeFriends, UserIdList.create(b)));
        assertFalse(call(Communities::isFriend, UserId.create(b)));
        assertEquals(List.of(c), friendsOf(b));
    }

    @Test
    public void setFriendsSkipsAnUnchangedListAndSendsAChangedOne() {
        initSdk();
        final String b = as("b");
        final String c = as("c");
        final String a = as("a");
        // a's friend list is replaced with b and c. The 2 is a's friend count afterwards.
        assertEquals(2, (int) call(Communities::setFriends, UserIdList.create(b, c)));
        as("c");
        // c removes a from its own side, which changes the API's state but not the list a last
        // sent.
        call(Communities::removeFriends, UserIdList.create(a));
        as("a");
        // the list whose hash the user holds: nothing is sent, so the API keeps c's removal
        assertEquals(2, (int) call(Communities::setFriends, UserIdList.create(c, b)));
        // The API still has c's removal, so a's only friend is b.
        assertEquals(List.of(b), friendsOf(a));
        // A different list is sent. a's friends become c alone, and b loses a, leaving b with no
        // friends.
        assertEquals(1, (int) call(Communities::setFriends, UserIdList.create(c)));
        assertEquals(List.of(c), friendsOf(a));
        assertEquals(List.of(), friendsOf(b));
    }

    @Test
    public void usersBySearchPagesAndIds() {
        initSdk();
        final String a = as("a");
        final String b = as("b");
        // The search matches 3 users (counted below). A limit of 2 therefore gives a full first
        // page, and the first page's cursor leads to a last page of 1 with no repeats.
        final PagingResult<User> first = value((ok, failed) -> Communities.getUsers(new PagingQuery<>(UsersQuery.find("user")).withLimit(2), ok, failed));
        final PagingResult<User> second = value((ok, failed) -> Communities.getUsers(
                new PagingQuery<>(UsersQuery.find("user")).withLimit(2).next(first.getNextCursor()), ok, failed));
        assertEquals(2, first.getEntries().size());
        assertEquals(1, second.getEntries().size());
        assertTrue(second.isLastPage());
        assertFalse(ids(first).contains(ids(second).get(0)));
        // The search ignores case: "USER" finds the same 3 users.
        assertEquals(3, (int) call(Communities::getUsersCount, UsersQuery.find("USER")));
        // Only a's id starts with its first 8 characters.
        assertEquals(1, (int) call(Communities::getUsersCount, UsersQuery.find(a.substring(0, 8))));
        // x has no user, so only a and b come back. They are keyed by the identity ids asked for,
        // not by GetSocial ids.
        final Map<String, User> users = value((ok, failed) -> Communities.getUsers(UserIdList.createWithProvider("game", "a", "b", "x"), ok, failed));
        assertEquals(2, users.size());
        assertEquals(a, users.get("a").getId());
        assertEquals(b, call(Communities::getUser, UserId.createWithProvider("game", "b")).getId());
    }

    @Test
    public void topicsBySearchAndFollower() {
        // The topics are added to standIn before initSdk.
        standIn.addTopic("cats", "Cats");
        standIn.addTopic("dogs", "Hot dogs");
        initSdk();
        final PagingResult<Topic> topics = call(Communities::getTopics, new PagingQuery<>(TopicsQuery.all()));
        assertEquals(List.of("cats", "dogs"), topics.getEntries().stream().map(topic -> topic.id).collect(Collectors.toList()));
        // "DOG" matches only the dogs topic, whose title is "Hot dogs".
        assertEquals(1, (int) call(Communities::getTopicsCount, TopicsQuery.find("DOG")));
        call(Communities::follow, FollowQuery.topics("dogs"));
        final Topic dogs = call(Communities::getTopic, "dogs");
        assertEquals("Hot dogs", dogs.title.get("en"));
        assertTrue(dogs.isFollower);
        // Only dogs is followed by the current user.
        assertEquals(1, (int) call(Communities::getTopicsCount, TopicsQuery.all().followedBy(UserId.create(GetSocial.getCurrentUser().getId()))));
    }

    @Test
    public void followsOfTopicsAndUsers() {
        standIn.addTopic("cats", "Cats");
        initSdk();
        final String b = as("b");
        final String a = as("a");
        assertEquals(1, (int) call(Communities::follow, FollowQuery.topics("cats")));
        // follow gives the count of followed entities of the kind in the query. Following a user
        // after the cats topic still gives 1.
        assertEquals(1, (int) call(Communities::follow, FollowQuery.users(UserIdList.create(b))));
        // dogs was never added to standIn, yet it is answered false rather than refused.
        final Map<String, Boolean> following = value((ok, failed) -> Communities.isFollowing(UserId.create(a), FollowQuery.topics("cats", "dogs"), ok, failed));
        assertEquals(Map.of("cats", true, "dogs", false), following);
        // b is named by its identity. Its one follower is a.
        assertEquals(List.of(a), ids(call(Communities::getFollowers, new PagingQuery<>(FollowersQuery.ofUser(UserId.createWithProvider("game", "b"))))));
        assertEquals(0, (int) call(Communities::unfollow, FollowQuery.topics("cats")));
        // After the unfollow, cats has no followers.
        assertEquals(0, (int) call(Communities::getFollowersCount, FollowersQuery.ofTopic("cats")));
        // Following a group that doesn't exist yet is refused with 404. After createGroup, the
        // same follow succeeds.
        assertEquals(404, SocialTest.<Integer>failure((ok, failed) -> Communities.follow(FollowQuery.groups("club"), ok, failed)).getErrorCode());
        call(Communities::createGroup, GroupContent.create("club", "Club"));
        call(Communities::follow, FollowQuery.groups("club"));
        final SGGroup club = call(Communities::getGroup, "club");
        // The group shows one follower, the current user.
        assertEquals(List.of(1, true), List.of(club.followersCount, club.isFollower));

        // an empty query is answered without a call
        standIn.stop();
        // With standIn stopped, a call that reached the API would fail, so this success shows the
        // empty query never left the SDK.
        final Map<String, Boolean> none = value((ok, failed) -> Communities.isFollowing(UserId.create(a), FollowQuery.topics(), ok, failed));
        assertTrue(none.isEmpty());
    }
}
