package im.getsocial.sdk.internal.media.model;

/** Where uploaded media is used. */
public enum UploadTarget {
    /**
     * MediaUploader sends the constant's name, so renaming it changes the request.
     */
    ACTIVITY_FEED
}
