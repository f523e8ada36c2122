/*
 * Collects the options of a poll to post, in the order they are added. `addPollOption` returns
 * this so calls can be chained.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.ArrayList;
import java.util.List;

/** The poll of an activity to post: its options. */
public final class PollContent {
    @Key("options")
    List<PollOptionContent> options = new ArrayList<>();

    public PollContent addPollOption(final PollOptionContent option) {
        options.add(option);
        return this;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change the poll.
     */
    public List<PollOptionContent> getPollOptions() {
        return options;
    }
}
