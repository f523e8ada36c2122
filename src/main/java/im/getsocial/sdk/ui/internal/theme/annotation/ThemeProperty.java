package im.getsocial.sdk.ui.internal.theme.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The key of a theme model field in the theme's JSON. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ThemeProperty {
    /**
     * The JSON key for the field. ThemeManager skips fields without it and keys absent from the
     * JSON.
     */
    String value();
}
