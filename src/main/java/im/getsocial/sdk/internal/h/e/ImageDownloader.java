/*
 * Fetches a URL's bitmap at a requested size and answers through a success or failure callback;
 * ImageLoader passes 0 for both sizes.
 */
package im.getsocial.sdk.internal.h.e;

import android.graphics.Bitmap;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;

public interface ImageDownloader {

    void download(String url, int requiredWidth, int requiredHeight, Callback<Bitmap> successCallback, FailureCallback failureCallback);
}
