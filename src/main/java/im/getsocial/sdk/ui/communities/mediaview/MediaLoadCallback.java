/*
 * Receives the result of loading a video file for a MediaViewDialog and drives the dialog's
 * MediaPlayer from there. A loaded path becomes the data source and is prepared asynchronously.
 * The prepared and completion callbacks then start playback, or pause it and bring the controls
 * back. A null path or an IOException only logs and hides the loading indicator.
 */
package im.getsocial.sdk.ui.communities.mediaview;

import android.media.MediaPlayer;
import android.view.View;

import im.getsocial.sdk.internal.media.MediaUtils;
import im.getsocial.sdk.ui.internal.views.LoadingIndicator;

import java.io.IOException;

class MediaLoadCallback implements MediaUtils.FileLoadListener {
    final MediaViewDialog dialog;

    MediaLoadCallback(MediaViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFileLoaded(String file) {
        // Results that arrive after the dialog was dismissed, or before it is shown, are dropped.
        if (dialog.isShowing()) {
            dialog.mediaPlayer.setOnCompletionListener(player -> onCompletion(player));
            dialog.mediaPlayer.setOnPreparedListener(player -> onPrepared(player));
            try {
                if (dialog.mediaPlayer.isPlaying()) {
                    dialog.mediaPlayer.reset();
                    dialog.loadMedia();
                }
                // A null path means the load failed, so the spinner is hidden to keep the dialog
                // from staying in the loading state.
                if (file == null) {
                    MediaViewDialog.logger.warn("Failed to load media from " + dialog.mediaItem.getVideoUrl());
                    LoadingIndicator.hide(dialog.rootView);
                } else {
                    dialog.mediaPlayer.setDataSource(file);
                    dialog.mediaPlayer.prepareAsync();
                }
            } catch (IOException e) {
                MediaViewDialog.logger.error("Couldn't load media file " + dialog.mediaItem.getVideoUrl());
                LoadingIndicator.hide(dialog.rootView);
            }
        }
    }

    private void onCompletion(MediaPlayer mp) {
        dialog.pause();
        dialog.headerContainer.setVisibility(View.VISIBLE);
        dialog.likesCommentsContainer.setVisibility(View.VISIBLE);
        if (dialog.mediaItem.isVideo()) {
            dialog.playPauseImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Playback starts only here, because play also resizes the video view, which needs the video
     * size that is known after preparation.
     */
    private void onPrepared(MediaPlayer mp) {
        dialog.play();
        LoadingIndicator.hide(dialog.rootView);
        dialog.hideControls();
    }
}
