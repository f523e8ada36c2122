package im.getsocial.sdk.ui.internal.theme.model;

/** A theme entry of the theme file; the media viewer reads none of its values. */
public class IconStyle {
}
