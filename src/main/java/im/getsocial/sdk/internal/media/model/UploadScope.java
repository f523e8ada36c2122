package im.getsocial.sdk.internal.media.model;

/** What an upload is for; the upload endpoint is told the scope. */
public enum UploadScope {
    /**
     * UploadRequestBuilder sends these names as written, so renaming a constant changes the
     * request.
     */
    CUSTOM_INVITE_IMAGE,
    CUSTOM_INVITE_VIDEO,
    CUSTOM_LANDING_PAGE_IMAGE
}
