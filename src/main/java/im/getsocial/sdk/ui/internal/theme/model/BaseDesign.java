package im.getsocial.sdk.ui.internal.theme.model;

/** A theme entry the first commit names; the media viewer reads none of its values. */
public class BaseDesign {
}
