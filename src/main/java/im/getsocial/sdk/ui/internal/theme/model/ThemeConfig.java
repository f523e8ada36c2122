/*
 * Root of a parsed theme, holding the base design, the asset base path, the named text styles and
 * the per-element screen styles, each under a top-level theme key.
 */
package im.getsocial.sdk.ui.internal.theme.model;

import im.getsocial.sdk.ui.internal.theme.annotation.ThemeProperty;
import java.util.Map;

public class ThemeConfig {

    @ThemeProperty(value = "base-design")
    BaseDesign baseDesign;
    @ThemeProperty(value = "assets-base-path")
    String assetsBasePath;

    @ThemeProperty(value = "text-styles")
    TextStyles textStyles;

    @ThemeProperty(value = "elements")
    ScreenStyles elements;

    public final BaseDesign getBaseDesign() {
        return baseDesign;
    }

    public final String getAssetsBasePath() {
        return assetsBasePath;
    }

    public final ScreenStyles getElements() {
        return this.elements;
    }

    /**
     * Delegates to TextStyles, so if 'text-styles' was never set this throws NullPointerException
     * instead of returning an empty map.
     */
    public final Map<TextStyleName, TextStyle> getTextStyles() {
        return textStyles.getStyles();
    }


}
