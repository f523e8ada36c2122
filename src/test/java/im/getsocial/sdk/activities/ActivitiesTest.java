/*
 * Exercises the activity feed through the Communities API against the standIn server: posting with
 * media, updating, tag search, announcements, reporting and removal, paging, reactions, poll
 * votes, and local argument checks. The helpers post and get wrap value, so any failed call fails
 * the test. Reaction and vote tests use two users, the second one made by resetUser, so per-user
 * and total counts can be told apart.
 */
package im.getsocial.sdk.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.StandInTestCase;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.*;
import im.getsocial.sdk.internal.model.AFPollVote;
import im.getsocial.sdk.internal.model.PollOption;
import im.getsocial.sdk.internal.model.Reaction;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.standin.Struct;

import java.io.InputStream;
import java.net.URL;
import java.util.*;

import org.junit.Test;

public class ActivitiesTest extends StandInTestCase {

    /**
     * Posts and returns the created activity; any failure fails the test.
     */
    private static GetSocialActivity post(final PostActivityTarget target, final ActivityContent content) {
        return value((ok, failed) -> Communities.postActivity(content, target, ok, failed));
    }

    private static GetSocialActivity get(final String id) {
        return value((ok, failed) -> Communities.getActivity(id, ok, failed));
    }

    /**
     * Reactions and votes come back as sets, so expected values are built as sets to compare
     * regardless of order.
     */
    private static Set<String> set(final String... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    @Test
    public void activityFeed() throws Exception {
        final byte[] image = {1, 2, 3};
        // Without init there is no session, so the post fails with 401. The explicit type argument
        // is needed because failure's type can't be inferred from the lambda.
        assertEquals(401, ActivitiesTest.<GetSocialActivity>failure((ok, failed) -> Communities.postActivity(
                ActivityContent.createWithText("Early").addMediaAttachment(MediaAttachment.image(image)), PostActivityTarget.topic("t1"), ok, failed)).getErrorCode());
        initSdk();
        // After init, empty text is refused with 400.
        assertEquals(400, ActivitiesTest.<GetSocialActivity>failure((ok, failed) -> Communities.postActivity(
                ActivityContent.createWithText(""), PostActivityTarget.topic("t1"), ok, failed)).getErrorCode());
        final GetSocialActivity posted = post(PostActivityTarget.topic("t1"), ActivityContent.createWithText("Hi #news #NewGame")
                .addMediaAttachment(MediaAttachment.image(image)));
        assertEquals(GetSocial.getCurrentUser().getId(), posted.getAuthor().getId());
        // Reading the activity back and downloading its image URL proves the bytes were uploaded
        // as given.
        final String url = get(posted.getId()).getAttachments().get(0).getImageUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }

        // The update replaces the whole text, so the tags of the first post become only "nest".
        final GetSocialActivity updated = value((ok, failed) -> Communities.updateActivity(posted.getId(), ActivityContent.createWithText("Bye #nest"), ok, failed));
        assertEquals("Bye #nest", get(updated.getId()).getText());
        post(PostActivityTarget.group("g1"), ActivityContent.createWithText("#news again"));
        // Tags matching "ne" are "nest" from the updated post and "news" from the group post;
        // "NewGame" left with the old text.
        final List<String> tags = value((ok, failed) -> Communities.getTags(TagsQuery.find("ne"), ok, failed));
        assertEquals(Arrays.asList("nest", "news"), tags);

        // The announcement is added straight on the server for topic "t1".
        standIn.addAnnouncement(CommunitiesEntityType.TOPIC.getValue(), "t1", "Maintenance");
        final List<GetSocialActivity> announcements = value((ok, failed) -> Communities.getAnnouncements(AnnouncementsQuery.inTopic("t1"), ok, failed));
        assertEquals("Maintenance", announcements.get(0).getText());

        done((ok, failed) -> Communities.reportActivity(posted.getId(), ReportingReason.SPAM, "ads", ok, failed));
        // After report and removal, reading the activity fails with 404.
        done((ok, failed) -> Communities.removeActivities(RemoveActivitiesQuery.activityIds(posted.getId()), ok, failed));
        assertEquals(404, ActivitiesTest.<GetSocialActivity>failure((ok, failed) -> Communities.getActivity(posted.getId(), ok, failed)).getErrorCode());
    }

    @Test
    public void pagedFeedContinuesAtNextCursor() {
        initSdk();
        for (final String text : new String[] {"1", "2", "3"}) {
            post(PostActivityTarget.timeline(), ActivityContent.createWithText(text));
        }
        final ActivitiesQuery feed = ActivitiesQuery.feedOf(UserId.create(GetSocial.getCurrentUser().getId()));
        // With a limit of 2 the newest come first: the first page holds "3" and "2", and its next
        // cursor yields "1" on a last page.
        final PagingResult<GetSocialActivity> first = value((ok, failed) -> Communities.getActivities(new PagingQuery<>(feed).withLimit(2), ok, failed));
        final PagingResult<GetSocialActivity> second = value((ok, failed) ->
                Communities.getActivities(new PagingQuery<>(feed).withLimit(2).next(first.getNextCursor()), ok, failed));
        assertEquals("3", first.getEntries().get(0).getText());
        assertEquals("2", first.getEntries().get(1).getText());
        assertEquals("1", second.getEntries().get(0).getText());
        assertTrue(second.isLastPage());
    }

    @Test
    public void reactionsSetReplacesAddKeeps() {
        initSdk();
        final String id = post(PostActivityTarget.topic("t"), ActivityContent.createWithText("x")).getId();
        done((ok, failed) -> Communities.addReaction("like", id, ok, failed));
        done((ok, failed) -> Communities.addReaction("love", id, ok, failed));
        done(GetSocial::resetUser);
        done((ok, failed) -> Communities.addReaction("like", id, ok, failed));
        done((ok, failed) -> Communities.setReaction("wow", id, ok, failed));
        done((ok, failed) -> Communities.addReaction("sad", id, ok, failed));
        done((ok, failed) -> Communities.removeReaction("sad", id, ok, failed));
        final GetSocialActivity activity = get(id);
        assertEquals(set("wow"), activity.getMyReactions());
        assertEquals(Integer.valueOf(1), activity.getReactionsCount().get("like"));
        assertEquals(Integer.valueOf(1), activity.getReactionsCount().get("love"));
        // The wow filter lists the current, second user as its creator.
        final PagingResult<Reaction> wows = value((ok, failed) ->
                Communities.getReactions(new PagingQuery<>(ReactionsQuery.forActivity(id).withReaction("wow")), ok, failed));
        assertEquals(GetSocial.getCurrentUser().getId(), wows.getEntries().get(0).creator.id);
    }

    @Test
    public void votesSetReplacesAddKeeps() {
        initSdk();
        // Three options; the first carries a video attachment, the other two only text.
        final PollContent poll = new PollContent().addPollOption(new PollOptionContent().withAttachment(MediaAttachment.video(new byte[] {9})));
        poll.addPollOption(new PollOptionContent().withText("b")).addPollOption(new PollOptionContent().withText("c"));
        final GetSocialActivity posted = post(PostActivityTarget.topic("t"), ActivityContent.createWithText("?").withPoll(poll));
        final String id = posted.getId();
        final List<String> o = new ArrayList<>();
        // Option ids in creation order, indexed 0 to 2 below.
        posted.getPoll().pollOptions.forEach(option -> o.add(option.optionId));
        // the option's video was uploaded before the activity was created
        assertTrue(posted.getPoll().pollOptions.get(0).content.values().iterator().next().attachment.videoUrl.startsWith(standIn.endpoint()));
        // The first user sets {o0} and adds o1, so holds o0 and o1. The second user adds o0 and
        // o2, sets {o2}, removes o2 and adds o1, ending with {o1}. Counts are o0 = 1, o1 = 2, o2 =
        // 0, and the second user has voted only o1.
        done((ok, failed) -> Communities.setVotes(set(o.get(0)), id, ok, failed));
        done((ok, failed) -> Communities.addVotes(set(o.get(1)), id, ok, failed));
        done(GetSocial::resetUser);
        done((ok, failed) -> Communities.addVotes(set(o.get(0), o.get(2)), id, ok, failed));
        done((ok, failed) -> Communities.setVotes(set(o.get(2)), id, ok, failed));
        done((ok, failed) -> Communities.removeVotes(set(o.get(2)), id, ok, failed));
        done((ok, failed) -> Communities.addVotes(set(o.get(1)), id, ok, failed));
        final List<PollOption> options = get(id).getPoll().pollOptions;
        assertEquals(Arrays.asList(1, 2, 0), Arrays.asList(options.get(0).voteCount, options.get(1).voteCount, options.get(2).voteCount));
        assertTrue(options.get(1).isVotedByMe && !options.get(0).isVotedByMe);
        // Filtered by o0, only the first user's vote appears, with both of that user's options.
        final PagingResult<AFPollVote> votes = value((ok, failed) ->
                Communities.getVotes(new PagingQuery<>(VotesQuery.forActivity(id).withPollOptionId(o.get(0))), ok, failed));
        assertEquals(Arrays.asList(o.get(0), o.get(1)), votes.getEntries().get(0).optionIds);
    }

    @Test
    public void validationFailuresNeverReachApi() {
        initSdk();
        final List<String> calls = new ArrayList<>();
        for (final String call : new String[] {"createReaction", "deleteReaction", "createVote"}) {
            // Overrides these server calls to record any request that reaches them.
            standIn.on(call, (request, userId) -> {
                calls.add(call);
                return new Struct();
            });
        }
        // Empty reaction, null activity id and empty vote set are each refused with
        // ILLEGAL_ARGUMENT, and the empty calls list shows none reached the server.
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, refused((ok, failed) -> Communities.addReaction("", "a1", ok, failed)).getErrorCode());
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, refused((ok, failed) -> Communities.removeReaction("like", null, ok, failed)).getErrorCode());
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, refused((ok, failed) -> Communities.setVotes(set(), "a1", ok, failed)).getErrorCode());
        assertTrue(calls.isEmpty());
    }
}
