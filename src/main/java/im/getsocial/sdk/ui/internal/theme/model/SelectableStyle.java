/*
 * Describes an element with a normal look and a selected look: a named text style and a background
 * color for each state, plus a border color, size and radius shared by both. It has no getters, so
 * only code in the same package reads these fields.
 */
package im.getsocial.sdk.ui.internal.theme.model;

import im.getsocial.sdk.ui.internal.theme.annotation.ThemeProperty;

public class SelectableStyle {

    @ThemeProperty(value = "text-style-normal")
    TextStyleName textStyleNormal;
    @ThemeProperty(value = "text-style-selected")
    TextStyleName textStyleSelected;
    @ThemeProperty(value = "bg-color-normal")
    ColorValue bgColorNormal;
    @ThemeProperty(value = "bg-color-selected")
    ColorValue bgColorSelected;
    @ThemeProperty(value = "border-color")
    ColorValue borderColor;
    @ThemeProperty(value = "border-size")
    DimensionValue borderSize;
    @ThemeProperty(value = "border-radius")
    DimensionValue borderRadius;
}
