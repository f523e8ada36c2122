/*
 * Tests groups and chats through the Communities API, with users "a" and "b" taken by switching to
 * custom identities of provider "game". Switching back to a player returns the same user, so ids
 * taken at the start stay valid. The tests cover the member lifecycle and roles, group settings
 * seen by a plain member, a direct chat between two users, and group chat paging in both
 * directions.
 */
package im.getsocial.sdk.groups;

import static im.getsocial.sdk.Communities.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.StandInTestCase;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.*;
import im.getsocial.sdk.internal.model.*;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GroupsTest extends StandInTestCase {

    /**
     * Initializes the SDK only on the first call, switches to the player's identity and returns
     * that user's id.
     */
    private String user(final String player) {
        if (!GetSocial.isInitialized()) {
            initSdk();
        }
        done((ok, failed) -> GetSocial.switchUser(Identity.custom("game", player, "t"), ok, failed));
        return GetSocial.getCurrentUser().getId();
    }

    @Test
    public void groupsAndMembers() {
        final String b = user("b");
        user("a");
        // The creator gets the OWNER role.
        final SGGroup group = value((ok, failed) -> createGroup(GroupContent.create("g1", "Chess"), ok, failed));
        assertEquals(Role.OWNER, Role.findByValue(group.membership.role));
        // Adding b by user id makes b a MEMBER at once.
        final List<SGGroupMember> added = value((ok, failed) -> addGroupMembers(AddGroupMembersQuery.create("g1", UserIdList.create(b)), ok, failed));
        assertEquals(MemberStatus.MEMBER, MemberStatus.findByValue(added.get(0).membership.status));
        final PagingResult<SGGroupMember> members = value((ok, failed) -> getGroupMembers(new PagingQuery<>(MembersQuery.ofGroup("g1")), ok, failed));
        assertEquals(b, members.getEntries().get(1).user.id);
        // "nobody" isn't a member, so only b is a key.
        final Map<String, MembershipInfo> areMembers = value((ok, failed) -> areGroupMembers("g1", UserIdList.create(b, "nobody"), ok, failed));
        assertEquals(Collections.singleton(b), areMembers.keySet());
        // Addresses b by provider identity instead of user id and promotes b to ADMIN.
        final List<SGGroupMember> updated = value((ok, failed) -> updateGroupMembers(UpdateGroupMembersQuery.create("g1", UserIdList.createWithProvider("game", "b")).withRole(Role.ADMIN), ok, failed));
        assertEquals(Role.ADMIN, Role.findByValue(updated.get(0).membership.role));
        final SGGroup renamed = value((ok, failed) -> updateGroup("g1", new GroupContent().withTitle("Chess masters"), ok, failed));
        // Titles are kept per language and read in the SDK's current language.
        assertEquals("Chess masters", renamed.title.get(GetSocial.getLanguage()));

        user("b");
        final PagingResult<SGGroup> groups = value((ok, failed) -> getGroups(new PagingQuery<>(GroupsQuery.all()), ok, failed));
        assertEquals("g1", groups.getEntries().get(0).id);
        // "master" matches the new title "Chess masters", giving 1 group that has b as a member.
        final Integer count = value((ok, failed) -> getGroupsCount(GroupsQuery.find("master").withMember(UserId.create(b)), ok, failed));
        assertEquals(Integer.valueOf(1), count);
        final List<SGGroupMember> pending = value((ok, failed) -> updateGroupMembers(UpdateGroupMembersQuery.create("g1", UserIdList.create(b)).withMemberStatus(MemberStatus.INVITATION_PENDING), ok, failed));
        assertEquals(MemberStatus.INVITATION_PENDING, MemberStatus.findByValue(pending.get(0).membership.status));
        done((ok, failed) -> removeGroupMembers(RemoveGroupMembersQuery.create("g1", UserIdList.create(b)), ok, failed));
        // Once removed, b can't delete the group: 403.
        assertEquals(403, refused((ok, failed) -> removeGroups(RemoveGroupsQuery.groups(List.of("g1")), ok, failed)).getErrorCode());

        user("a");
        done((ok, failed) -> removeGroups(RemoveGroupsQuery.groups(List.of("g1")), ok, failed));
        // After the owner deletes it, reading the group fails with 404. The parameter types are
        // spelled out because failure's type can't be inferred.
        assertEquals(404, failure((Callback<SGGroup> ok, FailureCallback failed) -> getGroup("g1", ok, failed)).getErrorCode());
    }

    @Test
    public void groupSettingsSurviveRoundTrip() {
        final String b = user("b");
        user("a");
        // POST needs MEMBER and REACT needs ADMIN; the group is private and not discoverable.
        final SGGroup created = value((ok, failed) -> createGroup(GroupContent.create("g2", "Secret").withPermission(CommunitiesAction.POST, Role.MEMBER)
                .withPermission(CommunitiesAction.REACT, Role.ADMIN).setPrivate(true).setDiscoverable(false)
                .withProperties(Map.of("level", "5")), ok, failed));
        // The creator, as owner, may react.
        assertTrue(created.settings.allowedActions.get(CommunitiesAction.REACT.getValue()));
        final List<SGGroupMember> added = value((ok, failed) -> addGroupMembers(AddGroupMembersQuery.create("g2", UserIdList.create(b)), ok, failed));
        assertEquals(b, added.get(0).user.id);

        user("b");
        final SGGroup group = value((ok, failed) -> getGroup("g2", ok, failed));
        assertTrue(group.settings.isPrivate);
        assertFalse(group.settings.isDiscoverable);
        assertEquals(Map.of("level", "5"), group.settings.properties);
        assertEquals(Map.of(CommunitiesAction.POST.getValue(), Role.MEMBER.getValue(), CommunitiesAction.REACT.getValue(), Role.ADMIN.getValue()),
                group.settings.permissions);
        // Seen by b, a plain member: POST is allowed and REACT, which needs ADMIN, is not.
        assertEquals(Map.of(CommunitiesAction.POST.getValue(), true, CommunitiesAction.REACT.getValue(), false), group.settings.allowedActions);
    }

    @Test
    public void chatBetweenTwoUsers() {
        final String b = user("b");
        final String a = user("a");
        // A chat id built from b's user id addresses the direct chat with b.
        final SGChatMessage sent = value((ok, failed) -> sendChatMessage(new ChatMessageContent().withText("hi").withProperties(Map.of("k", "v"))
                .addMediaAttachment(MediaAttachment.imageUrl("https://example.com/i.png")), ChatId.create(UserId.create(b)), ok, failed));

        user("b");
        // From b's side the same chat is addressed by a's user id.
        final GetChatMessagesResponse messages = value((ok, failed) -> getChatMessages(ChatMessagesPagingQuery.create(ChatId.create(UserId.create(a))), ok, failed));
        final SGChatMessage message = messages.messages.get(0);
        assertEquals(sent.id, message.id);
        assertEquals(a, message.author.id);
        assertEquals("v", message.content.properties.get("k"));
        assertEquals("https://example.com/i.png", message.content.attachments.get(0).imageUrl);
        // The chat list holds the chat with a, and its last message is "hi".
        final PagingResult<SGChat> chats = value((ok, failed) -> getChats(SimplePagingQuery.simple(10), ok, failed));
        final SGChat chat = chats.getEntries().get(0);
        assertEquals(a, chat.otherMember.id);
        assertEquals("hi", chat.lastMessage.content.text);
        final SGChat same = value((ok, failed) -> getChat(ChatId.create(chat.id), ok, failed));
        assertEquals(chat.id, same.id);
    }

    @Test
    public void chatMessagesPageToOlderAndNewer() {
        user("a");
        final SGGroup group = value((ok, failed) -> createGroup(GroupContent.create("g3", "Team"), ok, failed));
        for (int i = 1; i <= 5; i++) {
            final String text = "m" + i;
            // A chat id from the group id sends to the group chat; five messages "m1" to "m5".
            final SGChatMessage sent = value((ok, failed) -> sendChatMessage(new ChatMessageContent().withText(text), ChatId.create(group.id), ok, failed));
            assertEquals(text, sent.content.text);
        }
        final ChatMessagesPagingQuery query = ChatMessagesPagingQuery.create(ChatId.create("g3")).withLimit(2);
        // With a limit of 2 the first page holds the newest two in time order, with an empty next
        // cursor because nothing newer exists.
        final GetChatMessagesResponse latest = page(query, "m4", "m5");
        assertEquals("", latest.nextCursor);
        // Going back from m4–m5 gives m2–m3, and back again gives m1 with an empty previous
        // cursor.
        final GetChatMessagesResponse oldest = page(query.previous(page(query.previous(latest.previousCursor), "m2", "m3").previousCursor), "m1");
        assertEquals("", oldest.previousCursor);
        // Going forward from the oldest page gives m2–m3 again.
        page(query.next(oldest.nextCursor), "m2", "m3");
    }

    /**
     * Loads one page, checks its texts in order and returns it for its cursors.
     */
    private static GetChatMessagesResponse page(final ChatMessagesPagingQuery query, final String... texts) {
        final GetChatMessagesResponse page = value((ok, failed) -> getChatMessages(query, ok, failed));
        final List<String> read = new ArrayList<>();
        page.messages.forEach(message -> read.add(message.content.text));
        assertEquals(List.of(texts), read);
        return page;
    }
}
