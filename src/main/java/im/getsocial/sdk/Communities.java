package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.VotesQuery;
import im.getsocial.sdk.communities.impl.usecases.ActivityCalls;
import im.getsocial.sdk.communities.impl.usecases.ActivityMediaWaiter;
import im.getsocial.sdk.communities.impl.usecases.ActivityReactionAdder;
import im.getsocial.sdk.communities.impl.usecases.ActivityReactionRemover;
import im.getsocial.sdk.communities.impl.usecases.PollVoteSubmitter;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.model.AFPollVote;
import im.getsocial.sdk.internal.model.Reaction;

import java.util.List;
import java.util.Set;

public final class Communities {
    private Communities() {
    }

    public static void getActivity(final String activityId, final Callback<GetSocialActivity> onSuccess, final FailureCallback onFailure) {
        new ActivityCalls().get(api -> api.getActivity(activityId), onSuccess, onFailure);
    }

    public static void getActivities(final PagingQuery<ActivitiesQuery> query, final Callback<PagingResult<GetSocialActivity>> onSuccess,
                                     final FailureCallback onFailure) {
        new ActivityCalls().get(api -> api.getActivities(query), onSuccess, onFailure);
    }

    /** Uploads the content's media, then posts it with the media's URLs. */
    public static void postActivity(final ActivityContent content, final PostActivityTarget target, final Callback<GetSocialActivity> onSuccess,
                                    final FailureCallback onFailure) {
        new ActivityCalls().get(api -> Injector.get(ActivityMediaWaiter.class).createActivity(content, () -> api.postActivity(content, target)),
                onSuccess, onFailure);
    }

    public static void updateActivity(final String activityId, final ActivityContent content, final Callback<GetSocialActivity> onSuccess,
                                      final FailureCallback onFailure) {
        new ActivityCalls().get(api -> Injector.get(ActivityMediaWaiter.class).createActivity(content, () -> api.updateActivity(activityId, content)),
                onSuccess, onFailure);
    }

    public static void removeActivities(final RemoveActivitiesQuery query, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        new ActivityCalls().run(api -> api.removeActivities(query), onSuccess, onFailure);
    }

    public static void getAnnouncements(final AnnouncementsQuery query, final Callback<List<GetSocialActivity>> onSuccess, final FailureCallback onFailure) {
        new ActivityCalls().get(api -> api.getAnnouncements(query), onSuccess, onFailure);
    }

    public static void getTags(final TagsQuery query, final Callback<List<String>> onSuccess, final FailureCallback onFailure) {
        new ActivityCalls().get(api -> api.getTags(query), onSuccess, onFailure);
    }

    public static void reportActivity(final String activityId, final ReportingReason reason, final String explanation, final CompletionCallback onSuccess,
                                      final FailureCallback onFailure) {
        new ActivityCalls().run(api -> api.reportActivity(activityId, reason, explanation), onSuccess, onFailure);
    }

    public static void getReactions(final PagingQuery<ReactionsQuery> query, final Callback<PagingResult<Reaction>> onSuccess, final FailureCallback onFailure) {
        new ActivityCalls().get(api -> api.getReactions(query), onSuccess, onFailure);
    }

    public static void addReaction(final String reaction, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        new ActivityReactionAdder().addReaction(activityId, reaction, onSuccess, onFailure);
    }

    /** Makes the reaction the current user's only reaction to the activity. */
    public static void setReaction(final String reaction, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        new ActivityCalls().run(api -> api.setReaction(activityId, reaction), onSuccess, onFailure);
    }

    public static void removeReaction(final String reaction, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        new ActivityReactionRemover().removeReaction(activityId, reaction, onSuccess, onFailure);
    }

    public static void getVotes(final PagingQuery<VotesQuery> query, final Callback<PagingResult<AFPollVote>> onSuccess, final FailureCallback onFailure) {
        new ActivityCalls().get(api -> api.getVotes(query), onSuccess, onFailure);
    }

    /** Adds the options to the current user's votes in the activity's poll. */
    public static void addVotes(final Set<String> pollOptionIds, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        new ActivityCalls().run(api -> api.addVotes(activityId, pollOptionIds), onSuccess, onFailure);
    }

    /** Makes the options the current user's only votes in the activity's poll. */
    public static void setVotes(final Set<String> pollOptionIds, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        new PollVoteSubmitter().submitVote(activityId, pollOptionIds, onSuccess, onFailure);
    }

    public static void removeVotes(final Set<String> pollOptionIds, final String activityId, final CompletionCallback onSuccess,
                                   final FailureCallback onFailure) {
        new ActivityCalls().run(api -> api.removeVotes(activityId, pollOptionIds), onSuccess, onFailure);
    }
}
