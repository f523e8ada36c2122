package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** An activity of a feed, as the API gave it. */
public final class GetSocialActivity {
    @Key("id")
    String id;
    @Key("text")
    String text;
    @Key("author")
    User author;
    @Key("createdAt")
    long createdAt;
    @Key("attachments")
    List<MediaAttachment> attachments = new ArrayList<>();
    @Key("reactionsCount")
    Map<String, Integer> reactionsCount = new HashMap<>();
    @Key("myReactions")
    Set<String> myReactions = new HashSet<>();
    @Key("commentsCount")
    int commentsCount;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public User getAuthor() {
        return author;
    }

    /** Seconds since the epoch. */
    public long getCreatedAt() {
        return createdAt;
    }

    public List<MediaAttachment> getAttachments() {
        return attachments;
    }

    public Map<String, Integer> getReactionsCount() {
        return reactionsCount;
    }

    public Set<String> getMyReactions() {
        return myReactions;
    }

    public int getCommentsCount() {
        return commentsCount;
    }
}
