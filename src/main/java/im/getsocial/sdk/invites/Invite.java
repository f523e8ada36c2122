/*
 * Each field has a plain setter, but only the referral URL, subject and text can be read back
 * through a getter. The @Key names match the field names except for inviteToken, which is keyed as
 * token.
 */
package im.getsocial.sdk.invites;

import android.graphics.Bitmap;

import im.getsocial.sdk.json.serializer.Key;

import java.util.Map;

/** An invite ready to be shared: its filled text and subject, media and referral link. */
public final class Invite {
    @Key("userName")
    String userName;
    @Key("referralUrl")
    String referralUrl;
    @Key("token")
    String inviteToken;
    @Key("linkParams")
    Map<String, String> linkParams;
    @Key("imageUrl")
    String imageUrl;
    @Key("gifUrl")
    String gifUrl;
    @Key("videoUrl")
    String videoUrl;
    @Key("subject")
    String subject;
    @Key("text")
    String text;
    @Key("image")
    Bitmap image;

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setReferralUrl(final String referralUrl) {
        this.referralUrl = referralUrl;
    }

    public void setInviteToken(final String inviteToken) {
        this.inviteToken = inviteToken;
    }

    public void setLinkParams(final Map<String, String> linkParams) {
        // Stores the caller's map without copying it, so later changes to that map show up here.
        this.linkParams = linkParams;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setGifUrl(final String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setVideoUrl(final String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setSubject(final String subject) {
        this.subject = subject;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setImage(final Bitmap image) {
        this.image = image;
    }

    public String getReferralUrl() {
        return referralUrl;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }
}
