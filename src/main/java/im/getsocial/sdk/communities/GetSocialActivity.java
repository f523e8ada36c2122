/*
 * Turns one API Activity into the public view. From takes the author from the response's author
 * map when the id is found, and otherwise builds the author from the activity's own author fields.
 * It picks the content in the requested language, or in some other language when that one is
 * missing. It maps the attachments to URL media and copies the reaction counts and the user's
 * reactions. Parts that are missing leave the defaults: 0, empty collections, or null.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.internal.model.AFAttachment;
import im.getsocial.sdk.internal.model.AFPollContent;
import im.getsocial.sdk.internal.model.Activity;
import im.getsocial.sdk.internal.model.Author2;
import im.getsocial.sdk.internal.model.RichContent;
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
    @Key("poll")
    AFPollContent poll;

    /** The activity in the language asked for (else in any), its author as the response's authors show it. */
    public static GetSocialActivity from(final Activity activity, final Map<String, Author2> authors, final String language) {
        final GetSocialActivity result = new GetSocialActivity();
        result.id = activity.id;
        // A null timestamp becomes 0 instead of throwing on unboxing.
        result.createdAt = activity.createdAt == null ? 0 : activity.createdAt;
        if (activity.author != null) {
            // A null author map counts as not found and falls through to the embedded author.
            final Author2 known = authors == null ? null : authors.get(activity.author.id);
            if (known != null) {
                result.author = User.from(known);
            } else {
                result.author = new User();
                // The last two fields are left null. Verified is true only when the API gave
                // Boolean.TRUE, so null means false.
                result.author.set(activity.author.id, activity.author.displayName, activity.author.avatarUrl, null, null);
                result.author.verified = Boolean.TRUE.equals(activity.author.verified);
            }
        }
        // A null or empty content map leaves text null and attachments empty.
        if (activity.content != null && !activity.content.isEmpty()) {
            // If the language is missing, the first entry of the map's iterator is used, and which
            // one that is depends on the map's order. For example, with content in "en" and "de"
            // and language "fr", the first of those two is used.
            final RichContent content = activity.content.containsKey(language) ? activity.content.get(language)
                    : activity.content.values().iterator().next();
            result.text = content.text;
            if (content.attachments != null) {
                for (final AFAttachment attachment : content.attachments) {
                    // A video URL wins, so an attachment with both URLs becomes a video. Otherwise
                    // it becomes an image, even when imageUrl is null.
                    result.attachments.add(attachment.videoUrl != null ? MediaAttachment.videoUrl(attachment.videoUrl)
                            : MediaAttachment.imageUrl(attachment.imageUrl));
                }
            }
        }
        if (activity.reactions != null) {
            // The comment count also stays 0 when reactions are absent or the count is null.
            result.commentsCount = activity.reactions.commentCount == null ? 0 : activity.reactions.commentCount;
            if (activity.reactions.reactionCount != null) {
                // PutAll copies the entries, so the result's map is not the API's map.
                result.reactionsCount.putAll(activity.reactions.reactionCount);
            }
            if (activity.reactions.myReactions != null) {
                result.myReactions.addAll(activity.reactions.myReactions);
            }
        }
        // The same poll object as the API model, not a copy.
        result.poll = activity.poll;
        return result;
    }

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

    /** The poll with its options' vote counts and the current user's votes, or null. */
    public AFPollContent getPoll() {
        return poll;
    }
}
