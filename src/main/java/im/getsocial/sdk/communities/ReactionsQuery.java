/*
 * Names the activity whose reactions are wanted. `withReaction` adds an optional kind of reaction;
 * `reaction` stays null until it is called.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/** The reactions to an activity, all or of one kind. */
public final class ReactionsQuery {
    @Key("activityId")
    String activityId;
    @Key("reaction")
    String reaction;

    public static ReactionsQuery forActivity(final String activityId) {
        final ReactionsQuery query = new ReactionsQuery();
        query.activityId = activityId;
        return query;
    }

    /**
     * Returns this, so it chains after `forActivity`. A second call replaces the earlier reaction.
     */
    public ReactionsQuery withReaction(final String reaction) {
        this.reaction = reaction;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getReaction() {
        return reaction;
    }
}
