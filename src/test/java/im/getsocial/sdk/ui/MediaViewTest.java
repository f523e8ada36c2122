/*
 * Tests the dialog that shows one posted activity's media, and the ImageLoader behind it, under
 * Robolectric with standIn and its HTTP server. Each dialog test posts an activity whose media is
 * served by serve, which counts downloads. show then builds a host Activity, attaches the dialog
 * and an engage listener, and idles the main looper so the views exist before view and text look
 * them up. Listener calls are recorded by name in calls, and tap and swipe feed raw touch events
 * to the content's parent view.
 */
package im.getsocial.sdk.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.StandInTestCase;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.h.b.ImageCache;
import im.getsocial.sdk.internal.images.ImageEncoder;
import im.getsocial.sdk.internal.images.ImageLoader;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.ui.communities.activities.ActivityActions;
import im.getsocial.sdk.ui.communities.mediaview.MediaViewDialog;
import im.getsocial.sdk.ui.internal.theme.ThemeManager;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MediaViewTest extends StandInTestCase {
    /**
     * Counts requests to every path registered by serve. JUnit makes a new instance for each test,
     * so the count starts at 0 in each one.
     */
    private final AtomicInteger downloads = new AtomicInteger();
    /**
     * Names of engage listener calls, in order. "other" marks a call that passed a different
     * activity object than the one shown.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Set by show. view and text read from it, so they can only be used after show.
     */
    private MediaViewDialog dialog;

    @Test
    public void imageActivityShowsItsValuesAndControlsDoWhatTheyShould() throws Exception {
        initSdk();
        final GetSocialActivity activity = activity(MediaAttachment.imageUrl(serve("/files/cat.png", png(4, 3))));
        show(activity);
        assertEquals(GetSocial.getCurrentUser().getDisplayName(), text(R.id.text_view_user_name));
        // The activity was posted moments earlier, so its time reads "just now".
        assertEquals("just now", text(R.id.text_view_posted_time));
        // The one like is the author's own reaction, added in activity(). The text is singular for
        // 1 like and plural for 0 comments.
        assertEquals("1 like 0 comments", text(R.id.text_view_likes_count) + " " + text(R.id.text_view_likes) + " "
                + text(R.id.text_view_comments_count) + " " + text(R.id.text_view_comments));
        final ImageView image = (ImageView) view(R.id.content_image);
        // The image is loaded asynchronously, so the test waits for a drawable before checking its
        // width of 4, as encoded.
        waitUntil(() -> image.getDrawable() != null);
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // Selected because the current user, the author, liked the activity.
        assertTrue(view(R.id.button_like).isSelected());
        assertEquals(View.GONE, view(R.id.video_play_pause_image).getVisibility());

        final List<View> controls = Arrays.asList(view(R.id.button_like), view(R.id.button_more), view(R.id.container_likes),
                view(R.id.container_comments));
        final View root = (View) image.getParent();
        // The like button takes less than a quarter of the content's width.
        assertTrue(view(R.id.button_like).getWidth() < root.getWidth() / 4);
        // The first tap hides the header. The second tap brings the controls back, as the likes
        // and comments bar shows.
        tap(root);
        assertEquals(View.GONE, view(R.id.media_content_header).getVisibility());
        tap(root);
        assertEquals(View.VISIBLE, view(R.id.container_likes_comments).getVisibility());
        // A downward drag of 300 pixels, from y 100 to 400, dismisses the dialog.
        swipe(root);
        assertFalse(dialog.isShowing());

        // The controls are still held here after the dismissal. Each click must pass the shown
        // activity object, or "other" is recorded.
        for (final View control : controls) {
            control.performClick();
        }
        assertEquals(Arrays.asList("like", "more", "likes", "comments"), calls);
    }

    @Test
    public void videoActivityPlaysAndPauses() throws Exception {
        // Robolectric's MediaPlayer reports every source as 1000 ms long with no preparation
        // delay, so the clip prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        initSdk();
        show(activity(MediaAttachment.videoUrl(serve("/files/clip.mp4", new byte[] {1, 2, 3}))));
        assertEquals(View.GONE, view(R.id.content_image).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.content_video).getVisibility());
        dialog.onSurfaceTextureAvailable(new SurfaceTexture(1), 100, 100); // Android's part: the surface is ready
        final ImageView playPause = (ImageView) view(R.id.video_play_pause_image);
        // The pause icon shows once playback has started. One click then switches it to the play
        // icon.
        waitUntil(() -> shadowOf(playPause.getDrawable()).getCreatedFromResId() == android.R.drawable.ic_media_pause);
        playPause.performClick();
        assertEquals(android.R.drawable.ic_media_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void imageLoaderDownloadsOnceThenAnswersFromMemoryThenDisk() {
        // No initSdk here: the loader is used on its own.
        final String url = serve("/files/dog.png", png(5, 2));
        final Bitmap bitmap = value((ok, failed) -> ImageLoader.load(url).into(ok, failed));
        assertEquals(5, bitmap.getWidth());
        // assertSame: the second load gives the very same Bitmap object, from memory.
        assertSame(bitmap, MediaViewTest.<Bitmap>value((ok, failed) -> ImageLoader.load(url).into(ok, failed)));
        // Clearing the memory cache makes the third load read the disk copy, so the download count
        // stays at 1.
        Injector.get(ImageCache.class).clear();
        final Bitmap fromDisk = value((ok, failed) -> ImageLoader.load(url).into(ok, failed));
        assertEquals(5, fromDisk.getWidth());
        assertEquals(1, downloads.get());
    }

    @Test
    public void failedDownloadReachesOnError() {
        // Nothing listens on port 1 of localhost, so the connection fails and the loader reports
        // NO_INTERNET.
        final String url = "http://127.0.0.1:1/nothing-listens.png";
        assertEquals(ErrorCode.NO_INTERNET, MediaViewTest.<Bitmap>failure((ok, failed) -> ImageLoader.load(url).into(ok, failed)).getErrorCode());
        initSdk();
        show(activity(MediaAttachment.imageUrl(url)));
        // Found by its tag anywhere in the window. It must end up GONE even though the image never
        // loads.
        final View spinner = view(R.id.content_image).getRootView().findViewWithTag("getsocial_loading_indicator");
        waitUntil(() -> spinner.getVisibility() == View.GONE);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void themeDimensionResolvesForDensity() {
        final ThemeManager theme = ThemeManager.getInstance();
        // The result follows the screen density set by the xhdpi qualifier.
        assertEquals(72, theme.resolveDimension(theme.getStyles().getBackButton().getWidth()));
    }

    private void show(final GetSocialActivity activity) {
        // Robolectric builds a plain host Activity and takes it through its setup lifecycle. Its
        // fragment manager then shows the dialog.
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new MediaViewDialog();
        dialog.setActivity(activity);
        dialog.setEngageListener(new ActivityActions.Callbacks.EngageListener() {
            public void onLike(final GetSocialActivity a) { calls.add(a == activity ? "like" : "other"); }
            public void onLikes(final GetSocialActivity a) { calls.add(a == activity ? "likes" : "other"); }
            public void onComments(final GetSocialActivity a) { calls.add(a == activity ? "comments" : "other"); }
            public void onMore(final GetSocialActivity a) { calls.add(a == activity ? "more" : "other"); }
        });
        dialog.show(host.getFragmentManager(), "media");
        // Runs pending main-thread work so the dialog is shown and its views exist before the test
        // reads them.
        shadowOf(getMainLooper()).idle();
    }

    private static void touch(final View view, final int action, final int x, final int y) {
        // The event goes through the view's dispatch, so both the view's own touch handling and
        // its children's can see it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, x, y, 0));
    }

    private static void tap(final View view) {
        // A tap at (160, 200), with down and up at the same point.
        touch(view, MotionEvent.ACTION_DOWN, 160, 200);
        touch(view, MotionEvent.ACTION_UP, 160, 200);
    }

    private static void swipe(final View view) {
        touch(view, MotionEvent.ACTION_DOWN, 160, 100);
        touch(view, MotionEvent.ACTION_MOVE, 160, 250);
        touch(view, MotionEvent.ACTION_MOVE, 160, 400);
        // Advances the main looper 300 ms, so work that the drag scheduled with a delay gets to
        // run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private View view(final int id) {
        return dialog.getDialog().findViewById(id);
    }

    private String text(final int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String serve(final String path, final byte[] bytes) {
        // Every request to path is counted and answered with the bytes. The URL given back drops
        // path's leading slash because it is appended directly to endpoint().
        standIn.server().createContext(path, exchange -> {
            downloads.incrementAndGet();
            // The body length is declared up front. To the JDK server a length of 0 would mean
            // chunked encoding, which these non-empty bodies avoid.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(bytes);
            }
        });
        return standIn.endpoint() + path.substring(1);
    }

    private static byte[] png(final int width, final int height) {
        // A blank ARGB bitmap of the given size, encoded by the SDK's own encoder. The tests check
        // only its width after decoding.
        return ImageEncoder.encode(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /** An activity posted to a topic, liked by its author, and fetched from the API. */
    private GetSocialActivity activity(final MediaAttachment media) {
        standIn.addTopic("pets", "Pets");
        final GetSocialActivity posted = value((ok, failed) -> Communities.postActivity(
                ActivityContent.createWithText("Look").addMediaAttachment(media), PostActivityTarget.topic("pets"), ok, failed));
        // The author likes the activity, which makes the like button selected and the like count
        // 1.
        done((ok, failed) -> Communities.addReaction("like", posted.getId(), ok, failed));
        // Fetched again so that the returned activity carries the reaction.
        return value((ok, failed) -> Communities.getActivity(posted.getId(), ok, failed));
    }
}
