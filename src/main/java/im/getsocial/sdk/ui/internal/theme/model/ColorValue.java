package im.getsocial.sdk.ui.internal.theme.model;

/** A theme color; the media viewer reads none, so only the default the text style falls back to is written. */
public class ColorValue {
    public static final ColorValue DEFAULT = new ColorValue();
}
