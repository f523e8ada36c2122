/*
 * Describes a view's box and background: a text style name with vertical text offsets for the
 * normal and pressed states, a width and height, background images for the normal, selected and
 * pressed states, and four margins. The margin getters fulfil the Styled interface, so layout code
 * can read margins from any Styled type the same way. Every getter returns the raw field, which is
 * null when the theme sets nothing for it.
 */
package im.getsocial.sdk.ui.internal.theme.model;

import im.getsocial.sdk.ui.internal.theme.annotation.ThemeProperty;

public class ViewStyle implements Styled {

    /**
     * Holds only a name. The matching TextStyle is found in the map from
     * ThemeConfig.getTextStyles, whose keys match by equal TextStyleName values.
     */
    @ThemeProperty(value = "text-style")
    TextStyleName textStyle;
    @ThemeProperty(value = "text-y-offset-normal")
    DimensionValue textYOffsetNormal;
    @ThemeProperty(value = "text-y-offset-pressed")
    DimensionValue textYOffsetPressed;
    @ThemeProperty(value = "width")
    DimensionValue width;
    @ThemeProperty(value = "height")
    DimensionValue height;
    @ThemeProperty(value = "bg-image-normal")
    String bgImageNormal;
    @ThemeProperty(value = "bg-image-selected")
    String bgImageSelected;
    /**
     * Only the normal and pressed images have insets; the selected image has none.
     */
    @ThemeProperty(value = "bg-image-normal-insets")
    InsetsValue bgImageNormalInsets;
    @ThemeProperty(value = "bg-image-pressed-insets")
    InsetsValue bgImagePressedInsets;
    @ThemeProperty(value = "bg-image-pressed")
    String bgImagePressed;
    @ThemeProperty(value = "margin-left")
    DimensionValue marginLeft;
    @ThemeProperty(value = "margin-right")
    DimensionValue marginRight;
    @ThemeProperty(value = "margin-top")
    DimensionValue marginTop;
    @ThemeProperty(value = "margin-bottom")
    DimensionValue marginBottom;
    @ThemeProperty(value = "bar-color")
    ColorValue barColor;

    public final TextStyleName getTextStyle() {
        return textStyle;
    }

    public final DimensionValue getTextYOffsetNormal() {
        return textYOffsetNormal;
    }

    public final DimensionValue getTextYOffsetPressed() {
        return textYOffsetPressed;
    }

    public final DimensionValue getWidth() {
        return this.width;
    }

    public final DimensionValue getHeight() {
        return height;
    }

    public final String getBgImageNormal() {
        return bgImageNormal;
    }

    public final InsetsValue getBgImageNormalInsets() {
        return bgImageNormalInsets;
    }

    public final String getBgImagePressed() {
        return bgImagePressed;
    }

    public final InsetsValue getBgImagePressedInsets() {
        return bgImagePressedInsets;
    }

    public final String getBgImageSelected() {
        return bgImageSelected;
    }

    /**
     * Margins are DimensionValue objects, not raw numbers, and each can be null when the theme
     * leaves that side unset.
     */
    @Override
    public final DimensionValue getMarginLeft() {
        return marginLeft;
    }

    @Override
    public final DimensionValue getMarginRight() {
        return marginRight;
    }

    @Override
    public final DimensionValue getMarginTop() {
        return marginTop;
    }

    @Override
    public final DimensionValue getMarginBottom() {
        return marginBottom;
    }
}
