/*
 * Names the activity whose poll votes are wanted. `pollOptionId` stays null unless
 * `withPollOptionId` sets one option.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** The votes on an activity's poll, all or for one option. */
public final class VotesQuery {
    @Key("activityId")
    String activityId;
    @Key("pollOptionId")
    String pollOptionId;

    public static VotesQuery forActivity(final String activityId) {
        final VotesQuery query = new VotesQuery();
        query.activityId = activityId;
        return query;
    }

    /**
     * Returns this for chaining. Calling it again replaces the option id.
     */
    public VotesQuery withPollOptionId(final String pollOptionId) {
        this.pollOptionId = pollOptionId;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getPollOptionId() {
        return pollOptionId;
    }
}
