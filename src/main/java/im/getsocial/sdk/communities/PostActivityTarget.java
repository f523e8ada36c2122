package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.EntityRef;
import im.getsocial.sdk.json.serializer.Key;

import java.util.Collections;

/** Where an activity is posted: a topic, a group, or the current user's own feed. */
public final class PostActivityTarget {
    @Key("target")
    EntityRef target;

    public static PostActivityTarget topic(final String topicId) {
        return of(EntityRef.topic(topicId));
    }

    public static PostActivityTarget group(final String groupId) {
        return of(EntityRef.group(groupId));
    }

    /** The current user's feed. */
    public static PostActivityTarget timeline() {
        // A USER entity with an empty id list names no user, which stands for the current user's
        // own feed.
        return of(new EntityRef(CommunitiesEntityType.USER, Collections.emptyList()));
    }

    /**
     * The only way to build a target, so after any factory target is set.
     */
    private static PostActivityTarget of(final EntityRef target) {
        final PostActivityTarget postTarget = new PostActivityTarget();
        postTarget.target = target;
        return postTarget;
    }

    public EntityRef getTarget() {
        return target;
    }
}
