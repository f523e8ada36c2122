package im.getsocial.sdk.ui.internal.helpers;

import im.getsocial.sdk.ui.internal.views.AssetButton;

/**
 * Static helpers only. Not instantiable.
 */
public final class ButtonHelper {
    private ButtonHelper() {
    }

    /** Makes the button reachable by keyboard and accessibility focus. */
    public static void applyDefaults(final AssetButton button) {
        button.setFocusable(true);
    }
}
