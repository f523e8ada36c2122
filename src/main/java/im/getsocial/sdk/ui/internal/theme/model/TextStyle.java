/*
 * Describes a text look: font name, size, color, and a stroke with its own color and offsets. The
 * color getters fall back to ColorValue.DEFAULT when unset, while the int fields read as 0 and the
 * font reads as null.
 */
package im.getsocial.sdk.ui.internal.theme.model;

import im.getsocial.sdk.ui.internal.theme.annotation.ThemeProperty;

public class TextStyle {

    @ThemeProperty(value = "font")
    String font;
    @ThemeProperty(value = "font-size")
    int fontSize;
    @ThemeProperty(value = "font-color")
    ColorValue fontColor;
    @ThemeProperty(value = "stroke-size")
    int strokeSize;
    @ThemeProperty(value = "stroke-color")
    ColorValue strokeColor;
    @ThemeProperty(value = "stroke-offset-x")
    int strokeOffsetX;
    @ThemeProperty(value = "stroke-offset-y")
    int strokeOffsetY;

    public final ColorValue getStrokeColor() {
        return strokeColor == null ? ColorValue.DEFAULT : strokeColor;
    }

    public final String getFont() {
        return font;
    }

    public final ColorValue getFontColor() {
        return fontColor == null ? ColorValue.DEFAULT : fontColor;
    }

    /**
     * Returns 0 when 'font-size' was never set, because int fields default to zero.
     */
    public final int getFontSize() {
        return fontSize;
    }

    public final int getStrokeSize() {
        return strokeSize;
    }
}
