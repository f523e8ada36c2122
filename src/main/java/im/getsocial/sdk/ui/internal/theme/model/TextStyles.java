/*
 * Text styles of the theme, kept by TextStyleName in a map.
 */
package im.getsocial.sdk.ui.internal.theme.model;

import java.util.Map;

public class TextStyles {
    Map<TextStyleName, TextStyle> styles;

    public final Map<TextStyleName, TextStyle> getStyles() {
        return styles;
    }
}
