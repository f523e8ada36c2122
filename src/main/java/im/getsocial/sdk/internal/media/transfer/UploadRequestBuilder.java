package im.getsocial.sdk.internal.media.transfer;

import im.getsocial.sdk.internal.media.model.ImageReference;
import im.getsocial.sdk.internal.media.model.MediaFile;
import im.getsocial.sdk.internal.media.model.UploadScope;
import im.getsocial.sdk.internal.media.upload.MediaUploader;

/** Uploads a media file for a scope to the upload endpoint. */
public final class UploadRequestBuilder {

    public ImageReference build(final MediaFile file, final UploadScope scope) {
        // The scope's constant name becomes the upload's query string. A null file throws
        // NullPointerException.
        return new ImageReference(MediaUploader.upload(file.getBytes(), scope.name()), file.getType());
    }
}
