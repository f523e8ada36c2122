package im.getsocial.standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the GetSocial API stand-in (not GetSocial's server): activity feeds per target (a topic, a group, a user's
 * feed) with the activities' content and attachment URLs, polls and votes, reactions, announcements (added as an admin
 * does), the #hashtags of the activities' text, and reports. Lists are newest first, paged by offset.
 */
final class ActivityHandlers {
    private static final int USER = 4;
    private static final Pattern TAG = Pattern.compile("#(\\w+)");

    private final ApiStandIn standIn;
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Set<String> reports = new HashSet<>();

    /** An activity: where it is, who wrote it, its content by language, its poll options, votes and reactions by user. */
    private static final class Post {
        final String id = UUID.randomUUID().toString();
        final long createdAt = ApiStandIn.now();
        String target;
        String authorId;
        boolean announcement;
        Map<Object, Object> content;
        final List<Struct> options = new ArrayList<>();
        final Map<String, Set<String>> votes = new LinkedHashMap<>();
        final Map<String, Map<String, Long>> reactions = new LinkedHashMap<>();
    }

    ActivityHandlers(final ApiStandIn standIn) {
        this.standIn = standIn;
        standIn.on("createActivity", this::create);
        standIn.on("updateActivity", this::update);
        standIn.on("getActivityByID", (request, userId) -> new Struct().set(1, render(find(request.str(2)), userId)));
        standIn.on("getActivitiesV2", this::feed);
        standIn.on("deleteActivities", this::delete);
        standIn.on("getAnnouncements", this::announcements);
        standIn.on("findTags", this::tags);
        standIn.on("reportEntityV2", this::report);
        standIn.on("createReaction", this::react);
        standIn.on("deleteReaction", this::unreact);
        standIn.on("getReactions", this::reactions);
        standIn.on("createVote", this::vote);
        standIn.on("deleteVote", this::unvote);
        standIn.on("getVotes", this::votes);
    }

    /** Posts an announcement in a target, as an admin does on the dashboard. */
    synchronized String announce(final int entityType, final String targetId, final String text) {
        final Post post = new Post();
        post.target = entityType + ":" + targetId;
        post.announcement = true;
        post.content = new LinkedHashMap<>();
        post.content.put("en", new Struct().set(1, text));
        posts.put(post.id, post);
        return post.id;
    }

    private synchronized Struct create(final Struct request, final String userId) {
        standIn.user(userId);
        boolean empty = true;
        for (final Struct content : request.<String, Struct>map(2).values()) {
            empty &= (content.str(1) == null || content.str(1).isEmpty()) && content.list(2).isEmpty();
        }
        if (empty && !request.has(5)) {
            throw new ApiStandIn.Refusal(400, "An activity needs content");
        }
        final Post post = new Post();
        post.target = target(request.struct(4), userId);
        post.authorId = userId;
        post.content = request.map(2);
        if (request.has(5)) {
            for (final Struct option : request.struct(5).<Struct>list(1)) {
                post.options.add(option.copy().set(1, UUID.randomUUID().toString().substring(0, 8)));
            }
        }
        posts.put(post.id, post);
        return new Struct().set(1, render(post, userId));
    }

    private synchronized Struct update(final Struct request, final String userId) {
        final Post post = own(request.str(4), userId);
        post.content = request.map(2);
        return new Struct().set(1, render(post, userId));
    }

    private synchronized Struct feed(final Struct request, final String userId) {
        standIn.user(userId);
        final String target = target(request.struct(2), userId);
        final List<Struct> feed = new ArrayList<>();
        for (final Post post : posts.values()) {
            if (!post.announcement && post.target.equals(target)) {
                feed.add(0, render(post, userId));
            }
        }
        final Struct response = ApiStandIn.page(feed, request.struct(3), 4);
        final Map<String, Struct> authors = new LinkedHashMap<>();
        for (final Struct activity : response.<Struct>list(1)) {
            authors.put(activity.struct(7).str(1), standIn.author(activity.struct(7).str(1)));
        }
        return response.set(3, authors);
    }

    private synchronized Struct delete(final Struct request, final String userId) {
        final List<String> ids = request.list(2);
        for (final String id : ids) {
            own(id, userId);
        }
        for (final String id : ids) {
            posts.remove(id);
        }
        return new Struct();
    }

    private synchronized Struct announcements(final Struct request, final String userId) {
        standIn.user(userId);
        final String target = target(request.struct(3), userId);
        final List<Struct> announcements = new ArrayList<>();
        for (final Post post : posts.values()) {
            if (post.announcement && post.target.equals(target)) {
                announcements.add(0, new Struct().set(1, render(post, userId)).set(2, post.createdAt));
            }
        }
        return new Struct().set(1, announcements).set(3, new LinkedHashMap<String, Struct>());
    }

    private synchronized Struct tags(final Struct request, final String userId) {
        standIn.user(userId);
        final String prefix = request.has(2) ? request.str(2).toLowerCase() : "";
        final Set<String> tags = new LinkedHashSet<>();
        for (final Post post : posts.values()) {
            for (final Object content : post.content.values()) {
                final Matcher matcher = TAG.matcher(String.valueOf(((Struct) content).str(1)));
                while (matcher.find()) {
                    if (matcher.group(1).toLowerCase().startsWith(prefix)) {
                        tags.add(matcher.group(1));
                    }
                }
            }
        }
        return new Struct().set(1, new ArrayList<>(tags));
    }

    private synchronized Struct report(final Struct request, final String userId) {
        standIn.user(userId);
        final Post post = find(request.struct(4).str(1));
        if (!reports.add(userId + "/" + post.id)) {
            throw new ApiStandIn.Refusal(409, "Already reported");
        }
        return new Struct();
    }

    private synchronized Struct react(final Struct request, final String userId) {
        standIn.user(userId);
        final Post post = find(request.struct(2).str(1));
        final String reaction = request.str(3);
        if (reaction == null || reaction.isEmpty()) {
            throw new ApiStandIn.Refusal(400, "No reaction");
        }
        final Map<String, Long> mine = post.reactions.computeIfAbsent(userId, id -> new LinkedHashMap<>());
        if (!request.bool(4)) {
            mine.clear();
        }
        mine.putIfAbsent(reaction, ApiStandIn.now());
        return new Struct();
    }

    private synchronized Struct unreact(final Struct request, final String userId) {
        standIn.user(userId);
        final Map<String, Long> mine = find(request.struct(2).str(1)).reactions.get(userId);
        if (mine != null) {
            mine.remove(request.str(3));
        }
        return new Struct();
    }

    private synchronized Struct reactions(final Struct request, final String userId) {
        standIn.user(userId);
        final List<Struct> all = new ArrayList<>();
        for (final Map.Entry<String, Map<String, Long>> user : find(request.struct(2).str(1)).reactions.entrySet()) {
            for (final Map.Entry<String, Long> reaction : user.getValue().entrySet()) {
                if (!request.has(3) || reaction.getKey().equals(request.str(3))) {
                    all.add(0, new Struct().set(1, reaction.getKey()).set(2, standIn.author(user.getKey())).set(3, reaction.getValue()));
                }
            }
        }
        return ApiStandIn.page(all, request.struct(4), 2);
    }

    private synchronized Struct vote(final Struct request, final String userId) {
        standIn.user(userId);
        final Post post = polled(request, userId);
        final Set<String> mine = post.votes.computeIfAbsent(userId, id -> new LinkedHashSet<>());
        if (!request.bool(4)) {
            mine.clear();
        }
        mine.addAll(request.<String>list(3));
        return new Struct();
    }

    private synchronized Struct unvote(final Struct request, final String userId) {
        standIn.user(userId);
        final Post post = polled(request, userId);
        final Set<String> mine = post.votes.getOrDefault(userId, new LinkedHashSet<>());
        mine.removeAll(request.<String>list(3));
        if (mine.isEmpty()) {
            post.votes.remove(userId);
        }
        return new Struct();
    }

    private synchronized Struct votes(final Struct request, final String userId) {
        standIn.user(userId);
        final List<Struct> all = new ArrayList<>();
        for (final Map.Entry<String, Set<String>> vote : find(request.struct(2).str(1)).votes.entrySet()) {
            if (!request.has(3) || vote.getValue().contains(request.str(3))) {
                all.add(0, new Struct().set(1, standIn.author(vote.getKey())).set(2, new ArrayList<>(vote.getValue())));
            }
        }
        return ApiStandIn.page(all, request.struct(4), 2);
    }

    /** The activity a vote request names, once its options are known to its poll. */
    private Post polled(final Struct request, final String userId) {
        final Post post = find(request.struct(2).str(1));
        final List<String> optionIds = request.list(3);
        final Set<String> known = new HashSet<>();
        for (final Struct option : post.options) {
            known.add(option.str(1));
        }
        if (optionIds.isEmpty() || !known.containsAll(optionIds)) {
            throw new ApiStandIn.Refusal(400, "Unknown poll options " + optionIds);
        }
        return post;
    }

    /** A target as "type:id"; a user target without id is the session's user. */
    private static String target(final Struct entity, final String userId) {
        final String id = entity.str(1);
        return entity.i32(2) + ":" + (entity.i32(2) == USER && (id == null || id.isEmpty()) ? userId : id);
    }

    private Post find(final String activityId) {
        final Post post = activityId == null ? null : posts.get(activityId);
        if (post == null) {
            throw new ApiStandIn.Refusal(404, "No activity " + activityId);
        }
        return post;
    }

    private Post own(final String activityId, final String userId) {
        standIn.user(userId);
        final Post post = find(activityId);
        if (!userId.equals(post.authorId)) {
            throw new ApiStandIn.Refusal(403, "Not the author of " + activityId);
        }
        return post;
    }

    /** The activity as the viewer sees it: counts, the viewer's reactions and votes. */
    private Struct render(final Post post, final String viewerId) {
        final Map<String, Integer> reactionCount = new LinkedHashMap<>();
        for (final Map<String, Long> reactions : post.reactions.values()) {
            for (final String reaction : reactions.keySet()) {
                reactionCount.merge(reaction, 1, Integer::sum);
            }
        }
        final List<String> mine = new ArrayList<>(post.reactions.getOrDefault(viewerId, new LinkedHashMap<>()).keySet());
        final Struct activity = new Struct().set(1, post.id).set(2, post.content).set(8, post.createdAt).set(9, post.announcement)
                .set(4, new Struct().set(1, 0).set(3, reactionCount).set(5, mine));
        if (post.authorId != null) {
            activity.set(7, standIn.author(post.authorId));
        }
        if (!post.options.isEmpty()) {
            final List<Struct> options = new ArrayList<>();
            for (final Struct option : post.options) {
                int count = 0;
                for (final Set<String> votes : post.votes.values()) {
                    count += votes.contains(option.str(1)) ? 1 : 0;
                }
                options.add(option.copy().set(3, count).set(4, post.votes.getOrDefault(viewerId, new HashSet<>()).contains(option.str(1))));
            }
            activity.set(14, new Struct().set(1, options).set(2, post.votes.size()));
        }
        return activity;
    }
}
