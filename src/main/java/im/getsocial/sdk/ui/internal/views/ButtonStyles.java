/*
 * Static helpers that size an AssetButton and set its margins from a theme style, through its
 * current layout params. Both need the button to already have layout params. apply also needs the
 * parent's params to be MarginLayoutParams, and turns each dp margin into pixels with
 * ThemeManager.
 */
package im.getsocial.sdk.ui.internal.views;

import android.view.ViewGroup;

import im.getsocial.sdk.ui.internal.theme.ThemeManager;
import im.getsocial.sdk.ui.internal.theme.model.ViewStyle;

public final class ButtonStyles {
    private ButtonStyles() {
    }

    /** Sets the button's size in pixels. */
    public static void setSize(final AssetButton button, final int width, final int height) {
        // Changes the existing params, which are null until the button has been given layout
        // params.
        final ViewGroup.LayoutParams params = button.getLayoutParams();
        params.width = width;
        params.height = height;
        // Setting the params back requests a new layout; changing the fields alone would not.
        button.setLayoutParams(params);
    }

    /** Applies the style's margins. */
    public static void apply(final AssetButton button, final ViewStyle style) {
        // The injector's ThemeManager, whose display density turns each dp margin into pixels.
        final ThemeManager theme = ThemeManager.getInstance();
        // The cast fails unless the parent lays the button out with margin-aware params.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        params.setMargins(theme.resolveDimension(style.getMarginLeft()), theme.resolveDimension(style.getMarginTop()),
                theme.resolveDimension(style.getMarginRight()), theme.resolveDimension(style.getMarginBottom()));
        button.setLayoutParams(params);
    }
}
