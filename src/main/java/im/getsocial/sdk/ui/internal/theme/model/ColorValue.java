package im.getsocial.sdk.ui.internal.theme.model;

/** A theme color; the media viewer reads none, so it holds only the default that the text style falls back to. */
public class ColorValue {
    /**
     * One shared instance. Every fallback refers to this same object.
     */
    public static final ColorValue DEFAULT = new ColorValue();
}
