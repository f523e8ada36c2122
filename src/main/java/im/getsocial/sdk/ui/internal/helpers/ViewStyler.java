/*
 * Holds the screen density, read once at creation, and uses it to convert dp sizes to pixels for
 * icon size and padding. The bind methods set count text with a singular or plural label, and set
 * the like button's selected state. The other methods swap fonts and the play or pause icon.
 */
package im.getsocial.sdk.ui.internal.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import im.getsocial.sdk.ui.internal.views.AssetButton;
import im.getsocial.sdk.ui.internal.views.ButtonStyles;

/** Binds counts and icons to the views of a screen. Sizes are in density-independent pixels. */
public final class ViewStyler {
    private final float density;

    private ViewStyler(final Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static ViewStyler from(final Context context) {
        return new ViewStyler(context);
    }

    public void bindLikes(final int likes, final TextView countView, final TextView labelView) {
        bindCount(likes, "like", countView, labelView);
    }

    public void bindComments(final int comments, final TextView countView, final TextView labelView) {
        bindCount(comments, "comment", countView, labelView);
    }

    public void styleCounts(final TextView countView, final TextView labelView) {
        countView.setTypeface(Typeface.DEFAULT_BOLD);
        labelView.setTypeface(Typeface.DEFAULT);
    }

    public void bindLikeButton(final boolean liked, final AssetButton button) {
        button.setSelected(liked);
    }

    public void showPlayIcon(final ImageView view) {
        view.setImageResource(android.R.drawable.ic_media_play);
    }

    public void showPauseIcon(final ImageView view) {
        view.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void setIconSize(final AssetButton button, final int size) {
        ButtonStyles.setSize(button, pixels(size), pixels(size));
    }

    /** Pads the icon by a quarter of its size. */
    public void setIconPadding(final AssetButton button, final int iconSize) {
        // Pixels are rounded before the division, which then truncates; e.g. 24 dp at density 2.75
        // gives 66 px and a padding of 16.
        final int padding = pixels(iconSize) / 4;
        button.setPadding(padding, padding, padding, padding);
    }

    private static void bindCount(final int count, final String noun, final TextView countView, final TextView labelView) {
        countView.setText(String.valueOf(count));
        // Only a count of exactly 1 takes the singular; e.g. 0 gives "likes", 1 gives "like" and 2
        // gives "comments".
        labelView.setText(count == 1 ? noun : noun + "s");
    }

    private int pixels(final int dp) {
        // Rounds to the nearest pixel; e.g. 10 dp at density 1.5 gives 15.
        return Math.round(dp * density);
    }
}
