package im.getsocial.sdk.internal.media.model;

import im.getsocial.sdk.internal.model.MediaType;

/** Uploaded media: the URL that serves it, and its kind. */
public final class ImageReference {
    /**
     * Fixed at construction; the constructor checks neither value.
     */
    private final String url;
    private final MediaType type;

    public ImageReference(final String url, final MediaType type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public MediaType getType() {
        return type;
    }
}
