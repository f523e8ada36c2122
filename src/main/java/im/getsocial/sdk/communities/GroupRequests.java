/*
 * Turns the public group and chat queries into API request models. Every builder first puts in the
 * session id, read from SessionStore through Injector on each call. Builders convert user ids with
 * InternalAccess, and roles, statuses and actions to their int values. Paged requests get their
 * limit and cursor from SdkApiGateway.pagination. The queries' package-private fields are read
 * directly because they share this package.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.internal.api.SdkApiGateway;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.session.SessionStore;
import im.getsocial.sdk.internal.model.AreGroupMembersRequest;
import im.getsocial.sdk.internal.model.ChatMessageAttachment;
import im.getsocial.sdk.internal.model.ChatPagination;
import im.getsocial.sdk.internal.model.DeleteGroupsRequest;
import im.getsocial.sdk.internal.model.GetChatMessagesRequest;
import im.getsocial.sdk.internal.model.GetChatRequest;
import im.getsocial.sdk.internal.model.GetChatsRequest;
import im.getsocial.sdk.internal.model.GetGroupMembersRequest;
import im.getsocial.sdk.internal.model.GetGroupRequest;
import im.getsocial.sdk.internal.model.GetGroupsRequest;
import im.getsocial.sdk.internal.model.RemoveGroupMembersRequest;
import im.getsocial.sdk.internal.model.SGChatMessageContent;
import im.getsocial.sdk.internal.model.SendChatMessageRequest;
import im.getsocial.sdk.internal.model.UpdateGroupMembersRequest;
import im.getsocial.sdk.internal.model.UpdateGroupRequest;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The API requests of the group and chat calls, made of the public queries (for the SDK's internals). */
public final class GroupRequests {
    private GroupRequests() {
    }

    private static String session() {
        // Read anew for each request, so a request carries the session that is current when it is
        // built.
        return Injector.get(SessionStore.class).getSessionId();
    }

    private static String idOf(final UserId userId) {
        // Null stays null, so an unset member filter or chat user is left out instead of failing
        // in the conversion.
        return userId == null ? null : InternalAccess.idOf(userId);
    }

    public static UpdateGroupRequest createGroup(final GroupContent content) {
        // Creating is the same request as updating, keyed by the content's own id, which
        // GroupContent.create sets.
        return updateGroup(content.id, content);
    }

    /** The text goes in the SDK's language. */
    public static UpdateGroupRequest updateGroup(final String id, final GroupContent content) {
        final UpdateGroupRequest request = new UpdateGroupRequest();
        request.sessionId = session();
        request.id = id;
        // Wraps the title in a one-entry map keyed by the SDK language. For example, title "Chess"
        // with language "en" gives {"en": "Chess"}. A null title stays null.
        request.title = content.title == null ? null : Collections.singletonMap(GetSocial.getLanguage(), content.title);
        request.groupDescription = content.description == null ? null : Collections.singletonMap(GetSocial.getLanguage(), content.description);
        request.properties = content.properties;
        request.isDiscoverable = content.isDiscoverable;
        request.isPrivate = content.isPrivate;
        // Null permissions stay null. Otherwise each pair becomes two ints, so COMMENT mapped to a
        // role gives 1 mapped to that role's value.
        if (content.permissions != null) {
            request.permissions = new HashMap<>();
            for (final Map.Entry<CommunitiesAction, Role> permission : content.permissions.entrySet()) {
                request.permissions.put(permission.getKey().getValue(), permission.getValue().getValue());
            }
        }
        return request;
    }

    public static DeleteGroupsRequest removeGroups(final RemoveGroupsQuery query) {
        final DeleteGroupsRequest request = new DeleteGroupsRequest();
        request.sessionId = session();
        // The ids are passed as the query holds them.
        request.ids = query.ids;
        return request;
    }

    public static GetGroupRequest getGroup(final String id) {
        final GetGroupRequest request = new GetGroupRequest();
        request.sessionId = session();
        request.id = id;
        return request;
    }

    public static GetGroupsRequest getGroups(final PagingQuery<GroupsQuery> query) {
        final GetGroupsRequest request = new GetGroupsRequest();
        request.sessionId = session();
        // The limit and the cursor come from the PagingQuery.
        request.pagination = SdkApiGateway.pagination(query);
        request.searchTerm = query.getQuery().searchTerm;
        // Filters by member only when the query names one, since idOf returns null otherwise.
        request.memberUserId = idOf(query.getQuery().memberId);
        return request;
    }

    public static GetGroupMembersRequest getMembers(final PagingQuery<MembersQuery> query) {
        final GetGroupMembersRequest request = new GetGroupMembersRequest();
        request.sessionId = session();
        request.pagination = SdkApiGateway.pagination(query);
        request.groupId = query.getQuery().groupId;
        // An unset role or status filter is sent as null instead of being converted.
        request.role = query.getQuery().role == null ? null : query.getQuery().role.getValue();
        request.status = query.getQuery().status == null ? null : query.getQuery().status.getValue();
        return request;
    }

    public static UpdateGroupMembersRequest addMembers(final AddGroupMembersQuery query) {
        // Adding and updating both build the same request through members. The only difference is
        // the query class they read.
        return members(query.groupId, query.userIdList, query.role, query.status);
    }

    public static UpdateGroupMembersRequest updateMembers(final UpdateGroupMembersQuery query) {
        return members(query.groupId, query.userIdList, query.role, query.status);
    }

    private static UpdateGroupMembersRequest members(final String groupId, final UserIdList users, final Role role,
                                                     final MemberStatus status) {
        final UpdateGroupMembersRequest request = new UpdateGroupMembersRequest();
        request.sessionId = session();
        request.groupId = groupId;
        // The public id list is converted to the API's form.
        request.userIds = InternalAccess.idList(users);
        request.role = role == null ? null : role.getValue();
        request.status = status == null ? null : status.getValue();
        return request;
    }

    public static RemoveGroupMembersRequest removeMembers(final RemoveGroupMembersQuery query) {
        final RemoveGroupMembersRequest request = new RemoveGroupMembersRequest();
        request.sessionId = session();
        request.groupId = query.groupId;
        request.userIds = InternalAccess.idList(query.userIdList);
        return request;
    }

    public static AreGroupMembersRequest areMembers(final String groupId, final UserIdList users) {
        final AreGroupMembersRequest request = new AreGroupMembersRequest();
        request.sessionId = session();
        request.groupId = groupId;
        request.userIds = InternalAccess.idList(users);
        return request;
    }

    public static SendChatMessageRequest sendMessage(final ChatMessageContent content, final ChatId chat) {
        final SendChatMessageRequest request = new SendChatMessageRequest();
        request.sessionId = session();
        // A chat is named either by id or by user, and whichever part the ChatId leaves unset is
        // sent as null.
        request.id = chat.id;
        request.userId = idOf(chat.userId);
        request.content = new SGChatMessageContent();
        request.content.text = content.text;
        request.content.properties = content.properties;
        // Always created, so the request holds an empty list rather than null when there are no
        // attachments.
        request.content.attachments = new ArrayList<>();
        for (final MediaAttachment media : content.attachments) {
            final ChatMessageAttachment attachment = new ChatMessageAttachment();
            // Only the image and video URLs are carried over, in the order the content holds them.
            attachment.imageUrl = media.getImageUrl();
            attachment.videoUrl = media.getVideoUrl();
            request.content.attachments.add(attachment);
        }
        return request;
    }

    public static GetChatMessagesRequest getMessages(final ChatMessagesPagingQuery query) {
        final GetChatMessagesRequest request = new GetChatMessagesRequest();
        request.sessionId = session();
        request.id = query.chatId.id;
        request.userId = idOf(query.chatId.userId);
        request.pagination = new ChatPagination();
        request.pagination.limit = query.limit;
        // Previous is used when set, and next otherwise. ChatMessagesPagingQuery's previous and
        // next clear each other, so at most one is set after either call. With neither set, the
        // cursor is null.
        request.pagination.cursor = query.previous == null ? query.next : query.previous;
        return request;
    }

    public static GetChatsRequest getChats(final SimplePagingQuery query) {
        final GetChatsRequest request = new GetChatsRequest();
        request.sessionId = session();
        // SimplePagingQuery gives its limit and cursor separately, so the two-argument form of
        // pagination is used.
        request.pagination = SdkApiGateway.pagination(query.getLimit(), query.getNext());
        return request;
    }

    public static GetChatRequest getChat(final ChatId chat) {
        final GetChatRequest request = new GetChatRequest();
        request.sessionId = session();
        // The chat is named the same way as in sendMessage: by id, or by user when only that is
        // set.
        request.id = chat.id;
        request.userId = idOf(chat.userId);
        return request;
    }
}
