/*
 * Full-screen dialog fragment that shows one activity's image or video with its author, posting
 * time, like and comment counts, and buttons that report engagement through an EngageListener.
 * setActivity must be called before the dialog is created, since onCreateDialog reads the media
 * item at once. Images load through ImageLoader into imageView. For videos, loadMedia makes a
 * MediaPlayer and waits for the TextureView surface; onSurfaceTextureAvailable then fetches the
 * file through MediaUtils, and MediaLoadCallback prepares and starts playback. Package-private
 * fields hold the zoom, pan and control state that MediaTouchListener, MediaLoadCallback and the
 * inner gesture listeners read and change.
 */
package im.getsocial.sdk.ui.communities.mediaview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.api.logging.Logger;
import im.getsocial.sdk.internal.api.logging.LoggerFactory;
import im.getsocial.sdk.internal.images.ImageLoader;
import im.getsocial.sdk.internal.media.MediaUtils;
import im.getsocial.sdk.internal.time.TimeFormatter;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.communities.activities.ActivityActions;
import im.getsocial.sdk.ui.communities.activities.MediaItem;
import im.getsocial.sdk.ui.internal.helpers.ButtonHelper;
import im.getsocial.sdk.ui.internal.helpers.ViewStyler;
import im.getsocial.sdk.ui.internal.theme.ThemeManager;
import im.getsocial.sdk.ui.internal.theme.model.ViewStyle;
import im.getsocial.sdk.ui.internal.views.AssetButton;
import im.getsocial.sdk.ui.internal.views.ButtonStyles;
import im.getsocial.sdk.ui.internal.views.LoadingIndicator;

import java.io.IOException;
import java.io.InputStream;

public class MediaViewDialog extends DialogFragment implements TextureView.SurfaceTextureListener {
    static final Logger logger = LoggerFactory.getLogger(MediaViewDialog.class);
    /**
     * True between attach or resume and the next pause or detach; MediaTouchListener handles
     * touches only while it is set.
     */
    boolean attached;
    RelativeLayout headerContainer, likesCommentsContainer;
    ScaleGestureDetector scaleDetector;
    GestureDetector gestureDetector;
    /**
     * Current zoom of imageView, kept between 1 and 5 by ScaleListener; the value 1 switches
     * dragging from panning to swipe-to-dismiss.
     */
    float scale = 1f;
    float translationX;
    float translationY;
    /**
     * Reference point for drags: the touch-down point at scale 1, and the previous move point when
     * zoomed.
     */
    float touchStartX, touchStartY;
    /**
     * Id of the pointer that drives dragging, or INVALID_POINTER_ID when no finger is tracked.
     */
    int activePointerId = MotionEvent.INVALID_POINTER_ID;
    ImageView imageView, playPauseImage;
    /**
     * Created only in the video branch of loadMedia, and released and nulled in onDestroy.
     */
    MediaPlayer mediaPlayer;
    MediaItem mediaItem;
    View rootView;
    private TextureView videoView;
    /**
     * Set by play and cleared by pause, which checks it before calling the player.
     */
    private boolean playing;
    private TextView commentsCountView;
    private TextView commentsView;
    private TextView likesCountView;
    private TextView likesView;
    private LinearLayout commentsContainer;
    private LinearLayout likesContainer;
    private AssetButton moreButton;
    private AssetButton backButton;
    private TextView userNameView, postedTimeView;
    private AssetButton likeButton;

    private ActivityActions.Callbacks.EngageListener engageListener;
    private ViewStyler viewStyler;
    @Inject
    TimeFormatter timeFormatter;

    @Override
    public void onResume() {
        super.onResume();

        // Media is loaded again whenever no player exists; images never create one, so they take
        // this path on each resume.
        if (mediaPlayer == null) {
            loadMedia();
        }
        attached = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Refits the video view to the new screen size; the retained instance keeps the player
        // across the change.
        if (mediaPlayer != null) {
            fitVideoToScreen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
        attached = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the released player lets onResume and onSurfaceTextureAvailable see that a new
        // one is needed.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must run first, because timeFormatter is used below to format the posted time.
        Injector.inject(this);
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The translucent full-screen theme makes the dialog cover the whole screen with no title
        // bar.
        Dialog result = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        result.getWindow().setFlags(LayoutParams.FLAG_HARDWARE_ACCELERATED, LayoutParams.FLAG_HARDWARE_ACCELERATED);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        rootView = inflater.inflate(R.layout.expanded_media_view, null);
        result.setContentView(rootView);

        userNameView = rootView.findViewById(R.id.text_view_user_name);
        postedTimeView = rootView.findViewById(R.id.text_view_posted_time);
        imageView = rootView.findViewById(R.id.content_image);
        videoView = rootView.findViewById(R.id.content_video);

        userNameView.setText(mediaItem.getAuthor().getDisplayName());

        headerContainer = rootView.findViewById(R.id.media_content_header);
        likesCommentsContainer = rootView.findViewById(R.id.container_likes_comments);
        playPauseImage = rootView.findViewById(R.id.video_play_pause_image);


        commentsCountView = rootView.findViewById(R.id.text_view_comments_count);
        commentsCountView.setContentDescription("Comments count");
        commentsView = rootView.findViewById(R.id.text_view_comments);
        commentsView.setContentDescription("Comments");
        likesCountView = rootView.findViewById(R.id.text_view_likes_count);
        likesCountView.setContentDescription("Likes count");
        likesView = rootView.findViewById(R.id.text_view_likes);
        likesView.setContentDescription("Likes");
        likeButton = rootView.findViewById(R.id.button_like);
        likeButton.setContentDescription("Like");
        moreButton = rootView.findViewById(R.id.button_more);
        moreButton.setContentDescription("More option");
        backButton = rootView.findViewById(R.id.button_back);
        backButton.setContentDescription("Back");

        // This runs before viewStyler is assigned; the video branch calls only hideControls, which
        // does not use it.
        loadMedia();

        String postedTime = MediaUtils.formatPostedTime(mediaItem.getPostedTime(), timeFormatter);
        postedTimeView.setText(postedTime);
        postedTimeView.setContentDescription(MediaUtils.toContentDescription(postedTime));
        likesContainer = rootView.findViewById(R.id.container_likes);
        commentsContainer = rootView.findViewById(R.id.container_comments);

        moreButton.setOnClickListener(this::onMoreClick);
        likesContainer.setOnClickListener(this::onLikesContainerClick);
        commentsContainer.setOnClickListener(this::onCommentsContainerClick);
        likeButton.setOnClickListener(this::onLikeClick);
        playPauseImage.setOnClickListener(this::onPlayPauseClick);
        rootView.setOnTouchListener(new MediaTouchListener(this));

        viewStyler = ViewStyler.from(getActivity());
        viewStyler.bindComments(mediaItem.getComments(), commentsCountView, commentsView);
        viewStyler.styleCounts(commentsCountView, commentsView);
        viewStyler.showPlayIcon(playPauseImage);

        commentsCountView.setTextColor(Color.WHITE);
        commentsView.setTextColor(Color.WHITE);
        userNameView.setTextColor(Color.WHITE);
        postedTimeView.setTextColor(Color.WHITE);

        // The more button is shown only when the author is not verified.
        boolean moreVisible = !mediaItem.getAuthor().isVerified();
        int iconSize = 20;

        viewStyler.setIconSize(moreButton, iconSize);
        viewStyler.setIconPadding(moreButton, iconSize);

        if (moreVisible) {
            setButtonImages(moreButton, "getsocial-ui-internal/more-button.bg-image-normal.png", "getsocial-ui-internal/more-button.bg-image-pressed.png");
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }

        ButtonHelper.applyDefaults(moreButton);

        final ThemeManager themeManager = ThemeManager.getInstance();
        ViewStyle buttonStyle = themeManager.getStyles().getBackButton();
        ButtonStyles.setSize(backButton, themeManager.resolveDimension(buttonStyle.getWidth()), themeManager.resolveDimension(buttonStyle.getHeight()));
        String normalImage = "getsocial-ui-internal/back-button.bg-image-normal.png";
        String pressedImage = "getsocial-ui-internal/back-button.bg-image-normal.png";
        setButtonImages(backButton, normalImage, pressedImage);
        ButtonStyles.apply(backButton, buttonStyle);

        backButton.setOnClickListener(this::onBackClick);
        backButton.setContentDescription("Back");

        // updateCounts uses viewStyler, so it must come after viewStyler is assigned above.
        updateCounts();

        // Both detectors are created last; MediaTouchListener uses them only when touches arrive,
        // after this method has returned.
        scaleDetector = new ScaleGestureDetector(getActivity(), new ScaleListener());
        gestureDetector = new GestureDetector(new GestureListener());

        // Keeps this fragment instance, with its player and media item, across activity
        // recreation.
        setRetainInstance(true);

        return result;
    }

    /**
     * Shows the loading indicator, then sets up the view for the item's kind. For a video it swaps
     * in the TextureView, replaces any existing player with a fresh one and hides the controls;
     * playback starts only after the surface exists and the file is loaded. For an image it starts
     * an async load that ends in showBitmap or onMediaError, and both of them hide the indicator.
     * An item that is neither leaves the indicator showing.
     */
    final void loadMedia() {
        LoadingIndicator.show(rootView);
        if (mediaItem.isVideo()) {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            playPauseImage.setVisibility(View.VISIBLE);
            // The translucent window format set in onCreateDialog is switched back here while a
            // video is shown.
            getActivity().getWindow().setFormat(PixelFormat.UNKNOWN);

            videoView.setSurfaceTextureListener(this);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            hideControls();
        } else if (mediaItem.isImage()) {
            imageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            ImageLoader.load(mediaItem.getImageUrl()).into(this::showBitmap, this::onMediaError);
        }
    }

    private void showBitmap(Bitmap image) {
        imageView.setImageBitmap(image);
        LoadingIndicator.hide(rootView);
    }

    private void onMediaError(GetSocialError e) {
        logger.error("Couldn't load media file " + mediaItem.getImageUrl());
        LoadingIndicator.hide(rootView);
    }

    /**
     * Rebinds the like count, the label and the like-button state from mediaItem and colours the
     * text white; it is public so callers can refresh the view after a like changes.
     */
    public final void updateCounts() {
        viewStyler.bindLikes(mediaItem.getLikes(), likesCountView, likesView);
        viewStyler.bindLikeButton(mediaItem.getLikeState(), likeButton);
        viewStyler.styleCounts(likesCountView, likesView);

        likesCountView.setTextColor(Color.WHITE);
        likesView.setTextColor(Color.WHITE);

        ButtonHelper.applyDefaults(likeButton);
    }

    /**
     * Must be called before the dialog is created; each call wraps the activity in a new
     * MediaItem.
     */
    public final void setActivity(GetSocialActivity activity) {
        mediaItem = new MediaItem(activity);
    }

    public final void setEngageListener(ActivityActions.Callbacks.EngageListener engageListener) {
        this.engageListener = engageListener;
    }

    /**
     * Runs once the TextureView has a surface. It creates a player if none exists, points the
     * player at the surface, then starts loading the video file, whose result arrives in
     * MediaLoadCallback. Any exception in these steps is logged, and playback does not start.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Surface s = new Surface(surface);
        System.out.println("HA enabled: " + videoView.isHardwareAccelerated());
        try {
            if (mediaPlayer == null) {
                loadMedia();
            }

            mediaPlayer.setSurface(s);

            MediaUtils.loadFile(getActivity(), mediaItem.getVideoUrl(), "af-", new MediaLoadCallback(this));

        } catch (Exception e) {
            logger.error("Could not create surface for media player, error: " + e.getMessage());
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning true tells TextureView to release the SurfaceTexture itself after this call.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * False before the dialog is created and after it is dismissed; MediaLoadCallback uses it to
     * drop late results.
     */
    public final boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Also refits the video, whose size is known once the player is prepared, and hides the
     * controls so they do not cover playback.
     */
    final void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            fitVideoToScreen();
            playing = true;
            updatePlayPauseIcon();
            hideControls();
        }
    }

    /**
     * Pauses only a player that play started, so onPause and onCompletion can call it in any
     * state.
     */
    final void pause() {
        if (mediaPlayer != null && playing) {
            mediaPlayer.pause();
            playing = false;
            updatePlayPauseIcon();
        }
    }

    private void updatePlayPauseIcon() {
        if (playing) {
            viewStyler.showPauseIcon(playPauseImage);
        } else {
            viewStyler.showPlayIcon(playPauseImage);
        }
    }

    /**
     * The play/pause icon is hidden only for videos.
     */
    final void hideControls() {
        headerContainer.setVisibility(View.GONE);
        likesCommentsContainer.setVisibility(View.GONE);
        if (mediaItem.isVideo()) {
            playPauseImage.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the video view to fill the screen along the tighter axis while keeping the video's
     * aspect ratio, then centres it. For a 1080x1920 screen and a 1280x720 video, widthRatio 0.84
     * is below heightRatio 2.67, so the view becomes 1080 wide and 1080/1.78 = 607 high.
     */
    private void fitVideoToScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        float videoW = mediaPlayer.getVideoWidth();
        float videoH = mediaPlayer.getVideoHeight();

        float widthRatio = screenWidth / videoW;
        float heightRatio = screenHeight / videoH;

        float aspectRatio = videoW / videoH;

        RelativeLayout.LayoutParams params;

        if (widthRatio < heightRatio) {
            params = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth / aspectRatio));
        } else {
            params = new RelativeLayout.LayoutParams((int) (screenHeight * aspectRatio), screenHeight);
        }

        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        videoView.setLayoutParams(params);
    }

    private void onMoreClick(View v) {
        engageListener.onMore(mediaItem.getActivity());
    }

    /**
     * Opening likes or comments dismisses this dialog, while the like and more buttons keep it
     * open. engageListener must be set before these clicks, since it is used without a check.
     */
    private void onLikesContainerClick(View v) {
        engageListener.onLikes(mediaItem.getActivity());
        dismiss();
    }

    private void onCommentsContainerClick(View v) {
        engageListener.onComments(mediaItem.getActivity());
        dismiss();
    }

    private void onLikeClick(View v) {
        engageListener.onLike(mediaItem.getActivity());
    }

    /**
     * Toggles on the playing flag, which play and pause keep in step with the icon.
     */
    private void onPlayPauseClick(View v) {
        if (playing) {
            pause();
        } else {
            play();
        }
    }

    private void onBackClick(View v) {
        dismiss();
    }

    /**
     * Loads two asset images into the button's normal and pressed states, and both streams close
     * when the block ends. The drawables are cast to BitmapDrawable; an IOException is logged and
     * leaves the button without these images.
     */
    private void setButtonImages(AssetButton button, String normalImagePath, String pressedImagePath) {
        try (InputStream normalImageIS = getActivity().getAssets().open(normalImagePath);
             InputStream pressedImageIS = getActivity().getAssets().open(pressedImagePath)) {
            Drawable normalImageD = Drawable.createFromStream(normalImageIS, null);
            Drawable pressedImageD = Drawable.createFromStream(pressedImageIS, null);
            button.setImages(((BitmapDrawable) normalImageD).getBitmap(), ((BitmapDrawable) pressedImageD).getBitmap());
        } catch (IOException e) {
            logger.error("Error while parsing asset images" + e.getMessage());
        }
    }

    /**
     * A single tap toggles the header, the counts and, for videos, the play button.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (headerContainer.getVisibility() == View.VISIBLE) {
                hideControls();
            } else {
                headerContainer.setVisibility(View.VISIBLE);
                likesCommentsContainer.setVisibility(View.VISIBLE);
                if (mediaItem.isVideo()) {
                    playPauseImage.setVisibility(View.VISIBLE);
                }
            }

            return false;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is relative to the previous scale event, so it is multiplied in and then
            // clamped; for example, scale 4 and factor 1.5 give 6, which is cut to 5.
            scale *= detector.getScaleFactor();
            scale = Math.max(1f, Math.min(scale, 5.0f));
            imageView.setScaleX(scale);
            imageView.setScaleY(scale);
            return true;
        }
    }
}
