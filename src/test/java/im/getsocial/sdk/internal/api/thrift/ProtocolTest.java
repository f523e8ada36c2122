/*
 * Round-trips generated model structs through the binary Protocol and checks how readers handle
 * unknown, mistyped and malformed fields. Each test fills a buffer through `written`, which hands
 * back a reading Protocol over the same bytes. Writers and readers of unrelated structs are paired
 * to prove the framing: a struct written as field 1 reads back through a response type, a skipped
 * struct leaves the next value readable, and empty responses consume fields they do not know. Some
 * tests check exact bytes after a read, so each read must stop at its struct's end.
 */
package im.getsocial.sdk.internal.api.thrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import im.getsocial.sdk.internal.api.thrift.protocol.ListHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import im.getsocial.sdk.internal.model.AFAttachment;
import im.getsocial.sdk.internal.model.AFPollContent;
import im.getsocial.sdk.internal.model.AFPollOptionContent;
import im.getsocial.sdk.internal.model.AFPollVote;
import im.getsocial.sdk.internal.model.ActivityTrackViewResponse;
import im.getsocial.sdk.internal.model.AreFriendsRequest;
import im.getsocial.sdk.internal.model.Author;
import im.getsocial.sdk.internal.model.CreatePromoCodeResponse;
import im.getsocial.sdk.internal.model.CreateReactionResponse;
import im.getsocial.sdk.internal.model.CreateVoteResponse;
import im.getsocial.sdk.internal.model.DeviceFingerprint;
import im.getsocial.sdk.internal.model.InviteProvider;
import im.getsocial.sdk.internal.model.InviteProviders;
import im.getsocial.sdk.internal.model.PollOption;
import im.getsocial.sdk.internal.model.PromoCode;
import im.getsocial.sdk.internal.model.SGChat;
import im.getsocial.sdk.internal.model.SendNotificationResponse;
import im.getsocial.sdk.internal.model.THInviteContent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import org.junit.Test;

public class ProtocolTest {

    /**
     * Captures what writer emits into a byte array and returns a new Protocol reading those bytes
     * from the start; flush runs before the copy so anything the writing Protocol still holds
     * reaches the reader.
     */
    private static Protocol written(Consumer<Protocol> writer) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Protocol out = new Protocol(bytes);
        writer.accept(out);
        out.flush();
        return new Protocol(new ByteArrayInputStream(bytes.toByteArray()));
    }

    /**
     * Builds an Author whose display name is derived from the id, e.g. author("u1") has display
     * name "User u1", so two calls with one id give equal authors.
     */
    private static Author author(String id) {
        Author author = new Author();
        author.id = id;
        author.displayName = "User " + id;
        author.verified = Boolean.TRUE;
        return author;
    }

    /**
     * Writes a PromoCode as field 1 with type code 12 followed by a stop, which is the wire shape
     * CreatePromoCodeResponse.read expects; the check relies on PromoCode equality over all six
     * set fields, including the nested Author and the properties map.
     */
    @Test
    public void structWrittenAsFieldReadsBackThroughResponse() {
        PromoCode code = new PromoCode();
        code.code = "SPRING";
        code.creator = author("u1");
        code.properties = Collections.singletonMap("campaign", "spring");
        code.maxClaims = 10;
        code.validUntil = 1_700_000_000_000L;
        code.enabled = true;
        Protocol in = written(p -> {
            p.writeFieldBegin(1, (byte) 12);
            PromoCode.write(p, code);
            p.writeFieldStop();
        });
        assertEquals(code, CreatePromoCodeResponse.read(in).code);
    }

    @Test
    public void nestedListsMapsAndSetsRoundTripAndSkip() {
        AFAttachment image = new AFAttachment();
        image.imageUrl = "https://img/1.png";
        AFPollOptionContent content = new AFPollOptionContent();
        content.text = "Yes";
        content.attachment = image;
        PollOption option = new PollOption();
        option.optionId = "o1";
        option.content = Collections.singletonMap("en", content);
        option.voteCount = 3;
        option.isVotedByMe = false;
        AFPollVote vote = new AFPollVote();
        vote.creator = author("u2");
        vote.optionIds = Arrays.asList("o1", "o2");
        AFPollContent poll = new AFPollContent();
        poll.pollOptions = Collections.singletonList(option);
        poll.knownVoters = Collections.singletonList(vote);
        poll.voteCount = 3;
        poll.allowMultiVotes = true;
        poll.endsAt = 42L;
        // The poll nests a list of options, each with a map of content holding a struct
        // attachment, plus a list of votes holding a list of ids, so one equality check covers
        // list, map and nested struct reading.
        assertEquals(poll, AFPollContent.read(written(p -> AFPollContent.write(p, poll))));

        AreFriendsRequest request = new AreFriendsRequest();
        request.sessionId = "s";
        // A LinkedHashSet keeps insertion order, so the set is written as "a" then "b" and the
        // reads below can expect that order.
        request.userIds = new LinkedHashSet<>(Arrays.asList("a", "b"));
        Protocol in = written(p -> {
            AFPollContent.write(p, poll);
            AreFriendsRequest.write(p, request);
            p.writeString("after");
        });
        // Skipping with type code 12 must consume the whole poll struct, nested containers and its
        // stop, or the next field header below would be read from the middle of the poll.
        FieldSkipper.skip(in, (byte) 12);
        assertEquals(11, in.readFieldBegin().type);
        assertEquals("s", in.readString());
        assertEquals(14, in.readFieldBegin().type);
        // The set field is read with readListBegin, so a set header shares the list header layout:
        // element type 11 and size 2 for the two user ids.
        ListHeader set = in.readListBegin();
        assertEquals(11, set.elemType);
        assertEquals(2, set.size);
        assertEquals("a", in.readString());
        assertEquals("b", in.readString());
        // A stop marker reads back as a field header with type 0, which ends the request struct.
        assertEquals(0, in.readFieldBegin().type);
        // Reading "after" proves that skip and the manual reads consumed exactly the two structs
        // and nothing past them.
        assertEquals("after", in.readString());
    }

    @Test
    public void unknownAndMistypedFieldsAreSkipped() {
        Protocol in = written(p -> {
            // Field 99 is not a PromoCode field; its value is a one-entry map with a string key
            // and a one-element list of structs, so the reader must skip a container nested three
            // levels deep.
            p.writeFieldBegin(99, (byte) 13);
            p.writeMapBegin((byte) 11, (byte) 15, 1);
            p.writeString("k");
            p.writeListBegin((byte) 12, 1);
            p.writeFieldBegin(1, (byte) 4);
            p.writeDouble(1.5);
            // This stop closes the struct inside the list; the following field headers belong to
            // PromoCode again.
            p.writeFieldStop();
            p.writeFieldBegin(2, (byte) 8); // appId is a string, sent as i32
            p.writeI32(7);
            p.writeFieldBegin(4, (byte) 11);
            p.writeString("CODE");
            p.writeFieldBegin(6, (byte) 3); // maxClaims is an i32, sent as a byte
            p.writeByte((byte) 1);
            p.writeFieldBegin(7, (byte) 11); // numClaims is an i32, sent as binary
            p.writeBinary(new byte[] {1, 2, 3});
            p.writeFieldBegin(13, (byte) 2);
            p.writeBool(true);
            p.writeFieldStop();
        });
        // Fields 2, 6 and 7 arrive with a wire type other than the declared one and read back as
        // null, while fields 4 and 13 match their types and keep their values.
        PromoCode code = PromoCode.read(in);
        assertNull(code.appId);
        assertNull(code.maxClaims);
        assertNull(code.numClaims);
        assertEquals("CODE", code.code);
        assertEquals(Boolean.TRUE, code.enabled);
    }

    @Test
    public void malformedInputRaisesProtocolException() {
        Protocol badEnum = written(p -> {
            p.writeFieldBegin(10, (byte) 8);
            p.writeI32(7);
            p.writeFieldStop();
        });
        // Field 10 arrives with an i32 value of 7, which SGChat.read rejects with kind
        // PROTOCOL_ERROR instead of storing it.
        assertEquals(ProtocolException.Kind.PROTOCOL_ERROR, assertThrows(ProtocolException.class, () -> SGChat.read(badEnum)).kind);
        // A field header with no value after it runs off the end of the input, and type code 42
        // matches no known type; both must raise ProtocolException.
        Protocol truncated = written(p -> p.writeFieldBegin(1, (byte) 11));
        assertThrows(ProtocolException.class, () -> SGChat.read(truncated));
        Protocol unknownType = written(p -> p.writeFieldBegin(1, (byte) 42));
        assertThrows(ProtocolException.class, () -> SGChat.read(unknownType));
    }

    @Test
    public void emptyResponsesSkipTheFieldsTheyDoNotKnow() {
        // Each of these four response readers is given a string field 1 it does not declare and
        // must skip it and consume the stop.
        final List<Function<Protocol, Object>> readers = Arrays.asList(ActivityTrackViewResponse::read,
                CreateReactionResponse::read, CreateVoteResponse::read, SendNotificationResponse::read);
        for (final Function<Protocol, Object> reader : readers) {
            // A fresh Protocol is built for every reader because each read consumes its stream.
            final Protocol in = written(p -> {
                p.writeFieldBegin(1, (byte) 11);
                p.writeString("newer server field");
                p.writeFieldStop();
                p.writeString("after");
            });
            reader.apply(in);
            // "after" being next proves the reader consumed the stop marker but nothing beyond it.
            assertEquals("after", in.readString());
        }
    }

    @Test
    public void writtenStructsKeepEveryFieldAtItsId() {
        final DeviceFingerprint fingerprint = new DeviceFingerprint();
        fingerprint.deviceModel = "Pixel";
        final Protocol device = written(p -> DeviceFingerprint.write(p, fingerprint));
        // With only deviceModel set, the first field header on the wire carries id 8, so changing
        // that id or writing other fields ahead of it fails here.
        assertEquals(8, device.readFieldBegin().id);

        final THInviteContent content = new THInviteContent();
        content.text = Collections.singletonMap("en", "Join me");
        content.videoUrl = "https://video/1.mp4";
        final InviteProvider provider = new InviteProvider();
        provider.providerId = "email";
        provider.inviteContent = content;
        final InviteProviders providers = new InviteProviders();
        providers.providers = Collections.singletonList(provider);
        // The same THInviteContent instance sits both in the provider and on the outer struct;
        // both copies must be written and read back for the round trip to compare equal.
        providers.inviteContent = content;
        assertEquals(providers, InviteProviders.read(written(p -> InviteProviders.write(p, providers))));
    }
}
