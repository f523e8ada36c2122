/*
 * Holds the two theme colors for list rows, one for odd positions and one for even positions; each
 * getter returns null when its color is unset.
 */
package im.getsocial.sdk.ui.internal.theme.model;

import im.getsocial.sdk.ui.internal.theme.annotation.ThemeProperty;

public class ListRowStyle {

    @ThemeProperty(value = "bg-color-odd")
    ColorValue bgColorOdd;
    @ThemeProperty(value = "bg-color-even")
    ColorValue bgColorEven;

    public final ColorValue getBgColorEven() {
        return bgColorEven;
    }

    public final ColorValue getBgColorOdd() {
        return bgColorOdd;
    }
}
